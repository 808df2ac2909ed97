/*
 * Application subclass holding process-wide static values that other screens read and write: key
 * strings, the last saved path, the current creation name, a save-state number and a store search
 * URL. It also provides a connectivity check.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppGlobals extends Application {
    public static String primaryKey="Daop9uhZmV2P8MW6UvbMF6H4xppUl+KojkVwR/1ISK9vK3+Gu30Jtg==";
    public static String secondaryKey="Daop9uhZmV2P8MW6UvbMF6H4xppUl+KojkVwR/1ISK9vK3+Gu30Jtg==";
    public static String tertiaryKey="Daop9uhZmV2P8MW6UvbMF6H4xppUl+KojkVwR/1ISK9vK3+Gu30Jtg==";

    public static String lastSavedPath="";
    public static String creationName ="";
    /**
     * Starts at 1; SaveImageTask sets it to 2 after a save succeeds.
     */
    public static int saveState=1;

    public static String marketUrl="market://search?q=pub:SamplePublisher";

    /**
     * Returns true only when an active network exists and is connected or connecting; no active
     * network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

}
