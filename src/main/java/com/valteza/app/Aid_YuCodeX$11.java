package com.valteza.app;

import android.view.KeyEvent;
import android.view.View;

import com.beingyi.encrypt.MethodPool;

/**
 * Passes hardware key input of a view on to its event code.
 */
class Aid_YuCodeX$11 implements View.OnKeyListener {
    final Aid_YuCodeX owner;
    final String eventName;

    Aid_YuCodeX$11(Aid_YuCodeX owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The handler gets the view, its id, the key code, the action and the repeat count.
        Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
        runner.dim(MethodPool.nzkPWʻﾞˊˋⁱᵎˋˆﹶˊᵢﹳAfuQu(), v.getId());
        runner.dim(MethodPool.kcJeJˑﹶⁱᐧˉˊʼˎﹶᵢʼٴʿﹶיᴵOZaJZ(), v);
        runner.dim(MethodPool.qOXgNʼⁱʼᵔˈʿˊᵔᵔᵎˏˋˉᵎʼᴵighHn(), keyCode);
        runner.dim(MethodPool.pNBZGʼﹶˈʾﹳˏNxPjA(), event.getAction());
        runner.dim(MethodPool.mdhbDˎﹳˑـʼᵎˎﹳﾞˉﹳˆʿⁱˏﾞˆˈlbbkL(), event.getRepeatCount());
        // The tag must be an Object[] of at least three items, with the code text at index 2; the
        // result tells the view whether the key was consumed.
        return Aid_YuCodeX.dispatchEvent(owner, eventName, runner, MethodPool.NwKRLʿﾞʿʻˋʿʼﹳˏˆﹳﹶﾞˊⁱˑיˎpgONR(), ((Object[]) v.getTag())[2].toString());
    }

}
