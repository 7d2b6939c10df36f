/*
 * Shows a centred short toast through runOnUiThread, which runs the code at once on the UI thread
 * and otherwise posts it there.
 */
package com.lu.common.utils;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

public class LogUtil {

    /**
     * Shows a toast in the centre of the screen; safe to call from any thread.
     */
    public static void showCenterToast(final Activity activity, final String text) {
        activity.runOnUiThread(() -> {
            Toast toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }
}
