/*
 * Process-wide singleton that owns seven callback binders, one per channel, and routes each
 * incoming call to the listener currently set for that channel. instanceClientBinder must run
 * before the getters are used: they return null until then and again after release. Each binder
 * reads its listener field on every call, so setters work both before and after the binders exist.
 * A call that arrives while no listener is set is dropped.
 */
package com.quavador.tvui.sdk;

import com.quavador.tvui.client.callback.IAuthListener;
import com.quavador.tvui.client.callback.ICommandObserver;
import com.quavador.tvui.client.callback.IInitListener;
import com.quavador.tvui.client.callback.IMessageObserver;
import com.quavador.tvui.client.callback.INativeApiObserver;
import com.quavador.tvui.client.callback.ISystemControl;
import com.quavador.tvui.client.callback.IUpdateListener;
import com.quavador.tvui.client.util.TLog;

/**
 * Holds the client-side callback binders that TvuiClient hands to the TVUI app and forwards the
 * calls the app makes on them to the listeners set by the client.
 */
public class ClientBinderManager {
    private static final String TAG = "ClientBinderManager";

    /** Init callback names sent by the TVUI app; any other name is an error code. */
    public static final String INIT_INITIALIZING = "initializing";
    /**
     * Names are matched exactly and case-sensitively; any other name, including null, goes to
     * onError with the name as the code.
     */
    public static final String INIT_SUCCESS = "success";

    /**
     * Volatile so the double-checked lock in getInstance gives other threads a fully built object.
     */
    private static volatile ClientBinderManager mInstance;

    /**
     * Listener fields are written by the setters without locking and read by binder threads on
     * each incoming call.
     */
    private IMessageObserver mMessageObserver;
    private ICommandObserver mCommandObserver;
    private INativeApiObserver mNativeApiObserver;
    private IInitListener mInitListener;
    private IUpdateListener mUpdateListener;
    private IAuthListener mAuthListener;
    private ISystemControl mSystemControl;

    /**
     * These are null before instanceClientBinder and after release; each is the object handed out
     * for one channel.
     */
    private IClientCallback.Stub mMessageObserverStub;
    private IClientCallback.Stub mCommandObserverStub;
    private IClientCallback.Stub mNativeApiObserverStub;
    private IClientCallback.Stub mInitCallbackStub;
    private IClientCallback.Stub mUpdateCallbackStub;
    private IClientCallback.Stub mAuthCallbackStub;
    private IClientCallback.Stub mSystemControlStub;

    private ClientBinderManager() {
    }

    public static ClientBinderManager getInstance() {
        // The first check, outside the lock, skips locking once the instance exists. The second
        // check, inside the lock, stops two threads that both saw null from creating two
        // instances.
        if (mInstance == null) {
            synchronized (ClientBinderManager.class) {
                if (mInstance == null) {
                    mInstance = new ClientBinderManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Creates the binders once; the listeners they call can be changed afterwards.
     */
    public synchronized void instanceClientBinder() {
        // All seven binders are created together, so one non-null field means all are set. Repeat
        // calls keep the existing binders, which may already have been handed out.
        if (mMessageObserverStub != null) {
            return;
        }
        mMessageObserverStub = new IClientCallback.Stub() {
            @Override
            public void onCallback(String name, String data) {
                // The listener is copied to a local so that a concurrent setMessageObserver(null)
                // cannot clear it between the check and the call.
                IMessageObserver observer = mMessageObserver;
                if (observer != null) {
                    observer.onMessage(name, data);
                }
            }
        };
        mCommandObserverStub = new IClientCallback.Stub() {
            @Override
            public void onCallback(String name, String data) {
                ICommandObserver observer = mCommandObserver;
                if (observer != null) {
                    observer.onCommand(name, data);
                }
            }
        };
        mNativeApiObserverStub = new IClientCallback.Stub() {
            @Override
            public void onCallback(String name, String data) {
                INativeApiObserver observer = mNativeApiObserver;
                if (observer != null) {
                    observer.onNativeApi(name, data);
                }
            }
        };
        mInitCallbackStub = new IClientCallback.Stub() {
            @Override
            public void onCallback(String name, String data) {
                IInitListener listener = mInitListener;
                if (listener == null) {
                    return;
                }
                // Example: "initializing" calls onInitializing and "success" calls onSuccess, both
                // ignoring data; any other name calls onError(name, data).
                if (INIT_INITIALIZING.equals(name)) {
                    listener.onInitializing();
                } else if (INIT_SUCCESS.equals(name)) {
                    listener.onSuccess();
                } else {
                    listener.onError(name, data);
                }
            }
        };
        mUpdateCallbackStub = new IClientCallback.Stub() {
            @Override
            public void onCallback(String name, String data) {
                IUpdateListener listener = mUpdateListener;
                if (listener != null) {
                    listener.onUpdate(name, data);
                }
            }
        };
        mAuthCallbackStub = new IClientCallback.Stub() {
            @Override
            public void onCallback(String name, String data) {
                IAuthListener listener = mAuthListener;
                if (listener != null) {
                    listener.onAuth(name, data);
                }
            }
        };
        mSystemControlStub = new IClientCallback.Stub() {
            @Override
            public void onCallback(String name, String data) {
                ISystemControl control = mSystemControl;
                if (control != null) {
                    control.onControl(name, data);
                }
            }
        };
        // Printed only while TLog printing is on.
        TLog.d(TAG, "client binders instantiated");
    }

    public void setMessageObserver(IMessageObserver observer) {
        mMessageObserver = observer;
    }

    public void setCommandObserver(ICommandObserver observer) {
        mCommandObserver = observer;
    }

    public void setNativeApiObserver(INativeApiObserver observer) {
        mNativeApiObserver = observer;
    }

    public void setInitListener(IInitListener listener) {
        mInitListener = listener;
    }

    public void setUpdateListener(IUpdateListener listener) {
        mUpdateListener = listener;
    }

    public void setAuthListener(IAuthListener listener) {
        mAuthListener = listener;
    }

    /**
     * Replaces any earlier control listener; passing null stops forwarding on this channel.
     */
    public void setSystemControler(ISystemControl systemControl) {
        mSystemControl = systemControl;
    }

    /**
     * Each getter returns null before instanceClientBinder or after release, so the binders must
     * be created before they are handed out.
     */
    public IClientCallback.Stub getMessageObserverStub() {
        return mMessageObserverStub;
    }

    public IClientCallback.Stub getCommandObserverStub() {
        return mCommandObserverStub;
    }

    public IClientCallback.Stub getNativeApiObserverStub() {
        return mNativeApiObserverStub;
    }

    public IClientCallback.Stub getInitCallbackStub() {
        return mInitCallbackStub;
    }

    public IClientCallback.Stub getUpdateCallbackStub() {
        return mUpdateCallbackStub;
    }

    public IClientCallback.Stub getAuthCallbackStub() {
        return mAuthCallbackStub;
    }

    public IClientCallback.Stub getSystemControlStub() {
        return mSystemControlStub;
    }

    /**
     * Drops the listeners and the binders; the next instanceClientBinder creates new ones.
     */
    public synchronized void release() {
        // Binder objects still referenced elsewhere keep reading these fields, so they drop calls
        // until a listener is set again.
        mMessageObserver = null;
        mCommandObserver = null;
        mNativeApiObserver = null;
        mInitListener = null;
        mUpdateListener = null;
        mAuthListener = null;
        mSystemControl = null;
        // Nulling this field lets the next instanceClientBinder pass its guard and build fresh
        // binders.
        mMessageObserverStub = null;
        mCommandObserverStub = null;
        mNativeApiObserverStub = null;
        mInitCallbackStub = null;
        mUpdateCallbackStub = null;
        mAuthCallbackStub = null;
        mSystemControlStub = null;
    }
}
