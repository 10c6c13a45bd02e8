/*
 * Activity-result callback for the HalfSangamFamily board. Whatever result comes back, it rereads
 * the balance through Wallet and shows it in the board's balance view.
 */
package callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.evveza.androidmatkaa.HalfSangamFamily;

import ui.Wallet;

/** When a screen started for its result returns, the board shows the wallet balance again. */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final HalfSangamFamily activity;

    public ResultCallback(int code, HalfSangamFamily activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The balance comes from the preferences, not the result intent, so it shows whatever was
        // last saved under "wallet", or "0".
        activity.balanceView.setText(Wallet.getBalance(activity));
    }
}
