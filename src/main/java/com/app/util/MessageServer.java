/*
 * Exchanges length-prefixed messages over TCP, either as a server that accepts many peers or as a
 * client holding one connection. Each constructor starts a background thread. AcceptThread or
 * ConnectThread wraps each socket in a ClientConnection, and each ClientConnection starts its own
 * ClientReadThread. That read thread parses 20-byte headers (type, decimal digits of the body
 * length, a four-byte marker) and collects the body. It then hands text, raw bytes, or a saved
 * file's description to the server-wide listener. Sends write a header from buildHeader or
 * buildFileHeader and then the body, to one connection or to every connection in the shared list,
 * which read threads leave when they end.
 */
package com.app.util;

import com.beingyi.encrypt.MethodPool;
import com.valteza.interfaces.OnMessagesListener;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// 本地作用分为服务端和客户端，收到的客户端连接称作 ClientConnection。
public class MessageServer {
    // Connections come and go on their own threads while others walk the list to send.
    private List<ClientConnection> clients = new CopyOnWriteArrayList<>();
    /**
     * Stays null in client mode; isClosed and close use that to tell the two modes apart.
     */
    private ServerSocket serverSocket = null;
    /**
     * Set after construction through setListener; volatile so read threads started earlier see the
     * new value. It must be set before the first complete message arrives, because the read thread
     * calls it without a null check.
     */
    private volatile OnMessagesListener listener;
    /**
     * Cleared by close; while false the accept thread closes each new socket at once instead of
     * keeping it.
     */
    public boolean running = true;
    /**
     * Read timeout in milliseconds for every connected socket; 0 leaves a socket with no timeout,
     * so its reads block until data arrives or it closes.
     */
    private int timeout = 0;

    private String saveDir = null;                  // 文件保存地址
    public boolean overwrite = false;               // 是否覆盖同名文件

    /**
     * Only server mode draws on it; getNextId reports its current value.
     */
    private int nextId = 1000;                      // 最大的id 从1000开始

    /**
     * 作为服务端打开一个接口
     * @param port              服务端口
     * @param soTimeout         服务端超时，毫秒为单位。服务端建立时检测连接是否超时
     * @param timeout           连接的超时时间。服务端连接有效连接之前无超时
     * @param overwrite         文件存在时是否覆盖已存在的文件
     */
    @SuppressWarnings("WeakerAccess")
    public MessageServer(int port, String saveDir, int soTimeout, int timeout, boolean overwrite) {
        try {
            serverSocket = new ServerSocket(port);
        } catch (IOException e) {
            // A port that can't be opened leaves no server to use.
            throw new RuntimeException(e);
        }
        // With 0, accept blocks indefinitely; otherwise accept gives up after soTimeout ms, the
        // exception is printed and AcceptThread simply waits again.
        if (soTimeout != 0) {
            try {
                serverSocket.setSoTimeout(soTimeout);
            } catch (SocketException e) {
                // A failed setSoTimeout is only printed; the server still runs, with no accept
                // timeout.
                e.printStackTrace();
            }
        }
        this.timeout = timeout;
        this.saveDir = saveDir;
        this.overwrite = overwrite;
        // 初始化线程
        AcceptThread thread = new AcceptThread(this);
        // Thread name is a MethodPool-supplied prefix followed by the thread's id.
        thread.setName(MethodPool.PMhgyˏʾˆʿᐧˆˋᵎˉˎᴵﹳNzdLx() + thread.getId());
        thread.start();
    }

    /**
     * Set by ConnectThread in client mode once the connect succeeds; isClosed reads it, and it
     * stays null until then.
     */
    private ClientConnection lastClient = null;

    /**
     * 作为客户端打开一个连接，比如手机作为客户端向服务端发起连接
     * @param saveDir           收到的文件的保存地址
     * @param timeout           连接超时。客户端连接到服务器后检测超时
     * @param overwrite         文件存在时是否覆盖已存在的文件
     */
    @SuppressWarnings("WeakerAccess")
    public MessageServer(String host, int port, String saveDir, int timeout, boolean overwrite) {
        // No socket is opened here; ConnectThread connects in the background, so just after this
        // returns the client list may still be empty and isClosed reports true.
        this.timeout = timeout;
        this.saveDir = saveDir;
        this.overwrite = overwrite;
        // 初始化线程
        ConnectThread thread = new ConnectThread(this, host, port);
        thread.setName(MethodPool.yvHjqˉᐧﹶיˉʼʾˑᵎᴵᴵˏᐧˆᴵᵎˋٴʽKuReD() + thread.getId());
        thread.start();
    }

    /**
     * Constructing it starts the read thread at once, so incoming data is parsed even before the
     * caller has added the connection to the client list.
     */
    public class ClientConnection {
        private Socket socket;
        private int id;
        private OnMessagesListener listener;
        public ClientConnection(Socket socket, int id, OnMessagesListener listener) {
            this.socket = socket;
            this.id = id;
            this.listener = listener;
            // 开始监听这个客户端的消息
            ClientReadThread thread = new ClientReadThread(this, MessageServer.this);
            thread.setName(MethodPool.hfntlᴵˑﾞˊˉˊˊˏٴʻˋﹳᴵﹶᵎٴZmRpx() + thread.getId());
            thread.start();
        }
        /**
         * Ignores its argument and returns this connection's socket; callers pass null or the
         * connection itself.
         */
        private Socket getSocketOf(ClientConnection instance) {
            return socket;
        }
        private OnMessagesListener getListenerOf(ClientConnection instance) {
            // Read when a message comes, so a listener set just after the connection started is heard.
            return MessageServer.this.listener;
        }

        /**
         * 获取客户的地址
         */
        public String getAddress() {
           return getSocket().getInetAddress().getHostAddress();
        }
        public void sendFile(File file) {
            // The whole file is read into memory so its exact byte count can go into the header
            // before the body.
            byte[] bodyBytes = FileUtils.readBytes(file);
            try {
                OutputStream os = getSocketOf(this).getOutputStream();
                // The file header carries type 2, the length digits and the marker, then the
                // name's byte length and the name itself.
                os.write(buildFileHeaderFor(MessageServer.this, bodyBytes.length, file.getName()));
                os.write(bodyBytes);
                os.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        public void sendText(String message) {
            // Encoded with the platform default charset, the same one bytesToString decodes with,
            // so both ends must share it.
            byte[] bodyBytes = message.getBytes();
            try {
                OutputStream os = getSocketOf(this).getOutputStream();
                // Type 1 marks text; the reader turns the body back into a String.
                os.write(buildHeaderFor(MessageServer.this, 1, bodyBytes.length));
                os.write(bodyBytes);
                os.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        public void sendBytes(byte[] bytes) {
            try {
                OutputStream os = getSocketOf(this).getOutputStream();
                // Type 3 marks raw bytes, handed to the listener as a byte array.
                os.write(buildHeaderFor(MessageServer.this, 3, bytes.length));
                os.write(bytes);
                os.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        /**
         * Writes the bytes as they are, so the caller must supply a complete header; nothing here
         * frames them.
         */
        public void sendRaw(byte[] bytes) {
            try {
                OutputStream os = getSocketOf(this).getOutputStream();
                os.write(bytes);
                os.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * 判断与对方的连接是否关闭了
         * @return  是连接关闭了则返回true，否则返回false
         */
        public boolean isClosed() {
            return getSocket().isClosed();
        }

        /**
         * 手动关闭当前连接
         */
        public void close() {
            // Only an open connection removes itself, so a second call, or one after the server's
            // close cleared the list, does nothing.
            if (!getSocket().isClosed()) {
               getClients(MessageServer.this).remove(this);
                try {
                    getSocket().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        public Socket getSocket() {
            return socket;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * 监听某个连接发来的数据的线程
     */
    static class ClientReadThread extends Thread{
        private final MessageServer.ClientConnection connection;
        private final MessageServer server;
        ClientReadThread(MessageServer.ClientConnection connection, MessageServer server) {
            super();
            this.connection = connection;
            this.server = server;
        }
        public void run() {
            // 512 bytes hold the largest file header: 21 fixed bytes plus a name of up to 255
            // bytes, 276 in all.
            byte[] temp = new byte[512];            // 用于读取数据的临时数组
            ByteArrayOutputStream baos = null;

            InputStream is = null;
            try {
                is = connection.getSocketOf(null).getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                DataInputStream in = new DataInputStream(is);
                String fileName = null;
                // dataLength is the body size from the last header and writeLength how much of it
                // has arrived; dataType is 1, 2 or 3, or 0 when no message is open.
                long dataLength = 0;
                long writeLength = 0;
                byte dataType = 0;
                int readLen;
                // Loops until the socket is closed locally; a peer closing shows up as read
                // returning -1 instead.
                while (!connection.getSocketOf(null).isClosed()) {
                    // A header is read whole and a body no further than its own end, so one read
                    // never takes in part of the next message.
                    boolean inBody = dataLength > writeLength;
                    if (inBody) {
                        // Caps the read at the bytes still owed: with 300 remaining it asks for
                        // 300, not 512.
                        readLen = in.read(temp, 0, (int) Math.min(temp.length, dataLength - writeLength));
                    } else if ((readLen = in.read(temp, 0, 1)) > 0) {
                        readLen = 20;
                        in.readFully(temp, 1, readLen - 1);
                        if (temp[0] == 2 && isValidHeaderFor(server, temp)) {     // a file: the name's length, then the name
                            // Byte 20 is the name length, read as unsigned so names of 128 to 255
                            // bytes work; readLen ends at 21 plus that length.
                            in.readFully(temp, readLen++, 1);
                            in.readFully(temp, readLen, temp[20] & 0xFF);
                            readLen += temp[20] & 0xFF;
                        }
                    }
                    if (readLen > 0) {
                        if (!inBody && isValidHeaderFor(server, temp)) {
                            // A result of -1 means a bad length and falls through to the reset
                            // branch below.
                            dataLength = parseLengthFor(server, temp);
                            dataType = temp[0];
                            if (dataLength >= 0 && (dataType == 1 || dataType == 3)) {       // 文字 或者 原始字节
                                // readLen is exactly 20 here, so the body count starts at 0.
                                writeLength = readLen - 20;
                                baos = new ByteArrayOutputStream();
                                if (readLen > 20) {
                                    baos.write(temp, 20, (int) writeLength);
                                }
                            } else if (dataLength >= 0 && dataType == 2) {                 // 文件
                                // For example a 5-byte name gives a 26-byte header; readLen is
                                // also 26, so writeLength starts at 0.
                                int headerLen = 21 + (temp[20] & 0xFF);
                                writeLength = readLen - headerLen;
                                baos = new ByteArrayOutputStream();
                                // Name decoded with the platform default charset, matching
                                // getBytes in buildFileHeader.
                                fileName = new String(temp, 21, temp[20] & 0xFF);
                                if (readLen > headerLen) {
                                    baos.write(temp, headerLen, (int) writeLength);
                                }
                            } else {
                                // Unknown type or bad length: drop the header and look for the
                                // next one.
                                dataLength = writeLength = 0;
                                dataType = 0;
                            }
                        } else {
                            // Body bytes: count them, and keep them only while a message is open.
                            writeLength += readLen;
                            if (dataLength > 0) {
                                baos.write(temp, 0, readLen);
                            }
                        }
                        // A 0-length message matches right after its header and is delivered with
                        // an empty body.
                        if (dataLength == writeLength) {
                            if (dataType == 1) {            // 文字
                                connection.getListenerOf(null).Message(bytesToStringFor(server, baos.toByteArray()), connection);
                                baos.close();
                            } else if (dataType == 2) {     // 文件
                                // File bodies are written to disk first; the listener gets the
                                // description string saveReceivedFile returns.
                                connection.getListenerOf(null).Message(saveReceivedFile(server, baos.toByteArray(), fileName), connection);
                                baos.close();
                            } else if (dataType == 3) {     // 原始字节
                                connection.getListenerOf(null).Message(baos.toByteArray(), connection);
                                baos.close();
                            }
                            // Resetting both makes the next pass read a header again.
                            dataLength = writeLength = 0;
                        }
                   } else if (readLen < 0) {
                        break;                              // the peer closed the connection
                   }
                }
            } catch (IOException e) {
                // With a timeout set, this includes read timeouts, so a peer idle past that time
                // is dropped.
                e.printStackTrace();
            }
            // Closed by the peer, timed out or failed: the connection is closed and leaves the list.
            connection.close();
        }
    }


    /**
     * 服务器模式需要不停的检测客户端是否有连接
     * <p>
     *     有连接就放到集合里去，监听客户端发来的数据
     * </p>
     */
    static class AcceptThread extends Thread {
        private final MessageServer server;
        AcceptThread(MessageServer server) {
            super();
            this.server = server;
        }
        public void run() {
            // Runs until close shuts the server socket; accept then throws, the exception is
            // printed and the loop test exits.
            while (!getServerSocketFor(server).isClosed()) {
                Socket s = null;
                try {
                    s = getServerSocketFor(server).accept();
                    if (server.running) {
                        if (getTimeout(server) != 0) {
                            s.setSoTimeout(getTimeout(server));
                        }
                        // The id is raised before it is read, so the first accepted peer gets
                        // 1001.
                        takeNextId(server);
                        getClients(server).add(server.new ClientConnection(s, readNextId(server), getListener(server)));
                    } else {
                        s.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 客户端发起的连接
     */
    static class ConnectThread extends Thread {
        private final MessageServer server;
        private final String host;
        private final int port;
        ConnectThread(MessageServer server, String host, int port) {
            super();
            this.server = server;
            this.host = host;
            this.port = port;
        }
        public void run() {
            Socket socket = null;
            try {
                // Blocks this thread, not the caller, until connected; on failure the exception is
                // printed and no connection is ever made.
                socket = new Socket(host, port);
                if (getTimeout(server) != 0) {
                    socket.setSoTimeout(getTimeout(server));
                }
                // Client mode always uses id 1000 for its single connection.
                setLastClient(server, server.new ClientConnection(socket, 1000, getListener(server)));
                getClients(server).add(getLastClient(server));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 获取当前已连接的客户端数量
     */
    @SuppressWarnings("unused")
    public int getClientCount() {
        return clients.size();
    }

    /**
     * 根据序号获取客户端的连接
     */
    public ClientConnection getClient(int index) {
        // Indexes shift as connections close and leave the list, so an index holds only until
        // then; out of range gives null.
        if (index >= 0 && index < clients.size()) {
            return clients.get(index);
        }
        return null;
    }

    /**
     * 设置事件监听
     */
    public void setListener(OnMessagesListener listener) {
        this.listener = listener;
    }

    /**
     * 群发文件
     */
    public void sendFile(File file) {
        byte[] bodyBytes = FileUtils.readBytes(file);
        // Header built once and reused for every connection.
        byte[] headerBytes = buildFileHeader(bodyBytes.length, file.getName());
        // Iterates a snapshot of the copy-on-write list, so connections joining or leaving
        // meanwhile don't disturb the loop; a failure on one is printed and the rest still get the
        // data.
        for (ClientConnection client : clients) {
            try {
                OutputStream os = client.getSocketOf(client).getOutputStream();
                os.write(headerBytes);
                os.write(bodyBytes);
                os.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 群发文本
     */
    public void sendText(String message) {
        byte[] bodyBytes = message.getBytes();
        byte[] headerBytes = buildHeader(1, bodyBytes.length);
        for (ClientConnection client : clients) {
            try {
                OutputStream os = client.getSocketOf(client).getOutputStream();
                os.write(headerBytes);
                os.write(bodyBytes);
                os.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 群发字节
     */
    public void sendBytes(byte[] bytes) {
        byte[] headerBytes = buildHeader(3, bytes.length);
        for (ClientConnection client : clients) {
            try {
                OutputStream os = client.getSocketOf(client).getOutputStream();
                os.write(headerBytes);
                os.write(bytes);
                os.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取当前的客户端列表
     */
    public List<ClientConnection> getClients() {
        // Returns the live list itself, so callers see later joins and removals.
        return clients;
    }

    /**
     * 群发数据，这里的数据包含了头部
     */
    public void sendRaw(byte[] bytes) {
        for (ClientConnection client : clients) {
            try {
                OutputStream os = client.getSocketOf(client).getOutputStream();
                os.write(bytes);
                os.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取当前下一个使用的id
     */
    public int getNextId() {
        return nextId;
    }

    /**
     * 判断当前的服务或者客户连接是否关闭了
     * @return  是连接关闭了则返回true，否则返回false
     */
    public boolean isClosed() {
        // Server mode answers for the listening socket, client mode for the single connection;
        // before a client connects this reports true.
        if (serverSocket != null) return serverSocket.isClosed();
        if (lastClient != null) return lastClient.isClosed();
        return true;
    }

    /**
     * 手动关闭服务服务器 | 客户端
     */
    public void close() {
        // running goes false first so a socket accepted during shutdown is closed rather than
        // added.
        running = false;
        for (ClientConnection client : clients) {
            try {
                // Closing each socket makes its read thread's blocked read throw, so that thread
                // ends.
                client.getSocketOf(client).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        clients.clear();
        if (serverSocket != null && !serverSocket.isClosed()) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public ServerSocket getServerSocket() {
        return serverSocket;
    }

    /* 下面对数据的处理是一个通用的方法 */

    private String saveReceivedFileLocal(byte[] fileBytes, String originalFileName) {
        // 文件不存在或者overwrite为true时写入文件
        String md5 = CommonUtil.digestHex(fileBytes);
        // The stored name comes from the content digest, so identical contents always map to the
        // same path, whatever their original names.
        String fullpath = saveDir + MethodPool.eIreEˉﹳﾞʾˈﹳـﹳˋˎᵢᵎʾיʾʻﹶˉʼˈbwluR() + md5 + MethodPool.BHEvpᐧʽʼᴵᵔˋﹳٴˎﹳˈᵎʿʽˋʼﹶʿxziZD();
        File file = new File(fullpath);
        // An existing file is kept unless overwrite is set; the returned text is built the same
        // either way.
        if (overwrite || !file.exists()) {
            FileUtils.writeBytes(fullpath, fileBytes);
        }
        // Joins MethodPool pieces with the path, original name, digest and byte count into the
        // text passed to the listener.
        return MethodPool.pAtVlˈʻʻᵔˉᴵᵔʿـᵎـˏʼXiXig() + fullpath + MethodPool.vQyTtʽᵢʻˈˋˏˋˈˉᵔˋﹳﹳwrOkS() + originalFileName + MethodPool.EQuQUᐧˋᵢʿᵢᐧʽﹳKimez() + md5 + MethodPool.qHXUBٴʿﹳʾיᴵˋˎⁱˑייˈﾞˋᴵPYlMi() + fileBytes.length + MethodPool.JgzUXʿﹶʽᵎˈˋⁱᵎˆʾﹳˑˈˑᐧDPzcD();
    }
    private String bytesToString(byte[] fileBytes) {
        return new String(fileBytes);
    }
    /**
     * Byte 0 is the type, byte 1 the digit count of the length, bytes 2 to 15 those digits least
     * significant first, bytes 16 to 19 the marker; 305 gives byte 1 = 3 and bytes 2 to 4 = 5, 0,
     * 3.
     */
    private byte[] buildHeader(int dataType, long dataLength) {
        byte[] header = new byte[20];
        header[0] = (byte)dataType;
        char[] cs = String.valueOf(dataLength).toCharArray();
        int index = 2;
        header[1] = (byte)cs.length;
        for (int i = cs.length - 1; i >= 0; i--) {
            header[index++] = (byte)Integer.parseInt(String.valueOf(cs[i]));
        }
        header[16] = 't';
        header[17] = ']';
        header[18] = '{';
        header[19] = 'o';
        return header;
    }
    /**
     * Same first 20 bytes as buildHeader with type 2, then the name's byte length at byte 20 and
     * the name from byte 21.
     */
    private byte[] buildFileHeader(long dataLength, String fileName) {
        int index = 0;
        byte[] fileNameBytes = fileName.getBytes();
        byte[] header = new byte[21 + fileNameBytes.length];
        header[index++] = (byte)2;
        char[] cs = String.valueOf(dataLength).toCharArray();
        header[index++] = (byte)cs.length;
        for (int i = cs.length - 1; i >= 0; i--) {
            header[index++] = (byte)Integer.parseInt(String.valueOf(cs[i]));
        }
        header[16] = 't';
        header[17] = ']';
        header[18] = '{';
        header[19] = 'o';
        // 文件名长度在第20位，文件名从第21位开始
        header[20] = (byte)fileNameBytes.length;
        index = 21;
        for (byte byt : fileNameBytes) {
            header[index++] = byt;
        }
        return header;
    }
    /**
     * Reverses the digit order of the header builders: with byte 1 = 3 and bytes 2 to 4 = 5, 0, 3
     * it reads bytes 4, 3, 2 and gets 305.
     */
    private long parseLength(byte[] temp) {
        int num = temp[1];
        // At most 14 digits fit in bytes 2 to 15; any other count is not a header length.
        if (num < 1 || num > 14) {
            return -1;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = num + 1; i > 1; i--) {
            if (temp[i] < 0 || temp[i] > 9) {
                return -1;
            }
            sb.append(temp[i]);
        }
        long length = Long.parseLong(sb.toString());
        // Larger values are refused so the int casts applied to lengths later stay correct.
        if (length > Integer.MAX_VALUE) {
            return -1;
        }
        return length;
    }
    private boolean isValidHeader(byte[] temp) {
        // Only the four marker bytes are checked; parseLength and the reader check the type and
        // digits.
        return (temp[16] == 't' && temp[17] == ']' && temp[18] == '{' && temp[19] == 'o');
    }


    /**
     * Static bridges that let the nested static thread classes reach this instance's private
     * members.
     */
    static String saveReceivedFile(MessageServer instance, byte[] temp, String fileName) {
        return instance.saveReceivedFileLocal(temp, fileName);
    }

    static boolean isValidHeaderFor(MessageServer instance, byte[] temp) {
        return instance.isValidHeader(temp);
    }

    static byte[] buildHeaderFor(MessageServer instance, int dataType, long dataLength) {
        return instance.buildHeader(dataType, dataLength);
    }

    static byte[] buildFileHeaderFor(MessageServer instance, long dataLength, String fileName) {
        return instance.buildFileHeader(dataLength, fileName);
    }

    static long parseLengthFor(MessageServer instance, byte[] temp) {
        return instance.parseLength(temp);
    }

    static OnMessagesListener getListener(MessageServer instance) {
        return instance.listener;
    }

    static ClientConnection getLastClient(MessageServer instance) {
        return instance.lastClient;
    }

    static String bytesToStringFor(MessageServer instance, byte[] temp) {
        return instance.bytesToString(temp);
    }

    static List<ClientConnection> getClients(MessageServer instance) {
        return instance.clients;
    }

    static ServerSocket getServerSocketFor(MessageServer instance) {
        return instance.serverSocket;
    }

    /**
     * Returns the old value and leaves nextId one higher; AcceptThread ignores the return and
     * reads the new value instead.
     */
    static int takeNextId(MessageServer instance) {
        return instance.nextId++;
    }

    static int readNextId(MessageServer instance) {
        return instance.nextId;
    }

    static int getTimeout(MessageServer instance) {
        return instance.timeout;
    }

    static ClientConnection setLastClient(MessageServer instance, ClientConnection client) {
        instance.lastClient = client;
        return client;
    }
}
