/*
 * Validates one input as either an email address or a ten-digit phone number starting with 6, 7, 8
 * or 9, and remembers which kind matched. validate drives setTextType, so getTextType is
 * meaningful only after a successful validate. showError picks an empty, digit-length or email
 * message based on the current text.
 */
package com.zenroro.b2b.myaccount.login;

import android.util.Patterns;
import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextInputLayout;
import com.zenroro.b2b.views.RegExView;

import java.util.regex.Pattern;

public class EmailPhoneRegExView extends RegExView {

    TextType textType ;


    public EmailPhoneRegExView(View view, Pattern pattern, String emptyMessage, String errorMessage, ValidCallBack validCallBack){
        super(view,pattern,emptyMessage,errorMessage,validCallBack);

    }

    @Override
    public boolean validate() {
        // Without an input layout, validation fails and the stored type is left unchanged.
        CustomTextInputLayout logEt = getInputLayout();
        boolean valid =false;
            if (logEt != null) {
                String viewValue = getValue();

                if(isValidEmail(viewValue) || isValidPhone(viewValue)){
                    valid = true ;
                };

                if(valid){
                    setTextType(viewValue);
                }

            }
        return valid;
    }

    public static boolean isValidPhone(String phn){
        // Requires exactly ten digits with the first in 6–9: "9876543210" matches, while
        // "5876543210" and "987654321" do not.
        String regex = "^[6789]\\d{9}$";
        return Pattern.compile(regex).matcher(phn).matches();

    }

    public static boolean isValidEmail(String email) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public void showError() {
        if (inputLayout != null) {

            if(isEmpty() && emptyMessage != null) {
                inputLayout.setError(emptyMessage);
            }else{
                showErrorMessge();
            }
            inputLayout.setErrorEnabled(true);
        }
    }

    private void showErrorMessge(){
        String input = getValue();
        // Digit-only text is treated as a phone attempt, so "12345" gets the ten-digit message.
        // Text containing any other character gets the email message.
        if(input.trim().matches("^[0-9]*$")){
            if(input.length() < 10)
                showError("Enter 10 digits, please.");
            else {
                // With ten or more digits, the phone message is shown only when the platform phone
                // pattern matches; otherwise no message is set here.
                if(android.util.Patterns.PHONE.matcher(input).matches()){
                showError(getView().getResources().getString(R.string.valid_phone));
                }
            }
        }else{
            showError("Please enter a valid email address");
        }
    }

    private void setTextType(String textValue){

        // Uses the same two patterns as validate, which calls this only after one of them matched,
        // so one branch always assigns.
        if(android.util.Patterns.EMAIL_ADDRESS.matcher(textValue).matches()){
            textType = TextType.email;
        }else if(Pattern.compile("^[6789]\\d{9}$").matcher(textValue).matches()){
            textType =TextType.mobile ;
        }
    }

    public TextType getTextType(){
        return textType ;
    }

    public enum TextType{
        mobile,email
    }
}
