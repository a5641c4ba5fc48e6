/*
 * Forwards error and warning messages, with their tag, to LogUtil.
 */
package com.alvaza.utils;

import com.alvaza.base.lib.utils.LogUtil;

public class Log {

    public static void e(String tag, String msg) {
        LogUtil.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        LogUtil.w(tag, msg);
    }
}
