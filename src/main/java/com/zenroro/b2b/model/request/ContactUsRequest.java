/*
 * Carries the name, email, subject and message of a contact-us form as a request body, set once
 * through the constructor.
 */
package com.zenroro.b2b.model.request;

/**
 * A message sent from the contact-us form.
 */
public class ContactUsRequest {

    private String name;
    private String email;
    private String subject;
    private String message;

    public ContactUsRequest(String name, String email, String subject, String message) {
        this.name = name;
        this.email = email;
        this.subject = subject;
        this.message = message;
    }
}
