/*
 * Builds the photo and video folder paths under external storage once, when the class first loads.
 */
package com.example.tellwin.common;

import android.os.Environment;

/**
 * 公共常量
 */
public class Common {

    private static final String ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/TellWin/";

    // 拍照图片保存目录
    public static String PhotoPath = ROOT_PATH + "photo/";

    // 拍摄视频保存目录
    public static String MediaPath = ROOT_PATH + "media/";
}
