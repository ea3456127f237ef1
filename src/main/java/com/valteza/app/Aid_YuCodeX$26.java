/*
 * On each pull to refresh, a new Aid_YuCodeX is built from the owner's context and getScope(owner)
 * and given the refresh view's id and the view through dim. refreshEvent is then run directly when
 * targetName is null, or through goUIEventset with a MethodPool prefix otherwise.
 */
package com.valteza.app;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.beingyi.encrypt.MethodPool;

class Aid_YuCodeX$26 implements SwipeRefreshLayout.OnRefreshListener {
    final Aid_YuCodeX owner;
    final String refreshEvent;
    /**
     * onRefresh itself gets no view, so this stored view is what the code sees as the source.
     */
    final View refreshView;
    final String targetName;

    Aid_YuCodeX$26(Aid_YuCodeX owner, String refreshEvent, View refreshView, String targetName) {
        this.owner = owner;
        this.refreshEvent = refreshEvent;
        this.refreshView = refreshView;
        this.targetName = targetName;
    }

    @Override
    public void onRefresh() {
        // Without refreshEvent the pull is ignored; nothing here stops the refresh indicator, so the
        // run code must do that.
        if (refreshEvent != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
            runner.dim(MethodPool.WsCESـᵔˑˋˆˉʻⁱٴˏʾﹳˉˋˉˆـﹳyqcva(), refreshView.getId());
            runner.dim(MethodPool.oQeXtᵔʾﾞᴵˎﾞⁱﹶᵎʽﹶᵎʽlZTdT(), refreshView);
            if (targetName == null) runner.YuGoX(refreshEvent);
            else
                owner.goUIEventset(targetName, MethodPool.IcILkﾞﾞˉʽˉـﾞⁱـיﹳיﹳﾞⁱˊqUSsP() + refreshEvent, runner);
        }
    }

}
