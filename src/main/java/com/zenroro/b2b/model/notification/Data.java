package com.zenroro.b2b.model.notification;

import java.util.List;

/**
 * The data of a push message: its id, texts, an image url for a picture message and the lines
 * of an inbox message.
 */
public class Data {

    public int id;
    public String title;
    public String subTitle;
    public String text;
    public String image;
    public List<String> inbox;
}
