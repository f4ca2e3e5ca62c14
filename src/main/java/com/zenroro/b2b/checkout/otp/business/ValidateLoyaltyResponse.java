package com.zenroro.b2b.checkout.otp.business;

import com.zenroro.b2b.model.BaseResponseModel;

/**
 * Answer of a loyalty OTP check; a 2xx answer means the OTP was right.
 */
public class ValidateLoyaltyResponse extends BaseResponseModel<Object> {
}
