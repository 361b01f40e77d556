/*
 * Full-screen player for a single video: onCreate binds the player view, applies its settings,
 * then reads the media_path extra and starts playback, releasing the player again in onDestroy.
 */
package com.example.tellwin;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tellwin.base.CpBaseActivity;

import org.song.videoplayer.DemoQSVideoView;
import org.song.videoplayer.QSVideo;
import org.song.videoplayer.media.AndroidMedia;
import org.song.videoplayer.media.BaseMedia;

public class MediaActivity extends CpBaseActivity{
    @BindView(R.id.qs)
    DemoQSVideoView qs;

    String url;

    Class<? extends BaseMedia> decodeMedia;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        qs.enterFullMode = 1;
        qs.isWindowGesture=false;
    }

    @Override
    protected void initDatas() {
        String url = getIntent().getStringExtra("media_path");
        // Releasing first clears any earlier source before setUp.
        qs.release();
        qs.setDecodeMedia(AndroidMedia.class);
        qs.setUp(QSVideo.Build(url)
                .title("")
                .definition("") //起始清晰度
                .resolution("") //清晰度 例如 540x960 960x540
                .build());
        // The media_path extra must be present, as this check dereferences it; only addresses
        // containing http get caching, and local paths play directly.
        if (url.contains("http")) {
            qs.openCache();
        }
        qs.play();
    }

    @Override
    protected void initEvents() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        qs.release();
    }
}
