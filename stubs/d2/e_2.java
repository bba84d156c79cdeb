// Stand-in for Google Play services' availability check: the services are taken as available here.
package d2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public static e_2 a() {
        return INSTANCE;
    }

    /** 0 when the services are available. */
    public int c(Context context) {
        return 0;
    }

    /** Whether the user can resolve the error code. */
    public boolean c(int errorCode) {
        return errorCode != 0;
    }

    /** A dialog that tells of the error code. */
    public Dialog a(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services are unavailable (" + errorCode + ")").create();
    }
}
