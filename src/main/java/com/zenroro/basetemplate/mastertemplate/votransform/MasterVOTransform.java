package com.zenroro.basetemplate.mastertemplate.votransform;

import java.util.List;

/**
 * A mapped CMS page, or the children of a section: the items in display order, the image URL
 * prefix and the page title.
 */
public class MasterVOTransform {
    private List<BaseMasterItemTransform> list;
    private String urlPrefix;
    private String title;
    private String id;

    public List<BaseMasterItemTransform> getList() {
        return list;
    }

    public void setList(List<BaseMasterItemTransform> list) {
        this.list = list;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }
}
