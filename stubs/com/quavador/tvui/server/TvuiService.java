// Stand-in for the TVUI app (com.quavador.tvui, another program): its TVUICLIENT_CONNECT service,
// enough for TvuiClient to bind, subscribe and exchange messages and commands.
package com.quavador.tvui.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.quavador.tvui.sdk.ClientBinderManager;
import com.quavador.tvui.sdk.IClientBinderManager;
import com.quavador.tvui.sdk.IClientCallback;
import com.quavador.tvui.sdk.IServerBidnerManagerStub;
import com.quavador.tvui.sdk.IServerCalled;
import com.quavador.tvui.sdk.IServerCalledStub;
import com.quavador.tvui.sdk.IServerFeedback;
import com.quavador.tvui.sdk.IServerFeedbackStub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds one client's subscriptions; sendMessage and sendCommand (or a start intent with extras
 * "message"/"command" and "data") pass a recognised message or command to it when subscribed.
 * Texts the client asks to speak are kept in order.
 */
public class TvuiService extends Service {
    private static final String TAG = "TvuiStandIn";

    private List<String> mMessages = new ArrayList<>();
    private List<String> mCommands = new ArrayList<>();
    private IClientCallback mMessageObserver;
    private IClientCallback mCommandObserver;
    private IClientCallback mInitListener;
    private IClientBinderManager mClientBinderManager;
    private final List<String> mPlayedTTS = new ArrayList<>();

    private final IServerFeedbackStub mFeedback = new IServerFeedbackStub() {
        @Override
        public void subscribeMessage(String[] messages, IClientCallback observer) {
            mMessages = messages == null ? new ArrayList<>() : Arrays.asList(messages);
            mMessageObserver = observer;
        }

        @Override
        public void subscribeCommand(String[] commands, IClientCallback observer) {
            mCommands = commands == null ? new ArrayList<>() : Arrays.asList(commands);
            mCommandObserver = observer;
        }

        @Override
        public void subscribeNativeApi(String[] apis, IClientCallback observer) {
        }

        @Override
        public void setInitListener(IClientCallback listener) {
            mInitListener = listener;
        }

        @Override
        public void setUpdataListener(IClientCallback listener) {
        }

        @Override
        public void setAuthListener(IClientCallback listener) {
        }

        @Override
        public void setSystemControler(IClientCallback controler) {
        }
    };

    private final IServerCalledStub mCalled = new IServerCalledStub() {
        @Override
        public boolean init() throws RemoteException {
            if (mInitListener != null) {
                mInitListener.onCallback(ClientBinderManager.INIT_SUCCESS, null);
            }
            return true;
        }

        @Override
        public boolean release() {
            mMessageObserver = null;
            mCommandObserver = null;
            mInitListener = null;
            return true;
        }

        @Override
        public boolean sendText(String text) {
            Log.d(TAG, "text from client: " + text);
            return true;
        }

        @Override
        public boolean playTTS(String text) {
            Log.d(TAG, "TTS: " + text);
            synchronized (mPlayedTTS) {
                mPlayedTTS.add(text);
            }
            return true;
        }

        @Override
        public boolean stopDialog() {
            return true;
        }

        @Override
        public boolean updateVocab(String vocabName, List<String> vocabItems, boolean isOverride) {
            return true;
        }
    };

    private final IServerBidnerManagerStub mBinderManager = new IServerBidnerManagerStub() {
        @Override
        public boolean setClientBinderManager(IClientBinderManager clientBinderManager) {
            mClientBinderManager = clientBinderManager;
            return true;
        }

        @Override
        public IBinder queryBinder(String binderId) {
            if (IServerFeedback.class.getCanonicalName().equals(binderId)) {
                return mFeedback;
            } else if (IServerCalled.class.getCanonicalName().equals(binderId)) {
                return mCalled;
            }
            return null;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinderManager;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.hasExtra("message")) {
                sendMessage(intent.getStringExtra("message"), intent.getStringExtra("data"));
            } else if (intent.hasExtra("command")) {
                sendCommand(intent.getStringExtra("command"), intent.getStringExtra("data"));
            }
        }
        return START_NOT_STICKY;
    }

    /** A recognised message (for example "music.x.positionone", data {"action": …}); false if not subscribed. */
    public boolean sendMessage(String message, String data) {
        return send(mMessageObserver, mMessages, message, data);
    }

    /** A recognised command (for example "kmusic.x.search", data {"singerName": …}); false if not subscribed. */
    public boolean sendCommand(String command, String data) {
        return send(mCommandObserver, mCommands, command, data);
    }

    private boolean send(IClientCallback observer, List<String> subscribed, String name, String data) {
        if (observer == null || !subscribed.contains(name)) {
            Log.w(TAG, "not subscribed: " + name);
            return false;
        }
        try {
            observer.onCallback(name, data);
            return true;
        } catch (RemoteException e) {
            Log.e(TAG, "send failed", e);
            return false;
        }
    }

    public List<String> getPlayedTTS() {
        synchronized (mPlayedTTS) {
            return new ArrayList<>(mPlayedTTS);
        }
    }
}
