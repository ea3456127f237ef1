/*
 * RecyclerView scroll listener holding two optional code texts, one for scroll-state changes and
 * one for each scroll step, with an optional targetName that picks the route. Each callback with
 * code builds a new Aid_YuCodeX from the owner's context and getScope(owner), passes the
 * RecyclerView, its id and the callback's data through dim, and runs the code directly or through
 * goUIEventset.
 */
package com.valteza.app;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.beingyi.encrypt.MethodPool;

// Passes scroll events with the layout manager's first visible, child and item counts, and whether the end was reached while scrolling down.
class Aid_YuCodeX$21 extends RecyclerView.OnScrollListener {
    final Aid_YuCodeX owner;
    final String stateEvent;
    final String targetName;
    final String scrolledEvent;

    Aid_YuCodeX$21(Aid_YuCodeX owner, String stateEvent, String targetName, String scrolledEvent) {
        this.owner = owner;
        this.stateEvent = stateEvent;
        this.targetName = targetName;
        this.scrolledEvent = scrolledEvent;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        // stateEvent holds the state-change code; when it is null nothing runs.
        if (stateEvent != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
            runner.dim(MethodPool.sCWlxʾﾞˊˎᵎʼᵔᵔˑʽʻˋʿᐧﹶﾞʿˋitSPT(), view.getId());
            runner.dim(MethodPool.HeFoRⁱᵔـᵢᵔᐧʼﹶﾞיᵎﹶﹶˏKxFRk(), view);
            // newState is the framework's idle, dragging or settling value.
            runner.dim(MethodPool.rXZhOʽיˋˆـﹶﹳʽˋʼˑᵢᵎˑʼᵎﾞˊᵢʾˉˊˉᵎˉˊMrFol(), newState);
            if (targetName == null) runner.YuGoX(stateEvent);
            else
                owner.goUIEventset(targetName, MethodPool.XhOfsᵎˏᴵʽʾˑˈᐧﹳˆrSOmX() + stateEvent, runner);
        }

    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (scrolledEvent != null) {
            // The cast needs a LinearLayoutManager or a subclass of it; any other manager throws
            // ClassCastException here, but only when scrolledEvent is set.
            LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
            int childCount = layoutManager.getChildCount();
            int itemCount = layoutManager.getItemCount();
            // This is RecyclerView.NO_POSITION, -1, when no item is shown.
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
            runner.dim(MethodPool.QMqTjٴˈﹶᐧˉʽיﹳˏʽˊᵔᵎﹳyIkbs(), view.getId());
            runner.dim(MethodPool.sktQMᵎˊٴˊʼⁱʻᐧﹶᵢﹳٴˑˋᵢˎˋˏOowWo(), view);
            runner.dim(MethodPool.aAucpˏיﹳˑˆʼᵢˆˋﾞsiXza(), firstVisible);
            runner.dim(MethodPool.uyAdVﹶﾞˏˊˆʼˊﹳʻˑᵢsUOiu(), childCount);
            runner.dim(MethodPool.tNttlٴᴵᵎᵢˏˎˊʽᵢˏᵎˊTrOTq(), itemCount);
            runner.dim(MethodPool.QRefQˊﹳᵎﹳʿـˈˋⁱˋʾˎʽˊJYpeI(), dx);
            runner.dim(MethodPool.HVZUsᵢﾞᵢˎﹳⁱﾞﹶˆˆٴˑˑˑˑﹳgTCCf(), dy);
            // The flag needs downward movement and the shown children reaching the last item: with
            // 20 items, first visible 15 and 5 children, 15 + 5 = 20 >= 20 gives true, while a dy
            // of 0 or below, or first visible 14, gives false.
            runner.dim(MethodPool.nnPaCⁱᴵʻˋʽˊˊˈיˊYTlfP(), dy > 0 && childCount + firstVisible >= itemCount);
            if (targetName == null) runner.YuGoX(scrolledEvent);
            else
                owner.goUIEventset(targetName, MethodPool.dSCvdˏˉˏⁱʻʽˆᵎˆʻיˑszqIG() + scrolledEvent, runner);
        }

    }

}
