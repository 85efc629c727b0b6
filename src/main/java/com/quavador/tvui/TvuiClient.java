/*
 * Keeps one process-wide client that binds to a service in a fixed package and tracks the
 * connection in mConnectState (0 idle, 1 bind requested, 2 connected). When the service connects,
 * it registers a client stub with the server's manager binder. setUpClient then gets a feedback
 * binder, pushes the stored subscriptions and listeners to it, and gets a called binder whose
 * init() result is kept. The public calls (sendText, playTTS, stopDialog, updateVocab) each look
 * up the called binder again through the manager and report their outcome to the result listener.
 * Setup failures post retries on a main-looper handler every 500 ms, at most five times. Server
 * death resets the state and, if auto reconnect is on, posts connect() after 1500 ms; callers must
 * use init(...) before getInstance(), then connect().
 */
package com.quavador.tvui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.quavador.tvui.client.callback.IAuthListener;
import com.quavador.tvui.client.callback.ICommandObserver;
import com.quavador.tvui.client.callback.IConnectSateListener;
import com.quavador.tvui.client.callback.IInitListener;
import com.quavador.tvui.client.callback.IMessageObserver;
import com.quavador.tvui.client.callback.INativeApiObserver;
import com.quavador.tvui.client.callback.IResultListener;
import com.quavador.tvui.client.callback.ISystemControl;
import com.quavador.tvui.client.callback.IUpdateListener;
import com.quavador.tvui.client.util.TLog;
import com.quavador.tvui.sdk.ClientBinderManager;
import com.quavador.tvui.sdk.IClientBinderManagerStub;
import com.quavador.tvui.sdk.IServerBidnerManagerStub;
import com.quavador.tvui.sdk.IServerBinderManager;
import com.quavador.tvui.sdk.IServerCalled;
import com.quavador.tvui.sdk.IServerCalledStub;
import com.quavador.tvui.sdk.IServerFeedback;
import com.quavador.tvui.sdk.IServerFeedbackStub;

import java.util.Arrays;
import java.util.List;

/**
 * Instance state is changed from the main thread (ServiceConnection callbacks, handler tasks) and
 * from a binder thread (binderDied), so the state methods and binderDied take the instance lock.
 */
public final class TvuiClient {

    private static final String TAG = "TvuiClient";
    /**
     * Set by the first init call and cleared by destory; getInstance throws while it is null.
     */
    private static TvuiClient mSInstance;

    /**
     * The intent is limited to this package, so only services declared there can resolve or be
     * bound.
     */
    private static final String NAME_PACAKGE_SERVER = "com.quavador.tvui";
    private static final String ACTION_CONNECT_SERVER = "quavador.intent.action.TVUICLIENT_CONNECT";
    /**
     * The same flag value is passed to every linkToDeath and unlinkToDeath call on the server
     * binder.
     */
    private static final int FLAG_SERVERBINDER_DEATHRECIPIENT = 0;

    /**
     * Built once in the constructor and used both by the resolve check in connect and by
     * bindService.
     */
    private final Intent mItConnectServer;

    /** 用于调用server */
    private IServerBinderManager mServerBinderManagerProxy;

    private Context mContext;

    /**
     * Only 0, 1 and 2 are written: connect sets 1, onServiceConnected sets 2, and disconnect,
     * onServiceDisconnected and binderDied set 0.
     */
    private int mConnectState = 0;
    /**
     * 意外退出的情况下是否自动重新连接,默认为true
     */
    private boolean autoReconnect = true;
    /**
     * Handed to the server in onServiceConnected through setClientBinderManager, so the server can
     * call back into this process on it.
     */
    private IClientBinderManagerStub mClientBinderHelperStub = new IClientBinderManagerStub() {
        @Override
        public void logSwitch(boolean isOpen) throws RemoteException {
            if(isOpen){
                Log.i(TAG, "open log : " + isOpen);
            }else{
                Log.w(TAG, "open log : " + isOpen);
            }
            // The server can turn TLog output of this process on or off at runtime through this
            // callback.
            TLog.setIsPrint(isOpen);
        }

        @Override
        public IBinder queryBinder(String binderId) throws RemoteException {
            TLog.d(TAG, "queryBinder binderId:" + binderId);

            return null;
        }
    };

    private IConnectSateListener mConnectStateListener;
    private IResultListener mResultListener;
    /**
     * Android delivers these callbacks on the main thread, so they run in order with the retry and
     * reconnect tasks posted to mHandler.
     */
    private final ServiceConnection mServerServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            TLog.i(TAG,"onServiceConnected");
            // State must be 2 before setUpClient below, because readyProxy returns null for any
            // other state and setup would then only log.
            mConnectState = 2;

            // A fresh connection starts with the full budget of five setup retries.
            reTryTime = 0;
            //连接成功
            try {
                // Links the death recipient so binderDied runs if the server process dies. A
                // failure here is reported but does not stop setup.
                service.linkToDeath(mServerDeathRecipient, FLAG_SERVERBINDER_DEATHRECIPIENT);
                TLog.i(TAG, "service linkToDeath finish");
            } catch (RemoteException e) {
                e.printStackTrace();
                if(mResultListener != null){
                    mResultListener.result("service.linkToDeath", "02707",e);
                }
            }

            // Must be assigned before setUpClient, because isReady reads this field to check that
            // the binder is alive.
            mServerBinderManagerProxy = IServerBidnerManagerStub.asInterface(service);

            try {
                TLog.i(TAG, "setRemoteBinderHelper begin");
                // A false result is only logged; setup still goes on to query the feedback and
                // called binders.
                boolean setResult = mServerBinderManagerProxy.setClientBinderManager(mClientBinderHelperStub);
                if(setResult){
                    TLog.i(TAG, "setRemoteBinderHelper " + setResult);
                }else{
                    TLog.e(TAG, "setRemoteBinderHelper " + setResult);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                if(mResultListener != null){
                    mResultListener.result("setClientBinderManager", "02707",e);
                }
            }

            // Runs synchronously here; any failure inside it posts mRetrySetUpClentTask and does
            // not undo the connected state.
            setUpClient();


            // onConnected fires even when setUpClient failed and a retry is pending, so it means
            // bound, not initialised.
            if (mConnectStateListener != null) {
                mConnectStateListener.onConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            TLog.i(TAG,"onServiceDisconnected");
            // The proxy is left in place, but isReady now fails on the state check. With
            // BIND_AUTO_CREATE the binding stays registered, so Android calls onServiceConnected
            // again if the service comes back.
            mConnectState = 0;
            reTryTime = 0;

            if(mServerBinderManagerProxy != null){
                // Drops the death link, because onServiceConnected links again on the next
                // connection.
                mServerBinderManagerProxy.asBinder().unlinkToDeath(mServerDeathRecipient, FLAG_SERVERBINDER_DEATHRECIPIENT);
            }
            if (mConnectStateListener != null) {
                mConnectStateListener.onDisconnected();
            }
        }
    };
    /**
     * Each array and observer pair below is only stored by the subscribe and set methods. They
     * reach the server only when setUpClient runs.
     */
    private String[] mMessageArr;
    private IMessageObserver mMessageObserver;
    private String[] mCommandArr;
    private ICommandObserver mCommandObserver;
    private String[] mNativeAPIArr;
    private INativeApiObserver mNativeAPIObserver;
    private IInitListener mInitListener;
    private IUpdateListener mUpdateListener;
    private IAuthListener mAuthListener;
    private ISystemControl mSystemControl;
    /**
     * Bound to the main looper, so retry and reconnect tasks run on the main thread. destory
     * removes everything still queued on it.
     */
    Handler mHandler =new Handler(Looper.getMainLooper());
    /**
     * Counts how many times the retry task has rerun setUpClient. It is reset on connect, on
     * disconnect, and when the limit is hit.
     */
    private int reTryTime = 0;

    /**
     * Reruns setUpClient at most five times. For example, after the first failed setup, runs one
     * to five each raise the count and try again, posting the next run on failure. The sixth run
     * finds the count at 5, resets it to 0 and stops, so there are six attempts in all.
     */
    private Runnable mRetrySetUpClentTask = new Runnable() {
        @Override
        public void run() {
            if(reTryTime < 5){
                reTryTime ++;
                TLog.i(TAG, "尝试重连 reTryTime："+ reTryTime);
                setUpClient();
            }else{
                TLog.e(TAG, "超出重试次数不再重试。。。");
                reTryTime = 0;
                // Also removes any other queued copy of this task, for example one posted again by
                // retryInit.
                mHandler.removeCallbacks(mRetrySetUpClentTask);
            }
        }
    };
    
    /**
     * Runs in two phases: first it registers subscriptions and listeners on the feedback binder,
     * then it calls init on the called binder. Any lookup failure, dead binder, RemoteException or
     * false init posts the retry task and returns.
     */
    private void setUpClient() {
        Log.i(TAG, "setup client");
        // Null unless the state is 2 and the manager binder is alive. In that case nothing is
        // retried, so setup waits for the next connection or retryInit.
        IServerBinderManager proxy = readyProxy();
        if(proxy != null){
            Log.i(TAG, "setup client start");
            // 1. get the feedback binder from server and register the client callbacks
            try {
                // The server hands out binders by the canonical name of the interface being asked
                // for.
                IBinder serverFeedbackBinder = proxy.queryBinder(IServerFeedback.class.getCanonicalName());
                if(serverFeedbackBinder == null){
                    if (mResultListener != null) {
                        mResultListener.result("setUpClient mServerBinderManagerProxy", "02705",null);
                    }
                    // Retries after reinitDelayMilis, 500 ms by default, and leaves the rest of
                    // setup undone.
                    mHandler.postDelayed(mRetrySetUpClentTask,reinitDelayMilis);
                    return;
                }
                IServerFeedback serverFeedbackProxy = IServerFeedbackStub.asInterface(serverFeedbackBinder);
                // A binder that died between the lookup and this point is treated the same as a
                // missing one.
                if(serverFeedbackProxy == null || !serverFeedbackProxy.asBinder().isBinderAlive()){
                    if (mResultListener != null) {
                        mResultListener.result("setUpClient serverFeedbackProxy", "02702",null);
                    }
                    mHandler.postDelayed(mRetrySetUpClentTask,reinitDelayMilis);
                    return;
                }
                // The server is told only when both a non-empty array and an observer are stored.
                // The observer is given to ClientBinderManager before its stub goes to the server.
                if(mMessageArr!=null && mMessageArr.length>0 && mMessageObserver!=null){
                    TLog.i(TAG, "subscribeMessage");
                    ClientBinderManager.getInstance().setMessageObserver(mMessageObserver);
                    serverFeedbackProxy.subscribeMessage(mMessageArr,ClientBinderManager.getInstance().getMessageObserverStub());
                }else{//订阅空列表
                    TLog.w(TAG, "subscribeMessage");
                    // Clearing the array means later setups skip the server call too, until
                    // subscribeMessage stores a new list.
                    mMessageArr = null;
                    ClientBinderManager.getInstance().setMessageObserver(null);
                }

                // Same rule as for messages: a missing or empty command list, or a missing
                // observer, clears the local state without telling the server.
                if(mCommandArr!=null && mCommandArr.length>0 && mCommandObserver!=null){
                    TLog.i(TAG, "subscribeCommand");
                    ClientBinderManager.getInstance().setCommandObserver(mCommandObserver);
                    serverFeedbackProxy.subscribeCommand(mCommandArr,ClientBinderManager.getInstance().getCommandObserverStub());
                }else{//订阅空列表
                    TLog.w(TAG, "unsubscribeCommand");
                    mCommandArr = null;
                    ClientBinderManager.getInstance().setCommandObserver(null);
                }

                //NetativeApi暂时不开放
                if(mNativeAPIArr!=null && (mNativeAPIArr.length>0 & mNativeAPIObserver!=null)){
                    TLog.i(TAG, "subscribeNativeApi");
                    ClientBinderManager.getInstance().setNativeApiObserver(mNativeAPIObserver);
                    serverFeedbackProxy.subscribeNativeApi(mNativeAPIArr,ClientBinderManager.getInstance().getNativeApiObserverStub());
                }else{//订阅空列表
                    TLog.w(TAG, "unsubscribeNativeApi");
                    mNativeAPIArr = null;
                    ClientBinderManager.getInstance().setNativeApiObserver(null);
                }

                // Unlike the subscriptions, a null listener is sent to the server as null, so
                // clearing a listener and running setup again removes it on the server side.
                if(mInitListener!=null){
                    TLog.i(TAG, "setInitListener");

                    serverFeedbackProxy.setInitListener(ClientBinderManager.getInstance().getInitCallbackStub());
                    ClientBinderManager.getInstance().setInitListener(mInitListener);
                }else{
                    TLog.w(TAG, "unsetInitListener");
                    serverFeedbackProxy.setInitListener(null);
                    ClientBinderManager.getInstance().setInitListener(null);
                }

                // Same pattern as the init listener: the server stub is set first, then the local
                // listener in ClientBinderManager.
                if(mUpdateListener!=null){
                    TLog.i(TAG, "setUpdateListener");
                    serverFeedbackProxy.setUpdataListener(ClientBinderManager.getInstance().getUpdateCallbackStub());
                    ClientBinderManager.getInstance().setUpdateListener(mUpdateListener);
                }else{
                    TLog.w(TAG, "unsetUpdataListener");
                    serverFeedbackProxy.setUpdataListener(null);
                    ClientBinderManager.getInstance().setUpdateListener(null);
                }

                // Same pattern again, for the auth listener.
                if(mAuthListener!=null){
                    TLog.i(TAG, "setAuthListener");
                    serverFeedbackProxy.setAuthListener(ClientBinderManager.getInstance().getAuthCallbackStub());
                    ClientBinderManager.getInstance().setAuthListener(mAuthListener);
                }else{
                    TLog.w(TAG, "unsetAuthListener");
                    serverFeedbackProxy.setAuthListener(null);
                    ClientBinderManager.getInstance().setAuthListener(null);
                }

                // Same pattern again, for the system control callback.
                if(mSystemControl!=null){
                    TLog.i(TAG, "setSystemControler");
                    serverFeedbackProxy.setSystemControler(ClientBinderManager.getInstance().getSystemControlStub());
                    ClientBinderManager.getInstance().setSystemControler(mSystemControl);
                }else{
                    TLog.w(TAG, "unsetSystemControler");
                    serverFeedbackProxy.setSystemControler(null);
                    ClientBinderManager.getInstance().setSystemControler(null);
                }

            } catch (RemoteException e) {
                // Any RemoteException in this phase skips the rest of it and phase two. The retry
                // then runs the whole setup again, so earlier registrations are sent again.
                e.printStackTrace();
                if(mResultListener != null){
                    mResultListener.result("setUpClient serverFeedbackProxy", "02707",e);
                }
                mHandler.postDelayed(mRetrySetUpClentTask,reinitDelayMilis);
                return;
            }

            // 2. get the function interface binder of the server
            try {
                // Phase two runs only after every feedback registration above has succeeded
                // without an exception.
                IBinder serverCalledBinder = proxy.queryBinder(IServerCalled.class.getCanonicalName());
                if(serverCalledBinder == null){
                    if (mResultListener != null) {
                        mResultListener.result("setUpClient", "02701",null);
                    }
                    mHandler.postDelayed(mRetrySetUpClentTask,reinitDelayMilis);
                    return;
                }
                IServerCalled serverCalled = IServerCalledStub.asInterface(serverCalledBinder);
                if(serverCalled == null || !serverCalled.asBinder().isBinderAlive()){
                    if (mResultListener != null) {
                        mResultListener.result("setUpClient", "02702",null);
                    }
                    mHandler.postDelayed(mRetrySetUpClentTask,reinitDelayMilis);
                    return;
                }
                
                // The result is kept for isServerInitSuccess. A RemoteException here leaves the
                // previous value unchanged.
                serverInitResult = serverCalled.init();
                if(serverInitResult){
                    TLog.i(TAG, "client call server init " + serverInitResult);
                }else {
                    Log.e(TAG,"server init fail");
                    // A false init is retried like a missing binder and counts toward the same
                    // limit of five.
                    mHandler.postDelayed(mRetrySetUpClentTask,reinitDelayMilis);
                    if(mResultListener!=null){
                        mResultListener.result("setUpClient", "02702", null);
                    }
                    return;
                }


            } catch (RemoteException e) {
                e.printStackTrace();
                if(mResultListener != null){
                    mResultListener.result("setUpClient", "02707",e);
                }
                mHandler.postDelayed(mRetrySetUpClentTask,reinitDelayMilis);
                return;
            }
        }else{
            TLog.e(TAG, "call setUpClient no ready");
        }

    }

    /**
     * Read only by reconnect, which runs after the server binder dies. It has no effect on
     * disconnect or on setup retries.
     */
    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    /**
     * 服务端挂掉后用于重连的配置时长
     */
    private int reinitDelayMilis = 500;
    /**
     * Delay before connect() is called again after the server binder dies.
     */
    private int reconnectDelayMillis = 1500;
    /**
     * Holds the result of the latest init call that returned. It starts false and only setUpClient
     * writes it.
     */
    private boolean serverInitResult;

    /**
     * Posts connect() instead of calling it, so binding starts on the main thread after the delay.
     * connect binds only if the state is still idle by then.
     */
    private void reconnect(){
        Log.w(TAG, "reconnect isAutoReconnect = " + autoReconnect);
        if(autoReconnect){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TvuiClient.this.connect();
                }
            },reconnectDelayMillis);
        }

    }
    /**
     * Runs on a binder thread, not the main thread; the state and proxy resets below hold the
     * instance lock, so readers that take the same lock see them together.
     */
    private final IBinder.DeathRecipient mServerDeathRecipient = new IBinder.DeathRecipient() {

        // Resets the state and clears the proxy under the lock. reconnect is called after the lock
        // is released, because it only posts to the handler.
        @Override
        public void binderDied() {
            Log.e(TAG,"server died");
            synchronized (TvuiClient.this) {
                mConnectState = 0;
                if (null != mServerBinderManagerProxy) {
                    mServerBinderManagerProxy.asBinder().unlinkToDeath(mServerDeathRecipient, FLAG_SERVERBINDER_DEATHRECIPIENT);
                }
                // With the proxy null and the state 0, readyProxy returns null until a new
                // onServiceConnected assigns the proxy again.
                mServerBinderManagerProxy = null;
            }
            reconnect();
        }
    };

    /**
     * Replaces any queued retry with one that runs right away. reTryTime is not reset, so if it is
     * already 5 the task only resets the count and skips setup.
     */
    public void retryInit(){
        TLog.w(TAG, "retryInit");
        mHandler.removeCallbacks(mRetrySetUpClentTask);
        mHandler.post(mRetrySetUpClentTask);
    }
    /**
     * Reflects the last completed init call, not whether the client is still connected.
     */
    public boolean isServerInitSuccess(){
        return serverInitResult;
    }

    /**
     * Private: instances come only from init. It keeps the application context so the singleton
     * does not hold a shorter-lived context.
     */
    private TvuiClient(Context context, IConnectSateListener listener, IResultListener executeListener) {

        if (context == null) {
            throw new IllegalArgumentException("constructor param context can not be null !!!");
        }
        this.mContext = context.getApplicationContext();

        // The action plus the package pin the target to a service in the server package.
        mItConnectServer = new Intent(ACTION_CONNECT_SERVER).setPackage(NAME_PACAKGE_SERVER);

        // Default listeners only log, so the null checks before each callback pass until destory
        // sets these fields to null.
        if (listener == null) {
            mConnectStateListener = new IConnectSateListener() {
                @Override
                public void onConnected() {
                    TLog.w(TAG, "defaultConnectListener onConnected");
                }

                @Override
                public void onDisconnected() {
                    TLog.w(TAG, "defaultConnectListener onDisconnected");
                }

                @Override
                public void onError(String errCode) {
                    TLog.e(TAG, "defaultConnectListener onError errCode:" + errCode);
                }
            };
            TLog.i(TAG, "set default connectstatelistener");

        } else {
            mConnectStateListener = listener;
        }
        if (executeListener == null) {
            mResultListener = new IResultListener() {
                @Override
                public void result(String methoName, String errCode, Exception errReason) {

                    TLog.w(TAG, "defaultExecureListener  exec result methoName:" + methoName + " errCode:" + errCode + (errReason == null ? "null" : "  exection:" + errReason.getMessage()));
                    if(errReason != null){
                        errReason.printStackTrace();
                    }
                }

            };
        } else {
            mResultListener = executeListener;
        }
        // Prepares the ClientBinderManager singleton that supplies the observer and callback stubs
        // passed to the server in setUpClient.
        ClientBinderManager.getInstance().instanceClientBinder();
        Log.i(TAG,"tvui client instantiate");
    }

    /**
     * Throws before the first init and after destory, because both leave mSInstance null.
     */
    public static final synchronized TvuiClient getInstance() {
        if (null == mSInstance) {
            throw new RuntimeException("Please call TvuiClient.init(Context) first.", null);
        }
        return mSInstance;
    }

    /**
     * Both listeners fall back to the logging defaults set in the constructor.
     */
    public static synchronized void init(Context context) {
        init(context, null, null);
    }

    public static synchronized void init(Context context, IConnectSateListener listener) {
        init(context, listener, null);
    }

    public static synchronized void init(Context context, IResultListener executeListener) {
        init(context, null, executeListener);
    }

    /**
     * Only the first call builds the instance. Later calls log a warning, and any listeners passed
     * in are dropped.
     */
    public static synchronized void init(Context context, IConnectSateListener connectStateListener, IResultListener executeListener) {

        Log.d(TAG, "init(" + context + ")");
        if (null == mSInstance) {
            mSInstance = new TvuiClient(context, connectStateListener, executeListener);
        } else {
            Log.w(TAG, "Don't need to initlize it again.");
        }
    }

    /**
     * Clears queued retries and reconnects, drops the context and listeners, and releases
     * ClientBinderManager. It neither unbinds nor changes mConnectState, so disconnect should be
     * called first while connected.
     */
    public final synchronized void destory() {
        Log.e(TAG, "destory");

        mHandler.removeCallbacksAndMessages(null);
        this.mContext = null;
        this.mConnectStateListener = null;
        this.mResultListener = null;
        ClientBinderManager.getInstance().release();
        mSInstance = null;
    }

    /**
     * Binds only from the idle state. A call while connected re-delivers onConnected; a call while
     * connecting only logs.
     */
    public final synchronized void connect() {
        Log.i(TAG,"init begin");
        if (isIdle()) {
            TLog.i(TAG,"try init begin");
            // Checks that some service answers the intent, and reports 02706 to the connect
            // listener if none does.
            if (isIntentAvailable(mContext, mItConnectServer)) {

                // Set before bindService, so another connect call before onServiceConnected sees a
                // non-idle state and does not bind twice.
                mConnectState = 1;

                boolean bindResult = mContext.bindService(mItConnectServer, mServerServiceConnection, Context.BIND_AUTO_CREATE);

                // A false bindService returns the state to idle and reports 02703 through onError.
                if(!bindResult){
                    mConnectState = 0;
                    TLog.e(TAG,"bind faile ");
                    if (mConnectStateListener != null) {
                        mConnectStateListener.onError("02703");
                    }
                }
                TLog.i(TAG,"try init end bindResult:" + bindResult);
                dumpState();

            } else {
                TLog.e(TAG,"intent is invalid");
                if (mConnectStateListener != null) {
                    mConnectStateListener.onError("02706");
                }
            }
        } else {
            dumpState();
            TLog.e(TAG,"call init ,but state  is not idle");
            // Lets a caller that connects again while already connected still get onConnected.
            if (isConnected()) {
                if(mConnectStateListener != null){
                    mConnectStateListener.onConnected();
                }
            }
        }
        Log.v(TAG,"init end");
    }

    /**
     * Acts only in state 2. It asks the server to release, drops the death link, unbinds, sets the
     * state to idle and notifies the listener.
     */
    public final synchronized void disconnect() {
        Log.w(TAG,"disconnect begin");

        if (isConnected()) {
            // Must come before the unbind and the state change, because release needs readyProxy,
            // which needs state 2.
            release();
            if (mServerBinderManagerProxy != null) {
                boolean unlinkResult = mServerBinderManagerProxy.asBinder().unlinkToDeath(mServerDeathRecipient, FLAG_SERVERBINDER_DEATHRECIPIENT);
                TLog.d(TAG, "disconnect unlinkToDeath unlinkResult=" + unlinkResult);
            }
            mContext.unbindService(mServerServiceConnection);
            // Set here because Android does not call onServiceDisconnected after unbindService.
            mConnectState = 0;
            if (mConnectStateListener != null) {
                mConnectStateListener.onDisconnected();
            }
        } else {

            TLog.e(TAG, "disconnect connet state is not conneted ");
            dumpState();
        }
        Log.w(TAG,"disconnect end");
    }

    /**
     * Like the two checks below, it reads the state under the instance lock and logs the result on
     * every call.
     */
    private synchronized boolean isIdle(){
        boolean idle = 0 == mConnectState;
        if(idle){
            TLog.i(TAG,"idel");
        }else {
            TLog.w(TAG,"unIdel ");
        }
        return idle;
    }
    private synchronized boolean isConnecting(){
        boolean connecting = 1 == mConnectState;
        if(connecting){
            TLog.i(TAG,"connecting");
        }else {
            TLog.w(TAG,"unconnecting ");
        }
        return connecting;
    }
    /**
     * True only when onServiceConnected has run and no disconnect or death has followed.
     */
    public synchronized boolean isConnected() {
        boolean connected =  2 == mConnectState;
        if(connected){
            TLog.i(TAG,"connected");
        }else {
            TLog.w(TAG,"unconnected ");
        }
        return connected;
    }

    /**
     * True when at least one service matches the intent; false when there is no PackageManager or
     * no match.
     */
    private static boolean isIntentAvailable(Context context, Intent intent) {

        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            TLog.e(TAG, "can not get packageManager");
            return false;
        }

        List<ResolveInfo> resolveInfo = packageManager.queryIntentServices(intent,
                PackageManager.GET_SERVICES);
        if (resolveInfo == null || resolveInfo.size() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Logs the state and whether the manager binder is alive; the checks it calls add their own
     * log lines.
     */
    private final void dumpState(){
        Log.v(TAG,"dumpState" + " init state : " + (isConnected() ? "connected" : (isConnecting() ? "connecting" : "idle")));
        Log.v(TAG,"server alive" + " " + (null == mServerBinderManagerProxy ? "server is null" : mServerBinderManagerProxy.asBinder().isBinderAlive()));
    }

    /**
     * Reads the raw state without the lock: 0 idle, 1 connecting, 2 connected.
     */
    public int getConnectState(){
        return mConnectState;
    }

    /**
     * Needs both state 2 and a live manager binder. The state check comes first, so the proxy is
     * not read unless the state is 2.
     */
    private synchronized boolean isReady(){
        return 2 == getConnectState() && mServerBinderManagerProxy.asBinder().isBinderAlive();
    }

    /**
     * Gives callers a local copy of the proxy, so later field changes by binderDied do not affect
     * a call already in progress.
     */
    private synchronized IServerBinderManager readyProxy(){
        return isReady() ? mServerBinderManagerProxy : null;
    }

    // 供调用Server侧功能的接口
    public boolean sendText(String text) {
        // Like the other server calls, it looks up the called binder on every call. It reports
        // 02701 for no binder, 02702 for a dead binder or a false result, 0 for success, and 02707
        // with the exception, then returns false on every failure.
        Log.i(TAG,"call sendText");
        IServerBinderManager proxy = readyProxy();
        if(proxy != null){
            try {
                IBinder serverCalledBinder = proxy.queryBinder(IServerCalled.class.getCanonicalName());
                if(serverCalledBinder == null){
                    if(mResultListener != null){
                        mResultListener.result("sendText", "02701",null);
                    }
                    return false;
                }
                IServerCalled serverCalled = IServerCalledStub.asInterface(serverCalledBinder);
                if(serverCalled == null || !serverCalled.asBinder().isBinderAlive()){
                    if(mResultListener != null){
                        mResultListener.result("sendText", "02702",null);
                    }
                    return false;
                }

                // The server's boolean is both reported to the result listener and returned.
                boolean sendTextResult = serverCalled.sendText(text);
                TLog.i(TAG, "client call server sendText Result : " + sendTextResult);
                if(sendTextResult){
                    if(mResultListener != null){
                        mResultListener.result("sendText", "0",null);
                    }
                }else {
                    if(mResultListener != null){
                        mResultListener.result("sendText", "02702",null);
                    }
                }
                return sendTextResult;
            } catch (RemoteException e) {
                e.printStackTrace();
                if(mResultListener != null){
                    mResultListener.result("sentText", "02707",e);
                }
            }
        }else{
            TLog.e(TAG,"call sendText no ready");
        }

        return false;

    }

    /**
     * Uses the same lookup, checks and result codes as sendText, with playTTS as the server call.
     */
    public boolean playTTS(String text) {
        Log.i(TAG,"call playTTS");
        IServerBinderManager proxy = readyProxy();
        if(proxy != null){
            try {
                IBinder serverCalledBinder = proxy.queryBinder(IServerCalled.class.getCanonicalName());
                if(serverCalledBinder == null){
                    if(mResultListener != null){
                        mResultListener.result("playTTS", "02701",null);
                    }
                    return false;
                }
                IServerCalled serverCalled = IServerCalledStub.asInterface(serverCalledBinder);
                if(serverCalled == null || !serverCalled.asBinder().isBinderAlive()){
                    if(mResultListener != null){
                        mResultListener.result("playTTS", "02702",null);
                    }
                    return false;
                }
                boolean playTTSResult = serverCalled.playTTS(text);
                TLog.i(TAG, "client call server playTTS Result : " + playTTSResult);
                if(playTTSResult){
                    if(mResultListener != null){
                        mResultListener.result("playTTS", "0",null);
                    }
                }else {
                    if(mResultListener != null){
                        mResultListener.result("playTTS", "02702",null);
                    }
                }
                return playTTSResult;

            } catch (RemoteException e) {
                e.printStackTrace();
                if(mResultListener != null){
                    mResultListener.result("sentText", "02707",e);
                }
            }
        }else{
            TLog.e(TAG,"call playTTS no ready");
        }

        return false;
    }

    /**
     * 不开放，始终返回false
     */
    public boolean feedbackNativeApi(String apiName, String data) {
        Log.i(TAG,"call feedbackNativeApi");
        

        return false;
    }

    /**
     * Uses the same lookup and result codes as sendText. The server call takes no arguments.
     */
    public boolean stopDialog() {
        Log.i(TAG,"call stopDialog");
        IServerBinderManager proxy = readyProxy();
        if(proxy != null){
            try {
                IBinder serverCalledBinder = proxy.queryBinder(IServerCalled.class.getCanonicalName());
                if(serverCalledBinder == null){
                    if(mResultListener != null){
                        mResultListener.result("stopDialog", "02701",null);
                    }
                    return false;
                }
                IServerCalled serverCalled = IServerCalledStub.asInterface(serverCalledBinder);
                if(serverCalled == null || !serverCalled.asBinder().isBinderAlive()){
                    if(mResultListener != null){
                        mResultListener.result("stopDialog", "02702",null);
                    }
                    return false;
                }
                boolean stopDialogResult = serverCalled.stopDialog();
                TLog.i(TAG, "client call server stopDialog Result : " + stopDialogResult);
                if(stopDialogResult){
                    if(mResultListener != null){
                        mResultListener.result("stopDialog", "0",null);
                    }
                }else {
                    if(mResultListener != null){
                        mResultListener.result("stopDialog", "02702",null);
                    }
                }
                return stopDialogResult;
            } catch (RemoteException e) {
                e.printStackTrace();
                if(mResultListener != null){
                    mResultListener.result("stopDialog", "02707",e);
                }
            }
        }else{
            TLog.e(TAG,"call stopDialog no ready");
        }


        return false;

    }

    /**
     * Used only by disconnect. It reports failures to the result listener but not success, and
     * returns the server's answer.
     */
    private boolean release() {
        Log.i(TAG,"call release");
        IServerBinderManager proxy = readyProxy();
        if(proxy != null){
            try {
                IBinder serverCalledBinder = proxy.queryBinder(IServerCalled.class.getCanonicalName());
                if(serverCalledBinder == null){
                    if(mResultListener != null){
                        mResultListener.result("断开连接", "02701",null);
                    }
                    return false;
                }
                IServerCalled serverCalled = IServerCalledStub.asInterface(serverCalledBinder);
                if(serverCalled == null || !serverCalled.asBinder().isBinderAlive()){
                    if(mResultListener != null){
                        mResultListener.result("断开连接", "02702",null);
                    }
                    return false;
                }
                boolean releaseResult = serverCalled.release();
                TLog.i(TAG, "client call server 断开连接 Result : " + releaseResult);
                return releaseResult;
            } catch (RemoteException e) {
                e.printStackTrace();
                if(mResultListener != null){
                    mResultListener.result("断开连接", "02707",e);
                }
            }
        }else{
            TLog.e(TAG,"call release no ready");
        }

        return false;
    }


    /**
     * Only stores the array and observer; null or empty values are logged but still stored. They
     * take effect on the next setUpClient, so after connecting, retryInit is needed to send them.
     */
    public void subscribeMessage(String[] msgArr, IMessageObserver observer) {
        if(msgArr == null || msgArr.length < 1){
            TLog.e(TAG, "subscribeMessage msgArr is null");
        }
        if(observer == null){
            TLog.e(TAG, "observer is null");
        }
        mMessageArr = msgArr;
        mMessageObserver = observer;
    }
    /**
     * Stores the command list and observer like subscribeMessage. An empty list or null observer
     * makes the next setup clear the command subscription locally.
     */
    public void subscribeCommand(String[] commandArr, ICommandObserver observer) {
        if(commandArr == null || commandArr.length < 1){
            TLog.e(TAG, "subscribeCommand msgArr is null");
        }
        if(observer == null){
            TLog.e(TAG, "observer is null");
        }
        mCommandArr = commandArr;
        mCommandObserver = observer;
        TLog.d(TAG, "subscribeCommand");
    }

    public void subscribeNativeAPI(String[] strings, INativeApiObserver iNativeApiObserver) {
        TLog.d(TAG, "subscribeNativeAPI");
    }

    /**
     * Stored only; the next setUpClient sends it, or null when it was cleared.
     */
    public void setAuthListener(IAuthListener l) {
        this.mAuthListener = l;
        TLog.d(TAG, "setAuthListener "+mAuthListener);
    }

    /**
     * Stored only; setUpClient passes it to ClientBinderManager and registers the init callback
     * stub with the server.
     */
    public void setInitlistener(IInitListener l) {
        this.mInitListener = l;
        TLog.d(TAG, "setInitlistener mInitListener=" + mInitListener);
    }
    /**
     * Stored only; it reaches the server on the next setUpClient.
     */
    public void setUpdateListener(IUpdateListener l) {
        this.mUpdateListener = l;
        TLog.d(TAG, "setUpdateListener "+mUpdateListener);
    }

    /**
     * Null is accepted and makes the next setup clear the callback on the server.
     */
    public void setSystemControler(ISystemControl systemControler) {
        if(systemControler == null){
            TLog.w(TAG, "sys controler is null");
        }
        this.mSystemControl = systemControler;
        TLog.d(TAG, "setSystemControler");
    }

    /**
     * 更新词条
     * @param vocabName 词条名称
     * @param vocabItemArray  词条数据
     * @param isOverride   是否覆盖旧的
     */
    public boolean updateVocab(String vocabName, String[] vocabItemArray, boolean isOverride) {
        // Uses the same lookup and result codes as sendText.
        Log.i(TAG,"call updateVocab");
        IServerBinderManager proxy = readyProxy();
        if(proxy != null){
            try {
                IBinder serverCalledBinder = proxy.queryBinder(IServerCalled.class.getCanonicalName());
                if(serverCalledBinder == null){
                    if(mResultListener != null){
                        mResultListener.result("updateVocab", "02701",null);
                    }
                    return false;
                }
                IServerCalled serverCalled = IServerCalledStub.asInterface(serverCalledBinder);
                if(serverCalled == null || !serverCalled.asBinder().isBinderAlive()){
                    if(mResultListener != null){
                        mResultListener.result("updateVocab", "02702",null);
                    }
                    return false;
                }
                // The array is handed over as a fixed-size list view; null stays null instead of
                // becoming an empty list.
                boolean updateVocabResult = serverCalled.updateVocab(vocabName,vocabItemArray==null ? null : Arrays.asList(vocabItemArray), isOverride);
                TLog.i(TAG, "client call server updateVocab Result : " + updateVocabResult);
                if(updateVocabResult){
                    if(mResultListener != null){
                        mResultListener.result("updateVocab", "0",null);
                    }
                }else {
                    if(mResultListener != null){
                        mResultListener.result("updateVocab", "02702",null);
                    }
                }
                return updateVocabResult;

            } catch (RemoteException e) {
                e.printStackTrace();
                if(mResultListener != null){
                    mResultListener.result("updateVocab", "02707",e);
                }
            }
        }else{
            TLog.e(TAG,"call updateVocab no ready");
        }

        return false;
    }


}
