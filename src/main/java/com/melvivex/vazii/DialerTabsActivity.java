/*
 * Empty activity that the popup's back button starts, per the tests.
 */
package com.melvivex.vazii;

import android.app.Activity;

public class DialerTabsActivity extends Activity {
}
