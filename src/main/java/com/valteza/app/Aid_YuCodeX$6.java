/*
 * Dialog button listener whose click runs its stored code text through the owner's YuGo; when code
 * is null nothing runs, and the dialog and which are unused.
 */
package com.valteza.app;

import android.content.DialogInterface;

class Aid_YuCodeX$6 implements DialogInterface.OnClickListener {
    final Aid_YuCodeX owner;
    final String code;

    Aid_YuCodeX$6(Aid_YuCodeX owner, String code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Run the code given for this button, if any.
        if (code != null) {
            owner.YuGo(code);
        }
    }
}
