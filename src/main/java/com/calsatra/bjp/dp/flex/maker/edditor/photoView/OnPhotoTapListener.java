/*
 * Single callback for a tap on the photo, given the ImageView and x and y.
 */
package com.calsatra.bjp.dp.flex.maker.edditor.photoView;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
