/*
 * Checks how UriResolver.resolve combines a base URI with a spec string into an absolute URL text,
 * covering a blank spec, an authority-only spec, a base without a path, and the inputs it refuses.
 */
package com.app.util;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.URI;

import org.junit.Test;

public class UriResolverTest {
    private static final URI BASE = URI.create("http://h.io:8080/a/b");

    @Test
    public void emptySpecKeepsTheBaseHostPortAndPath() {
        // A spec of only spaces yields the base unchanged, keeping host, port and path.
        String url = UriResolver.resolve(BASE, "  ");
        assertTrue(url, url.startsWith("http") && url.endsWith("h.io:8080/a/b"));
    }

    @Test
    public void authoritySpecReplacesHostAndPort() {
        String url = UriResolver.resolve(BASE, "//h2.io:81");
        // A spec starting with // replaces host and port, and the path resets to "/".
        assertTrue(url, url.startsWith("http") && url.endsWith("h2.io:81/"));
    }

    @Test
    public void aBaseWithoutAPathResolvesAsItsRootPath() {
        // The base has no path, so "z" resolves against "/" and gives h.io:8080/z.
        String url = UriResolver.resolve(URI.create("http://h.io:8080"), "z");
        assertTrue(url, url.endsWith("h.io:8080/z"));
    }

    @Test
    public void badPortsAndUnknownSchemesAreRefused() {
        // Port 99999 is above 65535, ftp is not accepted, and a base with no scheme cannot be
        // resolved; each raises IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> UriResolver.resolve(BASE, "//h2.io:99999"));
        assertThrows(IllegalArgumentException.class, () -> UriResolver.resolve(BASE, "ftp:h2.io"));
        assertThrows(IllegalArgumentException.class, () -> UriResolver.resolve(URI.create("a/b"), "c"));
    }
}
