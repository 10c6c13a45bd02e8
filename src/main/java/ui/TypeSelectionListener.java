/*
 * Keeps the board's two input fields in step with the OPEN/CLOSE spinner. On each selection it
 * retitles them and gives each an autocomplete list: sangam numbers for the pana field, digits for
 * the ank field.
 */
package ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.evveza.androidmatkaa.HalfSangamFamily;
import com.tiranga.live.results.R;

import java.util.ArrayList;

/**
 * The OPEN/CLOSE spinner. OPEN takes the open pana in the first field and the close ank in the
 * second; CLOSE takes the open ank first and the close pana second.
 */
public final class TypeSelectionListener implements AdapterView.OnItemSelectedListener {
    public final HalfSangamFamily activity;

    public TypeSelectionListener(HalfSangamFamily activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is OPEN and any other position counts as CLOSE, so the spinner's entries must
        // keep that order.
        boolean open = position == 0;
        activity.firstTitleView.setText(open ? "Open Pana" : "Open Ank");
        activity.secondTitleView.setText(open ? "Close Ank" : "Close Pana");
        activity.firstInput.setAdapter(suggestions(open ? activity.sangamNumbers : activity.digits));
        activity.secondInput.setAdapter(suggestions(open ? activity.digits : activity.sangamNumbers));
    }

    /**
     * A fresh ArrayAdapter is built on each selection, showing the activity's own list rather than
     * a copy.
     */
    private ArrayAdapter<String> suggestions(ArrayList<String> numbers) {
        return new ArrayAdapter<>(activity, R.layout.simple_list_item_3, numbers);
    }

    /**
     * When nothing is selected, the last titles and suggestions stay.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
