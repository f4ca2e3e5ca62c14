package com.zenroro.b2b.myloyalty.business;

import com.zenroro.b2b.model.BaseResponseModel;

import java.util.List;

/**
 * Answer of the loyalty brands call: the user's standing with each loyalty brand.
 */
public class LoyaltyAllBrandsResponse extends BaseResponseModel<List<LoyaltyAllBrandsResponse.BrandLoyalty>> {

    /**
     * One brand: its name and logo, the user's tier, points and their money value, and the points
     * earned.
     */
    public static class BrandLoyalty {

        private String brand;
        private String logoURL;
        private String loyaltyTier;
        private double totalPoints;
        private double loyaltyValue;
        private double earnedPoints;

        public String getBrand() {
            return brand;
        }

        public String getLogoURL() {
            return logoURL;
        }

        public String getLoyaltyTier() {
            return loyaltyTier;
        }

        public double getTotalPoints() {
            return totalPoints;
        }

        public double getLoyaltyValue() {
            return loyaltyValue;
        }

        public double getEarnedPoints() {
            return earnedPoints;
        }
    }
}
