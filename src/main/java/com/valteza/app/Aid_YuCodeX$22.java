/*
 * Each hit builds a new Aid_YuCodeX from the owner's context and getScope(owner), with the list's
 * id, the list, the child's layout position and the child view. targetName then picks between
 * running itemEvent on that runner and passing it with a MethodPool prefix to goUIEventset. If no
 * child is under the point, nothing runs.
 */
package com.valteza.app;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.beingyi.encrypt.MethodPool;

/**
 * Gesture listener for a RecyclerView; long press and single tap run the same itemEvent code for
 * the child under the touch point.
 */
class Aid_YuCodeX$22 extends GestureDetector.SimpleOnGestureListener {
    final Aid_YuCodeX owner;
    /**
     * gestureView is cast to RecyclerView on every gesture, so it must be one.
     */
    final View gestureView;
    final String itemEvent;
    final String targetName;

    Aid_YuCodeX$22(Aid_YuCodeX owner, View gestureView, String itemEvent, String targetName) {
        this.owner = owner;
        this.gestureView = gestureView;
        this.itemEvent = itemEvent;
        this.targetName = targetName;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        // The event's coordinates are used as the list's own; a touch over no child, such as empty
        // space below the last row, gives null.
        View child = ((RecyclerView) gestureView).findChildViewUnder(event.getX(), event.getY());
        if (child != null && itemEvent != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
            runner.dim(MethodPool.SUxcgᐧᵎﹶיﹳˉˉᴵיˈʿˑᐧʻʽˋʿˆᵎˆkOgnR(), gestureView.getId());
            runner.dim(MethodPool.eRVPVˋᵢﾞˈˊᵎﹶٴᵎˆﹶˋˏᴵˋיˈˊʽᴵzbvSj(), gestureView);
            // The layout position is the item's place in the latest layout pass, which can differ
            // from the adapter position while adapter changes are pending.
            runner.dim(MethodPool.IehaAˋٴʿˎᴵˆʾˎᵢˉᵔˋיʾʾᴵʿˑYkMLv(), ((RecyclerView) gestureView).getChildLayoutPosition(child));
            runner.dim(MethodPool.PZwWaˋˉʾʻᐧˑٴᵎˆˈˊˈˊʿיˏKFsfs(), child);
            if (targetName == null) runner.YuGoX(itemEvent);
            else
                owner.goUIEventset(targetName, MethodPool.JvpdTﾞᐧᐧˑˈʿٴـʻיــʼˋoVofA() + itemEvent, runner);
        }

    }

    /**
     * Returns true whenever a child was hit, even with no itemEvent, so the tap counts as handled.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // Unlike long press, a tap reports through its return value whether it hit a child.
        View child = ((RecyclerView) gestureView).findChildViewUnder(event.getX(), event.getY());
        if (child != null) {
            if (itemEvent != null) {
                Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
                runner.dim(MethodPool.choIKˎˎˈˎˈˈˑـˋﾞᵎˑuqioI(), gestureView.getId());
                runner.dim(MethodPool.eYYNHˋﾞᵢᴵᵎˎᐧˑﹳʿـˏXXbHB(), gestureView);
                runner.dim(MethodPool.iKVWiⁱˋʼʿـˊᵔـˊﹶˑˆˑﹶˋᐧיˈᵎﹶEvHgv(), ((RecyclerView) gestureView).getChildLayoutPosition(child));
                runner.dim(MethodPool.VJbcqᵔיʼˉﾞᵔᐧˏˈʼTsQeG(), child);
                if (targetName == null) runner.YuGoX(itemEvent);
                else
                    owner.goUIEventset(targetName, MethodPool.UOfutˎˆٴʽʿˏˈᵔיˊʻﹳʾˏˆᐧUGAgl() + itemEvent, runner);
            }

            return true;
        } else
            return false;
    }

}
