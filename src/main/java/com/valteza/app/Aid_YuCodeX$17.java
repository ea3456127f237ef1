/*
 * Each item click builds a new Aid_YuCodeX from the owner's context and getScope(owner), hands it
 * the parent, its id, the clicked position and the row id, and runs the click code cut from slot 2
 * of the parent's Object[] tag.
 */
package com.valteza.app;

import android.view.View;
import android.widget.AdapterView;

import com.app.util.CommonUtil;
import com.beingyi.encrypt.MethodPool;

class Aid_YuCodeX$17 implements AdapterView.OnItemClickListener {
    final Aid_YuCodeX owner;
    final String eventName;

    Aid_YuCodeX$17(Aid_YuCodeX owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
        runner.dim(MethodPool.jEtMzˉٴˎˏᵎˎˉˈʿᵢˑﹳkuZqr(), parent.getId());
        runner.dim(MethodPool.WIWJJˊﹶـᵎⁱʿˊˆᐧˑᐧˉˑˉʿYdiDc(), parent);
        runner.dim(MethodPool.NldCtˎـˊˉʽﹳᴵᵢᵔʿʼˈˉʻⁱᐧUAXnA(), position);
        runner.dim(MethodPool.NQJJsᵢᵎיʻᐧﹳᵎᵢˉיˊᴵˋʼᵢʼKtRGI(), id);
        // The tag is read from the parent, not the clicked row, so one code text serves every row;
        // itemView is not passed on.
        if (eventName == null) runner.YuGoX(CommonUtil.substringBetween(((Object[]) parent.getTag())[2].toString(),
                MethodPool.hQOylﹶˑـʻˏˏﾞᴵʼᵔgeOQN(), MethodPool.skmyeᴵˊﹳﾞᵎᐧˑـˋʽﹳˉTWtgp()));
        else
            owner.goUIEventset(eventName, MethodPool.qAznVﾞٴˏˑᵎˎˑﹶᴵˏˆᴵﾞᴵpVApL()
                    + CommonUtil.substringBetween(((Object[]) parent.getTag())[2].toString(),
                    MethodPool.rTDoLˎᵔʻˊʼﹶⁱᴵˏⁱMumZL(), MethodPool.oGXtYᵎʻⁱˋﹶᐧˉﹳʽﹶﾞˈˈˑיHbeHR()), runner);
    }

}
