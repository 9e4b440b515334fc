/*
 * Small static helpers shared by the screens: a typeface lookup, a short toast and a notice to the
 * backup service.
 */
package utils;

import android.app.backup.BackupManager;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

public final class AppUtils {
    /** The default family in the given Typeface style. */
    public static Typeface getTypeface(Context context, int style) {
        // The context is not consulted; only the default family in the requested style is
        // returned.
        return Typeface.defaultFromStyle(style);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Called before every save of the preferences: tells the backup service they changed. */
    public static void init(Context context) {
        // A new BackupManager is made for each call and only signals a change; it does not write
        // any data itself.
        new BackupManager(context).dataChanged();
    }
}
