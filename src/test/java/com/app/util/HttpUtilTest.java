package com.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.beingyi.encrypt.MethodPool;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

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
    private ServerSocket server;
    private String base;
    private final List<String> seenUris = new CopyOnWriteArrayList<>();

    /**
     * A plain HTTP server on 127.0.0.1 that answers each request on its own connection and takes
     * any header name, as the request headers here carry the stand-in's names.
     */
    @Before
    public void startServer() throws Exception {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        base = "http://127.0.0.1:" + server.getLocalPort();
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                    String uri = in.readLine().split(" ")[1];
                    while (!in.readLine().isEmpty()) { }
                    seenUris.add(uri);
                    String path = URI.create(uri).getPath();
                    byte[] body = path.equals("/utf16") ? "Grüße".getBytes(StandardCharsets.UTF_16LE)
                            : ("body of " + path).getBytes(StandardCharsets.UTF_8);
                    String head = "HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n"
                            + (path.equals("/cookie") ? "Set-Cookie: session=abc\r\n" : "") + "\r\n";
                    OutputStream os = socket.getOutputStream();
                    os.write(head.getBytes(StandardCharsets.ISO_8859_1));
                    os.write(body);
                } catch (Exception e) {
                    // closed with the test
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
        HttpUtil.getCookies2(MethodPool.gljhTˊˊʻיٴᵢٴﹳᵎˈˊˈⁱᐧﹶﹶˋˆʽʾzrigs());
    }

    @Test
    public void downloadFileWritesTheBodyThenKeepsAFileOfTheSameLength() throws Exception {
        File dest = new File(tmp.getRoot(), "sub/file.txt");
        assertEquals(0, HttpUtil.downloadFile(base + "/file", dest.getPath(), false));
        assertEquals("body of /file", new String(Files.readAllBytes(dest.toPath()), StandardCharsets.UTF_8));
        assertEquals(1, HttpUtil.downloadFile(base + "/file", dest.getPath(), false));
        assertEquals(0, HttpUtil.downloadFile(base + "/file", dest.getPath(), true));
        assertEquals(-1, HttpUtil.downloadFile("nothing://here", dest.getPath(), true));
    }

    @Test
    public void fetchStringDecodesWithTheGivenEncoding() {
        assertEquals("Grüße", HttpUtil.fetchString(base + "/utf16", null, "UTF-16LE"));
    }

    @Test
    public void fetchStringViaProxySendsTheAbsoluteUrlToTheProxy() {
        String text = HttpUtil.fetchStringViaProxy("http://example.invalid/through", null, "UTF-8", null, false,
                null, 5000, 5000, "127.0.0.1:" + server.getLocalPort());
        assertEquals("body of /through", text);
        assertEquals("http://example.invalid/through", seenUris.get(0));
    }

    @Test
    public void cookiesAreStoredReadBackAndReset() {
        HttpUtil.fetchStringWithCookies(base + "/cookie", null, "UTF-8", null, true);
        String cookies = HttpUtil.getCookies2(base + "/");
        assertTrue(cookies, cookies.startsWith("session") && cookies.contains("abc"));
        assertNull(HttpUtil.getCookies2(MethodPool.gljhTˊˊʻיٴᵢٴﹳᵎˈˊˈⁱᐧﹶﹶˋˆʽʾzrigs()));
        assertEquals("", HttpUtil.getCookies2(base + "/"));
    }

    @Test
    public void appIntentCarriesTheUrl() {
        Intent intent = HttpUtil.createAppIntent(RuntimeEnvironment.getApplication(), "http://example.invalid/page");
        assertEquals(Uri.parse("http://example.invalid/page"), intent.getData());
        assertEquals(Uri.parse("/sdcard/a.txt"), HttpUtil.createAppIntent(null, "/sdcard/a.txt").getData());
    }
}
