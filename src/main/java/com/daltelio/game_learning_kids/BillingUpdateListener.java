/*
 * Receives product details and purchase query results from BillingManager, and turns them into
 * on-screen prices and subscription flags stored through SubscriptionPrefs. onListReady appends
 * incoming items to the manager's shared purchases list and, when isDebug is set, writes the first
 * formatted price of the monthly and yearly entries into the SubscriptionActivity's price views.
 * onQueryPurchasesResponse, on response code 0, clears every flag when there are no purchases.
 * Otherwise it marks the user subscribed, acknowledges purchases that are not yet acknowledged,
 * and classifies each purchase as monthly or yearly by matching known ids against its product
 * string.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.daltelio.game_learning_kids.InAppBilling.SubscriptionActivity;

import java.util.ArrayList;
import java.util.List;

public final class BillingUpdateListener implements ListCallback, PurchaseListener
{
	public final BillingManager billingManager;
	
	public BillingUpdateListener(BillingManager billingManager)
	{
		this.billingManager = billingManager;
	}
	
	@Override
	public final void onListReady(ArrayList skuDetails) 
	{
		// This is the manager's own list, so items accumulate across calls and the loop below
		// walks earlier entries as well as the new ones.
		ArrayList purchases = this.billingManager.purchases;
		Log.d("BillingManager_moh", "showProducts");
		// Any failure inside, such as a cast error when the manager's activity is not a
		// SubscriptionActivity or an element is not AdSettings, is only logged.
		try 
		{
			purchases.addAll(skuDetails);
			// Price views are filled only when the manager's isDebug flag is true.
			if(this.billingManager.isDebug) 
			{
				for(int i = 0; i < purchases.size(); ++i) 
				{
					AdSettings products = (AdSettings) purchases.get(i);
					String sku = products.sku;
					Log.d("BillingManager_moh", "skuDetails is: " + sku);
					List skuDetail = products.details;
					Activity context = this.billingManager.activity;
					if (sku.equals(BillingManager.monthlySku)){
						// Only the first detail item and the first price entry in its
						// namesAndValues are shown.
						if (skuDetail != null && skuDetail.size() > 0) {
							((SubscriptionActivity)context).monthlyPriceView.setText(((ProductPrice)((ProductDetailItem)skuDetail.get(0)).prices.namesAndValues.get(0)).formattedPrice);
						}
					}
					else if (sku.equals(BillingManager.yearlySku)){
						if (skuDetail != null && skuDetail.size() > 0) {
							((SubscriptionActivity)context).yearlyPriceView.setText(((ProductPrice)((ProductDetailItem)skuDetail.get(0)).prices.namesAndValues.get(0)).formattedPrice);
						}
					}
				}
			}
		} 
		catch (Exception e) 
		{
			Log.d("BillingManager_moh", "onSkuDetailsResponse: Exception Error" + e);
		}
		
	}
	
	@Override
	public final void onQueryPurchasesResponse(BillingResult result, List purchases) 
	{
		BillingManager manager = this.billingManager;
		// The log marks 0 as OK; any other code leaves every stored flag as it was.
		if(result.responseCode == 0) 
		{
			Log.d("BillingManager_moh", "queryPurchase is: Ok");
			Activity activity = manager.activity;
			// No purchases resets all four preferences, including an empty subscription type.
			if(purchases.isEmpty())
			{
				Log.d("BillingManager_moh", "subscription Products is Empty: no subscription for this user");
				SubscriptionPrefs.setSubscribed(activity, false);
				SubscriptionPrefs.setSubscribedType(activity, "");
				SubscriptionPrefs.setSubscribedMonthly(activity, false);
				SubscriptionPrefs.setSubscribedYearly(activity, false);
			} else 
			{
				Log.d("BillingManager_moh", "subscription Products is present: number of subscription for this user is: " + purchases.size());
				// Set before the loop and kept true even if no purchase has state 1.
				SubscriptionPrefs.setSubscribed(activity, true);
				for(int i = 0; i < purchases.size(); ++i) 
				{
					Purchase purchase = (Purchase) purchases.get(i);
					Log.d("BillingManager_moh", "*queryPurchase product is: " + purchase.OooO00o());
					// Acknowledges only when OooO0O0() is 1 and the stored "acknowledged" field is
					// false; a missing field defaults to true, so no acknowledgement is sent.
					if(purchase.OooO0O0() == 1 && !purchase.OooO00o_2.optBoolean("acknowledged", true)) 
					{
						this.billingManager.acknowledgePurchase(purchase);
					} else
					{
						Log.d("BillingManager_moh", "This product \' " + purchase.OooO00o() + "\' is Acknowledged ^^^^^^");
					}
					
					// Monthly ids are matched first (type 1), then yearly ids (type 2), else no match (type 0)
					DiskCache2 skuDetails = null;
					for(int j = 0; j < AppHelper.monthlySubscriptionIds.length; ++j) 
					{
						String monthly = AppHelper.monthlySubscriptionIds[j];
						if(purchase.OooO00o().contains(monthly)) 
						{
							skuDetails = new DiskCache2(monthly, 1);
							break;
						} 
					}
					if(skuDetails == null)
					{
						for(int k = 0; k < AppHelper.yearlySubscriptionIds.length; ++k) 
						{
							String yearly = AppHelper.yearlySubscriptionIds[k];
							if(purchase.OooO00o().contains(yearly)) 
							{
								skuDetails = new DiskCache2(yearly, 2);
								break;
							} 
						}
					}
					if(skuDetails == null)
					{
						// The empty-id fallback fails both contains checks below, so an unknown
						// product changes no plan flag.
						skuDetails = new DiskCache2("", 0);
					}
					// The branch depends on the matched id text containing "monthly" or "yearly",
					// not on the number stored with it; for example, a matched id "pro_monthly"
					// takes the monthly branch.
					if(((String) skuDetails.pending).contains("monthly")) 
					{
						if(purchase.OooO0O0() == 1) 
						{
							SubscriptionPrefs.setSubscribedType(activity, "monthly");
							SubscriptionPrefs.setSubscribedMonthly(activity, true);
						} else 
						{
							SubscriptionPrefs.setSubscribedMonthly(activity, false);
						}
					} else if(((String) skuDetails.pending).contains("yearly")) 
					{
						if(purchase.OooO0O0() == 1) 
						{
							SubscriptionPrefs.setSubscribedType(activity, "yearly");
							SubscriptionPrefs.setSubscribedYearly(activity, true);
						} else
						{
							SubscriptionPrefs.setSubscribedYearly(activity, false);
							Log.d("BillingManager_moh", "Yearly Sku Available but PurchaseState != 1");
						}
					} 
					
					// With exactly one purchase, the other plan's flag is cleared; an unmatched id
					// also clears the monthly flag. With several purchases, earlier flags persist
					// and the last state-1 purchase sets the type.
					if(purchases.size() == 1) 
					{
						if(((String) skuDetails.pending).contains("monthly")) 
						{
							SubscriptionPrefs.setSubscribedYearly(activity, false);
						} else
						{
							SubscriptionPrefs.setSubscribedMonthly(activity, false);
						}
					}
				}
			}
		}
		
	}
}
