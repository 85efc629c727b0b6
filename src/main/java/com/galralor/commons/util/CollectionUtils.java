package com.galralor.commons.util;

import java.util.Collection;

public class CollectionUtils {

    /**
     * Null and empty both count as empty.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
