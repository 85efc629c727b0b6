/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.quavador.tvui.sdk;
/**
 * Binder interface with two calls: logSwitch passes an on/off flag, and queryBinder returns an
 * IBinder for a string id, or null.
 */
public interface IClientBinderManager extends android.os.IInterface
{
  /** Default implementation for IClientBinderManager. */
  public static class Default implements com.quavador.tvui.sdk.IClientBinderManager
  {
    /**
     * The default implementation does nothing and returns null. The proxy uses it only when a
     * transaction goes unhandled and a default has been set.
     */
    @Override public void logSwitch(boolean isOpen) throws android.os.RemoteException
    {
    }
    @Override public android.os.IBinder queryBinder(java.lang.String binderId) throws android.os.RemoteException
    {
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.quavador.tvui.sdk.IClientBinderManager
  {
    private static final java.lang.String DESCRIPTOR = "com.quavador.tvui.sdk.IClientBinderManager";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under the descriptor, so asInterface in the same process returns it
      // directly instead of a proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.quavador.tvui.sdk.IClientBinderManager interface,
     * generating a proxy if needed.
     */
    public static com.quavador.tvui.sdk.IClientBinderManager asInterface(android.os.IBinder obj)
    {
      // Null input gives null. A local object of this interface is returned as it is, and any
      // other binder is wrapped in a Proxy that parcels each call.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.quavador.tvui.sdk.IClientBinderManager))) {
        return ((com.quavador.tvui.sdk.IClientBinderManager)iin);
      }
      return new com.quavador.tvui.sdk.IClientBinderManager.Stub.Proxy(obj);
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
          // Answers the framework's descriptor query, which checks what interface a binder
          // implements.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_logSwitch:
        {
          // Rejects a parcel whose interface token differs from the descriptor before any argument
          // is read.
          data.enforceInterface(descriptor);
          boolean _arg0;
          // The boolean travels as an int, and any non-zero value reads as true; the proxy writes
          // 1 or 0.
          _arg0 = (0!=data.readInt());
          this.logSwitch(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_queryBinder:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          android.os.IBinder _result = this.queryBinder(_arg0);
          reply.writeNoException();
          // A null result is written as a null binder and read back as null by the proxy.
          reply.writeStrongBinder(_result);
          return true;
        }
        default:
        {
          // Unknown codes fall through to the base Binder handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.quavador.tvui.sdk.IClientBinderManager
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
      @Override public void logSwitch(boolean isOpen) throws android.os.RemoteException
      {
        // Parcels come from a pool and are always recycled in finally, even when transact throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((isOpen)?(1):(0)));
          // Flags of 0 make this a two-way call that blocks until the reply arrives.
          boolean _status = mRemote.transact(Stub.TRANSACTION_logSwitch, _data, _reply, 0);
          // transact returns false when the other side did not handle the code. Only then, and
          // only if a default was set, is the call run locally instead.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().logSwitch(isOpen);
            return;
          }
          // Rethrows any exception that the remote method wrote into the reply.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public android.os.IBinder queryBinder(java.lang.String binderId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The write order must match the read order in onTransact: token first, then the id.
          _data.writeString(binderId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_queryBinder, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().queryBinder(binderId);
          }
          _reply.readException();
          _result = _reply.readStrongBinder();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      public static com.quavador.tvui.sdk.IClientBinderManager sDefaultImpl;
    }
    /**
     * Codes follow method order from FIRST_CALL_TRANSACTION, and both sides must use the same
     * numbering.
     */
    static final int TRANSACTION_logSwitch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_queryBinder = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static boolean setDefaultImpl(com.quavador.tvui.sdk.IClientBinderManager impl) {
      // Only the first non-null implementation is kept; later calls return false and change
      // nothing.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.quavador.tvui.sdk.IClientBinderManager getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void logSwitch(boolean isOpen) throws android.os.RemoteException;
  public android.os.IBinder queryBinder(java.lang.String binderId) throws android.os.RemoteException;
}
