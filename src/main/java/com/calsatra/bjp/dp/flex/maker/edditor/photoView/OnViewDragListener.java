/*
 * Single callback passing the horizontal and vertical drag distances dx and dy.
 */
package com.calsatra.bjp.dp.flex.maker.edditor.photoView;

public interface OnViewDragListener {

    void onDrag(float dx, float dy);
}
