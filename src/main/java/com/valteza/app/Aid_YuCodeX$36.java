package com.valteza.app;

import com.app.util.MessageServer;
import com.beingyi.encrypt.MethodPool;
import com.valteza.interfaces.OnMessagesListener;

/**
 * Message listener; message and connection are set on the owner itself, so they persist between
 * messages. eventName must not be null.
 */
class Aid_YuCodeX$36 implements OnMessagesListener {
    final Aid_YuCodeX owner;
    final String eventName;

    Aid_YuCodeX$36(Aid_YuCodeX owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public void Message(Object message, MessageServer.ClientConnection connection) {
        owner.dim(MethodPool.aFQwFʿʽⁱˈʼʿﹶᐧˆٴˊיʼˉﹶᐧQrkYk(), owner.toValue(message));
        owner.dim(MethodPool.zNLdXˋᵔﹳـˎᴵCOxHt(), connection);
        owner.YuGoX(eventName.toString());
    }

}
