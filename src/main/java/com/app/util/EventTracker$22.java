package com.app.util;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.beingyi.encrypt.MethodPool;

/**
 * Turns long presses and single taps on a RecyclerView's items into one script run. Both gestures
 * pass the list's id, the list, the touched item's layout position and the child view under the
 * finger. The stored view must be a RecyclerView because each gesture casts it. Touches that land
 * outside every child run nothing.
 */
class EventTracker$22 extends GestureDetector.SimpleOnGestureListener {
    final View view;
    final String script;
    final EventTracker tracker;

    EventTracker$22(EventTracker eventTracker, View view, String script) {
        this.tracker = eventTracker;
        this.view = view;
        this.script = script;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The child is looked up from the press's x and y in the list's coordinates; null means
        // the press fell between or outside items.
        View child = ((RecyclerView) this.view).findChildViewUnder(e.getX(), e.getY());
        if (child != null && this.script != null) {
            EventTracker eventTracker = new EventTracker(EventTracker.getContext(this.tracker), EventTracker.getOwner(this.tracker));
            eventTracker.setVariable(MethodPool.MFUrsᐧᵎᵎᵔˆˆـיˊˈAVKfl(), this.view.getId());
            eventTracker.setVariable(MethodPool.AIHmmʾˑʼˉˉˆˋˋﾞـᐧⁱᴵʾIEkly(), this.view);
            // The item's position in the layout, not its index among the currently attached
            // children.
            eventTracker.setVariable(MethodPool.OzEVGʾʾﹶʽʿᵔﾞᵢeRwts(), ((RecyclerView) this.view).getChildLayoutPosition(child));
            eventTracker.setVariable(MethodPool.KXhOCﹶᵔˊʽﹳˈᵔˆיˊˆʿʿⁱHNkuU(), child);
            eventTracker.execute(this.script);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A tap that misses every child returns false, marking the tap as not handled.
        View child = ((RecyclerView) this.view).findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return false;
        }
        if (this.script != null) {
            EventTracker eventTracker = new EventTracker(EventTracker.getContext(this.tracker), EventTracker.getOwner(this.tracker));
            eventTracker.setVariable(MethodPool.NRhOSᵎʼـᵎˉᴵʽـʼˉˎﾞᵎˋHUBIo(), this.view.getId());
            eventTracker.setVariable(MethodPool.nPfplˋʼᵎיـˋˉˊﾞﹶⁱᐧgAPDa(), this.view);
            eventTracker.setVariable(MethodPool.BcStkיʼⁱˎˉˊᵔᐧʼˈᴵـᵢᴵˆˊˊﾞxbquI(), ((RecyclerView) this.view).getChildLayoutPosition(child));
            eventTracker.setVariable(MethodPool.AttAPٴˈᴵʾﹳʽᴵˆᵎٴˎˋTuers(), child);
            eventTracker.execute(this.script);
        }
        // True is returned for any tap on a child, even when no script is set.
        return true;
    }
}
