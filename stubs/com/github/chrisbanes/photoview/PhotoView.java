// Stand-in for Chris Banes' PhotoView 2 (a JitPack artifact, not served here) under its own
// package: the zoom is PhotoView 1.2.4's (com.github.chrisbanes.photoview:library, served).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
