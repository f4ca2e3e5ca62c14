/*
 * Maps a title and subtitle item into a display transform that holds the width plus, for the title
 * and for the subtitle, an aligned colored text and a visibility flag. A part counts as present
 * only when it exists and has non-empty text. Validation rejects an item only when both parts are
 * absent.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.model.TitleSubTitleItem;
import com.zenroro.basetemplate.mastertemplate.votransform.AlignedColoredText;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseTitleAndSubTitle;

public class MasterTitleAndSubTitleMapper extends AbstractBaseMasterMapper<TitleSubTitleItem, BaseTitleAndSubTitle> {

    public MasterTitleAndSubTitleMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public Class<TitleSubTitleItem> getItemClass() {
        return TitleSubTitleItem.class;
    }

    @Override
    public BaseTitleAndSubTitle map(TitleSubTitleItem input) {
        // The three constructor strings start empty, and only the setters below fill the
        // transform.
        BaseTitleAndSubTitle titleAndSubTitle = new BaseTitleAndSubTitle("", "", "");
        titleAndSubTitle.setWidth(input.getWidth());
        // When the title is absent its text is never set, only its visibility flag; the subtitle
        // below follows the same rule.
        if (input.getTitle() != null && !Utils.checkEmpty(input.getTitle().getText())) {
            titleAndSubTitle.setTitleVisibility(true);
            titleAndSubTitle.setTitle(new AlignedColoredText(input.getTitle().getText(), input.getTitle().getColor(), input.getTitle().getAlign()));
        } else {
            titleAndSubTitle.setTitleVisibility(false);
        }
        if (input.getSubtitle() != null && !Utils.checkEmpty(input.getSubtitle().getText())) {
            titleAndSubTitle.setSubtitleVisibility(true);
            titleAndSubTitle.setSubtitle(new AlignedColoredText(input.getSubtitle().getText(), input.getSubtitle().getColor(), input.getSubtitle().getAlign()));
        } else {
            titleAndSubTitle.setSubtitleVisibility(false);
        }
        return titleAndSubTitle;
    }

    @Override
    public boolean validate(TitleSubTitleItem input) {
        // Example: a title "Sale" with an empty subtitle passes, while two null or empty parts
        // fail.
        boolean title_invalid = input.getTitle() == null || Utils.checkEmpty(input.getTitle().getText());
        boolean sub_title_invalid = input.getSubtitle() == null || Utils.checkEmpty(input.getSubtitle().getText());

        if (title_invalid && sub_title_invalid) {
            return false;
        }
        return true;
    }
}
