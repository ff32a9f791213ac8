/*
 * Each call opens one socket. For each queued batch it writes the three fields, flushes, and
 * blocks until the reply's length and bytes are read; only then does it remove the batch and go
 * on. An error anywhere ends the call, batches not yet answered stay queued, and the socket is
 * always closed.
 */
package com.welvilio.sender;

import com.welvilio.logging.Logger;
import com.welvilio.logging.LoggerFactory;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.Queue;

/**
 * Sends the queued batches over one TCP connection to the upload URL's host and port. Each batch
 * goes as three length-prefixed fields (4-byte big-endian length, then the bytes): appModelId,
 * appKey (UTF-8) and the gzip data; each answer is one length-prefixed field. Returns the last
 * answer, or null. Sent packets leave the queue.
 */
final class TcpSender {

    private static final Logger log = LoggerFactory.getLogger();
    private static final int TIMEOUT_MS = 15000;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final String serverUrl;

    TcpSender(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    byte[] send(Queue queue) {
        byte[] answer = null;
        Socket socket = new Socket();
        try {
            URI uri = URI.create(serverUrl);
            if (uri.getHost() == null || uri.getPort() == -1) {
                log.logError("Upload URL without host and port: " + serverUrl);
                return null;
            }
            socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataPacket packet;
            while ((packet = (DataPacket) queue.peek()) != null) {
                writeField(out, packet.getAppModelId().getBytes(UTF8));
                writeField(out, packet.getAppKey().getBytes(UTF8));
                writeField(out, packet.getData());
                out.flush();
                // readInt reads 4 bytes big-endian, so a 3-byte reply arrives as 00 00 00 03
                // followed by its 3 bytes. readFully waits for all of them or throws EOFException.
                byte[] reply = new byte[in.readInt()];
                in.readFully(reply);
                answer = reply;
                queue.poll();
            }
        } catch (IOException | IllegalArgumentException e) {
            log.error("BRSDK-TcpSender", e);
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        return answer;
    }

    private static void writeField(DataOutputStream out, byte[] bytes) throws IOException {
        // writeInt writes 4 bytes big-endian, so a 300-byte field is preceded by 00 00 01 2C.
        out.writeInt(bytes.length);
        out.write(bytes);
    }
}
