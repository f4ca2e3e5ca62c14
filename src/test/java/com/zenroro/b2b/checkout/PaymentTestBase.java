package com.zenroro.b2b.checkout;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.payu.india.Payu.Payu;
import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.payment.PaymentOptionFragment;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityArguments;
import com.zenroro.b2b.core.APPNucleus;

import org.junit.After;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Base of the payment-step tests (package checkout.payment): the checkout tests' own steps opened
 * to them, the way into the payment step as the app goes (the bag, checkout, the shipping step,
 * then on to payment), and the host's part for the gateways. The screen is tall enough for the
 * whole list of options to show.
 */
@Config(qualifiers = "w400dp-h2400dp")
public abstract class PaymentTestBase extends CheckoutTestBase {

    public static final String ASHA = "asha@example.com";
    public static final String ASHA_PASSWORD = "Passw0rd!";

    /** The billing stand-ins answer unpaid again after each test. */
    @After
    public void unpaid() {
        paid(com.razorpay.Razorpay.class, false);
        paid(Payu.class, false);
    }

    /** Sets a billing stand-in's test-only switch: paid or not. */
    protected static void paid(Class<?> gateway, boolean paid) {
        try {
            java.lang.reflect.Field field = gateway.getDeclaredField("paid");
            field.setAccessible(true);
            field.setBoolean(null, paid);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The window of the shown dialog of this type, once it shows. */
    protected static View shownDialog(Activity activity, Class<? extends DialogFragment> type) {
        waitFor("the dialog " + type.getSimpleName(), () -> dialog(activity, type) != null);
        return dialog(activity, type).getDialog().getWindow().getDecorView();
    }

    /** Runs what is queued on the main looper, e.g. so that a tapped button takes taps again. */
    protected static void settle() {
        waitFor("the main looper", () -> true);
    }

    /** Types into the field with this id under the root. */
    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Shows the screen the app starts from the given one, once it has started one. */
    protected ActivityController<? extends Activity> next(Activity from) {
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity>[] next = new ActivityController[1];
        waitFor("a screen started from " + from.getClass().getSimpleName(), () -> (next[0] = following(from)) != null);
        return next[0];
    }

    /** The host's part for back: the top screen closes and the one under it shows again. */
    protected static void back(ActivityController<? extends Activity> top, ActivityController<? extends Activity> under) {
        top.get().finish();
        top.pause().stop();
        under.restart().resume();
        settle();
    }

    /** Signs in, opens the bag, checks out and continues from the shipping step to the payment options. */
    protected ActivityController<CheckoutActivity> toPayment(String user, String password) {
        signIn(user, password);
        return toPayment(openBag());
    }

    /** Checks out from the open bag and continues from the shipping step to the payment options. */
    protected static ActivityController<CheckoutActivity> toPayment(ActivityController<CheckoutActivity> checkout) {
        CheckoutActivity screen = checkout.get();
        click(screen.findViewById(R.id.check_out_button));
        waitFor("the shipping step", () -> texts(screen).contains("Continue") && texts(screen).contains("YOUR ADDRESS"));
        return continueToPayment(checkout);
    }

    /**
     * Signs in and checks out with the pincode kept, picking the bag up from the first store the
     * shipping step's "nearest store" offers, then continues to the payment options.
     */
    protected ActivityController<CheckoutActivity> toPaymentPickingUp(String user, String password, String pincode) {
        signIn(user, password);
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", pincode);
        ActivityController<CheckoutActivity> checkout = openBag();
        CheckoutActivity screen = checkout.get();
        click(screen.findViewById(R.id.check_out_button));
        waitFor("the shipping step", () -> texts(screen).contains("nearest store"));
        tap(screen.getWindow().getDecorView(), "nearest store");
        ActivityController<?> stores = following(screen);
        waitFor("the stores", () -> texts(stores.get()).contains("Pick up here"));
        tap(stores.get().getWindow().getDecorView(), "Pick up here");
        backTo(checkout, stores.get());
        waitFor("the store on the line", () -> shows(screen, "Northwind, Colaba"));
        return continueToPayment(checkout);
    }

    private static ActivityController<CheckoutActivity> continueToPayment(ActivityController<CheckoutActivity> checkout) {
        CheckoutActivity screen = checkout.get();
        click(screen.findViewById(R.id.check_out_button));
        waitFor("the payment options", () -> screen.getmFragmentManager().getCurrentFragment() instanceof PaymentOptionFragment
                && texts(screen).contains("PAYMENT OPTIONS") && !busy(screen));
        return checkout;
    }

    /** Taps an option of the payment list by its shown text. */
    protected static void choose(Activity screen, String option) {
        tap(screen.getWindow().getDecorView(), option);
        settle();
    }

    /** Whether the option shown with this text is ticked. */
    protected static boolean ticked(Activity screen, String option) {
        View view = find(screen.getWindow().getDecorView(), v -> v instanceof android.widget.Checkable
                && v instanceof android.widget.TextView && option.equals(((android.widget.TextView) v).getText().toString()));
        return view != null && ((android.widget.Checkable) view).isChecked();
    }

    /** The tick box of the member's points, as the list shows it now. */
    protected static android.widget.CheckBox points(Activity screen) {
        return screen.findViewById(R.id.checkbox_loyalty);
    }

    /** The window of the OTP dialog, once it shows and the OTP has been sent. */
    protected static View otpSent(Activity screen) {
        View otp = shownDialog(screen, com.zenroro.b2b.checkout.otp.OtpDialog.class);
        waitFor("the OTP sent", () -> otp.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        return otp;
    }

    /** Whether the payment step is loading or pricing: it drops the events it gets meanwhile. */
    protected static boolean busy(Activity screen) {
        View step = ((CheckoutActivity) screen).getmFragmentManager().getCurrentFragment().getView();
        return step == null || step.findViewById(R.id.progress_layout).getVisibility() == View.VISIBLE;
    }

    /** Whether place order can be tapped, the payment step done loading and pricing. */
    protected static boolean canPlaceOrder(Activity screen) {
        View cta = screen.findViewById(R.id.place_order_cta);
        return cta.getVisibility() == View.VISIBLE && cta.isEnabled() && !busy(screen);
    }

    /**
     * Does the web's part for the web gateway screen: the PayU stand-in answers the posted
     * payment form with the page it redirects to, which the screen's web view then starts loading.
     */
    protected static void payuAnswers(Activity gateway) {
        WebView web = gateway.findViewById(R.id.payment_web_view);
        PaymentActivityArguments arguments = gateway.getIntent().getParcelableExtra("ARGUMENTS");
        String redirect = Payu.getInstance().redirectUrlFor(arguments.getPostData());
        Shadows.shadowOf(web).getWebViewClient().onPageStarted(web, redirect, null);
    }
}
