/*
 * Feeds a RecyclerView of PIN code suggestions from one string list. The first two entries get
 * their own rows, with a current-location icon and a recent icon, and every entry from index 2 on
 * is packed into a third row as equal-width buttons inside a FlowLayout. getItemViewType picks the
 * plain layout for rows 0 and 1 and the floating layout for row 2, and onBindViewHolder hands row
 * 2 to updatePincodeList. Taps on either kind of row reach the PinCodeListener with the chosen
 * code and its index in the full list.
 */
package com.zenroro.b2b.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.views.flow.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PINCodeRecyclerAdapter extends RecyclerView.Adapter<PINCodeRecyclerAdapter.ViewHolder> {

    private Activity mContext;
    private PinCodeListener mListener;
    private List<String> list = new ArrayList<>();
    private static int itemPosition;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(mContext).
                    inflate(R.layout.adapter_pin_code, parent, false);
        } else {
            view = LayoutInflater.from(mContext).
                    inflate(R.layout.adapter_pin_code_floating, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            if (position == 0) {
                holder.title.setText(list.get(position));
                holder.imageView.setImageResource(R.drawable.icon_current_location);
                holder.imageView.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                holder.title.setText(list.get(position));
                holder.imageView.setImageResource(R.drawable.icon_recent);
                holder.imageView.setVisibility(View.VISIBLE);
            } else {
                // Row 2 gets every remaining code at once, so a list of seven codes gives five
                // buttons in that single row.
                updatePincodeList(holder.pincodeLayout, list.subList(2, list.size()));
            }
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For the icon rows, position is also the index into list, so the listener
                    // receives exactly the code that row shows.
                    mListener.onNewPinCode(list.get(position), position);
                }
            });
        } catch (NullPointerException ne) {
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (position <= 1) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // At most three rows exist: a list of one or two codes shows that many icon rows, and any
        // longer list shows two icon rows plus the button row.
        if (list != null && list.size() <= 2) {
            return list.size();
        }
        return 3;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public AppCompatImageView imageView;
        public FlowLayout pincodeLayout;

        public ViewHolder(View v) {
            super(v);
            imageView = (AppCompatImageView) v.findViewById(R.id.sugImage);
            title = (TextView) v.findViewById(R.id.sugPin);
            pincodeLayout = (FlowLayout) v.findViewById(R.id.pincodeList);
        }
    }

    public PINCodeRecyclerAdapter(Activity context, List<String> strings, PinCodeListener listener) {
        mContext = context;
        list = strings;
        mListener = listener;
    }

    public interface PinCodeListener {
        void onNewPinCode(String pincode, int position);
    }


    /**
     * Rebuilds the flow layout's buttons for the given codes; all buttons share one width so they
     * line up in the flow.
     */
    private void updatePincodeList(FlowLayout flLayout, final List<String> pincodes) {
        try {
            Rect bounds = new Rect();
            Paint textPaint = new Paint();
            String text = "888888";
            textPaint.setTypeface(Typeface.SERIF);
            textPaint.setTextSize(12);
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            // The width is the pixel width of a six-character sample at text size 12 plus 56
            // density-scaled units; a 40 px sample at density 2 gives 40 + 112 = 152 px.
            final int itemWidth = (int) (bounds.width() + (56 * APPNucleus.getDeviceDensity()));
            // Clearing first keeps a rebound row from stacking a second set of buttons after the
            // old ones.
            flLayout.removeAllViews();
            for (int i = 0; i < pincodes.size(); i++) {
                View item = mContext.getLayoutInflater().inflate(R.layout.pincode_view, new LinearLayout(mContext), false);
                final Button button = (Button) item.findViewById(R.id.pincodeItem);
                LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(itemWidth, (int) (36 * APPNucleus.getDeviceDensity()));
                LayoutParams.setMargins(0, 0, (int) (16 * APPNucleus.getDeviceDensity()), (int) (16 * APPNucleus.getDeviceDensity()));
                button.setLayoutParams(LayoutParams);
                button.setText(pincodes.get(i));
                button.setPadding(0, 0, 0, 0);
                button.setTextColor(0xFFFFFFFF);
                final int finalI = i;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // finalI counts from the start of the sublist, so adding 2 gives the index
                        // in the adapter's full list, matching what the icon rows report.
                        mListener.onNewPinCode(pincodes.get(finalI), finalI + 2);
                    }
                });
                flLayout.addView(item);
            }
        } catch (NullPointerException ne) {
        }
    }
}
