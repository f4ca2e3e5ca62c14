/*
 * Hosts the shop-a-store helper screens on a fragment stack and keeps the selection screen
 * reachable. On a fresh bind the selection fragment is pushed, while a restored activity does not
 * push again. Both public methods check the stack depth before acting, so a caller can ask for the
 * selection screen at depth one or two without piling up copies of it.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.activity.MVActivity;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;

public class ShopAStoreHelperActivity extends MVActivity<ShopAStoreHelperView> {

    @Override
    public Class<ShopAStoreHelperView> getViewClass() {
        return ShopAStoreHelperView.class;
    }

    @Override
    protected void onBindView() {
        if (!isRestored) {
            pushSelectionModule();
        }
    }

    // With two fragments on the stack the selection screen lies beneath, so popping returns to it.
    public void pushSelectionModuleIfNeeded() {
        if (getmFragmentManager().getNumFragments() == 2) {
            getmFragmentManager().pop();
        } else {
            pushSelectionModule();
        }
    }

    public void pushSelectionModule() {
        // A single fragment on the stack is popped first, so the new selection fragment replaces
        // it. At depth zero, or two and up, the push simply adds on top.
        if (getmFragmentManager().getNumFragments() == 1) {
            getmFragmentManager().pop();
        }
        FragmentTransaction transaction = new FragmentTransaction();
        transaction.mFragmentClass = ShopAStoreSelectionFragment.class;
        transaction.mFrameId = R.id.content_frame;
        getmFragmentManager().push(transaction, false);
        // The analytics event fires on every push through this method, including the first one
        // from onBindView. It does not fire when pushSelectionModuleIfNeeded pops instead.
        AppsFlyerManager.logEvent("store_locator_clicked");
    }
}
