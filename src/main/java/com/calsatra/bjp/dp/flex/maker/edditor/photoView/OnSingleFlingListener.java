/*
 * Fling callback given both MotionEvents and both velocities, returning a boolean.
 */
package com.calsatra.bjp.dp.flex.maker.edditor.photoView;

import android.view.MotionEvent;

public interface OnSingleFlingListener {

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
