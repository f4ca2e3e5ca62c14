package com.zenroro.b2b.myorder.orderlist;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.orders.OrderListItem;
import com.zenroro.b2b.model.orders.OrderListResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Loads one page of the user's orders (ten a page) and adds it to the rows of the pages before,
 * with a load-more footer at the end while more pages remain. No orders at all fails with type 2.
 */
public class OrderListInteractor extends AbstractProcessor<OrderListResult, Integer> {

    public OrderListInteractor(Integer page, Scheduler scheduler, Subscriber<OrderListResult> subscriber) {
        super(page, scheduler, subscriber);
    }

    @Override
    protected OrderListResult process(Integer page) throws InteractionException {
        OrderListResponse body = (OrderListResponse) execute(APPNucleus.getUiAPIClient().getMyOrders(page)).body();
        List<OrderListItem> orders = body.getOrdersList();
        if (page == 1 && (orders == null || orders.isEmpty())) {
            throw new InteractionException("No orders yet", 2);
        }
        // A new list each time, so the list on screen is never changed from this thread.
        List<OrderListVO> list = new ArrayList<>();
        if (page > 1 && result != null) {
            for (OrderListVO vo : result.getList()) {
                if (vo.getViewType() != 1) {
                    list.add(vo);
                }
            }
        }
        if (orders != null) {
            for (OrderListItem order : orders) {
                list.add(new OrderListVO(order));
            }
        }
        if (page < body.getTotalPages()) {
            list.add(new OrderListVO());
        }
        return new OrderListResult(body.getTotalPages(), list);
    }
}
