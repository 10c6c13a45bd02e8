/*
 * Game menu for one market, opened by PlayClickListener with the market's name, flags and results
 * as extras. Each menu entry gets a GameMenuClickListener carrying its index. The half sangam
 * entry builds numberList here from all single, double and triple panas and opens HalfSangamFamily
 * with it. The add methods only append, so callers clear numberList before building a new list.
 */
package com.evveza.androidmatkaa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.ui.GameMenuClickListener;

import com.tiranga.live.results.R;

import java.util.ArrayList;

/**
 * The game menu of one market. Its entries fill numberList with the numbers of their game and
 * open the board for it.
 */
public class games extends activity.BaseActivity {
    public Context context;
    /**
     * Copied from the extras; gameAvailable comes from game_av, which PlayClickListener fills with
     * the market's close flag.
     */
    public String market, gameAvailable, openAvailable, openResult, closeResult;
    public final ArrayList<String> numberList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);
        context = this;
        Intent intent = getIntent();
        market = intent.getStringExtra("market");
        gameAvailable = intent.getStringExtra("game_av");
        openAvailable = intent.getStringExtra("open_av");
        openResult = intent.getStringExtra("open_result");
        closeResult = intent.getStringExtra("close_result");
        ((TextView) findViewById(R.id.title)).setText(market);
        // Order matters: an entry's index in this array is the code its GameMenuClickListener
        // receives.
        int[] entries = {R.id.panel_group, R.id.double_patti, R.id.triple_patti, R.id.all_in_one, R.id.jodi};
        for (int i = 0; i < entries.length; i++) {
            findViewById(entries[i]).setOnClickListener(new GameMenuClickListener(this, i));
        }
        findViewById(R.id.half_sangam).setOnClickListener(view -> {
            // numberList is shared and only appended to, so without this a second tap would double
            // the list.
            numberList.clear();
            addSinglePatti();
            addDoublePatti();
            addTriplePatti();
            // The list holds 120 + 90 + 10 = 220 panas when it is sent.
            startActivity(new Intent(this, HalfSangamFamily.class).putExtra("market", market).putExtra("game", "halfsangam").putExtra("list", numberList));
        });
    }

    public void addSingleDigits() {
        for (int i = 0; i < 10; i++) {
            numberList.add(String.valueOf(i));
        }
    }

    public void addJodi() {
        for (int i = 0; i < 100; i++) {
            // Integer division and remainder give two digits with a leading zero: i = 7 gives
            // "07", i = 42 gives "42".
            numberList.add(i / 10 + "" + i % 10);
        }
    }

    /** The 120 panas of three different digits. */
    public void addSinglePatti() {
        addPanas(3);
    }

    /** The 90 panas with one digit twice. */
    public void addDoublePatti() {
        addPanas(2);
    }

    public void addTriplePatti() {
        for (int i = 0; i < 10; i++) {
            // Starting with "" makes + join text, so i = 5 gives "555" rather than a sum.
            numberList.add("" + i + i + i);
        }
    }

    /** Adds the panas with this many different digits. A pana's digits ascend, 0 counting as 10. */
    private void addPanas(int differentDigits) {
        // Values run 1 to 10 and are printed with % 10, so 0 sorts after 9. For example, a = 1, b
        // = 2, c = 10 adds "120".
        for (int a = 1; a <= 10; a++) {
            for (int b = a; b <= 10; b++) {
                for (int c = b; c <= 10; c++) {
                    // This counts the distinct digits of a non-descending triple. For 2, 2, 5 the
                    // count is 0 + 1 + 1 = 2, so that triple goes into the double pattis.
                    if ((a == b ? 0 : 1) + (b == c ? 0 : 1) + 1 == differentDigits) {
                        numberList.add("" + a % 10 + b % 10 + c % 10);
                    }
                }
            }
        }
    }
}
