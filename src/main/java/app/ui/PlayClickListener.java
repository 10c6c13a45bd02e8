/*
 * Click handler for an open market row. It starts the games screen with the market's name, its
 * availability flags and its result split into open and close parts.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.games;

/** Opens the game menu of market row i, with its flags and the open and close parts of its result. */
public final class PlayClickListener implements View.OnClickListener {
    public final ResultAdapter adapter;
    public final int position;

    public PlayClickListener(ResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The result must contain a dash, e.g. "123-45-678". The text before the first dash gives
        // open_result "123" and the text after the last dash gives close_result "678". With no
        // dash, substring(0, -1) throws.
        String result = adapter.results.get(position);
        // closeFlag goes out under the key game_av, which games stores as gameAvailable.
        adapter.context.startActivity(new Intent(adapter.context, games.class)
                .putExtra("market", adapter.names.get(position))
                .putExtra("open_av", adapter.openFlag.get(position))
                .putExtra("game_av", adapter.closeFlag.get(position))
                .putExtra("open_result", result.substring(0, result.indexOf('-')))
                .putExtra("close_result", result.substring(result.lastIndexOf('-') + 1)));
    }
}
