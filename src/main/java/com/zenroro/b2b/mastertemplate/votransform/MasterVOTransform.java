package com.zenroro.b2b.mastertemplate.votransform;

import java.util.ArrayList;

/**
 * A mapped page: its rows in display order, the brand id and the image URL prefix.
 */
public class MasterVOTransform {
    private ArrayList<IMasterVOTransform> list = new ArrayList<>();
    private String id;
    private String urlPrefix;

    public ArrayList<IMasterVOTransform> getList() {
        return list;
    }

    public void setList(ArrayList<IMasterVOTransform> list) {
        this.list = list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }
}
