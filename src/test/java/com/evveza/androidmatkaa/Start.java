/*
 * Asserts nothing. It polls up to 200 times, sleeping 25 ms and idling the main looper each round,
 * until the list has a row, so it waits about five seconds at most. Each row prints its name,
 * result, open and close time and status, each padded to 24 characters, and the line is trimmed.
 * The 3000dp screen height leaves room for RecyclerView to lay out every market as a child that
 * getChildAt can reach.
 */
package com.evveza.androidmatkaa;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ServerConfig;

import backend.Backend;

import com.tiranga.live.results.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command (see README): starts the backend stand-in, launches MainActivity under
 * Robolectric, the app's host here, and prints each market row that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class Start {
    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(0);
        // Set before the activity is built, because the activity's setup starts the markets
        // request.
        ServerConfig.baseUrl = "http://127.0.0.1:" + backend.port() + "/";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerview);
        for (int i = 0; i < 200 && rows.getChildCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Markets from " + ServerConfig.baseUrl + ", wallet " + activity.getSharedPreferences("cuevasoft", 0).getString("wallet", "?"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : new int[] {R.id.name, R.id.result, R.id.open_time, R.id.close_time, R.id.status}) {
                row.append(String.format("%-24s", ((TextView) rows.getChildAt(i).findViewById(id)).getText()));
            }
            System.out.println(row.toString().trim());
        }
        backend.stop();
    }
}
