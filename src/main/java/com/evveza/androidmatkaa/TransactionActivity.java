/*
 * Shows the wallet's transaction history. onCreate asks the backend's "transactions" path, and
 * showTransactions, run on the main thread, splits the JSON array into date, amount and remark
 * lists for a TransactionAdapter.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ServerConfig;
import app.ui.TransactionAdapter;

import com.tiranga.live.results.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The wallet's transactions, as the backend keeps them. */
public class TransactionActivity extends activity.BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // A body that isn't a JSON array ends in the failure toast, and the list is never
        // attached.
        ServerConfig.request(this, "transactions", null, "Could not load the transactions", body -> showTransactions(new JSONArray(body)));
    }

    private void showTransactions(JSONArray response) throws JSONException {
        // Three parallel lists filled together, so one index is one transaction. optString adds ""
        // for a missing key, which keeps them aligned.
        ArrayList<String> dates = new ArrayList<>(), amounts = new ArrayList<>(), remarks = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            JSONObject transaction = response.getJSONObject(i);
            dates.add(transaction.optString("date"));
            amounts.add(transaction.optString("amount"));
            remarks.add(transaction.optString("remark"));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new TransactionAdapter(dates, amounts, remarks));
    }
}
