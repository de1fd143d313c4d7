/*
 * Adapts an Rx Subscriber to SubscriberOnNextListener and can wrap the request in a progress
 * dialog that cannot be cancelled. onStart shows the dialog, onCompleted or onError dismisses it,
 * and each value or error message goes on to the listener.
 */
package com.EldaLio.remote.retrofit.progress;

import android.app.ProgressDialog;
import android.content.Context;

import rx.Subscriber;

/**
 * 类说明：请求期间显示进度框，把结果或错误信息交给SubscriberOnNextListener
 */
public class ProgressSubscriber<T> extends Subscriber<T> {
    private final SubscriberOnNextListener<T> listener;
    private ProgressDialog progressDialog;

    public ProgressSubscriber(boolean showProgress, Context context, SubscriberOnNextListener<T> listener) {
        this.listener = listener;
        if (showProgress) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(false);
        }
    }

    @Override
    public void onStart() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    @Override
    public void onError(Throwable e) {
        // Dismissed first, so the listener never runs while the progress box still covers the
        // screen.
        dismissProgress();
        // Only the exception's message is passed on, such as the text carrying 404 that LgameTest
        // checks in the fail event.
        listener.onError(e.getMessage());
    }

    @Override
    public void onNext(T t) {
        listener.onNext(t);
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
