/*
 * Single callback passing a scale factor and the focus point of the scale.
 */
package com.calsatra.bjp.dp.flex.maker.edditor.photoView;

public interface OnScaleChangedListener {

    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
