// Stand-in for the Galralor assistant app (com.galralor.lancy.assistant, another program): its
// LAIUI_CLIENT_BIND service, enough for LAiuiClient to bind, subscribe and exchange commands.
package com.galralor.lancy.assistant;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.galralor.lancy.ai.sdk.ClientBinderManager;
import com.galralor.lancy.ai.sdk.IAClientBinderManager;
import com.galralor.lancy.ai.sdk.IAClientCallback;
import com.galralor.lancy.ai.sdk.IAServerBinderManager;
import com.galralor.lancy.ai.sdk.IAServerCalled;
import com.galralor.lancy.ai.sdk.IAServerFeedback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the clients' callbacks by key; sendCommand and sendMPCommand (or a start intent with
 * extras "command"/"mpCommand" and "data") pass a recognised command to every client. MP commands
 * and TTS texts the clients send are kept in order.
 */
public class AssistantService extends Service {
    private static final String TAG = "AssistantStandIn";

    private final Map<String, IAClientCallback> mInitCallbacks = new ConcurrentHashMap<>();
    private final Map<String, IAClientCallback> mCommandObservers = new ConcurrentHashMap<>();
    private final Map<String, IAClientCallback> mMPCommandObservers = new ConcurrentHashMap<>();
    private final List<String> mReceivedMPCommands = new ArrayList<>();
    private final List<String> mPlayedTTS = new ArrayList<>();
    private IAClientBinderManager mClientBinderManager;

    private final IAServerFeedback.Stub mFeedback = new IAServerFeedback.Stub() {
        @Override
        public void setInitCallback(String key, IAClientCallback callback) {
            put(mInitCallbacks, key, callback);
        }

        @Override
        public void subscribeCommand(String key, IAClientCallback observer) {
            put(mCommandObservers, key, observer);
        }

        @Override
        public void subscribeMPCommand(String key, IAClientCallback observer) {
            put(mMPCommandObservers, key, observer);
        }
    };

    private final IAServerCalled.Stub mCalled = new IAServerCalled.Stub() {
        @Override
        public boolean init(String key) throws RemoteException {
            IAClientCallback callback = mInitCallbacks.get(key);
            if (callback != null) {
                callback.onCallback(ClientBinderManager.INIT_SUCCESS, null);
            }
            return true;
        }

        @Override
        public boolean release(String key) {
            mInitCallbacks.remove(key);
            mCommandObservers.remove(key);
            mMPCommandObservers.remove(key);
            return true;
        }

        @Override
        public boolean sendMPCommand(String command) {
            Log.d(TAG, "MP command from client: " + command);
            synchronized (mReceivedMPCommands) {
                mReceivedMPCommands.add(command);
            }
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
    };

    private final IAServerBinderManager.Stub mBinderManager = new IAServerBinderManager.Stub() {
        @Override
        public boolean setClientBinderManager(IAClientBinderManager clientBinderManager) {
            mClientBinderManager = clientBinderManager;
            return true;
        }

        @Override
        public IBinder queryBinder(String action) {
            if (IAServerFeedback.class.getName().equals(action)) {
                return mFeedback;
            } else if (IAServerCalled.class.getName().equals(action)) {
                return mCalled;
            }
            return null;
        }
    };

    private static void put(Map<String, IAClientCallback> map, String key, IAClientCallback callback) {
        if (callback == null) {
            map.remove(key);
        } else {
            map.put(key, callback);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinderManager;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.hasExtra("command")) {
                sendCommand(intent.getStringExtra("command"), intent.getStringExtra("data"));
            } else if (intent.hasExtra("mpCommand")) {
                sendMPCommand(intent.getStringExtra("mpCommand"));
            }
        }
        return START_NOT_STICKY;
    }

    /** A recognised voice command (CommandConstants name, JSON data) to every subscribed client. */
    public void sendCommand(String name, String data) {
        for (IAClientCallback observer : mCommandObservers.values()) {
            try {
                observer.onCallback(name, data);
            } catch (RemoteException e) {
                Log.e(TAG, "sendCommand failed", e);
            }
        }
    }

    /** An MP command (MPCommandDTO JSON) to every subscribed client. */
    public void sendMPCommand(String data) {
        for (IAClientCallback observer : mMPCommandObservers.values()) {
            try {
                observer.onCallback(null, data);
            } catch (RemoteException e) {
                Log.e(TAG, "sendMPCommand failed", e);
            }
        }
    }

    public List<String> getReceivedMPCommands() {
        synchronized (mReceivedMPCommands) {
            return new ArrayList<>(mReceivedMPCommands);
        }
    }

    public List<String> getPlayedTTS() {
        synchronized (mPlayedTTS) {
            return new ArrayList<>(mPlayedTTS);
        }
    }
}
