/*
 * Context-menu listener that reads a menu spec from slot 2 of the view's Object[] tag on every
 * menu opening. It fills the menu, stores each item's code in the static map from
 * getMenuItemCodes, and stores a new runner through setMenuRunner so it outlives this call.
 */
package com.valteza.app;

import android.view.ContextMenu;
import android.view.View;

import com.app.util.CommonUtil;
import com.beingyi.encrypt.MethodPool;

// Builds the context menu from the view's tag and keeps each item's code by its item id.
class Aid_YuCodeX$13 implements View.OnCreateContextMenuListener {
    final Aid_YuCodeX owner;
    final String eventName;

    Aid_YuCodeX$13(Aid_YuCodeX owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // menuCode is used below without a null check, so the tag must hold this spec.
        String menuCode = CommonUtil.substringBetween(((Object[]) view.getTag())[2].toString(),
                MethodPool.islynᴵˎᵢˎᵢᵎˊᵎʽʾDjCGc(),
                MethodPool.zyDvFˉⁱʼˈˑٴʿˊˎˏـᵢˎGIhKA());
        menu.setHeaderTitle(CommonUtil.substringBetween(menuCode,
                MethodPool.gQpyxˈﹶﾞᵔﹶˎᵎٴﹳـᵔʿTVzcn(),
                MethodPool.NbYwMˈᵎـʻˏˉﹳﾞᴵˑᐧˑˊkLCpi()));
        // The map is static and cleared first, so it only ever holds the items of the latest menu.
        Aid_YuCodeX.getMenuItemCodes().clear();
        String[] items = menuCode.split(MethodPool.BysbLˈˊˆᵔˑʿᵔʾיⁱʾᵔPeNCg());

        // Piece 0 is the text before the first separator and is skipped; for three pieces, only
        // item ids 1 and 2 are made, and the same i keys each item's code.
        for (int i = 1; i < items.length; i++) {
            menu.add(0, i, 0, CommonUtil.substringBetween(items[i], null,
                    MethodPool.irxJFʻˋⁱᵔʿᐧˏᴵˏﹳˉˆˋᵎˆﹶkPmeK()));
            Aid_YuCodeX.getMenuItemCodes().put(i, CommonUtil.substringBetween(items[i],
                    MethodPool.uYXqOˏﾞˋˆﹶʽˈˏʼـﾞـˏʿˏٴufvkL(),
                    MethodPool.HFTKyיʾˎᐧˉᵢˎᵔˉʽfKxxS()));
        }

        String code = CommonUtil.substringBetween(menuCode,
                MethodPool.VjBQOיˉˑᵔˏˑˎٴʼˋⁱᵢʼˏᵢⁱʾﹳˆﹳuZLfw(),
                MethodPool.RaYsAᵢـﹶʿʿᴵـˋﾞʻﾞᵢGtTXi());
        Aid_YuCodeX.setMenuRunner(new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner)));
        Aid_YuCodeX.getMenuRunner().dim(MethodPool.GmFDrﹶˆʾﾞـʻˉᵔˋˆᵎˈⁱᵢﹳˊrqvUW(), view.getId());
        Aid_YuCodeX.getMenuRunner().dim(MethodPool.VXmSwᴵˑʾʾʽⁱˆﹶʿٴᐧˋʽʾFFgmG(), view);
        // The else binds to the inner if: with null code nothing runs; otherwise a null eventName
        // runs the code on the menu runner, and any other name goes to goUIEventset with a
        // MethodPool prefix.
        if (code != null) if (eventName == null) Aid_YuCodeX.getMenuRunner().YuGoX(code);
        else
            owner.goUIEventset(eventName, MethodPool.mOBLKˆʼˎˈˆʻﹶᐧʿˉᵎᵎᵔʿˉˑcRGLr() + code, Aid_YuCodeX.getMenuRunner());
    }
}
