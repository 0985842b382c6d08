/*
 * Wraps the app's private SharedPreferences file, named after the package, and stores string
 * settings under fixed keys: several ad identifiers, a status, a version and an app id. Each
 * setter writes one key with apply, and each getter returns "" when its key is absent. Separate
 * instances share the same underlying file, so a value written through one instance can be read
 * through another.
 */
package com.dratalin.duckhunting.noti;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefernceUtility {
    SharedPreferences sharedpref;
    int index;
    public static String SUFFIX = ".cloudways";


    public SharedPrefernceUtility(Context context) {
        try {
            // If this throws, the exception is only printed and sharedpref stays null, so every
            // later getter or setter throws NullPointerException.
            sharedpref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setBanner(String banner) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later getter sees the new value even before the disk write finishes.
        sharedpref.edit().putString("Banner", banner).apply();
    }

    public String getBanner() {
        // The default "" means an unset value reads the same as one deliberately stored as an
        // empty string.
        return sharedpref.getString("Banner", "");
    }

    public void setInterstrial(String Interstrial) {
        sharedpref.edit().putString("Interstrial", Interstrial).apply();
    }

    public String getInterstrial() {
        return sharedpref.getString("Interstrial", "");
    }

    public void setfBanner(String fBanner) {
        sharedpref.edit().putString("fBanner", fBanner).apply();
    }

    public String getfBanner() {
        return sharedpref.getString("fBanner", "");
    }

    public void setfInterstrial(String fInterstrial) {
        sharedpref.edit().putString("fInterstrial", fInterstrial).apply();
    }

    public String getfInterstrial() {
        return sharedpref.getString("fInterstrial", "");
    }

    public void setnative(String nativeadd) {
        sharedpref.edit().putString("native", nativeadd).apply();
    }

    public String getnative() {
        return sharedpref.getString("native", "");
    }


    public void setstatus(String status) {
        sharedpref.edit().putString("status", status).apply();
    }

    public String getstatus() {
        return sharedpref.getString("status", "");
    }


    public void setversion(String version) {
        sharedpref.edit().putString("version", version).apply();
    }

    public String getversion() {
        return sharedpref.getString("version", "");
    }


    public void setappid(String appid) {
        sharedpref.edit().putString("appid", appid).apply();
    }

    public String getappid() {
        return sharedpref.getString("appid", "");
    }
}
