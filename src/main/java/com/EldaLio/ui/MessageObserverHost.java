/*
 * Bridges one View's attach state to a single ObserverStateCallback: the host registers itself on
 * the view at construction and forwards each attach or detach.
 */
package com.EldaLio.ui;

import android.view.View;

/**
 * 类说明：监听一个View的显示状态：View挂到窗口上时回调onVisible，离开窗口时回调onHidden
 */
public class MessageObserverHost implements View.OnAttachStateChangeListener {

    public interface ObserverStateCallback {
        void onVisible();

        void onHidden();
    }

    private final View view;
    private ObserverStateCallback callback;

    public MessageObserverHost(View view) {
        this.view = view;
        view.addOnAttachStateChangeListener(this);
    }

    public void setCallback(ObserverStateCallback callback) {
        this.callback = callback;
        // A callback set after the view is already attached still gets onVisible at once, since no
        // attach event will follow.
        if (view.isAttachedToWindow()) {
            callback.onVisible();
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (callback != null) {
            callback.onVisible();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (callback != null) {
            callback.onHidden();
        }
    }
}
