/*
 * Messages are handled on the thread of the looper given at construction: what 1 shows obj's text
 * as a long toast, what 2 passes that text to the owner's YuGo, and any other what is ignored.
 */
package com.valteza.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

class Aid_YuCodeX$12 extends Handler {
    final Aid_YuCodeX owner;

    Aid_YuCodeX$12(Aid_YuCodeX owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // obj must be non-null for what 1 and 2, since toString is called on it.
        if (msg.what == 1) {
            // Show the message text.
            Toast.makeText(owner.context, msg.obj.toString(), Toast.LENGTH_LONG).show();
            return;
        }

        if (msg.what == 2) {
            // Run the message text as code.
            owner.YuGo(msg.obj.toString());
        }
    }
}
