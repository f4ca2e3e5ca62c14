/*
 * Turns a block of text-and-URL entries into quick link items of type "ql", each full width ("12")
 * with one "link" redirection. mapList reads the block's "list" array and marks the first and last
 * links, and MasterTransformMapper.setIndex uses the last-of-links flag to give the whole group
 * one story index.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.google.gson.JsonElement;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.model.TextWithColor;
import com.zenroro.basetemplate.mastertemplate.model.TextWithUrlItem;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseQuickLinkTransform;

import java.util.ArrayList;
import java.util.List;

public class QuickLinkMapper extends AbstractBaseMasterMapper<TextWithUrlItem, BaseQuickLinkTransform>{
    public QuickLinkMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public Class<TextWithUrlItem> getItemClass() {
        return TextWithUrlItem.class;
    }

    @Override
    public boolean validate(TextWithUrlItem item) {
        // Both text and URL must be non-empty; an entry missing either one fails validation.
        return !Utils.checkEmpty(item.getText()) && !Utils.checkEmpty(item.getUrl());
    }

    @Override
    public BaseQuickLinkTransform map(TextWithUrlItem item) {
        BaseQuickLinkTransform quickLink = new BaseQuickLinkTransform(null, "ql", item.getIdentity());
        quickLink.setColoredText(new MasterTextMapper(urlPrefix, spanFactor, nestingLevel, currentIndex).map(new TextWithColor(item.getText(), item.getColor())));
        ArrayList<RedirectionType> redirectionTypeList = new ArrayList<>();
        RedirectionType redirectionType = new RedirectionType(item.getUrl());
        redirectionType.setType("link");
        redirectionTypeList.add(redirectionType);
        quickLink.setRedirectionType(redirectionTypeList);
        quickLink.setWidth("12");
        return quickLink;
    }

    @Override
    public List<BaseQuickLinkTransform> mapList(JsonElement jsonObject) {
        // Reads the "list" member of the block object; a block that is not a JSON object makes
        // getAsJsonObject throw.
        List<BaseQuickLinkTransform> list = super.mapList(jsonObject.getAsJsonObject().get("list"));
        // A single link is flagged as both first and last, and an empty list gets no flags.
        if(list.size() >0){
            list.get(0).setFirstOfLinks(true);
            list.get(list.size()-1).setLastOfLinks(true);
        }
        return list;
    }
}
