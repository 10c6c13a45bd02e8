/*
 * Generic board screen that several game classes reuse as is. It titles itself "market - game"
 * from the extras and lists the strings of the list extra, one per row. Callers must send that
 * list, or the adapter has nothing to count.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tiranga.live.results.R;

/** A game's board: shows "market - game" and the numbers of the "list" extra. */
public class group_jodi extends activity.BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("market") + " - " + getIntent().getStringExtra("game"));
        ((ListView) findViewById(R.id.numbers)).setAdapter(new ArrayAdapter<>(this, R.layout.simple_list_item_3, getIntent().getStringArrayListExtra("list")));
    }
}
