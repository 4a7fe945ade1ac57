/*
 * Click listener that ignores which view was clicked and always asks the given popup to
 * openDialer.
 */
package com.melvivex.vazii.contacts;

import android.view.View;

public class BackButtonListener implements View.OnClickListener {
    private final ContactInfoActivityPopup popup;

    public BackButtonListener(ContactInfoActivityPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.openDialer();
    }
}
