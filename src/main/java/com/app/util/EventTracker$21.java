/*
 * Runs optional scripts when a RecyclerView's scroll state changes and on every scroll step. Each
 * callback gets a fresh tracker that shares the creator's context and owner. The scroll-state
 * script receives the list's id, the list itself and the new state. The scrolled script also gets
 * the layout counts, dx and dy, and a flag for having reached the end while scrolling down.
 */
package com.app.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.beingyi.encrypt.MethodPool;

class EventTracker$21 extends RecyclerView.OnScrollListener {
    final String scrollStateScript;
    final String scrolledScript;
    final EventTracker tracker;

    EventTracker$21(EventTracker eventTracker, String scrollStateScript, String scrolledScript) {
        this.tracker = eventTracker;
        this.scrollStateScript = scrollStateScript;
        this.scrolledScript = scrolledScript;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (this.scrollStateScript != null) {
            EventTracker eventTracker = new EventTracker(EventTracker.getContext(this.tracker), EventTracker.getOwner(this.tracker));
            eventTracker.setVariable(MethodPool.szhbpᵎˎﹳᴵˉـٴʿˆᴵٴˑˎᵔʿᵎʻʿʿᵔbmGPQ(), recyclerView.getId());
            eventTracker.setVariable(MethodPool.UtiuEˉٴˈᐧᴵˈˉיʽʽⁱᵢJJObe(), recyclerView);
            // newState is passed unchanged as RecyclerView's SCROLL_STATE_* integer.
            eventTracker.setVariable(MethodPool.xcSZzﾞˋʾٴٴˊˊٴˑﹳـﹳˉˉᵢˏzMRVC(), newState);
            eventTracker.execute(this.scrollStateScript);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (this.scrolledScript != null) {
            // The list's layout manager must be a LinearLayoutManager or a subclass, because the
            // cast throws otherwise; this is only reached when a scrolled script is set.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            // The counts are read before the script runs, so they describe the layout at this
            // scroll step. For example, first 17, visible 3 and total 20 gives 17+3 >= 20, so the
            // end flag is true if dy > 0. An empty list gives first -1, so the flag stays false.
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            EventTracker eventTracker = new EventTracker(EventTracker.getContext(this.tracker), EventTracker.getOwner(this.tracker));
            eventTracker.setVariable(MethodPool.UuxSZʻˎᴵˋᐧᐧᐧˋʽᐧˉⁱuYaWh(), recyclerView.getId());
            eventTracker.setVariable(MethodPool.LCWcSˊˏˈʿᐧˋˊˉⁱˆʻˉˏˏٴᵎיʽOTyWe(), recyclerView);
            eventTracker.setVariable(MethodPool.ACGHnˉᵔˊʼʼᵢˆﾞـˏˆˏᵢʼjyshY(), firstVisibleItemPosition);
            eventTracker.setVariable(MethodPool.eyGEFˋٴʽᴵᐧʼﹳˋʻʽᵔﹳᴵᴵᵔjGCkT(), visibleItemCount);
            eventTracker.setVariable(MethodPool.uUHXsˋיᵢᵔʿﹶᐧˏˉﹶﹶⁱUGyhq(), totalItemCount);
            eventTracker.setVariable(MethodPool.HSLLPˈﹳˋיᵎˊﹶﾞﾞˉᐧʻᴵⁱʼʼᵎـFiurp(), dx);
            eventTracker.setVariable(MethodPool.bWOyKⁱﹶˑˋˊʻˋʻˏיⁱᵎˑʾˎˈٴˆˎٴˏˈBopRb(), dy);
            // true when scrolling down and the last item has become visible
            eventTracker.setVariable(MethodPool.EOjxWـʼˆᵢᵢᵢﹳˏﹶʾˊʽʻˆˉˆᐧʽˏٴʿᵔtnGrg(), dy > 0 && visibleItemCount + firstVisibleItemPosition >= totalItemCount);
            eventTracker.execute(this.scrolledScript);
        }
    }
}
