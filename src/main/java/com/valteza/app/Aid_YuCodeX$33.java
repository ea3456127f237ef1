package com.valteza.app;

import android.view.View;

/**
 * Click listener that runs the stored code and ignores which view was clicked.
 */
class Aid_YuCodeX$33 implements View.OnClickListener {
    final Aid_YuCodeX owner;
    final String eventName;

    Aid_YuCodeX$33(Aid_YuCodeX owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public void onClick(View view) {
        owner.YuGo(eventName);
    }

}
