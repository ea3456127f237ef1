/*
 * Scroll listener for an AbsListView whose two callbacks each cut their own code from slot 2 of
 * the view's Object[] tag and run it only when that code is non-null. Each run builds a new
 * Aid_YuCodeX from the owner's context and getScope(owner), hands it the list view, its id and the
 * callback's numbers through dim, and runs the code directly or, when eventName is set, through
 * goUIEventset.
 */
package com.valteza.app;

import android.widget.AbsListView;

import com.app.util.CommonUtil;
import com.beingyi.encrypt.MethodPool;

class Aid_YuCodeX$16 implements AbsListView.OnScrollListener {
    final Aid_YuCodeX owner;
    final String eventName;

    Aid_YuCodeX$16(Aid_YuCodeX owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only runs when the view's tag holds code for this event.
        String code = CommonUtil.substringBetween(((Object[]) view.getTag())[2].toString(),
                MethodPool.CEAbiˑﹳʿⁱⁱˈﹶˆיˋˊٴHcuJm(), MethodPool.djoSCᵎᐧʾﹳˏˎˑˋﹳᵔʿʽˎʾﹶﹶqDRPD());
        if (code != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
            runner.dim(MethodPool.ecrHhʼˋˋﹳـᵔˆٴﹶˈˋˋᴵᵢfkWTH(), view.getId());
            runner.dim(MethodPool.PKSuSﾞˋˉˆﹶˉﾞﹳʿˎﾞᐧﹶʽˊˏיʾـᵢˉﹶEdEOf(), view);
            // The three counts come unchanged from the framework: for 10 rows with rows 3 to 7 on
            // screen they are 3, 5 and 10.
            runner.dim(MethodPool.aYzyOⁱٴʽˋʻـˉـˑיˆˉbKweO(), firstVisibleItem);
            runner.dim(MethodPool.SrTCkˑʼˏᴵᵢˎٴـˉᵎᵎـNvLaD(), visibleItemCount);
            runner.dim(MethodPool.iWlAJᐧʻٴᴵˏˈˉﹳﹶjTyge(), totalItemCount);
            if (eventName == null) runner.YuGoX(code);
            else
                owner.goUIEventset(eventName, MethodPool.erKGNᴵﹶˋⁱᵢˆᐧיˎᵔfLojm() + code, runner);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // This callback uses its own pair of MethodPool delimiters, so it can be given code apart
        // from onScroll within the same tag.
        String code = CommonUtil.substringBetween(((Object[]) view.getTag())[2].toString(),
                MethodPool.WyTyZʿʻיʽʼᵢᵢʽᵔʿʻᐧﹳᐧzviNR(), MethodPool.uorGQˈˈﾞᴵﾞــﾞˊˆﾞˆﹳʿˋˉwYKzT());
        if (code != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
            runner.dim(MethodPool.DvuDJٴʻﾞˋٴʿˉˉˆﹶˆˑᵔﾞMZNBC(), view.getId());
            runner.dim(MethodPool.wPTcaᵎˎˑᴵˏٴᐧˊـʽﹳˋᵎיrrKvR(), view);
            // scrollState is the framework's idle, touch-scroll or fling value.
            runner.dim(MethodPool.gyBBKʻᵢיⁱⁱٴˎᐧˊᐧﹶˈʻˎٴᵔZLJat(), scrollState);
            if (eventName == null) runner.YuGoX(code);
            else
                owner.goUIEventset(eventName, MethodPool.bzuEIˆˎʻˋⁱʻᴵˈPlRGm() + code, runner);
        }
    }

}
