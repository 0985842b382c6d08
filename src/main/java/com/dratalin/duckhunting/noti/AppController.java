/*
 * Application subclass that sets up OneSignal push notifications at startup, records the
 * application context and a static self-reference, and provides one lazily created Volley request
 * queue and image loader for the whole process. Requests added through it carry a tag so a group
 * can later be cancelled with cancelPendingRequests. The static check method classifies an
 * activity's screen density into the shared size string and logs its screen-size class.
 * getInstance returns null until onCreate has run.
 */
package com.dratalin.duckhunting.noti;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.onesignal.OneSignal;

public class AppController extends MultiDexApplication {
    public static final String TAG = "AppController";
    public static final String REG_ID = "regId";
    public static Boolean Notification_Fragment_Back = false;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;
    public static volatile Context applicationContext;
    public static String size = "";
    static AppController app;


    private static AppController mInstance;
    private static volatile boolean applicationInited;


    @Override
    public void onCreate() {
        // Notifications that arrive while the app is in the foreground are shown as system
        // notifications, and the device is unsubscribed when the user disables notifications.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        super.onCreate();
        MultiDex.install(this);
        applicationContext = getApplicationContext();

        // Set last in onCreate, so getInstance returns null for any caller reached before this
        // line.
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // The queue is built from the application context on first use, and that same instance is
        // returned on every later call.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    public ImageLoader getImageLoader() {
        // Called for its side effect, so mRequestQueue is non-null before it is passed to the
        // ImageLoader.
        getRequestQueue();
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(mRequestQueue,
                    new LruBitmapCache());
        }
        return this.mImageLoader;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to TAG, so a request added with tag "" lands in the same
        // group as one added with the single-argument overload.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // If no request has ever been queued, the method returns without creating a queue just to
        // cancel nothing.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }


    /**
     * Writes size for the low, medium, high and extra-high densities: for example, densityDpi 240
     * (DENSITY_HIGH) gives "HDPI".
     */
    public static void check(Activity activity) {
        int density = activity.getResources().getDisplayMetrics().densityDpi;
        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
                size = "LDPI";
                System.out.println("LDPI");
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                size = "MDPI";
                System.out.println("MDPI");
                break;
            case DisplayMetrics.DENSITY_HIGH:
                size = "HDPI";
                System.out.println("HDPI");
                break;

            case DisplayMetrics.DENSITY_XHIGH:
                size = "XHDPI";
                System.out.println("XHDPI");
                break;
            // Any other density, higher ones included, only prints "XXHDPI", and size keeps its
            // previous value, which is "" if it was never set.
            default:
                System.out.println("XXHDPI");
                break;
        }


        // The mask isolates the size bits of screenLayout, so extra-large and undefined sizes fall
        // through to the default branch.
        switch (
                activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                System.out.println("Small screen");
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                System.out.println("Normal screen");
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                System.out.println("Large screen");
                break;

            default:
                System.out.println("Screen size is neither large, normal or small");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


}
