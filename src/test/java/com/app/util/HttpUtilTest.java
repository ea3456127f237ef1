package com.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.beingyi.encrypt.MethodPool;

import java.io.File;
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
        server = new LoopbackHttpServer(path -> path.equals("/utf16") ? "Grüße".getBytes(StandardCharsets.UTF_16LE)
                : ("body of " + path).getBytes(StandardCharsets.UTF_8));
        base = server.base();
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
                null, 5000, 5000, base.substring(7));
        assertEquals("body of /through", text);
        assertEquals("http://example.invalid/through", server.requestUris.get(0));
    }

    @Test
    public void cookiesAreStoredReadBackAndReset() {
        server.setCookie = "session=abc";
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
