/*
 * Wraps a floating action button inside a BaseView. A click stores the button's centre in
 * APPNucleus and dispatches a DELIGHT_FAB_CLICK_EVENT; other callers shift the whole view by one
 * toolbar height, or fade the button out and back in. setUpFab must run after the button is bound
 * and before hideFab or showFab, since both use the animations it creates. Three flags hold the
 * state: normalPosition keeps up and down moves paired, and two in-progress flags let a later show
 * cut a running hide short.
 */
package com.zenroro.b2b.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.utils.AppUtils;
import com.zenroro.b2b.views.BaseView;

public class DelightMenuView extends BaseView {
    public static final String MOVE_DELIGHT_UP_EVENT = "MOVE_DELIGHT_UP_EVENT";
    public static final String MOVE_DELIGHT_DOWN_EVENT = "MOVE_DELIGHT_DOWN_EVENT";
    public static final String DELIGHT_SHOW_EVENT = "DELIGHT_SHOW_EVENT";
    public static final String DELIGHT_HIDE_EVENT = "DELIGHT_HIDE_EVENT";

    /**
     * True while the view sits at its base position; repeated up or down calls then do nothing, so
     * the offset never grows beyond one toolbar height.
     */
    boolean normalPosition = true;
    private boolean isHideAnimationInProgress = false;
    private boolean isShowAnimationInProgress = false;
    private Animation mShowAnimation;
    private Animation mHideAnimation;

    @BindView(R.id.main_fab)
    AppCompatImageView fab;

    @OnClick(R.id.main_fab)
    void onFabClick() {
        show();
    }

    public DelightMenuView(View view) {
        super(view);
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup vg) {
        super.createView(inflater, vg);
    }

    public void setUpFab() {
        fab.setImageResource(R.drawable.delight_logo);
        mShowAnimation = AnimationUtils.loadAnimation(fab.getContext(), R.anim.fab_scale_up);
        // A fade from full opacity to fully transparent; hideFab attaches a fresh listener to it
        // each time it starts it.
        mHideAnimation = new AlphaAnimation(1, 0);
    }

    @Override
    protected int getLayout() {
        return R.layout.delight_fab_layout;
    }

    public void show() {
        // Stores the button's centre in its parent's coordinates for listeners of the event to
        // read; for example, left 40 and right 96 give x 68.
        APPNucleus.setDelightX((fab.getLeft() + fab.getRight()) / 2);
        APPNucleus.setDelightY((fab.getTop() + fab.getBottom()) / 2);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DELIGHT_FAB_CLICK_EVENT", null));
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    public void moveDelightDown() {

        if (!normalPosition) {
            normalPosition = true;
            // Duration zero applies the shift at once, and the positive offset undoes the upward
            // move made by moveDelightUp.
            view.animate().translationYBy(AppUtils.getToolBarHeight()).setDuration(0);
        }
    }

    public void moveDelightUp() {
        if (normalPosition) {
            normalPosition = false;
            view.animate().setDuration(0).translationYBy(-AppUtils.getToolBarHeight());
        }
    }

    public void showFab() {
        // A running fade is cancelled and its listener cleared first, so its end callback cannot
        // hide the button again. Alpha is reset because the fade may have stopped part way.
        if (isHideAnimationInProgress) {
            mHideAnimation.cancel();
            mHideAnimation.setAnimationListener(null);
            isHideAnimationInProgress = false;
            fab.setAlpha(1f);
            fab.setVisibility(View.VISIBLE);
        } else if (!isShowAnimationInProgress && !isFabVisible()) {
            fab.setVisibility(View.VISIBLE);
        }
    }

    public void hideFab() {
        // Cancelling a show hides the button at once, without a fade.
        if (isShowAnimationInProgress) {
            mShowAnimation.cancel();
            mShowAnimation.setAnimationListener(null);
            isShowAnimationInProgress = false;
            fab.setVisibility(View.INVISIBLE);
        } else if (!isHideAnimationInProgress && isFabVisible()) {
            mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // At the end the button becomes invisible and alpha returns to 1, so a later
                    // plain setVisibility(VISIBLE) shows it fully opaque.
                    isHideAnimationInProgress = false;
                    mHideAnimation.setAnimationListener(null);
                    fab.setVisibility(View.INVISIBLE);
                    fab.setAlpha(1f);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            fab.startAnimation(mHideAnimation);
            // Set after starting, so that showFab knows there is a fade it can cancel.
            isHideAnimationInProgress = true;
        }
    }

    public boolean isFabVisible() {
        return fab.getVisibility() == View.VISIBLE;
    }

}
