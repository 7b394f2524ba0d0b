// Stand-in for the app's server, not part of the app: java stubs/QuoteServer.java [port] [data file]
// Data: one quote a line, topic id|topic|quote|author. GET /topicload.php answers the topics as
// [{"id","topic"}]; GET /topicloadinfo.php?id_=N the quotes of topic N as [{"quote","author"}].
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;

public class QuoteServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(args.length > 1 ? args[1] : "stubs/quotes.txt"))) {
            if (!line.isBlank()) rows.add(line.split("\\|", 4));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/topicload.php", exchange -> {
            StringJoiner json = new StringJoiner(",", "[", "]");
            Set<String> seen = new HashSet<>();
            for (String[] row : rows) {
                if (seen.add(row[0])) json.add("{\"id\":" + quoted(row[0]) + ",\"topic\":" + quoted(row[1]) + "}");
            }
            answer(exchange, json);
        });
        server.createContext("/topicloadinfo.php", exchange -> {
            String id = null, query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("id_=")) id = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
            }
            StringJoiner json = new StringJoiner(",", "[", "]");
            for (String[] row : rows) {
                if (row[0].equals(id)) json.add("{\"quote\":" + quoted(row[2]) + ",\"author\":" + quoted(row[3]) + "}");
            }
            answer(exchange, json);
        });
        server.start();
        System.out.println("Quote server on http://127.0.0.1:" + port + "/");
    }

    static void answer(HttpExchange exchange, StringJoiner json) throws IOException {
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    static String quoted(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
