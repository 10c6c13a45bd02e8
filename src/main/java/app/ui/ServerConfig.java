/*
 * Every screen's backend access goes through request, giving a path, optional form fields, a
 * failure message and a callback. request runs fetch on a new thread, then posts the body to the
 * main looper, where the callback parses it. A network failure and a parse failure both end in one
 * toast with the caller's message. Tests replace baseUrl, which is shared mutable state, to point
 * at a local backend.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.json.JSONException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.stream.Collectors;

/** Where the backend answers, and how the app asks it. Every address of the app is baseUrl followed by a path. */
public final class ServerConfig {
    /**
     * Must end with a slash, because paths such as "markets" or "chart?market=..." are appended
     * directly.
     */
    public static String baseUrl = "http://127.0.0.1:8080/";

    /** Takes the backend's answer on the main thread. */
    public interface Callback {
        void onResponse(String body) throws JSONException;
    }

    /**
     * Asks baseUrl + path on a worker thread, posting form when it is not null, and hands the
     * answer to callback on the main thread. No answer, or one that callback can't read, is
     * reported with the failure message.
     */
    public static void request(Context context, String path, Map<String, String> form, String failure, Callback callback) {
        // Created on the calling thread but tied to the main looper, so the worker's post runs
        // where Toast and views may be used.
        Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String body;
            try {
                body = fetch(path, form);
            } catch (IOException e) {
                body = null;
            }
            // An effectively final copy is needed because the posted lambda captures it, and body
            // is assigned on two paths.
            String answer = body;
            mainThread.post(() -> {
                try {
                    if (answer == null) {
                        // A missing answer becomes a JSONException, so network failures and
                        // unreadable bodies share the one catch below.
                        throw new JSONException("no answer from " + path);
                    }
                    callback.onResponse(answer);
                } catch (JSONException e) {
                    Toast.makeText(context, failure, Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private static String fetch(String path, Map<String, String> form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        if (form != null) {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> field : form.entrySet()) {
                // The fields are joined as key=value pairs separated by &, and only the values are
                // URL-encoded: {market: "Day Night"} gives market=Day+Night. The order follows the
                // map's iteration.
                body.append(body.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
            }
            // Enabling output makes HttpURLConnection send a POST; without a form the request
            // stays a GET.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws for HTTP error statuses such as 404, so those also end as the
        // failure toast.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            // The lines are rejoined with \n and the last line break is dropped, which doesn't
            // change what the JSON parsers read.
            return in.lines().collect(Collectors.joining("\n"));
        }
    }
}
