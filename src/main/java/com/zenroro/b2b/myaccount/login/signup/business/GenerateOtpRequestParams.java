/*
 * Holds the inputs for an OTP generation request: phone, email, password, name, gender, a social
 * provider and token, and five flags about the login state they came from. Values are set once
 * through the constructor and read back through getters. The fields have package visibility and
 * are not final, so classes in the same package can still change them directly.
 */
package com.zenroro.b2b.myaccount.login.signup.business;

public class GenerateOtpRequestParams {

    String phone;
    String email;
    String password;
    String name;
    String gender;
    String socialIdentityProvider;
    String socialToken;
    boolean showPassword;
    boolean isUnverified;
    boolean isSocialType;
    boolean showUseOtp;
    boolean isSignIn;

    /**
     * The argument order differs from the field order (phone, then two flags, then email and the
     * other strings). Several adjacent String and boolean parameters could be swapped with no
     * compile error, so callers must match positions carefully.
     */
    public GenerateOtpRequestParams(String phone, boolean showPassword, boolean isUnverified,
                                    String email, String password, String name, String gender,
                                    boolean isSocialType, boolean showUseOtp, boolean isSignIn,
                                    String socialIdentityProvider, String socialToken) {
        this.phone = phone;
        this.email = email;
        this.password = password;
        this.name = name;
        this.gender=gender;
        this.socialIdentityProvider = socialIdentityProvider;
        this.socialToken = socialToken;
        this.showPassword = showPassword;
        this.isUnverified = isUnverified;
        this.isSocialType = isSocialType;
        this.showUseOtp = showUseOtp;
        this.isSignIn = isSignIn;
    }


    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }



    public String getSocialIdentityProvider() {
        return socialIdentityProvider;
    }

    public String getSocialToken() {
        return socialToken;
    }

    public boolean isShowPassword() {
        return showPassword;
    }

    public boolean isUnverified() {
        return isUnverified;
    }

    public boolean isSocialType() {
        return isSocialType;
    }

    public boolean isShowUseOtp() {
        return showUseOtp;
    }

    public boolean isSignIn() {
        return isSignIn;
    }
}
