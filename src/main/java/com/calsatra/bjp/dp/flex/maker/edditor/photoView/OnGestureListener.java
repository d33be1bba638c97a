/*
 * Package-private callbacks for drag offsets, a fling's start point and velocity, and scaling
 * about a focus point.
 */
package com.calsatra.bjp.dp.flex.maker.edditor.photoView;

interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
