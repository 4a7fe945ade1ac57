/*
 * Click listener that finishes the activity it was built with on any click, ending that screen.
 */
package com.melvivex.vazii.contacts;

import android.app.Activity;
import android.view.View;

public class CloseButtonListener implements View.OnClickListener {
    private final Activity activity;

    public CloseButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
