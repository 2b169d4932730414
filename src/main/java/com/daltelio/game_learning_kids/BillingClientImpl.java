/*
 * Wraps the Play Store in-app billing service: startConnection registers a purchase broadcast
 * receiver and binds to the Play Store billing service, and the purchase, consume and query
 * methods first require isReady. They then check feature flags and hand the request to a Callable
 * on a thread pool that is created on first use. connectionState decides readiness together with
 * billingService and serviceConnection: 0 means disconnected, 1 connecting, 3 closed, and 2 is the
 * only state isReady accepts. getNotReadyResult turns that state into a result. Asynchronous calls
 * go through submitWithTimeout, which also schedules a follow-up runnable at 95% of the timeout on
 * the caller's looper or on the main looper. Outcomes are recorded through eventLogger, and
 * launchBillingFlow hands its failures to the main thread through postResult.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Client for the Play Store in-app billing service.
 */
public final class BillingClientImpl
{
    /**
     * Set from getApplicationContext() in the constructor; used for package manager lookups and
     * for binding the billing service.
     */
    public  Context       appContext;
    /**
     * Handler on the main looper; postResult delivers results through it, and getCurrentHandler
     * falls back to it on threads without a looper.
     */
    public  final Handler mainHandler;
    /**
     * Starts at 0 and returns to 0 after a failed bind, is 1 while startConnection is binding, and
     * 3 once closed; isReady only passes at 2. Volatile so that updates are seen across the
     * calling threads and the pool threads.
     */
    public  volatile int  connectionState;
    /**
     * Holds the purchase-update receiver and its context; startConnection registers that receiver
     * at most once.
     */
    public  volatile ActivityHelper  broadcastManager;
    public  volatile BillingServiceConnection          serviceConnection;
    /**
     * isReady also needs this to be non-null, so a client at state 2 without it is still reported
     * as NOT_READY by getNotReadyResult.
     */
    public  volatile ServiceInterface3 billingService;
    /**
     * Sink for success and error log envelopes; the constructor builds it with a record holding
     * the library version and the package name.
     */
    public  MusicPlayer                                                    eventLogger;
    /**
     * Starts false; when true, enableAlternativeBilling is added to the buy bundle.
     */
    public  boolean                                               alternativeBillingEnabled;
    /**
     * Gates consumeAsync and adds enablePendingPurchases to the buy bundle; it also selects API
     * version 9 when no higher level applies.
     */
    public  boolean                                              apiV9Supported;
    public  boolean                                               offerIdTokenSupported;
    /**
     * Needed by querySkuDetailsAsync and for launching with a non-empty product list; together
     * with such a list it selects API version 17.
     */
    public  boolean                                             productDetailsSupported;
    /**
     * When false, launchBillingFlow rejects any extra buy parameters and falls back to the plain
     * BillingCallable, which sends no bundle.
     */
    public  boolean                                                    extraParamsSupported;
    public  boolean                                                    multiItemSupported;
    /**
     * Checked when the first product's type is "subs", and it is also the answer
     * isFeatureSupported gives.
     */
    public  boolean                                                    subscriptionsSupported;
    /**
     * When true and the first product's JSON has a packageName, selects API version 15.
     */
    public  boolean                                               skuPackageNameSupported;
    public  boolean                                               proxyPackageSupported;
    public  boolean                                               billingOverrideSupported;
    /**
     * Library version string from getVersionName; it is sent in the buy bundle and in the bind
     * intent.
     */
    public final String playBillingVersion;

    public int            retryCount;
    /**
     * Created on the first submitWithTimeout call and reused after that.
     */
    public ExecutorService executor;

    /**
     * Reads the public static VERSION_NAME field of the billing ktx BuildConfig class by
     * reflection. Any failure, including a missing class or a field that is not a String, returns
     * the fixed fallback.
     */
    public static String getVersionName()
    {
        try {
            Class<?> buildConfigClass =
                    Class.forName("com.android.billingclient.ktx" + ".BuildConfig");
            Field field = buildConfigClass.getField("VERSION_NAME");
            return (String) field.get(null);
        } catch (Exception e) {
            return "6.0.1";
        }
    }

    /**
     * Leaves the client at state 0 with no bound service; nothing connects until startConnection
     * is called.
     */
    public BillingClientImpl(Context appContext, PurchasesUpdatedListener listener) {
        playBillingVersion = getVersionName();
        connectionState = 0;
        mainHandler = new Handler(Looper.getMainLooper());
        retryCount = 0;
        this.appContext = appContext.getApplicationContext();
        ProtoBuilder logRequestBuilder = NamedRecord.newBuilder();
        logRequestBuilder.copyOnWrite();
        NamedRecord.setSdkVersion((NamedRecord) logRequestBuilder.instance, playBillingVersion);
        String packageName = this.appContext.getPackageName();
        logRequestBuilder.copyOnWrite();
        NamedRecord.setPackageName((NamedRecord) logRequestBuilder.instance, packageName);
        eventLogger = new MusicPlayer(this.appContext, (NamedRecord) logRequestBuilder.build());
        // A null listener only logs a warning, and it is still passed to ActivityHelper as it is.
        if (listener == null) {
            Logger.warn("BillingClient", "Billing client should have a valid listener but the " +
                    "provided is null.");
        }
        this.broadcastManager = new ActivityHelper(this.appContext, listener, this.eventLogger);
        alternativeBillingEnabled = false;
    }

    /**
     * Checks run in order: a ready connection, a non-empty token, then apiV9Supported. Each
     * failure is logged with its own code (2, 26 or 27) under event type 3 and reported to the
     * listener on the calling thread. Otherwise the consume runs as BillingCallable type 2 on the
     * pool. BillingRunnable type 14 is posted on the calling thread's handler after 28500 ms,
     * which is 0.95 × 30000.
     */
    public final void consumeAsync(
            Logger2 consumeParams,
            TaskDispatcher2 listener) {
        if (!isReady()) {
            eventLogger.logError(EventLogs.failure(2, 3, BillingResults.SERVICE_DISCONNECTED));
            listener.onAcknowledged(BillingResults.SERVICE_DISCONNECTED);

            return;
        }
        if (TextUtils.isEmpty(consumeParams.token)) {
            Logger.warn("BillingClient", "Please provide a valid purchase token.");
            eventLogger.logError(EventLogs.failure(26, 3, BillingResults.INVALID_PURCHASE_TOKEN));
            listener.onAcknowledged(BillingResults.INVALID_PURCHASE_TOKEN);
            return;
        }

        if (!apiV9Supported) {
            eventLogger.logError(EventLogs.failure(27, 3, BillingResults.FEATURE_NOT_SUPPORTED));
            listener.onAcknowledged(BillingResults.FEATURE_NOT_SUPPORTED);
            return;
        }

        // True only when submitWithTimeout returned null, meaning submission threw; a non-null
        // Future means the task was queued and this method simply returns.
        boolean responseOrTimeoutOccurred =
                submitWithTimeout(new BillingCallable(this, consumeParams, listener, 2),
                        30000L,
                        new BillingRunnable(this, listener, 14),
                        getCurrentHandler())

                        == null;
        if(!responseOrTimeoutOccurred) {
            return;
        }

        // Failed submission: reports SERVICE_DISCONNECTED or NOT_READY according to
        // connectionState, logged with code 25.
        BillingResult result = getNotReadyResult();
        eventLogger.logError(EventLogs.failure(25, 3, result));
        listener.onAcknowledged(result);
    }

    /**
     * Answers only for subscriptions. A ready client returns SUCCESS or
     * SUBSCRIPTIONS_NOT_SUPPORTED based on subscriptionsSupported and logs it via logEvent; a
     * client that is not ready returns SERVICE_DISCONNECTED.
     */
    public final BillingResult isFeatureSupported() {
        if (!isReady()) {
            BillingResult result = BillingResults.SERVICE_DISCONNECTED;
            if (result.responseCode != 0) {
                eventLogger.logError(EventLogs.failure(2, 5, result));
            } else {
                eventLogger.logSuccess(EventLogs.success(5));
            }
            return result;
        }
        BillingResult okResult = BillingResults.OK;
        BillingResult result;
        if (subscriptionsSupported) {
            result = BillingResults.SUCCESS;
        } else {
            result = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
        }
        logEvent(9, 2, result);
        return result;
    }

    /**
     * Checks the request against the feature flags, builds the buy-intent Bundle and fetches it on
     * the pool. With response code 0 it starts ProxyBillingActivity carrying the BUY_INTENT
     * PendingIntent. Failures are logged with a specific code under event type 2 and delivered
     * through postResult rather than returned. The caller blocks for up to 5000 ms while the
     * bundle is fetched.
     */
    public final void launchBillingFlow(Activity activity,
            ConsentChecker params) {
        if (!isReady()) {
            BillingResult result = BillingResults.SERVICE_DISCONNECTED;
            eventLogger.logError(EventLogs.failure(2, 2, result));
            postResult(result);
            return;
        }

        // Copy of params.skuList; its size drives the multi-item check.
        ArrayList oldSkus = new ArrayList<>();
        oldSkus.addAll((ArrayList) params.skuList);

        final ImmutableList productDetailsList =
                (ImmutableList) params.productList;
        Iterator iterator1 = oldSkus.iterator();
        NullChecks.checkValue(iterator1.hasNext() ? iterator1.next() : null);
        Iterator iterator2 = productDetailsList.iterator();
        // The sku and type come from the first product request, so productList must be non-empty.
        // Otherwise firstRequest is null and reading settings throws.
        SignalRequest firstRequest = (SignalRequest) (iterator2.hasNext() ? iterator2.next() : null);
        ProductInfo firstProduct = firstRequest.settings;

        String sku = firstProduct.productId;
        String skuType = firstProduct.productType;

        // The checks run in a fixed order and stop at the first failure: subscriptions (code 9),
        // extra params (18), multi-item (19), then product details (20).
        if (skuType.equals("subs") && !subscriptionsSupported) {
            Logger.warn("BillingClient", "Current client doesn't support subscriptions.");
            BillingResult result = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
            eventLogger.logError(EventLogs.failure(9, 2, result));
            postResult(result);
            return;
        }

        // Each of these counts as an extra parameter: an account or profile id, an external
        // transaction id, a non-zero replacement or proration mode, the developer flag, or a
        // personalized offer.
        boolean isExtraParamsSet = params.accountId != null
                || params.profileId != null
                || (String) ((BillingFlowParams) params.billingParams).originalExternalTransactionId
                != null
                || ((BillingFlowParams) params.billingParams).subscriptionUpdateMode != 0
                || ((BillingFlowParams) params.billingParams).prorationMode != 0
                || params.developerFlag
                || params.offerPersonalized;
        if (isExtraParamsSet && !extraParamsSupported) {
            Logger.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
            BillingResult result = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
            eventLogger.logError(EventLogs.failure(18, 2, result));
            postResult(result);
            return;
        }
        if (oldSkus.size() > 1 && !multiItemSupported) {
            Logger.warn("BillingClient", "Current client doesn't support multi-item purchases.");
            BillingResult result = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
            eventLogger.logError(EventLogs.failure(19, 2, result));
            postResult(result);
            return;
        }

        if (!productDetailsList.isEmpty() && !productDetailsSupported) {
            Logger.warn("BillingClient", "Current client doesn't support purchases with "
                    + "ProductDetails.");
            BillingResult result = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
            eventLogger.logError(EventLogs.failure(20, 2, result));
            postResult(result);
            return;
        }

        // The main-looper handler carries the timeout runnable, whatever thread calls this method.
        Handler handler = mainHandler;
        Callable callable;
        if (extraParamsSupported) {
            boolean apiV9 = apiV9Supported;
            boolean alternativeBilling = alternativeBillingEnabled;
            Bundle bundle = new Bundle();
            bundle.putString("playBillingLibraryVersion", playBillingVersion);
            BillingFlowParams billingParams = (BillingFlowParams) params.billingParams;
            // A non-zero prorationMode wins, and subscriptionUpdateMode goes under the same key
            // only when prorationMode is 0. For example, modes 0 and 3 send prorationMode=3.
            if (billingParams.prorationMode != 0) {
                bundle.putInt("prorationMode", billingParams.prorationMode);
            } else if (billingParams.subscriptionUpdateMode != 0) {
                bundle.putInt("prorationMode", billingParams.subscriptionUpdateMode);
            }
            if (!TextUtils.isEmpty(params.accountId)) {
                bundle.putString("accountId", params.accountId);
            }
            if (!TextUtils.isEmpty(params.profileId)) {
                bundle.putString("obfuscatedProfileId", params.profileId);
            }
            if (params.offerPersonalized) {
                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putStringArrayList("skusToReplace",
                        new ArrayList<>(Arrays.asList(new String[]{null})));
            }
            if (!TextUtils.isEmpty((String) ((BillingFlowParams) params.billingParams).oldSkuPurchaseToken)) {
                bundle.putString("oldSkuPurchaseToken",
                        (String) ((BillingFlowParams) params.billingParams).oldSkuPurchaseToken);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("oldSkuPurchaseId", null);
            }
            if (!TextUtils.isEmpty((String) ((BillingFlowParams) params.billingParams).originalExternalTransactionId)) {
                bundle.putString("originalExternalTransactionId",
                        (String) ((BillingFlowParams) params.billingParams).originalExternalTransactionId);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("paymentsPurchaseParams", null);
            }
            if (apiV9) {
                bundle.putBoolean("enablePendingPurchases", true);
            }
            if (alternativeBilling) {
                bundle.putBoolean("enableAlternativeBilling", true);
            }
            if (!oldSkus.isEmpty()) {
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                Iterator skuIterator = oldSkus.iterator();
                if (skuIterator.hasNext()) {
                    NullChecks.checkValue(skuIterator.next());
                    throw null;
                }
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }
                if (oldSkus.size() > 1) {
                    ArrayList<String> additionalSkus = new ArrayList<>(oldSkus.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(oldSkus.size() - 1);
                    if (1 < oldSkus.size()) {
                        NullChecks.checkValue(oldSkus.get(1));
                        throw null;
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            } else {
                // Product-details path. For three products, offerIdTokens gets three entries,
                // including null tokens, and additionalSkus and additionalSkuTypes get the second
                // and third ids and types. skuDetailsTokens and serializedDocIds keep only the
                // non-empty values.
                ArrayList<String> additionalSkus = new ArrayList<>(productDetailsList.size() - 1);
                ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsList.size() - 1);
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                ArrayList<String> offerIdTokens = new ArrayList<>();
                ArrayList<String> serializedDocIds = new ArrayList<>();
                for (int index = 0; index < productDetailsList.size(); index++) {
                    SignalRequest request = (SignalRequest) productDetailsList.get(index);
                    ProductInfo product = request.settings;
                    if (!product.skuDetailsToken.isEmpty()) {
                        skuDetailsTokens.add(product.skuDetailsToken);
                    }
                    // Added for every product, unlike the filtered lists, so its order matches
                    // productDetailsList.
                    offerIdTokens.add(request.offerToken);
                    String serializedDocId = product.serializedDocId;
                    if (!TextUtils.isEmpty(serializedDocId)) {
                        serializedDocIds.add(serializedDocId);
                    }
                    if (index > 0) {
                        additionalSkus.add(((SignalRequest) productDetailsList.get(index)).settings.productId);
                        additionalSkuTypes.add(((SignalRequest) productDetailsList.get(index)).settings.productType);
                    }
                }
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }
                if (!serializedDocIds.isEmpty()) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                }
                if (!additionalSkus.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            }
            // The key is written only in the product-details branch, so this rejection (code 21)
            // applies only when oldSkus is empty and offerIdTokenSupported is false.
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !offerIdTokenSupported) {
                BillingResult result = BillingResults.OFFER_ID_TOKEN_NOT_SUPPORTED;
                eventLogger.logError(EventLogs.failure(21, 2, result));
                postResult(result);
                return;
            }
            ProductInfo product = firstRequest.settings;
            boolean hasSkuPackageName;
            // optString yields an empty value for a missing key, which is treated here as no
            // package name and leaves hasSkuPackageName false.
            if (!TextUtils.isEmpty(product.json.optString("packageName"))) {
                bundle.putString("skuPackageName", product.json.optString("packageName"));
                hasSkuPackageName = true;
            } else {
                hasSkuPackageName = false;
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null);
            }
            // PROXY_PACKAGE is read from the launching activity's own intent; if that package is
            // not installed, the version is filled with literal text instead of failing the flow.
            Intent intent = activity.getIntent();
            if (intent == null) {
                Logger.warn("BillingClient", "Activity's intent is null.");
            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                bundle.putString("proxyPackage", proxyPackage);
                try {
                    bundle.putString("proxyPackageVersion",
                            appContext.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    bundle.putString("proxyPackageVersion", "package not found");
                }
            }
            // Highest billing API version the request can use.
            int apiVersion = productDetailsSupported && !productDetailsList.isEmpty() ? 17
                    : skuPackageNameSupported && hasSkuPackageName ? 15
                    : apiV9Supported ? 9 : 6;
            // For example, productDetailsSupported with two products gives 17 whatever the other
            // flags are. With an empty list, skuPackageNameSupported plus a JSON packageName gives
            // 15.
            callable = new BundleFetchTask(this, apiVersion, sku, skuType, params, bundle);
        } else {
            // Without extra-params support, the request carries only sku and type, with no bundle,
            // as BillingCallable type 3.
            callable = new BillingCallable(this, sku, skuType, 3);
        }

        // No follow-up runnable is given (postProcess is null); the 5000 ms limit is enforced by
        // future.get below, and the handler posts its runnable at 4750 ms.
        Future future = submitWithTimeout(callable, 5000L,
                null, handler);

        try {
            // If submission failed, future is null and this call throws NullPointerException,
            // which the generic catch turns into SERVICE_DISCONNECTED (code 5).
            Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
            int responseCode =
                    Logger.getResponseCode(buyIntentBundle, "BillingClient");
            String debugMessage =
                    Logger.getDebugMessage(buyIntentBundle, "BillingClient");
            // A non-zero code from the bundle becomes a BillingResult with the bundle's debug
            // message, logged with code 3.
            if (responseCode != 0) {
                Logger.warn("BillingClient", "Unable to buy item, Error response code: " +
                        responseCode);
                BillingResult builder = BillingResult.newBuilder();
                builder.responseCode = responseCode;
                builder.debugMessage = debugMessage;
                BillingResult result = builder.build();
                eventLogger.logError(EventLogs.failure(3, 2, result));
                postResult(result);
                return;
            }
            // The PendingIntent is passed on to ProxyBillingActivity rather than launched here.
            Intent intent = new Intent(activity, ProxyBillingActivity.class);
            intent.putExtra("BUY_INTENT", (PendingIntent)buyIntentBundle.getParcelable("BUY_INTENT"));
            activity.startActivity(intent);
        } catch (TimeoutException | CancellationException e) {
            Logger.error(
                    "BillingClient",
                    "Time out while launching billing flow. Try to reconnect",
                    e);
            BillingResult result = BillingResults.TIMEOUT;
            eventLogger.logError(EventLogs.failure(4, 2, result));
            postResult(result);
            return;
        } catch (Exception e) {
            Logger.error(
                    "BillingClient",
                    "Exception while launching billing flow. Try to reconnect",
                    e);
            BillingResult result = BillingResults.SERVICE_DISCONNECTED;
            eventLogger.logError(EventLogs.failure(5, 2, result));
            postResult(result);
            return;
        }

        BillingResult result = BillingResults.OK;
    }

    /**
     * Every failure gives the listener only an empty list, so the reason appears only in the log
     * (codes 2, 20 and 25 under event type 7). The query runs as BillingCallable type 1, with
     * BillingRunnable type 13 posted on the calling thread's handler.
     */
    public final void querySkuDetailsAsync(
            SkuInstanceCreator params,
            SkuDetailsRequest listener) {
        if (!isReady()) {
            eventLogger.logError(EventLogs.failure(2, 7, BillingResults.SERVICE_DISCONNECTED));
            listener.onSkuDetails(new ArrayList<>());

            return;
        }
        if (!productDetailsSupported) {
            Logger.warn("BillingClient", "Querying product details is not supported.");
            eventLogger.logError(EventLogs.failure(20, 7, BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED));
            listener.onSkuDetails(new ArrayList<>());
            return;
        }
        // True only when submitWithTimeout returned null because submission threw.
        boolean querySkyDetailsTimedOut =
                submitWithTimeout(new BillingCallable(this, params, listener, 1),
                        30000L, new BillingRunnable(this, listener, 13),
                        getCurrentHandler()) == null;

        if(querySkyDetailsTimedOut) {
            BillingResult result = getNotReadyResult();
            eventLogger.logError(EventLogs.failure(25, 7, result));
            listener.onSkuDetails(new ArrayList<>());
        }
    }

    /**
     * Needs a ready client and a non-empty productType. Failures pass the result and an empty list
     * to the listener (codes 2, 50 and 25 under event type 9). The query runs as a three-argument
     * BillingCallable, with BillingRunnable type 15 posted on the calling thread's handler at
     * 28500 ms.
     */
    public final void queryPurchasesAsync(PlayCoreLogger params,
                                          PurchaseListener listener) {
        String productType = params.productType;
        if (!isReady()) {
            eventLogger.logError(EventLogs.failure(2, 9, BillingResults.SERVICE_DISCONNECTED));
            ListCursor emptyCursor = ImmutableList.EMPTY_CURSOR;
            listener.onQueryResult(
                    BillingResults.SERVICE_DISCONNECTED , ImmutableLists.EMPTY);
            return;
        }
        if (TextUtils.isEmpty(productType)) {
            Logger.warn("BillingClient", "Please provide a valid product type.");
            eventLogger.logError(EventLogs.failure(50, 9, BillingResults.INVALID_PRODUCT_TYPE));
            ListCursor emptyCursor = ImmutableList.EMPTY_CURSOR;
            listener.onQueryResult(
                    BillingResults.INVALID_PRODUCT_TYPE , ImmutableLists.EMPTY);
            return;
        }

        boolean purchaseQueryTimedOut = submitWithTimeout(
                new BillingCallable(this, productType, listener),
                30000L,
                new BillingRunnable(this, listener, 15),
                getCurrentHandler())
                == null;
        // Reached only when the pool did not accept the task.
        if(purchaseQueryTimedOut) {
            BillingResult result = getNotReadyResult();
            eventLogger.logError(EventLogs.failure(25, 9, result));
            ListCursor emptyCursor = ImmutableList.EMPTY_CURSOR;
            listener.onQueryResult(result, ImmutableLists.EMPTY);
        }
    }

    /**
     * Returns early with SUCCESS when ready, CONNECTING at state 1, and SERVICE_DISCONNECTED when
     * closed (3). Only state 0, or state 2 without a bound service, goes on to bind.
     */
    public final void startConnection(final UpdateListener listener) {
        if (isReady()) {
            Logger.info("BillingClient", "Service connection is valid. No need to re-initialize.");
            eventLogger.logSuccess(EventLogs.success(6));
            listener.setCallback(BillingResults.SUCCESS);
            return;
        }
        if (connectionState == 1) {
            Logger.warn("BillingClient", "Client is already in the process of connecting to "
                    + "billing service.");
            eventLogger.logError(EventLogs.failure(37, 6, BillingResults.CONNECTING));
            listener.setCallback(BillingResults.CONNECTING);
            return;
        }
        if (connectionState == 3) {
            Logger.warn("BillingClient",
                    "Client was already closed and can't be reused. Please create another "
                            + "instance.");
            eventLogger.logError(EventLogs.failure(38, 6, BillingResults.SERVICE_DISCONNECTED));
            listener.setCallback(BillingResults.SERVICE_DISCONNECTED);
            return;
        }


        // The state moves to 1 before registering or binding, so a second call during this attempt
        // gets CONNECTING.
        connectionState = 1;
        ActivityHelper helper = broadcastManager;
        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        BillingBroadcastReceiver receiver = (BillingBroadcastReceiver) helper.receiver;
        Context context = (Context) helper.context;
        // The registered flag stops the receiver from being registered twice across repeated
        // attempts; it stays registered even when the bind below fails.
        if (!receiver.registered) {
            int sdkVersion = Build.VERSION.SDK_INT;
            ActivityHelper receiverOwner = receiver.helper;
            // API 33 and above use ReceiverCompat.register; older versions use the plain
            // registerReceiver overload.
            if (sdkVersion >= 33) {
                ReceiverCompat.register(context, (BillingBroadcastReceiver) receiverOwner.receiver, filter);
            } else {
                context.registerReceiver((BillingBroadcastReceiver) receiverOwner.receiver, filter);
            }
            receiver.registered = true;
        }
        Logger.info("BillingClient", "Starting in-app billing setup.");
        // Created before binding and kept even if binding fails; state 0 still keeps isReady false
        // in that case.
        serviceConnection = new BillingServiceConnection(this, listener);

        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        List<ResolveInfo> intentServices = appContext.getPackageManager().queryIntentServices(
                intent,  0);
        int responseCode = 1;
        // Only the first resolved service is tried. The codes are 41 when none resolved, 40 for a
        // wrong package or no class name, and 39 when bindService returns false; a null
        // serviceInfo keeps the default of 1.
        if (intentServices != null && !intentServices.isEmpty()) {
            ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String className = serviceInfo.name;
                if ("com.android.vending".equals(packageName) && className != null) {
                    ComponentName component = new ComponentName(packageName, className);
                    Intent executeIntent = new Intent(intent);
                    executeIntent.setComponent(component);
                    executeIntent.putExtra("playBillingLibraryVersion", playBillingVersion);
                    // On a successful bind the method returns with the state still at 1 and makes
                    // no callback here; serviceConnection holds the listener.
                    if (appContext.bindService(executeIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                        Logger.info("BillingClient", "Service was bonded successfully.");
                        return;
                    }
                    Logger.warn("BillingClient", "Connection to Billing service is blocked.");
                    responseCode = 39;
                } else {
                    Logger.warn("BillingClient", "The device doesn't have valid Play Store.");
                    responseCode = 40;
                }
            }
        } else {
            responseCode = 41;
        }

        // Every failure path resets the state to 0, so a later call can try again.
        connectionState = 0;
        Logger.info("BillingClient", "Billing service unavailable on device.");
        eventLogger.logError(EventLogs.failure(responseCode, 6, BillingResults.SERVICE_UNAVAILABLE));
        listener.setCallback(BillingResults.SERVICE_UNAVAILABLE);
    }

    /**
     * A non-zero response code becomes an ErrorEnvelope. Its info holds the code, the debug
     * message and clientName, with kind 5 and a TypeMessage of eventType. A zero code becomes a
     * SuccessEnvelope with code 5 and the same TypeMessage. Each setter is preceded by copyOnWrite
     * on its builder.
     */
    public final void logEvent(int clientName, int eventType,
                          BillingResult result) {
        if (result.responseCode != 0) {
            ProtoBuilder envelopeBuilder = ErrorEnvelope.newBuilder();
            ProtoBuilder infoBuilder = SettingsMessage2.newBuilder();
            int responseCode = result.responseCode;
            infoBuilder.copyOnWrite();
            SettingsMessage2.setId((SettingsMessage2) infoBuilder.instance, responseCode);
            String debugMessage = result.debugMessage;
            infoBuilder.copyOnWrite();
            SettingsMessage2.setName((SettingsMessage2) infoBuilder.instance, debugMessage);
            infoBuilder.copyOnWrite();
            SettingsMessage2.setMode((SettingsMessage2) infoBuilder.instance, clientName);
            envelopeBuilder.copyOnWrite();
            ErrorEnvelope.setInfo((ErrorEnvelope) envelopeBuilder.instance,
                    (SettingsMessage2) infoBuilder.build());
            envelopeBuilder.copyOnWrite();
            ErrorEnvelope.setKind((ErrorEnvelope) envelopeBuilder.instance, 5);
            ProtoBuilder typeBuilder = TypeMessage.newBuilder();
            typeBuilder.copyOnWrite();
            TypeMessage.setType((TypeMessage) typeBuilder.instance, eventType);
            TypeMessage typeMessage = (TypeMessage) typeBuilder.build();
            envelopeBuilder.copyOnWrite();
            ErrorEnvelope.setPayload((ErrorEnvelope) envelopeBuilder.instance, typeMessage);
            eventLogger.logError((ErrorEnvelope) envelopeBuilder.build());
            return;
        }
        ProtoBuilder envelopeBuilder = SuccessEnvelope.newBuilder();
        envelopeBuilder.copyOnWrite();
        SuccessEnvelope.setCode((SuccessEnvelope) envelopeBuilder.instance, 5);
        ProtoBuilder typeBuilder = TypeMessage.newBuilder();
        typeBuilder.copyOnWrite();
        TypeMessage.setType((TypeMessage) typeBuilder.instance, eventType);
        TypeMessage typeMessage = (TypeMessage) typeBuilder.build();
        envelopeBuilder.copyOnWrite();
        SuccessEnvelope.setPayload((SuccessEnvelope) envelopeBuilder.instance, typeMessage);
        eventLogger.logSuccess((SuccessEnvelope) envelopeBuilder.build());
    }

    /**
     * All three must hold; connectionState 2 alone is not enough if the service or connection
     * reference is null.
     */
    public final boolean isReady() {
        return connectionState == 2 && billingService != null
                && serviceConnection != null;
    }


    /**
     * Thread.interrupted() also clears the interrupt flag, so an interrupted caller both drops the
     * result and loses its interrupt status. Otherwise delivery happens later on the main looper
     * as BillingRunnable type 17.
     */
    public final void postResult(final BillingResult result) {
        if (Thread.interrupted()) {
            return;
        }
        BillingRunnable wrapper = new BillingRunnable(this, result, 17);
        mainHandler.post(wrapper);
    }

    /**
     * For example, state 1 gives NOT_READY, while state 0 or 3 gives SERVICE_DISCONNECTED.
     */
    public final BillingResult getNotReadyResult() {
        return (connectionState == 0) || (connectionState == 3)
                ? BillingResults.SERVICE_DISCONNECTED
                : BillingResults.NOT_READY;
    }

    /**
     * Returns null only when submit throws, for example a RejectedExecutionException; every caller
     * treats null as failure.
     */
    public final Future submitWithTimeout(Callable callable, long timeout,
                                           final Runnable postProcess, Handler handler) {
        // Sized by Logger.THREAD_POOL_SIZE and created on first use.
        if (executor == null) {
            executor =
                    Executors.newFixedThreadPool(
                            (Logger.THREAD_POOL_SIZE),
                            new NamedThreadFactory());
        }
        Future future;
        try {
            future = executor.submit(callable);
        } catch (Exception e) {
            Logger.error("BillingClient", "Async task throws exception!", e);
            return null;
        }

        // Fires shortly before the timeout elapses.
        BillingRunnable wrapper = new BillingRunnable(future, postProcess, 16);
        // The delay is 95% of the timeout: 30000 ms gives 28500 ms and 5000 ms gives 4750 ms.
        // handler must be non-null, while postProcess may be null, as launchBillingFlow passes it.
        handler.postDelayed(wrapper, (long) (0.95 * timeout));
        return future;
    }

    /**
     * Lets callbacks post back to the caller's looper thread; threads without a Looper, such as
     * pool threads, get the main handler instead.
     */
    public final Handler getCurrentHandler() {
        Looper looper = Looper.myLooper();
        return (looper == null) ? mainHandler : new Handler(looper);
    }
}
