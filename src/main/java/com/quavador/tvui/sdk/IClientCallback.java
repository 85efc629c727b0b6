/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.quavador.tvui.sdk;
/**
 * Callback carrying a name and a data string. ClientBinderManager builds one Stub per channel, and
 * holders of its binder call onCallback through a Proxy.
 */
public interface IClientCallback extends android.os.IInterface
{
  /** Default implementation for IClientCallback. */
  public static class Default implements com.quavador.tvui.sdk.IClientCallback
  {
    /**
     * Ignores the call; it is reached only through getDefaultImpl when a transaction goes
     * unhandled.
     */
    @Override public void onCallback(java.lang.String name, java.lang.String data) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.quavador.tvui.sdk.IClientCallback
  {
    private static final java.lang.String DESCRIPTOR = "com.quavador.tvui.sdk.IClientCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching under the descriptor lets asInterface in this process hand back the stub itself
      // rather than a proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.quavador.tvui.sdk.IClientCallback interface,
     * generating a proxy if needed.
     */
    public static com.quavador.tvui.sdk.IClientCallback asInterface(android.os.IBinder obj)
    {
      // Example: a stub from ClientBinderManager's getter, used in the same process, comes back as
      // itself; a binder received from another process becomes a Proxy.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.quavador.tvui.sdk.IClientCallback))) {
        return ((com.quavador.tvui.sdk.IClientCallback)iin);
      }
      return new com.quavador.tvui.sdk.IClientCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onCallback:
        {
          // Checks the interface token before reading; a caller with a mismatched token gets an
          // exception instead of misread arguments.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // Name is read first, then data, in the order the proxy writes them; either may be null.
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          // For a remote caller this runs on a binder thread, so the listener the stub forwards to
          // is called off the main thread.
          this.onCallback(_arg0, _arg1);
          // Writes the no-exception marker that the proxy's readException expects.
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.quavador.tvui.sdk.IClientCallback
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void onCallback(java.lang.String name, java.lang.String data) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(name);
          _data.writeString(data);
          // Flags of 0 make the caller wait until the other side has finished onCallback.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onCallback, _data, _reply, 0);
          // Falls back to the default implementation only when transact reports the code as
          // unhandled.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onCallback(name, data);
            return;
          }
          _reply.readException();
        }
        finally {
          // Recycled in finally, so pooled parcels are returned even on RemoteException.
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.quavador.tvui.sdk.IClientCallback sDefaultImpl;
    }
    /**
     * Must equal the code that the receiving stub switches on.
     */
    static final int TRANSACTION_onCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(com.quavador.tvui.sdk.IClientCallback impl) {
      // Set only once; a second call, or a null argument, is refused with false.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.quavador.tvui.sdk.IClientCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onCallback(java.lang.String name, java.lang.String data) throws android.os.RemoteException;
}
