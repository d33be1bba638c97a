/*
 * Single callback for a tap on a View, given that view and the x and y.
 */
package com.calsatra.bjp.dp.flex.maker.edditor.photoView;

import android.view.View;

public interface OnViewTapListener {

    void onViewTap(View view, float x, float y);
}
