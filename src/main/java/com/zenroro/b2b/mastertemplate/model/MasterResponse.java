package com.zenroro.b2b.mastertemplate.model;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

/**
 * A CMS page (home, category, brand): its sections in order, each a key and its JSON value.
 */
public class MasterResponse extends BaseResponseModel<List<MasterResponseItem>> {
}
