/*
 * Shows the product info items in a vertical pager inside a dialog and logs a screen view for each
 * page shown. The pager adapter is built once from the "ARGUMENTS" list and reused on later binds.
 * The pager then jumps to the "POSITION" argument, and onPageSelected logs that starting page;
 * page 0 is logged by the explicit call below.
 */
package com.zenroro.b2b.pdp.productdetails;

import androidx.viewpager.widget.ViewPager;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.fragment.MVDialogFragment;

public class ProductInfoDialog extends MVDialogFragment<ProductInfoDialogView> {

    ProductInfoPagerAdapter adapter;

    @Override
    public Class<ProductInfoDialogView> getViewClass() {
        return ProductInfoDialogView.class;
    }

    @Override
    protected void onBindView() {
        // Built only on the first bind, so later binds reuse the same items and picasso tag.
        if (adapter == null) {
            adapter = new ProductInfoPagerAdapter(getActivity().getLayoutInflater(), getPicassoTag());
            adapter.setItems(getArguments().getParcelableArrayList("ARGUMENTS"));
        }

        getview().viewPager.setAdapter(adapter);

        getview().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                logScreenView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // getInt returns 0 when POSITION is absent, so the dialog then opens on the first page.
        final int intExtra = getArguments().getInt("POSITION");
        getview().viewPager.setCurrentItem(intExtra);

        // Selecting page 0 fires no page-change callback, so log it here
        if(intExtra == 0) {
            logScreenView(intExtra);
        }
    }

    private void logScreenView(int pos) {
        // The item's title is the logged screen name; pos must be a valid index into the adapter's
        // items.
        NowAnalytics.getInstance().logScreenView("pdp_info", adapter.getItem(pos).getTitle());
    }

    @Override
    protected void onUnbindView() {

    }
}
