/*
 * Holds the process-wide page size, 60 by default, that DataListCommand reads; setting a size of
 * zero or less is ignored.
 */
package com.velreren.tv.client.command;

import android.util.Log;

public final class PageSizeConfig {
    private static int maxPageSize = 60;

    public static int getMaxPageSize() {
        return maxPageSize;
    }

    public static void setMaxPageSize(int size) {
        Log.d("ServerConfig", "setMaxPageSize(" + size + ") old=" + maxPageSize);
        if (size > 0)
            maxPageSize = size;
    }
}
