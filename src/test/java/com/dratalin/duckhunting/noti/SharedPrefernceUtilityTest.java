/*
 * Writes every setting through one SharedPrefernceUtility and reads them back through a second
 * instance built from AppController's static context, expecting both to use the same stored
 * preferences. It also reads the banner straight from the "com.dratalin.duckhunting" file under
 * key "Banner". Finally it expects a key that was never written to read as the empty string.
 */
package com.dratalin.duckhunting.noti;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefernceUtilityTest {

    @Test
    public void settingsAreReadBackByAnotherInstance() {
        SharedPrefernceUtility prefs = new SharedPrefernceUtility(AppController.getInstance());
        prefs.setBanner("banner");
        prefs.setInterstrial("interstitial");
        prefs.setfBanner("fbanner");
        prefs.setfInterstrial("finterstitial");
        prefs.setnative("native");
        prefs.setstatus("1");
        prefs.setversion("2.0");
        prefs.setappid("app");

        // A separate instance, so the values must come from storage rather than from the first
        // object.
        SharedPrefernceUtility again = new SharedPrefernceUtility(AppController.applicationContext);
        assertEquals("banner", again.getBanner());
        assertEquals("interstitial", again.getInterstrial());
        assertEquals("fbanner", again.getfBanner());
        assertEquals("finterstitial", again.getfInterstrial());
        assertEquals("native", again.getnative());
        assertEquals("1", again.getstatus());
        assertEquals("2.0", again.getversion());
        assertEquals("app", again.getappid());
        assertEquals("banner", AppController.getInstance()
                .getSharedPreferences("com.dratalin.duckhunting", 0).getString("Banner", null));
    }

    @Test
    public void aKeyNeverSetReadsEmpty() {
        // Robolectric gives each test fresh preferences, so appid was never set here.
        assertEquals("", new SharedPrefernceUtility(AppController.getInstance()).getappid());
    }
}
