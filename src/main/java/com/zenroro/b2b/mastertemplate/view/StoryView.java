/*
 * Renders one story tile. updateView copies colours, texts, visibilities, image height and CTA
 * styling from a StoryTransform onto the annotated fields, which StoryView_ViewBinding fills from
 * the layout. The static getColor helper turns colour strings into ints with fallbacks, and other
 * views such as TitleTextView also call it. Visibility values arrive ready-made from the
 * transform, so this class only applies them. The one exception is the extra bottom spacer, which
 * it works out itself.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.mastertemplate.votransform.StoryTransform;
import com.zenroro.b2b.plp.ProductView;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class StoryView extends BaseView {

    public static final String MASTER_DEFAULT_BACKGROUND = "#eeeeee";
    public static final String MASTER_DEFAULT_TEXT = "#000000";
    @BindView(R.id.cta_container)
    LinearLayout ctaContainer;
    @BindView(R.id.description_container)
    LinearLayout descriptionContainer;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.subtitle)
    CustomTextView subTitle;
    @BindView(R.id.cta)
    CustomTextView cta;
    @BindView(R.id.cta2)
    CustomTextView cta2;
    @BindView(R.id.video_play_button)
    AppCompatImageView videoPlayButton;
    @BindView(R.id.subtitle_top_space)
    View subtitleTopSpace;
    @BindView(R.id.cta_top_space)
    View ctaTopSpace;
    @BindView(R.id.additional_bottom_space)
    View additionalBottomSpace;
    @BindView(R.id.content_main)
    LinearLayout mainContent;
    @BindView(R.id.image_view)
    AppCompatImageView imageView;

    public StoryView(View itemView) {
        super(itemView);
    }


    public CustomTextView getCta() {
        return cta;
    }

    public CustomTextView getCta2() {
        return cta2;
    }

    public void updateView(StoryTransform storyVo,
                           String storyName) {
        // White is the fallback for both the image and the description backgrounds when the
        // transform's background colour does not parse.
        String defaultColour = "#ffffff";
        imageView.setBackgroundColor(getColor(storyVo.getBackgroundColor(), defaultColour));
        descriptionContainer.setBackgroundColor(getColor(storyVo.getBackgroundColor(), defaultColour));
        descriptionContainer.setVisibility(storyVo.getDescriptionContainerVisibility());
        title.setVisibility(storyVo.getTilteVisibility());
        subTitle.setVisibility(storyVo.getSubTitleVisibility());
        ctaContainer.setVisibility(storyVo.getCtaVisibility());
        cta.setVisibility(storyVo.getCtaVisibility());
        cta2.setVisibility(storyVo.getCta2Visibility());

        // getTitle and getSubtitle must return non-null ColoredText objects, because their text
        // and colour are read directly. An unparseable colour falls back to black through
        // MASTER_DEFAULT_TEXT.
        title.setText(storyVo.getTitle().getText());
        title.setTextColor(getColor(storyVo.getTitle().getColor(), MASTER_DEFAULT_TEXT));
        subTitle.setText(storyVo.getSubtitle().getText());
        subTitle.setTextColor(getColor(storyVo.getSubtitle().getColor(), MASTER_DEFAULT_TEXT));

        // The image's height goes straight into the layout params, which are in pixels.
        // requestLayout is needed because changing the params object alone does not start a new
        // measure pass.
        imageView.getLayoutParams().height = storyVo.getImage().getHeight();
        imageView.requestLayout();
        ImageRepository.loadImageNoFit(view.getContext(), storyVo.getImage().getPath(),
                ProductView.getColor(storyVo.getPosition()), imageView, storyName);
        videoPlayButton.setVisibility(storyVo.getVideoButtonVisibility());

        cta.setText(storyVo.getCta());
        cta2.setText(storyVo.getCta2());
        cta.setTextColor(getColor(storyVo.getCtaColor(), MASTER_DEFAULT_TEXT));
        cta2.setTextColor(getColor(storyVo.getCta2Color(), MASTER_DEFAULT_TEXT));
        // mutate() gives this view its own copy of the drawable state, so the tint below does not
        // spread to other views that share the same background resource. The MULTIPLY filter tints
        // the background with the CTA text colour.
        final StateListDrawable background = (StateListDrawable)cta.getBackground().mutate();
        background.setColorFilter(
                getColor(storyVo.getCtaColor(), MASTER_DEFAULT_TEXT), PorterDuff.Mode.MULTIPLY);
        ctaTopSpace.setVisibility(storyVo.getCtaTopSpaceVisibility());
        subtitleTopSpace.setVisibility(storyVo.getSubtitleTopSpaceVisibility());

        // The spacer shows only when the description, title and CTA are all GONE. INVISIBLE on any
        // of them still counts as present and hides the spacer. Subtitle and cta2 visibility play
        // no part.
        if (storyVo.getDescriptionContainerVisibility() == View.GONE && storyVo.getTilteVisibility() == View.GONE && storyVo.getCtaVisibility() == View.GONE) {
            additionalBottomSpace.setVisibility(View.VISIBLE);
        } else {
            additionalBottomSpace.setVisibility(View.GONE);
        }
    }

    /**
     * Parses a colour string. On any exception it tries defaultColor, and if that is null or also
     * fails it returns Color.BLUE. For example, getColor("#ff0000", x) gives red, getColor("bad",
     * "#000000") gives black, and getColor("bad", null) gives blue.
     */
    public static int getColor(String inputColour, String defaultColor) {
        int color;
        try {
            color = Color.parseColor(inputColour);
        } catch (Exception e) {
            if (defaultColor != null) {
                try {
                    color = Color.parseColor(defaultColor);
                } catch (Exception f) {
                    color = Color.BLUE;
                }
            } else {
                color = Color.BLUE;
            }
        }
        return color;
    }


    @Override
    protected int getLayout() {
        return R.layout.master_story_tile;
    }
}
