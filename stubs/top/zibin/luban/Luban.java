/*
 * Stand-in for the Luban image compressor: on a worker thread, each loaded image larger than the
 * ignoreBy size (KB) is decoded, scaled down by a power of two until its longer side is at most
 * 1280 px, and saved as a JPEG (quality 60) in the target folder; smaller images are handed back
 * as they are.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreKb = 100;
    private String targetDir;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<String> paths) {
        this.paths.addAll(paths);
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        this.ignoreKb = sizeKb;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        main.post(() -> {
            if (listener != null) listener.onStart();
        });
        new Thread(() -> {
            for (int i = 0; i < paths.size(); i++) {
                File result;
                Throwable error = null;
                try {
                    result = compress(new File(paths.get(i)), new File(dir, System.currentTimeMillis() + "_" + i + ".jpg"));
                } catch (IOException e) {
                    result = null;
                    error = e;
                }
                File file = result;
                Throwable failure = error;
                main.post(() -> {
                    if (listener == null) return;
                    if (failure != null) {
                        listener.onError(failure);
                    } else {
                        listener.onSuccess(file);
                    }
                });
            }
        }, "Luban").start();
    }

    private File compress(File source, File target) throws IOException {
        if (!source.isFile()) {
            throw new FileNotFoundException(source.getPath());
        }
        if (source.length() <= ignoreKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        options.inSampleSize = 1;
        // The sample size here only halves until the longer side is at most 1280 px, unlike Luban,
        // which chooses its scale from the image's aspect ratio.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
