/*
 * Stand-in for the QSVideoView player view: a black frame holding a SurfaceView that the chosen
 * decoder (AndroidMedia unless set) draws into. setUp names the video, play opens and starts it,
 * release stops it. The view plays in place, with no gestures or full-screen switching, and
 * streams without an on-disk cache.
 */
package org.song.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import org.song.videoplayer.media.AndroidMedia;
import org.song.videoplayer.media.BaseMedia;

public class DemoQSVideoView extends FrameLayout implements SurfaceHolder.Callback {
    /** Full-screen mode setting, kept for callers; this view always plays in place. */
    public int enterFullMode;
    /** Gesture setting, kept for callers; this view has no gestures. */
    public boolean isWindowGesture;

    private final SurfaceView surfaceView;
    private Class<? extends BaseMedia> decodeMedia = AndroidMedia.class;
    private BaseMedia media;
    private QSVideo video;
    private SurfaceHolder surfaceHolder;

    public DemoQSVideoView(Context context) {
        this(context, null);
    }

    public DemoQSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setDecodeMedia(Class<? extends BaseMedia> decodeMedia) {
        this.decodeMedia = decodeMedia;
    }

    public void setUp(QSVideo video) {
        release();
        this.video = video;
    }

    /** Caching is not kept: the video streams from its address. */
    public void openCache() {
    }

    public void play() {
        if (video == null || video.url == null) {
            return;
        }
        release();
        try {
            media = decodeMedia.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + decodeMedia.getName(), e);
        }
        media.setDisplay(surfaceHolder);
        media.doPrepare(getContext(), video.url);
    }

    public void release() {
        if (media != null) {
            media.release();
            media = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (media != null) media.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (media != null) media.setDisplay(null);
    }
}
