/*
 * TabLayout listener that holds up to three code texts, one each for select, unselect and
 * reselect, plus the view they report and an optional targetName. Each callback whose code is
 * non-null builds a new Aid_YuCodeX from the owner's context and getScope(owner). It sets the tab
 * view's id, the view, the tab's position, its text and the tab itself, then runs the code
 * directly when targetName is null or passes it with a MethodPool prefix to goUIEventset. A null
 * code leaves that callback doing nothing.
 */
package com.valteza.app;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.beingyi.encrypt.MethodPool;

// Passes tab events of the view on to the given code.
class Aid_YuCodeX$20 implements TabLayout.OnTabSelectedListener {
    final Aid_YuCodeX owner;
    final String selectEvent;
    /**
     * tabView is the view given at setup; its id is what the code sees, not that of the tab's own
     * view.
     */
    final View tabView;
    /**
     * targetName picks the route: null runs code on the runner, and any other value sends it to
     * goUIEventset under that name.
     */
    final String targetName;
    final String unselectEvent;
    final String reselectEvent;

    Aid_YuCodeX$20(Aid_YuCodeX owner, String selectEvent, View tabView, String targetName, String unselectEvent, String reselectEvent) {
        this.owner = owner;
        this.selectEvent = selectEvent;
        this.tabView = tabView;
        this.targetName = targetName;
        this.unselectEvent = unselectEvent;
        this.reselectEvent = reselectEvent;
    }

    /**
     * The three callbacks follow one pattern and differ only in which event text they run.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (selectEvent != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
            runner.dim(MethodPool.zajbPʼˈᴵـʾᐧᵎˏʾᵎˏˆˑˊxkHlF(), tabView.getId());
            runner.dim(MethodPool.FqtKkᐧʾⁱיـˑⁱᵔᵎᴵٴﾞˋʼˆˆᵎﹶPsMVN(), tabView);
            // The position is the tab's index in the layout, counting from 0.
            runner.dim(MethodPool.ntlvoˎˆʻˋⁱᴵˋיʾʻˈˋˑᐧᵔⁱˈיˆqXDqG(), tab.getPosition());
            // tab.getText() is set in its string form, while tab itself is set as the last value.
            runner.dim(MethodPool.YgDgOʾᐧᵢʼˊˎᐧʼᵔˏʻיـlGumW(), String.valueOf(tab.getText()));
            runner.dim(MethodPool.NKXitﾞᵎˎᵎˏˉﹳـˈdXVlz(), tab);
            if (targetName == null) runner.YuGoX(selectEvent);
            else
                owner.goUIEventset(targetName, MethodPool.rgpJVˎˎיʿⁱיˏˊᐧᵎʿٴיˊᵢʼKUiLE() + selectEvent, runner);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (unselectEvent != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
            runner.dim(MethodPool.jUCvHⁱʽﹶʾʾʿˈٴˏʼʿˋˉᴵᐧﾞYyyRB(), tabView.getId());
            runner.dim(MethodPool.sSZuzᐧᵢᐧˎˊˏʻﹶⁱⁱﹳⁱיʼyQvlK(), tabView);
            runner.dim(MethodPool.IZilpⁱˑʾˊˈˈʻᴵᵢʽˑᐧqrYDW(), tab.getPosition());
            // String.valueOf on a tab with no text gives the string null instead of throwing.
            runner.dim(MethodPool.MxmCvˑⁱʽᴵˑMidBK(), String.valueOf(tab.getText()));
            runner.dim(MethodPool.uEVsXʽﹳʻʿˊˈˈיˏʼˊᴵˆיBcgyp(), tab);
            if (targetName == null) runner.YuGoX(unselectEvent);
            else
                owner.goUIEventset(targetName, MethodPool.JsbHXᐧᵎיⁱᐧᐧיﹳᵔʼʽﹶzODxo() + unselectEvent, runner);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselect fires when the already selected tab is tapped again; onTabSelected does not run
        // for that tap.
        if (reselectEvent != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
            runner.dim(MethodPool.aMfxGˏᐧˉˏᵔיᐧˈʻᵔᐧˊˊﹶⁱᵔˈᴵSKicc(), tabView.getId());
            runner.dim(MethodPool.VYCXhʾˏˏˈᐧᵎˈʽˏﹳⁱˊᵢʿmUcRf(), tabView);
            runner.dim(MethodPool.lQWfiˆʼˆʻʿᵔʽˊˎᵎʽʻˆᵢQhJrU(), tab.getPosition());
            runner.dim(MethodPool.qclrUـʽʻᴵᵔﹶˉـᵢˎᐧˑﹶᵎXArzt(), String.valueOf(tab.getText()));
            runner.dim(MethodPool.rKZZRˎˑٴᵎـˈٴʿיᴵᵢⁱˈיـᵎᐧʻfJzOz(), tab);
            if (targetName == null) runner.YuGoX(reselectEvent);
            else
                owner.goUIEventset(targetName, MethodPool.uBOpeﹶʻᐧᵎᵎᵎᐧـʼⁱᵎᵎFUZPA() + reselectEvent, runner);
        }
    }

}
