/*
 * Blurs an image for Glide by drawing it into a smaller pooled bitmap and running three rounds of
 * separable box blur over its pixels. Repeated box passes approximate a Gaussian blur, and the
 * downscale cuts both the pixel count and the work per pass. The result keeps the reduced size.
 * Cache key, equals and hashCode all depend on radius and sampling only, so Glide treats each
 * combination as a separate cached result.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide 高斯模糊变换：先按 sampling 缩小，再以 radius 做三次盒式模糊
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * Part of every disk cache key; changing this string changes all keys this class produces.
     */
    private static final String ID = "com.example.tellwin.view.BlurTransformation.1";

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        // Sampling is clamped to at least 1, so the divisions below never divide by zero; radius
        // is clamped later, in transform.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example, a 1080x720 source with sampling 4 gives a 270x180 bitmap; the max keeps a
        // very small image at one pixel or more per side.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas makes the full-size drawBitmap land inside the smaller bitmap, and
        // the filter flag smooths the reduction.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius is split over the three rounds: radius 25 gives r = 8, a 17-pixel box; any
        // radius below 6 gives r = 1.
        int r = Math.max(1, radius / 3);
        int[] temp = new int[pixels.length];
        // Each round blurs rows from pixels into temp and then columns from temp back into pixels,
        // so after the loop the result is in pixels again.
        for (int i = 0; i < 3; i++) {
            boxBlur(pixels, temp, width, height, r, true);
            boxBlur(temp, pixels, width, height, r, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 一维盒式模糊，horizontal 为 true 时按行，否则按列
     */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, count = 0;
                // The window is clamped at the edges, so count shrinks there: with r = 8 at i = 0
                // only k = 0..8 are summed, count 9.
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    // Pixels are row-major with stride width, so a row walk steps by 1 and a
                    // column walk steps by width.
                    int c = src[horizontal ? line * width + k : k * width + line];
                    // An unsigned shift keeps alpha in 0..255 instead of sign-extending it; each
                    // channel is averaged on its own with truncating integer division.
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    green += (c >> 8) & 0xFF;
                    blue += c & 0xFF;
                    count++;
                }
                dst[horizontal ? line * width + i : i * width + line] =
                        ((a / count) << 24) | ((red / count) << 16) | ((green / count) << 8) | (blue / count);
            }
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Equal objects have equal radius and sampling, so they get equal hash codes, as equals
        // requires.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }
}
