// Stand-in for Google Mobile Ads' AdView (play-services-ads is not served): an empty view that
// never fills; loadAd does nothing and the view stays blank.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad ever fills. */
    public void loadAd(adapi.AdRequest request) {
    }

    /** The listener of this view's ads; never called, since no ad ever loads. */
    public void setAdListener(Object listener) {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
