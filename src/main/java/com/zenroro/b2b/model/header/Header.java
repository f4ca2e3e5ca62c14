package com.zenroro.b2b.model.header;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

/**
 * Answer of the deprecated header call: the top level of the navigation tree.
 */
@Deprecated
public class Header extends BaseResponseModel<List<HeaderItem>> {
}
