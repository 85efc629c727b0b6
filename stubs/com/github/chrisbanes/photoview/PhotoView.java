// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served by Maven Central): a plain ImageView that
// shows its image; the pinch-zoom gestures are not reproduced.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Real PhotoView draws through a matrix, with FIT_CENTER as its default; this stub scales
        // as a plain ImageView.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
