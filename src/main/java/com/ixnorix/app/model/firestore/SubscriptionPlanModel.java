package com.ixnorix.app.model.firestore;

import java.util.List;

/**
 * A subscription or in-app plan as the bundled plan JSON assets describe it; Gson fills the fields
 * by their names. Prices are whole amounts in the plan's currency, duration is in days, and an
 * empty product_id marks the free plan.
 */
public class SubscriptionPlanModel {

    private String product_id;
    private String display_name;
    private String currency;
    private int price;
    private int discounted_price;
    private int duration;
    private String discount;
    private String discount_per;
    private String flash_text;
    private List<SubscriptionDescriptionModel> description;

    public SubscriptionPlanModel() {
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getCurrency() {
        return currency;
    }

    public int getPrice() {
        return price;
    }

    public int getDiscounted_price() {
        return discounted_price;
    }

    public int getDuration() {
        return duration;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscount_per() {
        return discount_per;
    }

    public String getFlash_text() {
        return flash_text;
    }

    public List<SubscriptionDescriptionModel> getDescription() {
        return description;
    }
}
