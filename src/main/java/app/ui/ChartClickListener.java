/*
 * Opens the backend's chart page for one market row through any app that handles ACTION_VIEW.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens the result chart of market row i. */
public final class ChartClickListener implements View.OnClickListener {
    public final ResultAdapter adapter;
    public final int position;

    public ChartClickListener(ResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Uri.encode turns a name such as "Day Night" into market=Day%20Night. The name is read at
        // click time, so position must still index names.
        Uri uri = Uri.parse(ServerConfig.baseUrl + "chart?market=" + Uri.encode(adapter.names.get(position)));
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
