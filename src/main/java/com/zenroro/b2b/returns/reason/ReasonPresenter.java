package com.zenroro.b2b.returns.reason;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.returns.ReturnArguments;
import com.zenroro.b2b.returns.ReturnsVO;
import com.zenroro.b2b.returns.business.ReturnDetailsInteractor;

import rx.schedulers.Schedulers;

/**
 * Loads the cancel or return details of the item and shows its reasons, with the reason and
 * comments chosen so far; the retry button loads them again.
 */
public class ReasonPresenter extends ProcessorPresenter<ReasonView, ReturnsVO, ReturnArguments, ReturnDetailsInteractor> {

    @Override
    protected void createInteractor(ReturnArguments arguments) {
        interactor = new ReturnDetailsInteractor(arguments, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onStart() {
        if (didViewAttached()) {
            getView().showProgress("");
        }
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            showResult();
        }
    }

    void showResult() {
        getView().hideProgress();
        getView().updateView(result.getReturnReasonsList());
        if (result.getReasonPosition() != -1) {
            getView().setSpinnerText(result.getReturnReasonsList()[result.getReasonPosition()]);
        }
        getView().comments.setText(result.getComments());
    }

    @Override
    protected void retry() {
        load(requestParams);
    }
}
