/*
 * On a pull-to-refresh gesture, runs the optional refresh script in a fresh tracker built from the
 * creator's context and owner. The script receives only the stored view's id and the view itself.
 */
package com.app.util;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.beingyi.encrypt.MethodPool;

class EventTracker$26 implements SwipeRefreshLayout.OnRefreshListener {
    final String refreshScript;
    final View view;
    final EventTracker tracker;

    EventTracker$26(EventTracker eventTracker, String refreshScript, View view) {
        this.tracker = eventTracker;
        this.refreshScript = refreshScript;
        this.view = view;
    }

    @Override
    public void onRefresh() {
        if (this.refreshScript != null) {
            // Nothing here changes the refreshing state, so any change to the spinner is left to
            // the script.
            EventTracker eventTracker = new EventTracker(EventTracker.getContext(this.tracker), EventTracker.getOwner(this.tracker));
            eventTracker.setVariable(MethodPool.roCmqᵢٴˆˈﾞٴᵔⁱᵔˊʽUzlbp(), this.view.getId());
            eventTracker.setVariable(MethodPool.puUByˎˉˏᐧﹳﹶᵎᐧᵢﹳˉˋⁱᵎgrBfk(), this.view);
            eventTracker.execute(this.refreshScript);
        }
    }
}
