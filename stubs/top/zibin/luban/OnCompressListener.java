/*
 * Stand-in for the Luban compression callback: onStart once, then onSuccess per image in load
 * order, or onError for an image that could not be compressed. All on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
