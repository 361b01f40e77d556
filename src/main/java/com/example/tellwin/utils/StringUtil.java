/*
 * Cuts a full date-time string down to hour and minute; for example a time part of 14:05:30
 * becomes 14:05.
 */
package com.example.tellwin.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转成 "HH:mm"，无法解析时原样返回
     */
    public static String getTime(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        try {
            // Both formats are built on every call, so no instance is shared between threads.
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(in.parse(dateTime));
        } catch (ParseException e) {
            // Input that fails to parse, including an empty string, is returned unchanged.
            return dateTime;
        }
    }
}
