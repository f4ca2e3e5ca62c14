/*
 * Shows an optional loader while UrlRedirectionManager resolves a URL to a page type, then opens
 * that page and dismisses itself. The parcelable under ARGUMENTS supplies the URL, title, loader
 * flag and launchHomeOnFail. It is read in onBindView before the lookup starts, so both callbacks
 * can use it. Each callback returns early when the dialog has no activity; otherwise each ends in
 * close, which also finishes the host activity when launchHomeOnFail is set.
 */
package com.zenroro.b2b.redirection;

import android.os.Bundle;
import android.view.View;

import com.zenroro.b2b.core.fragment.MVDialogFragment;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.service.UrlRedirectionManager;
import com.zenroro.b2b.utils.AppUtils;

/**
 * Resolves the URL in its "ARGUMENTS" to a page and opens it, then closes. With launchHomeOnFail
 * set, a URL of no page opens the home page instead, and the calling screen closes behind either.
 */
public class UrlRedirectionDialog extends MVDialogFragment<UrlRedirectionView> implements UrlRedirectionManager.UrlRedirectionListener {

    UrlRedirectionArguments arguments;

    @Override
    public Class<UrlRedirectionView> getViewClass() {
        return UrlRedirectionView.class;
    }

    @Override
    protected void onBindView() {
        arguments = getArguments().getParcelable("ARGUMENTS");
        getview().progressBar.setVisibility(arguments.isShowLoader() ? View.VISIBLE : View.GONE);
        UrlRedirectionManager.getPageTypeForUrl(arguments.getUrl(), arguments.getTitle(), this);
    }

    @Override
    protected void onUnbindView() {
    }

    @Override
    public void onResult(int pageType, String url, String id, Bundle bundle) {
        // The answer can arrive after the dialog has been detached; with no activity there is
        // nothing to start or finish.
        if (getActivity() == null) {
            return;
        }
        // startActivityForPage reports whether it opened something; the home page is the fallback
        // only when it did not and launchHomeOnFail is set.
        if (!UrlRedirectionManager.startActivityForPage(getActivity(), pageType, url, id, bundle,
                arguments.getTitle(), arguments.getUrl()) && arguments.launchHomeOnFail) {
            AppFactory.getInstance().startHomeActivity(getActivity());
        }
        close();
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (getActivity() == null) {
            return;
        }
        if (arguments.launchHomeOnFail) {
            AppFactory.getInstance().startHomeActivity(getActivity());
        } else {
            // Without the home fallback, the user stays on the calling screen and only sees this
            // toast.
            AppUtils.showToast("Sorry! something went wrong. Please try again.");
        }
        close();
    }

    private void close() {
        // With launchHomeOnFail, the calling activity is finished as well as the dialog.
        if (arguments.launchHomeOnFail) {
            getActivity().finish();
        }
        // Allowing state loss lets the dialog close even when the answer arrives after the
        // activity has saved its state.
        dismissAllowingStateLoss();
    }
}
