package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's Purchase (the billing service is not rebuilt): one purchase as the
 * store reports it, parsed from its JSON. Only the members the app calls: the parsed JSON, the
 * product ids and the purchase state.
 */
public class Purchase {
    public final String originalJson;
    public final String signature;
    public final JSONObject OooO00o_2;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.OooO00o_2 = new JSONObject(originalJson);
    }

    /**
     * The purchased product ids: the "productIds" array, or the single "productId".
     */
    public ArrayList OooO00o() {
        ArrayList<String> ids = new ArrayList<>();
        if (OooO00o_2.has("productIds")) {
            JSONArray array = OooO00o_2.optJSONArray("productIds");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    ids.add(array.optString(i));
                }
            }
        } else if (OooO00o_2.has("productId")) {
            ids.add(OooO00o_2.optString("productId"));
        }
        return ids;
    }

    /**
     * 1 purchased, 2 pending (the store reports a pending purchase as state 4).
     */
    public int OooO0O0() {
        return OooO00o_2.optInt("purchaseState", 1) != 4 ? 1 : 2;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
