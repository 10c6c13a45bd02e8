/*
 * Stand-in for the app's backend, which can't be had here: a small JDK HttpServer that keeps the
 * day's markets, the wallet with its transactions and the chat in memory. It serves what the app
 * reads (markets, transactions, chat, media/NAME from stubs/media, chart?market=NAME) and takes
 * its bets (POST bet). Run it with `java stubs/backend/Backend.java [port]` (default 8080) from
 * the project's root; tests start it in-process on a free port.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Backend {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", Locale.US);
    /** name, result, open time, close time. */
    static final String[][] MARKETS = {
        {"SUNRISE", "128-14-590", "10:00 AM", "11:00 AM"},
        {"NOON STAR", "236-18-125", "12:00 PM", "02:00 PM"},
        {"EVENING GOLD", "345-27-160", "04:00 PM", "06:00 PM"},
        {"NIGHT KING", "***-**-***", "09:30 PM", "11:55 PM"},
        {"FESTIVAL", "***-**-***", "HOLIDAY", "HOLIDAY"},
    };
    /** message, type, file, thumbnail, duration, time, from admin. */
    static final String[][] CHAT = {
        {"Welcome, results are posted here every day", "text", "", "", "", "10:00 AM", "true"},
        {"When is the evening result?", "text", "", "", "", "10:05 AM", "false"},
        {"file", "image", "media/photo.png", "", "", "10:06 AM", "true"},
        {"file", "audio", "media/notice.wav", "", "0:01", "10:07 AM", "true"},
        {"file", "video", "media/clip.mp4", "media/video_thumb.png", "0:01", "10:08 AM", "true"},
    };

    final HttpServer server;
    int wallet = 500;
    /** date, amount, remark. */
    final List<String[]> transactions = new ArrayList<>();

    Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        transactions.add(new String[] {LocalDateTime.now().format(DATE), "+" + wallet, "Opening deposit"});
        server.createContext("/markets", exchange -> send(exchange, "application/json", markets()));
        server.createContext("/transactions", exchange -> send(exchange, "application/json", transactions()));
        server.createContext("/chat", exchange -> send(exchange, "application/json", chat()));
        server.createContext("/bet", exchange -> send(exchange, "application/json", bet(form(exchange))));
        server.createContext("/chart", exchange -> send(exchange, "text/html", chart(exchange.getRequestURI().getQuery())));
        server.createContext("/media/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/media/".length());
            send(exchange, URLConnection.guessContentTypeFromName(name), Files.readAllBytes(Path.of("stubs/media", name)));
        });
        server.start();
    }

    /** Starts a backend on port, 0 for a free one. */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend on http://127.0.0.1:" + backend.port() + "/");
    }

    /** Betting on a market is open until its open time (open_av) and until its close time (close_av). */
    String markets() {
        LocalTime now = LocalTime.now();
        List<String> rows = new ArrayList<>();
        for (String[] m : MARKETS) {
            boolean holiday = m[2].equals("HOLIDAY");
            String openAv = !holiday && now.isBefore(LocalTime.parse(m[2], TIME)) ? "1" : "0";
            String closeAv = !holiday && now.isBefore(LocalTime.parse(m[3], TIME)) ? "1" : "0";
            rows.add(object("name", m[0], "result", m[1], "open_time", m[2], "close_time", m[3], "open_av", openAv, "close_av", closeAv));
        }
        return "{\"wallet\":" + quote(String.valueOf(wallet)) + ",\"markets\":[" + String.join(",", rows) + "]}";
    }

    String transactions() {
        List<String> rows = new ArrayList<>();
        for (String[] t : transactions) {
            rows.add(object("date", t[0], "amount", t[1], "remark", t[2]));
        }
        return "[" + String.join(",", rows) + "]";
    }

    String chat() {
        List<String> rows = new ArrayList<>();
        for (String[] c : CHAT) {
            rows.add(object("message", c[0], "type", c[1], "file", c[2], "thumbnail", c[3], "duration", c[4], "time", c[5], "from_admin", c[6]));
        }
        return "[" + String.join(",", rows) + "]";
    }

    /** Takes the bets when the wallet holds their sum, and records them as one transaction. */
    String bet(Map<String, String> form) {
        int sum = 0;
        for (String amount : form.get("amount").split(",")) {
            sum += Integer.parseInt(amount);
        }
        if (sum > wallet) {
            return object("success", "0", "msg", "Insufficient balance: " + wallet + " for bets of " + sum);
        }
        wallet -= sum;
        transactions.add(new String[] {LocalDateTime.now().format(DATE), "-" + sum,
            "Bet on " + form.get("market") + " (" + form.get("game") + "): " + form.get("number")});
        return object("success", "1", "wallet", String.valueOf(wallet));
    }

    String chart(String query) {
        String name = URLDecoder.decode(query.substring(query.indexOf('=') + 1), StandardCharsets.UTF_8);
        StringBuilder page = new StringBuilder("<html><body><h1>" + name + "</h1>");
        for (String[] m : MARKETS) {
            if (m[0].equals(name)) {
                page.append("<p>").append(LocalDateTime.now().toLocalDate()).append(": ").append(m[1]).append("</p>");
            }
        }
        return page.append("</body></html>").toString();
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    static String object(String... keysAndValues) {
        List<String> fields = new ArrayList<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            fields.add(quote(keysAndValues[i]) + ":" + quote(keysAndValues[i + 1]));
        }
        return "{" + String.join(",", fields) + "}";
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, String type, String body) throws IOException {
        send(exchange, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
