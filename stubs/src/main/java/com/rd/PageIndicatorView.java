// Stand-in for com.rd pageindicatorview: one dot per page of a ViewPager, the selected one marked.
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Draws count dots in a row, the selected page's dot in the selected colour and the others in the
 * unselected colour. Given a ViewPager it takes the count from the adapter and follows the
 * selected page; with a dynamic count it also follows later changes to the adapter's page count.
 * With auto visibility (the default) it hides itself when there is at most one page.
 */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    /**
     * The dot radius is fixed here at 3dp; the library lets it be set, through setRadius or a
     * layout attribute.
     */
    private final float radius = 3 * density;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (dynamicCount) {
                updateCount();
            }
        }
    };

    private int count;
    private int selection;
    private int selectedColor = Color.parseColor("#33AAFF");
    private int unselectedColor = Color.parseColor("#33FFFFFF");
    private float padding = 8 * density;
    private boolean autoVisibility = true;
    private boolean dynamicCount;
    private ViewPager viewPager;
    private PagerAdapter observedAdapter;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        // The layout attributes are ignored in this stub, so XML settings have no effect; the
        // library reads its piv_ attributes (such as count, colours, radius and padding) from
        // them.
        super(context, attrs);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    /**
     * The space between dots, in dp.
     */
    public void setPadding(int paddingDp) {
        padding = paddingDp * density;
        requestLayout();
    }

    public void setAutoVisibility(boolean autoVisibility) {
        this.autoVisibility = autoVisibility;
        updateVisibility();
    }

    public void setDynamicCount(boolean dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public void setCount(int count) {
        this.count = Math.max(count, 0);
        selection = Math.min(selection, Math.max(this.count - 1, 0));
        updateVisibility();
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int position) {
        selection = Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (viewPager == pager) {
                    setSelection(position);
                }
            }
        });
        pager.addOnAdapterChangeListener((p, oldAdapter, newAdapter) -> {
            if (viewPager == pager) {
                observe(newAdapter);
                updateCount();
            }
        });
        observe(pager.getAdapter());
        updateCount();
    }

    private void observe(PagerAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
    }

    private void updateCount() {
        if (viewPager != null && viewPager.getAdapter() != null) {
            setCount(viewPager.getAdapter().getCount());
            setSelection(viewPager.getCurrentItem());
        }
    }

    private void updateVisibility() {
        if (autoVisibility) {
            setVisibility(count > 1 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(count * 2 * radius + Math.max(count - 1, 0) * padding)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowWidth = count * 2 * radius + Math.max(count - 1, 0) * padding;
        float x = (getWidth() - rowWidth) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + padding;
        }
    }
}
