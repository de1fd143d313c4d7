/*
 * ContentObserver that registers itself with a MessageObserverHost and passes changes to
 * onMessageChange only while the visible flag is set.
 */
package com.EldaLio.common;

import android.database.ContentObserver;
import android.os.Handler;

import com.EldaLio.ui.MessageObserverHost;

/**
 * 类说明：消息观察者，只在宿主View显示时把变化交给子类
 */
public abstract class BaseMessageContentObserver extends ContentObserver {
    /**
     * Starts false, so changes are dropped until code in this package sets it.
     */
    boolean visible;

    public BaseMessageContentObserver(Handler handler, MessageObserverHost host) {
        super(handler);
        host.setCallback(new MessageObserverCallback(this));
    }

    @Override
    public void onChange(boolean selfChange) {
        if (visible) {
            onMessageChange(selfChange);
        }
    }

    protected abstract void onMessageChange(boolean selfChange);
}
