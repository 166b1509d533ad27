package com.ixnorix.app.inapp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase returned by the in-app billing service, read from its signed JSON (already verified
 * against its signature by IabHelper).
 */
public class Purchase {
    private final String mItemType;
    private final String mOriginalJson;
    private final String mSku;
    private final String mDeveloperPayload;

    public Purchase(String itemType, String jsonPurchaseInfo) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        mSku = o.optString("productId");
        mDeveloperPayload = o.optString("developerPayload");
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + mItemType + "):" + mOriginalJson;
    }
}
