/*
 * Item-touch listener that only forwards each intercepted touch to the gesture detector it was
 * given.
 */
package com.valteza.app;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;

class Aid_YuCodeX$24 implements RecyclerView.OnItemTouchListener {
    final Aid_YuCodeX owner;
    final GestureDetector detector;

    Aid_YuCodeX$24(Aid_YuCodeX owner, GestureDetector detector) {
        this.owner = owner;
        this.detector = detector;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning false never claims the touch stream, so the RecyclerView still scrolls and its
        // children still get touches; the detector only watches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {
    }

}
