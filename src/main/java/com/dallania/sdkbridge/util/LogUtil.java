/*
 * One process-wide flag, isShowLog, which starts false.
 */
package com.dallania.sdkbridge.util;

public class LogUtil {

    public static boolean isShowLog = false;
}
