/*
 * Drives the HalfSangamFamily board, where a pana, an ank and an amount add a whole family of
 * bets. Submit checks the stored wallet, asks for confirmation, then posts the bets to the
 * backend. The board helper opens the board as the games menu does. add fills the three fields,
 * presses add and idles. confirmBets adds one family and confirms it. Tests compare
 * selectedNumbers and the shown count and total, and read the outcome back through
 * TransactionActivity.
 */
package com.evveza.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppTest;

import com.tiranga.live.results.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HalfSangamFamilyTest extends AppTest {
    /** The board as the game menu opens it, with the wallet that the markets screen stored. */
    static HalfSangamFamily board(String wallet) {
        // Only the market extra is passed. The wallet is written before the board is created,
        // which is why the board's balance shows this value.
        games menu = Robolectric.buildActivity(games.class, new Intent().putExtra("market", "NOON STAR")).setup().get();
        menu.getSharedPreferences("cuevasoft", 0).edit().putString("wallet", wallet).commit();
        menu.findViewById(R.id.half_sangam).performClick();
        HalfSangamFamily board = Robolectric.buildActivity(HalfSangamFamily.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        idle();
        return board;
    }

    static void add(HalfSangamFamily board, String first, String second, String amount) {
        board.firstInput.setText(first);
        board.secondInput.setText(second);
        board.amountInput.setText(amount);
        board.addButton.performClick();
        idle();
    }

    /** Adds the family of pana 100 with ank 5, each bet of amount, and confirms them. */
    static HalfSangamFamily confirmBets(String wallet, String amount) {
        HalfSangamFamily board = board(wallet);
        add(board, "100", "5", amount);
        board.submitButton.performClick();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        return board;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void addPlacesTheWholeFamilyAndDeleteRecomputes() {
        HalfSangamFamily board = board("500");
        assertEquals("500", board.balanceView.getText().toString());
        assertEquals("Open Pana", board.firstTitleView.getText().toString());
        assertEquals(10, board.secondInput.getAdapter().getCount());

        // An empty amount, the pana 101 (digits 1, 10, 1 do not ascend) and the two-digit ank 55
        // are each refused with their own toast. None of them adds a bet.
        add(board, "100", "5", "");
        assertEquals("Enter an amount", ShadowToast.getTextOfLatestToast());
        add(board, "101", "5", "10");
        assertEquals("Enter a valid pana", ShadowToast.getTextOfLatestToast());
        add(board, "100", "55", "10");
        assertEquals("Enter a valid ank", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, board.bottomBar.getVisibility());

        add(board, "100", "5", "10");
        // One pana gives six bets. Pairing 1 with 6 and 0 with 5 gives 100 eight variants. After
        // sorting with 0 as 10, both 105 and 150 give 150, and both 605 and 650 give 560. At 10
        // each, the total is 60.
        assertEquals(List.of("100-5", "150-5", "155-5", "556-5", "560-5", "600-5"), board.selectedNumbers);
        assertEquals("6", board.bidNumberView.getText().toString());
        assertEquals("60", board.totalAmountView.getText().toString());
        assertEquals(View.VISIBLE, board.bottomBar.getVisibility());
        assertEquals("", board.firstInput.getText().toString());

        RecyclerView rows = board.betList;
        assertEquals("150-5", text(rows.getChildAt(1), R.id.number));
        // Deleting row 1 removes 150-5, and the count and total are recomputed from what remains:
        // 5 × 10 = 50.
        rows.getChildAt(1).findViewById(R.id.delete).performClick();
        idle();
        assertEquals(List.of("100-5", "155-5", "556-5", "560-5", "600-5"), board.selectedNumbers);
        assertEquals("5", board.bidNumberView.getText().toString());
        assertEquals("50", board.totalAmountView.getText().toString());

        // CLOSE swaps the fields: the open ank first, the close pana second.
        board.typeSpinner.setSelection(1);
        idle();
        assertEquals("Open Ank", board.firstTitleView.getText().toString());
        assertEquals("Close Pana", board.secondTitleView.getText().toString());
        assertEquals(10, board.firstInput.getAdapter().getCount());
        add(board, "5", "000", "20");
        // The close family of 000 is 000, 500, 550 and 555, appended after the five kept bets at
        // indices 5 to 8. The total becomes 50 + 4 × 20 = 130.
        assertEquals(List.of("5-000", "5-500", "5-550", "5-555"), board.selectedNumbers.subList(5, 9));
        assertEquals("CLOSE", board.selectedTypes.get(8));
        assertEquals("130", board.totalAmountView.getText().toString());

        // A lone 0 or - can't start an amount.
        board.amountInput.setText("0");
        // The amount field drops this text as soon as it is set, so it ends up empty.
        assertEquals("", board.amountInput.getText().toString());
        board.amountInput.setText("-");
        assertEquals("", board.amountInput.getText().toString());
    }

    @Test
    public void submitWarnsRefusesOrAsksToConfirm() {
        HalfSangamFamily board = board("50");
        board.submitButton.performClick();
        assertEquals("Please select A valid number", ShadowToast.getTextOfLatestToast());

        add(board, "100", "5", "10");
        // The total of 60 exceeds the stored 50, so the error dialog shows its message.
        board.submitButton.performClick();
        AlertDialog error = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(error.findViewById(R.id.msg).isShown());
        error.findViewById(R.id.close).performClick();
        assertFalse(error.isShowing());

        // Submit reads the stored wallet on each press, so raising it to 500 turns the next press
        // into a confirmation. After deduction that leaves 500 - 60 = 440.
        board.getSharedPreferences("cuevasoft", 0).edit().putString("wallet", "500").commit();
        board.submitButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        View dialog = confirm.findViewById(R.id.total_bid).getRootView();
        assertEquals("6", text(dialog, R.id.total_bid));
        assertEquals("60", text(dialog, R.id.total_amount));
        assertEquals("500", text(dialog, R.id.before_deduction));
        assertEquals("440", text(dialog, R.id.after_deduction));
        confirm.findViewById(R.id.cancel).performClick();
        assertFalse(confirm.isShowing());
    }

    @Test
    public void aConfirmedBetIsPlacedAndShowsInTheTransactions() throws Exception {
        // Six bets of 10 take 60 from the backend's 500. The board waits until its list is
        // cleared, then shows and stores 440.
        HalfSangamFamily board = confirmBets("500", "10");
        await(() -> board.selectedNumbers.isEmpty());
        assertEquals("440", board.balanceView.getText().toString());
        assertEquals("440", board.getSharedPreferences("cuevasoft", 0).getString("wallet", null));
        assertEquals("0", board.bidNumberView.getText().toString());
        assertEquals(View.GONE, board.bottomBar.getVisibility());

        TransactionActivity transactions = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        RecyclerView rows = transactions.findViewById(R.id.recyclerview);
        // Two rows appear: the opening deposit and this bet, whose remark joins the numbers with
        // commas.
        await(() -> rows.getChildCount() == 2);
        assertEquals("+500", text(rows.getChildAt(0), R.id.amount));
        assertEquals("Opening deposit", text(rows.getChildAt(0), R.id.remark));
        assertTrue(text(rows.getChildAt(0), R.id.date).matches("\\d\\d-\\d\\d-\\d{4} .*"));
        assertEquals("-60", text(rows.getChildAt(1), R.id.amount));
        assertTrue(text(rows.getChildAt(1), R.id.remark).startsWith("Bet on NOON STAR (halfsangam): 100-5,150-5"));
    }

    @Test
    public void aBetThatTheBackendRefusesStaysOnTheBoard() throws Exception {
        // The stored wallet lets the bet through to the backend, whose wallet holds 500.
        HalfSangamFamily board = confirmBets("9000", "1000");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Six bets of 1000 make 6000. That is under the stored 9000, so the board sends them, but
        // over the backend's 500, whose refusal message becomes the toast. The bets and the shown
        // balance stay as they were.
        assertEquals("Insufficient balance: 500 for bets of 6000", ShadowToast.getTextOfLatestToast());
        assertEquals(6, board.selectedNumbers.size());
        assertEquals("9000", board.balanceView.getText().toString());
    }
}
