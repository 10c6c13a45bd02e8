/*
 * RecyclerView adapter for a list of bets. Each row reads the number, amount and type lists at its
 * own index. The holder caches the row's views, including a delete view that this class leaves as
 * the layout sets it.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tiranga.live.results.R;

import java.util.ArrayList;

/** A row per bet, from three parallel lists read at the same index. */
public class BetConfirmAdapter extends RecyclerView.Adapter<BetConfirmAdapter.BetViewHolder> {
    /**
     * The lists are kept by reference, so the caller's edits appear once the adapter is notified.
     * They must keep equal lengths, or binding past the shortest throws.
     */
    public final ArrayList<String> numbers, amounts, types;

    public BetConfirmAdapter(ArrayList<String> numbers, ArrayList<String> amounts, ArrayList<String> types) {
        this.numbers = numbers;
        this.amounts = amounts;
        this.types = types;
    }

    @Override
    public BetViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new BetViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bet_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BetViewHolder holder, int i) {
        holder.numberText.setText(numbers.get(i));
        holder.amountText.setText(amounts.get(i));
        holder.typeText.setText(types.get(i));
    }

    @Override
    public int getItemCount() {
        // The row count follows numbers alone, which is why amounts and types must grow and shrink
        // with it.
        return numbers.size();
    }

    public static final class BetViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberText, amountText, typeText;
        public final View deleteView;

        public BetViewHolder(View view) {
            super(view);
            numberText = view.findViewById(R.id.number);
            amountText = view.findViewById(R.id.amount);
            typeText = view.findViewById(R.id.type);
            deleteView = view.findViewById(R.id.delete);
        }
    }
}
