/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.quavador.tvui.sdk;
/**
 * Defines a two-call Binder contract and the code that carries it between processes. A caller
 * wraps a binder with Stub.asInterface and gets either the implementing object itself or a Proxy.
 * The Proxy writes DESCRIPTOR and the arguments into a Parcel under a numbered code, and the other
 * side's Stub.onTransact reads them back in the same order, runs the concrete subclass's method
 * and writes the result back. setClientBinderManager sends an IClientBinderManager binder and gets
 * back a boolean, and queryBinder turns a string id into an IBinder. A process-wide default
 * implementation can answer calls the remote side does not handle.
 */
public interface IServerBinderManager extends android.os.IInterface
{
  /** Default implementation for IServerBinderManager. */
  public static class Default implements com.quavador.tvui.sdk.IServerBinderManager
  {
    /**
     * Returns false without any IPC; it only runs if it is installed through setDefaultImpl and a
     * proxied call reports that its code was not handled.
     */
    @Override public boolean setClientBinderManager(com.quavador.tvui.sdk.IClientBinderManager clientBinderManager) throws android.os.RemoteException
    {
      return false;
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
  public static abstract class Stub extends android.os.Binder implements com.quavador.tvui.sdk.IServerBinderManager
  {
    /**
     * Token at the head of every request; the receiver's enforceInterface compares it, so both
     * processes must use the identical string.
     */
    private static final java.lang.String DESCRIPTOR = "com.quavador.tvui.sdk.IServerBinderManager";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering under DESCRIPTOR lets queryLocalInterface find this object, so a caller in the
      // same process receives it directly instead of a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.quavador.tvui.sdk.IServerBinderManager interface,
     * generating a proxy if needed.
     */
    public static com.quavador.tvui.sdk.IServerBinderManager asInterface(android.os.IBinder obj)
    {
      // A missing binder gives null rather than a proxy, so callers must check the result before
      // using it.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.quavador.tvui.sdk.IServerBinderManager))) {
        return ((com.quavador.tvui.sdk.IServerBinderManager)iin);
      }
      // Any other binder is wrapped as remote; whether it really implements this interface is only
      // checked when its side runs enforceInterface on the first call.
      return new com.quavador.tvui.sdk.IServerBinderManager.Stub.Proxy(obj);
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
        case TRANSACTION_setClientBinderManager:
        {
          data.enforceInterface(descriptor);
          com.quavador.tvui.sdk.IClientBinderManager _arg0;
          // A null binder sent by the proxy comes back here as null and reaches
          // setClientBinderManager as null.
          _arg0 = com.quavador.tvui.sdk.IClientBinderManager.Stub.asInterface(data.readStrongBinder());
          boolean _result = this.setClientBinderManager(_arg0);
          reply.writeNoException();
          // Booleans travel as an int, 1 or 0, and the proxy reads any non-zero value as true.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_queryBinder:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          android.os.IBinder _result = this.queryBinder(_arg0);
          reply.writeNoException();
          reply.writeStrongBinder(_result);
          return true;
        }
        default:
        {
          // Binder's own handling returns false for a code it does not recognise, and the proxy
          // sees that as a false transact status.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.quavador.tvui.sdk.IServerBinderManager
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
      @Override public boolean setClientBinderManager(com.quavador.tvui.sdk.IClientBinderManager clientBinderManager) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((clientBinderManager!=null))?(clientBinderManager.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setClientBinderManager, _data, _reply, 0);
          // The default implementation answers only when the remote reports the code as unhandled
          // and a default has been set; otherwise the code goes on to read the reply.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setClientBinderManager(clientBinderManager);
          }
          // The reply starts with an exception status, so this must come before reading the
          // result; any exception the remote wrote is rethrown in this process.
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          // Both parcels are returned to the pool on every path, including the early
          // default-implementation return and a thrown exception.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public android.os.IBinder queryBinder(java.lang.String binderId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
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
      public static com.quavador.tvui.sdk.IServerBinderManager sDefaultImpl;
    }
    /**
     * Codes are positions counted from FIRST_CALL_TRANSACTION, so both processes must number the
     * methods in the same order or a call reaches the wrong method.
     */
    static final int TRANSACTION_setClientBinderManager = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_queryBinder = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static boolean setDefaultImpl(com.quavador.tvui.sdk.IServerBinderManager impl) {
      // Only the first non-null implementation is stored; null, and any later call, return false
      // and leave the stored one unchanged.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.quavador.tvui.sdk.IServerBinderManager getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public boolean setClientBinderManager(com.quavador.tvui.sdk.IClientBinderManager clientBinderManager) throws android.os.RemoteException;
  public android.os.IBinder queryBinder(java.lang.String binderId) throws android.os.RemoteException;
}
