package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Play Billing's ProxyBillingActivity (the billing service is not rebuilt): it starts
 * the store's buy intent it is given under "BUY_INTENT", and hands the store's answer back to the
 * app as the PURCHASES_UPDATED broadcast the billing client listens for.
 */
public class ProxyBillingActivity extends Activity {
    public static final int REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        if (buyIntent == null) {
            Log.w("ProxyBillingActivity", "No buy intent was given.");
            sendResult(6, null);
            finish();
            return;
        }
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), REQUEST_CODE, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            Log.w("ProxyBillingActivity", "Got exception while trying to start a purchase flow: " + e);
            sendResult(6, null);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            Bundle extras = data != null ? data.getExtras() : null;
            // A cancelled flow without an answer from the store reads as "user canceled" (1).
            sendResult(extras == null && resultCode != RESULT_OK ? 1 : 6, extras);
        }
        finish();
    }

    private void sendResult(int defaultCode, Bundle extras) {
        Intent intent = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        intent.setPackage(getApplicationContext().getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        } else {
            intent.putExtra("RESPONSE_CODE", defaultCode);
            intent.putExtra("DEBUG_MESSAGE", "An internal error occurred.");
        }
        sendBroadcast(intent);
    }
}
