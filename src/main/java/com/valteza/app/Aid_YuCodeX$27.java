/*
 * Each checked change, when checkedEvent is set, builds a new Aid_YuCodeX from the owner's context
 * and getScope(owner) with the stored view's id, the view and the new state. It then runs
 * checkedEvent directly or, when targetName is set, through goUIEventset with a MethodPool prefix.
 */
package com.valteza.app;

import android.view.View;
import android.widget.CompoundButton;

import com.beingyi.encrypt.MethodPool;

class Aid_YuCodeX$27 implements CompoundButton.OnCheckedChangeListener {
    final Aid_YuCodeX owner;
    final String checkedEvent;
    final View checkView;
    final String targetName;

    Aid_YuCodeX$27(Aid_YuCodeX owner, String checkedEvent, View checkView, String targetName) {
        this.owner = owner;
        this.checkedEvent = checkedEvent;
        this.checkView = checkView;
        this.targetName = targetName;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Nothing runs without checkedEvent; isChecked is the new state.
        if (checkedEvent != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
            // checkView is the view given at setup, not the button argument, so the reported id is
            // that view's.
            runner.dim(MethodPool.LtKoUˈˋˋˏﹳˑʽᐧʻﾞjUhgj(), checkView.getId());
            runner.dim(MethodPool.JBmvAᵔʽʻﹶﹳˎˎⁱـᵔˆיᵢᵎˑˆRAzVu(), checkView);
            runner.dim(MethodPool.SVCVjʻﾞˏʻʼʼـᐧᐧˉˋˊdGxAd(), isChecked);
            if (targetName == null) runner.YuGoX(checkedEvent);
            else
                owner.goUIEventset(targetName, MethodPool.weuEgʽˈᵎـʼـˆᵎᵔᴵᵎᴵYYSZY() + checkedEvent, runner);
        }
    }

}
