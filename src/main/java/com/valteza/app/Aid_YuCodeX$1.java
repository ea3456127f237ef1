package com.valteza.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * Handler that shows a message text as a toast or runs it as code.
 */
class Aid_YuCodeX$1 extends Handler {
    final Aid_YuCodeX owner;

    Aid_YuCodeX$1(Aid_YuCodeX owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    /**
     * Messages other than what 1 or 2 are ignored; both kinds need a non-null obj, since toString
     * is called on it.
     */
    @Override
    public void handleMessage(Message msg) {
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
