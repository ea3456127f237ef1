/*
 * Runs Lua scripts through Main that hook a WebView, start downloads, open a MessageServer pair
 * and route view events to a named Lua function, checking results through toasts, log lines and
 * saved files. Downloads are served by a LoopbackHttpServer that answers every path with SERVED
 * and are tracked through Downloader's static scheduler, whose task list the test polls for status
 * 2.
 */
package com.valteza.app;

import static com.valteza.app.MainRunner.await;
import static com.valteza.app.MainRunner.mp;
import static com.valteza.app.MainRunner.output;
import static com.valteza.app.MainRunner.start;
import static com.valteza.app.ScriptRunnerTest.PRELUDE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.app.util.LoopbackHttpServer;
import com.valteza.app.download.Downloader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScriptServicesTest {
    /**
     * Every request is answered with these bytes, and the saved file is compared against them.
     */
    private static final byte[] SERVED = "served bytes".getBytes(StandardCharsets.UTF_8);

    private static void awaitToast(String text) throws Exception {
        assertTrue(text + " in " + output(), await(100, () -> output().contains("toast: " + text)));
    }

    /** Each test starts a new Downloader: its config and scheduler last for the whole run, so across tests too. */
    @Before
    public void newDownloader() {
        ReflectionHelpers.setStaticField(Downloader.class, "config", null);
        ReflectionHelpers.setStaticField(Downloader.class, "scheduler", null);
    }

    @Test
    public void webConsoleIsLoggedAndItsDownloadIsFetched() throws Exception {
        Main main = start(PRELUDE + "yu:web(add('android.webkit.WebView', 1))");
        WebView web = main.findViewById(1);
        // Calling the chrome client's onConsoleMessage directly logs at once, so output().get(0)
        // is that line, holding the line number 12 and ending with the message.
        shadowOf(web).getWebChromeClient().onConsoleMessage(
                new ConsoleMessage("hello console", "page.html", 12, ConsoleMessage.MessageLevel.LOG));
        String log = output().get(0);
        assertTrue(log, log.startsWith("log: ") && log.contains("12") && log.endsWith("hello console"));

        try (LoopbackHttpServer server = new LoopbackHttpServer(path -> SERVED)) {
            // The listener fetches the URL; once task 0 reaches status 2 the file is in the app's
            // external files folder under its last path segment, page.bin.
            shadowOf(web).getDownloadListener().onDownloadStart(server.base() + "/files/page.bin", "agent", null,
                    "application/octet-stream", SERVED.length);
            assertTrue(await(100, () -> Downloader.scheduler.tasks.get(0).status == 2));
        }
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "page.bin");
        assertArrayEquals(SERVED, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void downloadRunsItsStatusCode() throws Exception {
        try (LoopbackHttpServer server = new LoopbackHttpServer(path -> SERVED)) {
            String status = mp("uaVDV");
            // The status code reads the status from an _ENV variable named by mp; the if skips
            // runs where it is nil, and the expected toast shows it reaching 2.
            start("yu:download('" + server.base() + "/status.bin', 'status.bin', \"if _ENV['" + status
                    + "'] then yu:toast('status ' .. _ENV['" + status + "']) end\")");
            awaitToast("status 2");
        }
    }

    @Test
    public void serverAndClientCodeReceiveEachOthersText() throws Exception {
        // The server code replies pong on the connection found in another _ENV variable, the
        // client code closes both sides after its message, and the thread checks every 20 ms until
        // client connection 0 exists before sending ping.
        start("srv = yu:server(0, nil, \"yu:toast('server got ' .. _ENV['" + mp("eGBWW") + "']) _ENV['" + mp("WyBkT")
                + "']:sendText('pong')\")\n"
                + "cli = yu:client('127.0.0.1', srv:getServerSocket():getLocalPort(), nil, \"yu:toast('client got ' .. _ENV['"
                + mp("aFQwF") + "']) cli:close() srv:close()\")\n"
                + "yu:thread(\"while cli:getClient(0) == nil do luajava.bindClass('java.lang.Thread'):sleep(20) end"
                + " cli:getClient(0):sendText('ping')\")");
        awaitToast("server got ping");
        awaitToast("client got pong");
    }

    @Test
    public void eventsGoToANamedHandler() throws Exception {
        // Both views route to the Lua function onEvent, which gets an event text and a vars table;
        // returning true lets the key event count as handled.
        String key = mp("NwKRL");
        Main main = start(PRELUDE
                + "function onEvent(event, vars) yu:toast('handler ' .. tostring(vars['" + mp("SVCVj") + "']) .. ' ' .. event)"
                + " return true end\n"
                + "yu:checked(add('android.widget.CheckBox', 1), 'checked-code', 'onEvent')\n"
                + "yu:setOnKey(tag(add('android.widget.EditText', 2), '" + key + "key-code" + key + "'), 'onEvent')");
        ((CheckBox) main.findViewById(1)).setChecked(true);
        // For the CheckBox the event text is an mp string followed by its code and vars holds
        // true; for the key the text is the marked key code and the same vars entry is nil.
        awaitToast("handler true " + mp("weuEg") + "checked-code");
        assertTrue(main.findViewById(2).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B)));
        awaitToast("handler nil " + key + "key-code");
    }
}
