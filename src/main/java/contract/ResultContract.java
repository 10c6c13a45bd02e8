/*
 * Activity-result contract that launches the caller's intent unchanged and wraps the returned code
 * and data in an ActivityResult.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/** Starts a screen for its result and hands back the result code with the data. */
public final class ResultContract extends ActivityResultContract<Intent, ActivityResult> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // intent is null when the started screen set no result data.
        return new ActivityResult(resultCode, intent);
    }
}
