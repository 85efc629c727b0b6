package com.velreren.tv.client.request;

/**
 * Result codes of a response.
 */
public final class ResultCodes {
	/**
	 * These fields are not final, so any code can reassign them; compare by value at use.
	 */
	public static int CODE_NONE = -1;
	public static int CODE_FIRST = 1;
	public static int CODE_SECOND = 2;
	public static int CODE_THIRD = 3;
}
