/*
 * Lists transactions from three parallel string lists, one row per index showing its date, amount
 * and remark.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tiranga.live.results.R;

import java.util.ArrayList;

public final class TransactionAdapter extends RecyclerView.Adapter {
    public ArrayList<String> dates = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> remarks = new ArrayList<>();

    /**
     * Keeps the caller's lists, not copies. All three are read at the same index, so amounts and
     * remarks need at least as many entries as dates.
     */
    public TransactionAdapter(ArrayList<String> dates, ArrayList<String> amounts, ArrayList<String> remarks) {
        this.dates = dates;
        this.amounts = amounts;
        this.remarks = remarks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each row inflates transaction_details, and its holder caches the three text views once.
        return new TransactionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transaction_details, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TransactionViewHolder transactionViewHolder = (TransactionViewHolder) holder;
        transactionViewHolder.remarkText.setText(this.remarks.get(i));
        transactionViewHolder.amountText.setText(this.amounts.get(i));
        transactionViewHolder.dateText.setText(this.dates.get(i));
    }

    public final class TransactionViewHolder extends RecyclerView.ViewHolder {
        public final TextView amountText;
        public final TextView dateText;
        public final TextView remarkText;

        public TransactionViewHolder(View view) {
            super(view);
            this.dateText = view.findViewById(R.id.date);
            this.amountText = view.findViewById(R.id.amount);
            this.remarkText = view.findViewById(R.id.remark);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows dates alone; a shorter amounts or remarks list throws
        // IndexOutOfBoundsException when the missing row is bound.
        return this.dates.size();
    }
}
