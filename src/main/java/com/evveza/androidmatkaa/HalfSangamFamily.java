/*
 * Runs a betting screen on which the user picks two three-digit numbers and an amount, gathers
 * bets and submits them for confirmation. Bets live in three parallel lists (numbers, amounts,
 * types). showBets redraws and totals them, and removeEntry trims one index from all three. The
 * add button's ActionClickListener receives this activity, and the submit handler checks the total
 * with Wallet. It then opens either a confirmation dialog listing the bets or an error dialog.
 * Text watchers move focus from the first input to the second and then to the amount once a valid
 * number has been typed.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tiranga.live.results.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import listener.ActionClickListener;

import ui.BetConfirmAdapter;
import ui.BetListAdapter;
import ui.CancelClickListener;
import ui.CloseClickListener;
import ui.ConfirmClickListener;
import ui.EntryRemovalListener;
import ui.SessionTracker;
import ui.TypeSelectionListener;
import ui.Wallet;

/**
 * Implements EntryRemovalListener so the activity itself can be handed to the BetListAdapter built
 * in showBets.
 */
public class HalfSangamFamily extends activity.BaseActivity implements EntryRemovalListener {
    public TextView firstTitleView, secondTitleView, bidNumberView, balanceView, titleView;
    public EditText amountInput;
    public AutoCompleteTextView secondInput;
    public Spinner typeSpinner;
    public latobold addButton,submitButton;
    public LinearLayout bottomBar;
    public RecyclerView betList;
    /**
     * Replaced in onCreate by the intent's "list" extra, and read by both number watchers to
     * decide when a three-character entry is valid enough to move focus.
     */
    public ArrayList<String> validNumbers = new ArrayList<>();
    /**
     * Recomputed from scratch in showBets, so it always reflects the amounts list at the last
     * redraw rather than a running tally.
     */
    public int totalAmount = 0;
    public String marketName;
    public AutoCompleteTextView firstInput;
    public TextView totalAmountView;
    /**
     * Index i of selectedNumbers, selectedAmounts and selectedTypes together describes one bet, so
     * any insert or removal must touch all three at the same index.
     */
    public final ArrayList<String> selectedNumbers = new ArrayList<>();
    /**
     * Amounts are kept as strings and parsed with Integer.parseInt in showBets, so each entry must
     * be a plain integer string.
     */
    public final ArrayList<String> selectedAmounts = new ArrayList<>();
    public final ArrayList<String> selectedTypes = new ArrayList<>();
    /**
     * Filled only by the submit handler as comma-joined copies of the lists, for example
     * ["128","340"] becomes "128,340".
     */
    public String numbersText, typesText;

    @Override
    public final void removeEntry(int position) {
        // Local aliases point at the same field lists, so removals here change the activity's
        // state directly.
        ArrayList<String> list2 = selectedTypes;
        ArrayList<String> list3 = selectedNumbers;
        ArrayList<String> list1 = selectedAmounts;
        try {
            // Amounts are removed first; an out-of-range position makes this first call throw, the
            // catch logs it, and all three lists keep their size before the redraw.
            list1.remove(position);
            list3.remove(position);
            list2.remove(position);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Redrawing after removal refreshes the list, the bid count, the total and the bottom
        // bar's visibility in one pass.
        showBets();
    }

    /** Shows the bets in the list, the bid count, the total and the bottom bar. */
    public final void showBets() {
        ArrayList<String> list3 = selectedNumbers;
        ArrayList<String> list1 = selectedAmounts;
        ArrayList<String> list2 = selectedTypes;
        // A fresh adapter is built on every call over the live lists, with this activity passed as
        // its removal listener, so no adapter state outlives a redraw.
        BetListAdapter betListAdapter = new BetListAdapter(list3, list1, list2,this);
        RecyclerView recyclerView = betList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(betListAdapter);
        int bidCount = list3.size();
        // With no bets the bottom bar is hidden; the first added bet makes it visible again.
        bottomBar.setVisibility(bidCount > 0 ? View.VISIBLE : View.GONE);
        bidNumberView.setText(bidCount + "");
        // Resetting before summing keeps repeated calls from adding onto the previous total;
        // amounts "10" and "25" give 35 and a bid count of 2.
        totalAmount = 0;
        for (int i = 0; i < list1.size(); i++) {
            totalAmount += Integer.parseInt(list1.get(i));
        }
        totalAmountView.setText(totalAmount + "");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_half_sangam_family);

        firstTitleView = (TextView) findViewById(R.id.firstitle);
        firstInput = (AutoCompleteTextView) findViewById(R.id.first);
        secondTitleView = (TextView) findViewById(R.id.secondtitle);
        secondInput = (AutoCompleteTextView) findViewById(R.id.second);
        totalAmountView = (TextView) findViewById(R.id.totalamount);
        submitButton = (latobold) findViewById(R.id.submit);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        bidNumberView = (TextView) findViewById(R.id.bid_number);
        amountInput = (EditText) findViewById(R.id.amount);
        addButton = (latobold) findViewById(R.id.add);
        bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
        betList = (RecyclerView) findViewById(R.id.recyclerview);
        bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
        balanceView = (TextView) findViewById(R.id.balance);
        titleView = (TextView) findViewById(R.id.title);
        typeSpinner = (Spinner) findViewById(R.id.type);

        // The spinner offers exactly two types, "OPEN" and "CLOSE", and its selection is handled
        // by TypeSelectionListener.
        ArrayList<String> types = new ArrayList<>();
        types.add("OPEN");
        types.add("CLOSE");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.simple_list_item_3, types);
        typeSpinner.setAdapter(arrayAdapter);

        // Appends the ten single digits "0" through "9" to the digits field, in order.
        ArrayList<String> digits = this.digits;
        Collections.addAll(digits, "0", "1", "2", "3");
        Collections.addAll(digits, "4", "5", "6", "7");
        digits.add("8");
        digits.add("9");

        typeSpinner.setOnItemSelectedListener(new TypeSelectionListener(this));

        // Shows the current wallet balance as text taken from Wallet.
        balanceView.setText(Wallet.getBalance(this));
        // getStringArrayListExtra returns null when the launching intent carries no "list" extra,
        // so the watchers below rely on the caller supplying it.
        this.validNumbers = getIntent().getStringArrayListExtra("list");
        contract.ResultContract resultContract = new contract.ResultContract();
        // Activity result registration has to happen during creation, before the activity is
        // started, which is why it sits in onCreate.
        registerForActivityResult(resultContract, new callback.ResultCallback(8, this));
        firstInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Focus moves only when exactly three characters are present and the text is in
                // validNumbers; "12" does nothing, while "128" jumps to the second input if it is
                // listed.
                if (charSequence != null && !charSequence.toString().isEmpty() && charSequence.length() == 3) {
                    if (validNumbers.contains(charSequence.toString())) {
                        secondInput.requestFocus();
                    }
                }
            }
        });
        secondInput.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (charSequence != null && !charSequence.toString().isEmpty() && charSequence.length() == 3) {
                    // Same three-character rule as the first input, here advancing focus to the
                    // amount field so the user can type the stake next.
                    if (validNumbers.contains(charSequence.toString())) {
                        amountInput.requestFocus();
                    }
                }
            }

            public void afterTextChanged(Editable editable) {

            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        amountInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Clears the field when its whole text is "0" or "-", which stops an amount from
                // starting with zero or a minus sign; "10" survives because "1" is typed first.
                // Calling setText inside the watcher fires it again with empty text, and the
                // isEmpty check ends that loop.
                if (!charSequence.toString().isEmpty() && (charSequence.toString().equals("0") || charSequence.toString().equals("-"))) {
                    amountInput.setText("");
                }
            }
        });
        getString(R.string.sangam);
        getSharedPreferences("cuevasoft", 0);

        // The back control simply finishes the activity, discarding any unsubmitted bets.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        getIntent().getStringExtra("game");
        marketName = getIntent().getStringExtra("market");
        // The title combines the intent's "market" extra with a fixed suffix; a missing extra
        // shows "null - Sangam Board".
        titleView.setText(marketName + " - Sangam Board");
        // A marquee scrolls only when the view is single-line and selected, so all three calls are
        // needed together.
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleView.setSelected(true);
        titleView.setSingleLine(true);

        // The fixed list below is appended to sangamNumbers and becomes the suggestion source for
        // both number inputs.
        ArrayList<String> allNumbers = sangamNumbers;
        ArrayList<String> list2 = new ArrayList<>();
        list2.add("100");
        list2.add("119");
        list2.add("155");
        list2.add("227");
        list2.add("335");
        Collections.addAll(list2, "344", "399", "588", "669");
        Collections.addAll(list2, "128", "137", "146", "236");
        Collections.addAll(list2, "245", "290", "380", "470");
        Collections.addAll(list2, "489", "560", "678", "579");
        Collections.addAll(list2, "200", "110", "228", "255");
        Collections.addAll(list2, "336", "499", "660", "688");
        Collections.addAll(list2, "778", "129", "138", "147");
        Collections.addAll(list2, "156", "237", "246", "345");
        Collections.addAll(list2, "390", "480", "570", "679");
        Collections.addAll(list2, "589", "300", "166", "229");
        Collections.addAll(list2, "337", "355", "445", "599");
        Collections.addAll(list2, "779", "788", "120", "139");
        Collections.addAll(list2, "148", "157", "238", "247");
        Collections.addAll(list2, "256", "346", "490", "580");
        Collections.addAll(list2, "670", "689", "400", "112");
        Collections.addAll(list2, "220", "266", "338", "446");
        Collections.addAll(list2, "455", "699", "770", "130");
        Collections.addAll(list2, "149", "158", "167", "239");
        Collections.addAll(list2, "248", "257", "347", "356");
        Collections.addAll(list2, "590", "680", "789", "500");
        Collections.addAll(list2, "113", "122", "177", "339");
        Collections.addAll(list2, "366", "447", "799", "889");
        Collections.addAll(list2, "140", "159", "168", "230");
        Collections.addAll(list2, "249", "258", "267", "348");
        Collections.addAll(list2, "357", "456", "690", "780");
        Collections.addAll(list2, "600", "114", "277", "330");
        Collections.addAll(list2, "448", "466", "556", "880");
        Collections.addAll(list2, "899", "123", "150", "169");
        Collections.addAll(list2, "178", "240", "259", "268");
        Collections.addAll(list2, "349", "358", "457", "367");
        Collections.addAll(list2, "790", "700", "115", "133");
        Collections.addAll(list2, "188", "223", "377", "449");
        Collections.addAll(list2, "557", "566", "124", "160");
        Collections.addAll(list2, "179", "250", "269", "278");
        Collections.addAll(list2, "340", "359", "368", "458");
        Collections.addAll(list2, "467", "890", "800", "116");
        Collections.addAll(list2, "224", "233", "288", "440");
        Collections.addAll(list2, "477", "558", "990", "125");
        Collections.addAll(list2, "134", "170", "189", "260");
        Collections.addAll(list2, "279", "350", "369", "378");
        Collections.addAll(list2, "459", "567", "468", "900");
        Collections.addAll(list2, "117", "144", "199", "225");
        Collections.addAll(list2, "388", "559", "577", "667");
        Collections.addAll(list2, "126", "135", "180", "234");
        Collections.addAll(list2, "270", "289", "360", "379");
        Collections.addAll(list2, "450", "469", "478", "568");
        Collections.addAll(list2, "550", "668", "244", "299");
        Collections.addAll(list2, "226", "488", "677", "118");
        Collections.addAll(list2, "334", "127", "136", "145");
        Collections.addAll(list2, "190", "235", "280", "370");
        Collections.addAll(list2, "479", "460", "569", "389");
        list2.add("578");
        allNumbers.addAll(list2);

        // Two separate adapters are built over the same sangamNumbers list, so both inputs suggest
        // from identical data without sharing an adapter instance.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.simple_list_item_3, sangamNumbers);
        firstInput.setAdapter(spinnerArrayAdapter);

        ArrayAdapter<String> harufArrayAdapter = new ArrayAdapter<>(this, R.layout.simple_list_item_3, sangamNumbers);
        secondInput.setAdapter(harufArrayAdapter);

        // Adding a bet is delegated to ActionClickListener, which gets this activity and so has
        // access to its inputs and bet lists.
        addButton.setOnClickListener(new ActionClickListener(7, this));
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Submitting with no bets only shows a toast; no dialog opens and no wallet check
                // runs.
                if (selectedNumbers.size() == 0) {
                    Toast.makeText(HalfSangamFamily.this, "Please select A valid number", Toast.LENGTH_SHORT).show();
                } else if (Wallet.canPlaceBet(HalfSangamFamily.this, Integer.parseInt(HalfSangamFamily.this.totalAmountView.getText().toString() + ""))) {
                    numbersText = "";
                    typesText = "";
                    ArrayList<String> list1 = selectedNumbers;
                    // The joined numbers and types are stored in fields so later handlers can read
                    // them; the amounts join result is not kept.
                    numbersText = TextUtils.join(",", list1);
                    ArrayList<String> list2 = selectedAmounts;
                    TextUtils.join(",", list2);
                    ArrayList<String> list3 = selectedTypes;
                    typesText = TextUtils.join(",", list3);
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(HalfSangamFamily.this);
                    View inflate = LayoutInflater.from(HalfSangamFamily.this).inflate(R.layout.bet_confirm, null);
                    builder.setView(inflate);
                    builder.setCancelable(true);
                    AlertDialog create = builder.create();
                    TextView textView = (TextView) inflate.findViewById(R.id.title);
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.total_bid);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.total_amount);
                    View findViewById = (TextView) inflate.findViewById(R.id.cancel);
                    View findViewById2 = (TextView) inflate.findViewById(R.id.submit);
                    TextView textView4 = (TextView) inflate.findViewById(R.id.before_deduction);
                    TextView textView5 = (TextView) inflate.findViewById(R.id.after_deduction);
                    // The dialog title pairs the market name with today's date in the device
                    // locale, for example "Kalyan - 05-Mar-2024" under an English locale.
                    String simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
                    textView.setText(marketName + " - " + simpleDateFormat);
                    TextView textView6 = textView2;
                    textView6.setText(list1.size() + "");
                    TextView textView7 = textView3;
                    textView7.setText(HalfSangamFamily.this.totalAmount + "");
                    textView4.setText(Wallet.getBalance(HalfSangamFamily.this));
                    // Before- and after-deduction balances both come from Wallet, with the after
                    // value computed against totalAmount.
                    textView5.setText(Wallet.getBalanceAfter(HalfSangamFamily.this, totalAmount));
                    // The confirmation list is built over the same live lists, so it shows exactly
                    // the bets that were counted and totalled.
                    BetConfirmAdapter confirmAdapter = new BetConfirmAdapter(list1, list2, list3);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HalfSangamFamily.this, 1, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(confirmAdapter);
                    // The submit button gets the activity, the code 3 and the dialog it is
                    // expected to close.
                    findViewById2.setOnClickListener(new ConfirmClickListener(HalfSangamFamily.this,3, create));
                    findViewById.setOnClickListener(new CancelClickListener(create,1));
                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    create.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    create.show();
                } else {
                    // Runs when Wallet.canPlaceBet rejects the total; the dialog cannot be
                    // dismissed by tapping outside or pressing back, so its close button is the
                    // only way out.
                    android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(HalfSangamFamily.this);
                    View inflate2 = LayoutInflater.from(HalfSangamFamily.this).inflate(R.layout.msg_dialog_error, null);
                    View findViewById3 = (TextView) inflate2.findViewById(R.id.close);
                    TextView msgView = (TextView) inflate2.findViewById(R.id.msg);
                    AlertDialog errorDialog = builder2.setView(inflate2).setCancelable(false).create();
                    findViewById3.setOnClickListener(new CloseClickListener(errorDialog, 4));
                    errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    errorDialog.show();
                }
            }
        });
    }

    /**
     * Each case group returns one fixed array that lists every member of that group, so any member
     * maps to the same result; "157" and "670" both return the eight-element array that starts
     * with "120". Groups hold four, six or eight entries.
     */
    public final String[] getFamilyNumbers(String number) {
        String number1 = number;
        switch (number1) {
            case "000":
            case "500":
            case "550":
            case "555":
                return new String[]{"000", "500", "550", "555"};
            case "100":
            case "150":
            case "155":
            case "556":
            case "560":
            case "600":
                return new String[]{"100", "150", "155", "556", "560", "600"};
            case "110":
            case "115":
            case "156":
            case "160":
            case "566":
            case "660":
                return new String[]{"110", "115", "156", "160", "566", "660"};
            case "111":
            case "116":
            case "166":
            case "666":
                return new String[]{"111", "116", "166", "666"};
            case "112":
            case "117":
            case "126":
            case "167":
            case "266":
            case "667":
                return new String[]{"112", "117", "126", "167", "266", "667"};
            case "113":
            case "118":
            case "136":
            case "168":
            case "366":
            case "668":
                return new String[]{"113", "118", "136", "168", "366", "668"};
            case "114":
            case "119":
            case "146":
            case "169":
            case "466":
            case "669":
                return new String[]{"114", "119", "146", "169", "466", "669"};
            case "120":
            case "125":
            case "157":
            case "170":
            case "256":
            case "260":
            case "567":
            case "670":
                return new String[]{"120", "125", "157", "170", "256", "260", "567", "670"};
            case "122":
            case "127":
            case "177":
            case "226":
            case "267":
            case "677":
                return new String[]{"122", "127", "177", "226", "267", "677"};
            case "123":
            case "128":
            case "137":
            case "178":
            case "236":
            case "268":
            case "367":
            case "678":
                return new String[]{"123", "128", "137", "178", "236", "268", "367", "678"};
            case "124":
            case "129":
            case "147":
            case "179":
            case "246":
            case "269":
            case "467":
            case "679":
                return new String[]{"124", "129", "147", "179", "246", "269", "467", "679"};
            case "130":
            case "135":
            case "158":
            case "180":
            case "356":
            case "360":
            case "568":
            case "680":
                return new String[]{"130", "135", "158", "180", "356", "360", "568", "680"};
            case "133":
            case "138":
            case "188":
            case "336":
            case "368":
            case "688":
                return new String[]{"133", "138", "188", "336", "368", "688"};
            case "134":
            case "139":
            case "148":
            case "189":
            case "346":
            case "369":
            case "468":
            case "689":
                return new String[]{"134", "139", "148", "189", "346", "369", "468", "689"};
            case "140":
            case "145":
            case "159":
            case "190":
            case "456":
            case "460":
            case "569":
            case "690":
                return new String[]{"140", "145", "159", "190", "456", "460", "569", "690"};
            case "144":
            case "149":
            case "199":
            case "446":
            case "469":
            case "699":
                return new String[]{"144", "149", "199", "446", "469", "699"};
            case "200":
            case "250":
            case "255":
            case "557":
            case "570":
            case "700":
                return new String[]{"200", "250", "255", "557", "570", "700"};
            case "220":
            case "225":
            case "257":
            case "270":
            case "577":
            case "770":
                return new String[]{"220", "225", "257", "270", "577", "770"};
            case "222":
            case "227":
            case "277":
            case "777":
                return new String[]{"222", "227", "277", "777"};
            case "223":
            case "228":
            case "237":
            case "278":
            case "377":
            case "778":
                return new String[]{"223", "228", "237", "278", "377", "778"};
            case "224":
            case "229":
            case "247":
            case "279":
            case "477":
            case "779":
                return new String[]{"224", "229", "247", "279", "477", "779"};
            case "230":
            case "235":
            case "258":
            case "280":
            case "357":
            case "370":
            case "578":
            case "780":
                return new String[]{"230", "235", "258", "280", "357", "370", "578", "780"};
            case "233":
            case "238":
            case "288":
            case "337":
            case "378":
            case "788":
                return new String[]{"233", "238", "288", "337", "378", "788"};
            case "234":
            case "239":
            case "248":
            case "289":
            case "347":
            case "379":
            case "478":
            case "789":
                return new String[]{"234", "239", "248", "289", "347", "379", "478", "789"};
            case "240":
            case "245":
            case "259":
            case "290":
            case "457":
            case "470":
            case "579":
            case "790":
                return new String[]{"240", "245", "259", "290", "457", "470", "579", "790"};
            case "244":
            case "249":
            case "299":
            case "447":
            case "479":
            case "799":
                return new String[]{"244", "249", "299", "447", "479", "799"};
            case "300":
            case "350":
            case "355":
            case "558":
            case "580":
            case "800":
                return new String[]{"300", "350", "355", "558", "580", "800"};
            case "330":
            case "335":
            case "358":
            case "380":
            case "588":
            case "880":
                return new String[]{"330", "335", "358", "380", "588", "880"};
            case "333":
            case "338":
            case "388":
            case "888":
                return new String[]{"333", "338", "388", "888"};
            case "334":
            case "339":
            case "348":
            case "389":
            case "488":
            case "889":
                return new String[]{"334", "339", "348", "389", "488", "889"};
            case "340":
            case "345":
            case "359":
            case "390":
            case "458":
            case "480":
            case "589":
            case "890":
                return new String[]{"340", "345", "359", "390", "458", "480", "589", "890"};
            case "344":
            case "349":
            case "399":
            case "448":
            case "489":
            case "899":
                return new String[]{"344", "349", "399", "448", "489", "899"};
            case "400":
            case "450":
            case "455":
            case "559":
            case "590":
            case "900":
                return new String[]{"400", "450", "455", "559", "590", "900"};
            case "440":
            case "445":
            case "459":
            case "490":
            case "599":
            case "990":
                return new String[]{"440", "445", "459", "490", "599", "990"};
            case "444":
            case "449":
            case "499":
            case "999":
                return new String[]{"444", "449", "499", "999"};
            // Any string matching no case, such as "12" or "129 ", yields an empty array rather
            // than null, so callers can iterate the result without a null check.
            default:
                return new String[0];
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pause and resume are forwarded to SessionTracker so its state follows this screen's
        // foreground lifecycle.
        SessionTracker.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        SessionTracker.resume();
    }

    /**
     * Empty at construction and filled once in onCreate; both input adapters are built over it
     * after it has been filled.
     */
    public final ArrayList<String> sangamNumbers = new ArrayList<>();
    /**
     * Receives the digits "0" through "9" in onCreate.
     */
    public final ArrayList<String> digits = new ArrayList<>();
}
