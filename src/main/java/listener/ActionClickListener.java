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
        HalfSangamFamily a = activity;
        String type = a.typeSpinner.getSelectedItem().toString();
        boolean open = type.equals("OPEN");
        String first = a.firstInput.getText().toString();
        String second = a.secondInput.getText().toString();
        String pana = open ? first : second;
        String ank = open ? second : first;
        String amount = a.amountInput.getText().toString();
        if (amount.isEmpty()) {
            Toast.makeText(a, "Enter an amount", Toast.LENGTH_SHORT).show();
        } else if (!a.validNumbers.contains(pana)) {
            Toast.makeText(a, "Enter a valid pana", Toast.LENGTH_SHORT).show();
        } else if (!a.digits.contains(ank)) {
            Toast.makeText(a, "Enter a valid ank", Toast.LENGTH_SHORT).show();
        } else {
            for (String member : a.getFamilyNumbers(pana)) {
                a.selectedNumbers.add(open ? member + "-" + ank : ank + "-" + member);
                a.selectedAmounts.add(amount);
                a.selectedTypes.add(type);
            }
            a.showBets();
            a.firstInput.setText("");
            a.secondInput.setText("");
            a.amountInput.setText("");
        }
    }
}
