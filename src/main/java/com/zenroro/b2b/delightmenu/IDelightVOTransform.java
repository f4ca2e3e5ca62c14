package com.zenroro.b2b.delightmenu;

/**
 * One row of the delight menu. The view type picks the row layout in DelightMenuAdapter: 2 is a
 * diagonal divider, 3 a group of tiles and any other value a plain divider.
 */
public interface IDelightVOTransform {

    int getViewType();
}
