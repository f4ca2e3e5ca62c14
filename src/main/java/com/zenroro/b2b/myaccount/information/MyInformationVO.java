package com.zenroro.b2b.myaccount.information;

/**
 * What the My Information screen shows: the first name, which can be edited, the e-mail and the
 * phone.
 */
public class MyInformationVO {

    private final String name;
    private final String email;
    private final String phone;

    public MyInformationVO(String name, String email, String phone) {
        this.name = name;
        this.email = email;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
