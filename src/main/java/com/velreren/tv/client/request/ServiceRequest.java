package com.velreren.tv.client.request;

import android.content.Context;
import android.os.Bundle;

/**
 * ServiceRequest is a super class representing a unit of request exchanged
 * between the client and the server.
 */
public abstract class ServiceRequest {

	/**
	 * Context of the environment where this request is running.
	 */
	private Context context;

	/**
	 * Kind of the request.
	 */
	private final int kind;

	/**
	 * Level of the request.
	 */
	private final int level;

	/**
	 * Mode of the request.
	 */
	private final int mode;

	/**
	 * Sub class could call this constructor. Level and mode are assigned.
	 * 
	 * @param context
	 * @param kind
	 * @param level
	 * @param mode
	 */
	public ServiceRequest(Context context, final int kind, final int level,
			final int mode) {
		// Only the context may be replaced later in principle; kind, level and mode are final and
		// fixed at construction.
		this.context = context;
		this.kind = kind;
		this.level = level;
		this.mode = mode;
	}

	public final Context getContext() {
		return context;
	}

	public final int getKind() {
		return kind;
	}

	public final int getLevel() {
		return level;
	}

	public final int getMode() {
		return mode;
	}

	/**
	 * Executes the body of the operating.
	 * 
	 * @param data
	 *            Bundle objects ported by the caller.
	 * @return Bundle objects returned by the callee.
	 */
	public abstract Bundle execute(Bundle data);
}
