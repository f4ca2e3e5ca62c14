/*
 * Turns a parsed blog heading into a BlogHeadingTransform. The date and name go through
 * MasterTextMapper, and the first blogger image goes through MasterImageMapper, sized to the
 * item's share of the span. Each text row is hidden when its mapped text is empty.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogHeadingTransform;

public class BlogHeadingMapper extends AbstractBaseMasterMapper<BlogHeadingItem, BlogHeadingTransform> {

    public BlogHeadingMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public BlogHeadingTransform map(BlogHeadingItem model) {

        BlogHeadingTransform returnModel = new BlogHeadingTransform(null, "", model.getWidth());
        setTextAndVisibility(returnModel, model);
        return returnModel;
    }


    private void setTextAndVisibility(BlogHeadingTransform returnModel, BlogHeadingItem model) {
        MasterTextMapper masterTextMapper = new MasterTextMapper(this.urlPrefix, spanFactor, nestingLevel, currentIndex);
        returnModel.setDate(masterTextMapper.map(model.getDate()));
        returnModel.setBloggerName(masterTextMapper.map(model.getBloggerName()));
        returnModel.setWidth(model.getWidth());

        if (model.getBloggerImage() != null && model.getBloggerImage().size() > 0) {
            // The span scales by width over 12 columns, so width 6 at span 1.0 gives 0.5; only the
            // first image in the list is used.
            MasterImageMapper masterImageMapper = new MasterImageMapper(this.urlPrefix, spanFactor * model.getWidthAsInt() / 12, nestingLevel, currentIndex);
            returnModel.setBloggerImage(masterImageMapper.map(model.getBloggerImage().get(0)));
        }

        // Visibility is read from the mapped text objects, so the text mapper's results must be
        // non-null here.
        returnModel.setDateVisibility(Utils.checkEmpty(returnModel.getDate().getText()) ? View.GONE : View.VISIBLE);
        returnModel.setBloggerNameVisibility(Utils.checkEmpty(returnModel.getBloggerName().getText()) ? View.GONE : View.VISIBLE);

    }

    @Override
    public Class<BlogHeadingItem> getItemClass() {
        return BlogHeadingItem.class;
    }

    @Override
    public boolean validate(BlogHeadingItem model) {
        // Short-circuits: a non-null image list passes without the text fields being read, even if
        // the list is empty.
        return model.getBloggerImage() != null ||
                !Utils.checkEmpty(model.getBloggerName().getText())
                || !Utils.checkEmpty(model.getDate().getText());
    }

    @Override
    public BlogHeadingItem reverseMap(BlogHeadingTransform model) throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }

}
