package com.example.tellwin.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 常用工具：文字转换、权限申请、列表滑动判断
 */
public class CommonUtils {

    public static final int REQUEST_PERMISSIONS = 1000;

    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private static final String[] AUDIO = {Manifest.permission.RECORD_AUDIO};

    /**
     * null 转成空字符串
     */
    public static String getStr(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * 数量为空时显示 0
     */
    public static String getNumberStr(String number) {
        return number == null || number.trim().isEmpty() ? "0" : number;
    }

    /**
     * 转成整数，无法转换时为 0
     */
    public static int canParseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    public static boolean isNumeric(String value) {
        return value != null && value.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * 解答方式：1 语音，2 视频，3 白板
     */
    public static String getAnswerType(String answerType) {
        if ("1".equals(answerType)) {
            return "语音解答";
        } else if ("2".equals(answerType)) {
            return "视频解答";
        } else if ("3".equals(answerType)) {
            return "白板解答";
        }
        return "";
    }

    /**
     * 支付方式：1 微信，2 支付宝，3 余额
     */
    public static String getPayType(String payType) {
        if ("1".equals(payType)) {
            return "微信支付";
        } else if ("2".equals(payType)) {
            return "支付宝支付";
        } else if ("3".equals(payType)) {
            return "余额支付";
        }
        return "";
    }

    /**
     * 满意度：2 满意，1 一般，0 不满意
     */
    public static String getSatisfied(String satisfied) {
        if ("2".equals(satisfied)) {
            return "满意";
        } else if ("1".equals(satisfied)) {
            return "一般";
        } else if ("0".equals(satisfied)) {
            return "不满意";
        }
        return "";
    }

    /**
     * 参与对象：1 学生，2 老师，其他为所有人
     */
    public static String getParticipateStr(int participateType) {
        if (participateType == 1) {
            return "学生";
        } else if (participateType == 2) {
            return "老师";
        }
        return "所有人";
    }

    /**
     * 作品形式：0 图片，1 语音，2 视频
     */
    public static String getParticipateCondition(int participateCondition) {
        if (participateCondition == 0) {
            return "图片";
        } else if (participateCondition == 1) {
            return "语音";
        } else if (participateCondition == 2) {
            return "视频";
        }
        return "";
    }

    /**
     * 列表是否已滑到底部
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        return recyclerView != null && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }

    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    /**
     * 一次申请存储、相机、录音权限
     */
    public static void requestPermissions(Activity activity) {
        List<String> denied = new ArrayList<>();
        for (String[] group : new String[][]{STORAGE, CAMERA, AUDIO}) {
            for (String permission : group) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    public static boolean requestStoragePermissions(Activity activity) {
        return request(activity, STORAGE);
    }

    public static boolean requestCameraPermissions(Activity activity) {
        return request(activity, CAMERA);
    }

    public static boolean requestAudioPermissions(Activity activity) {
        return request(activity, AUDIO);
    }

    /**
     * 已授权返回 true；否则发起申请并返回 false
     */
    private static boolean request(Activity activity, String[] permissions) {
        if (activity == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSIONS);
                return false;
            }
        }
        return true;
    }
}
