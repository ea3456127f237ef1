/*
 * Runs on the looper passed to its constructor, so its work happens on that looper's thread.
 * Message code 1 shows msg.obj's text as a long toast, code 2 evaluates that text with the
 * tracker, and other codes do nothing.
 */
package com.app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

class EventTracker$12 extends Handler {
    final EventTracker tracker;

    EventTracker$12(EventTracker eventTracker, Looper looper) {
        super(looper);
        this.tracker = eventTracker;
    }

    @Override
    public void handleMessage(Message msg) {
        // For codes 1 and 2, msg.obj must be non-null because toString() is called on it.
        if (msg.what == 1) {
            Toast.makeText(EventTracker.getContext(this.tracker), msg.obj.toString(), Toast.LENGTH_LONG).show();
        } else if (msg.what == 2) {
            this.tracker.evaluate(msg.obj.toString());
        }
    }
}
