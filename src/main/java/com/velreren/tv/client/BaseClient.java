package com.velreren.tv.client;

import android.content.Context;

import com.velreren.tv.client.command.ClientManager;

public class BaseClient {
	/**
	 * Application context of the application.
	 */
	protected Context mContext;
	
	protected BaseClient() {
	}

	/**
	 * To prepare the client service before you use it, call this at the
	 * creating progress of your application.
	 * 
	 * @param key
	 *            Identification for the service.
	 */
	public void initialize(Context context, String key) {
		initialize(context, key, null);
	}

	/**
	 * To prepare the client service before you use it, call this at the
	 * creating progress of your application.
	 * 
	 * @param key
	 *            Identification for the service.
	 * @param ip
	 *            Designated server's IP address.
	 */
	public void initialize(Context context, String key, String ip) {
		// The application context is kept rather than the caller's context, so an activity passed
		// in is not retained past its lifetime.
		mContext = context.getApplicationContext();
		ClientManager.initialize(mContext, key, ip);
		onInitlized();
	}

	/**
	 * This method must be called while your application is destroyed.
	 */
	public void release() {
		// The subclass hook runs before the manager is released, so onRelease can still reach the
		// connection.
		onRelease();
		ClientManager.release();
	}

	/**
	 * To determine whether the client connected to server.
	 * 
	 * @return True for connected, vice versa.
	 */
	public boolean isConnected() {
		// Status queries go through the shared manager instance, so they reflect the state set by
		// initialize, not a per-client copy.
		return ClientManager.getInstance().isConnected();
	}

	/**
	 * To determine whether the client has been authenticated by the server.
	 * 
	 * @return True for authenticated, vice versa.
	 */
	public boolean isAuthSuccess() {
		return ClientManager.getInstance().isAuthSuccess();
	}

	/**
	 * Set a listener for the client, the listener will be called while the
	 * connection status changed.
	 * 
	 * @param listener
	 *            listener
	 */
	public void setListener(ConnectionListener listener) {
		// Each call wraps the listener anew, so the subclass hooks always run first and a null
		// listener still lets them run.
		ClientManager.getInstance().setListener(new ProxyListener(listener));
	}

	/**
	 * Connect to the remote server.
	 */
	public void connect() {
		ClientManager.getInstance().connect();
	}

	/**
	 * Disconnect the connection with the server.
	 */
	public void disconnect() {
		ClientManager.getInstance().disconnect();
	}

	/**
	 * Authenticate the client to the server, make sure then the client connected.
	 */
	public void authenticate() {
		ClientManager.getInstance().authenticate();
	}

	/**
	 * Invoked once the client initialized.
	 */
	protected void onInitlized() {
	}
	
	/**
	 * Invoked on releasing the client.
	 */
	protected void onRelease() {
	}
	
	/**
	 * Invoked on the client connected.
	 */
	protected void onConnected() {
	}
	
	/**
	 * Invoked on the connection interrupt.
	 */
	protected void onDisconnected() {
	}

	/**
	 * Invoked on client authenticated by the server.
	 */
	protected void onAuthSuccess() {
	}
	
	/**
	 * Invoked on connection error occurs.
	 */
	protected void onError(int errCode) {
	}

	/**
	 * A proxy of the connection listener.
	 */
	class ProxyListener implements ConnectionListener {
		/**
		 * The enclosing client is captured once so every callback reaches the same instance's
		 * hooks.
		 */
		private BaseClient outer = BaseClient.this;
		private ConnectionListener listener;

		public ProxyListener(ConnectionListener listener) {
			this.listener = listener;
		}

		@Override
		public void onError(int errCode) {
			// The client hook always runs before the external listener, and the listener is
			// skipped when null.
			outer.onError(errCode);
			if (listener != null) {
				listener.onError(errCode);
			}
		}

		@Override
		public void onDisconnected() {
			outer.onDisconnected();
			if (listener != null) {
				listener.onDisconnected();
			}
		}

		@Override
		public void onConnected() {
			outer.onConnected();
			if (listener != null) {
				listener.onConnected();
			}
		}

		@Override
		public void onAuthSuccess() {
			outer.onAuthSuccess();
			if (listener != null) {
				listener.onAuthSuccess();
			}
		}
	}
}
