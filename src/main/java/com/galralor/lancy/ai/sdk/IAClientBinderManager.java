/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.galralor.lancy.ai.sdk;
/**
 * Binder IPC contract with two calls: queryBinder sends an action string and gets back a binder,
 * and logSwitch sends one boolean. Stub is the serving side and Proxy the calling side; both must
 * agree on the descriptor and the transaction codes.
 */
public interface IAClientBinderManager extends android.os.IInterface
{
  /** Default implementation for IAClientBinderManager. */
  public static class Default implements com.galralor.lancy.ai.sdk.IAClientBinderManager
  {
    /**
     * Fallback that Proxy uses when a transaction is not handled: it returns no binder and ignores
     * the switch.
     */
    @Override public android.os.IBinder queryBinder(java.lang.String action) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void logSwitch(boolean on) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.galralor.lancy.ai.sdk.IAClientBinderManager
  {
    private static final java.lang.String DESCRIPTOR = "com.galralor.lancy.ai.sdk.IAClientBinderManager";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR, so asInterface in the same process finds it
      // through queryLocalInterface.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.galralor.lancy.ai.sdk.IAClientBinderManager interface,
     * generating a proxy if needed.
     */
    public static com.galralor.lancy.ai.sdk.IAClientBinderManager asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A binder from this process returns the object itself, so calls go direct; a remote binder
      // is wrapped in a Proxy that marshals every call.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.galralor.lancy.ai.sdk.IAClientBinderManager))) {
        return ((com.galralor.lancy.ai.sdk.IAClientBinderManager)iin);
      }
      return new com.galralor.lancy.ai.sdk.IAClientBinderManager.Stub.Proxy(obj);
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
        // Standard descriptor query: answers with DESCRIPTOR so callers can check which interface
        // lives behind the binder.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_queryBinder:
        {
          // Throws when the caller's interface token, written by Proxy with writeInterfaceToken,
          // does not match DESCRIPTOR.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          android.os.IBinder _result = this.queryBinder(_arg0);
          // The no-exception marker must come before the result, because Proxy calls readException
          // before readStrongBinder.
          reply.writeNoException();
          reply.writeStrongBinder(_result);
          return true;
        }
        case TRANSACTION_logSwitch:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Booleans travel as ints: any nonzero value is true, matching Proxy writing 1 or 0.
          _arg0 = (0!=data.readInt());
          this.logSwitch(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.galralor.lancy.ai.sdk.IAClientBinderManager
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
      @Override public android.os.IBinder queryBinder(java.lang.String action) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(action);
          // transact returning false means the call was not handled; a registered default
          // implementation then answers instead, and without one the reply is read as usual.
          boolean _status = mRemote.transact(Stub.TRANSACTION_queryBinder, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().queryBinder(action);
          }
          // Rethrows on this side any exception that the serving side wrote into the reply.
          _reply.readException();
          _result = _reply.readStrongBinder();
        }
        finally {
          // Parcels come from a shared pool, so both are recycled whether the call succeeds or
          // throws.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void logSwitch(boolean on) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((on)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_logSwitch, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().logSwitch(on);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.galralor.lancy.ai.sdk.IAClientBinderManager sDefaultImpl;
    }
    /**
     * Each code is FIRST_CALL_TRANSACTION plus the method's position; reordering on one side only
     * would make the other side run the wrong method.
     */
    static final int TRANSACTION_queryBinder = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_logSwitch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    /**
     * Only the first non-null implementation is kept; later calls return false and change nothing.
     */
    public static boolean setDefaultImpl(com.galralor.lancy.ai.sdk.IAClientBinderManager impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.galralor.lancy.ai.sdk.IAClientBinderManager getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public android.os.IBinder queryBinder(java.lang.String action) throws android.os.RemoteException;
  public void logSwitch(boolean on) throws android.os.RemoteException;
}
