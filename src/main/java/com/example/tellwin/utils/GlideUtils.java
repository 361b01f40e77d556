/*
 * Static helpers that start Glide loads into an ImageView. Each one builds a RequestOptions with
 * its own placeholder, error image, disk cache strategy, size or shape, then calls
 * Glide.with(ctx).load(...).apply(options).into(view). Sources are URL strings, local Uris or
 * resource ids. The head-image loaders choose a teacher or student default icon from
 * MainApplication.Identity. The rounded and circular loaders attach either the nested
 * corner-rounding transform, which center-crops to the target size first, or GlideRoundImage. Some
 * loaders do nothing when the context is null; the others pass it straight to Glide.with.
 */
package com.example.tellwin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;

import java.security.MessageDigest;

public class GlideUtils {

    /**
     * Description : 加载图片
     */
    public static void LoadImage(Context ctx,String url, ImageView imageView) {
        // Center-crops to the view and shows the launcher icon while loading. With RESOURCE, only
        // the decoded and transformed result is cached on disk, not the original download.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(ctx).load(url).apply(options).into(imageView);
    }
    /**
     * Sets only an error image: no placeholder, no crop and Glide's default disk caching.
     * defaultImage is shown if the load fails, including when url is null.
     */
    public static void LoadImage(Context ctx, String url, ImageView imageView, int defaultImage) {
        RequestOptions options = new RequestOptions().error(defaultImage);
        Glide.with(ctx).load(url).apply(options).into(imageView);
    }
    /**
     * DiskCacheStrategy.NONE keeps results for a local Uri out of the disk cache, so each load
     * reads from the Uri again unless the memory cache still holds it.
     */
    public static void LoadImage(Context ctx, Uri localpath, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(ctx).load(localpath).apply(options).into(imageView);
    }
    public static void loadHeadImage(Context ctx, String url, ImageView imageView) {

        // Only an Identity equal to "answer" selects the teacher icon; any other value, including
        // null, keeps the student icon. Calling equals on the literal means a null Identity cannot
        // throw.
        int defaultIcon = R.mipmap.student_icon;
        if("answer".equals(MainApplication.Identity)){
            defaultIcon = R.mipmap.teacher_icon;
        }
        // With no context, nothing is requested and the view keeps whatever it already shows.
        if (ctx != null) {
            // The chosen icon is both placeholder and error image. The corner transform uses a
            // radius of PixelUtil.dp2px(5) and is combined with circleCrop.
            RequestOptions options = new RequestOptions()
                    .placeholder(defaultIcon)
                    .error(defaultIcon)
                    .optionalTransform(new GlideRoundedCornersTransform(PixelUtil.dp2px(5), GlideRoundedCornersTransform.CornerType.ALL))
                    .circleCrop();
            Glide.with(ctx).load(url).apply(options).into(imageView);
        }
    }
    public static void loadHeadDefalutImage(Context ctx, ImageView imageView) {
        // defaultIcon chooses the resource that is loaded, while placeholder and error stay on
        // student_icon whatever the identity. With Identity "answer", teacher_icon is loaded and
        // student_icon shows while loading or on failure.
        int defaultIcon=R.mipmap.student_icon;

        if("answer".equals(MainApplication.Identity)){
            defaultIcon = R.mipmap.teacher_icon;
        }
        if (ctx != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.student_icon)
                    .error(R.mipmap.student_icon)
                    .optionalTransform(new GlideRoundedCornersTransform(PixelUtil.dp2px(5), GlideRoundedCornersTransform.CornerType.ALL))
                    .circleCrop();
            Glide.with(ctx).load(defaultIcon).apply(options).into(imageView);
        }
    }
    /**
     * Loads a resource id directly with no identity check; the student icon serves as placeholder
     * and error image.
     */
    public static void loadHeadImage(Context ctx, int resId, ImageView imageView) {
        if (ctx != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.student_icon)
                    .error(R.mipmap.student_icon)
                    .optionalTransform(new GlideRoundedCornersTransform(PixelUtil.dp2px(5), GlideRoundedCornersTransform.CornerType.ALL))
                    .circleCrop();
            Glide.with(ctx).load(resId).apply(options).into(imageView);
        }
    }

    /**
     * override makes Glide decode at exactly w by h pixels instead of the view's measured size.
     * RESOURCE then caches that sized result on disk.
     */
    public static void LoadImageWithSize(Context ctx, String url, int w, int h, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .override(w, h)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(ctx).load(url).apply(options).into(imageView);
    }

    /**
     * No placeholder, error image or shape option. Only the disk cache strategy is set for the
     * resource.
     */
    public static void LoadImageWithLocation(Context ctx, Integer resId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(ctx).load(resId).apply(options).into(imageView);
    }

    public static void LoadCircleImageWithLocation(Context ctx, Integer resId, ImageView imageView) {
        // No error image is set, so the launcher placeholder also stays on a failed load. Unlike
        // LoadCircleImage, a null context is not checked here.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)//显示，在你去请求数据的时候，手机显示的东西
                .optionalTransform(new GlideRoundedCornersTransform(PixelUtil.dp2px(5), GlideRoundedCornersTransform.CornerType.ALL))
                .circleCrop();
        Glide.with(ctx).load(resId).apply(options).into(imageView);
    }



    public static void LoadCircleImage(Context ctx, String url, ImageView imageView) {
        if (ctx != null) {
            // Same options as the resource-id variant, but the request is skipped when the context
            // is null.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .optionalTransform(new GlideRoundedCornersTransform(PixelUtil.dp2px(5), GlideRoundedCornersTransform.CornerType.ALL))
                    .circleCrop();
            Glide.with(ctx).load(url).apply(options).into(imageView);
        }
    }
    public static void LoadCircleImage(Context ctx, String url, ImageView imageView, int defImg) {
        if (ctx != null) {
            // defImg is the placeholder; with no error image set, it also remains after a failed
            // load.
            RequestOptions options = new RequestOptions()
                    .placeholder(defImg)
                    .optionalTransform(new GlideRoundedCornersTransform(PixelUtil.dp2px(5), GlideRoundedCornersTransform.CornerType.ALL))
                    .circleCrop();
            Glide.with(ctx).load(url).apply(options).into(imageView);
        }
    }

    /**
     * Center-crops a bitmap to the requested size, then clips chosen corners to a fixed pixel
     * radius. The CornerType decides which of the four corners are rounded and which stay square.
     */
    static class GlideRoundedCornersTransform extends CenterCrop {

        /**
         * Identifies this transformation in cache keys. hashCode and updateDiskCacheKey both
         * derive from it, so changing the string changes the keys of every instance.
         */
        private static final String ID = "com.example.tellwinGlideRoundedCornersTransform.1";

        private static final int VERSION = 1;

        /**
         * Encoded once in Glide's key charset and fed into the disk cache digest.
         */
        private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

        /**
         * Radius in pixels, applied as both the x and y radius of each rounded corner.
         */
        private float mRadius;
        private CornerType mCornerType;

        public GlideRoundedCornersTransform(float radius, CornerType cornerType) {
            mRadius = radius;
            mCornerType = cornerType;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

            // CenterCrop scales the source to cover outWidth by outHeight and cuts the overflow,
            // so rounding applies to the final size. For example, a 400x300 source and a 100x100
            // target scale by one third to about 133x100, then crop to 100x100.
            Bitmap centerCrop = super.transform(pool, toTransform, outWidth, outHeight);

            return roundCrop(pool, centerCrop);
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            // A null bitmap from the crop step is passed through as null.
            if (source == null) return null;

            // These dimensions size both the target bitmap and the rectangle the path is built on.
            int width = source.getWidth();
            int height = source.getHeight();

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

            // A new empty Path is created for each call, because addRoundRect appends to whatever
            // the path already contains.
            Path path = new Path();
            drawRoundRect(canvas, paint, path, width, height);

            return bitmap;
        }

        /**
         * 按圆角类型生成半径数组，数组依次为左上角x半径，左上角y半径，右上角x半径，右上角y半径，右下角x半径，右下角y半径，
         * 左下角x半径，左下角y半径
         */
        private void drawRoundRect(Canvas canvas, Paint paint, Path path, int width, int height) {
            // Each case fills eight radii with mRadius for rounded corners and 0 for square ones.
            // With mRadius 15, TOP_LEFT_BOTTOM_RIGHT gives {15,15,0,0,15,15,0,0}. TOP and
            // TOP_LEFT_TOP_RIGHT build the same array.
            switch (mCornerType) {
                case ALL:
                    float[] outRadius = new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius,
                            mRadius};
                    drawPath(outRadius, canvas, paint, path, width, height);
                    break;
                case TOP_LEFT:
                    float[] radiusTopleft = new float[8];
                    radiusTopleft[0] = mRadius;
                    radiusTopleft[1] = mRadius;
                    radiusTopleft[2] = 0;
                    radiusTopleft[3] = 0;
                    radiusTopleft[4] = 0;
                    radiusTopleft[5] = 0;
                    radiusTopleft[6] = 0;
                    radiusTopleft[7] = 0;
                    drawPath(radiusTopleft, canvas, paint, path, width, height);
                    break;
                case TOP_RIGHT:
                    float[] radiusTopRight = new float[8];
                    radiusTopRight[0] = 0;
                    radiusTopRight[1] = 0;
                    radiusTopRight[2] = mRadius;
                    radiusTopRight[3] = mRadius;
                    radiusTopRight[4] = 0;
                    radiusTopRight[5] = 0;
                    radiusTopRight[6] = 0;
                    radiusTopRight[7] = 0;
                    drawPath(radiusTopRight, canvas, paint, path, width, height);
                    break;
                case BOTTOM_RIGHT:
                    float[] radiusBottomRight = new float[8];
                    radiusBottomRight[0] = 0;
                    radiusBottomRight[1] = 0;
                    radiusBottomRight[2] = 0;
                    radiusBottomRight[3] = 0;
                    radiusBottomRight[4] = mRadius;
                    radiusBottomRight[5] = mRadius;
                    radiusBottomRight[6] = 0;
                    radiusBottomRight[7] = 0;
                    drawPath(radiusBottomRight, canvas, paint, path, width, height);
                    break;
                case BOTTOM_LEFT:
                    float[] radiusBottomLeft = new float[8];
                    radiusBottomLeft[0] = 0;
                    radiusBottomLeft[1] = 0;
                    radiusBottomLeft[2] = 0;
                    radiusBottomLeft[3] = 0;
                    radiusBottomLeft[4] = 0;
                    radiusBottomLeft[5] = 0;
                    radiusBottomLeft[6] = mRadius;
                    radiusBottomLeft[7] = mRadius;
                    drawPath(radiusBottomLeft, canvas, paint, path, width, height);
                    break;
                case TOP:
                    float[] radiusAllTop = new float[8];
                    radiusAllTop[0] = mRadius;
                    radiusAllTop[1] = mRadius;
                    radiusAllTop[2] = mRadius;
                    radiusAllTop[3] = mRadius;
                    radiusAllTop[4] = 0;
                    radiusAllTop[5] = 0;
                    radiusAllTop[6] = 0;
                    radiusAllTop[7] = 0;
                    drawPath(radiusAllTop, canvas, paint, path, width, height);
                    break;
                case BOTTOM:
                    float[] radiusAllBottom = new float[8];
                    radiusAllBottom[0] = 0;
                    radiusAllBottom[1] = 0;
                    radiusAllBottom[2] = 0;
                    radiusAllBottom[3] = 0;
                    radiusAllBottom[4] = mRadius;
                    radiusAllBottom[5] = mRadius;
                    radiusAllBottom[6] = mRadius;
                    radiusAllBottom[7] = mRadius;
                    drawPath(radiusAllBottom, canvas, paint, path, width, height);
                    break;
                case LEFT:
                    float[] radiusAllLeft = new float[8];
                    radiusAllLeft[0] = mRadius;
                    radiusAllLeft[1] = mRadius;
                    radiusAllLeft[2] = 0;
                    radiusAllLeft[3] = 0;
                    radiusAllLeft[4] = 0;
                    radiusAllLeft[5] = 0;
                    radiusAllLeft[6] = mRadius;
                    radiusAllLeft[7] = mRadius;
                    drawPath(radiusAllLeft, canvas, paint, path, width, height);
                    break;
                case RIGHT:
                    float[] radiusAllRight = new float[8];
                    radiusAllRight[0] = 0;
                    radiusAllRight[1] = 0;
                    radiusAllRight[2] = mRadius;
                    radiusAllRight[3] = mRadius;
                    radiusAllRight[4] = mRadius;
                    radiusAllRight[5] = mRadius;
                    radiusAllRight[6] = 0;
                    radiusAllRight[7] = 0;
                    drawPath(radiusAllRight, canvas, paint, path, width, height);
                    break;
                case TOP_LEFT_BOTTOM_RIGHT:
                    float[] radiusTopLeftBottomRight = new float[8];
                    radiusTopLeftBottomRight[0] = mRadius;
                    radiusTopLeftBottomRight[1] = mRadius;
                    radiusTopLeftBottomRight[2] = 0;
                    radiusTopLeftBottomRight[3] = 0;
                    radiusTopLeftBottomRight[4] = mRadius;
                    radiusTopLeftBottomRight[5] = mRadius;
                    radiusTopLeftBottomRight[6] = 0;
                    radiusTopLeftBottomRight[7] = 0;
                    drawPath(radiusTopLeftBottomRight, canvas, paint, path, width, height);
                    break;
                case TOP_RIGHT_BOTTOM_LEFT:
                    float[] radiusTopRightBottomLeft = new float[8];
                    radiusTopRightBottomLeft[0] = 0;
                    radiusTopRightBottomLeft[1] = 0;
                    radiusTopRightBottomLeft[2] = mRadius;
                    radiusTopRightBottomLeft[3] = mRadius;
                    radiusTopRightBottomLeft[4] = 0;
                    radiusTopRightBottomLeft[5] = 0;
                    radiusTopRightBottomLeft[6] = mRadius;
                    radiusTopRightBottomLeft[7] = mRadius;
                    drawPath(radiusTopRightBottomLeft, canvas, paint, path, width, height);
                    break;
                case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                    float[] radiusTopLeftTopRightBottomRight = new float[8];
                    radiusTopLeftTopRightBottomRight[0] = mRadius;
                    radiusTopLeftTopRightBottomRight[1] = mRadius;
                    radiusTopLeftTopRightBottomRight[2] = mRadius;
                    radiusTopLeftTopRightBottomRight[3] = mRadius;
                    radiusTopLeftTopRightBottomRight[4] = mRadius;
                    radiusTopLeftTopRightBottomRight[5] = mRadius;
                    radiusTopLeftTopRightBottomRight[6] = 0;
                    radiusTopLeftTopRightBottomRight[7] = 0;
                    drawPath(radiusTopLeftTopRightBottomRight, canvas, paint, path, width, height);
                    break;
                case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                    float[] radiusTopRightBottomRightBottomLeft = new float[8];
                    radiusTopRightBottomRightBottomLeft[0] = 0;
                    radiusTopRightBottomRightBottomLeft[1] = 0;
                    radiusTopRightBottomRightBottomLeft[2] = mRadius;
                    radiusTopRightBottomRightBottomLeft[3] = mRadius;
                    radiusTopRightBottomRightBottomLeft[4] = mRadius;
                    radiusTopRightBottomRightBottomLeft[5] = mRadius;
                    radiusTopRightBottomRightBottomLeft[6] = mRadius;
                    radiusTopRightBottomRightBottomLeft[7] = mRadius;
                    drawPath(radiusTopRightBottomRightBottomLeft, canvas, paint, path, width, height);
                    break;
                case TOP_LEFT_TOP_RIGHT:
                    float[] radiusTopLeftTopRight = new float[8];
                    radiusTopLeftTopRight[0] = mRadius;
                    radiusTopLeftTopRight[1] = mRadius;
                    radiusTopLeftTopRight[2] = mRadius;
                    radiusTopLeftTopRight[3] = mRadius;
                    radiusTopLeftTopRight[4] = 0;
                    radiusTopLeftTopRight[5] = 0;
                    radiusTopLeftTopRight[6] = 0;
                    radiusTopLeftTopRight[7] = 0;
                    drawPath(radiusTopLeftTopRight, canvas, paint, path, width, height);
                    break;
                // Reached only by a CornerType constant with no case above; all fourteen current
                // constants have one. A null corner type throws at the switch before reaching
                // this.
                default:
                    throw new RuntimeException("RoundedCorners type not belong to CornerType");
            }
        }

        /**
         * Adds a clockwise rounded rectangle covering the whole bitmap and fills it with the
         * shader paint. Only the area inside the path receives source pixels.
         */
        private void drawPath(float[] radii, Canvas canvas, Paint paint, Path path, int width, int height) {

            RectF rectF = new RectF(0, 0, width, height);
            path.addRoundRect(rectF, radii, Path.Direction.CW);
            canvas.drawPath(path, paint); // 绘制路径
        }

        /**
         * Any two instances compare equal whatever their radius or corner type, and all share one
         * hashCode. Glide uses these when matching transformations in memory cache keys.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof GlideRoundedCornersTransform;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }

        /**
         * Only the ID bytes enter the disk cache key; radius and corner type are not added.
         */
        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
        }

        /**
         * Selects which corners drawRoundRect rounds. Each constant maps to one eight-entry radii
         * array.
         */
        public enum CornerType {
            ALL,
            TOP_LEFT,
            TOP_RIGHT,
            BOTTOM_LEFT,
            BOTTOM_RIGHT,
            TOP,
            BOTTOM,
            LEFT,
            RIGHT,
            TOP_LEFT_BOTTOM_RIGHT,
            TOP_RIGHT_BOTTOM_LEFT,
            TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
            TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT,
            TOP_LEFT_TOP_RIGHT,
        }
    }


    /**
     * 加载为圆角形头像
     *
     * @param context   上下文对象
     * @param url   头像链接地址
     * @param imageView 图片组件
     * @param dp    圆角尺寸，单位 dp
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int dp) {
        // GlideRoundImage rounds all corners of the source-sized bitmap by dp times the system
        // density. No error image is set, so a failed load leaves the launcher placeholder.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .optionalTransform(new GlideRoundImage(context, dp));
        Glide.with(context).load(url).apply(options).into(imageView);
    }


}
