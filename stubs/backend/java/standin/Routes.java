package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in's route table: host, method and path pattern to a handler. A route file registers its
 * routes with {@link #get}; the first route whose host and path match answers. Path groups of the
 * pattern are the request's parameters ({@link Request#id}).
 */
final class Routes {

    interface Handler {
        Reply handle(Request request);
    }

    /** A request as the handlers see it: path groups, decoded query parameters, headers and body. */
    record Request(String host, String path, Matcher groups, Map<String, String> query, Headers headers, String body) {

        /** The path group as an id; anything but a number is a bad request. */
        int id(int group) {
            String value = groups.group(group);
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new Failure(400, "not an id: " + value);
            }
        }

        String query(String name) {
            return query.get(name);
        }

        String header(String name) {
            return headers.getFirst(name);
        }
    }

    record Reply(int status, String contentType, String body) {

        static Reply json(JsonElement body) {
            return new Reply(200, "application/json; charset=utf-8", body.toString());
        }

        static Reply error(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("status", status);
            body.addProperty("error", message);
            return new Reply(status, "application/json; charset=utf-8", body.toString());
        }
    }

    /** Thrown by a handler to answer with an error status (404 unknown id, 400 bad request). */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private record Route(String method, String host, Pattern path, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();

    void get(String host, String pathPattern, Handler handler) {
        routes.add(new Route("GET", host, Pattern.compile(pathPattern), handler));
    }

    void post(String host, String pathPattern, Handler handler) {
        routes.add(new Route("POST", host, Pattern.compile(pathPattern), handler));
    }

    Reply dispatch(String method, String host, URI uri, Headers headers, String body) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(uri.getPath());
            if (!route.host.equals(host) || !matcher.matches()) continue;
            if (!route.method.equals(method)) {
                pathKnown = true;
                continue;
            }
            try {
                return route.handler.handle(new Request(host, uri.getPath(), matcher, query(uri.getRawQuery()), headers, body));
            } catch (Failure failure) {
                return Reply.error(failure.status, failure.getMessage());
            }
        }
        return pathKnown ? Reply.error(405, method + " not allowed") : Reply.error(404, "no such resource: " + host + uri.getPath());
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}
