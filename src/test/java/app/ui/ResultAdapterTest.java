/*
 * Checks how MainActivity lists the backend's markets through ResultAdapter, and what a row's
 * status and buttons do. The clock-dependent tests call atOnePm before launching. At 1 PM the
 * backend's times give SUNRISE neither session, NOON STAR only the close, the next two both, and
 * FESTIVAL its holiday, which yields the five expected statuses in order. The third test then
 * swaps in an adapter built from parallel lists, where index i of every list describes row i.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.evveza.androidmatkaa.ChatActivity;
import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.TransactionActivity;
import com.evveza.androidmatkaa.games;
import com.tiranga.live.results.R;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ResultAdapterTest extends AppTest {
    /**
     * Returns a mutable ArrayList copy, the list type that ResultAdapter's constructor takes.
     */
    static ArrayList<String> list(String... values) {
        return new ArrayList<>(List.of(values));
    }

    @Test
    public void marketsFromTheBackendShowAsRowsWithTheirStatus() throws Exception {
        atOnePm();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerview);
        await(() -> rows.getChildCount() == 5);
        String[] statuses = {"Market close for today", "Running for close", "Market is open", "Market is open", "Closed due Holiday"};
        for (int i = 0; i < 5; i++) {
            assertEquals(statuses[i], ((TextView) rows.getChildAt(i).findViewById(R.id.status)).getText().toString());
        }
        assertEquals("NOON STAR", ((TextView) rows.getChildAt(1).findViewById(R.id.name)).getText().toString());
        // The markets response also carries the wallet, which the activity keeps as a string in
        // the cuevasoft preferences.
        assertEquals("500", activity.getSharedPreferences("cuevasoft", 0).getString("wallet", null));

        activity.findViewById(R.id.chat).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.transactions).performClick();
        assertEquals(TransactionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void marketsThatCannotBeLoadedAreReported() throws Exception {
        // Stopping the backend before launch makes the markets request fail, which must show as
        // this toast.
        backend.stop();
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> "Could not load the markets".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rowsShowTheirStatusAndOpenTheGameOrTheChart() throws Exception {
        atOnePm();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerview);
        // The backend's markets come first; these rows then take their place.
        await(() -> rows.getChildCount() == 5);
        // The third list sets open_av, and the last list sets the flag that the play Intent passes
        // as game_av. LATE's 0 and 1 give "Running for close", open_av 0 and game_av 1. REST has
        // both flags at 1, but its HOLIDAY times still make it closed and unplayable.
        ResultAdapter adapter = new ResultAdapter(activity, list("OPEN", "LATE", "SHUT", "REST"),
                list("128-14-590", "236-18-125", "345-27-160", "***-**-***"), list("1", "0", "0", "1"),
                list("10:00 AM", "10:00 AM", "10:00 AM", "HOLIDAY"), list("11:00 PM", "11:00 PM", "11:00 PM", "HOLIDAY"),
                list("1", "1", "0", "1"));
        // Close times keep their English AM/PM whatever the device's language.
        Locale.setDefault(Locale.KOREA);
        // Set after the locale change, so the rows bind under Korean defaults.
        rows.setAdapter(adapter);
        idle();
        int green = activity.getColor(R.color.md_green_800), red = activity.getColor(R.color.md_red_600);
        String[] statuses = {"Market is open", "Running for close", "Market close for today", "Closed due Holiday"};
        int[] colors = {green, green, red, red};
        boolean[] playable = {true, true, false, false};
        for (int i = 0; i < 4; i++) {
            View row = rows.getChildAt(i);
            TextView status = row.findViewById(R.id.status);
            assertEquals(statuses[i], status.getText().toString());
            assertEquals(colors[i], status.getCurrentTextColor());
            assertEquals(playable[i], row.findViewById(R.id.play_game).getVisibility() == View.VISIBLE);
            assertEquals(!playable[i], row.findViewById(R.id.close_game).getVisibility() == View.VISIBLE);
        }

        // The countdown runs to today's close time.
        long toClose = LocalDate.now().atTime(23, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - System.currentTimeMillis();
        CountdownView timer = rows.getChildAt(1).findViewById(R.id.timer);
        // Two seconds of looper time should take about 2000 ms off the remaining time. The 1500 ms
        // tolerance absorbs the slack between the countdown's start and the moment toClose was
        // computed.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(toClose - 2000, timer.getRemainTime(), 1500);

        rows.getChildAt(1).findViewById(R.id.play_game).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(games.class.getName(), play.getComponent().getClassName());
        // The results come from splitting "236-18-125": the first part is the open result and the
        // last part is the close result.
        assertEquals("LATE", play.getStringExtra("market"));
        assertEquals("0", play.getStringExtra("open_av"));
        assertEquals("1", play.getStringExtra("game_av"));
        assertEquals("236", play.getStringExtra("open_result"));
        assertEquals("125", play.getStringExtra("close_result"));

        rows.getChildAt(1).findViewById(R.id.chart).performClick();
        Intent chart = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chart.getAction());
        assertEquals(ServerConfig.baseUrl + "chart?market=LATE", chart.getDataString());

        // SHUT's play button is hidden, but performClick still runs its listener. The listener
        // answers with a closed toast instead of starting the game.
        rows.getChildAt(2).findViewById(R.id.play_game).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("closed"));
    }
}
