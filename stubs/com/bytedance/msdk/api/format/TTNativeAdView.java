// Ad mediation SDK stand-in: the container a native ad is shown in.
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TTNativeAdView extends FrameLayout {

    public TTNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
