/*
 * Chrome client that joins each web console message with its line number between two MethodPool
 * texts, sends that to EventTracker.log, and then returns the base result.
 */
package com.valteza.app;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.app.util.EventTracker;
import com.beingyi.encrypt.MethodPool;

class Aid_YuCodeX$34 extends WebChromeClient {
    final Aid_YuCodeX owner;

    Aid_YuCodeX$34(Aid_YuCodeX owner) {
        this.owner = owner;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        // Log the web view's console output with its line number.
        EventTracker.log(MethodPool.dHVQUʼʽٴˎʼˆיᐧᵔˎˆⁱٴﾞٴˊﹳˉٴᵎpXySW() + message.lineNumber() + MethodPool.kKtWMⁱʾˑﹶᐧˆʼˈⁱˊʾⁱˆﾞᵎﹶʽʾˑHOmLi() + message.message());
        // The base result is false, so the web view still does its default console handling.
        return super.onConsoleMessage(message);
    }
}
