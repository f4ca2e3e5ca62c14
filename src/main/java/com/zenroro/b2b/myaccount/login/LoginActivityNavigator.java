/*
 * Runs the login activity's screen flow by listening on the app-wide dispatcher and turning events
 * into fragment pushes or activity exits. The activity calls resolveModuleAndLaunch to show the
 * first screen from the LoginActivityArgument in its "ARGUMENTS" extra, and later
 * NAVIGATION_EVENTs push more screens into the same content frame. A successful SIGN_IN_EVENT runs
 * the mode's favorite step and starts the guest data move, but the activity finishes only on
 * GUEST_BAG_MERGED_EVENT, with RESULT_OK. addEventListeners and removeEventListeners must be
 * called in pairs, since the dispatcher keeps this object for all four events.
 */
package com.zenroro.b2b.myaccount.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventHelperAbstract;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import com.zenroro.b2b.db.MyBagDb;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.myaccount.login.changepassword.ChangePasswordFragment;
import com.zenroro.b2b.myaccount.login.confirmphone.ConfirmPhoneFragment;
import com.zenroro.b2b.myaccount.login.forgotpassword.ForgotPasswordFragment;
import com.zenroro.b2b.myaccount.login.otp.OtpFragment;
import com.zenroro.b2b.myaccount.login.password.PasswordFragment;
import com.zenroro.b2b.myaccount.login.resetpassword.ResetPasswordFragment;
import com.zenroro.b2b.myaccount.login.signup.SignUpFragment;
import com.zenroro.b2b.myaccount.login.sociallogin.SocialLoginFragment;
import com.zenroro.b2b.service.FCMTokenLogger;

public class LoginActivityNavigator extends EventHelperAbstract {


    public static final String IS_ROOT = "IS_ROOT";
    public static final String EMAIL = "EMAIL";

    public static final String SIGN_IN_EVENT = "SIGN_IN_EVENT";
    public static final String NAVIGATION_EVENT = "NAVIGATION_EVENT";

    public LoginActivityNavigator(AtomicActivity activity) {
        super(activity);
    }

    @Override
    public void addEventListeners() {
        // These names must match those in removeEventListeners; "CLOSE_EVENT" is the string
        // LoginContainerView dispatches from its close button.
        APPNucleus.getmDispatcher().addEventListener(SIGN_IN_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener(NAVIGATION_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("GUEST_BAG_MERGED_EVENT", this);
    }

    @Override
    public void removeEventListeners() {
        APPNucleus.getmDispatcher().removeEventListener(SIGN_IN_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener(NAVIGATION_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("GUEST_BAG_MERGED_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case SIGN_IN_EVENT:
                // The event's extra Bundle must be present and holds the success flag under
                // "DATA"; the token is logged after every sign-in event, whether or not it
                // succeeded.
                Bundle bundle = ((CoreEvent) event).getmExtra();
                handleLoginEvent(bundle.getBoolean("DATA"),
                        bundle.getString("RESULT_ACTION"));
                FCMTokenLogger.getInstance().logTokenIfPresent(activity);
                break;

            case "CLOSE_EVENT":
                // Close goes through the activity's normal back handling rather than finishing it
                // directly.
                activity.onBackPressed();
                break;

            // The "DATA" or "IS_ROOT" flag becomes the root flag, default false. "TYPE" must be a
            // module constant.
            case NAVIGATION_EVENT:
                Bundle data = ((CoreEvent) event).getmExtra();
                boolean isRoot = data.getBoolean(IS_ROOT, false);
                // Example: TYPE SIGN_UP with DATA false and no IS_ROOT pushes SignUpFragment as a
                // non-root transaction with the "ARGUMENTS" bundle, or with null if that key is
                // absent.
                launchModule(data.getInt("TYPE"), data.getBoolean("DATA", false) || isRoot,data.getBundle("ARGUMENTS"));
                break;

            case "GUEST_BAG_MERGED_EVENT":
                setActivityResultAndFinish(Activity.RESULT_OK);
                break;

        }
    }

    /**
     * The first screen is always pushed as root, with the module and params from the launch
     * intent; the intent must carry the "ARGUMENTS" extra.
     */
    public void resolveModuleAndLaunch(){
        LoginActivityArgument argument = activity.getIntent().getParcelableExtra("ARGUMENTS");
        launchModule(argument.getModuleRequestd(), true, argument.getParams());
    }

    public void launchModule(int moduleType, boolean isRoot, Bundle params) {
        // Every screen goes into R.id.content_frame, the frame LoginActivityView exposes as its
        // content; params become the fragment's parameters.
        FragmentTransaction transaction = new FragmentTransaction();
        transaction.isRoot = isRoot;
        transaction.mFrameId = R.id.content_frame;
        transaction.mParameters=params;
        switch (moduleType){
            case LoginActivityArgument.RESET_PASSWORD:
                transaction.mFragmentClass = ResetPasswordFragment.class;
                break;
            // LOGIN and SOCIAL_LOGIN both open SocialLoginFragment.
            case LoginActivityArgument.LOGIN:
            case LoginActivityArgument.SOCIAL_LOGIN:
                transaction.mFragmentClass = SocialLoginFragment.class;
                break;
            case LoginActivityArgument.SIGN_UP:
                transaction.mFragmentClass = SignUpFragment.class;
                break;
            case LoginActivityArgument.FORGOT_PASSWORD:
                transaction.mFragmentClass = ForgotPasswordFragment.class;
                break;
            case LoginActivityArgument.EMAIL_PASSWORD:
                transaction.mFragmentClass = PasswordFragment.class;
                break;
            case LoginActivityArgument.CHANGE_PASSWORD:
                transaction.mFragmentClass = ChangePasswordFragment.class;
                break;
            case LoginActivityArgument.CONFIRM_PHONE:
                transaction.mFragmentClass = ConfirmPhoneFragment.class;
                break;
            case LoginActivityArgument.VERIFY_USER_VIA_OTP:
                transaction.mFragmentClass = OtpFragment.class;
                break;
            default:
                break;
        }
        activity.getmFragmentManager().push(transaction);
    }

    private void handleLoginEvent(boolean result, String actionPerformed) {
        // Only a true result goes on to the post-login steps; a failed sign-in leaves the current
        // screen as it is.
        if (result == true) {
            doOnLogin((LoginActivityArgument) activity.getIntent().getParcelableExtra("ARGUMENTS"));
        }
    }

    /**
     * Runs the favorite step named by the mode, then shows progress and starts the guest data
     * move; the activity finishes later, on GUEST_BAG_MERGED_EVENT. The cast requires the hosting
     * activity to be LoginActivity.
     */
    private void doOnLogin(LoginActivityArgument argument) {
        if(argument.getMode() == LoginActivityArgument.LOGIN_TO_ADD_TO_FAVORITE) {
            APPNucleus.getFavouritesRepo().addToFavourites(argument.getFavoriteItemRequest().getId(), argument.getFavoriteItemRequest().getType());
        } else if(argument.getMode() == LoginActivityArgument.LOGIN_TO_MOVE_TO_FAVORITE) {
            // For a move, this step only removes the SKU from the local bag database by its skuID.
            MyBagDb.getInstance(APPNucleus.getAppContext()).remove(argument.getMoveToFavoritesRequest().getSkuID());
        }
        ((LoginActivity) activity).getview().showProgressWithoutMessage();
        APPNucleus.getGuestDataSyncManager().moveGuestData();
    }

    private void setActivityResultAndFinish(int result) {
        // The result carries an empty intent, so callers get only the result code. A login opened
        // from a link has no screen under it, so it goes on to home.
        Intent returnIntent = new Intent();
        activity.setResult(result, returnIntent);
        if (((LoginActivityArgument) activity.getIntent().getParcelableExtra("ARGUMENTS")).isProceedToHome()) {
            AppFactory.getInstance().startHomeActivity(activity);
        }
        activity.finish();
    }


}
