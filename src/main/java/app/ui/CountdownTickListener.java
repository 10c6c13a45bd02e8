/*
 * Does nothing on each interval of a market's CountdownView; remainTime is never read, so a tick
 * costs no work here.
 */
package app.ui;

import cn.iwgang.countdownview.CountdownView;

/** Interval listener of a market's countdown; the view redraws itself, so a tick needs nothing more. */
public final class CountdownTickListener implements CountdownView.OnCountdownIntervalListener {
    @Override
    public void onInterval(CountdownView countdownView, long remainTime) {
    }
}
