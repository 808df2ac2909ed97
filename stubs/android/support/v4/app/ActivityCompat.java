/*
 * Stand-in for the support library's ActivityCompat (not served by Maven Central): hands the
 * permission request on to the platform.
 */
package android.support.v4.app;

import android.app.Activity;
import android.os.Build;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Below M this does nothing, whereas the support library then posts the results to the
        // activity's onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
