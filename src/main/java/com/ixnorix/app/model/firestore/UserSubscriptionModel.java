/*
 * Maps one purchase record through Firestore getter/setter pairs. It holds store identifiers for
 * the purchase, two times in epoch milliseconds, a renewal flag, and a creation Timestamp. The
 * same class serves several collections, so fields not used by one source stay at their defaults:
 * null for references, 0 for the times, and false for the flag.
 */
package com.ixnorix.app.model.firestore;

import com.google.firebase.Timestamp;

/**
 * A purchase record (user_subscription, user_services, and the shopify collections), as
 * PostPurchaseJob writes it: subscribed_at and expire_at are epoch milliseconds, created_at is the
 * server timestamp of the first write.
 */
public class UserSubscriptionModel {

    private String id;
    private String os;
    private String source;
    private String purchase_token;
    private String order_id;
    private String product_id;
    /**
     * A long is required because epoch milliseconds exceed the int maximum of 2,147,483,647, which
     * is only about 24.8 days after the epoch.
     */
    private long subscribed_at;
    private long expire_at;
    /**
     * False when the field is absent, the same value as a purchase that does not renew.
     */
    private boolean auto_renewing;
    /**
     * Null until the server has filled it; a local object built before the write completes has no
     * creation time.
     */
    private Timestamp created_at;

    public UserSubscriptionModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPurchase_token() {
        return purchase_token;
    }

    public void setPurchase_token(String purchase_token) {
        this.purchase_token = purchase_token;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public long getSubscribed_at() {
        return subscribed_at;
    }

    public void setSubscribed_at(long subscribed_at) {
        this.subscribed_at = subscribed_at;
    }

    public long getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(long expire_at) {
        this.expire_at = expire_at;
    }

    public boolean isAuto_renewing() {
        return auto_renewing;
    }

    public void setAuto_renewing(boolean auto_renewing) {
        this.auto_renewing = auto_renewing;
    }

    public Timestamp getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Timestamp created_at) {
        this.created_at = created_at;
    }
}
