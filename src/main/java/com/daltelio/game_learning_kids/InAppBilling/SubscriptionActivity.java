/*
 * Shows the subscription purchase screen and starts a Play Billing flow for a chosen product.
 * onCreate reads the purchase state from MainActivity.isPremium, subscriptionPrefs and two
 * separate monthly and yearly preference flags. It greys out plans that are already owned and
 * hides the sales sections once anything is owned. onPurchaseClicked takes a product id, finds it
 * in billingHelper.purchases, builds the billing parameters from its first subscription offer and
 * launches the flow on billingHelper.billingClient. The screen also logs analytics events and
 * keeps the system bars hidden.
 */
package com.daltelio.game_learning_kids.InAppBilling;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltelio.game_learning_kids.AdSettings;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.BillingManager;
import com.daltelio.game_learning_kids.BillingParamsBuilder;
import com.daltelio.game_learning_kids.ConsentChecker;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MainActivity;
import com.daltelio.game_learning_kids.OfferDetails;
import com.daltelio.game_learning_kids.ActivityHelper;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SignalRequest;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.SubscriptionClickListener2;
import com.daltelio.game_learning_kids.TaskRunner2;

import java.util.ArrayList;

public class SubscriptionActivity extends BaseActivity {

    public SoundPlayer soundManager;
    public BillingManager billingHelper;
    public TextView monthlyPriceView;
    public TextView yearlyPriceView;
    public SettingsStore2 subscriptionPrefs;
    /**
     * Holds the screen that opened this one, read from the intent extras in onCreate; it is logged
     * with the purchase so the sale can be traced to a game.
     */
    public String gameSource = "source_not_set";
    public ImageView backButton;
    public ImageView offerImage;
    public Handler uiHandler;

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is added, so this comes before
        // setContentView; called later, Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_subscribe);

        subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        soundManager = SoundPlayer.getInstance(this);
        uiHandler = new Handler();
        billingHelper = new BillingManager(true, SubscriptionActivity.this);

        backButton = findViewById(R.id.back);
        TextView titleView1 = findViewById(R.id.title1);
        TextView titleView2 = findViewById(R.id.title2);
        TextView titleView3 = findViewById(R.id.title3);
        yearlyPriceView = findViewById(R.id.price_yearly);
        monthlyPriceView = findViewById(R.id.price_monthly);
        TextView thankYouLabel = findViewById(R.id.title_purchased);
        TextView featureDesc1 = findViewById(R.id.message1);
        TextView featureDesc2 = findViewById(R.id.message2);
        Button removeAdsButton = findViewById(R.id.adfree);
        offerImage = findViewById(R.id.iv_offer);

        yearlyPriceView.setOnClickListener(new SubscriptionClickListener2(this, 2));
        monthlyPriceView.setOnClickListener(new SubscriptionClickListener2(this, 3));
        backButton.setOnClickListener(new SubscriptionClickListener2(this, 4));

        Animation bounceAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        yearlyPriceView.startAnimation(bounceAnim);

        // Posted on uiHandler rather than a new Handler so the yearly branch below can cancel it
        // with removeCallbacksAndMessages.
        uiHandler.postDelayed(new TaskRunner2(this, 8), 2500);

        // Ownership is ORed from four sources: the in-memory premium flag, the general subscribed
        // preference, and the monthly and yearly flags checked next.
        boolean alreadyPurchased = MainActivity.isPremium;

        if (!alreadyPurchased) {
            alreadyPurchased = subscriptionPrefs.isSubscribed(this);
        }

        // An owned monthly plan is faded to half alpha, disabled and shown as dashes so it cannot
        // be bought a second time.
        SharedPreferences monthlyPrefs = getSharedPreferences("name_is_subscribed_monthly", MODE_PRIVATE);
        if (monthlyPrefs.getBoolean("PREF_KEY_IS_SUBSCRIBED_MONTHLY", false)) {
            monthlyPriceView.setAlpha(0.5f);
            monthlyPriceView.setEnabled(false);
            monthlyPriceView.setText("----");
            alreadyPurchased = true;
        }

        SharedPreferences yearlyPrefs = getSharedPreferences("name_is_subscribed_yearly", MODE_PRIVATE);
        if (yearlyPrefs.getBoolean("PREF_KEY_IS_SUBSCRIBED_YEARLY", false)) {
            yearlyPriceView.setAlpha(0.5f);
            yearlyPriceView.setEnabled(false);
            yearlyPriceView.setText("----");
            // Passing null clears every pending task on uiHandler, including the 2.5 s task posted
            // above, and the bounce is stopped because the yearly plan is no longer on sale.
            uiHandler.removeCallbacksAndMessages(null);
            yearlyPriceView.clearAnimation();
            alreadyPurchased = true;
        }

        // The offer image starts hidden and is shown only when GameConfig2.showOffer is set,
        // whether or not the user already owns a plan.
        offerImage.setVisibility(View.GONE);

        // Once any plan is owned, the feature and question sections are hidden but still take up
        // space, and the divider is removed from the layout.
        if (alreadyPurchased) {
            findViewById(R.id.featureLayoutId).setVisibility(View.INVISIBLE);
            findViewById(R.id.questionLayoutId).setVisibility(View.INVISIBLE);
            findViewById(R.id.divider).setVisibility(View.GONE);
        }

        if (GameConfig2.showOffer) {
            offerImage.setVisibility(View.VISIBLE);
        }

        try {
            Bundle args = getIntent().getExtras();
            // getExtras returns null when the intent carries no extras, and calling getString on
            // it throws the NullPointerException caught below, so the source becomes "MainMenu".
            // If extras exist but lack the key, getString returns null instead.
            gameSource = args.getString("Game_Name_Source");
        } catch (NullPointerException ex) {
            gameSource = "MainMenu";
        }

        findViewById(R.id.questionBtnId).setOnClickListener(new SubscriptionClickListener2(this, 0));
        findViewById(R.id.privacy_policy_id).setOnClickListener(new SubscriptionClickListener2(this, 1));
    }

    /**
     * Plays a click, bounces the tapped view, and returns early with a toast when the device is
     * offline. Otherwise it launches billing for every loaded product whose id matches. It then
     * logs actionTag with the button's view id, even when nothing matched.
     */
    public final void onPurchaseClicked(String productId, String actionTag, View buttonView){
        soundManager.play(R.raw.click);
        animateClick(buttonView);

        if (!AppHelper.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.noInternet, Toast.LENGTH_LONG).show();
            return;
        }

        // billingHelper.purchases is assumed to hold AdSettings items. A product with no loaded
        // details is simply skipped, so nothing is launched for it.
        for (int i = 0; i < billingHelper.purchases.size(); i++) {
            AdSettings pd = (AdSettings) billingHelper.purchases.get(i);
            if(pd.productId.equals(productId)) {
                // The source is stored on billingHelper as lastToken and logged as the
                // "init_purchase" event before the flow opens.
                billingHelper.lastToken = gameSource;

                Bundle eventData = new Bundle();
                eventData.putString("Game_Name_Source", billingHelper.lastToken);
                AppUtils.logAnalyticsEvent(billingHelper.activity, eventData, "init_purchase");

                ArrayList<SignalRequest> paramList = new ArrayList<>();
                ActivityHelper builder = new ActivityHelper();
                builder.productDetails = pd;
                String token;

                if (pd.getOneTimeOffer() != null) {
                    builder.offerToken = pd.getOneTimeOffer().offerToken;
                }

                // The first subscription offer's token replaces any one-time offer token
                token = ((OfferDetails) pd.subscriptionOffers.get(0)).offerToken;
                builder.offerToken = token;

                // These checks mirror the required-field checks of the billing params builder and
                // fail fast before launchBillingFlow is reached.
                if (builder.productDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                if (token == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                }

                // Only one product goes into each flow; the list is copied into the builder's
                // store before buildParams turns it into the launch parameters.
                paramList.add(new SignalRequest(builder));
                BillingParamsBuilder queryBuilder = new BillingParamsBuilder();
                queryBuilder.store = new ArrayList<>(paramList);
                ConsentChecker queryParams = queryBuilder.buildParams();

                billingHelper.billingClient.launchBillingFlow(billingHelper.activity, queryParams);
            }
        }

        // Reached for matched and unmatched ids alike, but not when offline because of the early
        // return.
        Bundle params = new Bundle();
        params.putInt("ButtonID", buttonView.getId());
        AppUtils.logAnalyticsEvent(this, params, actionTag);
    }

    /**
     * Reuses the bounce_low animation shortened to 100 ms as tap feedback.
     */
    public final void animateClick(View target) {
        Animation clickAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        clickAnim.setDuration(100);
        target.startAnimation(clickAnim);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The null check keeps back navigation working even if onCreate did not finish.
        if (soundManager != null) {
            soundManager.stop();
        }
        this.finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Immersive mode is applied again on resume and on every focus change, because the system
        // can show the bars again after dialogs or app switches.
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemUi(this);
    }
}
