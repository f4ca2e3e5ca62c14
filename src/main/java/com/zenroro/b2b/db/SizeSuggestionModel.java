package com.zenroro.b2b.db;

/**
 * A size kept for an article type and gender, with how often it was chosen. Server data carries
 * its time as "yyyy-MM-dd'T'HH:mm:ss'Z'"; a size picked on the product page has none.
 */
public class SizeSuggestionModel {

    String gender;
    String articleType;
    String size;
    String brand;
    int count;
    String timeStamp;

    public SizeSuggestionModel(String gender, String articleType, String size, String brand,
                               int count, String timeStamp) {
        this.gender = gender;
        this.articleType = articleType;
        this.size = size;
        this.brand = brand;
        this.count = count;
        this.timeStamp = timeStamp;
    }

    public SizeSuggestionModel(String gender, String articleType, String size) {
        this.gender = gender;
        this.articleType = articleType;
        this.size = size;
    }
}
