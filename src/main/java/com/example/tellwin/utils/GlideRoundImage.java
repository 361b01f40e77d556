/*
 * Glide bitmap transformation that keeps the source size and redraws the image with all four
 * corners rounded. The radius is set once in the constructor, in pixels from a dp value and the
 * system density, and defaults to 4 dp. transform hands each decoded bitmap to roundCrop, which
 * takes an ARGB_8888 target from Glide's pool or allocates one, then fills a rounded rectangle
 * using the source as a shader.
 */
package com.example.tellwin.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRoundImage extends BitmapTransformation {
    private float radius = 0f;

    /**
     * 构造方法，设置一个默认的圆角尺寸
     */
    public GlideRoundImage(Context context) {
        this(context, 4);
    }

    /**
     * 构造方法，设置圆角尺寸
     *
     * @param dp 圆角尺寸，单位 dp
     */
    public GlideRoundImage(Context context, int dp) {
        // Converts dp to pixels with the system display density. For example, density 3.0 and 4 dp
        // give a 12 px radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the result always has the source bitmap's own
        // width and height.
        return roundCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        // A null source yields null without touching the pool.
        if (source == null) return null;

        // 创建新的bitmap
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // 如果从内存池中找不到，就创建新的bitmap
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // 设置渲染器
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // 设置抗锯齿
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Source and target share the same size and origin, so the shader maps pixels one to one.
        // Only pixels inside the rounded rectangle are painted; with a 12 px radius, each corner
        // loses a 12 px quarter circle.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        return bitmap;
    }
}
