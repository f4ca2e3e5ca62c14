/*
 * Carries the user's sign-up data (contact details, password, gender, social client and token, and
 * a sign-in flag) into SignUpInteractor. All fields are set in the constructor. Only sessionID and
 * passPhrase can be changed afterwards, through their setters.
 */
package com.zenroro.b2b.myaccount.login.signup.business;

public class SignUpParam {

    private String email;
    private String password;
    private String phone;
    private String name;
    private String gender;
    private String sessionID;
    private String passPhrase;
    private String socialClient;
    private String socialToken;
    private boolean isSignIn;

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    /**
     * sessionID and passPhrase are the only fields that can change after construction.
     * SignUpInteractor reads both when it builds the register request, so any update must happen
     * before the interactor runs.
     */
    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setPassPhrase(String passPhrase) {
        this.passPhrase = passPhrase;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getPassPhrase() {
        return passPhrase;
    }

    public String getSocialClient() {
        return socialClient;
    }

    public String getSocialToken() {
        return socialToken;
    }

    public boolean isSignIn() {
        return isSignIn;
    }

    /**
     * The parameter order (email, password, phoneNumber, …) differs from GenerateOtpRequestParams,
     * which starts with phone. phoneNumber is stored in the phone field.
     */
    public SignUpParam(String email, String password, String phoneNumber, String name,String gender,
                       String sessionID, String passPhrase, String socialClient, String socialToken, boolean isSignIn) {
        this.email = email;
        this.password = password;
        this.phone = phoneNumber;
        this.name = name;
        this.gender =gender;
        this.sessionID = sessionID;
        this.passPhrase = passPhrase;
        this.socialClient = socialClient;
        this.socialToken = socialToken;
        this.isSignIn = isSignIn;
    }
}
