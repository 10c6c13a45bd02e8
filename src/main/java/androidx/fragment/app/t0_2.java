package androidx.fragment.app;

import android.widget.TextView;

import androidx.activity.p_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

/** Small list helpers that the screens share. */
public final class t0_2 {
    public static void s(ArrayList<String> list, String a, String b, String c, String d) {
        Collections.addAll(list, a, b, c, d);
    }

    public static void n(int orientation, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    /** Shows list through adapter in recyclerView and returns how many rows it has. */
    public static int g(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, ArrayList<String> list) {
        recyclerView.setAdapter(adapter);
        return list.size();
    }

    /** Shows the size of list, then suffix, through sb in textView. */
    public static void t(ArrayList<String> list, StringBuilder sb, String suffix, TextView textView) {
        p_2.u(sb, list.size(), suffix, textView);
    }
}
