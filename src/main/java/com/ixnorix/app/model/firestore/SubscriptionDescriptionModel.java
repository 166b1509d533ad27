package com.ixnorix.app.model.firestore;

/**
 * One bullet line of a subscription plan's description.
 */
public class SubscriptionDescriptionModel {

    private String content;

    public SubscriptionDescriptionModel() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
