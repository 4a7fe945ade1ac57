/*
 * Popup version of the contact info screen: it supplies its own layout and top bar color, wires
 * the close and back buttons, and can switch to the dialer tabs.
 */
package com.melvivex.vazii.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.melvivex.vazii.DialerTabsActivity;
import com.melvivex.vazii.R;

public class ContactInfoActivityPopup extends ContactInfoActivity {

    private ImageView backButton,closeButton;
    @Override
    protected int getLayoutId() {
        return R.layout.contact_info_popup;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopBarColor(getResources().getColor(R.color.contact_info_popup_top_bar_bg));
        closeButton = findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new CloseButtonListener(this));
        backButton= findViewById(R.id.back_btn);
        // A hidden back button gets no click listener.
        if(shouldHideBackButton()){
            backButton.setVisibility(View.GONE);
        }else {
            backButton.setOnClickListener(new BackButtonListener(this));
        }
    }
    public void openDialer(){
        Intent intent = new Intent(this, DialerTabsActivity.class);
        // If the dialer is already in the task, the activities above it are closed rather than
        // stacked further.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing removes this popup even when no dialer was in the task to clear down to.
        finish();
    }
    
}
