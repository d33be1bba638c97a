/*
 * Single callback that receives a RectF when a matrix change is reported.
 */
package com.calsatra.bjp.dp.flex.maker.edditor.photoView;

import android.graphics.RectF;

public interface OnMatrixChangedListener {

    void onMatrixChanged(RectF rect);
}
