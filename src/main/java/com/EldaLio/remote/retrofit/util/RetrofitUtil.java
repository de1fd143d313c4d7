/*
 * Single Retrofit client for the SDK server: each call posts a plain string body to a path under
 * BASE_URL and hands the raw string reply to the caller's Subscriber. Requests run on Rx io
 * threads, and results are delivered through a Handler on the main looper, so subscriber callbacks
 * may touch views.
 */
package com.EldaLio.remote.retrofit.util;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 类说明：SDK服务器接口，请求在io线程执行，结果回到主线程
 */
public class RetrofitUtil {
    // 服务器地址，须在第一次请求前设置
    public static String BASE_URL = "http://127.0.0.1:8080/";

    /**
     * Built lazily by the synchronized getInstance, so concurrent first calls share one client.
     */
    private static RetrofitUtil instance;
    private final ApiService apiService;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    interface ApiService {
        @POST("init")
        Observable<String> init(@Body String params);

        @POST("fuseLogin")
        Observable<String> fuseLogin(@Body String params);
    }

    /**
     * BASE_URL is read once here, when getInstance first builds the client; Retrofit requires it
     * to end with a slash.
     */
    private RetrofitUtil() {
        apiService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized RetrofitUtil getInstance() {
        if (instance == null) {
            instance = new RetrofitUtil();
        }
        return instance;
    }

    public Subscription init(String params, Subscriber<String> subscriber) {
        return toSubscribe(apiService.init(params), subscriber);
    }

    public Subscription fuseLogin(String params, Subscriber<String> subscriber) {
        return toSubscribe(apiService.fuseLogin(params), subscriber);
    }

    private Subscription toSubscribe(Observable<String> observable, Subscriber<String> subscriber) {
        // In RxJava 1, onStart runs on the thread that calls subscribe; only onNext, onError and
        // onCompleted are moved to the main looper.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(mainHandler::post))
                .subscribe(subscriber);
    }
}
