/*
 * Fills a horizontal row of child tiles, each showing an item's title text, an optional title
 * color and an image loaded from the item's path. Tapping a tile logs an analytics event named
 * after the title. It then dispatches a DELIGHT_ITEM_CLICK core event whose Bundle carries the
 * item under "DATA".
 */
package com.zenroro.b2b.delightmenu;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

public class DelightMenuChildAdapter extends AILAdapter.RecyclerAdapter<DelightMenuChildAdapter.ViewHolder, NavTreeItemTransform> {

    public DelightMenuChildAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.delight_child_tile, parent, false));
    }

    @Override
    protected void updateView(ViewHolder holder, NavTreeItemTransform data, int position) {
        holder.textView.setText(data.getTitle().getText());
        // setTextColor runs only for a non-null, non-empty string; otherwise the view keeps its
        // current color. Color.parseColor throws IllegalArgumentException for a string it cannot
        // parse.
        if (data.getTitle().getColor() != null && !data.getTitle().getColor().isEmpty()) {
            holder.textView.setTextColor(Color.parseColor(data.getTitle().getColor()));
        }
        ImageRepository.loadGlobalImage(data.getImage().getPath(), -1, holder.imageView);
    }


    private void dispatchClick(NavTreeItemTransform navTreeItemTransform) {
        AnalyticsUtils.logGAEvent("delight", navTreeItemTransform.getTitle().getText(), null, null);
        Bundle data = new Bundle();
        // putParcelable needs a Parcelable, so NavTreeItemTransform must implement it for this to
        // compile.
        data.putParcelable("DATA", navTreeItemTransform);

        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DELIGHT_ITEM_CLICK", data));
    }

    public class ViewHolder extends AILAdapter.ViewHolder {

        @BindView(R.id.image_view)
        AppCompatImageView imageView;
        @BindView(R.id.text_view)
        CustomTextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder and looks up the item at the holder's current
            // position on each click, so the item sent is the one shown at that moment.
            itemView.setOnClickListener(v -> dispatchClick(get(getCurrentPosition())));
        }
    }
}
