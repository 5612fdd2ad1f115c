// Stand-in for the ad service's banner view (an ad service: not rebuilt): an empty view that never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here, while the real banner view is a ViewGroup.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner: no ad ever comes. */
    public void loadAd(AdRequest request) {
    }
}
