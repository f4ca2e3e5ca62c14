/*
 * Checks the contact-us screen in both session states: signed out it asks for name and e-mail,
 * signed in it takes them from the account and hides those inputs. Each field's check decides
 * whether submit is enabled, and sending shows a thank-you alert whose OK closes the screen.
 * CoreTestBase signs out before and after each test, so only the test that signs in has a session.
 * The last test registers a dialler with the package manager so the call row has an activity to
 * start, then reads the intents both rows start.
 */
package com.zenroro.b2b.contactus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.CoreTestBase;
import com.zenroro.b2b.fragments.AppFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Contact us, its field checks, the message sent, and the call and mail rows. */
public class ContactUsTest extends CoreTestBase {

    private ContactUsActivity openContactUs() {
        // Uses the intent the app's factory builds; open takes the screen to resumed and records
        // it so it is destroyed after the test.
        return open(ContactUsActivity.class, AppFactory.getInstance().createContactUsIntent(RuntimeEnvironment.getApplication(), "")).get();
    }

    private static void type(ContactUsActivity a, int field, String text) {
        TextView view = a.findViewById(field);
        // Focus is given before the text so the field behaves as if typed into; the next call
        // moves focus away, which is when a field's error is shown.
        view.requestFocus();
        view.setText(text);
    }

    private static void sendAndClose(ContactUsActivity a) {
        click(a.findViewById(R.id.submit_button));
        // The alert comes after the send, so the wait requires the latest dialog to be a showing
        // androidx AlertDialog before it is cast.
        waitFor("the thank-you dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog thanks = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.contact_us_success_message), ((TextView) thanks.findViewById(android.R.id.message)).getText().toString());
        thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the OK click take effect before the screen is required to be
        // finishing.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void signedOutShowsCareDetailsAndSendsTheCheckedMessage() {
        ContactUsActivity a = openContactUs();
        assertTrue(texts(a).containsAll(Arrays.asList("1800 000 0000", "care@shop.example", "Mon - Sat (10 AM - 7 PM)", "Name", "Email")));
        View submit = a.findViewById(R.id.submit_button);
        // Digits are dropped from the name as it is set: "Ann2 Lee" is kept as "Ann Lee".
        type(a, R.id.name_edit_text, "Ann2 Lee");
        assertEquals("Ann Lee", ((TextView) a.findViewById(R.id.name_edit_text)).getText().toString());
        type(a, R.id.email_edit_text, "ann@example.com");
        type(a, R.id.subject_edit_text, "Late order");
        // Submit stays off while the message is empty, even with the other three fields valid.
        assertFalse(submit.isEnabled());
        type(a, R.id.message_edit_text, "Where is it?");
        assertTrue(submit.isEnabled());
        sendAndClose(a);
    }

    @Test
    public void invalidOrEmptyFieldsShowTheirErrorOnLeavingAndKeepSubmitOff() {
        ContactUsActivity a = openContactUs();
        type(a, R.id.name_edit_text, "Ann Lee");
        // "ann@" has no domain, so its validation error shows once focus moves on and submit stays
        // off.
        type(a, R.id.email_edit_text, "ann@");
        type(a, R.id.subject_edit_text, "Late order");
        type(a, R.id.message_edit_text, "Where is it?");
        TextView emailError = a.findViewById(R.id.email_error_text_view);
        assertEquals(View.VISIBLE, emailError.getVisibility());
        assertEquals(a.getString(R.string.contact_us_email_error_validation), emailError.getText().toString());
        assertFalse(a.findViewById(R.id.submit_button).isEnabled());

        // Clearing the e-mail switches its error to the empty message; the name is cleared too,
        // and its error shows once focus moves on to subject.
        type(a, R.id.email_edit_text, "");
        type(a, R.id.name_edit_text, "");
        assertEquals(a.getString(R.string.contact_us_email_error_empty), emailError.getText().toString());
        type(a, R.id.subject_edit_text, "Late order");
        assertEquals(View.VISIBLE, a.findViewById(R.id.name_error_textview).getVisibility());
        assertFalse(a.findViewById(R.id.submit_button).isEnabled());
    }

    @Test
    public void signedInNameAndEmailComeFromTheAccount() {
        signIn("asha@example.com", "Passw0rd!");
        ContactUsActivity a = openContactUs();
        // Signed in, the name and e-mail inputs are gone and the account's e-mail shows in some
        // text instead, so subject and message alone enable submit.
        assertEquals(View.GONE, a.findViewById(R.id.name_edit_text).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.email_edit_text).getVisibility());
        assertTrue(texts(a).toString(), texts(a).stream().anyMatch(t -> t.contains("asha@example.com")));
        type(a, R.id.subject_edit_text, "Late order");
        type(a, R.id.message_edit_text, "Where is it?");
        assertTrue(a.findViewById(R.id.submit_button).isEnabled());
        sendAndClose(a);
    }

    @Test
    public void callAndWriteOpenTheDiallerAndTheMailApp() {
        // A dialler activity with a DIAL filter for tel: data is registered so the call row's
        // intent resolves to something.
        ComponentName dialler = new ComponentName("com.example.dialler", "com.example.dialler.Dial");
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialler);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialler, dial);
        ContactUsActivity a = openContactUs();

        tap(a.getWindow().getDecorView(), "Call us");
        Intent call = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The number goes into the tel: URI as shown, spaces included.
        assertEquals("tel:1800 000 0000", call.getData().toString());

        // The condition holds at once; the wait is there only so the screen accepts a second tap
        // after the first.
        waitFor("taps allowed again", () -> true);
        tap(a.getWindow().getDecorView(), "Write to us");
        // The mail row wraps its SENDTO intent in a chooser, so the mail intent is read from the
        // chooser's EXTRA_INTENT and must carry the same address in its mailto: data and in
        // EXTRA_EMAIL.
        Intent chooser = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:care@shop.example", mail.getData().toString());
        assertArrayEquals(new String[]{"care@shop.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
