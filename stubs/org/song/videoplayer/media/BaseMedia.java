/*
 * Stand-in for the QSVideoView decoder type: a player that opens an address, draws into the given
 * surface and frees itself. The view makes one through its no-argument constructor.
 */
package org.song.videoplayer.media;

import android.content.Context;
import android.view.SurfaceHolder;

public abstract class BaseMedia {
    /** Starts loading the address; playback begins once it is ready. False if it cannot be opened. */
    public abstract boolean doPrepare(Context context, String url);

    /** The surface to draw into, or null when it is gone. */
    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void release();
}
