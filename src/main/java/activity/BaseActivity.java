package activity;

import androidx.appcompat.app.AppCompatActivity;

/** Base of every screen of the app; the manifest gives them an AppCompat theme without action bar. */
public class BaseActivity extends AppCompatActivity {
}
