/*
 * Fit guide screen: a progress-wrapped RelativeLayout with a size chart image, a vertical list of
 * size labels, a horizontal table of measurement columns and a cm/inch radio group. createView
 * sets the layout managers, sizes the image from the screen width, and turns radio changes into
 * METRIC_CHANGE_CM or METRIC_CHANGE_INCH events for the presenter. The close button sends a
 * CLOSE_EVENT with no extras.
 */
package com.zenroro.b2b.pdp.fitguide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.ProgressView;

public class FitGuideView extends ProgressView<RelativeLayout> {
    @BindView(R.id.fitguide_image)
    ImageView sizeChartImage;
    @BindView(R.id.size_list_view)
    RecyclerView sizeListView;
    @BindView(R.id.size_data_recycler)
    RecyclerView sizeDataRecyclerView;
    @BindView(R.id.fit_guide_content)
    RelativeLayout contentLayout;
    @BindView(R.id.menu_list_title)
    TextView titleView;
    @BindView(R.id.measurement_group)
    RadioGroup measurementGroup;

    @BindView(R.id.cm_radio_button)
    RadioButton cmRadio;
    @BindView(R.id.inch_radio_button)
    RadioButton inchRadio;
    public static final String METRIC_CHANGE_CM = "METRIC_CHANGE_CM";
    public static final String METRIC_CHANGE_INCH = "METRIC_CHANGE_INCH";

    /**
     * The presenter takes its Context from this layout and invalidates it after filling the lists.
     */
    @Override
    public RelativeLayout getContentView() {
        return contentLayout;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        titleView.setText("Fit Guide  ");
        // Any checked id other than the inch button reports cm, including -1 when the group is
        // cleared.
        measurementGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioCheckedId) {
                switch (radioCheckedId) {
                    case R.id.inch_radio_button:
                        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(METRIC_CHANGE_INCH, null));
                        break;
                    default:
                        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(METRIC_CHANGE_CM, null));
                        break;
                }
            }
        });
        // Columns are laid out left to right. Because supportsPredictiveItemAnimations returns
        // false, RecyclerView skips its pre-layout pass for item animations.
        LinearLayoutManager sizeDataRecyclerLayoutManager = new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }

            @Override
            public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
            }

        };
        sizeDataRecyclerView.setNestedScrollingEnabled(false);
        sizeDataRecyclerView.setLayoutManager(sizeDataRecyclerLayoutManager);
        sizeListView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), RecyclerView.VERTICAL, false));

        // Size chart fills the screen width minus a margin on each side, with a 3:4 aspect ratio.
        int absoluteWithForImage = APPNucleus.getScreenWidth() - 2 * view.getContext().getResources().getDimensionPixelSize(R.dimen.plp_header_height);
        final ViewGroup.LayoutParams params = sizeChartImage.getLayoutParams();
        // Height is width divided by 0.75, which is 4/3 of the width, truncated to an int. For
        // example, a 1080 px screen with a 60 px margin gives a width of 960 and a height of 1280.
        params.height = (int) ((double) absoluteWithForImage / .75);
        params.width = absoluteWithForImage;
        sizeChartImage.setLayoutParams(params);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_fit_guide;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick(R.id.menu_close_button)
    protected void onCloseClick(View view) {
        // Sends null extras, unlike the dialog's CLOSE_EVENT, which carries the button id under
        // TYPE.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    }

}
