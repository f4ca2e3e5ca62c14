/*
 * Bottom sheet whose layout holds one helper image, which its binding class stores in imageView;
 * its only own behavior is naming that layout.
 */
package com.zenroro.b2b.sacnandshop;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BottomSheetView;

public class BarCodeHelperFragmentView extends BottomSheetView {

    @BindView(R.id.helper_image)
    AppCompatImageView imageView;

    @Override
    protected int getLayout() {
        return R.layout.scan_and_shop_helper_fragment_view;
    }
}
