package com.zenroro.b2b.delightmenu;

import com.zenroro.b2b.model.BaseResponseModel;

/**
 * Answer of the delight menu call: the menu tree.
 */
public class NavTreeResponse extends BaseResponseModel<NavTreeData> {
}
