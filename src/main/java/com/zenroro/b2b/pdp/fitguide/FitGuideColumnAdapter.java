/*
 * Shows one size chart column as a recycler list. The constructor hands the cell list to the base
 * adapter, createView inflates the caller's layout for each row, and updateView writes each cell's
 * text in a bold or a normal face.
 */
package com.zenroro.b2b.pdp.fitguide;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;

import java.util.List;

/**
 * The cells of one size chart column, each in the given cell layout; the heading is bold.
 */
public class FitGuideColumnAdapter extends AILAdapter.RecyclerAdapter<FitGuideColumnAdapter.CellHolder, FitGuideCellVO> {

    /**
     * A layout resource id that must contain a TextView with id text.
     */
    private final int layout;

    public FitGuideColumnAdapter(Context context, List<FitGuideCellVO> cells, int layout) {
        super(context);
        this.layout = layout;
        setDataprovider(cells);
    }

    @Override
    protected CellHolder createView(ViewGroup parent, int viewType) {
        return new CellHolder(getLayoutInflater().inflate(layout, parent, false));
    }

    @Override
    protected void updateView(CellHolder holder, FitGuideCellVO cell, int position) {
        holder.text.setText(cell.getValue());
        // The face is set on every bind, not only for headings, because holders are reused.
        // Without the NORMAL branch, a recycled heading row would leave a value bold.
        holder.text.setTypeface(null, cell.isHeader() ? Typeface.BOLD : Typeface.NORMAL);
    }

    static final class CellHolder extends AILAdapter.ViewHolder {
        final TextView text;

        CellHolder(View itemView) {
            super(itemView);
            // If the given layout has no view with this id, text is null and the first bind fails.
            text = itemView.findViewById(R.id.text);
        }
    }
}
