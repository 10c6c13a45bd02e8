/*
 * Immutable record of one chat message, built by ChatActivity from the backend's JSON.
 */
package app.ui;

/** One chat message as the backend sends it; type is "text", "image", "audio" or "video". */
public final class ChatMessage {
    /**
     * Keys missing from the JSON arrive as "" and false, since ChatActivity reads them with
     * optString and optBoolean. ImageClickListener appends file to ServerConfig.baseUrl.
     */
    public final String message, type, file, thumbnail, duration, time;
    public final boolean fromAdmin;

    public ChatMessage(String message, String type, String file, String thumbnail, String duration, String time, boolean fromAdmin) {
        this.message = message;
        this.type = type;
        this.file = file;
        this.thumbnail = thumbnail;
        this.duration = duration;
        this.time = time;
        this.fromAdmin = fromAdmin;
    }
}
