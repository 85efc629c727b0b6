/*
 * Emptiness checks that accept null, so callers can skip a separate null test.
 */
package com.galralor.commons.util;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {

    /**
     * Null and empty both count as empty.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
