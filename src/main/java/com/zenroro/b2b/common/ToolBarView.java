/*
 * Abstract toolbar that subclasses complete by supplying a layout, an overflow menu resource and
 * whether action items show. It is built either around an existing view or by createView inflating
 * getLayout, and both paths end in init, which binds the widgets and then either hides the action
 * items or fills in the bag count. Back and overflow taps put the tapped id under TYPE in one
 * shared CoreEvent and dispatch it through APPNucleus. The logo dispatches the delight click
 * event, while bag and search open their screens directly. onDestroyView unbinds, so it must
 * follow a bind.
 */
package com.zenroro.b2b.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.google.android.material.appbar.AppBarLayout;
import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.CheckoutActivityArguments;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.view.IView;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class ToolBarView implements IView {
    public static final String TOOL_BAR_EVENT = "TOOL_BAR_EVENT";
    /**
     * One event object is reused for every dispatch, so its TYPE extra holds the last id put
     * there; listeners should read it during the dispatch.
     */
    final CoreEvent event = new CoreEvent(TOOL_BAR_EVENT, new Bundle());
    private View mView;
    private Unbinder unBinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tool_bar_title)
    public AppCompatTextView title;
    @BindView(R.id.tool_bar_back_button)
    public AppCompatImageButton backButton;
    @BindView(R.id.home_logo)
    public AppCompatImageView homeLogo;
    @BindView(R.id.tool_bar_search_button)
    protected AppCompatImageButton serchButton;
    @BindView(R.id.tool_bar_overflow)
    protected AppCompatImageButton overFlow;
    @BindView(R.id.tool_bar_bag_button)
    protected View bagHolder;
    @BindView(R.id.bag_button)
    protected AppCompatImageView bagButton;
    @BindView(R.id.cart_count)
    protected TextView bagCountText;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Runs each time the count text changes, including when it is cleared, and plays the bounce
     * animation each time.
     */
    @OnTextChanged(R.id.cart_count)
    void onBagCountChanged() {
        Animation myAnim = AnimationUtils.loadAnimation(getView().getContext(), R.anim.bounce_bag);
        bagCountText.startAnimation(myAnim);
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @OnClick(R.id.tool_bar_back_button)
    void onBackButtonClick() {
        event.getmExtra().putInt("TYPE", R.id.tool_bar_back_button);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    @OnClick(R.id.tool_bar_bag_button)
    void onBagClick() {
        Intent i = new Intent(getView().getContext(), CheckoutActivity.class);
        // Reorder-to-front brings an existing checkout activity forward instead of stacking a new
        // one.
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        CheckoutActivityArguments arguments = new CheckoutActivityArguments(CheckoutActivityArguments.MY_BAG);
        i.putExtra("ARGUMENTS", arguments);
        getView().getContext().startActivity(i);
        AppsFlyerManager.logEvent("my_bag_clicked");
    }

    @OnClick(R.id.home_logo)
    void onHomeClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DELIGHT_FAB_CLICK_EVENT", null));
    }

    @OnClick(R.id.tool_bar_search_button)
    void onSearchClick() {
        AppFactory.getInstance().startSearchActivity();
    }

    @OnClick(R.id.tool_bar_overflow)
    void onOverFlowClick() {
        // The popup only inflates and holds the menu. It is shown through MenuPopupHelper, with
        // forced icons, rather than through popup.show.
        PopupMenu popup = new PopupMenu(mView.getContext(), overFlow);
        //Inflating the Popup using xml file
        popup.getMenuInflater().inflate(getMenu(), popup.getMenu());
        AppUtils.loyaltyMenuHandle(popup.getMenu());

        Map<String, Object> map = new HashMap<>();
        map.put("L1", "overflow");
        AppsFlyerManager.logEvent(map, "top_nav_clicked");
        popup.setOnMenuItemClickListener(item -> {

            event.getmExtra().putInt("TYPE", item.getItemId());
            APPNucleus.getmDispatcher().dispatchEvent(event);
            return true;
        });
        changeDividerColors(popup.getMenu());
        // The helper needs a MenuBuilder, so this cast relies on the popup's menu being one.
        MenuPopupHelper menuHelper = new MenuPopupHelper(mView.getContext(), (MenuBuilder) popup.getMenu(), overFlow);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }

    private void changeDividerColors(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Items titled with the row of underscores act as dividers and are tinted grey; every
            // other title is drawn at 90 percent of its size.
            if (item.getTitle().equals("____________________")) {
                SpannableString spanString = new SpannableString("____________________");
                spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#cccccc")), 0, spanString.length(), 0);
                item.setTitle(spanString);
            } else {
                SpannableString spanString = new SpannableString(item.getTitle());
                spanString.setSpan(new RelativeSizeSpan(0.9f), 0, spanString.length(), 0);
                item.setTitle(spanString);
            }
        }
    }

    protected abstract int getMenu();

    protected abstract int getLayout();

    /**
     * Home shows only the logo; any other screen shows the back button and title instead.
     */
    public void updateToolBarViewForHome(boolean isHome) {
        if (isHome) {
            homeLogo.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
        } else {
            homeLogo.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves mView null, so createView must run before any widget is touched.
     */
    public ToolBarView() {
    }

    public ToolBarView(View view) {
        mView = view;
        init();
    }

    protected abstract boolean hasOptionMenu();

    public void hideActionItems() {
        bagHolder.setVisibility(View.GONE);
        serchButton.setVisibility(View.GONE);
        overFlow.setVisibility(View.GONE);
    }

    public void showActionItems() {
        bagHolder.setVisibility(View.VISIBLE);
        serchButton.setVisibility(View.VISIBLE);
        overFlow.setVisibility(View.VISIBLE);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setTitle(int text) {
        title.setText(text);
    }

    public void setTitle(String text) {
        title.setText(AppUtils.getCamelCased(text));
    }

    /**
     * True applies camel casing, and false sets the text unchanged.
     */
    public void setTitle(String text, boolean isTrueCase) {
        if (isTrueCase) {
            title.setText(AppUtils.getCamelCased(text));
        } else {
            title.setText(text);
        }
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup vg) {
        mView = inflater.inflate(getLayout(), vg, false);
        init();
    }

    private void init() {
        unBinder = ButterKnife.bind(this, mView);

        // Must follow the bind, since both branches use bound widgets.
        if (!hasOptionMenu()) {
            hideActionItems();
        } else {
            updateBagCount();
        }
        // Scrolling movement lets a long title scroll inside its text view.
        title.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void onDestroyView() {
        // unBinder is set only in init, so this must follow createView or the view constructor.
        unBinder.unbind();
        unBinder = null;
    }

    public void updateBagCount() {
        int cartCount = MyAccountManager.getInstance().getCartCount();
        // Zero or a negative count clears the text rather than showing 0; a count of 3 shows 3.
        if (cartCount > 0)
            bagCountText.setText(cartCount + "");
        else
            bagCountText.setText("");
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this toolbar never consumes back presses.
        return false;
    }
}
