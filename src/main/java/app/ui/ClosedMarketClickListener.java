/*
 * Click handler for a market row that takes no bets: a short toast names the market, e.g. "Day
 * Market is closed".
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

/** Tells that market row i takes no bets. */
public final class ClosedMarketClickListener implements View.OnClickListener {
    public final ResultAdapter adapter;
    public final int position;

    public ClosedMarketClickListener(ResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The name is looked up when the click happens, so position must still be a valid index.
        Toast.makeText(adapter.context, adapter.names.get(position) + " is closed", Toast.LENGTH_SHORT).show();
    }
}
