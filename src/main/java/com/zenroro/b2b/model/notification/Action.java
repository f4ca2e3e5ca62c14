package com.zenroro.b2b.model.notification;

/**
 * A button of a push message: its kind ("add", "remove" or other), its label and the link it
 * opens.
 */
public class Action {

    public String type;
    public String name;
    public String link;
}
