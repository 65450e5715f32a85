// Stand-in for StartApp's SDK, which no registry serves: the medium-rectangle banner view. There is
// no ad server here, so a load never fills and the view stays empty.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Mrec extends FrameLayout {

    public Mrec(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requests nothing; StartApp's loadAd fetches an ad.
     */
    public void loadAd(int width, int height) {
    }
}
