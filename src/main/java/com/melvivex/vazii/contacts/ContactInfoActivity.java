/*
 * Base screen for one contact: subclasses pick the layout, and onCreate fills its name and number
 * views from the starting intent's extras. The layout must contain views with the ids
 * contact_name, contact_number and top_bar.
 */
package com.melvivex.vazii.contacts;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.melvivex.vazii.R;

public abstract class ContactInfoActivity extends Activity {
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_NUMBER = "number";
    public static final String EXTRA_HIDE_BACK_BUTTON = "hide_back_button";

    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the lookups below, which find nothing until the layout is set.
        setContentView(getLayoutId());
        ((TextView) findViewById(R.id.contact_name)).setText(getIntent().getStringExtra(EXTRA_NAME));
        ((TextView) findViewById(R.id.contact_number)).setText(getIntent().getStringExtra(EXTRA_NUMBER));
    }

    protected void setTopBarColor(int color) {
        findViewById(R.id.top_bar).setBackgroundColor(color);
    }

    protected boolean shouldHideBackButton() {
        return getIntent().getBooleanExtra(EXTRA_HIDE_BACK_BUTTON, false);
    }
}
