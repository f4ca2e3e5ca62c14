/*
 * Builds a BlogStoryTransform from a story item. It picks the layout type, then maps the first
 * image and/or an autoplay video, with pixel sizes derived from screen width, span factor and
 * nesting level. It then sets redirections and fills the texts and the visibility of each view
 * part. Video story types replace any normal redirection with a single "youtubeurl" one and show a
 * play button. setTextAndVisibility runs last and ends in adjustPaddings, which depends on
 * visibilities that map has already set, including the video button.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import android.view.Gravity;
import android.view.View;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

import java.util.ArrayList;
import java.util.List;

public class BlogStoryMapper extends AbstractBaseMasterMapper<BlogStoryItem, BlogStoryTransform> {


    /**
     * Types matching this case-insensitively get the "bstory" layout and start-aligned
     * description; every other type gets "story" and centred text.
     */
    public static final String TYPE_BLOG_STORY = "blogStory";

    public BlogStoryMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public Class<BlogStoryItem> getItemClass() {
        return BlogStoryItem.class;
    }

    @Override
    public BlogStoryTransform map(BlogStoryItem model) {
        // getType must be non-null; the first letter of this result later prefixes the video story
        // type.
        String type = model.getType().equalsIgnoreCase(TYPE_BLOG_STORY) ? "bstory" : "story";
        BlogStoryTransform returnModel = new BlogStoryTransform(null, type, model.getIdentity());
        returnModel.setBackgroundColor(model.getBackgroundColor());
        if (model.getImages() != null && model.getImages().size() > 0) {
            // The image span is the item's share of 12 columns: width 4 at span 0.9 gives 0.3.
            MasterImageMapper masterImageMapper = new MasterImageMapper(this.urlPrefix, spanFactor * model.getWidthAsInt() / 12, nestingLevel, currentIndex);
            returnModel.setImage(masterImageMapper.map(model.getImages().get(0)));
            if (model.autoplayVideo != null) {
                // Video width is the full span in pixels minus one small spacing per nesting
                // level, e.g. a 1080 px screen at span 0.5, level 2 and 16 px spacing gives 540 -
                // 32 = 508; the height is copied from the mapped image.
                int width = (int) Math.ceil(APPNucleus.getScreenWidth() * spanFactor) - (nestingLevel * Utils.dpToPx(AppFirebaseManager.getInstance().getBaseSpacingSmall()));
                setAutoPlay(returnModel, model, returnModel.getImage().getHeight());
                returnModel.getAutoVideoPlay().setWidth(width);
            }
        } else if (model.autoplayVideo == null) {
            // No images and no video yields null, which matches what validate rejects.
            return null;
        } else {
            // Integer division: width 5 gives 2 columns and width 12 gives 1.
            int columnCount = 12 / model.getWidthAsInt();
            int height;
            if (APPNucleus.tablet) {
                // Tablets divide the span into columns before subtracting the spacing, while
                // phones use the whole span. With 1080 px, span 1.0, width 6, level 1 and 16 px
                // spacing, this gives 540 - 16 = 524 on a tablet and 1064 on a phone.
                height = (int) Math.ceil(APPNucleus.getScreenWidth() * spanFactor) / columnCount - nestingLevel * Utils.dpToPx(AppFirebaseManager.getInstance().getBaseSpacingSmall());
            } else {
                height = (int) Math.ceil(APPNucleus.getScreenWidth() * spanFactor) - nestingLevel * Utils.dpToPx(AppFirebaseManager.getInstance().getBaseSpacingSmall());
            }
            setAutoPlay(returnModel, model, height);
        }
        // If the redirection mapper returns null, the redirection is dropped and the list stays
        // empty.
        ArrayList<RedirectionType> types = new ArrayList<>();
        if (model.getStoryType() != null) {
            RedirectionType redirectionType = new MasterRedirectionMapper().map(model.getStoryType());
            if (redirectionType != null) {
                types.add(redirectionType);
            }

        }
        returnModel.setRedirectionType(types);
        // "video" and "inline_video" stories replace that list with one youtubeurl redirection
        // whose URL is the story type's pcmData, and their story type becomes "bvideo" or
        // "svideo".
        if (model.getStoryType() != null && model.getStoryType().getType() != null &&
                (model.getStoryType().getType().equalsIgnoreCase("video") || model.getStoryType().getType().equalsIgnoreCase("inline_video"))) {
            RedirectionType videoRedirection = new RedirectionType();
            videoRedirection.setType("youtubeurl");
            videoRedirection.setUrl(model.getStoryType().getPcmData());
            ArrayList<RedirectionType> list = new ArrayList<>(1);
            list.add(videoRedirection);
            returnModel.setRedirectionType(list);
            returnModel.setVideoButtonVisibility(View.VISIBLE);
            returnModel.setStoryType(type.charAt(0) + "video");//'s' for story ,'b' for blog story
        } else {
            returnModel.setVideoButtonVisibility(View.GONE);
        }

        returnModel.setWidth(model.getWidth());
        if (model.getBloggerImage() != null && model.getBloggerImage().size() > 0) {
            // Blogger avatars use BloggerImageMapper, which ignores the span and always produces a
            // fixed size.
            BloggerImageMapper masterImageMapper = new BloggerImageMapper(this.urlPrefix, spanFactor * model.getWidthAsInt() / 12, nestingLevel, currentIndex);
            returnModel.setBloggerImage(masterImageMapper.map(model.getBloggerImage().get(0)));
            returnModel.setBloggerImageVisiblity(View.VISIBLE);
        } else {
            returnModel.setBloggerImageVisiblity(View.GONE);
        }
        returnModel.setShareButtonVisibility(model.isShare() ? View.VISIBLE : View.GONE);
        setTextAndVisibility(returnModel, model);
        return returnModel;
    }

    private void setTextAndVisibility(BlogStoryTransform returnModel, BlogStoryItem model) {
        MasterTextMapper masterTextMapper = new MasterTextMapper(this.urlPrefix, spanFactor, nestingLevel, currentIndex);
        returnModel.setTitle(masterTextMapper.map(model.getTitle()));
        returnModel.setSubtitle(masterTextMapper.map(model.getSubtitle()));
        returnModel.setDate(masterTextMapper.map(model.getDate()));
        returnModel.setBloggerName(masterTextMapper.map(model.getBloggerName()));

        // Each row is hidden when checkEmpty reports its mapped value empty, and the divider shows
        // only when both the name and the date are visible.
        returnModel.setTilteVisibility(Utils.checkEmpty(returnModel.getTitle()) ? View.GONE : View.VISIBLE);
        returnModel.setSubTitleVisibility(Utils.checkEmpty(returnModel.getSubtitle()) ? View.GONE : View.VISIBLE);
        returnModel.setDateVisibility(Utils.checkEmpty(returnModel.getDate()) ? View.GONE : View.VISIBLE);
        returnModel.setBloggerNameVisibility(Utils.checkEmpty(returnModel.getBloggerName()) ? View.GONE : View.VISIBLE);
        returnModel.setDividerVisibility(returnModel.getBloggerNameVisibility() == View.VISIBLE && returnModel.getDateVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        returnModel.setCta(masterTextMapper.map(model.getCallToAction()));
        // The CTA colour is set only when the source gives a non-empty one; otherwise the
        // transform keeps its default.
        if (model.getCallToAction() != null && !Utils.checkEmpty(model.getCallToAction().getColor())) {
            returnModel.setCtaColor(model.getCallToAction().getColor());
        }
        returnModel.setCtaVisibility(Utils.checkEmpty(returnModel.getCta()) ? View.GONE : View.VISIBLE);
        returnModel.setCta2Visibility(View.GONE);
        returnModel.setDescriptionGravity(model.getType().equalsIgnoreCase(TYPE_BLOG_STORY) ? Gravity.START : Gravity.CENTER);
        adjustPaddings(returnModel);
    }

    /**
     * The description container shows if the title, subtitle, CTA or video button is visible. Top
     * spacers follow the first visible of title, subtitle and CTA: a visible title suppresses both
     * spacers, otherwise the subtitle gets its spacer, and failing that the CTA gets its own.
     */
    private void adjustPaddings(BlogStoryTransform returnModel) {
        if (returnModel.getTilteVisibility() == View.VISIBLE || returnModel.getSubTitleVisibility() == View.VISIBLE ||
                returnModel.getCtaVisibility() == View.VISIBLE || returnModel.getVideoButtonVisibility() == View.VISIBLE) {
            returnModel.setDescriptionContainerVisibility(View.VISIBLE);
        } else {
            returnModel.setDescriptionContainerVisibility(View.GONE);
        }
        if (returnModel.getTilteVisibility() == View.VISIBLE) {
            returnModel.setCtaTopSpaceVisibility(View.GONE);
            returnModel.setSubtitleTopSpaceVisibility(View.GONE);
        } else if (returnModel.getSubTitleVisibility() == View.VISIBLE) {
            returnModel.setSubtitleTopSpaceVisibility(View.VISIBLE);
            returnModel.setCtaTopSpaceVisibility(View.GONE);
        } else if (returnModel.getCtaVisibility() == View.VISIBLE) {
            returnModel.setSubtitleTopSpaceVisibility(View.GONE);
            returnModel.setCtaTopSpaceVisibility(View.VISIBLE);
        } else {
            returnModel.setCtaTopSpaceVisibility(View.GONE);
            returnModel.setSubtitleTopSpaceVisibility(View.GONE);
        }
    }

    /**
     * Stores the item's video on the transform, sets its height to the given pixel value and
     * prepends the URL prefix to its path.
     */
    public void setAutoPlay(BlogStoryTransform returnModel, BlogStoryItem bodyItem, int height) {
        returnModel.setAutoVideoPlay(bodyItem.autoplayVideo);
        returnModel.getAutoVideoPlay().setHeight(height);
        String path = returnModel.getAutoVideoPlay().getPath();
        returnModel.getAutoVideoPlay().setPath(this.urlPrefix + path);
    }

    @Override
    public boolean validate(BlogStoryItem model) {
        return (model.getImages() != null && model.getImages().size() > 0) || model.autoplayVideo != null;
    }

    @Override
    public BlogStoryItem reverseMap(BlogStoryTransform model) throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }

}
