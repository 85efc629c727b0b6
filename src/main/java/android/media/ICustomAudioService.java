/*
 * Declares the calls made to the device's custom_audio service: getters for volume, surround,
 * input selector, gain and the Bcb, Bas, Bct and Tre values, setters or adjusters for them, and
 * mute, reset, reverberation, mic priority and channel calls. A service implementation extends
 * Stub, which attaches itself under DESCRIPTOR when constructed. asInterface then returns that
 * same object from its binder. Every call is declared to throw RemoteException, so callers must
 * handle it even though the call stays in-process.
 */
package android.media;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the device's "custom_audio" system service, as CustomAudioManager calls it.
 * On the device the framework's own generated interface is used; here a service is reached
 * in-process, through the Stub it registered.
 */
public interface ICustomAudioService extends IInterface {

    int getVolume() throws RemoteException;

    int getSurround() throws RemoteException;

    int getInputSelector() throws RemoteException;

    int getInputGain() throws RemoteException;

    int getBcb() throws RemoteException;

    int getBas() throws RemoteException;

    int getBct() throws RemoteException;

    int getTre() throws RemoteException;

    boolean isVolumeMute() throws RemoteException;

    void adjustVolume(int direction) throws RemoteException;

    void setVolume(int value) throws RemoteException;

    void handleMute() throws RemoteException;

    void adjustSurround() throws RemoteException;

    void setSurround(int mode) throws RemoteException;

    void changeInputSelector() throws RemoteException;

    void setInputSelector(int value) throws RemoteException;

    void setInputGain(int value) throws RemoteException;

    void adjustBass(int direction) throws RemoteException;

    void setBass(int value, int bcb) throws RemoteException;

    void adjustTreble(int direction) throws RemoteException;

    void setTreble(int value, int bct) throws RemoteException;

    void reset() throws RemoteException;

    void setReverberation(int value) throws RemoteException;

    void reportInputKey() throws RemoteException;

    void toggleMicPriority(boolean enabled) throws RemoteException;

    void changeChannel() throws RemoteException;

    void setChannel(int channel) throws RemoteException;

    abstract class Stub extends Binder implements ICustomAudioService {

        public static final String DESCRIPTOR = "android.media.ICustomAudioService";

        public Stub() {
            // Without this, queryLocalInterface would not find the object and asInterface would
            // return null.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service behind the binder, or null when there is none (no binder, or one without
         * this interface).
         */
        public static ICustomAudioService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Only an object attached under this exact DESCRIPTOR and implementing the interface
            // is returned; anything else gives null, not a proxy.
            return iin instanceof ICustomAudioService ? (ICustomAudioService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
