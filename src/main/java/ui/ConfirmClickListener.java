/*
 * The confirm dialog closes first, then the board's market, game, numbers, amounts and types go to
 * the backend's "bet" path. The answer is handled on the main thread. A success of "1" replaces
 * the stored and shown wallet and clears the three bet lists. Any other answer leaves the bets on
 * the board.
 */
package ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.ui.ServerConfig;

import com.evveza.androidmatkaa.HalfSangamFamily;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The confirm dialog's submit: places the board's bets on the backend. An accepted bet stores and
 * shows the new wallet and empties the board; a refused one shows the backend's message.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final HalfSangamFamily activity;
    public final AlertDialog dialog;

    public ConfirmClickListener(HalfSangamFamily activity, int code, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Map<String, String> params = new HashMap<>();
        params.put("market", activity.marketName);
        params.put("game", activity.getIntent().getStringExtra("game"));
        params.put("number", activity.numbersText);
        // Amounts are joined here with commas, e.g. 10 and 20 give "10,20"; numbers and types come
        // already joined in numbersText and typesText.
        params.put("amount", TextUtils.join(",", activity.selectedAmounts));
        params.put("type", activity.typesText);
        ServerConfig.request(activity, "bet", params, "Could not place the bet", this::onResponse);
    }

    private void onResponse(String response) throws JSONException {
        JSONObject result = new JSONObject(response);
        // success is compared as the string "1"; a missing success, msg or wallet key throws,
        // which ends in the failure toast.
        if (!result.getString("success").equals("1")) {
            Toast.makeText(activity, result.getString("msg"), Toast.LENGTH_SHORT).show();
            return;
        }
        String wallet = result.getString("wallet");
        activity.getSharedPreferences("cuevasoft", 0).edit().putString("wallet", wallet).apply();
        activity.balanceView.setText(wallet);
        // The three lists are cleared together, keeping them aligned, before showBets redraws the
        // empty board.
        activity.selectedNumbers.clear();
        activity.selectedAmounts.clear();
        activity.selectedTypes.clear();
        activity.showBets();
    }
}
