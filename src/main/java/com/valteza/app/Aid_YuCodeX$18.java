/*
 * Selection listener for an AdapterView. Each callback cuts its own code from slot 2 of the
 * parent's Object[] tag and does nothing when that code is null. Otherwise it builds a new
 * Aid_YuCodeX from the owner's context and getScope(owner), hands it the callback's values through
 * dim, and routes the code by eventName.
 */
package com.valteza.app;

import android.view.View;
import android.widget.AdapterView;

import com.app.util.CommonUtil;
import com.beingyi.encrypt.MethodPool;

class Aid_YuCodeX$18 implements AdapterView.OnItemSelectedListener {
    final Aid_YuCodeX owner;
    final String eventName;

    Aid_YuCodeX$18(Aid_YuCodeX owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        String code = CommonUtil.substringBetween(((Object[]) parent.getTag())[2].toString(),
                MethodPool.cJeBxˏʾʿﹶˏʼﹳʾʽⁱـٴʾᵢlRpfz(), MethodPool.HTewSˉᐧᐧٴʿˏـʼᵔʿˆˉٴˑvJHVo());
        if (code != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
            runner.dim(MethodPool.rHrNgⁱʻˊˈʽⁱˏﾞʿⁱʽˉﾞᐧיˋˑʽxBKiN(), parent.getId());
            runner.dim(MethodPool.raDIGˊᵎᵢᵔˏﾞˉʾˉˏʼﹳﹶﹳˋˋʼᵔLSdit(), parent);
            // Unlike item click, the selected row's view is passed here as well, between the
            // parent and the position.
            runner.dim(MethodPool.gdYqHᐧˋⁱᵔˆʻʾʾʿᵔˋˈᵢﾞٴxbKkU(), itemView);
            runner.dim(MethodPool.wdBuOᐧʾᵢˑﹶⁱˎᵎˋﹶʾˈﾞיـﾞʽᵎGUWAT(), position);
            runner.dim(MethodPool.gdZdlᵢʾᵢـᐧᵢʻـʼﹳᴵיⁱﹳﹳﾞQPGao(), id);
            if (eventName == null) runner.YuGoX(code);
            else
                owner.goUIEventset(eventName, MethodPool.xzYVuᵔˎʼˑיʻⁱⁱˑˋיᴵـʻbdyMj() + code, runner);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // There is no position or row here, so only the parent and its id are passed, and the code
        // is cut with a separate delimiter pair.
        String code = CommonUtil.substringBetween(((Object[]) parent.getTag())[2].toString(),
                MethodPool.rngPDˏٴﹶᵢʻᵎᵢˋﹶﹶˊˉᐧʾٴˊˉᴵHjLUq(), MethodPool.pNTLSᐧⁱʽﹳⁱـbcFDs());
        if (code != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
            runner.dim(MethodPool.ziKDtˎᴵⁱﹶـᴵـᐧᐧᴵˋﹳIByVp(), parent.getId());
            runner.dim(MethodPool.OvwtvﹶⁱˊᴵˎˉᵎᐧـᵢٴʻﹶᵔـˆـˋﹳˊˋˎBfLCG(), parent);
            // A null eventName runs the code on the runner; any other name sends it to
            // goUIEventset with a MethodPool prefix.
            if (eventName == null) runner.YuGoX(code);
            else
                owner.goUIEventset(eventName, MethodPool.gZjBvﹳᴵיʾﹶʿʽˉᵢـˆʽqULRa() + code, runner);
        }

    }

}
