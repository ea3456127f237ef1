package com.app.util;

/**
 * Code must be stored under this thread's id before start(), since run looks it up by getId().
 */
class EventTracker$30 extends Thread {
    final EventTracker tracker;

    EventTracker$30(EventTracker eventTracker) {
        this.tracker = eventTracker;
    }

    @Override
    public void run() {
        // the code to run is stored under this thread's id
        this.tracker.evaluate(EventTracker.getThreadCode(this.tracker).get(String.valueOf(getId())).toString());
    }
}
