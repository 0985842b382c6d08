/*
 * Runs AppController under Robolectric. The first test expects the application that Robolectric
 * starts from the manifest to be both the singleton and the stored context. The other two call
 * check with an activity at a set screen density, expecting mdpi to write size and xxhdpi to leave
 * a preset value untouched.
 */
package com.dratalin.duckhunting.noti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    @Test
    public void hostStartsTheAppFromTheManifest() {
        AppController app = AppController.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertSame(app, AppController.applicationContext);
    }

    @Test
    @Config(qualifiers = "mdpi")
    public void checkSetsSizeForAListedDensity() {
        // size is static, so it is cleared first; the assertion then shows that check wrote it
        // here.
        AppController.size = "";
        AppController.check(Robolectric.setupActivity(Activity.class));
        assertEquals("MDPI", AppController.size);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void checkLeavesSizeForAnUnlistedDensity() {
        // A non-empty preset, so an unchanged value shows check made no assignment for this
        // density.
        AppController.size = "HDPI";
        AppController.check(Robolectric.setupActivity(Activity.class));
        assertEquals("HDPI", AppController.size);
    }
}
