/*
 * ProgressSubscriber forwards each onNext value and each error's message here.
 */
package com.EldaLio.remote.retrofit.progress;

/**
 * 类说明：请求结果回调
 */
public interface SubscriberOnNextListener<T> {
    void onError(String msg);

    void onNext(T t);
}
