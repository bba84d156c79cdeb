// Stand-in for ActivityCompat under its obfuscated name; hands on to the real one.
package androidx.core.app;

import android.app.Activity;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
