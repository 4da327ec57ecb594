// Stand-in for Play Billing's Purchase (billing service not rebuilt): a purchase read from its JSON
// (purchaseState 0 there is a purchased item). Only the JSON is kept, so it stores
// as JSON too.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;

    public Purchase(String originalJson, String signature) throws JSONException {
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

    public String getOriginalJson() {
        return originalJson;
    }

    public String getPurchaseToken() {
        return json().optString("purchaseToken");
    }

    /** 1 purchased, 2 pending, 0 unknown. */
    public int getPurchaseState() {
        int state = json().optInt("purchaseState");
        return state == 0 ? 1 : state == 4 ? 2 : 0;
    }

    public boolean isAcknowledged() {
        return json().optBoolean("acknowledged");
    }
}
