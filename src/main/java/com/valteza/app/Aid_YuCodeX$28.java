/*
 * When offsetEvent is set, each offset change builds a new Aid_YuCodeX from the owner's context
 * and getScope(owner) with the layout's id, the layout and the offset, and runs offsetEvent
 * directly or through goUIEventset under targetName.
 */
package com.valteza.app;

import android.support.design.widget.AppBarLayout;

import com.beingyi.encrypt.MethodPool;

class Aid_YuCodeX$28 implements AppBarLayout.OnOffsetChangedListener {
    final Aid_YuCodeX owner;
    final String offsetEvent;
    final String targetName;

    Aid_YuCodeX$28(Aid_YuCodeX owner, String offsetEvent, String targetName) {
        this.owner = owner;
        this.offsetEvent = offsetEvent;
        this.targetName = targetName;
    }

    @Override
    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        if (offsetEvent != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
            runner.dim(MethodPool.tkTBJˎᵎᴵˆᵎــﾞEhGVZ(), layout.getId());
            runner.dim(MethodPool.rtfUpˑᵢʼʾˑᐧˑˊʿᵢـᐧykgRK(), layout);
            // verticalOffset is 0 when fully expanded and falls toward minus the total scroll
            // range as the bar collapses.
            runner.dim(MethodPool.DqVyHʻʿˆˆᴵⁱˈˊᵎٴʿGpcgv(), verticalOffset);
            if (targetName == null) runner.YuGoX(offsetEvent);
            else
                owner.goUIEventset(targetName, MethodPool.MdDpLᵔʼʾˋʻʻˆﹳˎˏـʼᐧˋKykTW() + offsetEvent, runner);
        }

    }

}
