/*
 * Each click builds a new Aid_YuCodeX from the owner's context and getScope(owner) and gives it
 * the view's id and the view. A null eventName runs the code on it; otherwise goUIEventset gets
 * the code, with a MethodPool prefix, under eventName.
 */
package com.valteza.app;

import android.view.View;

import com.app.util.CommonUtil;
import com.beingyi.encrypt.MethodPool;

// Runs the click code taken from the view's tag with the view and its id.
class Aid_YuCodeX$8 implements View.OnClickListener {
    final Aid_YuCodeX owner;
    final String eventName;

    Aid_YuCodeX$8(Aid_YuCodeX owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public void onClick(View view) {
        Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
        runner.dim(MethodPool.CFboyˆﹶٴᵢˑﾞʻⁱⁱˈᵔˈˆˈᴵˎoMVwI(), view.getId());
        runner.dim(MethodPool.yAnwyٴʾˈʻˊʾʼˏʾᵎᵔʼיﾞˆᴵᵢﹳˑᵔPVraq(), view);
        // Slot 2 of the Object[] tag is read at click time, so changing the tag later changes what
        // runs.
        if (eventName == null) runner.YuGoX(CommonUtil.substringBetween(((Object[]) view.getTag())[2].toString(),
                MethodPool.NTUpSˎʼⁱˈˎⁱʿᵔᐧᴵˉˉᵎˑᴵיˋٴuFgiY(), MethodPool.OZfoqᴵᵢˈˊיˆᵔﹳᴵﹶˈYQsxh()));
        else
            owner.goUIEventset(eventName, MethodPool.nmqAJיˎﾞˆᐧˏיﾞˏﾞיʿᵢˏˊJsotg()
                    + CommonUtil.substringBetween(((Object[]) view.getTag())[2].toString(),
                    MethodPool.bgrvhʾʽⁱʾﹳʼᵔˋˋיᵔˑˎיˈʼⁱᴵVUvZA(), MethodPool.KMiZtʿʿᐧʾᵢʾˊᵔﹶⁱOfVHy()), runner);
    }

}
