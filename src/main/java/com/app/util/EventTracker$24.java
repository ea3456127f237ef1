/*
 * Feeds every touch event that reaches the RecyclerView to the gesture detector, and returns false
 * so the list never takes the touch stream for itself.
 */
package com.app.util;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;

class EventTracker$24 implements RecyclerView.OnItemTouchListener {
    final GestureDetector gestureDetector;
    final EventTracker tracker;

    EventTracker$24(EventTracker eventTracker, GestureDetector gestureDetector) {
        this.tracker = eventTracker;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        this.gestureDetector.onTouchEvent(e);
        // Returning false leaves scrolling and child clicks working normally, and it means
        // onTouchEvent below is not called for this listener.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
