/*
 * ActionBarDrawerToggle subclass that keeps optional code for drawer close, drawer open and
 * option-item selection. Each callback with code builds a new Aid_YuCodeX from the owner's context
 * and getScope(owner), then passes drawerLayout's id, drawerLayout and the callback's argument
 * through dim. The code then runs directly when targetName is null, or through goUIEventset with a
 * MethodPool prefix.
 */
package com.valteza.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.beingyi.encrypt.MethodPool;

// Passes drawer open, close and option item events on to the given code.
class Aid_YuCodeX$32 extends ActionBarDrawerToggle {
    final Aid_YuCodeX owner;
    final String closedEvent;
    final DrawerLayout drawerLayout;
    final String targetName;
    final String openedEvent;
    final String optionsEvent;

    Aid_YuCodeX$32(Aid_YuCodeX owner, Activity activity, DrawerLayout layout, Toolbar toolbar, int openRes, int closeRes, String closedEvent, DrawerLayout drawerLayout, String targetName, String openedEvent, String optionsEvent) {
        // The layout passed to super and drawerLayout come in as separate parameters: the toggle
        // is attached to layout, while the callbacks report drawerLayout.
        super(activity, layout, toolbar, openRes, closeRes);
        this.owner = owner;
        this.closedEvent = closedEvent;
        this.drawerLayout = drawerLayout;
        this.targetName = targetName;
        this.openedEvent = openedEvent;
        this.optionsEvent = optionsEvent;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        if (closedEvent != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
            runner.dim(MethodPool.ShvwHᵢˏʿייﹳᴵˏˋᵢˋˊKGVWF(), drawerLayout.getId());
            runner.dim(MethodPool.OyXYkˑˈˏـⁱʿʾʿﾞˈʼـˊˈQurVP(), drawerLayout);
            // drawerView is the drawer panel that closed, as opposed to the whole layout.
            runner.dim(MethodPool.GIFonˉˎﹶʾˆٴʾיʽˑVFpBh(), drawerView);
            if (targetName == null) runner.YuGoX(closedEvent);
            else
                owner.goUIEventset(targetName, MethodPool.tlqPLᴵˎﹳʼˆʿˉᵢʾᴵˋʼˏʽfwQfv() + closedEvent, runner);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        if (openedEvent != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
            runner.dim(MethodPool.VwYXgיʿʻיˉˉﹳʻˈˆˆـˊﹳﾞᵎˏˉـᵢtmmRM(), drawerLayout.getId());
            runner.dim(MethodPool.SkQnyˈʾˆᵎˆʼˋˉˋʽיˊˉـgXCXu(), drawerLayout);
            // drawerView here is the drawer panel that opened.
            runner.dim(MethodPool.FTSwGˉˏⁱˆʻˊייⁱᵎˈʿᐧˑᵢᵎˋKywIk(), drawerView);
            if (targetName == null) runner.YuGoX(openedEvent);
            else
                owner.goUIEventset(targetName, MethodPool.unoDXˏˎⁱᴵᵎʼᴵˎˊﹳʿqZvCs() + openedEvent, runner);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (optionsEvent != null) {
            Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
            runner.dim(MethodPool.HyjWNᴵˎʾˊᴵᐧˉٴᴵˈᵎﾞˊˎˏⁱuWveu(), drawerLayout.getId());
            runner.dim(MethodPool.YqiYOﹶـˈˏʽٴʽʻʼˋlCQKu(), drawerLayout);
            // The selected menu item is passed on so the code can tell items apart.
            runner.dim(MethodPool.zrejAיˑﹳᐧᵎﹳʻˏˆٴʼⁱˉᐧˋʾﹶʼᐧˆᵔʼxDTVc(), item);
            if (targetName == null) runner.YuGoX(optionsEvent);
            else
                owner.goUIEventset(targetName, MethodPool.TfjaUᵔʾᵎˈʻᵎﾞٴـˉٴˈʼⁱـTtiLz() + optionsEvent, runner);
        }

        // Returns false in every case and never calls the base method, so the selection is left
        // for other handlers.
        return false;
    }

}
