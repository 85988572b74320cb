/*
 * Current time in milliseconds, boxed; MainActivity uses it for cache file names.
 */
package com.ralmero.big.utils;

public class VTBTimeUtils {

    public static Long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
