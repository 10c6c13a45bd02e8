/*
 * Click handler for a chat row's media. It joins ServerConfig.baseUrl with the row's file path and
 * asks the system for an activity that views that MIME type.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens the file of chat row i with a viewer for its media type. */
public class ImageClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final int position;
    public final String mimeType;

    public ImageClickListener(ChatAdapter adapter, int position) {
        this(adapter, position, "image/*");
    }

    ImageClickListener(ChatAdapter adapter, int position, String mimeType) {
        this.adapter = adapter;
        this.position = position;
        this.mimeType = mimeType;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(ServerConfig.baseUrl + adapter.items.get(position).file);
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType));
    }
}
