package com.zenroro.b2b.faq.model;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

/**
 * Answer of the FAQ call: its sections.
 */
public class FaqResponse extends BaseResponseModel<List<FaqData>> {
}
