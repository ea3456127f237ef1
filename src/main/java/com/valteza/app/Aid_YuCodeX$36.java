package com.valteza.app;

import com.app.util.MessageServer;
import com.beingyi.encrypt.MethodPool;
import com.valteza.interfaces.OnMessagesListener;

/**
 * Message listener; message and connection are set on the owner itself, so they persist between
 * messages. code must not be null.
 */
class Aid_YuCodeX$36 implements OnMessagesListener {
    final Aid_YuCodeX owner;
    final String code;

    Aid_YuCodeX$36(Aid_YuCodeX owner, String code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void Message(Object message, MessageServer.ClientConnection connection) {
        owner.dim(MethodPool.aFQwFʿʽⁱˈʼʿﹶᐧˆٴˊיʼˉﹶᐧQrkYk(), owner.toValue(message));
        owner.dim(MethodPool.zNLdXˋᵔﹳـˎᴵCOxHt(), connection);
        owner.YuGoX(code.toString());
    }

}
