/*
 * Sends each web page console message to EventTracker.log, with its line number and text joined by
 * two strings taken from MethodPool.
 */
package com.app.util;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.beingyi.encrypt.MethodPool;

class EventTracker$33 extends WebChromeClient {
    final EventTracker tracker;

    EventTracker$33(EventTracker eventTracker) {
        this.tracker = eventTracker;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        EventTracker.log(MethodPool.aIhnHˆʽˋʽˊˈⁱˋـᐧˋˆpsNds() + consoleMessage.lineNumber() + MethodPool.KLhjMˎⁱᐧﹶˋˑˉˑﾞٴˏᴵﹳᴵˈᵢـᴵᐧᴵᴵʾNRzKE() + consoleMessage.message());
        // The parent class's result is returned, so the default console handling still runs.
        return super.onConsoleMessage(consoleMessage);
    }
}
