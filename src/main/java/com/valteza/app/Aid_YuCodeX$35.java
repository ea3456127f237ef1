package com.valteza.app;

import com.app.util.MessageServer;
import com.beingyi.encrypt.MethodPool;
import com.valteza.interfaces.OnMessagesListener;

// Runs the given code with the received message and its connection.
class Aid_YuCodeX$35 implements OnMessagesListener {
    final Aid_YuCodeX owner;
    final String code;

    Aid_YuCodeX$35(Aid_YuCodeX owner, String code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void Message(Object message, MessageServer.ClientConnection connection) {
        // Values are set on the owner, not on a fresh runner, so they stay after the run and the
        // next message overwrites them.
        owner.dim(MethodPool.eGBWWˊـˊˑˆˆⁱᴵᵢˋˋˉˑˆˋיryINE(), owner.toValue(message));
        owner.dim(MethodPool.WyBkTﾞᵎˈˏٴˈʿˋᴵᴵˉᴵﹳﹶʿˊٴˆʻᵎﹳⁱﹶLCaQi(), connection);
        // code must not be null.
        owner.YuGoX(code.toString());
    }

}
