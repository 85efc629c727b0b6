package com.velreren.tv.client;

/**
 * This class contains the version information of this client library.
 */
public class Version {
	/**
	 * Version code of the library.
	 */
	public static final int VERSION_CODE = 43160;
	
	/**
	 * Version name of the library.
	 */
	public static final String VERSION_NAME = "2.0";
}
