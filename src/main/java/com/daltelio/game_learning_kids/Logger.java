package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Logging and reply helpers of the billing client: the log lines under a tag, and the response
 * code, debug message and purchases read from a reply bundle of the billing service.
 */
public final class Logger {
    /**
     * Threads of the billing client's executor.
     */
    public static final int THREAD_POOL_SIZE = Runtime.getRuntime().availableProcessors();

    public static void info(String tag, String message) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, throwable);
        }
    }

    /**
     * A null bundle and a code of another type than int read as 6 (error); a missing code reads
     * as 0 (OK).
     */
    public static int getResponseCode(Bundle bundle, String tag) {
        if (bundle == null) {
            warn(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            info(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (code instanceof Integer) {
            return ((Integer) code).intValue();
        }
        warn(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        if (bundle == null) {
            warn(tag, "Unexpected null bundle received!");
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        if (message == null) {
            info(tag, "getDebugMessageFromBundle() got null response code, assuming OK");
            return "";
        }
        if (message instanceof String) {
            return (String) message;
        }
        warn(tag, "Unexpected type for debug message: " + message.getClass().getName());
        return "";
    }

    public static BillingResult getResult(Bundle bundle, String tag) {
        BillingResult result = BillingResult.newBuilder();
        result.responseCode = getResponseCode(bundle, tag);
        result.debugMessage = getDebugMessage(bundle, tag);
        return result.build();
    }

    /**
     * The purchases of a reply: each entry of INAPP_PURCHASE_DATA_LIST with the signature at the
     * same index of INAPP_DATA_SIGNATURE_LIST. Null when an entry does not parse.
     */
    public static List extractPurchases(Bundle bundle) {
        ArrayList<Purchase> purchases = new ArrayList<>();
        if (bundle == null) {
            return purchases;
        }
        ArrayList<String> dataList = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatureList = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (dataList == null || signatureList == null) {
            warn("BillingHelper", "Couldn't find purchase lists, trying to find single data.");
            String data = bundle.getString("INAPP_PURCHASE_DATA");
            String signature = bundle.getString("INAPP_DATA_SIGNATURE");
            if (data != null && signature != null) {
                try {
                    purchases.add(new Purchase(data, signature));
                } catch (JSONException e) {
                    warn("BillingHelper", "Got JSONException while parsing purchase data: " + e);
                    return null;
                }
            }
            return purchases;
        }
        for (int i = 0; i < dataList.size() && i < signatureList.size(); i++) {
            try {
                purchases.add(new Purchase(dataList.get(i), signatureList.get(i)));
            } catch (JSONException e) {
                warn("BillingHelper", "Got JSONException while parsing purchase data: " + e);
                return null;
            }
        }
        return purchases;
    }
}
