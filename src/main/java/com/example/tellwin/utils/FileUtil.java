package com.example.tellwin.utils;

import com.example.tellwin.MainApplication;

import java.io.File;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 以分隔符结尾的路径按目录创建，否则创建文件（及其上级目录）
     */
    public static File getOrCreateFile(String path) {
        File file = new File(path);
        if (path.endsWith(File.separator)) {
            file.mkdirs();
        } else if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 压缩图片的保存目录，不存在时创建
     */
    public static String getImageDirPath() {
        String path = MainApplication.getCompressedFilePath();
        if (path == null) {
            path = MainApplication.getContext().getCacheDir().getPath() + "/compressedImg/";
        }
        getOrCreateFile(path);
        return path;
    }
}
