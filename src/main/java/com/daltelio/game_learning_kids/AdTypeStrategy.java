/*
 * Stateless strategy that serves three roles: as a value provider it returns the maxTimeFrame
 * flag, as a binder converter it wraps an IBinder in an AdManagerCreatorProxy, and as an evaluator
 * it reads a scaled pair of numbers from an AnimationState.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzcfk;

import java.util.List;

public final class AdTypeStrategy implements FloatValueEvaluator, ValueProvider, zzcfk {
   /**
    * The three constants are interchangeable instances, since the class holds no fields.
    */
   public static final AdTypeStrategy CREATOR = new AdTypeStrategy();
   public static final AdTypeStrategy FLAG_DURATION = new AdTypeStrategy();
   public static final AdTypeStrategy POINT = new AdTypeStrategy();


	@Override
   public final Object getValue() {
      List flags = AdConstants.flags;
      // Null check on the supplied config.
      ((AdFlagConfig)SingletonSupplier.INSTANCE.zza()).getClass();
      return ((Long) AdFlagConfig.maxTimeFrame.get()).longValue();
   }

	@Override
	public final Object zza(Object object) {
		IBinder binder = (IBinder) object;
		if (binder == null) {
			object = null;
		} else {
			IInterface localInterface;
			// A binder in the same process already exposes the proxy locally, so it is reused;
			// otherwise a new proxy wraps the remote binder.
			localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
			if (localInterface instanceof AdManagerCreatorProxy) {
				object = (AdManagerCreatorProxy) localInterface;
			} else {
				object = new AdManagerCreatorProxy(binder);
			}
		}
		return object;
	}

	@Override
	public final Object evaluate(AnimationState vd, float f) {
		// A token code of 1 makes the reader step into an array, and the matching endArray below
		// keeps the reader balanced.
		boolean isArray = vd.peek() == 1;
		if (isArray)
			vd.beginArray();
		// Each value is read as a percentage and scaled: reading 50 and 200 with f of 2 gives 1.0
		// and 4.0.
		float adId2 = (float) vd.nextDouble() / 100f * f;
		float adId3 = (float) vd.nextDouble() / 100f * f;
		// Any values after the first two are skipped, so the reader stops at the end of the array.
		while (vd.hasNext())
			vd.skipValue();
		if (isArray)
			vd.endArray();
		return new ScaleFactor(adId2, adId3);
	}
}
