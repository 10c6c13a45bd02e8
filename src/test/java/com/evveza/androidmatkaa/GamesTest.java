/*
 * Launches the games menu with the extras that a market row sends. For each entry it checks the
 * activity started and the number list passed under "list", or the market-closed dialog when that
 * game is unavailable. menu builds the launching Intent. open clicks an entry and returns the
 * Intent it started, or null when none was started.
 */
package com.evveza.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.tiranga.live.results.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    static games menu(String gameAvailable, String openAvailable) {
        Intent intent = new Intent().putExtra("market", "NOON STAR").putExtra("game_av", gameAvailable)
                .putExtra("open_av", openAvailable).putExtra("open_result", "236").putExtra("close_result", "125");
        return Robolectric.buildActivity(games.class, intent).setup().get();
    }

    static Intent open(games menu, int entry) {
        menu.findViewById(entry).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void eachEntryOpensItsBoardWithItsNumbers() {
        games menu = menu("1", "1");
        Intent group = open(menu, R.id.panel_group);
        assertEquals(group_jodi.class.getName(), group.getComponent().getClassName());
        List<String> panas = new ArrayList<>(group.getStringArrayListExtra("list"));
        assertEquals(220, panas.size());
        // The set size equals the list size, so no pana repeats. Three non-decreasing picks from
        // ten digits give C(12,3) = 220.
        assertEquals(220, new HashSet<>(panas).size());
        // A pana's digits ascend with 0 counted as 10.
        assertTrue(panas.containsAll(List.of("120", "190", "100", "550", "000")));
        assertFalse(panas.contains("012") || panas.contains("055") || panas.contains("210"));

        // The board shows "market - game" and the numbers it was given.
        group_jodi board = Robolectric.buildActivity(group_jodi.class, group).setup().get();
        assertEquals("NOON STAR - Panel Group", ((TextView) board.findViewById(R.id.title)).getText().toString());
        assertEquals(220, ((ListView) board.findViewById(R.id.numbers)).getAdapter().getCount());

        Intent doubles = open(menu, R.id.double_patti);
        assertEquals(SpMotor.class.getName(), doubles.getComponent().getClassName());
        // 90 doubles: 10 choices for the repeated digit times 9 for the other digit.
        assertEquals(90, doubles.getStringArrayListExtra("list").size());
        Intent triples = open(menu, R.id.triple_patti);
        assertEquals(single_bet.class.getName(), triples.getComponent().getClassName());
        assertEquals(List.of("000", "111", "222", "333", "444", "555", "666", "777", "888", "999"), triples.getStringArrayListExtra("list"));
        Intent all = open(menu, R.id.all_in_one);
        assertEquals(AllinOne.class.getName(), all.getComponent().getClassName());
        ArrayList<String> allNumbers = all.getStringArrayListExtra("list");
        // 330 = 10 single digits + 100 jodis + 220 panas, in that order. So index 9 is the last
        // digit, 10 the first jodi, 109 the last jodi and 110 the first pana.
        assertEquals(330, allNumbers.size());
        assertEquals(List.of("9", "00", "99", "123"), List.of(allNumbers.get(9), allNumbers.get(10), allNumbers.get(109), allNumbers.get(110)));
        Intent jodi = open(menu, R.id.jodi);
        assertEquals(CrossingJodi.class.getName(), jodi.getComponent().getClassName());
        assertEquals(100, jodi.getStringArrayListExtra("list").size());

        Intent sangam = open(menu, R.id.half_sangam);
        assertEquals(HalfSangamFamily.class.getName(), sangam.getComponent().getClassName());
        assertEquals("NOON STAR", sangam.getStringExtra("market"));
        // Half sangam receives the market name and the same 220 panas.
        assertEquals(220, sangam.getStringArrayListExtra("list").size());
    }

    @Test
    public void anUnavailableGameShowsTheMarketClosedDialog() {
        // Jodi follows open_av, the other entries game_av.
        int[][] cases = {{R.id.panel_group, 0}, {R.id.jodi, 1}};
        // Each case sets only the flag its entry reads to 0 and the other flag to 1, so the dialog
        // shows which flag the entry checks. panel_group gets game_av 0; jodi gets open_av 0.
        for (int[] c : cases) {
            games menu = menu(c[1] == 0 ? "0" : "1", c[1] == 0 ? "1" : "0");
            // null means the click started no activity.
            assertEquals(null, open(menu, c[0]));
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("NOON STAR", ((TextView) dialog.findViewById(R.id.market_name)).getText().toString());
            // The dialog echoes the market and both results from the launching extras.
            assertEquals("236", ((TextView) dialog.findViewById(R.id.open_result)).getText().toString());
            assertEquals("125", ((TextView) dialog.findViewById(R.id.close_bid)).getText().toString());
            // Submit dismisses the dialog.
            dialog.findViewById(R.id.submit).performClick();
            assertFalse(dialog.isShowing());
        }
    }
}
