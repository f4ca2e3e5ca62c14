package com.zenroro.b2b.exchange_order.exchangewithsizes.model;

import java.util.ArrayList;

/**
 * A mail to send about an exchange: the mail template, sender, recipients, subject, the exchange
 * line, the event it records and the channel ("email").
 */
public class MailTriggerExchangeRequest {

    private String templateName;
    private String from;
    private ArrayList<String> to;
    private ArrayList<String> cc;
    private String subject;
    private ExchangeInitiateData data;
    private String eventName;
    private String channel;

    public MailTriggerExchangeRequest(String templateName, String from, ArrayList<String> to, ArrayList<String> cc,
                                      String subject, ExchangeInitiateData data, String eventName, String channel) {
        this.templateName = templateName;
        this.from = from;
        this.to = to;
        this.cc = cc;
        this.subject = subject;
        this.data = data;
        this.eventName = eventName;
        this.channel = channel;
    }
}
