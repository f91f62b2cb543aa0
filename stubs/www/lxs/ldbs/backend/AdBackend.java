// Stand-in for the app's ad backend, served on this machine: load names the ad unit it was started with
// (code 40303, no ad, when none) and counts its loads as tid; showed and clicked reports are printed.
package www.lxs.ldbs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdBackend {
    /** Each request it got, as action?query. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final String adUnitId;
    private final HttpServer server;
    private int loads;

    public AdBackend(String adUnitId) throws IOException {
        this.adUnitId = adUnitId;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String action = uri.getPath().replaceFirst("^/api/v2/ads/action/", "");
        requests.add(action + "?" + uri.getQuery());
        String reply = "{\"code\":404,\"msg\":\"not found\"}";
        if (action.equals("load")) {
            reply = adUnitId == null ? "{\"code\":40303,\"msg\":\"no ad\"}"
                    : "{\"code\":200,\"aid\":\"" + adUnitId + "\",\"tid\":" + ++loads + "}";
        } else if (action.equals("showed") || action.equals("clicked")) {
            System.out.println("ad backend: " + action + " " + uri.getQuery());
            reply = "{\"code\":200}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
