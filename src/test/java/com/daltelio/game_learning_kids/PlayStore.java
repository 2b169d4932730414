package com.daltelio.game_learning_kids;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Tests' stand-in for the Play Store's billing service (the store is not rebuilt). Nothing is
 * installed until a test calls one of the two methods below; then the store's package and its
 * billing service are on the device, and the app's own BillingClientImpl finds and binds it as on
 * a phone and speaks its binder protocol: billing supported, the product details of the ids asked
 * for (subscriptions with one price each), the purchases owned, acknowledge OK, and never a buy
 * (a buy intent is answered BILLING_UNAVAILABLE: the stand-in takes no payment).
 * Call before AppRun.startToMenu() (or before opening the screen that builds a BillingManager).
 */
public final class PlayStore extends Binder {
    private static final String PACKAGE = "com.android.vending";
    private static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    /** The store owns nothing for this app: every purchase check reads unpaid. */
    public static void answersUnpaid() {
        install(new PlayStore(false));
    }

    /** The store reports the yearly subscription as bought (and acknowledged) by this user. */
    public static void answersPaid() {
        install(new PlayStore(true));
    }

    private final boolean paid;

    private PlayStore(boolean paid) {
        this.paid = paid;
    }

    private static void install(PlayStore service) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = PACKAGE;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName name = new ComponentName(PACKAGE, PACKAGE + ".billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(name);
        shadowOf(app.getPackageManager()).addIntentFilterForService(name, new IntentFilter(BIND));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BIND).setPackage(PACKAGE).setComponent(name), name, service);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        int apiVersion = data.readInt();
        data.readString(); // the calling package
        String type = data.readString();
        Bundle answer = new Bundle();
        switch (code) {
            case 10: // isBillingSupported
                reply.writeNoException();
                reply.writeInt(apiVersion <= 17 ? 0 : 3);
                return true;
            case 2: { // product details
                data.readInt();
                Bundle ids = Bundle.CREATOR.createFromParcel(data);
                ArrayList<String> details = new ArrayList<>();
                for (String id : ids.getStringArrayList("ITEM_ID_LIST")) {
                    details.add(product(id, type));
                }
                answer.putStringArrayList("DETAILS_LIST", details);
                break;
            }
            case 11: { // purchases owned
                ArrayList<String> purchases = new ArrayList<>();
                ArrayList<String> signatures = new ArrayList<>();
                if (paid && "subs".equals(type)) {
                    purchases.add(purchase(BillingManager.yearlySku));
                    signatures.add("store-stand-in");
                }
                answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
                answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
                break;
            }
            case 3:
            case 8: // buy intent
                answer.putInt("RESPONSE_CODE", 3);
                answer.putString("DEBUG_MESSAGE", "the store stand-in takes no payment");
                break;
            case 902: // acknowledge
                break;
            default:
                return false;
        }
        if (!answer.containsKey("RESPONSE_CODE")) {
            answer.putInt("RESPONSE_CODE", 0);
        }
        reply.writeNoException();
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }

    private static String product(String id, String type) {
        try {
            boolean yearly = id.contains("yearly");
            JSONObject price = new JSONObject()
                    .put("formattedPrice", yearly ? "$19.99" : "$2.99")
                    .put("priceAmountMicros", yearly ? 19990000L : 2990000L)
                    .put("priceCurrencyCode", "USD")
                    .put("billingPeriod", yearly ? "P1Y" : "P1M");
            JSONObject offer = new JSONObject()
                    .put("offerIdToken", "offer-" + id)
                    .put("pricingPhases", new org.json.JSONArray().put(price));
            return new JSONObject()
                    .put("productId", id)
                    .put("type", type)
                    .put("title", id)
                    .put("subscriptionOfferDetails", new org.json.JSONArray().put(offer))
                    .toString();
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static String purchase(String id) {
        try {
            return new JSONObject()
                    .put("orderId", "GPA.0000-0000")
                    .put("packageName", RuntimeEnvironment.getApplication().getPackageName())
                    .put("productId", id)
                    .put("purchaseTime", 0L)
                    .put("purchaseState", 0)
                    .put("purchaseToken", "token-" + id)
                    .put("acknowledged", true)
                    .toString();
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
