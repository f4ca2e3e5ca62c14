/*
 * Supplies the login activity's outer layout: a progress-capable view whose content area is
 * content_frame, the frame the navigator fills with each login screen fragment.
 */
package com.zenroro.b2b.myaccount.login;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.core.views.state.LoadingViewState;

public class LoginActivityView extends ProgressView<View> {

    @BindView(R.id.content_frame)
    FrameLayout contentView;

    public LoginActivityView(){
        this.viewState=new LoadingViewState(4);
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.login_activity_layout;
    }
}
