/*
 * Opens the FAQ page from Contact Us. It checks the topics, a topic's questions with their
 * answers, and that the back button leaves a topic before it leaves the page. Robolectric only
 * records the intent that Contact Us starts, so the test builds FaqActivity from that intent
 * itself. Both controllers are torn down at the end.
 */
package com.zenroro.b2b.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.contactus.ContactUsActivity;
import com.zenroro.b2b.fragments.AppFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The FAQ topics, a topic's questions and answers, and close one level at a time. */
public class FaqTest extends ShopTestBase {

    @Test
    public void faqsFromContactUsListTopicsOpenAnswersAndCloseGoesBackOneLevel() {
        // The empty string is passed as the second argument to createContactUsIntent.
        ActivityController<ContactUsActivity> contact = Robolectric.buildActivity(ContactUsActivity.class,
                AppFactory.getInstance().createContactUsIntent(RuntimeEnvironment.getApplication(), "")).setup();
        tap(contact.get().getWindow().getDecorView(), "FAQs");
        Intent next = Shadows.shadowOf(contact.get()).getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<FaqActivity> faq = Robolectric.buildActivity(FaqActivity.class, next).setup();
        FaqActivity a = faq.get();
        waitFor("the topics", () -> texts(a).containsAll(java.util.Arrays.asList("Orders", "Returns and exchanges", "Payments")));

        tap(a.getWindow().getDecorView(), "Returns and exchanges");
        waitFor("the topic's questions", () -> texts(a).contains("1. What is the return window?"));
        assertTrue(texts(a).contains("30 days from delivery, unworn with tags."));
        // The topic list is replaced by the topic's questions rather than shown next to them.
        assertFalse(texts(a).contains("Payments"));

        a.findViewById(R.id.tool_bar_back_button).performClick();
        waitFor("the topics again", () -> texts(a).contains("Payments") && !texts(a).contains("1. What is the return window?"));
        // The first back press goes from the questions to the topics and does not finish the page.
        assertFalse(a.isFinishing());
        // The condition holds at once, so this call is only the pause its label names before the
        // second back tap.
        waitFor("taps allowed again", () -> true);
        a.findViewById(R.id.tool_bar_back_button).performClick();
        assertTrue(a.isFinishing());
        // Each controller is taken through pause, stop and destroy in that order, the FAQ page
        // before Contact Us.
        faq.pause().stop().destroy();
        contact.pause().stop().destroy();
    }
}
