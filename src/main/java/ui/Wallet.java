/*
 * Reads the balance saved as a string under "wallet", giving "0" when nothing was saved.
 */
package ui;

import android.content.Context;

/** The wallet balance that the app keeps in its preferences. */
public final class Wallet {
    public static String getBalance(Context context) {
        return context.getSharedPreferences("cuevasoft", 0).getString("wallet", "0");
    }

    public static boolean canPlaceBet(Context context, int amount) {
        // The saved balance must be an integer string. For a balance of "500", canPlaceBet allows
        // up to 500, and getBalanceAfter with 200 gives "300".
        return Integer.parseInt(getBalance(context)) >= amount;
    }

    public static String getBalanceAfter(Context context, int amount) {
        return String.valueOf(Integer.parseInt(getBalance(context)) - amount);
    }
}
