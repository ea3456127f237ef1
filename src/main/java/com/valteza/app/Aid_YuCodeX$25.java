/*
 * ViewPager listener holding optional code for page selection, scroll steps and scroll-state
 * changes, each run only when that code is non-null. Every call builds a new Aid_YuCodeX from the
 * owner's context and getScope(owner), passes the pager's id, the pager and the callback's values
 * through dim, and runs the code directly when targetName is null or hands it with a MethodPool
 * prefix to goUIEventset.
 */
package com.valteza.app;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.beingyi.encrypt.MethodPool;

// Passes page events of the pager on to the given code.
class Aid_YuCodeX$25 implements ViewPager.OnPageChangeListener {
    final Aid_YuCodeX owner;
    final String selectEvent;
    /**
     * The callbacks carry no view of their own, so the id and view the code sees always come from
     * this field.
     */
    final View pager;
    final String targetName;
    final String scrollEvent;
    final String stateEvent;

    Aid_YuCodeX$25(Aid_YuCodeX owner, String selectEvent, View pager, String targetName, String scrollEvent, String stateEvent) {
        this.owner = owner;
        this.selectEvent = selectEvent;
        this.pager = pager;
        this.targetName = targetName;
        this.scrollEvent = scrollEvent;
        this.stateEvent = stateEvent;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (stateEvent != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
            runner.dim(MethodPool.sMSfSʿᵔיˎᴵˏˋᴵˆʽᵔʽˉʼʾvOFCN(), pager.getId());
            runner.dim(MethodPool.yHBQuᵎˈٴʼﹶﹶᐧʾᴵᵎיˎʼˎˆˆﹳˆFyils(), pager);
            // state is the framework's idle, dragging or settling value.
            runner.dim(MethodPool.IDdiuיʻʼٴᴵˈˎˎˋـٴﹳˊʽᵔʻﹳˏᵔˊיbQlyQ(), state);
            if (targetName == null) runner.YuGoX(stateEvent);
            else
                owner.goUIEventset(targetName, MethodPool.dvHyoᵔـˆˈˋˆˋʽʾⁱʽᐧᴵQqYYe() + stateEvent, runner);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This fires repeatedly during one swipe, and each call makes a new runner and runs
        // scrollEvent again.
        if (scrollEvent != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(this.owner.context, Aid_YuCodeX.getScope(this.owner));
            runner.dim(MethodPool.HgeNwﾞٴˉˈˑˎʿᵢﾞˏkhAIC(), pager.getId());
            runner.dim(MethodPool.ayiKbˆʼʽˋᵎʼᵔⁱᵢˈᵎᵎﾞʻˑʾLUzgV(), pager);
            runner.dim(MethodPool.mZExzᵔˊʿʿⁱˏⁱʻʻᵎיˋoxehk(), position);
            // positionOffset runs from 0 up to below 1 within page position: halfway from page 2
            // to page 3 gives position 2, offset 0.5 and a pixel offset of half the page width.
            runner.dim(MethodPool.AVXtNʿᴵᐧˉـʿﹶʽʿיVbRjj(), positionOffset);
            runner.dim(MethodPool.YqGooᵔˈˋˏᐧיـʿٴיʼʾnmXOu(), positionOffsetPixels);
            if (targetName == null) runner.YuGoX(scrollEvent);
            else
                owner.goUIEventset(targetName, MethodPool.BPXiuˈٴʽﾞˆᵎיˊٴʻⁱˊwzwqX() + scrollEvent, runner);
        }

    }

    @Override
    public void onPageSelected(int position) {
        if (selectEvent != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
            runner.dim(MethodPool.wQpsIˈᴵˋˆﹳʽᵢˆˑﹶˏˉʾʾﹳʿˋˊvplEc(), pager.getId());
            runner.dim(MethodPool.pbtrOʽʿʻⁱﹳʽˉʼˈˉˎʾʼʻˋיᵎˉʾٴʽˑPBzns(), pager);
            runner.dim(MethodPool.XLitjˏˉᐧיˏﾞˋˊˊᵎʻـⁱˊIpzYO(), position);
            if (targetName == null) runner.YuGoX(selectEvent);
            else
                owner.goUIEventset(targetName, MethodPool.aRdxiˎˑיⁱʿˊⁱⁱיᴵᵎﾞٴˊˎˈʾˑʼʾˉʻaxnrl() + selectEvent, runner);
        }

    }

}
