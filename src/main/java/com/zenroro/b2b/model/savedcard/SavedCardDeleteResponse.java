package com.zenroro.b2b.model.savedcard;

import com.zenroro.b2b.model.BaseResponseModel;

/**
 * Answer of deleting a saved card; a 2xx answer means the card is gone.
 */
public class SavedCardDeleteResponse extends BaseResponseModel<Object> {
}
