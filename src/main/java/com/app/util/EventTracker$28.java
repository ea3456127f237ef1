/*
 * Runs the optional script each time an AppBarLayout's vertical offset changes, in a fresh tracker
 * built from the creator's context and owner. The script gets the layout's id, the layout itself
 * and the offset.
 */
package com.app.util;

import android.support.design.widget.AppBarLayout;

import com.beingyi.encrypt.MethodPool;

class EventTracker$28 implements AppBarLayout.OnOffsetChangedListener {
    final String offsetScript;
    final EventTracker tracker;

    EventTracker$28(EventTracker eventTracker, String offsetScript) {
        this.tracker = eventTracker;
        this.offsetScript = offsetScript;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (this.offsetScript != null) {
            EventTracker eventTracker = new EventTracker(EventTracker.getContext(this.tracker), EventTracker.getOwner(this.tracker));
            // The id and view come from the callback's appBarLayout, so one listener can serve
            // several layouts.
            eventTracker.setVariable(MethodPool.pmaKGʽᵔˎיᵎˑʽᐧˑˆᵎˊʾﾞʻˎᵎˈJryvQ(), appBarLayout.getId());
            eventTracker.setVariable(MethodPool.ffsTlʼˆʻﾞʽʽˋˆﾞᵔˑʼٴᐧﹳˎiYzun(), appBarLayout);
            // The offset is 0 when the bar is fully expanded and grows more negative as it
            // collapses.
            eventTracker.setVariable(MethodPool.jKscRʾʿﹶˊᵔʽﾞᴵـʾʼᐧˈᵎʾˑʿﹶVIYwR(), verticalOffset);
            eventTracker.execute(this.offsetScript);
        }
    }
}
