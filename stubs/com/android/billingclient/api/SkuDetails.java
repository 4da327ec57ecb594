// Stand-in for Play Billing's SkuDetails (billing service not rebuilt): a product read from its JSON;
// the stand-in store gives no price, so getPrice is null then.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;

    public SkuDetails(String originalJson) throws JSONException {
        new JSONObject(originalJson);
        this.originalJson = originalJson;
    }

    private JSONObject json() {
        try {
            return new JSONObject(originalJson);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getSku() {
        return json().optString("productId");
    }

    public String getPrice() {
        return json().optString("price", null);
    }
}
