// Stand-in for the TRTC SDK's video view (com.tencent.rtmp.ui.TXCloudVideoView): a plain View
// that the media engine stand-in (com.tencent.trtc.TRTCCloud) only records as a target.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TXCloudVideoView extends View {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
