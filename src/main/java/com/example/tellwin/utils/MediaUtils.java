/*
 * Measures or plays media through MediaPlayer. getMediaTime and playMedia create an already
 * prepared player from a Uri, while playMediaUrl prepares a URL asynchronously and starts it in
 * the prepared callback. Players release themselves on completion, and the URL player also
 * releases on error.
 */
package com.example.tellwin.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class MediaUtils {
    public static int getMediaTime(Context ctx, Uri uri) {
        // Returns the duration in milliseconds. Any exception, including the NullPointerException
        // when MediaPlayer.create returns null, yields 0.
        try {
            final MediaPlayer mp = MediaPlayer.create(ctx, uri);
            int duration = mp.getDuration();
            mp.release();
            return duration;
        }catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
    public static void playMedia(Context ctx, Uri uri) {
        try {
            final MediaPlayer mp = MediaPlayer.create(ctx, uri);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void playMediaUrl(Context ctx, String url) {
        try {
            MediaPlayer mp ;
            mp =new MediaPlayer();
            mp.setDataSource(url);
            // 准备完成后再开始播放
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    player.start();
                }
            });
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.setOnErrorListener((player, what, extra) -> {
                player.release();
                return true;
            });
            // Preparation finishes asynchronously, so the listeners above must be set before this
            // call to be in place when it completes.
            mp.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
