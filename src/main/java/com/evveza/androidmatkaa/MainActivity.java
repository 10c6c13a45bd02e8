/*
 * The launcher asks the backend's "markets" path for an object holding the wallet and an array of
 * markets. showMarkets saves the wallet in the preferences that Wallet reads. It then splits each
 * market into six parallel lists, which ResultAdapter reads at the same index. The chat and
 * transactions buttons work before the load completes.
 */
package com.evveza.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ResultAdapter;
import app.ui.ServerConfig;

import com.tiranga.live.results.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The launcher: the day's markets from the backend, one row each. */
public class MainActivity extends activity.BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.chat).setOnClickListener(view -> startActivity(new Intent(this, ChatActivity.class)));
        findViewById(R.id.transactions).setOnClickListener(view -> startActivity(new Intent(this, TransactionActivity.class)));
        ServerConfig.request(this, "markets", null, "Could not load the markets", body -> showMarkets(new JSONObject(body)));
    }

    private void showMarkets(JSONObject response) throws JSONException {
        // This is saved before the markets are read, so the balance is stored even if the array is
        // missing. A missing wallet key throws, ending in the failure toast.
        getSharedPreferences("cuevasoft", 0).edit().putString("wallet", response.getString("wallet")).apply();
        // Each market adds one entry to all six lists, so index i means the same market in each.
        // optString adds "" for a missing key, which keeps the lists aligned.
        ArrayList<String> names = new ArrayList<>(), results = new ArrayList<>(), openFlag = new ArrayList<>(),
                openTime = new ArrayList<>(), closeTime = new ArrayList<>(), closeFlag = new ArrayList<>();
        JSONArray markets = response.getJSONArray("markets");
        for (int i = 0; i < markets.length(); i++) {
            JSONObject market = markets.getJSONObject(i);
            names.add(market.optString("name"));
            results.add(market.optString("result"));
            openFlag.add(market.optString("open_av"));
            openTime.add(market.optString("open_time"));
            closeTime.add(market.optString("close_time"));
            closeFlag.add(market.optString("close_av"));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ResultAdapter(this, names, results, openFlag, openTime, closeTime, closeFlag));
    }
}
