/*
 * Runs a script for each of the three tab events: select, unselect and reselect. Each script is
 * optional, and a null script means that event does nothing. Every callback builds a fresh
 * EventTracker that shares only the context and owner of the tracker that created this listener.
 * It fills that tracker with the same five values about the view and tab, then executes the
 * matching script. Because each event gets its own tracker, variables set while one script runs
 * are not seen by the next callback.
 */
package com.app.util;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.beingyi.encrypt.MethodPool;

class EventTracker$20 implements TabLayout.OnTabSelectedListener {
    /**
     * Script for onTabSelected; the other two script fields follow the same rule, and null skips
     * the event.
     */
    final String selectedScript;
    /**
     * The view whose id and object are handed to every script, rather than the TabLayout passed to
     * the callbacks.
     */
    final View view;
    final String unselectedScript;
    final String reselectedScript;
    final EventTracker tracker;

    EventTracker$20(EventTracker eventTracker, String selectedScript, View view, String unselectedScript, String reselectedScript) {
        this.tracker = eventTracker;
        this.selectedScript = selectedScript;
        this.view = view;
        this.unselectedScript = unselectedScript;
        this.reselectedScript = reselectedScript;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (this.selectedScript != null) {
            // A new tracker for each event keeps one run's variables separate from another's,
            // while the shared context and owner still reach the same targets.
            EventTracker eventTracker = new EventTracker(EventTracker.getContext(this.tracker), EventTracker.getOwner(this.tracker));
            // Five variables are set for the script: the view id, the view, the tab position, the
            // string form of tab.getText(), and the tab itself.
            eventTracker.setVariable(MethodPool.HYxFHᵎˑᐧˏⁱˑﹶﹶˋـˆᐧGOZNa(), this.view.getId());
            eventTracker.setVariable(MethodPool.lSsmJˋᵎˈיʾˏʿˆʻˑʾٴٴᵔhvLsv(), this.view);
            eventTracker.setVariable(MethodPool.EGfTyʻᐧיٴˆⁱˎᵔˏˉˆˈˊיʼﾞﹳᵢsLjry(), tab.getPosition());
            // String.valueOf turns a tab with no text into the string "null" instead of throwing.
            eventTracker.setVariable(MethodPool.qyxepᐧᐧᐧˏʻיˊⁱﾞـᵔˏﾞʼˏﾞʽˉFHNAj(), String.valueOf(tab.getText()));
            eventTracker.setVariable(MethodPool.WmuCtˊʼˑᵔˋʻٴᐧˏˊٴʽـˑᴵʿoeNjI(), tab);
            eventTracker.execute(this.selectedScript);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Sets the same five values as on selection, under names taken from different MethodPool
        // calls, so the names used must match what the unselect script reads.
        if (this.unselectedScript != null) {
            EventTracker eventTracker = new EventTracker(EventTracker.getContext(this.tracker), EventTracker.getOwner(this.tracker));
            eventTracker.setVariable(MethodPool.oNlMIˆⁱﹶᐧʽˏˑﹳˉˆˋˋʻˆﾞיˎJjYpT(), this.view.getId());
            eventTracker.setVariable(MethodPool.JvpeRˏʽᴵᵔיˊˋʻᵔBXNts(), this.view);
            eventTracker.setVariable(MethodPool.LOLatﹳˆᴵˋˊיˎﾞʾˆـⁱʼʽᵢˉـˊtfWXV(), tab.getPosition());
            eventTracker.setVariable(MethodPool.WifbaـﾞʿﹳᵢᐧʽᵢᐧיˉﾞⁱˉkbGuW(), String.valueOf(tab.getText()));
            eventTracker.setVariable(MethodPool.ktBTuⁱיˊﹶﹶـﹶʼʽᐧbmjLF(), tab);
            eventTracker.execute(this.unselectedScript);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselection of the current tab fires here instead of onTabSelected, with the same five
        // values.
        if (this.reselectedScript != null) {
            EventTracker eventTracker = new EventTracker(EventTracker.getContext(this.tracker), EventTracker.getOwner(this.tracker));
            eventTracker.setVariable(MethodPool.zCDNRʾﹳᴵٴˈˑـʽˆˎﹳˈnBZAk(), this.view.getId());
            eventTracker.setVariable(MethodPool.SITRJⁱˉٴˊᴵˉʽˑﹶٴʼᴵיᴵˏˉˉᵎKYHtN(), this.view);
            eventTracker.setVariable(MethodPool.rOirpˑˊˆᵢﹳˎʾﹳʾⁱˆˎᵎcdUzA(), tab.getPosition());
            eventTracker.setVariable(MethodPool.qeBkuﾞʻˊᐧʻᵢˎᴵﹶﹳﾞٴיʻʼˉᵔـPPpGY(), String.valueOf(tab.getText()));
            eventTracker.setVariable(MethodPool.AGIcVʻˉˋˉʻʾˏיˈـˊˈˋⁱlruLo(), tab);
            eventTracker.execute(this.reselectedScript);
        }
    }
}
