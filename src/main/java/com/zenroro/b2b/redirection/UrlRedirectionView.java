/*
 * View that inflates the redirection dialog layout and exposes its progress bar, which a separate
 * binding class assigns; back presses defer to BaseView.
 */
package com.zenroro.b2b.redirection;

import android.widget.ProgressBar;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;

public class UrlRedirectionView extends BaseView {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    protected int getLayout() {
        return R.layout.url_redirection_dialog;
    }
}
