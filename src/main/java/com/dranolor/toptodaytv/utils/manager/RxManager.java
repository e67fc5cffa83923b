/*
 * Gathers RxJava Disposables in one CompositeDisposable so that clear cancels every added
 * subscription at once; getManager lazily creates one shared instance under a class lock, though
 * the public constructor still allows separate ones.
 */
package com.dranolor.toptodaytv.utils.manager;

import android.database.Observable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 管理 Rxjava 的单例模式
 */

public class RxManager {
    private volatile static RxManager manager = null;

    private CompositeDisposable mDisposables;

    private Map<String, Observable<?>> mObservable;


    public RxManager() {
        mDisposables = new CompositeDisposable();
        mObservable = new HashMap<>();
    }
    public static RxManager getManager() {
        synchronized (RxManager.class) {
            if (manager == null) {
                manager = new RxManager();
            }
        }
        return manager;
    }

    public void add(Disposable m) {
        mDisposables.add(m);
    }

    /**
     * Unlike dispose, clear leaves the container open, so later add calls still work.
     */
    public void clear() {
        mDisposables.clear();// 取消所有正在执行的订阅
    }
}
