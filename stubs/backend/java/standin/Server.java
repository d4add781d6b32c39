package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

/**
 * Stand-in for the app's HTTPS backends (resources.example, news.example, settings.example and the ad
 * code's hosts), served from the data files in stubs/backend/data. It listens on 443 at the address
 * -Dstandin.ip (default 127.0.0.1), where the hosts file of stubs/backend/make-keys.sh points those
 * names, with that script's keystore. It offers TLS 1.2 with the AES-128-GCM suites the app's resource
 * client allows (data/di/NetworkModule.kt).
 */
public final class Server {
    private static final String[] SUITES = {"TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256"};
    private static final char[] PASSWORD = "stand-in".toCharArray();

    private static HttpsServer running;

    private Server() {
    }

    /**
     * Starts the server once for this class loader. Its threads are daemons, so it ends with the JVM.
     * Paths are relative to the project: -Dstandin.dir (default target/stand-in) holds the keystore,
     * -Dstandin.data (default stubs/backend/data) the data files.
     */
    public static synchronized void start() throws Exception {
        if (running != null) return;
        String ip = System.getProperty("standin.ip", "127.0.0.1");
        Path dir = Path.of(System.getProperty("standin.dir", "target/stand-in"));
        Data data = new Data(Path.of(System.getProperty("standin.data", "stubs/backend/data")));

        Routes routes = new Routes();
        ResourceRoutes.register(routes, data);
        SettingsRoutes.register(routes, data);
        NewsRoutes.register(routes, data);
        AdRoutes.register(routes, data);

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("keystore"))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(ip, 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters ssl = tls.getDefaultSSLParameters();
                ssl.setProtocols(new String[]{"TLSv1.2"});
                ssl.setCipherSuites(SUITES);
                params.setSSLParameters(ssl);
            }
        });
        server.createContext("/", exchange -> answer(routes, exchange));
        server.setExecutor(Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        // The dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        running = server;
    }

    /** Stops the server, so nothing listens until the next {@link #start}. */
    public static synchronized void stop() {
        if (running == null) return;
        running.stop(0);
        running = null;
    }

    private static void answer(Routes routes, HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host != null && host.contains(":")) host = host.substring(0, host.indexOf(':'));
        Routes.Reply reply;
        try {
            reply = routes.dispatch(exchange.getRequestMethod(), host, exchange.getRequestURI(),
                    exchange.getRequestHeaders(), new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Routes.Reply.error(500, String.valueOf(e));
        }
        byte[] body = reply.body().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        exchange.sendResponseHeaders(reply.status(), body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the stand-in until the process is stopped (the app's start command). */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend stand-in on https://" + System.getProperty("standin.ip", "127.0.0.1") + ":443");
        Thread.currentThread().join();
    }
}
