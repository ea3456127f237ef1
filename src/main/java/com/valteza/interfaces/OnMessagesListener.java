package com.valteza.interfaces;

import com.app.util.MessageServer;

/**
 * Receives each whole message of a connection: a String for text, the saved file's description
 * for a file, a byte[] for raw bytes.
 */
public interface OnMessagesListener {
    void Message(Object message, MessageServer.ClientConnection connection);
}
