// Stand-in for the Android support library's AppCompatActivity.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/** The support library's base activity; here it adds nothing to FragmentActivity. */
public class AppCompatActivity extends FragmentActivity {
}
