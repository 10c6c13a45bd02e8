/*
 * The board's Add button checks the amount, then the pana, then the ank, and stops at the first
 * problem with a toast. On success it appends one bet per family member to the board's three
 * parallel lists. It then redraws them with showBets and clears the three inputs.
 */
package listener;

import android.view.View;
import android.widget.Toast;

import com.evveza.androidmatkaa.HalfSangamFamily;

/**
 * The board's Add button. It reads the pana and the ank from the fields that the OPEN/CLOSE
 * spinner gives them and adds one bet for every pana of the pana's family, all with the amount
 * and type entered.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final HalfSangamFamily activity;

    public ActionClickListener(int code, HalfSangamFamily activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String type = activity.typeSpinner.getSelectedItem().toString();
        boolean open = type.equals("OPEN");
        String first = activity.firstInput.getText().toString();
        String second = activity.secondInput.getText().toString();
        // Under OPEN the first field is the pana and the second the ank; CLOSE swaps them,
        // matching the titles TypeSelectionListener sets.
        String pana = open ? first : second;
        String ank = open ? second : first;
        String amount = activity.amountInput.getText().toString();
        if (amount.isEmpty()) {
            Toast.makeText(activity, "Enter an amount", Toast.LENGTH_SHORT).show();
        } else if (!activity.validNumbers.contains(pana)) {
            Toast.makeText(activity, "Enter a valid pana", Toast.LENGTH_SHORT).show();
        } else if (!activity.digits.contains(ank)) {
            Toast.makeText(activity, "Enter a valid ank", Toast.LENGTH_SHORT).show();
        } else {
            for (String member : activity.getFamilyNumbers(pana)) {
                // The open side always comes first. Under OPEN with ank 5, member m gives "m-5";
                // under CLOSE it gives "5-m".
                activity.selectedNumbers.add(open ? member + "-" + ank : ank + "-" + member);
                // All three lists grow together, so BetListAdapter reads one bet at the same index
                // in each.
                activity.selectedAmounts.add(amount);
                activity.selectedTypes.add(type);
            }
            activity.showBets();
            activity.firstInput.setText("");
            activity.secondInput.setText("");
            activity.amountInput.setText("");
        }
    }
}
