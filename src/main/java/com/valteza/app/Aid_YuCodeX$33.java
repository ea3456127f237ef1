/*
 * Click listener that passes its fixed code text to the owner's YuGo, ignoring which view was
 * clicked.
 */
package com.valteza.app;

import android.view.View;

class Aid_YuCodeX$33 implements View.OnClickListener {
    final Aid_YuCodeX owner;
    final String code;

    Aid_YuCodeX$33(Aid_YuCodeX owner, String code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        owner.YuGo(code);
    }

}
