/*
 * Holds the address list as its result and draws it into a MyAddressAdapter that it creates in
 * bindView. Each address becomes a MyAddressVO carrying the view type of the last request. The
 * dialog reads rows back by position through getAddress, and passes saved addresses in through
 * update, which calls onComplete to redraw.
 */
package com.zenroro.b2b.myaccount.chooseaddress;

import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.myaccount.address.MyAddressAdapter;
import com.zenroro.b2b.myaccount.address.MyAddressArguments;
import com.zenroro.b2b.myaccount.address.MyAddressView;
import com.zenroro.b2b.myaccount.model.MyAddressVO;
import com.zenroro.b2b.myaccount.updateaddress.UpdateAddressResult;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Shows the address book in the list of the address dialog, one MyAddressVO per address in the
 * dialog's view type, and keeps it in step with the changes made.
 */
public class ChooseAddressPresenter extends ProcessorPresenter<MyAddressView, List<AccShippingAddress>, MyAddressArguments, ChooseAddressInteractor> {

    /**
     * Created anew on each bindView and set on the view's RecyclerView. onComplete replaces its
     * whole data set.
     */
    private MyAddressAdapter adapter;

    @Override
    public void bindView(MyAddressView view) {
        super.bindView(view);
        adapter = new MyAddressAdapter(view.getView().getContext());
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    protected void createInteractor(MyAddressArguments arguments) {
        interactor = new ChooseAddressInteractor(arguments, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        // Without a view nothing is drawn, but the list is still kept in result.
        if (!didViewAttached()) {
            return;
        }
        List<MyAddressVO> items = new ArrayList<>();
        for (AccShippingAddress address : result) {
            items.add(new MyAddressVO(address, requestParams.getViewType()));
        }
        adapter.setDataprovider(items);
        // An empty list calls showError with type 2 instead of showing rows.
        if (items.isEmpty()) {
            getView().showError("", 2);
        } else {
            getView().hideProgress();
            getView().showEmptyAddAddress(false);
        }
    }

    /**
     * Puts a saved address in the list, in place of the one it replaces.
     */
    void update(UpdateAddressResult update) {
        if (result == null) {
            return;
        }
        // position starts at 0. A new address, whose old id matches nothing, therefore goes to the
        // top, while an edited one goes back to its old index. For example, replacing the second
        // of three addresses puts the new copy at index 1.
        int position = 0;
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).getAddressId().equals(update.getOldId())) {
                result.remove(i);
                position = i;
                break;
            }
        }
        result.add(position, update.getAddress());
        onComplete();
    }

    AccShippingAddress getAddress(int position) {
        // Adapter positions match result's order one to one, because onComplete builds one row per
        // address in list order.
        return result.get(position);
    }

    @Override
    protected void retry() {
        load(requestParams);
    }
}
