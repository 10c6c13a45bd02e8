/*
 * Handles taps on the game menu of the games screen. The menuType fixed at construction picks
 * which number sets games builds into its shared numberList. It also picks the screen that is
 * launched with the market, game label, list and open_av extras. When an entry's gate is not "1",
 * a cancelable market_close dialog appears instead, showing the market name with the open and
 * close results. Each opening tap clears numberList first, so sets built by earlier taps never
 * carry over.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evveza.androidmatkaa.AllinOne;
import com.evveza.androidmatkaa.CrossingJodi;
import com.evveza.androidmatkaa.SpMotor;
import com.evveza.androidmatkaa.games;
import com.evveza.androidmatkaa.group_jodi;
import com.evveza.androidmatkaa.single_bet;
import com.tiranga.live.results.R;

public final class GameMenuClickListener implements View.OnClickListener {
    /**
     * Screen whose gameAvailable, openAvailable, market, result and numberList fields are read,
     * and whose add methods fill numberList.
     */
    public final games games;
    /**
     * Values 0 to 3 select a fixed entry; any other value takes the default branch.
     */
    public final int menuType;

    public GameMenuClickListener(games games, int menuType) {
        this.menuType = menuType;
        this.games = games;
    }

    @Override
    public void onClick(View view) {
        switch (this.menuType) {
            case 0:
                // gameAvailable equal to "1" opens the entry and any other string shows the closed
                // dialog; a null value throws from equals.
                if (this.games.gameAvailable.equals("1")) {
                    // Cleared before building, so numberList holds only the sets added for this
                    // entry.
                    this.games.numberList.clear();
                    games groupScreen = this.games;
                    // Single, double and then triple patti, in that order, make up the list sent
                    // to group_jodi under the label Panel Group.
                    groupScreen.addSinglePatti();
                    groupScreen.addDoublePatti();
                    groupScreen.addTriplePatti();
                    // The intent starts from the games screen itself with FLAG_ACTIVITY_NEW_TASK
                    // and carries openAvailable as open_av.
                    groupScreen.startActivity(new Intent(groupScreen, group_jodi.class).putExtra("market", groupScreen.market).putExtra("game", "Panel Group").putExtra("list", groupScreen.numberList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", groupScreen.openAvailable));
                    return;
                }
                // Inflated with a null root, so the layout's own root parameters are not applied
                // and the dialog supplies the frame.
                View groupCloseView = LayoutInflater.from(this.games.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView tv_open_result5 = (TextView) groupCloseView.findViewById(R.id.open_result);
                TextView tv_open_bid5 = (TextView) groupCloseView.findViewById(R.id.open_bid);
                TextView tv_close_result5 = (TextView) groupCloseView.findViewById(R.id.close_result);
                TextView tv_close_bid5 = (TextView) groupCloseView.findViewById(R.id.close_bid);
                TextView market_name5 = (TextView) groupCloseView.findViewById(R.id.market_name);
                TextView submit5 = (TextView) groupCloseView.findViewById(R.id.submit);
                market_name5.setText(this.games.market);
                tv_open_result5.setText(this.games.openResult);
                tv_open_bid5.setText(this.games.openResult);
                tv_close_result5.setText(this.games.closeResult);
                tv_close_bid5.setText(this.games.closeResult);
                // setCancelable(true) lets back or an outside tap dismiss the dialog, as well as
                // the submit button's listener.
                AlertDialog alertDialog5 = new AlertDialog.Builder(this.games.context).setView(groupCloseView).setCancelable(true).create();
                // The window background is made transparent so only the inflated layout's own
                // background shows.
                alertDialog5.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialog5.show();
                // The submit button receives the dialog and a fixed code; both the listener class
                // and the code differ between entries.
                submit5.setOnClickListener(new DialogClickHandler(alertDialog5, 11));
                return;
            case 1:
                if (this.games.gameAvailable.equals("1")) {
                    this.games.numberList.clear();
                    games doubleScreen = this.games;
                    // Only double patti numbers are built and sent to SpMotor as doublepatti.
                    doubleScreen.addDoublePatti();
                    doubleScreen.startActivity(new Intent(doubleScreen, SpMotor.class).putExtra("market", doubleScreen.market).putExtra("game", "doublepatti").putExtra("list", doubleScreen.numberList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", doubleScreen.openAvailable));
                    return;
                }
                // Same closed dialog as the other entries, filled from the same market and result
                // fields.
                View doubleCloseView = LayoutInflater.from(this.games.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView tv_open_result = (TextView) doubleCloseView.findViewById(R.id.open_result);
                TextView tv_open_bid = (TextView) doubleCloseView.findViewById(R.id.open_bid);
                TextView tv_close_result = (TextView) doubleCloseView.findViewById(R.id.close_result);
                TextView tv_close_bid = (TextView) doubleCloseView.findViewById(R.id.close_bid);
                TextView market_name = (TextView) doubleCloseView.findViewById(R.id.market_name);
                TextView submit = (TextView) doubleCloseView.findViewById(R.id.submit);
                market_name.setText(this.games.market);
                tv_open_result.setText(this.games.openResult);
                tv_open_bid.setText(this.games.openResult);
                tv_close_result.setText(this.games.closeResult);
                tv_close_bid.setText(this.games.closeResult);
                AlertDialog alertDialog = new AlertDialog.Builder(this.games.context).setView(doubleCloseView).setCancelable(true).create();
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialog.show();
                // This entry's submit uses DialogButtonListener with its own code.
                submit.setOnClickListener(new DialogButtonListener(alertDialog, 8));
                return;
            case 2:
                if (this.games.gameAvailable.equals("1")) {
                    this.games.numberList.clear();
                    games tripleScreen = this.games;
                    // Only triple patti numbers are built and sent to single_bet as triplepatti.
                    tripleScreen.addTriplePatti();
                    tripleScreen.startActivity(new Intent(tripleScreen, single_bet.class).putExtra("market", tripleScreen.market).putExtra("game", "triplepatti").putExtra("list", tripleScreen.numberList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", tripleScreen.openAvailable));
                    return;
                }
                // Same closed dialog, filled from the same market and result fields.
                View tripleCloseView = LayoutInflater.from(this.games.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView tv_open_result6 = (TextView) tripleCloseView.findViewById(R.id.open_result);
                TextView tv_open_bid6 = (TextView) tripleCloseView.findViewById(R.id.open_bid);
                TextView tv_close_result6 = (TextView) tripleCloseView.findViewById(R.id.close_result);
                TextView tv_close_bid6 = (TextView) tripleCloseView.findViewById(R.id.close_bid);
                TextView market_name6 = (TextView) tripleCloseView.findViewById(R.id.market_name);
                TextView submit6 = (TextView) tripleCloseView.findViewById(R.id.submit);
                market_name6.setText(this.games.market);
                tv_open_result6.setText(this.games.openResult);
                tv_open_bid6.setText(this.games.openResult);
                tv_close_result6.setText(this.games.closeResult);
                tv_close_bid6.setText(this.games.closeResult);
                AlertDialog alertDialog6 = new AlertDialog.Builder(this.games.context).setView(tripleCloseView).setCancelable(true).create();
                alertDialog6.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialog6.show();
                submit6.setOnClickListener(new DialogButtonListener(alertDialog6, 6));
                return;
            case 3:
                if (this.games.gameAvailable.equals("1")) {
                    this.games.numberList.clear();
                    games allScreen = this.games;
                    // All five sets, single digits, jodi, single, double and triple patti in that
                    // order, go to AllinOne with game label single.
                    allScreen.addSingleDigits();
                    allScreen.addJodi();
                    allScreen.addSinglePatti();
                    allScreen.addDoublePatti();
                    allScreen.addTriplePatti();
                    allScreen.startActivity(new Intent(allScreen, AllinOne.class).putExtra("market", allScreen.market).putExtra("game", "single").putExtra("list", allScreen.numberList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", allScreen.openAvailable));
                    return;
                }
                // Same closed dialog; its submit uses DialogActionListener.
                View allCloseView = LayoutInflater.from(this.games.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView tv_open_result7 = (TextView) allCloseView.findViewById(R.id.open_result);
                TextView tv_open_bid7 = (TextView) allCloseView.findViewById(R.id.open_bid);
                TextView tv_close_result7 = (TextView) allCloseView.findViewById(R.id.close_result);
                TextView tv_close_bid7 = (TextView) allCloseView.findViewById(R.id.close_bid);
                TextView market_name7 = (TextView) allCloseView.findViewById(R.id.market_name);
                TextView submit7 = (TextView) allCloseView.findViewById(R.id.submit);
                market_name7.setText(this.games.market);
                tv_open_result7.setText(this.games.openResult);
                tv_open_bid7.setText(this.games.openResult);
                tv_close_result7.setText(this.games.closeResult);
                tv_close_bid7.setText(this.games.closeResult);
                AlertDialog alertDialog7 = new AlertDialog.Builder(this.games.context).setView(allCloseView).setCancelable(true).create();
                alertDialog7.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialog7.show();
                submit7.setOnClickListener(new DialogActionListener(alertDialog7, 7));
                return;
            default:
                // The default branch, for example menuType 4, is gated on openAvailable rather
                // than gameAvailable and sends only jodi numbers to CrossingJodi.
                if (this.games.openAvailable.equals("1")) {
                    this.games.numberList.clear();
                    games jodiScreen = this.games;
                    jodiScreen.addJodi();
                    jodiScreen.startActivity(new Intent(jodiScreen, CrossingJodi.class).putExtra("market", jodiScreen.market).putExtra("game", "jodi").putExtra("list", jodiScreen.numberList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", jodiScreen.openAvailable));
                    return;
                }
                // Same closed dialog as the numbered entries, shown when openAvailable is not "1".
                View jodiCloseView = LayoutInflater.from(this.games.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView tv_open_result8 = (TextView) jodiCloseView.findViewById(R.id.open_result);
                TextView tv_open_bid8 = (TextView) jodiCloseView.findViewById(R.id.open_bid);
                TextView tv_close_result8 = (TextView) jodiCloseView.findViewById(R.id.close_result);
                TextView tv_close_bid8 = (TextView) jodiCloseView.findViewById(R.id.close_bid);
                TextView market_name8 = (TextView) jodiCloseView.findViewById(R.id.market_name);
                TextView submit8 = (TextView) jodiCloseView.findViewById(R.id.submit);
                market_name8.setText(this.games.market);
                tv_open_result8.setText(this.games.openResult);
                tv_open_bid8.setText(this.games.openResult);
                tv_close_result8.setText(this.games.closeResult);
                tv_close_bid8.setText(this.games.closeResult);
                AlertDialog alertDialog8 = new AlertDialog.Builder(this.games.context).setView(jodiCloseView).setCancelable(true).create();
                alertDialog8.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialog8.show();
                submit8.setOnClickListener(new DialogButtonListener(alertDialog8, 10));
                return;
        }
    }
}
