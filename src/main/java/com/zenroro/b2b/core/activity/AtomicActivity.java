/*
 * Base activity that sends back presses, key presses and toolbar or menu actions to the fragment
 * on top of the back stack or to other screens. Each instance wraps the support fragment manager
 * in the app's own FragmentManager in onCreate and releases it in onDestroy. Between onResume and
 * onPause it listens on the shared dispatcher for toolbar, keyboard and pop events, so those
 * events are not received while paused. Subclasses can also call checkAndWaitForDynamicLink and
 * override the two dynamic-link hooks to get the result.
 */
package com.zenroro.b2b.core.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.fragment.AtomicFragment;
import com.zenroro.b2b.core.fragmentstack.FragmentManager;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.myaccount.MyAccountActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.myloyalty.MyLoyaltyActivity;
import com.zenroro.b2b.myorder.MyOrderActivity;
import com.zenroro.b2b.service.MyAccountManager;

public abstract class AtomicActivity extends AppCompatActivity implements EventListener {

    private FragmentManager mFragmentManager;
    private boolean paused;
    private Intent intent;
    /**
     * True when the activity is being recreated from saved state rather than started fresh.
     */
    protected boolean isRestored;
    /**
     * Set while a dynamic-link lookup started by checkAndWaitForDynamicLink is still pending;
     * either listener clears it before calling its hook.
     */
    protected boolean isWaitingForDynamicLinks;

    public boolean isPaused() {
        return paused;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isRestored = savedInstanceState != null;
        intent = getIntent();
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Built after super.onCreate so the support fragment manager it wraps is ready; back and
        // key handling below rely on this wrapper being non-null until onDestroy.
        mFragmentManager = new FragmentManager(getSupportFragmentManager());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up arrow acts the same as the system back button.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The top fragment is looked up by back-stack count, so the wrapper's fragment positions
        // are expected to match the support back stack.
        final int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            final AtomicFragment fragmentOnTop = mFragmentManager.getFragmentAt(backStackEntryCount - 1);
            // If the top fragment is missing or handles the press itself, nothing else happens
            // here.
            if (fragmentOnTop != null && !fragmentOnTop.onBackpressed()) {
                //Fragment didn't handle back press, pop it from mFragmentManager
                boolean wasPopped = mFragmentManager.pop();
                // Finishing with a transition on Lollipop and later lets any shared-element exit
                // animation run.
                if (!wasPopped) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        finishAfterTransition();
                    } else {
                        super.onBackPressed();
                    }
                }
                // With one entry, popping leaves an empty screen, so the activity is finished too.
                // Example: count 3 pops only the top fragment, while count 1 pops it and then
                // finishes.
                if (backStackEntryCount == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        finishAfterTransition();
                    } else {
                        super.onBackPressed();
                    }
                }
            }
        } else {
            // No fragments on the stack, so the platform default back handling applies.
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        final int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            final AtomicFragment fragmentOnTop = mFragmentManager.getFragmentAt(backStackEntryCount - 1);
            // The top fragment gets the first chance at the key; the platform handles it only if
            // the fragment returns false.
            if (fragmentOnTop != null && fragmentOnTop.onKeyDown(keyCode, event)) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    public final FragmentManager getmFragmentManager() {
        return mFragmentManager;
    }

    @Override
    protected void onDestroy() {
        // The wrapper is released first and then cleared, so no fragment lookups can happen after
        // this point.
        mFragmentManager.dumb();
        mFragmentManager = null;
        super.onDestroy();
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "TOOL_BAR_EVENT":
                // Toolbar events carry the clicked view or menu id as the int extra "TYPE", which
                // is then matched in onToolBarEvent.
                onToolBarEvent(((CoreEvent) event).getmExtra().getInt("TYPE"));
                break;
            case "POP_EVENT":
                onBackPressed();
                break;
            case "HIDE_KEYBOARD_EVENT":
                hideSoftKeyboard();
                break;
        }
    }

    public void hideSoftKeyboard() {

    }

    /**
     * Maps a toolbar or menu id to its action; ids not listed here are ignored.
     */
    public void onToolBarEvent(int type) {
        switch (type) {
            case R.id.tool_bar_back_button: {
                // if back button was pressed from activity fragment has no meaning inside activity
                onBackPressed();
                break;
            }
            case R.id.menu_rate_nnnow:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.zenroro.tablez")));
                break;
            case R.id.menu_my_loyalty:
                startActivity(new Intent(this,MyLoyaltyActivity.class));
                // Each navigation item also logs an analytics event named after the item.
                AppsFlyerManager.logEvent("my_loyalty_clicked");
                break;
            case R.id.menu_login:
                AppFactory.getInstance().startLoginActivity(this,new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL));
                break;
            case R.id.menu_logout: {
                MyAccountManager.getInstance().logout();
                // finishAffinity closes this activity and the ones below it in the task before
                // home is started, so after logout the back stack holds no signed-in screens.
                finishAffinity();
                AppFactory.getInstance().startHomeActivity(this);
                break;
            }
            case R.id.menu_my_account: {
                startActivity(new Intent(this, MyAccountActivity.class));
                AppsFlyerManager.logEvent("my_account_clicked");
                break;
            }
            case R.id.menu_my_orders: {
                startActivity(new Intent(this, MyOrderActivity.class));
                AppsFlyerManager.logEvent("my_order_clicked");
                break;
            }
            case R.id.menu_contact: {
                AppFactory.getInstance().startContactUs(this);
                AppsFlyerManager.logEvent("contact_us_clicked");
                break;
            }
            case R.id.menu_favorites: {
                AppsFlyerManager.logEvent("my_favourite_clicked");
                AppFactory.getInstance().startFavouritesActivity(this);
                break;
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // Listeners removed here are the same three added in onResume, so this activity only gets
        // these events while in the foreground.
        APPNucleus.getmDispatcher().removeEventListener("TOOL_BAR_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("HIDE_KEYBOARD_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("POP_EVENT", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        APPNucleus.getmDispatcher().addEventListener("TOOL_BAR_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("HIDE_KEYBOARD_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("POP_EVENT", this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected void checkAndWaitForDynamicLink() {
        isWaitingForDynamicLinks = true;
        // The failure listener is tied to this activity, so Play services Tasks drop it when the
        // activity stops, while the success listener stays attached. A success result with no link
        // counts as a failure.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
            .addOnFailureListener(this, e -> {
                isWaitingForDynamicLinks = false;
                onFailedToLoadDynamicLink();
            })
            .addOnSuccessListener(data -> {
                isWaitingForDynamicLinks = false;
                if (data != null && data.getLink() != null) {
                    onDynamicLink(data.getLink().toString());
                } else {
                    onFailedToLoadDynamicLink();
                }
            });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the newest intent, because the platform's getIntent still returns the first one
        // unless setIntent is called.
        this.intent = intent;
    }

    protected void onDynamicLink(String link) {
    }

    protected void onFailedToLoadDynamicLink() {
    }
}
