/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.quavador.tvui.sdk;
/**
 * Carries a set of commands that each return a boolean from a calling process to the implementing
 * one over Binder; some commands take text, and one takes a name, a list of strings and a flag. A
 * call enters through the Proxy that Stub.asInterface builds for a remote binder. The Proxy writes
 * the DESCRIPTOR token and then the arguments in declaration order. Stub.onTransact in the other
 * process reads them back in that same order, runs the concrete subclass's method and writes its
 * boolean back. If the remote reports a code as unhandled, a static default implementation, when
 * one has been installed, answers instead. Beyond that fallback, the two sides are tied together
 * only by the code numbering and the order of writes and reads.
 */
public interface IServerCalled extends android.os.IInterface
{
  /** Default implementation for IServerCalled. */
  public static class Default implements com.quavador.tvui.sdk.IServerCalled
  {
    /**
     * Every fallback method here reports failure with false and does nothing else.
     */
    @Override public boolean init() throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean release() throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean sendText(java.lang.String text) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean playTTS(java.lang.String text) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean stopDialog() throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean updateVocab(java.lang.String vocabName, java.util.List<java.lang.String> vocabItems, boolean isOverride) throws android.os.RemoteException
    {
      return false;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.quavador.tvui.sdk.IServerCalled
  {
    /**
     * Every request begins with this token, and enforceInterface rejects a request whose token
     * differs, so both processes must hold the same string.
     */
    private static final java.lang.String DESCRIPTOR = "com.quavador.tvui.sdk.IServerCalled";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching under DESCRIPTOR lets asInterface in this process hand back this object itself,
      // so local callers skip marshalling entirely.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.quavador.tvui.sdk.IServerCalled interface,
     * generating a proxy if needed.
     */
    public static com.quavador.tvui.sdk.IServerCalled asInterface(android.os.IBinder obj)
    {
      // A missing binder gives a null interface, not a proxy.
      if ((obj==null)) {
        return null;
      }
      // This finds an object only if the binder lives in this process and was attached under the
      // same descriptor.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.quavador.tvui.sdk.IServerCalled))) {
        return ((com.quavador.tvui.sdk.IServerCalled)iin);
      }
      // For a binder from another process, each method call becomes a blocking transaction through
      // the new Proxy.
      return new com.quavador.tvui.sdk.IServerCalled.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * For calls from another process this runs on one of the process's Binder threads, so several
     * calls may reach the implementation at once.
     */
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
        case TRANSACTION_init:
        {
          // A request whose token differs from DESCRIPTOR makes this throw a SecurityException
          // before any argument is read.
          data.enforceInterface(descriptor);
          boolean _result = this.init();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_release:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.release();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_sendText:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // A null string written by the proxy is read back as null, so sendText may receive null.
          _arg0 = data.readString();
          boolean _result = this.sendText(_arg0);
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
        case TRANSACTION_stopDialog:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.stopDialog();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_updateVocab:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The reads must follow the proxy's write order exactly: name, then list, then flag.
          // Swapping any of them would misread the parcel.
          _arg0 = data.readString();
          java.util.List<java.lang.String> _arg1;
          // A null list sent by the proxy arrives as null, and an empty list arrives as an empty
          // ArrayList.
          _arg1 = data.createStringArrayList();
          boolean _arg2;
          // The flag was sent as 1 or 0; any non-zero int counts as true.
          _arg2 = (0!=data.readInt());
          boolean _result = this.updateVocab(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        default:
        {
          // Unknown codes return false here, which the calling proxy receives as a false transact
          // status.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.quavador.tvui.sdk.IServerCalled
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
      @Override public boolean init() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // With flag 0 the call is two-way: this thread blocks until the other process has run
          // init and filled _reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_init, _data, _reply, 0);
          // A false status means the remote did not handle the code; a default implementation, if
          // one is set, then answers in this process.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().init();
          }
          // Reads the status the stub wrote first and rethrows any exception it carries; the
          // boolean result follows it.
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          // Runs after both the normal return and the fallback return, so the pooled parcels are
          // always given back.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean release() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_release, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().release();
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
      @Override public boolean sendText(java.lang.String text) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The text is copied into the parcel as it stands, null included; no length or content
          // check happens on either side.
          _data.writeString(text);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendText, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendText(text);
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
      @Override public boolean stopDialog() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_stopDialog, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().stopDialog();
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
      @Override public boolean updateVocab(java.lang.String vocabName, java.util.List<java.lang.String> vocabItems, boolean isOverride) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(vocabName);
          // The whole list is copied into the request, so a large vocabulary adds to the size of
          // the single transaction.
          _data.writeStringList(vocabItems);
          // The flag goes as an int because the stub reads it back with readInt and tests it
          // against zero.
          _data.writeInt(((isOverride)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_updateVocab, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().updateVocab(vocabName, vocabItems, isOverride);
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
       * One fallback for the whole process, shared by every IServerCalled proxy no matter which
       * remote it wraps.
       */
      public static com.quavador.tvui.sdk.IServerCalled sDefaultImpl;
    }
    /**
     * Codes count up from FIRST_CALL_TRANSACTION in declaration order, so updateVocab is
     * FIRST_CALL_TRANSACTION + 5. Adding or reordering methods on one side only would send calls
     * to the wrong method.
     */
    static final int TRANSACTION_init = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_release = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_sendText = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_playTTS = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_stopDialog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_updateVocab = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    public static boolean setDefaultImpl(com.quavador.tvui.sdk.IServerCalled impl) {
      // Installing is first-come only: a null argument, or any call made after a default has been
      // set, returns false.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.quavador.tvui.sdk.IServerCalled getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Through a proxy each method blocks until the other process answers, and throws RemoteException
   * if the transaction fails, for example when that process has died.
   */
  public boolean init() throws android.os.RemoteException;
  public boolean release() throws android.os.RemoteException;
  public boolean sendText(java.lang.String text) throws android.os.RemoteException;
  public boolean playTTS(java.lang.String text) throws android.os.RemoteException;
  public boolean stopDialog() throws android.os.RemoteException;
  public boolean updateVocab(java.lang.String vocabName, java.util.List<java.lang.String> vocabItems, boolean isOverride) throws android.os.RemoteException;
}
