/*
 * A plain FrameLayout with only the inflation constructor, so it is created from layout XML and
 * adds no behaviour of its own.
 */
package com.elmera.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of one gallery page (fragment_image, fragment_video): holds the swipe layout with the photo
 * or the player, and the info sheet over them.
 */
public class GalleryContentContainer extends FrameLayout {

    public GalleryContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
