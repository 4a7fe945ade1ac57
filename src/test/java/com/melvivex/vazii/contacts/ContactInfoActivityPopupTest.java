/*
 * Robolectric tests that launch ContactInfoActivityPopup with name, number and back-button extras
 * and check what it shows and where its buttons lead. Each test builds a fresh popup through open,
 * and the back and close checks read the activity's finishing flag and the intent it started.
 */
package com.melvivex.vazii.contacts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.melvivex.vazii.DialerTabsActivity;
import com.melvivex.vazii.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactInfoActivityPopupTest {

    private ContactInfoActivityPopup open(boolean hideBackButton) {
        Intent intent = new Intent().putExtra(ContactInfoActivity.EXTRA_NAME, "Alice")
                .putExtra(ContactInfoActivity.EXTRA_NUMBER, "555")
                .putExtra(ContactInfoActivity.EXTRA_HIDE_BACK_BUTTON, hideBackButton);
        // setup drives the activity through create, start and resume, so onCreate has already
        // filled the views.
        return Robolectric.buildActivity(ContactInfoActivityPopup.class, intent).setup().get();
    }

    @Test
    public void showsTheContactWithTheBackButtonUnlessHidden() {
        ContactInfoActivityPopup popup = open(false);
        assertEquals("Alice", ((TextView) popup.findViewById(R.id.contact_name)).getText());
        assertEquals("555", ((TextView) popup.findViewById(R.id.contact_number)).getText());
        // The top bar must use the popup's color resource, read back from its ColorDrawable
        // background.
        assertEquals(popup.getColor(R.color.contact_info_popup_top_bar_bg), ((ColorDrawable) popup.findViewById(R.id.top_bar).getBackground()).getColor());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.back_btn).getVisibility());
        View back = open(true).findViewById(R.id.back_btn);
        assertEquals(View.GONE, back.getVisibility());
        // A hidden back button must also carry no click listener.
        assertFalse(back.hasOnClickListeners());
    }

    @Test
    public void closeButtonFinishesThePopup() {
        ContactInfoActivityPopup popup = open(false);
        popup.findViewById(R.id.close_btn).performClick();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void backButtonReturnsToTheDialer() {
        ContactInfoActivityPopup popup = open(false);
        popup.findViewById(R.id.back_btn).performClick();
        // Robolectric records started intents instead of launching them, so the back click's
        // intent is read here.
        Intent started = shadowOf(popup).getNextStartedActivity();
        assertEquals(DialerTabsActivity.class.getName(), started.getComponent().getClassName());
        // CLEAR_TOP must be set, along with finishing the popup.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(popup.isFinishing());
    }
}
