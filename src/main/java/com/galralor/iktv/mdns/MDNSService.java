/*
 * Advertises the service over DNS-SD through NsdManager and, once registration succeeds, listens
 * on a UDP port for JSON commands from remote clients, routing each command by its type. onCreate
 * reads configuration, starts a looper thread and blocks until that thread's handler exists,
 * subscribes to RxBus events, and then loads or clears the client map before registering with
 * NsdManager. A successful registration opens the UDP sockets and the listen thread. Clients live
 * in a map keyed by IP that the UDP thread, Rx io threads, the main thread and the handler thread
 * all touch. Unknown IPs can only send a "global" handShake, which matches a stored user or asks
 * for confirmation in a dialog. Replies go out on the handler thread to every cached client.
 */
package com.galralor.iktv.mdns;

import android.app.Dialog;
import android.app.GalralorManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.SystemPropertiesUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.dialog.AuthorizeDialog;
import com.galralor.iktv.entity.RemoteClient;
import com.galralor.iktv.entity.RemoteUser;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.helper.AppletManager;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.lancy.ai.dto.MPCommandDTO;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MDNSService extends Service {

    /**
     * Intents with this action carry a boolean "resume" extra in onStartCommand; that flag decides
     * whether media, function, ktv and voice commands are forwarded.
     */
    public final static String ACTION_SET_KTV_STATUS = "com.galralor.action.MDNS_SET_KTV_STATUS";

    private final static boolean DEBUG = false;
    /**
     * Each flag ORs in DEBUG, so setting DEBUG to true turns all of them on at once.
     */
    private final static boolean DEBUG_METHOD = DEBUG | false;
    private static final boolean DEBUG_SEND_DATA = DEBUG | false;
    private static final boolean DEBUG_RECEIVE_SOCKET = DEBUG | false;
    private static final boolean DEBUG_RECE_DATA = DEBUG | false;
    private static final String TAG = MDNSService.class.getSimpleName();

    /**
     * The property in PROP_MDNS_SERVICE_START holds one of these two values; reading NOT_STARTED
     * (also the default when it is unset) makes initClients wipe the stored clients instead of
     * loading them.
     */
    private static final int MDNS_SERVICE_NOT_STARTED = 0;
    private static final int MDNS_SERVICE_STARTED = 1;

    private static final String PROP_MDNS_SERVICE_START = "sys.galralor.mdns_service_start";
    /**
     * Message code handled by MDNSHandler; msg.obj is either an MPCommandDTO or a String, and
     * either way it is broadcast to all clients.
     */
    private static final int MSG_RESPOND_COMMAND = 100;

    /**
     * The handler is bound to MDNSThread's looper, so every outbound UDP send runs on that one
     * thread.
     */
    private MDNSThread mMDNSThread;
    private MDNSHandler mMDNSHandler;

    private NsdManager mNsdManager;
    private NsdManager.RegistrationListener mRegistrationListener;
    /**
     * Set and cleared only by the registration listener callbacks; registerDNS checks it to avoid
     * registering twice.
     */
    private boolean mDNSRegistered;

    private DatagramSocket mReceiveSocket;
    private DatagramSocket mSendSocket;
    private Thread mUdpListenThread;

    /**
     * Loop condition for the listen thread; it is set just before the thread starts and cleared by
     * stopUdpListen.
     */
    private boolean mUdpRunning;
    /**
     * One 10240-byte buffer is reused for every received datagram, and DatagramSocket.receive
     * truncates anything longer.
     */
    private static final int BUFFER_SIZE = 1024 * 10;
    private final byte[] mBuffer = new byte[BUFFER_SIZE];
    private DatagramPacket mReceivePacket;

    private GalralorManager mGalralorManager;
    private Context mContext;
    private CompositeDisposable mCompositeDisposable;

    /**
     * Keyed by client IP, so a second client from the same address replaces the first. Only IPs in
     * this map may send non-global commands and receive replies.
     */
    private Map<String, RemoteClient> mClients;

    /**
     * Defaults to false, so forwarded command types are dropped until an ACTION_SET_KTV_STATUS
     * intent sets it to true.
     */
    private boolean mKTVResume;
    private Dialog mAuthorizeDialog;
    /**
     * A handShake is refused once the map already holds this many clients.
     */
    private int mMaxRemoteClients;

    /**
     * Package, action and extra key used to build the intent in handleRemoterCommand.
     */
    private String mRemoterKeyManagerPackage, mRemoterKeyManagerAction, mRemoterKeyManagerKey;

    public MDNSService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.verbose(TAG, "MDNSService onCreate......");
        initData();
        createMDNSThread();
        subscribeEvents();
        initClients();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_SET_KTV_STATUS.equals(intent.getAction())) {
            // A missing extra counts as false, which stops command forwarding.
            boolean resume = intent.getBooleanExtra("resume", false);
            LogUtils.debug(TAG, "KTV resume: " + resume);
            this.mKTVResume = resume;
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    private void initData() {
        mContext = getApplicationContext();
        mCompositeDisposable = new CompositeDisposable();
        mMaxRemoteClients = mContext.getResources().getInteger(R.integer.config_mDNSMaxRemoteClients);
        mRemoterKeyManagerPackage = getResources().getString(R.string.config_remoterKeyManagerPackage);
        mRemoterKeyManagerAction = getResources().getString(R.string.config_remoterKeyManagerAction);
        mRemoterKeyManagerKey = getResources().getString(R.string.config_remoterKeyManagerKey);
        // MPVoiceManager is initialised here because handleVoiceCommand hands voice commands to
        // it.
        MPVoiceManager.getInstance(mContext).init();
    }

    private void initClients() {
        mClients = new HashMap<>();
        // on the first launch the stored clients are cleared, afterwards they are loaded from db
        int mdnsServiceStarted = SystemPropertiesUtils.getInt(PROP_MDNS_SERVICE_START, MDNS_SERVICE_NOT_STARTED);
        LogUtils.debug(TAG, "mdnsServiceStarted = " + mdnsServiceStarted);
        if (mdnsServiceStarted == MDNS_SERVICE_NOT_STARTED) {
            mCompositeDisposable.add(
                    Observable.create((ObservableEmitter<Boolean> emitter) -> {
                        int size = CommonManager.getInstance(mContext).clearRemoteClients();
                        LogUtils.debug(TAG, "delete RemoteClient's count = " + size);
                        emitter.onNext(size > 0);
                    }).subscribeOn(Schedulers.io())
                            .subscribe(
                                    (Boolean ok) -> {
                                        // The started marker is written through the galralor
                                        // system service when it exists, and also through
                                        // SystemPropertiesUtils, so the next start loads clients
                                        // instead of clearing them.
                                        if (getGalralorManager() != null) {
                                            getGalralorManager().setProperty(PROP_MDNS_SERVICE_START, String.valueOf(MDNS_SERVICE_STARTED));
                                        }
                                        SystemPropertiesUtils.set(mContext, PROP_MDNS_SERVICE_START, String.valueOf(MDNS_SERVICE_STARTED));
                                        // Without observeOn this callback and registerDNS run on
                                        // the io thread.
                                        registerDNS();
                                    }
                                    , (Throwable ex) -> LogUtils.error(TAG, "Failed to clearClients", ex))
            );
        } else {
            // Loads stored clients so previously approved IPs can send commands without another
            // handshake. If loading fails only the error is logged, and registration does not
            // happen.
            mCompositeDisposable.add(
                    CommonManager.getInstance(mContext).getRemoteClients()
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    (List<RemoteClient> remoteClients) -> {
                                        LogUtils.debug(TAG, "get remoteClients from DB: " + remoteClients);
                                        // sync with db
                                        if (!CollectionUtils.isEmpty(remoteClients)) {
                                            for (RemoteClient client : remoteClients) {
                                                mClients.put(client.getIp(), client);
                                            }
                                        }
                                        registerDNS();
                                    }
                                    , (Throwable ex) -> LogUtils.error(TAG, "Failed to getRemoteClients", ex)));
        }
    }

    /**
     * Blocks the caller (onCreate, on the main thread) until MDNSThread has published its handler.
     */
    private void createMDNSThread() {
        mMDNSThread = new MDNSThread();
        mMDNSThread.start();
        waitForMDNSHandlerCreation();
    }

    private void waitForMDNSHandlerCreation() {
        // Waits on the service instance, the same monitor MDNSThread notifies. The while loop
        // rechecks after spurious wakeups, and an interrupt is only logged before waiting again.
        synchronized (this) {
            while (mMDNSHandler == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Log.e(TAG, "Interrupted while waiting on MDNS handler.");
                }
            }
        }
    }

    private void subscribeEvents() {
        // Strings posted as RespondCommandEvent are handed to the handler thread, which broadcasts
        // them to every cached client. Empty strings are dropped here.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(MPCommandEvent.RespondCommandEvent.class,
                (MPCommandEvent.RespondCommandEvent event) -> {
                    String command = event.getCommand();
                    if (!TextUtils.isEmpty(command)) {
                        Message.obtain(mMDNSHandler, MSG_RESPOND_COMMAND, command).sendToTarget();
                    }
                },
                (Throwable ex) -> LogUtils.error(TAG, "Failed to handle MPCommandEvent.RespondCommandEvent", ex)));
        // 移除已删除的远程用户(RemoteUsersDialog)
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(MDNSEvent.removeRemoteUserEvent.class,
                (MDNSEvent.removeRemoteUserEvent event) -> {
                    // Removes every cached client with a matching nickname, which can be several
                    // IPs; this touches only the in-memory map.
                    LogUtils.debug(TAG, "Remove remote user: " + event.getNickName());
                    Iterator<RemoteClient> iterator = mClients.values().iterator();
                    while (iterator.hasNext()) {
                        if (TextUtils.equals(iterator.next().getNickName(), event.getNickName())) {
                            iterator.remove();
                        }
                    }
                },
                (Throwable ex) -> LogUtils.error(TAG, "Failed to handle MDNSEvent.removeRemoteUserEvent", ex)));
    }

    private void registerDNS() {
        if (mDNSRegistered) {
            LogUtils.warn(TAG, "DNS service has been Registered......");
            return;
        }
        // The callbacks tie the UDP listener's lifetime to registration: it starts on success and
        // stops on unregistration.
        mRegistrationListener = new NsdManager.RegistrationListener() {
            @Override
            public void onRegistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
                LogUtils.error(TAG, "onRegistrationFailed......, errorCode = " + i);
            }

            @Override
            public void onUnregistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
                LogUtils.error(TAG, "onUnregistrationFailed......, errorCode = " + i);
            }

            @Override
            public void onServiceRegistered(NsdServiceInfo nsdServiceInfo) {
                LogUtils.info(TAG, "onServiceRegistered......");
                mDNSRegistered = true;
                startUdpListen();
            }

            @Override
            public void onServiceUnregistered(NsdServiceInfo nsdServiceInfo) {
                LogUtils.info(TAG, "onServiceUnregistered......");
                mDNSRegistered = false;
                // Clearing the listener makes a later unregisterDNS call a no-op.
                mRegistrationListener = null;
                stopUdpListen();
            }
        };

        mNsdManager = (NsdManager) mContext.getSystemService(Context.NSD_SERVICE);
        NsdServiceInfo serviceInfo = new NsdServiceInfo();
        // The name, type and port come from resources; the same port number is bound by the UDP
        // receive socket in startUdpListen.
        serviceInfo.setServiceName(mContext.getString(R.string.config_mDNSServiceName));
        serviceInfo.setServiceType(mContext.getString(R.string.config_mDNSServiceType));
        serviceInfo.setPort(mContext.getResources().getInteger(R.integer.config_mDNSServicePort));
        mNsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, mRegistrationListener);
    }

    private void unregisterDNS() {
        // Only unregisters while a listener from registerDNS is still held, that is, before
        // onServiceUnregistered has run.
        if (mRegistrationListener != null) {
            mNsdManager.unregisterService(mRegistrationListener);
        }
    }

    private void startUdpListen() {
        if (mUdpRunning) {
            LogUtils.warn(TAG, "socket has been running......");
            return;
        }

        try {
            // The receive socket binds the advertised port. If binding fails the field stays null
            // and the method returns below without starting the thread.
            mReceiveSocket = new DatagramSocket(mContext.getResources().getInteger(R.integer.config_mDNSServicePort));
            mReceivePacket = new DatagramPacket(mBuffer, BUFFER_SIZE);
        } catch (SocketException e) {
            LogUtils.error(TAG, "Create receive data socket fail", e);
        }

        if (mReceiveSocket == null) {
            return;
        }

        try {
            // The send socket uses any free local port. A failure here is only logged: listening
            // still starts, and MDNSHandler.sendData refuses to send while the socket is null.
            mSendSocket = new DatagramSocket();
        } catch (SocketException e) {
            LogUtils.error(TAG, "Create send data socket fail", e);
        }

        mUdpListenThread = new Thread(() -> {
            LogUtils.info(TAG,"UdpListenThread start running......");
            // while
            while (mUdpRunning) {

                try {
                    mReceiveSocket.receive(mReceivePacket);
                } catch (IOException e) {
                    LogUtils.error(TAG, "UDP receive data fail.", e);
                    continue;
                }
                // invalid msg
                if (mReceivePacket == null || mReceivePacket.getLength() == 0) {
                    LogUtils.error(TAG, "Can't receive UDP message or empty UDP message");
                    continue;
                }
                String ip = mReceivePacket.getAddress().getHostAddress();
                int port = mReceivePacket.getPort();
                // Only the received length is decoded, so leftover bytes from an earlier, longer
                // packet in the shared buffer are not included. The platform default charset is
                // used.
                String packetData = new String(mReceivePacket.getData(), 0, mReceivePacket.getLength());
                try {
                    handleCommand(packetData, ip, port);
                } catch (RuntimeException e) {
                    LogUtils.error(TAG, "Failed to handle UDP message.", e);
                }
            }
            LogUtils.warn(TAG,"UdpListenThread stop running......");
        });
        // Set before start so the thread's first loop check already sees true.
        mUdpRunning = true;
        mUdpListenThread.start();
    }

    private void stopUdpListen() {
        if (!mUdpRunning) {
            LogUtils.warn(TAG, "Socket has been stoped......");
            return;
        }
        // Cleared before the socket is closed, so the receive failure that the close triggers ends
        // the loop rather than spinning.
        mUdpRunning = false;
        if (mUdpListenThread != null) {
            mUdpListenThread.interrupt();
            mUdpListenThread = null;
        }
        if (mReceiveSocket != null) {
            LogUtils.debug(TAG, "before: socket isBound: " + mReceiveSocket.isBound() + ", isClosed: " + mReceiveSocket.isClosed() + ", isConnected: " + mReceiveSocket.isConnected());
            if (mReceiveSocket.isConnected()) {
                mReceiveSocket.disconnect();
            }
            if (!mReceiveSocket.isClosed()) {
                mReceiveSocket.close();
            }
            LogUtils.debug(TAG, "after: socket isBound: " + mReceiveSocket.isBound() + ", isClosed: " + mReceiveSocket.isClosed() + ", isConnected: " + mReceiveSocket.isConnected());
            mReceiveSocket = null;
            mReceivePacket = null;
        }
        if (mSendSocket != null) {
            if (!mSendSocket.isClosed()) {
                mSendSocket.close();
            }
            mSendSocket = null;
        }

    }


    /**
     * command handles
     */

    private void handleCommand(String command, String ip, int port) {
        // The packet text is parsed into MPCommandDTO; type and func are both required. For
        // example, a "volume" command from an IP in mClients reaches handleVolumeCommand, while
        // the same command from an unknown IP is dropped. Only "global" passes without a cached
        // client.
        MPCommandDTO mpCommand = JSON.parseObject(command, MPCommandDTO.class);
        LogUtils.debug(TAG, "Handle command: " + mpCommand);
        if (mpCommand == null || TextUtils.isEmpty(mpCommand.getType()) || TextUtils.isEmpty(mpCommand.getFunc())) {
            LogUtils.error(TAG, "Invalid command arguments.....");
            return;
        }
        if (!"global".equals(mpCommand.getType()) && (mClients == null || !mClients.containsKey(ip))) {
            LogUtils.warn(TAG, "Ignore command from unregistered client: " + ip);
            return;
        }
        switch (mpCommand.getType()) {
            case "global":
                handleGlobalCommand(mpCommand, ip, port);
                break;
            case "media":
                handleMediaCommand(mpCommand);
                break;
            case "function":
                handleFunctionCommand(mpCommand);
                break;
            case "ktv":
                handleKTVCommand(mpCommand);
                break;
            case "volume":
                handleVolumeCommand(mpCommand);
                break;
            case "voice":
                handleVoiceCommand(mpCommand);
                break;
            case "dsp":
                handleDSPCommand(mpCommand);
                break;
            case "remoter":
                handleRemoterCommand(mpCommand);
                break;
            // Unknown types are ignored without logging.
            default:
                break;
        }

    }

    /**
     * 处理来自客户端的Global指令
     */
    private void handleGlobalCommand(MPCommandDTO command, String ip, int port) {
        // Only func "handShake" is handled. The value must parse as a JSON object; any other value
        // throws ClassCastException, which the listen loop logs.
        if (command.getFunc().equals("handShake")) {
            JSONObject jsonObject = (JSONObject) command.getValue();
            if (jsonObject == null) {
                LogUtils.error(TAG, "Failed to handShake, value is null......");
                return;
            }
            RemoteUser remoteUser = jsonObject.toJavaObject(RemoteUser.class);
            LogUtils.debug(TAG, ">>> RemoteUser: " + remoteUser);

            if (TextUtils.isEmpty(remoteUser.getNickName())) {
                LogUtils.error(TAG, "Invalid RemoteUser, nickName is null......");
                return;
            }
            // The IP and port come from the UDP packet itself, overriding any sent by the client,
            // so replies go to the packet's source address.
            remoteUser.setIp(ip);
            remoteUser.setPort(port);
            checkRemoteUser(remoteUser);
        }
    }

    /**
     * The size check runs on the main thread because it may show a Toast. The DB lookup by
     * nickname runs on io: a known user is cached and answered right there, while an unknown user
     * is sent back to the main thread for the dialog. For example, with a limit of 3 and 3 cached
     * clients, the handshake only shows the Toast and goes no further.
     */
    private void checkRemoteUser(RemoteUser remoteUser) {

        mCompositeDisposable.add(
                Observable.just(mClients.size())
                        .filter(clientSize -> {
                            if (clientSize >= mMaxRemoteClients) {
                                LogUtils.debug(TAG, "RemoteClients has been maxClient limit......");
                                Toast.makeText(mContext, R.string.msg_max_remote_clients, Toast.LENGTH_SHORT).show();
                                return false;
                            }
                            return true;
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.io())
                        .flatMap(o -> {
                            return CommonManager.getInstance(mContext).getRemoteUserByName(remoteUser.getNickName());
                        })
                        .doOnNext(dbRemoteUser -> {
                            LogUtils .debug(TAG, "checkRemoteUser-> db RemoteUser:[ " + dbRemoteUser + " ]");
                            // 已注册，缓存clients，返回握手成功
                            if (dbRemoteUser != null && dbRemoteUser.getId() != null) {
                                addClient(remoteUser);
                                respondHandShakeCommand();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(dbRemoteUser -> {
                            // Known users were already handled in doOnNext, so only unknown users
                            // reach the dialog.
                            if (dbRemoteUser == null || dbRemoteUser.getId() == null) {
                                showAuthorizeDialog(remoteUser);
                            }
                        }
                                , (Throwable ex) -> LogUtils.error(TAG, "Failed to getRemoteUserByName", ex)));

    }

    /**
     * 添加RemoteClient对象至缓存
     */
    private void addClient(RemoteUser remoteUser) {
        // Persists the client and then caches it under its IP, replacing any earlier entry for
        // that address.
        RemoteClient remoteClient = new RemoteClient(remoteUser.getIp(), remoteUser.getPort(), remoteUser.getNickName());
        CommonManager.getInstance(mContext).saveOrUpdateRemoteClient(remoteClient);
        mClients.put(remoteUser.getIp(), remoteClient);
    }

    private void showAuthorizeDialog(RemoteUser remoteUser) {
        // Only one dialog is shown at a time; a handshake from another unknown user while it is
        // open is dropped, and that client has to retry.
        if (mAuthorizeDialog != null && mAuthorizeDialog.isShowing()) {
            return;
        }
        // The confirm click stores the user and closes the dialog.
        mAuthorizeDialog = new AuthorizeDialog(mContext, R.style.AuthorizeDialogStyle, remoteUser, (View v) -> {
            saveRemoteUser(remoteUser);
            dismissHandShakeDialog();
        }, null);
        mAuthorizeDialog.show();
    }

    private void dismissHandShakeDialog() {
        if (mAuthorizeDialog != null && mAuthorizeDialog.isShowing()) {
            mAuthorizeDialog.dismiss();
        }
    }

    private void saveRemoteUser(RemoteUser remoteUser) {
        LogUtils.debug(TAG, "saveRemoteUser, remoteUser: " + remoteUser);
        mCompositeDisposable.add(
                Observable.create((ObservableEmitter<Boolean> emitter) -> {
                    CommonManager.getInstance(mContext).saveRemoteUser(remoteUser);
                    addClient(remoteUser);
                    respondHandShakeCommand();
                    emitter.onNext(true);
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                isOk -> {
                                    if (isOk) {
                                        LogUtils.info(TAG, "@@@@@@@@ HandShake success, RemoteUser: " + remoteUser);
                                        Toast.makeText(mContext, R.string.msg_save_remote_user_success, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, R.string.msg_save_remote_user_error, Toast.LENGTH_SHORT).show();
                                    }
                                }
                                , (Throwable ex) -> LogUtils.error(TAG, "Failed to saveRemoteUser", ex)
                        )
        );
    }

    /**
     * 响应握手指令消息
     */
    private void respondHandShakeCommand() {
        // The reply is posted to the handler thread and broadcast to every cached client, not only
        // the one that just shook hands.
        Message.obtain(mMDNSHandler, MSG_RESPOND_COMMAND, new MPCommandDTO("global", "handShake", null, null)).sendToTarget();
    }

    private void handleVolumeCommand(MPCommandDTO command) {
        if (TextUtils.isEmpty(command.getKey())) {
            LogUtils.error(TAG, "Invalid command, key is empty.");
            return;
        }
        // The key is mapped to an AdjustVolumeEvent on RxBus; keys other than up, down and
        // toggleMute are ignored.
        switch (command.getKey()) {
            case "up":
                RxBus.getInstance().post(new CommonEvent.AdjustVolumeEvent(CommonEvent.AdjustVolumeEvent.AdjustType.ADJUST_RAISE));
                break;
            case "down":
                RxBus.getInstance().post(new CommonEvent.AdjustVolumeEvent(CommonEvent.AdjustVolumeEvent.AdjustType.ADJUST_LOWER));
                break;
            case "toggleMute":
                RxBus.getInstance().post(new CommonEvent.AdjustVolumeEvent(CommonEvent.AdjustVolumeEvent.AdjustType.ADJUST_TOGGLE_MUTE));
                break;
        }
    }

    /**
     * 处理Media指令
     */
    private void handleMediaCommand(MPCommandDTO command) {
        // Media, function, KTV and voice commands are forwarded only while mKTVResume is true and
        // are silently dropped otherwise.
        if(isKTVResume()){
            AppletManager.getInstance(mContext).handleMediaCommand(command);
        }
    }

    /**
     * 处理Functiojn指令
     */
    private void handleFunctionCommand(MPCommandDTO command) {
        if (isKTVResume()) {
            AppletManager.getInstance(mContext).handleFunctionCommand(command);
        }
    }

    /**
     * 处理KTV指令
     */
    private void handleKTVCommand(MPCommandDTO command) {
        if (isKTVResume()) {
            AppletManager.getInstance(mContext).handleKTVCommand(command);
        }
    }

    /**
     * 处理DSP指令
     */
    private void handleDSPCommand(MPCommandDTO command) {
        // DSP commands are only logged.
        LogUtils.warn(TAG, "UnImplementate handleDSPCommand......");
    }

    /**
     * 处理语音指令
     */
    private void handleVoiceCommand(MPCommandDTO command) {

        if (isKTVResume()) {
            MPVoiceManager.getInstance(mContext).handleCommand(command);
        }
    }

    /**
     * 处理接收到的remoter指令
     */
    private void handleRemoterCommand(MPCommandDTO command) {
        Object objValue = command.getValue();
        LogUtils.debug(TAG, "handleRemoterCommand, value: " + objValue);
        // Only Integer values start the service; any other value type is ignored.
        if (objValue instanceof Integer) {
            Integer value = (Integer) objValue;
            Intent intent = new Intent();
            intent.setPackage(mRemoterKeyManagerPackage);
            intent.setAction(mRemoterKeyManagerAction);
            intent.putExtra(mRemoterKeyManagerKey, value);
            mContext.startService(intent);
        }
    }

    /**
     * Created inside MDNSThread.run after Looper.prepare, so the no-argument Handler constructor
     * binds it to that thread's looper.
     */
    private class MDNSHandler extends Handler {

        public MDNSHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RESPOND_COMMAND:
                    // A DTO comes from respondHandShakeCommand and a String from
                    // RespondCommandEvent.
                    if (msg.obj instanceof MPCommandDTO) {
                        sendData((MPCommandDTO) msg.obj);
                    } else {
                        sendData((String) msg.obj);
                    }
                    break;

            }
        }

        /**
         * Serialises the DTO with fastjson and passes the JSON text to the String overload; a null
         * DTO is only logged.
         */
        private void sendData(MPCommandDTO command) {
            String cmdstr;
            if (command == null) {
                LogUtils.warn(TAG, "*** Invalid command.........");
            } else {
                cmdstr = JSON.toJSONString(command);
                sendData(cmdstr);
            }

        }

        /**
         * Checks run in order (non-empty data, open send socket, at least one client). The same
         * bytes then go to each cached IP at its stored port. An IOException for one client is
         * printed and the loop moves on to the rest.
         */
        private void sendData(String sendData) {
            if (TextUtils.isEmpty(sendData)) {
                LogUtils.error(TAG, "Falied to sendData, Empty data.........");
                return;
            }
            if (mSendSocket == null || mSendSocket.isClosed()) {
                LogUtils.error(TAG, "Falied to sendData, invalid send socket.........");
                return;
            }

            if (!connected()) {
                LogUtils.error(TAG, "Falied to sendData, Empty clients.........");
                return;
            }

            for (String ip : mClients.keySet()) {
                try {
                    InetAddress address = InetAddress.getByName(ip);
                    byte[] data = sendData.getBytes();
                    int length = sendData.getBytes().length;
                    int port = mClients.get(ip).getPort();
                    final DatagramPacket packet = new DatagramPacket(data, length, address, port);
                    mSendSocket.send(packet);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Prepares a looper, publishes the handler under the service monitor, wakes
     * waitForMDNSHandlerCreation, and then loops to process messages.
     */
    private class MDNSThread extends Thread{

        public MDNSThread() {
            super("MDNSThread");
        }

        public void run() {
            Looper.prepare();
            synchronized (MDNSService.this) {
                mMDNSHandler = new MDNSHandler();
                MDNSService.this.notify();
            }
            Looper.loop();
        }
    }

    /**
     * Bound components get the service instance directly; a new binder is returned for each bind.
     */
    public class LocalBinder extends Binder {
        public MDNSService getService() {
            return MDNSService.this;
        }
    }

    public boolean connected() {
        // True when at least one client is cached; sendData uses it to skip broadcasting to
        // nobody.
        return !CollectionUtils.isEmpty(mClients);
    }

    public boolean isKTVResume() {
        return mKTVResume;
    }

    protected GalralorManager getGalralorManager() {
        // Looks up the "galralor" system service once; the result may be null, which initClients
        // checks before using it.
        if (mGalralorManager == null) {
            this.mGalralorManager = (GalralorManager) getSystemService("galralor");
        }
        return this.mGalralorManager;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.warn(TAG, "onLowMemory ***************************************************");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.error(TAG, "MDNSService onDestroy......");
        RxBus.getInstance().unRegisterSubscribe(this);
        // Only requests unregistration; the UDP sockets and listen thread are stopped later, in
        // the onServiceUnregistered callback.
        unregisterDNS();
    }
}
