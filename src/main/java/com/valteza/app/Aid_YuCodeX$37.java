/*
 * Download-status listener that puts values on the owner itself through dim and then runs the
 * passed code with YuGoX: a status report sets two numbers, and completion sets one result.
 */
package com.valteza.app;

import com.beingyi.encrypt.MethodPool;
import com.valteza.interfaces.OnFileDownStatusListener;

class Aid_YuCodeX$37 implements OnFileDownStatusListener {
    final Aid_YuCodeX owner;

    Aid_YuCodeX$37(Aid_YuCodeX owner) {
        this.owner = owner;
    }

    @Override
    public void resultStatus(int first, int second, Object code) {
        // Nothing to run without code.
        if (code == null)
            return;

        // Values go on the owner rather than a new runner, so each report overwrites the previous
        // one.
        owner.dim(MethodPool.VtYpGﾞʿˋᵎﹳʿˑˊʽᵔˑʿˑʻᐧˆﹶˊʻˎrrjta(), first);
        owner.dim(MethodPool.onQoZˑˈᵎᵢᴵˑʽᵢˊᵎˈᐧᐧˋiFKwI(), second);
        owner.YuGoX(code.toString());
    }

    @Override
    public void complete(int result, Object code) {
        if (code == null)
            return;

        owner.dim(MethodPool.uaVDVʿˉﾞʿʿᵎʾﾞﹳˆʿʻʿʼـיⁱˉˉMNCdx(), result);
        owner.YuGoX(code.toString());
    }
}
