package com.zenroro.b2b.model.style;

import com.zenroro.b2b.model.BaseResponseModel;

/**
 * Answer of the style details calls: the style with its SKUs, colours and descriptions.
 */
public class StyleResponse extends BaseResponseModel<StyleDetails> {
}
