/*
 * Wraps android.util.Log behind the global islog switch. It uses the shared tag unless one is
 * passed and replaces a null message with fixed placeholder text. e(String) splits long messages
 * into chunks that fit one log entry. Separately, write appends text to a per-day file whose
 * directory and name come from getFile, and getStackTraceString renders a throwable as text.
 */
package com.example.tellwin.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtil
{
    /**
     * 开关控制
     */
    public static boolean islog = true;

    // 是否将日志保存至本地
    private static final boolean isSaveLog = true;
    /**
     * 日志保存的根目录
     */
    public static final String SAVE_DIR = "sdcard/fw/";
    /**
     * Public and mutable. Its length also sets the chunk size used by e(String).
     */
    public static String tag = "FW"; // 日志标志
    private static final String TAG = "log_fw";
    /**
     * 存储日志文件的目录
     */
    private static final String LOG_SAVE_PATH = SAVE_DIR + TAG + "/";

    public static void d(String msg)
    {
        if (!islog)
            return;
        String txtmessage = msg;
        if (txtmessage == null)
        {
            txtmessage = "为空";
        }

        Log.d(tag, txtmessage);
    }

    public static void e(String msg)
    {
        if (!islog)
        {
            return;
        }
        String message = msg;
        if (message == null)
        {
            message = "为空";
        }
        // A 9000-character message with tag "FW" gives a 3998-character limit. It is logged as
        // chunks of 3998, 3998 and 1004 characters.
        final int MAX_LEN = 4000 - tag.length();
        while (message.length() > MAX_LEN)
        {
            Log.e(tag, message.substring(0, MAX_LEN));
            message = message.substring(MAX_LEN);
        }

        Log.e(tag, message);
    }

    /**
     * The tag parameter hides the static field, and this overload does not split long messages.
     */
    public static void e(String tag,String msg)
    {
        if (!islog)
        {
            return;
        }
        String message = msg;
        if (message == null)
        {
            message = "为空";
        }

        Log.e(tag, message);
    }
    
    /**
     * Writes through Log.e, so the entry has error priority.
     */
    public static void i(String msg)
    {
        if (!islog)
            return;
        String txtmessage = msg;
        if (txtmessage == null)
        {
            txtmessage = "为空";
        }

        Log.e(tag, txtmessage);
    }


    /**
     * A null throwable gives an empty string. Otherwise, the full printStackTrace text, causes
     * included, is captured through a StringWriter.
     */
    public static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }
        // 异常链中含有 UnknownHostException 时不输出堆栈
        Throwable t = tr;
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return "";
            }
            t = t.getCause();
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        return sw.toString();
    }


    private static String time() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String msgTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        msgTime = "[" + msgTime + "] ";

        return msgTime;
    }

    public static String getFile() {
        File path = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory();
        }

        // mkdirs also creates missing parent folders. Its result is not checked, so a failure
        // appears later as an IOException in write.
        File fpath = (new File(LOG_SAVE_PATH));
        if (!fpath.exists())
            fpath.mkdirs();
        // date() names the file yyyy-MM-dd.txt, so all writes on one calendar day append to the
        // same file.
        File file = new File(fpath + File.separator + date() + ".txt");
        // This runs on every call, so each write also produces a logcat line through e.
        e("程序发生崩溃, 保存当前错误日志信息, 文件路径:" + file);
        return file.toString();
    }

    private static String date() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String msgTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));

        return msgTime;
    }

    /**
     * Synchronized on the class, so concurrent writers append whole strings one at a time.
     * try-with-resources closes the writer even if write throws; an IOException is only printed.
     */
    public synchronized static void write(String content) {
        try (FileWriter writer = new FileWriter(getFile(), true)) {
            writer.write(content);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first stack frame that is not native and belongs to neither Thread nor LogUtil,
     * formatted as thread id, file, line and method. If no such frame exists, it returns an empty
     * string.
     */
    private static String getFunctionName() {
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();

        if (sts == null) {
            return "";
        }

        for (StackTraceElement st : sts) {
            if (st.isNativeMethod()) {
                continue;
            }

            if (st.getClassName().equals(Thread.class.getName())) {
                continue;
            }

            if (st.getClassName().equals(LogUtil.class.getName())) {
                continue;
            }
            return "[" + Thread.currentThread().getId() + ": " + st.getFileName() + " : " + st.getLineNumber() + " : " + st.getMethodName() + "]---";
        }

        return "";
    }
}
