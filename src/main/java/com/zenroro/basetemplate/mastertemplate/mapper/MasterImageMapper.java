/*
 * Sizes a CMS image to fit its slot on screen and builds the view-side image with the full URL and
 * a placeholder color. Width is the screen share given by spanFactor, minus a small spacing for
 * each nesting level, and height keeps the source aspect ratio.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.utils.AppLogger;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.model.BaseCmsImage;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterImage;

public class MasterImageMapper extends AbstractBaseMasterMapper<BaseCmsImage, MasterImage> {

    private static final String TAG = "MasterImageMapper";

    public MasterImageMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentLevel) {
        super(urlPrefix, spanFactor, nestingLevel, currentLevel);
    }

    @Override
    public MasterImage map(BaseCmsImage cmsImage) {
        // Example: a 1080 px screen with spanFactor 0.5 gives 540; at nestingLevel 2, with the
        // spacing converting to 16 px, the width drops to 508.
        int imageWidth = (int) Math.ceil(APPNucleus.getScreenWidth() * spanFactor);
        imageWidth -= (nestingLevel * Utils.dpToPx(AppFirebaseManager.getInstance().getBaseSpacingSmall()));

        // Height scales the source height by the width ratio: a 1000x500 source drawn at width 508
        // gives ceil(0.508 * 500) = 254.
        int imageHeight = (int) Math.ceil((imageWidth / ((double) cmsImage.getWidthAsInt())) * cmsImage.getHeight());

        AppLogger.debug(TAG, "Image details   " + APPNucleus.getScreenWidth() + "    " + nestingLevel + "    " + imageHeight + "    " + imageWidth + "    " + (APPNucleus.getScreenWidth() / imageWidth));

        MasterImage masterImage = new MasterImage();
        masterImage.setPath(cmsImage.getPath());
        masterImage.setHeight(imageHeight);
        masterImage.setImageWidth(imageWidth);
        // The prefix and the placeholder are added only when a path exists, so an empty path stays
        // empty and never becomes the bare prefix.
        if (masterImage.getPath() != null && !masterImage.getPath().isEmpty()) {
            masterImage.setPath(urlPrefix + masterImage.getPath());
            masterImage.setPlaceHolder(Utils.getColor());
        }
        return masterImage;
    }

    @Override
    public BaseCmsImage reverseMap(MasterImage input) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Class<BaseCmsImage> getItemClass() {
        return BaseCmsImage.class;
    }

    @Override
    public boolean validate(BaseCmsImage input) {
        // Validity depends only on the path; size values are not checked.
        if (Utils.checkEmpty(input.getPath())) {
            return false;
        }
        return true;
    }
}
