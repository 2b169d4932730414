/*
 * Builds a modal subscription dialog that shows itself as soon as it is constructed. It reads
 * stored subscription flags to dim plans already bought, and gives each clickable view a
 * SubscriptionClickListener with its own code. It also creates a BillingManager2 whose callback
 * reports back to this dialog. purchase looks up a product among the manager's loaded details,
 * then launches its billing flow and logs analytics.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class SubscriptionDialog extends Dialog {

    public final BillingManager2 billingManager;

    public final SoundPlayer soundPlayer;

    /**
     * Copied into the billing manager's pendingSku and logged as Game_Name_Source when a purchase
     * starts.
     */
    public final String sourceName = "sub_dialog";

    /**
     * Bound to the constructing thread's looper; it carries the delayed yearly animation task.
     */
    public final Handler handler = new Handler();

    public final TextView monthlyPriceText;

    public final TextView yearlyPriceText;

    public final TextView discountNotice;

    public final Activity activity;

    public static final int DEFAULT_FLAGS = 0;

    public SubscriptionDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.sub_dialog);
        Window window = getWindow();
        Objects.requireNonNull(window);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        window.setLayout(-1, -2);
        setCanceledOnTouchOutside(false);
        // With back and outside touches disabled, the dialog can only be closed through its click
        // listeners.
        setCancelable(false);
        this.soundPlayer = SoundPlayer.getInstance(this.activity);
        this.monthlyPriceText = findViewById(R.id.price_monthly_txt);
        TextView textView = findViewById(R.id.price_monthly_btn);
        this.yearlyPriceText = findViewById(R.id.price_yearly_txt);
        TextView textView2 = findViewById(R.id.price_yearly_btn);
        this.discountNotice = findViewById(R.id.discount_noti_id);
        startYearlyAnimation();
        // Starts from the global flag and becomes true if either per-plan flag is set; when true,
        // the feature list is hidden.
        boolean isSubscribed = SettingsStore2.isSubscribed(activity);
        if (this.activity.getSharedPreferences("name_is_subscribed_monthly", 0).getBoolean("PREF_KEY_IS_SUBSCRIBED_MONTHLY", false)) {
            textView.setAlpha(0.5f);
            textView.setEnabled(false);
            this.monthlyPriceText.setText(this.activity.getString(R.string.price_dots));
            isSubscribed = true;
        }
        if (this.activity.getSharedPreferences("name_is_subscribed_yearly", 0).getBoolean("PREF_KEY_IS_SUBSCRIBED_YEARLY", false)) {
            textView2.setAlpha(0.5f);
            textView2.setEnabled(false);
            this.yearlyPriceText.setText(this.activity.getString(R.string.price_dots_yearly));
            // Cancels the pending delayed task and clears the running bounce, so a plan already
            // bought stops drawing attention.
            this.handler.removeCallbacksAndMessages(null);
            findViewById(R.id.yearly_sub_lay).clearAnimation();
            isSubscribed = true;
        }
        // The discount notice is hidden by default and shown only when IntentHolder.showDiscount
        // is set, whether or not the user has subscribed.
        this.discountNotice.setVisibility(View.GONE);
        if (isSubscribed) {
            findViewById(R.id.featureLayoutId).setVisibility(View.INVISIBLE);
        }
        if (IntentHolder.showDiscount) {
            this.discountNotice.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.privacy_policy_id).setOnClickListener(new SubscriptionClickListener(this, 5));
        findViewById(R.id.term_of_service_id).setOnClickListener(new SubscriptionClickListener(this, 6));
        // Each price text and its button get separate codes (0 to 3), so the two can be told apart
        // in the listener.
        this.yearlyPriceText.setOnClickListener(new SubscriptionClickListener(this, 0));
        this.monthlyPriceText.setOnClickListener(new SubscriptionClickListener(this, 1));
        textView2.setOnClickListener(new SubscriptionClickListener(this, 2));
        textView.setOnClickListener(new SubscriptionClickListener(this, 3));
        findViewById(R.id.exit_dia_id).setOnClickListener(new SubscriptionClickListener(this, 4));
        this.billingManager = new BillingManager2(this.activity, new ActionCallback(this, 17));
        setOnShowListener(new SubscriptionShowListener());
        setOnDismissListener(new DismissListener2(this, 0));
        // Because the constructor calls show, callers must not call show again just to display the
        // dialog.
        show();
    }

    /**
     * str is the product id to buy and str2 is the analytics event name; the click sound and
     * bounce play even when offline.
     */
    public final void purchase(String str, String str2, View view) {
        this.soundPlayer.play(R.raw.click);
        animateClick(view);
        Context context = this.activity;
        if (!AppUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getString(R.string.noInternet), 1).show();
            // When offline, a toast is shown and nothing is logged or launched.
            return;
        }
        BillingManager2 billingManager2 = this.billingManager;
        ArrayList skuDetailsList = billingManager2.skuDetailsList;
        Iterator it = skuDetailsList.iterator();
        while (true) {
            // The loop does not stop at a match, and an empty details list launches nothing but
            // still reaches the analytics step below.
            if (!it.hasNext()) {
                break;
            }
            AdSettings skuDetail = (AdSettings) it.next();
            if (skuDetail.productId.equals(str)) {
                billingManager2.pendingSku = this.sourceName;
                Bundle bundle = new Bundle();
                bundle.putString("Game_Name_Source", billingManager2.pendingSku);
                Analytics.logAnalyticsEvent(billingManager2.activity, bundle, "init_purchase");
                ArrayList arrayList = new ArrayList();
                ActivityHelper productDetailsParams = new ActivityHelper();
                productDetailsParams.productDetails = skuDetail;
                if (skuDetail.getPricing() != null) {
                    skuDetail.getPricing().getClass();
                    productDetailsParams.offerToken = skuDetail.getPricing().offerToken;
                }
                // The token sent is the one from the first entry of productDetailsList.
                productDetailsParams.offerToken = ((OfferDetails) skuDetail.productDetailsList.get(0)).offerToken;
                // A missing product or offer token throws instead of skipping the product.
                if (((AdSettings) productDetailsParams.productDetails) == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                } else if (productDetailsParams.offerToken != null) {
                    arrayList.add(new SignalRequest(productDetailsParams));
                    // The single params entry is wrapped, built into flow params and launched on
                    // the billing manager's own activity.
                    TopicOperationQueue newBuilder = new TopicOperationQueue();
                    newBuilder.store = new ArrayList(arrayList);
                    ConsentChecker build = newBuilder.buildParams();
                    billingManager2.billingClient.launchBillingFlow(billingManager2.activity, build);
                } else {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                }
            }
        }
        // Logged after the loop with the clicked view's id, whether or not a product matched.
        Bundle bundle2 = new Bundle();
        bundle2.putInt("ButtonID", view.getId());
        Analytics.logAnalyticsEvent(context, bundle2, str2);
    }

    public final void animateClick(View view) {
        Animation loadAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.bounce_low);
        // Shortens bounce_low to 100 ms so the click feedback is brief.
        loadAnimation.setDuration(100);
        view.startAnimation(loadAnimation);
    }

    public final void startYearlyAnimation() {
        findViewById(R.id.yearly_sub_lay).startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.bounce_low));
        // Posts TaskRunner2 with code 7 after 2500 ms; the yearly-bought branch of the constructor
        // removes it.
        this.handler.postDelayed(new TaskRunner2(this, 7), 2500);
    }
}
