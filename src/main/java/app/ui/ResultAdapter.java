/*
 * Shows one row per market with its name, result, open and close times, a chart tap, and either a
 * play area with a countdown or a closed area. The data arrives as six parallel string lists read
 * at the same index. The row count comes from results, so each other list must be at least that
 * long. Rows with either flag "1" are open and count down to today's close time, other rows are
 * closed, and an open time of HOLIDAY overrides both.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.evveza.androidmatkaa.MainActivity;
import com.tiranga.live.results.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class ResultAdapter extends RecyclerView.Adapter {
    public final Context context;
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> results = new ArrayList<>();
    public ArrayList<String> openFlag = new ArrayList<>();
    public ArrayList<String> openTime = new ArrayList<>();
    public ArrayList<String> closeTime = new ArrayList<>();
    public ArrayList<String> closeFlag = new ArrayList<>();

    /**
     * Keeps the caller's lists themselves, not copies.
     */
    public ResultAdapter(MainActivity context, ArrayList<String> names, ArrayList<String> results, ArrayList<String> openFlag, ArrayList<String> openTime, ArrayList<String> closeTime, ArrayList<String> closeFlag) {
        this.context = context;
        this.names = names;
        this.results = results;
        this.openFlag = openFlag;
        this.openTime = openTime;
        this.closeTime = closeTime;
        this.closeFlag = closeFlag;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ResultViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.result_layout, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ResultViewHolder resultViewHolder = (ResultViewHolder) holder;
        CountdownView timer = resultViewHolder.timerView;
        resultViewHolder.nameText.setText(this.names.get(i));
        resultViewHolder.resultText.setText(this.results.get(i));
        resultViewHolder.openTimeText.setText(this.openTime.get(i));
        resultViewHolder.closeTimeText.setText(this.closeTime.get(i));
        // The chart listener is set on every row, open or closed.
        resultViewHolder.chartLayout.setOnClickListener(new ChartClickListener(this, i));
        // A row is open when either flag is "1". openFlag "1" decides the status text, so a row
        // open only by closeFlag reads Running for close.
        if (this.closeFlag.get(i).equals("1") || this.openFlag.get(i).equals("1")) {
            resultViewHolder.playGameLayout.setVisibility(View.VISIBLE);
            resultViewHolder.closeGameLayout.setVisibility(View.GONE);
            resultViewHolder.statusText.setText(this.openFlag.get(i).equals("1") ? "Market is open" : "Running for close");
            resultViewHolder.statusText.setTextColor(this.context.getResources().getColor(R.color.md_black_1000));
            resultViewHolder.statusText.setTextColor(this.context.getResources().getColor(R.color.md_green_800));
            // Only open rows get PlayClickListener; closed rows get ClosedMarketClickListener in
            // the else branch.
            resultViewHolder.playGameLayout.setOnClickListener(new PlayClickListener(this, i));
            // The countdown target is today's date in dd/MM/yyyy plus the close time. The close
            // time must match hh:mm aa, e.g. "03:30 PM", or parsing fails and the countdown is
            // cleared.
            String currentDateTime = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
            String str = currentDateTime + " " + this.closeTime.get(i);
            System.out.println(this.names.get(i));
            System.out.println(str);
            // Both formats are English, so the AM/PM marker parses whatever the device's locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH);
            try {
                // The difference goes negative once today's close time has passed.
                long millisLeft = simpleDateFormat.parse(str).getTime() - System.currentTimeMillis();
                timer.start(millisLeft);
                timer.setOnCountdownIntervalListener(1L, new CountdownTickListener());
            } catch (ParseException e) {
                e.printStackTrace();
                // On an unparseable close time the timer is stopped and shows zeros.
                timer.stop();
                timer.allShowZero();
            }
        } else {
            resultViewHolder.playGameLayout.setVisibility(View.GONE);
            resultViewHolder.closeGameLayout.setVisibility(View.VISIBLE);
            resultViewHolder.statusText.setText("Betting is Closed");
            resultViewHolder.statusText.setText("Market close for today");
            resultViewHolder.statusText.setTextColor(this.context.getResources().getColor(R.color.md_white_1000));
            resultViewHolder.statusText.setTextColor(this.context.getResources().getColor(R.color.md_red_600));
            resultViewHolder.playGameLayout.setOnClickListener(new ClosedMarketClickListener(this, i));
        }
        // Runs after both branches, so HOLIDAY shows the closed area and status even when a flag
        // is "1". The listeners and countdown set above remain.
        if (this.openTime.get(i).equals("HOLIDAY")) {
            resultViewHolder.playGameLayout.setVisibility(View.GONE);
            resultViewHolder.closeGameLayout.setVisibility(View.VISIBLE);
            resultViewHolder.statusText.setText("Closed due Holiday");
            resultViewHolder.statusText.setTextColor(this.context.getResources().getColor(R.color.md_red_600));
        }
    }

    @Override
    public final int getItemCount() {
        return this.results.size();
    }

    public final class ResultViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView resultText;
        public final TextView closeTimeText;
        public final TextView openTimeText;
        public final TextView statusText;
        public final LinearLayout playGameLayout;
        public final LinearLayout closeGameLayout;
        public final LinearLayout chartLayout;
        public final CountdownView timerView;

        /**
         * Each view is looked up once per holder; binding only changes text, colours, visibility
         * and listeners.
         */
        public ResultViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.name);
            ImageView playImage = view.findViewById(R.id.play_image);
            this.resultText = view.findViewById(R.id.result);
            this.openTimeText = view.findViewById(R.id.open_time);
            this.closeTimeText = view.findViewById(R.id.close_time);
            this.playGameLayout = view.findViewById(R.id.play_game);
            this.closeGameLayout = view.findViewById(R.id.close_game);
            LinearLayout linearLayout = view.findViewById(R.id.layout);
            this.statusText = view.findViewById(R.id.status);
            this.timerView = view.findViewById(R.id.timer);
            this.chartLayout = view.findViewById(R.id.chart);
        }
    }
}
