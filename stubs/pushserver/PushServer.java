/*
 * Stand-in of the hospital's push server for the app's own socket push (com.lanrelor.push), used
 * by the tests: a small socket server on 127.0.0.1. A client connects and sends its register line,
 * one JSON object {"pre","id","push_driver_id"}; a register line with an id is answered
 * {"status":1} (connected), one without {"status":0} (the client stops). A single space is the
 * client's keep-alive. The messages a test gives (send) go to every registered client as they are.
 */
package pushserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PushServer {

    private static final Pattern ID = Pattern.compile("\"id\"\\s*:\\s*\"([^\"]+)\"");

    private final ServerSocket server;
    private final List<Socket> registered = new CopyOnWriteArrayList<>();
    private final List<String> registerLines = new CopyOnWriteArrayList<>();
    private volatile int keepAlives;

    private PushServer(int port) throws IOException {
        server = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port). */
    public static PushServer start(int port) {
        try {
            final PushServer push = new PushServer(port);
            Thread accept = new Thread(new Runnable() {
                @Override
                public void run() {
                    push.acceptLoop();
                }
            }, "push-server");
            accept.setDaemon(true);
            accept.start();
            return push;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the push server on port " + port, e);
        }
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The register lines received so far. */
    public List<String> getRegisterLines() {
        return new ArrayList<>(registerLines);
    }

    /** How many clients are registered now. */
    public int getRegisteredCount() {
        return registered.size();
    }

    /** How many keep-alives were received. */
    public int getKeepAlives() {
        return keepAlives;
    }

    /** Sends a message (a JSON object) to every registered client. */
    public void send(String message) {
        for (Socket client : registered) {
            try {
                OutputStream out = client.getOutputStream();
                out.write(message.getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                registered.remove(client);
            }
        }
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        for (Socket client : registered) {
            try {
                client.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
        registered.clear();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                final Socket client = server.accept();
                Thread reader = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        read(client);
                    }
                }, "push-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the client's register line (a JSON object) and then its keep-alives. */
    private void read(Socket client) {
        StringBuilder object = new StringBuilder();
        int depth = 0;
        try {
            InputStream in = client.getInputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                for (char c : new String(buffer, 0, n, StandardCharsets.UTF_8).toCharArray()) {
                    if (depth == 0 && c == ' ') {
                        keepAlives++;
                    } else if (c == '{' || depth > 0) {
                        object.append(c);
                        depth += c == '{' ? 1 : c == '}' ? -1 : 0;
                        if (depth == 0) {
                            register(client, object.toString());
                            object.setLength(0);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // the client went away
        }
        registered.remove(client);
    }

    private void register(Socket client, String line) throws IOException {
        registerLines.add(line);
        Matcher id = ID.matcher(line);
        OutputStream out = client.getOutputStream();
        if (id.find()) {
            registered.add(client);
            out.write("{\"status\":1}".getBytes(StandardCharsets.UTF_8));
        } else {
            out.write("{\"status\":0}".getBytes(StandardCharsets.UTF_8));
        }
        out.flush();
    }
}
