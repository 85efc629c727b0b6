/*
 * Declares the calls made to the device's galralor service, and a Stub that a service
 * implementation extends. Constructing a Stub attaches it under DESCRIPTOR. asInterface later
 * finds that same object through the binder's local-interface lookup, so callers get the
 * implementation itself rather than a proxy.
 */
package android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the device's "galralor" system service, as GalralorManager calls it. On the
 * device the framework's own generated interface is used; here a service is reached in-process,
 * through the Stub it registered.
 */
public interface IGalralorManager extends IInterface {

    String getProperty(String key, String defaultValue) throws RemoteException;

    void setProperty(String key, String value) throws RemoteException;

    boolean checkDevice() throws RemoteException;

    void disableHWC(boolean disable) throws RemoteException;

    void setStreamMute(int stream, boolean mute) throws RemoteException;

    boolean isStreamMute(int stream) throws RemoteException;

    void setHDMIAllwaysOn(boolean on) throws RemoteException;

    boolean isHDMIAllwaysOn() throws RemoteException;

    void setAudioInputChannal(int channal) throws RemoteException;

    int getAudioInputChannal() throws RemoteException;

    abstract class Stub extends Binder implements IGalralorManager {

        public static final String DESCRIPTOR = "android.app.IGalralorManager";

        public Stub() {
            // Registers this object under DESCRIPTOR; without it queryLocalInterface in
            // asInterface would return null and the service could not be reached.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service behind the binder, or null when there is none (no binder, or one without
         * this interface).
         */
        public static IGalralorManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A binder living in another process has no local interface, so it also yields null
            // here.
            return iin instanceof IGalralorManager ? (IGalralorManager) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
