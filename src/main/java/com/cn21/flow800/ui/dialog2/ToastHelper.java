/*
 * Shows centered custom toasts inflated from the toast_view layout on the application context, so
 * callers need no context of their own. showToast keeps the current Toast in a static field and
 * cancels it before building the next one. Rapid calls therefore replace the visible message
 * rather than queue behind it. show and showLong differ only in the duration passed.
 */
package com.cn21.flow800.ui.dialog2;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;

public class ToastHelper {
    private static boolean suppressed = false;
    private static Toast toast;

    public static void show(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    private static synchronized void showToast(String msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        View view = View.inflate(FLApplication.getInstance(),
                R.layout.toast_view, null);
        TextView tv = (TextView) view.findViewById(R.id.toast_tv);
        tv.setText(msg);
        toast = new Toast(FLApplication.getInstance());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
    }

}
