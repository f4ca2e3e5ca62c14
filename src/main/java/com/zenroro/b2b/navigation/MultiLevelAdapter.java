/*
 * Displays a tree of navigation nodes as one flat RecyclerView list, where a node's children
 * appear right after it whenever the node is expanded or always expanded. The constructor flattens
 * the tree into flatItems, and every position-based method reads that list. A row click on an
 * expandable node toggles it, rebuilds flatItems from the whole tree and notifies the change. A
 * click on a leaf with a URL broadcasts ITEM_CLICK_EVENT carrying the URL and label through the
 * APPNucleus dispatcher. Expansion state is stored on the Node objects, so rebuilding the flat
 * list keeps it.
 */
package com.zenroro.b2b.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiLevelAdapter extends RecyclerView.Adapter<MultiLevelAdapter.ViewHolder> {


    public static final String ITEM_CLICK_EVENT = "ITEM_CLICK_EVENT";
    /**
     * dataSet holds the tree roots; flatItems is the currently visible projection and must be
     * rebuilt after any expansion change.
     */
    List<Node> dataSet;
    List<Node> flatItems = new ArrayList<>();

    public MultiLevelAdapter(List<Node> dataSet) {
        this.dataSet = dataSet;
        this.flatItems = getFlatItemList(dataSet);


    }

    /**
     * Depth-first pre-order walk: for roots A (expanded, children A1 and A2) and B (collapsed,
     * child B1) the result is A, A1, A2, B. The children of a collapsed node are skipped even when
     * they are marked expanded themselves.
     */
    private List<Node> getFlatItemList(List<Node> dataSet) {
        List<Node> items = new ArrayList<>();
        for (Node node : dataSet) {
            items.add(node);
            if ((node.alwaysExpanded || node.expanded) &&
                node.children != null &&
                node.children.size() > 0) {
                items.addAll(getFlatItemList(node.children));
            }
        }
        return items;
    }

    @Override
    public MultiLevelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            // Node view types 52, 53 and 55 get the header, subheader and button tiles; every
            // other value uses the sublevel tile.
            case 52:
                v = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.nav_header_tile, parent, false);
                break;
            case 53:
                v = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.nav_subheader_tile, parent, false);
                break;
            case 55:
                v = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.nav_button_tile, parent, false);
                break;
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_sublevel_tile,
                        parent, false);
                break;

        }
        return new ViewHolder(v);
    }

    /**
     * Binds the flattened item at the given position to the holder.
     *
     * @param holder View to be rebound
     *
     * @param position         ITem Position
     *
     */
    @Override
    public void onBindViewHolder(final MultiLevelAdapter.ViewHolder holder, final int position) {
        // Holders are recycled, so the divider is set both ways: hidden only on the first row and
        // shown on every other row.
        if (position == 0 && holder.divider != null){
            holder.divider.setVisibility(View.GONE);
        }else if (holder.divider != null) {
            holder.divider.setVisibility(View.VISIBLE);
        }
        Node item = flatItems.get(position);
        holder.label.setText(item.label);
        if (item.isExpanded()) {
            // A rotation of 90 degrees marks an expanded node; collapsed nodes are reset to 0
            // because a recycled holder may still carry the old rotation.
            holder.toggle.setRotation(90);
        } else {
            holder.toggle.setRotation(0);
        }
        holder.toggle.setVisibility(item.isAlwaysExpanded() || !item.isExpandable() ? View.GONE : View.VISIBLE);

        // Indentation comes from the node's left margin, applied to the row's layout params.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.setMargins(item.getLeftMargin(), 0, 0, 0);
        holder.itemView.setLayoutParams(layoutParams);

    }

    @Override
    public int getItemViewType(int position) {
        return flatItems.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return flatItems.size();
    }


    /**
     * Treats all changed rows as following position: growth inserts the difference right after it,
     * and shrinkage removes it from there. For example, expanding the node at 2 that takes the
     * list from 5 to 8 rows inserts 3 rows at 3. The clicked row itself is rebound so its toggle
     * rotation updates.
     */
    private int refreshFlatItems(int position) {
        int init = flatItems.size();
        flatItems = getFlatItemList(this.dataSet);
        if (init < flatItems.size()) {
            int countToAdd = flatItems.size() - init;
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, countToAdd);
        } else {
            int countToRemove = init - flatItems.size();
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, countToRemove);
        }
        return position;
    }

    /**
     * Clears the expanded flag on a node and its descendants, so re-expanding it later shows only
     * one level. Always-expanded nodes keep their flag, and the recursion stops at non-expandable
     * nodes.
     */
    private void collapseAll(final Node node) {
        if (!node.isExpandable()) {
            return;
        }
        if (!node.isAlwaysExpanded()) {
            node.setExpanded(false);
        }
        if (node.getChildren() == null) {
            return;
        }
        for (Node child : node.getChildren()) {
            collapseAll(child);
        }
    }


    //dispatch Click Events
    private void dispatchClickEvent(String data, String title) {

        // DATA carries the URL and TITLE carries the label; NavigationActivity.onEvent reads these
        // keys.
        Bundle bundle = new Bundle();
        bundle.putString("DATA", data);
        bundle.putString("TITLE", title);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(ITEM_CLICK_EVENT, bundle));

    }

    /**
     * Returns the flat index of the first node at the given level that is expanded but not always
     * expanded, or -1 if there is none.
     */
    private int getExpandedPosition(final int level) {
        int index = 0;
        for (Node item : flatItems) {
            if (item.getLevel() == level && item.isExpanded() && !item.isAlwaysExpanded()) {
                return index;
            }
            ++index;
        }
        return -1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.text_view)
        AppCompatTextView label;

        @BindView(R.id.toggle)
        AppCompatImageView toggle;

        @BindView(R.id.divider)
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick(R.id.container)
        void onClick() {
            // A negative adapter position means the holder is no longer bound to a row, so the
            // click is dropped.
            if (getAdapterPosition() < 0) {
                return;
            }

            Node item = flatItems.get(getAdapterPosition());
            // Always-expanded nodes neither toggle nor navigate, and they return before the
            // analytics log below.
            if(item.alwaysExpanded){
                return;
            }
            /** Sublevel Item has subtree ,so toggle collapse and expand */
            if (item.isExpandable()) {
                if (item.isExpanded()) {
                    item.setExpanded(false);
                    // Resetting the descendant flags means reopening this node later shows only
                    // its direct children.
                    collapseAll(item);
                    refreshFlatItems(getAdapterPosition());
                } else {
                    item.setExpanded(true);
                    refreshFlatItems(getAdapterPosition());
                }
            } else { // lowerLevel  has no subtree

                if (item.getUrl() != null) {
                    //redirect to corresponding url
                    dispatchClickEvent(item.getUrl(), item.getLabel());
                }
            }

            // Every click that reaches this point, whether a toggle or a leaf, is logged with the
            // node label under key L2.
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("L2", item.label);
            AppsFlyerManager.logEvent(eventMap, "top_nav_clicked");
        }


    }
}
