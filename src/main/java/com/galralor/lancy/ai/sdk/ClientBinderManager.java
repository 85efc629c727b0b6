/*
 * Singleton that owns three IAClientCallback binders and the client listeners they forward to.
 * instantiateClientBinder creates the binders once, and the getters hand them out. The three
 * listener setters may be called before or after that. Each binder reads its listener field when a
 * call arrives, so a new listener takes effect from the next call without recreating the binders.
 * release clears everything; binders given out earlier still receive calls but find no listener
 * and drop them.
 */
package com.galralor.lancy.ai.sdk;

import com.galralor.lancy.ai.client.callback.ICommandObserver;
import com.galralor.lancy.ai.client.callback.IInitListener;
import com.galralor.lancy.ai.client.callback.IMPCommandObserver;
import com.galralor.lancy.ai.util.LogUtils;

/**
 * Holds the client-side callback binders that LAiuiClient hands to the assistant, and forwards
 * what the assistant calls on them to the listeners set by the client.
 */
public class ClientBinderManager {
    private static final String TAG = ClientBinderManager.class.getSimpleName();

    /** Init callback names sent by the assistant; any other name is an error code. */
    public static final String INIT_INITIALIZING = "initializing";
    public static final String INIT_SUCCESS = "success";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile ClientBinderManager mInstance;

    /**
     * Written by the setters and read on binder threads without a lock. Each stub copies the field
     * to a local first, so a listener cleared between the check and the call is never dereferenced
     * as null.
     */
    private IInitListener mInitListener;
    private ICommandObserver mCommandObserver;
    private IMPCommandObserver mMPCommandObserver;

    private IAClientCallback.Stub mInitCallbackStub;
    private IAClientCallback.Stub mCommandObserverStub;
    private IAClientCallback.Stub mMPCommandObserverStub;

    private ClientBinderManager() {
    }

    public static ClientBinderManager getInstance() {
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
    public synchronized void instantiateClientBinder() {
        // The init stub stands for all three, since they are always created and cleared together.
        if (mInitCallbackStub != null) {
            return;
        }
        mInitCallbackStub = new IAClientCallback.Stub() {
            @Override
            public void onCallback(String name, String data) {
                IInitListener listener = mInitListener;
                if (listener == null) {
                    return;
                }
                if (INIT_INITIALIZING.equals(name)) {
                    listener.onInitializing();
                } else if (INIT_SUCCESS.equals(name)) {
                    listener.onSuccess();
                } else {
                    // Example: "success" calls onSuccess and "initializing" calls onInitializing;
                    // any other name reaches onError along with data.
                    listener.onError(name, data);
                }
            }
        };
        mCommandObserverStub = new IAClientCallback.Stub() {
            @Override
            public void onCallback(String name, String data) {
                ICommandObserver observer = mCommandObserver;
                if (observer != null) {
                    observer.onCommand(name, data);
                }
            }
        };
        mMPCommandObserverStub = new IAClientCallback.Stub() {
            @Override
            public void onCallback(String name, String data) {
                IMPCommandObserver observer = mMPCommandObserver;
                if (observer != null) {
                    // Only data is forwarded; the name that comes with a music-player command is
                    // dropped.
                    observer.onMPCommand(data);
                }
            }
        };
        LogUtils.d(TAG, "Client binders instantiated.");
    }

    public void setInitListener(IInitListener initListener) {
        mInitListener = initListener;
    }

    public void setCommandObserver(ICommandObserver commandObserver) {
        mCommandObserver = commandObserver;
    }

    public void setMPCommandObserver(IMPCommandObserver mpCommandObserver) {
        mMPCommandObserver = mpCommandObserver;
    }

    /**
     * Null before instantiateClientBinder and after release, so the binders must be created before
     * they are handed to the assistant.
     */
    public IAClientCallback.Stub getInitCallbackStub() {
        return mInitCallbackStub;
    }

    public IAClientCallback.Stub getCommandObserverStub() {
        return mCommandObserverStub;
    }

    public IAClientCallback.Stub getMPCommandObserverStub() {
        return mMPCommandObserverStub;
    }

    /**
     * Drops the listeners and the binders; the next instantiateClientBinder creates new ones.
     */
    public synchronized void release() {
        mInitListener = null;
        mCommandObserver = null;
        mMPCommandObserver = null;
        mInitCallbackStub = null;
        mCommandObserverStub = null;
        mMPCommandObserverStub = null;
    }
}
