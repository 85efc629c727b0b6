/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.galralor.lancy.ai.sdk;
/**
 * Exposes four calls between processes, each taking one string and returning a boolean: init and
 * release take a key, sendMPCommand takes a command and playTTS takes text. Stub.asInterface gives
 * callers either the in-process implementation or a Proxy. The Proxy writes the interface token
 * and the string, transacts synchronously with the method's code, then reads any remote exception
 * followed by the result as an int. Stub.onTransact mirrors this: it checks the token, reads the
 * string, calls the abstract method and writes the no-exception marker and then 1 or 0. Nothing
 * here enforces an order between init, the commands and release; that is left to the
 * implementation.
 */
public interface IAServerCalled extends android.os.IInterface
{
  /** Default implementation for IAServerCalled. */
  public static class Default implements com.galralor.lancy.ai.sdk.IAServerCalled
  {
    @Override public boolean init(java.lang.String key) throws android.os.RemoteException
    {
      // Every default method returns false, so a fallback made from this class reports each call
      // as failed.
      return false;
    }
    @Override public boolean release(java.lang.String key) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean sendMPCommand(java.lang.String command) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean playTTS(java.lang.String text) throws android.os.RemoteException
    {
      return false;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.galralor.lancy.ai.sdk.IAServerCalled
  {
    private static final java.lang.String DESCRIPTOR = "com.galralor.lancy.ai.sdk.IAServerCalled";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching the descriptor lets asInterface in the same process find this object and call it
      // directly, with no parcels.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.galralor.lancy.ai.sdk.IAServerCalled interface,
     * generating a proxy if needed.
     */
    public static com.galralor.lancy.ai.sdk.IAServerCalled asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A non-null local interface is used only when it actually implements IAServerCalled; in
      // every other case calls go through a Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.galralor.lancy.ai.sdk.IAServerCalled))) {
        return ((com.galralor.lancy.ai.sdk.IAServerCalled)iin);
      }
      return new com.galralor.lancy.ai.sdk.IAServerCalled.Stub.Proxy(obj);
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
          // Lets the framework learn which interface this binder implements, without checking any
          // token.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_init:
        {
          // Each case first rejects a parcel whose token is not DESCRIPTOR, so a caller using
          // another interface's codes fails here instead of being dispatched.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _result = this.init(_arg0);
          reply.writeNoException();
          // For example, when init returns true, 1 is written, and the Proxy reads 0!=1 as true.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_release:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _result = this.release(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_sendMPCommand:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _result = this.sendMPCommand(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_playTTS:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _result = this.playTTS(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        default:
        {
          // Unknown codes go to Binder.onTransact, which handles framework codes and otherwise
          // returns false. The Proxy sees that false as the status that can trigger its fallback.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.galralor.lancy.ai.sdk.IAServerCalled
    {
      /**
       * The remote binder that every call transacts on; asBinder hands it back so the proxy can be
       * passed on or compared.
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
      @Override public boolean init(java.lang.String key) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          // Flags 0 make this a blocking two-way call, so the caller's thread waits for the remote
          // init to finish.
          boolean _status = mRemote.transact(Stub.TRANSACTION_init, _data, _reply, 0);
          // If the remote side did not handle the code and a fallback is set, the fallback's init
          // answer is returned in place of the reply.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().init(key);
          }
          _reply.readException();
          // Read only after readException, because the stub writes the no-exception marker before
          // the result.
          _result = (0!=_reply.readInt());
        }
        finally {
          // The reply is recycled before the data on every exit path, including the fallback
          // return.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean release(java.lang.String key) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          boolean _status = mRemote.transact(Stub.TRANSACTION_release, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().release(key);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean sendMPCommand(java.lang.String command) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The command string is passed unchanged; a null command is written as a null string and
          // the stub reads it back as null.
          _data.writeString(command);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendMPCommand, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendMPCommand(command);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean playTTS(java.lang.String text) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(text);
          boolean _status = mRemote.transact(Stub.TRANSACTION_playTTS, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().playTTS(text);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Process-wide fallback read by getDefaultImpl. It is public and static, so all proxies of
       * IAServerCalled share it.
       */
      public static com.galralor.lancy.ai.sdk.IAServerCalled sDefaultImpl;
    }
    /**
     * Codes run from FIRST_CALL_TRANSACTION+0 to +3 in declaration order: init, release,
     * sendMPCommand, playTTS. The Stub switch and every Proxy method depend on this mapping.
     */
    static final int TRANSACTION_init = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_release = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_sendMPCommand = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_playTTS = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    public static boolean setDefaultImpl(com.galralor.lancy.ai.sdk.IAServerCalled impl) {
      // Returns true only for the first non-null registration; later attempts keep the earlier
      // fallback.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.galralor.lancy.ai.sdk.IAServerCalled getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public boolean init(java.lang.String key) throws android.os.RemoteException;
  public boolean release(java.lang.String key) throws android.os.RemoteException;
  public boolean sendMPCommand(java.lang.String command) throws android.os.RemoteException;
  public boolean playTTS(java.lang.String text) throws android.os.RemoteException;
}
