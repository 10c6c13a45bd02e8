/*
 * Bet list with deletion: each bound row shows its delete view and reports its position to an
 * EntryRemovalListener.
 */
package ui;

import android.view.View;

import java.util.ArrayList;

/** The bet rows of the board, each with a delete view that removes its bet. */
public final class BetListAdapter extends BetConfirmAdapter {
    public final EntryRemovalListener removalListener;

    public BetListAdapter(ArrayList<String> numbers, ArrayList<String> amounts, ArrayList<String> types, EntryRemovalListener removalListener) {
        super(numbers, amounts, types);
        this.removalListener = removalListener;
    }

    @Override
    public void onBindViewHolder(BetViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        holder.deleteView.setVisibility(View.VISIBLE);
        // The position is read when the click happens, not at bind time, so it stays correct after
        // earlier rows are removed. It can be NO_POSITION (-1) while the layout is pending.
        holder.deleteView.setOnClickListener(view -> removalListener.removeEntry(holder.getAdapterPosition()));
    }
}
