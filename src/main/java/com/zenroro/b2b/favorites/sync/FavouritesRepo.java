/*
 * Keeps the user's favourites in memory and sends add and remove requests to the server in the
 * background, at most ten at a time. The one instance starts a five-second interval when it is
 * created. On each tick it reloads the favourites list while the last load failed or has not run,
 * and, when the user is logged in, starts queued requests. A request moves from queuedRequests to
 * liveInteractors. On success it updates favouritesCache and its interactor goes to
 * recycledInteractors for reuse. isFavourite checks the queue, then running requests, then the
 * cache, so a pending change shows before the server confirms it.
 */
package com.zenroro.b2b.favorites.sync;

import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.favourites.newfavourites.AccFavourites;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.utils.AppLogger;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public final class FavouritesRepo {

    /**
     * Single instance, created by the first getInstance call under the class lock.
     */
    private static FavouritesRepo instance;

    /**
     * Cap on live interactors. It is also the starting capacity of the live and recycled
     * collections.
     */
    private static final int CONCURRENT_REQUESTS = 10;

    /**
     * This is set to 1 while the list loads, 3 when it completes and 4 on error. The cycle resyncs
     * while it equals 4, so a failed or not yet run sync is retried.
     */
    private int SYNC_STATUS = 4;

    /**
     * Requests being sent, keyed by element id, so each element has at most one.
     */
    private Hashtable<String, FavouritesInteractor> liveInteractors;

    /**
     * Finished interactors kept for reuse. getInteractor takes the oldest first.
     */
    private List<FavouritesInteractor> recycledInteractors;

    /**
     * Requests waiting to be sent, keyed by element id. A later add or remove for the same element
     * flips the status of the entry already here instead of adding a second one.
     */
    private Hashtable<String,FavouritesParam> queuedRequests;

    /**
     * Last known favourites by element id. When nothing is queued or live for an element, its
     * presence here means it is a favourite.
     */
    private Hashtable<String, FavouritesItem> favouritesCache;

    /**
     * One interactor loads the whole list. syncCache cancels it before each reload.
     */
    private FavouritesListInteractor listLoader;

    /**
     * Subscription to the five-second interval. It is replaced when the cycle restarts after an
     * error.
     */
    Subscription cycledSubscription;

    public synchronized static FavouritesRepo getInstance() {
        if (instance == null) {
            instance = new FavouritesRepo();
        }
        return instance;
    }

    private FavouritesRepo() {
        liveInteractors = new Hashtable<>(CONCURRENT_REQUESTS);
        recycledInteractors = new ArrayList<>(CONCURRENT_REQUESTS);
        queuedRequests = new Hashtable<>();
        favouritesCache = new Hashtable<>();
        // initCycle runs before listLoader is set. The first tick comes only after five seconds,
        // and listLoader is assigned by then.
        initCycle();
        listLoader = new FavouritesListInteractor(null, Schedulers.io(), null);
    }

    private synchronized void initCycle() {
        // Ticks are observed on the computation scheduler, so onNext runs on a background thread.
        cycledSubscription = Observable.interval(5, TimeUnit.SECONDS).observeOn(Schedulers.computation()).subscribe(getCycledSubscriber());
    }

    private synchronized Subscriber<Long> getCycledSubscriber() {
        return new Subscriber<Long>() {
            @Override
            public void onCompleted() {
                if(isUnsubscribed()) {
                    unsubscribe();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(isUnsubscribed()) {
                    unsubscribe();
                }
                // A new interval is started after an error, so the ticks continue.
                initCycle();
            }

            @Override
            public void onNext(Long aLong) {
                // No reload starts here while a load is running (1) or finished (3). syncCache can
                // still be called directly.
                if(SYNC_STATUS == 4) {
                    syncCache();
                }
                // Queued requests are sent only while logged in; otherwise they stay in the queue.
                if(AuthenticationManager.getInstance().isLoggedin()) {
                    lookForQueuedRequests();
                }
            }
        };
    }

    public synchronized void syncCache() {
        // When logged out, nothing loads and SYNC_STATUS keeps its value. A value of 4 makes the
        // next tick try again.
        if(AuthenticationManager.getInstance().isLoggedin()) {
            listLoader.cancel();
            SYNC_STATUS = 1;
            listLoader.subscribe(getFavouritesListSubscriber(), null);
        }
    }

    private synchronized Subscriber<List<FavouritesItem>> getFavouritesListSubscriber() {
        return new Subscriber<List<FavouritesItem>>() {
            @Override
            public void onCompleted() {
                if(isUnsubscribed()) {
                    unsubscribe();
                }
                SYNC_STATUS = 3;
            }

            @Override
            public void onError(Throwable e) {
                if(isUnsubscribed()) {
                    unsubscribe();
                }
                SYNC_STATUS = 4;

            }

            @Override
            public void onNext(List<FavouritesItem> favouritesItems) {
                // Each list is merged into the cache. Cached items missing from the list are kept.
                updateFavourites(favouritesItems);
            }
        };
    }

    private synchronized void updateFavourites(List<FavouritesItem> items) {
        for (FavouritesItem item : items) {
            // Items without an id cannot be keyed, so they are only logged.
            if(item.getId() != null) {
                FavouritesParam value = queuedRequests.get(item.getId());
                if( value != null) {
                    // A queued add is dropped once the server list holds the item, because the
                    // item is already a favourite. A queued remove stays queued, and the server
                    // item is cached so the remove can be sent.
                    if(value.isStatus() != false) {
                        queuedRequests.remove(item.getId());
                    }
                    favouritesCache.put(item.getId(), item);
                } else {
                    favouritesCache.put(item.getId(), item);
                }
            } else {
                AppLogger.debug("Not Valid","Not valid");
            }
        }
    }

    public synchronized void addToFavourites(String elementID, String elementType) {
        // A queued entry for the same element is flipped to an add instead of being duplicated.
        // For example, a queued remove followed by this call leaves one entry with status true.
        FavouritesParam param = queuedRequests.get(elementID);
        if(param != null) {
            if(!param.isStatus()){
                param.setStatus(true);
            }
        } else {
            // A new request is queued only when the element is neither queued nor live.
            if(!updateAndCancelIfInLiveQueue(true, elementID)) {
                queueRequest(elementID,true, elementType);
            }
        }
    }

    private synchronized boolean updateAndCancelIfInLiveQueue(boolean status, String elementID) {
        // If the wanted status differs, the request is cancelled, leaves the live entries and is
        // requeued with the new status. If it matches, the request keeps running.
        // Returns true when no new queue entry is needed.
        FavouritesInteractor liveInteractor = liveInteractors.get(elementID);
        if(liveInteractor != null) {
            if(liveInteractor.getParam().isStatus() != status) {
                liveInteractors.remove(elementID);
                liveInteractor.cancel();
                liveInteractor.getParam().setStatus(status);
                queuedRequests.put(elementID,liveInteractor.getParam());
            }
            return true;
        }
        return false;
    }

    public synchronized void removeFromFavourites(String elementID, String elementType) {
        // Mirrors addToFavourites with status false. A queued add becomes a remove, and a live add
        // is cancelled and requeued as a remove.
        FavouritesParam param = queuedRequests.get(elementID);
        if(param != null) {
            if(param.isStatus()){
                param.setStatus(false);
            }
        } else {
            if(!updateAndCancelIfInLiveQueue(false, elementID)) {
                queueRequest(elementID,false, elementType);
            }
        }
    }

    private synchronized void queueRequest(String elementID, boolean isStatus, String type) {
        // The access token read here is read again in initializeRequest just before sending.
        FavouritesParam param = new FavouritesParam(elementID, isStatus, AuthenticationManager.getInstance().getAccessToken());
        param.setType(type);
        queuedRequests.put(elementID,param);
    }

    private synchronized void lookForQueuedRequests() {
        synchronized (queuedRequests) {
            // iterate over a copy of the keys, entries are removed while looping
            for (String elementId : new ArrayList<>(queuedRequests.keySet())) {
                // The loop stops at the first element that finds all ten slots busy. The remaining
                // elements wait for a later tick.
                if(liveInteractors.size() < CONCURRENT_REQUESTS) {
                    // The entry leaves the queue before initializeRequest, which may drop it
                    // without sending anything.
                    FavouritesParam param = queuedRequests.remove(elementId);
                    initializeRequest(param);
                } else {
                    break;
                }
            }
        }
    }

    private synchronized void initializeRequest(FavouritesParam favouritesParam) {
        // The cache decides whether anything is sent. An add for an item already cached is
        // dropped. A remove needs the cached item's favourite id, so a remove for an uncached item
        // is dropped too.
        FavouritesItem item = favouritesCache.get(favouritesParam.getId());
        if(favouritesParam.isStatus()) {
            if(item != null) {
                return;
            }
        } else {
            if(item != null) {
                favouritesParam.setFavouritesId(item.getFavouriteId());
            } else {
                return;
            }
        }

        FavouritesInteractor interactor = getInteractor();
        // Registered as live before subscribing, so isFavourite and the ten-slot cap count it at
        // once.
        liveInteractors.put(favouritesParam.getId(),interactor);
        favouritesParam.setAccessToken(AuthenticationManager.getInstance().getAccessToken());
        interactor.subscribe(getFavouritesSubscriber(),favouritesParam);
    }

    private synchronized FavouritesInteractor getInteractor() {
        // Reuses the oldest recycled interactor, or creates one on the io scheduler.
        if(recycledInteractors.size() > 0) {
            return recycledInteractors.remove(0);
        }
        return new FavouritesInteractor(null, Schedulers.io(), null);
    }

    private synchronized Subscriber<FavouritesResult> getFavouritesSubscriber() {
        return new Subscriber<FavouritesResult>() {
            @Override
            public void onCompleted() {
                if(isUnsubscribed()) {
                    unsubscribe();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(isUnsubscribed()) {
                    unsubscribe();
                }
                // The error's cause is cast to InteractionException, and its message is used as
                // the element id key.
                InteractionException exception = (InteractionException) e.getCause();
                // Any type but 2 puts the request back in the queue for a later tick.
                if(exception.getType() != 2 && queuedRequests != null) {
                    queueTheRequestAndRecycleInteractor(exception.getMessage());
                } else {
                    // For type 2 the live entry is only removed. The interactor is not recycled
                    // and the request is not retried.
                    liveInteractors.remove(exception.getMessage());
                }
            }

            @Override
            public void onNext(FavouritesResult favouritesResult) {
                synchronized (FavouritesRepo.this) {
                    // Moves the interactor from live to recycled, using the result's id as the
                    // key.
                    recycledInteractors.add(liveInteractors.remove(favouritesResult.getId()));
                    // A result with an item is cached as a favourite. A result without one removes
                    // the element from the cache.
                    if(favouritesResult.getFavouritesItem() != null) {
                        favouritesCache.put(favouritesResult.getId(),favouritesResult.getFavouritesItem());
                    } else {
                        favouritesCache.remove(favouritesResult.getId());
                    }
                }
            }
        };
    }

    private synchronized void queueTheRequestAndRecycleInteractor(String message) {
        // The key is the exception message. If nothing is live under it, nothing is requeued.
        FavouritesInteractor liveInteractor = liveInteractors.remove(message);
        if(liveInteractor != null) {
            // The request is requeued with its current param, so a later tick sends it again.
            queuedRequests.put(liveInteractor.getParam().getId(), liveInteractor.getParam());
            recycledInteractors.add(liveInteractor);
        }
    }

    public synchronized boolean isFavourite(String elementID) {
        if(elementID == null) {
            return false;
        }
        // The newest intent wins. For example, a cached item with a queued remove returns false
        // here.
        FavouritesParam param = queuedRequests.get(elementID);
        if(param != null) {
            return param.isStatus();
        }

        FavouritesInteractor interactor = liveInteractors.get(elementID);
        if(interactor != null) {
            return interactor.getParam().isStatus();
        }

        return favouritesCache.containsKey(elementID);
    }

    public synchronized void clearAllRequests() {
        queuedRequests.clear();
        // Each running interactor is cancelled before the tables are emptied.
        for(String liveRequestID: liveInteractors.keySet()) {
            FavouritesInteractor interactor = liveInteractors.get(liveRequestID);
            interactor.cancel();
        }
        liveInteractors.clear();
        favouritesCache.clear();
        // Recycled interactors are dropped too, so later requests start with new ones.
        recycledInteractors.clear();
    }

    public synchronized void onLogout() {
        clearAllRequests();
        if(favouritesCache != null) {
            favouritesCache.clear();
        }
    }

    public synchronized void updateFavouritesCache(AccFavourites response) {
        // The account response goes through the list interactor's parser and is merged by the same
        // rules as a list load. That includes dropping queued adds for items it contains.
        List<FavouritesItem> items = FavouritesListInteractor.parseResponse(response);
        updateFavourites(items);
    }

    public synchronized void addToFavouritesCache(FavouritesItem item) {
        // Puts one item directly, without checking the queue. Hashtable throws
        // NullPointerException if the id is null.
        favouritesCache.put(item.getId(), item);
    }
}
