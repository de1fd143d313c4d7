/*
 * Shows a two-button AlertDialog at once; AlertDialog closes itself on either button, so the
 * negative button needs no listener and ensure runs after the positive press.
 */
package com.EldaLio.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 类说明：提示对话框
 */
public class DialogUtil {

    public interface OnTipEnsureListener {
        void ensure();
    }

    /**
     * 两个按钮的提示框：确认按钮回调ensure，取消按钮只关闭
     */
    public static void showTipTwoDialog(Activity activity, String msg, final OnTipEnsureListener listener, String ensureText) {
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton(ensureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.ensure();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
