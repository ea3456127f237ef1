/*
 * Runs a MessageServer listening on a free port and a second MessageServer connected to it as a
 * client over loopback, each with a listener that drops every received message into its own queue.
 * Tests poll those queues with a timeout to check text, byte arrays and files crossing in both
 * directions, two framed messages arriving in one write, peers dropped on close or on read
 * timeout, and a busy port being refused. Received files land in the temporary folder given to
 * each side.
 */
package com.app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MessageServerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Listener callbacks run on the servers' own threads; blocking queues hand the messages to the
     * test thread, whose poll waits up to five seconds.
     */
    private final BlockingQueue<Object> atServer = new LinkedBlockingQueue<>();
    private final BlockingQueue<Object> atClient = new LinkedBlockingQueue<>();
    private File serverDir;
    private File clientDir;
    private MessageServer server;
    private MessageServer client;

    /** A server with the given read timeout and a client connected to it, each saving files in its own folder. */
    private void connect(int timeout) throws Exception {
        serverDir = tmp.newFolder("received");
        clientDir = tmp.newFolder("client");
        // Port 0 lets the system choose a free port, which the client reads back through
        // getServerSocket.
        server = new MessageServer(0, serverDir.getPath() + "/", 0, timeout, false);
        server.setListener((message, connection) -> atServer.add(message));
        client = new MessageServer("127.0.0.1", server.getServerSocket().getLocalPort(), clientDir.getPath() + "/", 0, false);
        client.setListener((message, connection) -> atClient.add(message));
        // Connecting happens in the background, so this waits up to 100 × 50 ms = 5 s until the
        // client holds connection 0 and the server counts one client.
        for (int i = 0; i < 100 && (client.getClient(0) == null || server.getClientCount() == 0); i++) Thread.sleep(50);
    }

    @After
    public void close() {
        if (client != null) client.close();
        if (server != null) server.close();
    }

    @Test
    public void serverAndClientExchangeTextBytesAndAFile() throws Exception {
        connect(0);
        client.getClient(0).sendText("hello server");
        assertEquals("hello server", atServer.poll(5, TimeUnit.SECONDS));

        // sendBytes on the server goes to its connected client, and the array arrives unchanged as
        // a byte[] message.
        server.sendBytes(new byte[]{1, 2, 3, 4});
        assertArrayEquals(new byte[]{1, 2, 3, 4}, (byte[]) atClient.poll(5, TimeUnit.SECONDS));

        File file = tmp.newFile("note.txt");
        Files.write(file.toPath(), "file body".getBytes(StandardCharsets.UTF_8));
        client.getClient(0).sendFile(file);
        // For a file the listener gets a description string containing the original name, while
        // the body is stored under a name containing the hex digest of its contents.
        String description = (String) atServer.poll(5, TimeUnit.SECONDS);
        assertTrue(description, description.contains("note.txt"));
        File[] saved = serverDir.listFiles();
        // Exactly one file may appear in the server folder for the single transfer.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().contains(CommonUtil.digestHex("file body".getBytes(StandardCharsets.UTF_8))));
        assertEquals("file body", new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void messagesReadTogetherAndALongFileNameArriveWhole() throws Exception {
        connect(0);
        ByteArrayOutputStream both = new ByteArrayOutputStream();
        for (String text : new String[]{"one", "two"}) {
            // buildHeaderFor gives the frame header for type 1 and the text length; two header and
            // body pairs sent in one raw write must be split back into two text messages, in
            // order.
            both.write(MessageServer.buildHeaderFor(server, 1, text.length()));
            both.write(text.getBytes(StandardCharsets.UTF_8));
        }
        client.getClient(0).sendRaw(both.toByteArray());
        assertEquals("one", atServer.poll(5, TimeUnit.SECONDS));
        assertEquals("two", atServer.poll(5, TimeUnit.SECONDS));

        // A name of more than 127 bytes, sent to the client, which saves it in its own folder.
        File file = tmp.newFile(new String(new char[140]).replace('\0', 'n') + ".txt");
        Files.write(file.toPath(), "long".getBytes(StandardCharsets.UTF_8));
        // The name is 140 + 4 = 144 bytes; the description must still contain it whole and the
        // client folder must hold exactly one file.
        server.sendFile(file);
        String description = (String) atClient.poll(5, TimeUnit.SECONDS);
        assertTrue(description, description != null && description.contains(file.getName()));
        assertEquals(1, clientDir.listFiles().length);
    }

    @Test
    public void aPeerThatClosesIsDropped() throws Exception {
        connect(0);
        // Closing the client ends its socket; the server must notice and remove the connection
        // within about 5 s.
        client.close();
        for (int i = 0; i < 100 && server.getClientCount() > 0; i++) Thread.sleep(50);
        assertEquals(0, server.getClientCount());
    }

    @Test
    public void aPeerSilentPastTheReadTimeoutIsDropped() throws Exception {
        // With a 300 ms read timeout and no traffic at all, the server drops the silent client.
        connect(300);
        for (int i = 0; i < 100 && server.getClientCount() > 0; i++) Thread.sleep(50);
        assertEquals(0, server.getClientCount());
    }

    @Test
    public void aPortInUseIsRefused() throws Exception {
        try (ServerSocket taken = new ServerSocket(0)) {
            // The try block keeps the port bound, so constructing a server on it throws a
            // RuntimeException at once.
            assertThrows(RuntimeException.class, () -> new MessageServer(taken.getLocalPort(), null, 0, 0, false));
        }
    }
}
