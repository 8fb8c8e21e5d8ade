// A stand-in for the app's content hosts (media.example, content-host.example and the rest), which
// cannot be reached here. It serves a local folder laid out as <folder>/<host>/<path> on 127.0.0.1
// and acts as the JVM's http and https proxy, for the tests and the start command. JDK only.
package contenthost;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Locale;
import java.util.Map;
import javax.net.ssl.*;

/**
 * Unlike a real host, it answers only one request per connection, and only GET and HEAD for files
 * in the local folder, always closing afterwards.
 */
public final class ContentHost {
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final Map<String, String> TYPES = Map.of("json", "application/json; charset=utf-8",
            "html", "text/html; charset=utf-8", "png", "image/png", "webp", "image/webp", "jpg", "image/jpeg",
            "jpeg", "image/jpeg", "gif", "image/gif");
    private static ContentHost running;

    private final int port;
    private final Path root;      // null when the server runs in another class loader
    private final SSLContext tls; // null when the keystore could not be read: CONNECT gets 502

    private record Head(String method, String target, String host) {}

    private ContentHost(int port, Path root, SSLContext tls) {
        this.port = port;
        this.root = root;
        this.tls = tls;
    }

    /**
     * Starts the server, or finds the one already running in this JVM (Robolectric may load this
     * class in several class loaders, so the port is kept in the system property contenthost.port),
     * and points http.proxyHost/Port and https.proxyHost/Port at it.
     */
    public static ContentHost start() {
        synchronized (System.getProperties()) { // the same lock in every class loader
            if (running == null) {
                String known = System.getProperty("contenthost.port");
                running = known != null && alive(Integer.parseInt(known))
                        ? new ContentHost(Integer.parseInt(known), null, null) : launch();
            }
            for (String scheme : new String[] {"http", "https"}) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", String.valueOf(running.port));
            }
            return running;
        }
    }

    private static ContentHost launch() {
        Path root = Paths.get(System.getProperty("contenthost.dir", "stubs/content")).toAbsolutePath().normalize();
        SSLContext tls = loadTls(System.getProperty("contenthost.keystore", "target/contenthost.jks"));
        try {
            ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            ContentHost host = new ContentHost(server.getLocalPort(), root, tls);
            daemon("contenthost-accept", () -> host.acceptLoop(server));
            System.setProperty("contenthost.port", String.valueOf(host.port));
            return host;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static SSLContext loadTls(String keystore) {
        try {
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(KeyStore.getInstance(new File(keystore), PASSWORD), PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            return tls;
        } catch (IOException | GeneralSecurityException | IllegalArgumentException e) { // IAE: no such file
            System.err.println("contenthost: no https, keystore " + keystore + ": " + e);
            return null;
        }
    }

    private static boolean alive(int port) {
        try (Socket probe = new Socket()) {
            probe.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 1000);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void daemon(String name, Runnable task) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        thread.start();
    }

    private void acceptLoop(ServerSocket server) {
        try (server) {
            while (true) {
                Socket client = server.accept();
                daemon("contenthost-" + client.getPort(), () -> serve(client));
            }
        } catch (IOException e) {
            System.err.println("contenthost: stopped: " + e);
        }
    }

    /** One connection: a proxy GET (absolute URI, or path plus Host), or CONNECT, TLS, then GET. */
    private void serve(Socket client) {
        try (client) {
            client.setSoTimeout(30_000);
            Head head = readHead(client.getInputStream());
            OutputStream out = client.getOutputStream();
            if (head == null) {
                return;
            }
            if (!head.method().equals("CONNECT")) {
                answer(head, null, out);
                return;
            }
            String host = hostOnly(head.target());
            // CONNECT also gets 502 when the local folder holds nothing for that host, where a
            // real proxy would open a tunnel to it.
            if (tls == null || locate(host, "/") == null) {
                send(out, "502 Bad Gateway", "text/plain", utf8("no tunnel to " + host), true);
                return;
            }
            out.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            SSLSocketFactory factory = tls.getSocketFactory();
            // TLS ends here with the certificate from the local keystore, not the real host's, and
            // only the first request inside the tunnel is answered.
            try (SSLSocket inner = (SSLSocket) factory.createSocket(client, host, client.getPort(), true)) {
                inner.setUseClientMode(false);
                Head request = readHead(inner.getInputStream());
                if (request != null) {
                    answer(request, host, inner.getOutputStream());
                }
            }
        } catch (IOException e) {
            // The client went away or the handshake failed: nothing to answer.
        }
    }

    private void answer(Head head, String tunnelHost, OutputStream out) throws IOException {
        URI uri;
        try {
            uri = URI.create(head.target());
        } catch (IllegalArgumentException e) {
            uri = URI.create("");
        }
        String host = hostOnly(uri.getHost() != null ? uri.getHost() : tunnelHost != null ? tunnelHost : head.host());
        Path file = locate(host, uri.getPath());
        // Any other method, or a path not held as a regular file, gets 404 here.
        if (!head.method().matches("GET|HEAD") || file == null || !Files.isRegularFile(file)) {
            String what = head.method() + " " + host + uri.getPath();
            System.err.println("contenthost: 404 " + what);
            send(out, "404 Not Found", "text/plain", utf8("not held: " + what), !head.method().equals("HEAD"));
            return;
        }
        String name = file.getFileName().toString();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = TYPES.getOrDefault(extension, "application/octet-stream");
        send(out, "200 OK", type, Files.readAllBytes(file), head.method().equals("GET"));
    }

    /** <root>/<host>/<path> if it exists and stays inside the host's folder, else null. */
    private Path locate(String host, String path) {
        if (root == null || host == null || path == null || !path.startsWith("/")) {
            return null;
        }
        Path base = root.resolve(host).normalize();
        Path file = base.resolve(path.substring(1)).normalize();
        return root.equals(base.getParent()) && file.startsWith(base) && Files.exists(file) ? file : null;
    }

    private static void send(OutputStream out, String status, String type, byte[] body, boolean withBody)
            throws IOException {
        // No caching, range or compression headers are sent; every reply carries only type, length
        // and Connection: close.
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        if (withBody) {
            out.write(body);
        }
        out.flush();
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** Reads the request line and headers byte by byte, so nothing after them is consumed. */
    private static Head readHead(InputStream in) throws IOException {
        String line = readLine(in);
        String[] parts = line == null ? new String[0] : line.split(" ");
        String host = null;
        for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
            if (header.regionMatches(true, 0, "Host:", 0, 5)) {
                host = header.substring(5).trim();
            }
        }
        return parts.length < 2 ? null : new Head(parts[0].toUpperCase(Locale.ROOT), parts[1], host);
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c == -1) {
                return line.length() == 0 ? null : line.toString();
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private static String hostOnly(String hostPort) {
        int colon = hostPort == null ? -1 : hostPort.lastIndexOf(':');
        return hostPort == null ? null : (colon < 0 ? hostPort : hostPort.substring(0, colon)).toLowerCase(Locale.ROOT);
    }
}
