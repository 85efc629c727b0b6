/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.galralor.lancy.ai.sdk;
/**
 * Lets a client register IAClientCallback objects with another process under a string key, through
 * setInitCallback, subscribeCommand and subscribeMPCommand. Each call sends the key and the
 * callback's binder. The receiving Stub rebuilds the callback with
 * IAClientCallback.Stub.asInterface, so the implementation holds an object it can call onCallback
 * on to reach the process that registered. The methods return void but are still synchronous
 * two-way transactions, so the caller waits for the reply and sees any exception thrown remotely.
 * Calls the remote side does not handle go to a static fallback that setDefaultImpl sets once.
 */
public interface IAServerFeedback extends android.os.IInterface
{
  /** Default implementation for IAServerFeedback. */
  public static class Default implements com.galralor.lancy.ai.sdk.IAServerFeedback
  {
    @Override public void setInitCallback(java.lang.String key, com.galralor.lancy.ai.sdk.IAClientCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void subscribeCommand(java.lang.String key, com.galralor.lancy.ai.sdk.IAClientCallback observer) throws android.os.RemoteException
    {
    }
    @Override public void subscribeMPCommand(java.lang.String key, com.galralor.lancy.ai.sdk.IAClientCallback observer) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.galralor.lancy.ai.sdk.IAServerFeedback
  {
    private static final java.lang.String DESCRIPTOR = "com.galralor.lancy.ai.sdk.IAServerFeedback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.galralor.lancy.ai.sdk.IAServerFeedback interface,
     * generating a proxy if needed.
     */
    public static com.galralor.lancy.ai.sdk.IAServerFeedback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // Returns the same-process implementation directly, so the callbacks passed to it are the
      // caller's own objects, not proxies.
      if (((iin!=null)&&(iin instanceof com.galralor.lancy.ai.sdk.IAServerFeedback))) {
        return ((com.galralor.lancy.ai.sdk.IAServerFeedback)iin);
      }
      return new com.galralor.lancy.ai.sdk.IAServerFeedback.Stub.Proxy(obj);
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
        case TRANSACTION_setInitCallback:
        {
          // Checks the token first; a mismatch throws before the key or the callback is read.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.galralor.lancy.ai.sdk.IAClientCallback _arg1;
          // The key is read before the binder because Proxy.setInitCallback writes them in that
          // order. The binder becomes a callable IAClientCallback here, or null if the client sent
          // none.
          _arg1 = com.galralor.lancy.ai.sdk.IAClientCallback.Stub.asInterface(data.readStrongBinder());
          this.setInitCallback(_arg0, _arg1);
          // No return value is written, only the no-exception marker that the Proxy's
          // readException consumes.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeCommand:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.galralor.lancy.ai.sdk.IAClientCallback _arg1;
          _arg1 = com.galralor.lancy.ai.sdk.IAClientCallback.Stub.asInterface(data.readStrongBinder());
          this.subscribeCommand(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeMPCommand:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.galralor.lancy.ai.sdk.IAClientCallback _arg1;
          _arg1 = com.galralor.lancy.ai.sdk.IAClientCallback.Stub.asInterface(data.readStrongBinder());
          this.subscribeMPCommand(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.galralor.lancy.ai.sdk.IAServerFeedback
    {
      /**
       * Binder of the remote IAServerFeedback; all three registration calls transact on it.
       */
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
      @Override public void setInitCallback(java.lang.String key, com.galralor.lancy.ai.sdk.IAClientCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          // Only the callback's binder is sent, which lets the remote side call back into this
          // process. A null callback is sent as a null binder and reaches the stub as null.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setInitCallback, _data, _reply, 0);
          // When the transaction is unhandled and a fallback exists, the registration goes to that
          // fallback in this process instead, and nothing is read from the reply.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setInitCallback(key, callback);
            return;
          }
          // Raises a remote failure as an exception here, even though the method returns void.
          _reply.readException();
        }
        finally {
          // Recycled in finally, so the pooled parcels go back both on the fallback return and on
          // exceptions.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeCommand(java.lang.String key, com.galralor.lancy.ai.sdk.IAClientCallback observer) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          _data.writeStrongBinder((((observer!=null))?(observer.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeCommand, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeCommand(key, observer);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeMPCommand(java.lang.String key, com.galralor.lancy.ai.sdk.IAClientCallback observer) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          _data.writeStrongBinder((((observer!=null))?(observer.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeMPCommand, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeMPCommand(key, observer);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Static fallback shared by every Proxy of IAServerFeedback; getDefaultImpl reads it on each
       * unhandled call.
       */
      public static com.galralor.lancy.ai.sdk.IAServerFeedback sDefaultImpl;
    }
    /**
     * Transaction codes in method order; the Proxy and onTransact must agree on them for a call to
     * reach the right method.
     */
    static final int TRANSACTION_setInitCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_subscribeCommand = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_subscribeMPCommand = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    public static boolean setDefaultImpl(com.galralor.lancy.ai.sdk.IAServerFeedback impl) {
      // Set once: succeeds and returns true only while no fallback is held and impl is non-null.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.galralor.lancy.ai.sdk.IAServerFeedback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void setInitCallback(java.lang.String key, com.galralor.lancy.ai.sdk.IAClientCallback callback) throws android.os.RemoteException;
  public void subscribeCommand(java.lang.String key, com.galralor.lancy.ai.sdk.IAClientCallback observer) throws android.os.RemoteException;
  public void subscribeMPCommand(java.lang.String key, com.galralor.lancy.ai.sdk.IAClientCallback observer) throws android.os.RemoteException;
}
