/*
 * Holds the system property keys and the brand value that device checks compare against.
 */
package com.galralor.commons.zvt;

public class ZvtConstants {

    public final static String ZVT_BRADN_PROP = "persist.zvt.brand";
    public final static String ZVT_BRADN_VALUE = "ZVT";

    public static final String PROPERTY_SERIAL_NUMBER = "persist.zvt.serialno";
}
