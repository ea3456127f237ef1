/*
 * Robolectric tests for HttpUtil against a LoopbackHttpServer started fresh before each test. They
 * cover download return codes, charset decoding, a stalled body, requests through a proxy, the
 * cookie store with its domain and Secure rules, and app intents. Cookies are reset after each
 * test so none carry into the next.
 */
package com.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.beingyi.encrypt.MethodPool;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private LoopbackHttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // The "/utf16" path returns UTF-16LE bytes; any other path returns "body of " plus the
        // path in UTF-8.
        server = new LoopbackHttpServer(path -> path.equals("/utf16") ? "Grüße".getBytes(StandardCharsets.UTF_16LE)
                : ("body of " + path).getBytes(StandardCharsets.UTF_8));
        base = server.base();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
        // As cookiesAreStoredReadBackAndReset shows, this call returns null and leaves the stored
        // cookies reading back empty.
        HttpUtil.getCookies2(MethodPool.gljhTˊˊʻיٴᵢٴﹳᵎˈˊˈⁱᐧﹶﹶˋˆʽʾzrigs());
    }

    @Test
    public void downloadFileWritesTheBodyThenKeepsAFileOfTheSameLength() throws Exception {
        File dest = new File(tmp.getRoot(), "sub/file.txt");
        // The first call creates the missing "sub" folder and writes the file, returning 0.
        assertEquals(0, HttpUtil.downloadFile(base + "/file", dest.getPath(), false));
        assertEquals("body of /file", new String(Files.readAllBytes(dest.toPath()), StandardCharsets.UTF_8));
        // With false, a file of the same length already exists, so the result is 1; with true the
        // file is fetched again and the result is 0. A URL whose protocol is unknown gives -1.
        assertEquals(1, HttpUtil.downloadFile(base + "/file", dest.getPath(), false));
        assertEquals(0, HttpUtil.downloadFile(base + "/file", dest.getPath(), true));
        assertEquals(-1, HttpUtil.downloadFile("nothing://here", dest.getPath(), true));
    }

    @Test
    public void fetchStringDecodesWithTheGivenEncoding() {
        // Decoding these bytes as UTF-8 would not give back the text, so a result equal to the
        // text shows the named charset was used.
        assertEquals("Grüße", HttpUtil.fetchString(base + "/utf16", null, "UTF-16LE"));
    }

    @Test
    public void aBodyThatStopsComingGivesNullNotThePartReadSoFar() throws Exception {
        // Port 0 picks a free port, and the backlog of 1 is enough for the single request.
        try (ServerSocket stalling = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket s = stalling.accept()) {
                    s.getInputStream().read(new byte[4096]);
                    // Announces 100 body bytes but sends 4, then blocks on a read so the
                    // connection stays open with no more body.
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\nhalf".getBytes(StandardCharsets.ISO_8859_1));
                    s.getInputStream().read();
                } catch (IOException e) {
                    // the test fails on its own
                }
            }).start();
            // Passes 500 where the other calls pass a second 5000; the stalled body must yield
            // null, not "half".
            assertNull(HttpUtil.fetchStringViaProxy("http://127.0.0.1:" + stalling.getLocalPort() + "/stall", null, "UTF-8",
                    null, false, null, 5000, 500, null));
        }
    }

    @Test
    public void fetchStringViaProxySendsTheAbsoluteUrlToTheProxy() {
        String text = HttpUtil.fetchStringViaProxy("http://example.invalid/through", null, "UTF-8", null, false,
                null, 5000, 5000, base.substring(7));
        assertEquals("body of /through", text);
        // A proxied request carries the absolute URL in its request line.
        assertEquals("http://example.invalid/through", server.requestUris.get(0));
    }

    @Test
    public void cookiesAreStoredReadBackAndReset() {
        // Every reply carries this Set-Cookie until the field changes.
        server.setCookie = "session=abc";
        HttpUtil.fetchStringWithCookies(base + "/cookie", null, "UTF-8", null, true);
        String cookies = HttpUtil.getCookies2(base + "/");
        assertTrue(cookies, cookies.startsWith("session") && cookies.contains("abc"));
        // This value makes getCookies2 return null and clears the store, so the next read is
        // empty.
        assertNull(HttpUtil.getCookies2(MethodPool.gljhTˊˊʻיٴᵢٴﹳᵎˈˊˈⁱᐧﹶﹶˋˆʽʾzrigs()));
        assertEquals("", HttpUtil.getCookies2(base + "/"));
    }

    @Test
    public void storedCookiesGoOnlyToTheirDomainAndSecureOnesOnlyOverHttps() throws Exception {
        // One plain cookie, one marked Secure, and one scoped to example.com.
        for (String cookie : new String[]{"plain=1", "safe=2; Secure", "site=3; Domain=example.com"}) {
            server.setCookie = cookie;
            HttpUtil.fetchStringWithCookies(base + "/cookie", null, "UTF-8", null, true);
        }
        String sent = cookieHeaderFor("http://127.0.0.1/");
        assertTrue(sent, sent.startsWith("plain") && !sent.contains("safe"));
        // A host that merely ends in the same letters as example.com gets no cookie header.
        assertNull(cookieHeaderFor("http://notexample.com/"));
        assertTrue(cookieHeaderFor("https://www.example.com/").startsWith("site"));
    }

    /**
     * openConnection does not connect, so the request property applyCookies sets can be read back
     * without a request.
     */
    private static String cookieHeaderFor(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        HttpUtil.applyCookies(conn, new URI(url));
        return conn.getRequestProperty(MethodPool.RYslRᵎˊᴵﹶˑʼˋﹶʿـٴˏᵎﹶˋﹳˉʿlfsTa());
    }

    @Test
    public void appIntentCarriesTheUrl() {
        // With a context, the URL becomes the Intent's data.
        Intent intent = HttpUtil.createAppIntent(RuntimeEnvironment.getApplication(), "http://example.invalid/page");
        assertEquals(Uri.parse("http://example.invalid/page"), intent.getData());
        // With a null context, a file path is still parsed into the Intent's data.
        assertEquals(Uri.parse("/sdcard/a.txt"), HttpUtil.createAppIntent(null, "/sdcard/a.txt").getData());
    }
}
