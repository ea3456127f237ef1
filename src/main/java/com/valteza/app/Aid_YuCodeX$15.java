/*
 * Each focus change builds a new Aid_YuCodeX from the owner's context and getScope(owner), then
 * either runs the tag's focus code on it when eventName is null or passes that code, with a
 * MethodPool prefix, to goUIEventset under eventName.
 */
package com.valteza.app;

import android.view.View;

import com.app.util.CommonUtil;
import com.beingyi.encrypt.MethodPool;

// Runs the focus code taken from the view's tag with the view, its id and the focus state.
class Aid_YuCodeX$15 implements View.OnFocusChangeListener {
    final Aid_YuCodeX owner;
    final String eventName;

    Aid_YuCodeX$15(Aid_YuCodeX owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
        runner.dim(MethodPool.wJHpgᴵٴˆˊˎˎˎˆᐧˊـʽᐧˉˎˑᵢﾞvSOiS(), view.getId());
        runner.dim(MethodPool.cSvXCʿʿʾʽᵢˏיʿˑekFyw(), view);
        runner.dim(MethodPool.aDIgqﹶᵢᵔʾٴʽˏⁱʻˈיʼˉˈˆbXOKv(), hasFocus);
        // Slot 2 of the Object[] tag is read on every change and cut with two MethodPool
        // delimiters; whatever comes back is passed on as it is.
        if (eventName == null) runner.YuGoX(CommonUtil.substringBetween(((Object[]) view.getTag())[2].toString(),
                MethodPool.ZgqMDˈˆﾞˑʼᐧᐧˉᴵˈʾٴMODIV(), MethodPool.fBXgYˆﹶʽᵢﹶʾᵢˆʿﾞⁱˑˉˊﾞFhrKy()));
        else
            owner.goUIEventset(eventName, MethodPool.BMnBRˑᐧʾˑﹶﾞˊʽﹳᵎˑיﹳٴˋˋCbAFJ()
                    + CommonUtil.substringBetween(((Object[]) view.getTag())[2].toString(),
                    MethodPool.VosHbˋⁱـᵢˋᵎﾞˑˑᐧﹶⁱʽˊˎʻˏᵔSCmeE(), MethodPool.TFcmqﾞⁱˎﹳᐧיᐧⁱʾـʿʼⁱﹶˆʾDLUDJ()), runner);
    }

}
