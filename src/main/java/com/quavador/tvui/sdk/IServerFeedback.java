/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.quavador.tvui.sdk;
/**
 * Lets a client hand callback binders to the implementing process. A client can subscribe one
 * IClientCallback to a list of message, command or native API names, and can install single
 * listeners or a controller. The Proxy built by Stub.asInterface writes the DESCRIPTOR token, any
 * string array and the callback's binder into a Parcel. In the other process, Stub.onTransact
 * reads them back in the same order, rebuilds the callback with IClientCallback.Stub.asInterface
 * and calls the concrete subclass. Nothing comes back but an exception status. A static default
 * implementation, which can be installed only once, handles calls the remote reports as unhandled.
 */
public interface IServerFeedback extends android.os.IInterface
{
  /** Default implementation for IServerFeedback. */
  public static class Default implements com.quavador.tvui.sdk.IServerFeedback
  {
    /**
     * Does nothing at all, so when it serves as the fallback a subscription or listener change
     * quietly has no effect.
     */
    @Override public void subscribeMessage(java.lang.String[] messages, com.quavador.tvui.sdk.IClientCallback observer) throws android.os.RemoteException
    {
    }
    @Override public void subscribeCommand(java.lang.String[] commands, com.quavador.tvui.sdk.IClientCallback observer) throws android.os.RemoteException
    {
    }
    @Override public void subscribeNativeApi(java.lang.String[] apis, com.quavador.tvui.sdk.IClientCallback observer) throws android.os.RemoteException
    {
    }
    @Override public void setInitListener(com.quavador.tvui.sdk.IClientCallback listener) throws android.os.RemoteException
    {
    }
    @Override public void setUpdataListener(com.quavador.tvui.sdk.IClientCallback listener) throws android.os.RemoteException
    {
    }
    @Override public void setAuthListener(com.quavador.tvui.sdk.IClientCallback listener) throws android.os.RemoteException
    {
    }
    @Override public void setSystemControler(com.quavador.tvui.sdk.IClientCallback controler) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.quavador.tvui.sdk.IServerFeedback
  {
    /**
     * Token written first into every request and compared by enforceInterface on receipt; if only
     * one side changes it, every call fails with a SecurityException.
     */
    private static final java.lang.String DESCRIPTOR = "com.quavador.tvui.sdk.IServerFeedback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR is what lets asInterface in the same process
      // return it unwrapped.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.quavador.tvui.sdk.IServerFeedback interface,
     * generating a proxy if needed.
     */
    public static com.quavador.tvui.sdk.IServerFeedback asInterface(android.os.IBinder obj)
    {
      // A missing binder gives null rather than a proxy, so callers must check before subscribing.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // In the same-process case the methods run directly on the caller's thread, with plain Java
      // references and no Parcel in between.
      if (((iin!=null)&&(iin instanceof com.quavador.tvui.sdk.IServerFeedback))) {
        return ((com.quavador.tvui.sdk.IServerFeedback)iin);
      }
      // Otherwise every call goes through the Proxy as a blocking transaction on the given binder.
      return new com.quavador.tvui.sdk.IServerFeedback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * For remote callers this runs on a Binder thread of the implementing process, so
     * subscriptions from several clients may arrive concurrently.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          // Answers the framework's query for the interface name; no token check is needed for it.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_subscribeMessage:
        {
          // A mismatched interface token throws a SecurityException here, before any argument is
          // read.
          data.enforceInterface(descriptor);
          java.lang.String[] _arg0;
          // A null array sent by the proxy arrives as null and an empty one as a zero-length
          // array, so implementations must expect both.
          _arg0 = data.createStringArray();
          com.quavador.tvui.sdk.IClientCallback _arg1;
          // Unless the callback lives in this same process, calls the implementation later makes
          // on it go back across Binder to the client.
          _arg1 = com.quavador.tvui.sdk.IClientCallback.Stub.asInterface(data.readStrongBinder());
          this.subscribeMessage(_arg0, _arg1);
          // A void call still writes a status, because the proxy calls readException on every
          // reply; no result follows it.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeCommand:
        {
          data.enforceInterface(descriptor);
          java.lang.String[] _arg0;
          _arg0 = data.createStringArray();
          com.quavador.tvui.sdk.IClientCallback _arg1;
          _arg1 = com.quavador.tvui.sdk.IClientCallback.Stub.asInterface(data.readStrongBinder());
          this.subscribeCommand(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_subscribeNativeApi:
        {
          data.enforceInterface(descriptor);
          java.lang.String[] _arg0;
          _arg0 = data.createStringArray();
          com.quavador.tvui.sdk.IClientCallback _arg1;
          _arg1 = com.quavador.tvui.sdk.IClientCallback.Stub.asInterface(data.readStrongBinder());
          this.subscribeNativeApi(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setInitListener:
        {
          data.enforceInterface(descriptor);
          com.quavador.tvui.sdk.IClientCallback _arg0;
          // A null listener sent by the client arrives here as null, so implementations see a null
          // argument rather than a failed call.
          _arg0 = com.quavador.tvui.sdk.IClientCallback.Stub.asInterface(data.readStrongBinder());
          this.setInitListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setUpdataListener:
        {
          data.enforceInterface(descriptor);
          com.quavador.tvui.sdk.IClientCallback _arg0;
          _arg0 = com.quavador.tvui.sdk.IClientCallback.Stub.asInterface(data.readStrongBinder());
          this.setUpdataListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setAuthListener:
        {
          data.enforceInterface(descriptor);
          com.quavador.tvui.sdk.IClientCallback _arg0;
          _arg0 = com.quavador.tvui.sdk.IClientCallback.Stub.asInterface(data.readStrongBinder());
          this.setAuthListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setSystemControler:
        {
          data.enforceInterface(descriptor);
          com.quavador.tvui.sdk.IClientCallback _arg0;
          _arg0 = com.quavador.tvui.sdk.IClientCallback.Stub.asInterface(data.readStrongBinder());
          // Handled like the listener setters: one callback binder, rebuilt and passed on, with
          // null preserved.
          this.setSystemControler(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes this class does not define return false here, and the caller's proxy may then
          // fall back to its default implementation.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.quavador.tvui.sdk.IServerFeedback
    {
      /**
       * Binder of the implementing process; asBinder returns it so the proxy can itself be sent on
       * inside another Parcel.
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
      @Override public void subscribeMessage(java.lang.String[] messages, com.quavador.tvui.sdk.IClientCallback observer) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The array is written as a length followed by the entries; a null array is encoded so
          // that createStringArray yields null.
          _data.writeStringArray(messages);
          // Only the binder crosses, not the callback object. The receiver gets a reference
          // through which it calls back into this process, and a null observer is sent as null.
          _data.writeStrongBinder((((observer!=null))?(observer.asBinder()):(null)));
          // Flag 0 makes the call wait until the remote method finishes, even though it returns
          // nothing, so a failure there can be rethrown here.
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeMessage, _data, _reply, 0);
          // The default implementation is used only when the remote reports this code as unhandled
          // and a default has been installed.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeMessage(messages, observer);
            // Returning here still runs the finally block, so the parcels are recycled on this
            // path too.
            return;
          }
          // The reply holds only the status; an exception the remote method threw is rethrown here
          // in the caller's process.
          _reply.readException();
        }
        finally {
          // Both pooled parcels are given back on every path, including a thrown RemoteException.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeCommand(java.lang.String[] commands, com.quavador.tvui.sdk.IClientCallback observer) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStringArray(commands);
          _data.writeStrongBinder((((observer!=null))?(observer.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeCommand, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeCommand(commands, observer);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void subscribeNativeApi(java.lang.String[] apis, com.quavador.tvui.sdk.IClientCallback observer) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStringArray(apis);
          _data.writeStrongBinder((((observer!=null))?(observer.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_subscribeNativeApi, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().subscribeNativeApi(apis, observer);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setInitListener(com.quavador.tvui.sdk.IClientCallback listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Passing null sends a null binder, which the receiver hands to setInitListener as null.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setInitListener, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setInitListener(listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setUpdataListener(com.quavador.tvui.sdk.IClientCallback listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setUpdataListener, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setUpdataListener(listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setAuthListener(com.quavador.tvui.sdk.IClientCallback listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setAuthListener, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setAuthListener(listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setSystemControler(com.quavador.tvui.sdk.IClientCallback controler) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((controler!=null))?(controler.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setSystemControler, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setSystemControler(controler);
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
       * A single static fallback shared by all IServerFeedback proxies in the process.
       */
      public static com.quavador.tvui.sdk.IServerFeedback sDefaultImpl;
    }
    /**
     * Each code is FIRST_CALL_TRANSACTION plus the method's position; both processes must agree on
     * the order, or a subscription lands in the wrong method.
     */
    static final int TRANSACTION_subscribeMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_subscribeCommand = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_subscribeNativeApi = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_setInitListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_setUpdataListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_setAuthListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    /**
     * setSystemControler takes the highest code, FIRST_CALL_TRANSACTION + 6; a method added later
     * would need the next one.
     */
    static final int TRANSACTION_setSystemControler = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    public static boolean setDefaultImpl(com.quavador.tvui.sdk.IServerFeedback impl) {
      // Accepts only the first non-null implementation; null, or any call after one has been set,
      // returns false and changes nothing.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Returns null until setDefaultImpl has succeeded, in which case the proxies skip the
     * fallback.
     */
    public static com.quavador.tvui.sdk.IServerFeedback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Through a proxy each of these calls blocks until the other process has handled it, and throws
   * RemoteException if the transaction fails.
   */
  public void subscribeMessage(java.lang.String[] messages, com.quavador.tvui.sdk.IClientCallback observer) throws android.os.RemoteException;
  public void subscribeCommand(java.lang.String[] commands, com.quavador.tvui.sdk.IClientCallback observer) throws android.os.RemoteException;
  public void subscribeNativeApi(java.lang.String[] apis, com.quavador.tvui.sdk.IClientCallback observer) throws android.os.RemoteException;
  public void setInitListener(com.quavador.tvui.sdk.IClientCallback listener) throws android.os.RemoteException;
  public void setUpdataListener(com.quavador.tvui.sdk.IClientCallback listener) throws android.os.RemoteException;
  public void setAuthListener(com.quavador.tvui.sdk.IClientCallback listener) throws android.os.RemoteException;
  public void setSystemControler(com.quavador.tvui.sdk.IClientCallback controler) throws android.os.RemoteException;
}
