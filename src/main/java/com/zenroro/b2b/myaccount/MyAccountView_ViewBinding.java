/*
 * Assigns MyAccountView's three view fields from the inflated layout by id, after the base binding
 * has done its own fields. unbind clears them again.
 */
package com.zenroro.b2b.myaccount;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ToolBarProgressView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

public class MyAccountView_ViewBinding extends ToolBarProgressView_ViewBinding {
    private MyAccountView target;

    public MyAccountView_ViewBinding(MyAccountView target, View source) {
        super(target, source);

        this.target = target;

        // ButterKnife's findRequiredViewAsType fails with an exception naming the field if the id
        // is absent from the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.contentMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentMain'", LinearLayout.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        MyAccountView target = this.target;
        // A binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.contentMain = null;
        target.userName = null;

        // This class clears its own fields before the base class releases the toolbar and progress
        // bindings.
        super.unbind();
    }
}
