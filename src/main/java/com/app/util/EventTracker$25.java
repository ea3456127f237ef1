/*
 * Runs optional scripts for a ViewPager's three page events: scroll-state change, continuous
 * scrolling and page selection. Each event builds a fresh tracker from the creator's context and
 * owner. It sets the stored view's id and the view, adds the event's own values and executes the
 * matching script. A null script turns that event off.
 */
package com.app.util;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.beingyi.encrypt.MethodPool;

class EventTracker$25 implements ViewPager.OnPageChangeListener {
    final String pageSelectedScript;
    final View view;
    final String pageScrolledScript;
    final String scrollStateScript;
    final EventTracker tracker;

    EventTracker$25(EventTracker eventTracker, String pageSelectedScript, View view, String pageScrolledScript, String scrollStateScript) {
        this.tracker = eventTracker;
        this.pageSelectedScript = pageSelectedScript;
        this.view = view;
        this.pageScrolledScript = pageScrolledScript;
        this.scrollStateScript = scrollStateScript;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (this.scrollStateScript != null) {
            EventTracker eventTracker = new EventTracker(EventTracker.getContext(this.tracker), EventTracker.getOwner(this.tracker));
            eventTracker.setVariable(MethodPool.uYPyHʼˋˏᴵٴﹳˋיﹶᐧˋˆﾞnDlbQ(), this.view.getId());
            eventTracker.setVariable(MethodPool.cAhSQˋᵎˎˎʾˆˏיﾞˑˈᵎYEgqd(), this.view);
            // state is ViewPager's SCROLL_STATE_* integer, passed unchanged.
            eventTracker.setVariable(MethodPool.NYTXsˎﹶᵢʼٴˋᐧـᴵᴵـˎUgjlW(), state);
            eventTracker.execute(this.scrollStateScript);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This fires on every frame of a swipe, so each frame creates a new tracker and runs the
        // script once.
        if (this.pageScrolledScript != null) {
            EventTracker eventTracker = new EventTracker(EventTracker.getContext(this.tracker), EventTracker.getOwner(this.tracker));
            eventTracker.setVariable(MethodPool.GMcfeⁱʾיˋˎˎˋʾʿʿRQVgs(), this.view.getId());
            eventTracker.setVariable(MethodPool.MnZTZʼיٴﾞˉᐧˆˊʽᵢʼٴˈʼxOlgd(), this.view);
            // position is the page on the left or top, and positionOffset runs from 0 toward 1 as
            // the next page slides in. For example, halfway from page 2 to page 3 gives position 2
            // and offset 0.5, with offsetPixels half the page width.
            eventTracker.setVariable(MethodPool.eOnBHˏⁱᴵˉˆˉˊʻˉـﾞᴵˉˏewrnp(), position);
            eventTracker.setVariable(MethodPool.rYZZuʾᵢⁱᐧᵎﾞᴵˋˑˆcbADG(), positionOffset);
            eventTracker.setVariable(MethodPool.jZTaZˉʼᴵיᵎיˏˑʽʽegFSj(), positionOffsetPixels);
            eventTracker.execute(this.pageScrolledScript);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (this.pageSelectedScript != null) {
            EventTracker eventTracker = new EventTracker(EventTracker.getContext(this.tracker), EventTracker.getOwner(this.tracker));
            eventTracker.setVariable(MethodPool.rCYoLᴵʼـˈᴵˆˑʽˊˆˎʿﹶˋʾᴵSdxqA(), this.view.getId());
            eventTracker.setVariable(MethodPool.AHsyBﹶˑˏᴵˉﹶozMfR(), this.view);
            // The newly selected page's index.
            eventTracker.setVariable(MethodPool.JXGpEﹳـᐧʼˎʽˆᵎﹳˑﹶˑˏˋˑﾞʿˑᵢʾSzMRg(), position);
            eventTracker.execute(this.pageSelectedScript);
        }
    }
}
