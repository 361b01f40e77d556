/*
 * Stand-in for the QSVideoView decoder over Android's MediaPlayer: prepares the address
 * asynchronously (a local path or an http url) and starts as soon as it is prepared.
 */
package org.song.videoplayer.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

public class AndroidMedia extends BaseMedia {
    private static final String TAG = "AndroidMedia";

    private MediaPlayer player;
    private SurfaceHolder holder;

    @Override
    public boolean doPrepare(Context context, String url) {
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "playback error " + what + "/" + extra + " for " + url);
            return true;
        });
        try {
            player.setDataSource(context, Uri.parse(url));
            if (holder != null) {
                player.setDisplay(holder);
            }
            player.prepareAsync();
            return true;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot open " + url, e);
            release();
            return false;
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        this.holder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
