/*
 * Maps a blogger avatar to a fixed 60 dp square image, ignoring the span factor that the parent
 * image mapper would use.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.model.BaseCmsImage;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterImage;

public class BloggerImageMapper extends MasterImageMapper {

    private static final String TAG = BloggerImageMapper.class.getSimpleName();

    public BloggerImageMapper(String urlPrefix, double spanFactor,
                              int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public MasterImage map(BaseCmsImage model) {
        MasterImage returnModel = new MasterImage();
        returnModel.setPath(model.getPath());
        returnModel.setHeight(Utils.dpToPx(60));
        returnModel.setImageWidth(Utils.dpToPx(60));
        // An empty path stays empty and gets no placeholder; a non-empty path is prefixed with the
        // URL prefix and given a placeholder colour from Utils.getColor.
        if (!returnModel.getPath().isEmpty()) {
            returnModel.setPath(urlPrefix + returnModel.getPath());
            returnModel.setPlaceHolder(Utils.getColor());
        }
        return returnModel;
    }
}
