package app.ui;

/** Opens the video of chat row i. */
public final class VideoClickListener extends ImageClickListener {
    public VideoClickListener(ChatAdapter adapter, int position) {
        super(adapter, position, "video/*");
    }
}
