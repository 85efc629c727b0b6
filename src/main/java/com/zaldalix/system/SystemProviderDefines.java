package com.zaldalix.system;

public class SystemProviderDefines {
    /**
     * Spelled out literally rather than built from AUTHORITY, which is declared below; its host
     * matches AUTHORITY today, so editing one without the other would split them.
     */
    public static final String URI_PATH_METHOD = "content://com.zaldalix.system.provider/method";
    /**
     * Method names; the string value, not the constant's name, is what passes between caller and
     * provider.
     */
    public static final String METHOD_UPDATE = "METHOD_UPDATE";
    public static final String METHOD_MOTOR = "METHOD_MOTOR";
    public static final String METHOD_DOWNLOAD = "METHOD_DOWNLOAD";
    /**
     * The value starts with "SYSTEM_" instead of repeating the constant name, so any code matching
     * the literal must use "SYSTEM_CHECK_UPDATE".
     */
    public static final String METHOD_CHECK_UPDATE = "SYSTEM_CHECK_UPDATE";

    public static final String METHOD_KEYSTONE_ENABLE = "METHOD_KEYSTONE_ENABLE";
    public static final String METHOD_KEYSTONE_DISABLE = "METHOD_KEYSTONE_DISABLE";
    public static final String METHOD_KEYSTONE_RESET = "METHOD_KEYSTONE_RESET";
    public static final String METHOD_KEYSTONE_COMPENSATION = "METHOD_KEYSTONE_COMPENSATION";
    public static final String OBSERVER_FOCUS = "OBSERVER_FOCUS";
    public static final String METHOD_AUTO_FOCUS = "METHOD_AUTO_FOCUS";
    public static final String METHOD_AUTO_FOCUS_NO_VIEW = "METHOD_AUTO_FOCUS_NO_VIEW";
    /**
     * The value says HORI_BASE while the constant says ANGLE_BASE; callers comparing strings see
     * only the value.
     */
    public static final String METHOD_KEYSTONE_ANGLE_BASE = "METHOD_KEYSTONE_HORI_BASE";
    public static final String METHOD_KEYSTONE_ANGLE_BASE_RESET = "METHOD_KEYSTONE_ANGLE_BASE_RESET";
    public static final String METHOD_KEYSTONE_ANGLE_BASE_FACTORY = "METHOD_KEYSTONE_ANGLE_BASE_FACTORY";
    public static final String METHOD_KEYSTONE_ANGLE_FACTORY_RESET = "METHOD_KEYSTONE_ANGLE_FACTORY_RESET";

    /**
     * Every table URI below is derived from this authority.
     */
    public static final String AUTHORITY = "com.zaldalix.system.provider";

    public static final String TABLE_PROJECTION_MODE = "system/projection_mode";
    public static final String URI_PATH_SYSTEM_PROJECTION_MODE = "content://" + AUTHORITY + "/" + TABLE_PROJECTION_MODE;

    public static final String TABLE_AUTO_FOCUS = "system/auto_focus";
    public static final String URI_PATH_SYSTEM_AUTO_FOCUS = "content://" + AUTHORITY + "/" + TABLE_AUTO_FOCUS;

    public static final String TABLE_AUTO_FOCUS_BOOT = "system/auto_focus_boot";
    public static final String URI_PATH_SYSTEM_AUTO_FOCUS_BOOT = "content://" + AUTHORITY + "/" + TABLE_AUTO_FOCUS_BOOT;

    public static final String TABLE_KEYSTONE = "system/keystone";
    public static final String URI_PATH_SYSTEM_KEYSTONE = "content://" + AUTHORITY + "/" + TABLE_KEYSTONE;

    public static final String TABLE_KEYSTONE_BOOT = "system/keystone_boot";
    public static final String URI_PATH_SYSTEM_KEYSTONE_BOOT = "content://" + AUTHORITY + "/" + TABLE_KEYSTONE_BOOT;

    public static final String TABLE_ALL_ANGLE = "system/angle";
    public static final String URI_PATH_SYSTEM_ALL_ANGLE = "content://" + AUTHORITY + "/" + TABLE_ALL_ANGLE;

    /**
     * This combined table and the four per-corner tables below use the same column names, listed
     * in the ATTRIBUTE arrays further down.
     */
    public static final String TABLE_KEYSTONE_ALL_OFFSET = "system/keystone_all";
    public static final String URI_PATH_SYSTEM_KEYSTONE_ALL_OFFSET = "content://" + AUTHORITY + "/" + TABLE_KEYSTONE_ALL_OFFSET;

    /**
     * No ATTRIBUTE array below names columns for the reset table.
     */
    public static final String TABLE_KEYSTONE_RESET_OFFSET = "system/keystone_reset";
    public static final String URI_PATH_SYSTEM_KEYSTONE_OFFSET_RESET = "content://" + AUTHORITY + "/" + TABLE_KEYSTONE_RESET_OFFSET;

    public static final String TABLE_KEYSTONE_LB_OFFSET = "system/keystone_lb";
    public static final String URI_PATH_SYSTEM_KEYSTONE_LB_OFFSET = "content://" + AUTHORITY + "/" + TABLE_KEYSTONE_LB_OFFSET;

    public static final String TABLE_KEYSTONE_RB_OFFSET = "system/keystone_rb";
    public static final String URI_PATH_SYSTEM_KEYSTONE_RB_OFFSET = "content://" + AUTHORITY + "/" + TABLE_KEYSTONE_RB_OFFSET;

    public static final String TABLE_KEYSTONE_LT_OFFSET = "system/keystone_lt";
    public static final String URI_PATH_SYSTEM_KEYSTONE_LT_OFFSET = "content://" + AUTHORITY + "/" + TABLE_KEYSTONE_LT_OFFSET;

    public static final String TABLE_KEYSTONE_RT_OFFSET = "system/keystone_rt";
    public static final String URI_PATH_SYSTEM_KEYSTONE_RT_OFFSET = "content://" + AUTHORITY + "/" + TABLE_KEYSTONE_RT_OFFSET;

    public static final String TABLE_KEYSTONE_HORI = "system/keystone_hori";
    public static final String URI_PATH_SYSTEM_KEYSTONE_HORI = "content://" + AUTHORITY + "/" + TABLE_KEYSTONE_HORI;

    public static final String TABLE_KEYSTONE_VERT = "system/keystone_vert";
    public static final String URI_PATH_SYSTEM_KEYSTONE_VERT = "content://" + AUTHORITY + "/" + TABLE_KEYSTONE_VERT;

    public static final String TABLE_DIGITAL_ZOOM = "system/digital_zoom";
    public static final String URI_PATH_SYSTEM_DIGITAL_ZOOM = "content://" + AUTHORITY + "/" + TABLE_DIGITAL_ZOOM;

    public static final String TABLE_KEYSTONE_AB_LENGTH = "system/keystone_ab_length";
    public static final String URI_PATH_SYSTEM_KEYSTONE_AB_LENGTH = "content://" + AUTHORITY + "/" + TABLE_KEYSTONE_AB_LENGTH;

    /**
     * Neither this table nor TABLE_ACTION_VALUE has an ATTRIBUTE array; the action keys are the
     * single strings at the end of the class.
     */
    public static final String TABLE_VALUE = "system/value";
    public static final String URI_PATH_SYSTEM_VALUE = "content://" + AUTHORITY + "/" + TABLE_VALUE;

    public static final String TABLE_MOTOR = "system/motor";
    public static final String URI_PATH_SYSTEM_MOTOR = "content://" + AUTHORITY + "/" + TABLE_MOTOR;

    public static final String TABLE_SN = "system/sn";
    public static final String URI_PATH_SYSTEM_SN = "content://" + AUTHORITY + "/" + TABLE_SN;

    public static final String TABLE_ACTION_VALUE = "system/action_value";
    public static final String URI_PATH_SYSTEM_ACTION_VALUE = "content://" + AUTHORITY + "/" + TABLE_ACTION_VALUE;

    //PROJECTION_MODE attributes.
    public static final String[] ATTRIBUTE_PROJECTION_MODE = {"projectionMode"};

    /**
     * Each single-column name is still wrapped in an array, giving it the same shape as
     * multi-column entries such as ATTRIBUTE_KEYSTONE_ALL_OFFSET.
     */
    public static final String[] ATTRIBUTE_AUTO_FOCUS = {"auto_focus"};
    public static final String[] ATTRIBUTE_AUTO_FOCUS_BOOT = {"auto_focus_boot"};
    public static final String[] ATTRIBUTE_KEYSTONE = {"keystone"};
    public static final String[] ATTRIBUTE_KEYSTONE_BOOT = {"keystone_boot"};
    /**
     * Eight names in the order rtX, rtY, rbX, rbY, lbX, lbY, ltX, ltY; code that reads values by
     * position relies on this order, so index 4 is lbX and index 7 is ltY. Each X/Y pair equals
     * one of the per-corner arrays that follow.
     */
    public static final String[] ATTRIBUTE_KEYSTONE_ALL_OFFSET = {"rtX", "rtY", "rbX", "rbY", "lbX", "lbY", "ltX", "ltY"};
    public static final String[] ATTRIBUTE_KEYSTONE_LB_OFFSET = {"lbX", "lbY"};
    public static final String[] ATTRIBUTE_KEYSTONE_RB_OFFSET = {"rbX", "rbY"};
    public static final String[] ATTRIBUTE_KEYSTONE_LT_OFFSET = {"ltX", "ltY"};
    public static final String[] ATTRIBUTE_KEYSTONE_RT_OFFSET = {"rtX", "rtY"};
    public static final String[] ATTRIBUTE_DIGITAL_ZOOM = {"digitalZoom"};
    /**
     * The BAR variants have no table path or URI of their own in this class.
     */
    public static final String[] ATTRIBUTE_DIGITAL_ZOOM_BAR = {"digitalZoomBar"};
    public static final String[] ATTRIBUTE_KEYSTONE_VERT = {"keystoneVert"};
    public static final String[] ATTRIBUTE_KEYSTONE_VERT_BAR = {"keystoneVertBar"};
    public static final String[] ATTRIBUTE_KEYSTONE_HORI = {"keystoneHori"};
    public static final String[] ATTRIBUTE_KEYSTONE_HORI_BAR = {"keystoneHoriBar"};
    public static final String[] ATTRIBUTE_KEYSTONE_AB_LENGTH = {"abLength"};
    public static final String[] ATTRIBUTE_MOTOR = {"motor"};
    /**
     * Two columns, frontAngle then leftAngle, for TABLE_ALL_ANGLE.
     */
    public static final String[] ATTRIBUTE_ALL_ANGLE = {"frontAngle", "leftAngle"};
    public static final String[] ATTRIBUTE_SN = {"sn"};

    /**
     * Unlike the ATTRIBUTE arrays above, these action keys are plain strings rather than arrays.
     */
    public static final String ATTRIBUTE_ACTION_KEYSTONE_ROTATE = "keystoneRotate";
    public static final String ATTRIBUTE_ACTION_BATTERY = "battery";
    public static final String ATTRIBUTE_ACTION_CHARGE_STATE = "charge_state";
    public static final String ATTRIBUTE_ACTION_TEMPERATURE = "temperature";
}
