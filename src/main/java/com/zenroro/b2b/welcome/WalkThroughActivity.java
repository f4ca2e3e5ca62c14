/*
 * Shows a swipeable walkthrough of image pages with a dot indicator, and leaves for BrandActivity
 * either from the skip button or by swiping beyond the last page. onCreate binds the views and
 * styles the indicator, while onStart rebuilds the adapter, attaches the indicator and installs a
 * page listener each time the activity becomes visible. Leaving stores a preference flag and
 * forwards the incoming extras plus a BrandParams(true) under "ARGUMENTS".
 */
package com.zenroro.b2b.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.mastertemplate.BrandActivity;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.utils.AppLogger;
import com.rd.PageIndicatorView;

import java.util.ArrayList;

public class WalkThroughActivity extends AppCompatActivity {

    private PageIndicatorView indicator;
    private Button skipButton;
    private ViewPager viewPager;
    private WelcomeScreensGridViewPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walk_through);

        skipButton = findViewById(R.id.welcomeScreenSkipButton);
        viewPager = findViewById(R.id.welcomeScreenViewPager);

        // Indicator colors are resolved from resources, and the padding of 8 is passed to the
        // indicator unchanged.
        final int selectedColor = ContextCompat.getColor(this, R.color.colorAccent);
        final int unselectedColor = ContextCompat.getColor(this, R.color.indicator_color_normal);
        int dotPadding = 8;

        indicator = findViewById(R.id.page_indicator);
        indicator.setSelectedColor(selectedColor);
        indicator.setUnselectedColor(unselectedColor);
        indicator.setPadding(dotPadding);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mAdapter = new WelcomeScreensGridViewPagerAdapter(getLayoutInflater());
        // Double-brace initialisation fills an anonymous ArrayList subclass with four pages, so
        // the last index is 3.
        ArrayList<Integer> items = new ArrayList<Integer>() {
            {
                add(R.drawable.no_network);
                add(R.drawable.no_network);
                add(R.drawable.no_network);
                add(R.drawable.no_network);
            }
        };

        mAdapter.setItems(items);
        viewPager.setAdapter(mAdapter);
        skipButton.setOnClickListener(v -> startHomeActivity());

        // Removing every listener first keeps listeners added by an earlier onStart from piling
        // up, since this method adds a fresh one on each start.
        viewPager.clearOnPageChangeListeners();
        indicator.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Holds the previous scroll state so that onPageScrollStateChanged can recognise a
            // DRAGGING to IDLE transition.
            private int lastState = ViewPager.SCROLL_STATE_IDLE;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                AppLogger.debug("Page Offset", positionOffset + " / " + positionOffsetPixels);
                // With four items this fires when position is 3 and the offset toward the
                // following page exceeds 0.2, for example 0.25.
                if(position==mAdapter.getCount()-1 && positionOffset>0.2){
                    startHomeActivity();
                    finish();
                }
            }

            @Override
            public void onPageSelected(int position) {}

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag on the last page that ends without settling is a swipe past the end.
                if (state == ViewPager.SCROLL_STATE_IDLE && lastState == ViewPager.SCROLL_STATE_DRAGGING
                        && viewPager.getCurrentItem() == mAdapter.getCount() - 1) {
                    startHomeActivity();
                    finish();
                }
                // Updated after the check so the next callback compares against this state.
                lastState = state;
            }
        });
    }

    private void startHomeActivity() {
        // The walkthrough is marked as seen before navigating away.
        APPNucleus.getAppPreferences().put("DO_NOT_SHOW_WELCOME", true);

        Intent intent = new Intent(this, BrandActivity.class);
        Bundle extras = null;
        // Incoming extras are reused so anything this activity was launched with is passed on,
        // otherwise a new Bundle is created.
        if (getIntent() == null || getIntent().getExtras() == null) {
            extras = new Bundle();
        } else {
            extras = getIntent().getExtras();
        }
        // This replaces any "ARGUMENTS" value already present in the reused bundle.
        extras.putParcelable("ARGUMENTS", new BrandParams(true));
        intent.putExtras(extras);
        startActivity(intent);
        finish();
    }
}
