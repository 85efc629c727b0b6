/*
 * One serialized PublishSubject carries every event, and registerSubscribe filters it by class and
 * moves delivery to the main thread. The caller passes the returned Disposable to addDisposable
 * under an owner, and unRegisterSubscribe(owner) disposes that owner's whole group. A subscriber
 * only receives events posted after it subscribed; nothing is replayed.
 */
package com.galralor.commons.helper;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 进程内事件总线。事件按类型分发给订阅了该类型的订阅者，订阅结果在主线程回调（发送方可以在任意线程
 * post）。订阅产生的 Disposable 按持有者保存，持有者销毁时通过 unRegisterSubscribe 一次性释放。
 */
public class RxBus {

    private static volatile RxBus mInstance;

    /**
     * Serialized, so posts from several threads at once are delivered one after another.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    /**
     * Maps each owner to its subscriptions, guarded by synchronizing on the map itself. An owner
     * stays referenced here until unRegisterSubscribe.
     */
    private final Map<Object, CompositeDisposable> mDisposables = new HashMap<>();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (mInstance == null) {
            synchronized (RxBus.class) {
                if (mInstance == null) {
                    mInstance = new RxBus();
                }
            }
        }
        return mInstance;
    }

    /**
     * Delivers the event to every current subscriber of its class (or a super type of it); an
     * event without subscribers is dropped.
     */
    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * Subscribes to events of the given class. onNext runs on the main thread; an exception thrown
     * by onNext is passed to onError and ends this one subscription.
     */
    public <T> Disposable registerSubscribe(Class<T> eventType, Consumer<T> onNext, Consumer<Throwable> onError) {
        // onNext runs later from the main looper's queue, so post returns before any subscriber
        // has run.
        return mBus.ofType(eventType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Keeps the disposable under its owner until unRegisterSubscribe(owner).
     */
    public void addDisposable(Object owner, Disposable disposable) {
        if (owner == null || disposable == null) {
            return;
        }
        synchronized (mDisposables) {
            CompositeDisposable compositeDisposable = mDisposables.get(owner);
            if (compositeDisposable == null) {
                // Creates one group per owner; owners are told apart by equals and hashCode.
                compositeDisposable = new CompositeDisposable();
                mDisposables.put(owner, compositeDisposable);
            }
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Disposes every subscription kept under the owner; nothing is delivered to them afterwards.
     */
    public void unRegisterSubscribe(Object owner) {
        if (owner == null) {
            return;
        }
        CompositeDisposable compositeDisposable;
        synchronized (mDisposables) {
            // The group is removed under the lock but disposed outside it; a later addDisposable
            // for the same owner starts a fresh group.
            compositeDisposable = mDisposables.remove(owner);
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
