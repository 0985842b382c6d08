/*
 * Runs AppController's request queue and image loader against a local HTTP server started for each
 * test. The server echoes each request's path as the body, or serves a 4×3 PNG for paths ending in
 * .png and counts them. Callbacks record results into shared state. waitFor polls that state while
 * letting real time pass for Volley's threads and advancing the paused main looper so deliveries
 * run.
 */
package com.dratalin.duckhunting.noti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Runs the app's queue and image loader against an HTTP server of the test's own on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private HttpServer server;
    private String base;
    private final Map<String, String> responses = new ConcurrentHashMap<>();
    /**
     * Incremented on the server's handler thread and read on the test thread.
     */
    private volatile int imageRequests;

    @Before
    public void startServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // An echoed path lets each assertion tie a response to the request that produced it.
            byte[] body = path.getBytes();
            if (path.endsWith(".png")) {
                imageRequests++;
                body = png.toByteArray();
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Gives up after 200 rounds, about 5 s of real sleep, and then fails through the final
     * assertTrue. Each round sleeps so network threads can finish, then idles the main looper 100
     * ms so posted responses reach their listeners.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Successes and failures are both stored under the path, so a missing key means no callback
     * ran.
     */
    private StringRequest request(String path) {
        return new StringRequest(base + path, response -> responses.put(path, response),
                (VolleyError error) -> responses.put(path, "error " + error));
    }

    @Test
    public void requestsGoThroughTheAppQueueAndCancelByTag() throws Exception {
        AppController app = AppController.getInstance();
        app.cancelPendingRequests(AppController.TAG);

        StringRequest cancelled = request("/cancelled");
        app.addToRequestQueue(cancelled, "cancel");
        app.cancelPendingRequests("cancel");
        StringRequest emptyTag = request("/empty");
        app.addToRequestQueue(emptyTag, "");
        StringRequest tagged = request("/tagged");
        app.addToRequestQueue(tagged, "mine");
        app.addToRequestQueue(request("/plain"));

        // Three, because the cancelled request must never answer.
        waitFor(() -> responses.size() >= 3);
        assertEquals("/empty", responses.get("/empty"));
        assertEquals("/tagged", responses.get("/tagged"));
        assertEquals("/plain", responses.get("/plain"));
        assertSame(AppController.TAG, emptyTag.getTag());
        assertEquals("mine", tagged.getTag());
        assertNull(responses.get("/cancelled"));
    }

    @Test
    public void imagesLoadOverHttpAndAreCached() throws Exception {
        ImageLoader loader = AppController.getInstance().getImageLoader();
        // Two calls return the same loader, so its cache is shared.
        assertSame(loader, AppController.getInstance().getImageLoader());
        Bitmap[] loaded = new Bitmap[2];
        loader.get(base + "/duck.png", listener(loaded, 0));
        waitFor(() -> loaded[0] != null);
        assertEquals(4, loaded[0].getWidth());
        assertEquals(3, loaded[0].getHeight());

        // The bitmap is now cached, so get answers synchronously with the same object and the
        // server still counts one image request.
        loader.get(base + "/duck.png", listener(loaded, 1));
        assertSame(loaded[0], loaded[1]);
        assertEquals(1, imageRequests);
    }

    private static ImageLoader.ImageListener listener(Bitmap[] loaded, int index) {
        return new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley may call first with a null bitmap before the download finishes; waitFor
                // ignores that call because it checks for non-null.
                loaded[index] = response.getBitmap();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Thrown while the looper idles, so a failed load fails the test instead of timing
                // out.
                throw new AssertionError(error);
            }
        };
    }
}
