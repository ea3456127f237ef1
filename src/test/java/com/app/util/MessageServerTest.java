package com.app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MessageServerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void serverAndClientExchangeTextBytesAndAFile() throws Exception {
        File saveDir = tmp.newFolder("received");
        BlockingQueue<Object> atServer = new LinkedBlockingQueue<>();
        BlockingQueue<Object> atClient = new LinkedBlockingQueue<>();
        MessageServer server = new MessageServer(0, saveDir.getPath() + "/", 0, 0, false);
        server.setListener((message, connection) -> atServer.add(message));
        MessageServer client = new MessageServer("127.0.0.1", server.getServerSocket().getLocalPort(), 0, false);
        client.setListener((message, connection) -> atClient.add(message));
        try {
            for (int i = 0; i < 100 && (client.getClient(0) == null || server.getClientCount() == 0); i++) Thread.sleep(50);

            client.getClient(0).sendText("hello server");
            assertEquals("hello server", atServer.poll(5, TimeUnit.SECONDS));

            server.sendBytes(new byte[]{1, 2, 3, 4});
            assertArrayEquals(new byte[]{1, 2, 3, 4}, (byte[]) atClient.poll(5, TimeUnit.SECONDS));

            File file = tmp.newFile("note.txt");
            Files.write(file.toPath(), "file body".getBytes(StandardCharsets.UTF_8));
            client.getClient(0).sendFile(file);
            String description = (String) atServer.poll(5, TimeUnit.SECONDS);
            assertTrue(description, description.contains("note.txt"));
            File[] saved = saveDir.listFiles();
            assertEquals(1, saved.length);
            assertTrue(saved[0].getName().contains(CommonUtil.digestHex("file body".getBytes(StandardCharsets.UTF_8))));
            assertEquals("file body", new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
        } finally {
            client.close();
            server.close();
        }
    }
}
