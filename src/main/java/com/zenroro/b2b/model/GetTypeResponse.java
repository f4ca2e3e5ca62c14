package com.zenroro.b2b.model;

/**
 * The page type of a shop url. type reads "Kind||id||url||legal,brand,names"; result tells
 * whether a CMS page exists for it, and documentType names that page's template.
 */
public class GetTypeResponse {

    private String type;
    private boolean result;
    private String documentType;

    public String getType() {
        return type;
    }

    public boolean isResult() {
        return result;
    }

    public String getDocumentType() {
        return documentType;
    }
}
