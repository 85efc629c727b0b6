/*
 * Manages one process-wide client that binds to an assistant service in another package and
 * registers callbacks with it under the caller's key. init creates the singleton, and connect
 * binds the service. On connection, the client stub is handed to the server and setupClient runs.
 * setupClient fetches two named sub-binders from the server manager: it registers the stored init
 * listener and observers through the feedback binder, then calls init(mKey) through the called
 * binder. Failed steps are retried on the main-thread handler every 500 ms, up to five times. A
 * dead server resets the state to idle and, only if mAutoReconnect is true, schedules connect
 * again. Listeners and observers must be set before setupClient runs, since they are only read
 * there.
 */
package com.galralor.lancy.ai;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.galralor.lancy.ai.client.callback.ICommandObserver;
import com.galralor.lancy.ai.client.callback.IConnectStateListener;
import com.galralor.lancy.ai.client.callback.IInitListener;
import com.galralor.lancy.ai.client.callback.IMPCommandObserver;
import com.galralor.lancy.ai.client.callback.IResultListener;
import com.galralor.lancy.ai.constants.ConnectState;
import com.galralor.lancy.ai.constants.ErrorCode;
import com.galralor.lancy.ai.sdk.ClientBinderManager;
import com.galralor.lancy.ai.sdk.IAClientBinderManager;
import com.galralor.lancy.ai.sdk.IAServerBinderManager;
import com.galralor.lancy.ai.sdk.IAServerCalled;
import com.galralor.lancy.ai.sdk.IAServerFeedback;
import com.galralor.lancy.ai.util.LogUtils;

public class LAiuiClient {
    private static final String TAG = LAiuiClient.class.getSimpleName();
    private static final String TEST_TAG = "test-" + TAG;
    private static LAiuiClient mInstance = null;

    /**
     * The explicit package plus action form the bind intent, so only a service in that package is
     * matched.
     */
    private static final String SERVER_PACKAGE = "com.galralor.lancy.assistant";
    private static final String SERVER_CONNECT_ACTION = "com.galralor.action.LAIUI_CLIENT_BIND";
    /**
     * Spacing between setupClient retries, copied into mReinitDelayMilis.
     */
    private static final int WAIT_MILLS_BEFORE_INITIALIZE_AFTER_CONNECTED = 500;

    /**
     * Moves IDLE to CONNECTING in connect, then to CONNECTED in onServiceConnected, and back to
     * IDLE on a failed bind, disconnect, service disconnection or binder death.
     */
    private int mConnectState = ConnectState.STATE_IDLE;
    /**
     * Read only by reconnect; while false, a dead server leaves the client idle until connect is
     * called again.
     */
    private boolean mAutoReconnect;
    private final int mReinitDelayMilis = WAIT_MILLS_BEFORE_INITIALIZE_AFTER_CONNECTED;
    /**
     * Wait before rebinding after binder death, used by reconnect.
     */
    private final int mReconnectDelayMillis = 1500;
    /**
     * Counts setupClient retries for the current connection; it is reset to 0 on connect, on
     * service disconnection and after giving up.
     */
    private int mReTryTime = 0;

    // Service interface and parameters.
    private Context mContext;
    private IAServerBinderManager mServerBinderManagerProxy;
    private String mKey;   // Client key passed to the server.
    private Intent mServerIntent;
    private String[] mCommandArr;  // Commands to subscribe.
    /**
     * The callback fields up to mInitListener are only read by setupClient, so changing them after
     * it has run has no effect until the next retry, retryInit or reconnection.
     */
    private ICommandObserver mCommandObserver;
    private IMPCommandObserver mMPCommandObserver;
    private IInitListener mInitListener;
    /**
     * Holds the last value returned by the server's init call; isServerInitSuccess reports it as
     * it stands.
     */
    private boolean mServerInitResult;
    private IConnectStateListener mConnectStateListener;
    private IResultListener mResultListener;

    /**
     * Bound to the main looper, so retries and the delayed reconnect run on the main thread, the
     * same thread that delivers ServiceConnection callbacks.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The application context is kept rather than the caller's context, so the singleton does not
     * hold on to a shorter-lived context. Null listeners are replaced by logging defaults. The
     * client binder objects are created up front because setupClient later asks
     * ClientBinderManager for their stubs.
     */
    private LAiuiClient(Context context, String key, IConnectStateListener connectStateListener, IResultListener resultListener) {
        if (context == null) {
            throw new IllegalArgumentException("Constructor param context can not be null !!!");
        }

        LogUtils.d(TEST_TAG, "Throws exception before.........................");
        mContext = context.getApplicationContext();
        mKey = key;

        mServerIntent = new Intent();
        mServerIntent.setPackage(SERVER_PACKAGE);
        mServerIntent.setAction(SERVER_CONNECT_ACTION);

        if (connectStateListener == null) {
            mConnectStateListener = new IConnectStateListener() {
                @Override
                public void onConnected() {
                    LogUtils.i(TAG, "DefaultConnectSateListener, onConnected......");
                }

                @Override
                public void onDisconnected() {
                    LogUtils.w(TAG, "DefaultConnectSateListener, onDisconnected......");
                }

                @Override
                public void onError(String errCode) {
                    LogUtils.e(TAG, "DefaultConnectSateListener, onError, msg: " + errCode);
                }
            };
        } else {
            mConnectStateListener = connectStateListener;
        }
        if (resultListener == null) {
            mResultListener = (methodName, errCode, throwable) -> {
                LogUtils.d(TAG, "DefaultResultListener, method: " + methodName + ", errCode = " + errCode);
                if (throwable != null) {
                    throwable.printStackTrace();
                }
            };
        } else {
            mResultListener = resultListener;
        }

        // Create the client-side binder objects.
        ClientBinderManager.getInstance().instantiateClientBinder();
    }

    /**
     * Throws until init has run, and again after destory clears mInstance.
     */
    public static LAiuiClient getInstance() {
        if (mInstance == null) {
            throw new RuntimeException("Please call LAiuiClient.init(Context) first.", null);
        }
        return mInstance;
    }

    public synchronized static void init(Context context, String key) {
        init(context, key, null, null);
    }

    public synchronized static void init(Context context, String key, IConnectStateListener connectStateListener) {
        init(context, key, connectStateListener, null);
    }

    /**
     * Class-level synchronization ensures concurrent callers create only one instance. Later calls
     * ignore their arguments, including a different key or listeners.
     */
    public synchronized static void init(Context context, String key, IConnectStateListener connectStateListener, IResultListener resultListener) {
        if (mInstance == null) {
            mInstance = new LAiuiClient(context, key, connectStateListener, resultListener);
        } else {
            LogUtils.w(TAG, "Don't need to initlize it again");
        }
    }

    private final ServiceConnection mServerServiceConn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.i(TAG, "RemoteServerServiceConn, onServiceConnected.");
            // The state must be CONNECTED before setupClient, because isReady checks it and
            // setupClient returns early otherwise.
            mConnectState = ConnectState.STATE_CONNECTED;
            // A fresh connection gets the full five setupClient retries.
            mReTryTime = 0;
            try {
                // A link failure is reported but does not stop setup; without the link, binderDied
                // would not fire for this binder.
                service.linkToDeath(mServerDeathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
                if (mResultListener != null) {
                    mResultListener.result("service.linkToDeath", ErrorCode.ERR_SERVER_REMOTE_EXCEPTION, e);
                }
            }

            mServerBinderManagerProxy = IAServerBinderManager.Stub.asInterface(service);
            try {
                // Gives the server the client stub for callbacks; a failure here is only printed
                // and setup continues.
                boolean result = mServerBinderManagerProxy.setClientBinderManager(mClientBinderManagerStub);
                LogUtils.d(TAG, "setClientBinderManager, result: " + result);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            // 初始化
            setupClient();

            if (mConnectStateListener != null) {
                mConnectStateListener.onConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.w(TAG, "RemoteServerServiceConn, onServiceDisconnected.");
            // The proxy is kept here; only binderDied and a later onServiceConnected replace it.
            mConnectState = ConnectState.STATE_IDLE;
            mReTryTime = 0;
            if (mServerBinderManagerProxy != null) {
                mServerBinderManagerProxy.asBinder().unlinkToDeath(mServerDeathRecipient, 0);
            }
            if (mConnectStateListener != null) {
                mConnectStateListener.onDisconnected();
            }
        }
    };

    /**
     * Acts only from IDLE. While CONNECTING it does nothing, and while CONNECTED it just repeats
     * onConnected. If bindService returns false, the state goes back to IDLE and ERR_SYS_BINDFAIL
     * is reported, so a later connect can try again.
     */
    public final synchronized void connect() {
        final String method = "Connect server";
        LogUtils.v(TAG, method + " begin......");
        if (!isIdle()) {
            if (isConnected()) {
                if (mConnectStateListener != null) {
                    mConnectStateListener.onConnected();
                }
            }
        } else {
            mConnectState = ConnectState.STATE_CONNECTING;
            if (!mContext.bindService(mServerIntent, mServerServiceConn, Context.BIND_AUTO_CREATE)) {
                LogUtils.e(TAG, "Bind serive fail......");
                mConnectState = ConnectState.STATE_IDLE;
                if (mConnectStateListener != null) {
                    mConnectStateListener.onError(ErrorCode.ERR_SYS_BINDFAIL);
                }
            }
        }
        LogUtils.v(TAG, method + " end......");
    }

    /**
     * Returns to idle, unlinks and drops the proxy under the instance lock before calling
     * reconnect. Without the reset to idle, connect would see a non-idle state and do nothing.
     */
    private final IBinder.DeathRecipient mServerDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            LogUtils.e(TAG, "Remote server died xxxxxx");
            synchronized (LAiuiClient.this) {
                mConnectState = ConnectState.STATE_IDLE;
                if (mServerBinderManagerProxy != null) {
                    mServerBinderManagerProxy.asBinder().unlinkToDeath(mServerDeathRecipient, 0);
                }
                mServerBinderManagerProxy = null;
            }
            // Called outside the lock. The posted connect takes the lock itself and sees the IDLE
            // state set above.
            reconnect();
        }
    };

    /**
     * The server-facing stub returns null for every queryBinder action and ignores the logSwitch
     * flag.
     */
    private IAClientBinderManager.Stub mClientBinderManagerStub = new IAClientBinderManager.Stub() {
        @Override
        public IBinder queryBinder(String action) throws RemoteException {
            // empty implementation
            return null;
        }

        @Override
        public void logSwitch(boolean on) throws RemoteException {
            // empty implementation
        }
    };

    /**
     * Works in two phases, each starting from a fresh queryBinder by interface name. Any null
     * binder, dead binder or false init posts mRetrySetUpClentTask after 500 ms and returns. A
     * RemoteException in the first phase also posts a retry, but still falls through to the second
     * phase.
     */
    private void setupClient() {
        if (!isReady()) {
            LogUtils.e(TAG, "setupClient fail, Client is not ready...");
            return;
        }

        // Init Listener proxy
        try {
            IBinder binder = mServerBinderManagerProxy.queryBinder(IAServerFeedback.class.getName());
            if (binder == null) {
                if (mResultListener != null) {
                    mResultListener.result("setupClient", ErrorCode.ERR_CLIENT_FEEDBACK_BINDER_NULL_POINT, null);
                }
                mHandler.postDelayed(mRetrySetUpClentTask, mReinitDelayMilis);
                return;
            }
            IAServerFeedback serverFeedback = IAServerFeedback.Stub.asInterface(binder);
            if (serverFeedback == null || !serverFeedback.asBinder().isBinderAlive()) {
                if (mResultListener != null) {
                    mResultListener.result("setupClient", ErrorCode.ERR_SERVER_EXECUTOR_ILLAGE_STATE, null);
                }
                mHandler.postDelayed(mRetrySetUpClentTask, mReinitDelayMilis);
                return;
            }
            // Registering with a null callback clears any earlier init callback the server holds
            // for this key.
            if (mInitListener != null) {
                ClientBinderManager.getInstance().setInitListener(mInitListener);
                serverFeedback.setInitCallback(mKey, ClientBinderManager.getInstance().getInitCallbackStub());
            } else {
                ClientBinderManager.getInstance().setInitListener(null);
                serverFeedback.setInitCallback(mKey, null);
            }
            // With no observer, mCommandArr and the local observer are cleared, but no unsubscribe
            // call is sent to the server.
            if (mCommandObserver != null) {
                ClientBinderManager.getInstance().setCommandObserver(mCommandObserver);
                serverFeedback.subscribeCommand(mKey, ClientBinderManager.getInstance().getCommandObserverStub());
            } else {
                mCommandArr = null;
                ClientBinderManager.getInstance().setCommandObserver(null);
            }
            if (mMPCommandObserver != null) {
                ClientBinderManager.getInstance().setMPCommandObserver(mMPCommandObserver);
                serverFeedback.subscribeMPCommand(mKey, ClientBinderManager.getInstance().getMPCommandObserverStub());
            } else {
                ClientBinderManager.getInstance().setMPCommandObserver(null);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if (mResultListener != null) {
                mResultListener.result("setUpClient", ErrorCode.ERR_SERVER_REMOTE_EXCEPTION, e);
            }
            mHandler.postDelayed(mRetrySetUpClentTask, mReinitDelayMilis);
        }

        // Init Proxy
        try{
            IBinder binder = mServerBinderManagerProxy.queryBinder(IAServerCalled.class.getName());
            if (binder == null) {
                if (mResultListener != null) {
                    mResultListener.result("setupClient", "02705", null);
                }
                mHandler.postDelayed(mRetrySetUpClentTask, mReinitDelayMilis);
                return;
            }
            IAServerCalled serverCall = IAServerCalled.Stub.asInterface(binder);
            if (serverCall == null || !serverCall.asBinder().isBinderAlive()) {
                if (mResultListener != null) {
                    mResultListener.result("setUpClient", ErrorCode.ERR_SERVER_EXECUTOR_ILLAGE_STATE, null);
                }
                mHandler.postDelayed(mRetrySetUpClentTask, mReinitDelayMilis);
                return;
            }
            // The key passed at init identifies this client to the server; a false result is
            // treated like a dead binder and retried.
            mServerInitResult = serverCall.init(mKey);
            if (!mServerInitResult) {
                LogUtils.e(TAG, "Server init fail...");
                if (mResultListener != null) {
                    mResultListener.result("setUpClient", ErrorCode.ERR_SERVER_EXECUTOR_ILLAGE_STATE, null);
                }
                mHandler.postDelayed(mRetrySetUpClentTask, mReinitDelayMilis);
                return;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if (mResultListener != null) {
                mResultListener.result("setUpClient", ErrorCode.ERR_SERVER_REMOTE_EXCEPTION, e);
            }
            mHandler.postDelayed(mRetrySetUpClentTask, mReinitDelayMilis);
        }
    }

    /**
     * With the counter at 0 through 4, each run increments it and calls setupClient, which gives
     * five retries after the first attempt, spaced about 500 ms apart. The sixth run finds 5,
     * logs, resets the counter to 0 and removes any pending copy.
     */
    private Runnable mRetrySetUpClentTask = new Runnable() {
        public void run() {
            if (mReTryTime < 5){
                mReTryTime++;
                LogUtils.i(TAG, "Retry setupClient, ReTryTime："+mReTryTime);
                setupClient();
            }else{
                LogUtils.e(TAG, "Beyond retrytime, give up setupClient...");
                mReTryTime = 0;
                mHandler.removeCallbacks(mRetrySetUpClentTask);
            }
        }
    };

    /**
     * Removing pending copies first leaves at most one queued run. The counter is not reset, so a
     * client already near five retries gets only the remaining ones.
     */
    public void retryInit() {
        LogUtils.w(TAG,"retryInit......");
        mHandler.removeCallbacks(mRetrySetUpClentTask);
        mHandler.post(mRetrySetUpClentTask);
    }

    /**
     * Posts connect after 1500 ms; because connect only binds from IDLE, an extra posted call
     * while connected does nothing more than repeat onConnected.
     */
    private void reconnect() {
        LogUtils.w(TAG, "Reconnect, isAutoReconnect = " + mAutoReconnect);
        if (mAutoReconnect) {
            mHandler.postDelayed(this::connect, mReconnectDelayMillis);
        }
    }

    private synchronized boolean isIdle() {
        return ConnectState.STATE_IDLE == mConnectState;
    }

    public synchronized boolean isConnected() {
        return ConnectState.STATE_CONNECTED == mConnectState;
    }

    /**
     * Requires both the CONNECTED state and a live remote binder.
     */
    private synchronized boolean isReady() {
        return ConnectState.STATE_CONNECTED == mConnectState
                && mServerBinderManagerProxy.asBinder().isBinderAlive();
    }

    /**
     * Reads the proxy under the same lock as isReady, so callers get a proxy that passed the
     * check, or null.
     */
    private synchronized IAServerBinderManager readyProxy() {
        return isReady() ? mServerBinderManagerProxy : null;
    }

    public boolean isServerInitSuccess() {
        return mServerInitResult;
    }

    /**
     * Returns one of the ConnectState constants set above, without locking.
     */
    public int getConnectState() {
        return mConnectState;
    }

    /**
     * release runs first because it needs a ready connection. The state change and onDisconnected
     * are done here directly, since unbindService does not trigger onServiceDisconnected.
     */
    public final synchronized void disconnect() {
        if (!isConnected()) {
            LogUtils.e(TAG, "disconnect, Not connect to server...");
            return;
        }

        // Release server resource.
        release();

        if (mServerBinderManagerProxy != null) {
            boolean result = mServerBinderManagerProxy.asBinder().unlinkToDeath(mServerDeathRecipient, 0);
            LogUtils.d(TAG, "unlinkToDeath result: " + result);
        }
        mContext.unbindService(mServerServiceConn);
        mConnectState = ConnectState.STATE_IDLE;
        if (mConnectStateListener != null) {
            mConnectStateListener.onDisconnected();
        }
    }

    /**
     * Asks the server to free resources held for mKey and returns false on any failed lookup, dead
     * binder or RemoteException.
     */
    private boolean release() {
        if (!isReady()) {
            LogUtils.e(TAG, "Call releae, not ready...");
            return false;
        }

        try {
            IBinder binder = mServerBinderManagerProxy.queryBinder(IAServerCalled.class.getName());
            if (binder == null) {
                if (mResultListener != null) {
                    mResultListener.result("release", ErrorCode.ERR_CLIENT_SERVER_BINDER_NULL_POINT, null);
                }
                return false;
            }
            IAServerCalled serverCall = IAServerCalled.Stub.asInterface(binder);
            if (serverCall == null || !serverCall.asBinder().isBinderAlive()) {
                if (mResultListener != null) {
                    mResultListener.result("release", ErrorCode.ERR_SERVER_EXECUTOR_ILLAGE_STATE, null);
                }
                return false;
            }
            boolean result = serverCall.release(mKey);
            LogUtils.d(TAG, "Server release result: " + result);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            if (mResultListener != null) {
                mResultListener.result("release", ErrorCode.ERR_SERVER_REMOTE_EXCEPTION, null);
            }
            return false;
        }
    }

    /**
     * Clears every queued handler task, including retries and a pending reconnect, and sets
     * mInstance to null so init can build a new client.
     */
    public final synchronized void destory() {
        // Does not unbind the service.
        mHandler.removeCallbacksAndMessages(null);
        mContext = null;
        mConnectStateListener = null;
        mResultListener = null;
        ClientBinderManager.getInstance().release();
        mInstance = null;
    }

    /**
     * Only stores the values; setupClient later subscribes using the observer stub and key.
     */
    public void subscribeCommand(String[] commands, ICommandObserver commandObserver) {
        mCommandArr = commands;
        mCommandObserver = commandObserver;
    }

    public void subscribeMPCommand(IMPCommandObserver commandObserver) {
        mMPCommandObserver = commandObserver;
    }

    public void setInitListener(IInitListener initListener) {
        mInitListener = initListener;
    }

    /**
     * Rejects null or empty input without contacting the server. The called binder is looked up on
     * every call. A false server result is reported to mResultListener, while a RemoteException is
     * only logged; both return false.
     */
    public boolean sendMPCommand(String command) {
        if (TextUtils.isEmpty(command)) {
            LogUtils.e(TAG, "sendMPCommand fail, empty command.");
            return false;
        }

        IAServerBinderManager proxy = readyProxy();
        if (proxy != null) {
            try {
                IBinder binder = proxy.queryBinder(IAServerCalled.class.getName());
                if (binder == null) {
                    if (mResultListener != null) {
                        mResultListener.result("sendMPCommand", "02705", null);
                    }
                    return false;
                }
                IAServerCalled serverCall = IAServerCalled.Stub.asInterface(binder);
                if (serverCall == null || !serverCall.asBinder().isBinderAlive()) {
                    if (mResultListener != null) {
                        mResultListener.result("sendMPCommand", ErrorCode.ERR_SERVER_EXECUTOR_ILLAGE_STATE, null);
                    }
                    return false;
                }
                boolean result = serverCall.sendMPCommand(command);
                LogUtils.d(TAG, "sendMPCommand result: " + result);
                if (!result) {
                    if (mResultListener != null) {
                        mResultListener.result("sendMPCommand", ErrorCode.ERR_SERVER_EXECUTOR_ILLAGE_STATE, null);
                    }
                    return false;
                }
                return true;
            } catch (RemoteException e) {
                LogUtils.e(TAG, "sendMPCommand fail", e);
            }
        }
        return false;
    }

    /**
     * Follows the same pattern as sendMPCommand: it looks up the called binder per call, returns
     * true only when the server's playTTS returns true, and returns false when not ready.
     */
    public boolean playTTS(String text) {
        if (TextUtils.isEmpty(text)) {
            LogUtils.e(TAG, "playTTS fail, empty tts.");
            return false;
        }

        IAServerBinderManager proxy = readyProxy();
        if (proxy != null) {
            try {
                IBinder binder = proxy.queryBinder(IAServerCalled.class.getName());
                if (binder == null) {
                    if (mResultListener != null) {
                        mResultListener.result("playTTS", "02705", null);
                    }
                    return false;
                }
                IAServerCalled serverCall = IAServerCalled.Stub.asInterface(binder);
                if (serverCall == null || !serverCall.asBinder().isBinderAlive()) {
                    if (mResultListener != null) {
                        mResultListener.result("playTTS", ErrorCode.ERR_SERVER_EXECUTOR_ILLAGE_STATE, null);
                    }
                    return false;
                }
                boolean result = serverCall.playTTS(text);
                LogUtils.d(TAG, "playTTS result: " + result);
                if (!result) {
                    if (mResultListener != null) {
                        mResultListener.result("playTTS", ErrorCode.ERR_SERVER_EXECUTOR_ILLAGE_STATE, null);
                    }
                    return false;
                }
                return true;
            } catch (RemoteException e) {
                LogUtils.e(TAG, "playTTS fail", e);
            }
        }
        return false;
    }
}
