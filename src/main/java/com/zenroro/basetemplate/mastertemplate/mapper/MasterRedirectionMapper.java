package com.zenroro.basetemplate.mastertemplate.mapper;

import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.model.UrlType;

/**
 * Turns a story's storyType into its click target: the type, with the first non-empty link
 * field as both its pcm data and its url. A storyType without a type gives null.
 */
public class MasterRedirectionMapper extends Mapper<UrlType, RedirectionType> {

    @Override
    public RedirectionType map(UrlType item) {
        if (Utils.checkEmpty(item.getType())) {
            return null;
        }
        RedirectionType redirectionType = new RedirectionType(item.getType(), item.getPcmData());
        redirectionType.setUrl(item.getPcmData());
        return redirectionType;
    }

    @Override
    public UrlType reverseMap(RedirectionType item) {
        throw new UnsupportedOperationException();
    }
}
