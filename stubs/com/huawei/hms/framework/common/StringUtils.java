// Stand-in for the HMS framework's StringUtils: masks the digits of a message before it is logged.
package com.huawei.hms.framework.common;

public class StringUtils {
    public static String anonymizeMessage(String message) {
        return message == null ? "" : message.replaceAll("[0-9]", "*");
    }
}
