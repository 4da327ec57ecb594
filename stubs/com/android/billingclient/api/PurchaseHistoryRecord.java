// Stand-in for Play Billing's PurchaseHistoryRecord (billing service not rebuilt): one past purchase as its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
    private final String originalJson;

    public PurchaseHistoryRecord(String originalJson, String signature) throws JSONException {
        new JSONObject(originalJson);
        this.originalJson = originalJson;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
