/*
 * Serves HTTP/1.1 replies on a free loopback port. An accept thread hands each socket to its own
 * thread, which reads the request line and headers and records the request URI. It then builds the
 * body from the path through the supplied function and answers once with Connection: close. A
 * Range header turns the reply into a 206 with that slice, and a set setCookie adds a Set-Cookie
 * header to every reply.
 */
package com.app.util;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * A plain HTTP server on 127.0.0.1 for the tests: each connection on its own thread, any header name
 * taken (the app's request headers carry the stand-in's names), byte ranges served.
 */
public class LoopbackHttpServer implements Closeable {
    /**
     * Written by connection threads and read by the test thread, so a copy-on-write list is used.
     */
    public final List<String> requestUris = new CopyOnWriteArrayList<>();
    /**
     * volatile, so a value the test thread sets is seen by later connection threads.
     */
    public volatile String setCookie;
    private final ServerSocket server;
    private final Function<String, byte[]> bodies;

    public LoopbackHttpServer(Function<String, byte[]> bodies) throws IOException {
        this.bodies = bodies;
        // Port 0 picks a free port, backlog 50, bound to loopback only.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            // close() makes accept throw, and the closed check then ends the loop.
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> answer(socket)).start();
                } catch (IOException e) {
                    // closed with the test
                }
            }
        });
        // A daemon thread, so a server left open does not keep the JVM running.
        accept.setDaemon(true);
        accept.start();
    }

    public String base() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    private void answer(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            // Index 1 of "GET /path HTTP/1.1" is the target, which is an absolute URL when the
            // client uses this server as a proxy.
            String uri = in.readLine().split(" ")[1];
            String range = null;
            // Reads headers up to the blank line; a stream closed early gives null, which throws
            // and ends the connection quietly.
            for (String line; !(line = in.readLine()).isEmpty(); ) {
                // Matched case-insensitively; 13 is the length of "range: bytes=", so "Range:
                // bytes=100-199" leaves "100-199".
                if (line.toLowerCase().startsWith("range: bytes=")) range = line.substring(13);
            }
            requestUris.add(uri);
            // Taking only the path lets an absolute proxy URL map to the same body as a plain
            // path.
            byte[] body = bodies.apply(URI.create(uri).getPath());
            String status = "200 OK";
            if (range != null) {
                String[] ends = range.split("-");
                // Range ends are inclusive, hence the + 1: "0-4" yields 5 bytes.
                body = Arrays.copyOfRange(body, Integer.parseInt(ends[0]), Integer.parseInt(ends[1]) + 1);
                status = "206 Partial Content";
            }
            // Content-Length is the length of the body actually sent, after any range slicing.
            String head = "HTTP/1.1 " + status + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n"
                    + (setCookie != null ? "Set-Cookie: " + setCookie + "\r\n" : "") + "\r\n";
            OutputStream os = s.getOutputStream();
            os.write(head.getBytes(StandardCharsets.ISO_8859_1));
            os.write(body);
        } catch (Exception e) {
            // the client went away
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
