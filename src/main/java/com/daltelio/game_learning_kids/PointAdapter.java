/*
 * Plays the same flag-reading and binder-converting roles as AdapterRegistrar, and also parses a
 * scaled PointF from an AnimationState.
 */
package com.daltelio.game_learning_kids;

import android.graphics.PointF;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzcfk;

import java.util.List;

public final class PointAdapter implements FloatValueEvaluator, zzcfk, ValueProvider {
    public static final PointAdapter primary = new PointAdapter();
    public static final PointAdapter secondary = new PointAdapter();
    public static final PointAdapter tertiary = new PointAdapter();

    @Override
    public Object getValue() {
        List list = FlagRegistry2.flags;
        ((MeasurementConfigFlags) SingletonSupplier.INSTANCE.getValue()).getClass();
        return ((Long) MeasurementConfigFlags.uploadMinimumDelay.get()).longValue();
    }


    @Override
    public Object zza(Object unwrappedInterface) {
        MobileAdsSettingManagerCreatorProxy creator;
        // Standard binder asInterface pattern: a null binder gives null. Otherwise
        // queryLocalInterface is asked for the creator descriptor, and its result is reused when
        // it is already a MobileAdsSettingManagerCreatorProxy. In every other case a new proxy
        // wraps the binder.
        if (unwrappedInterface == null) {
            creator = null;
        } else {
            IInterface queryLocalInterface = ((IBinder) unwrappedInterface).queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
            creator = queryLocalInterface instanceof MobileAdsSettingManagerCreatorProxy ? (MobileAdsSettingManagerCreatorProxy) queryLocalInterface : new MobileAdsSettingManagerCreatorProxy((IBinder) unwrappedInterface);
        }
        return creator;
    }

    @Override
    public Object evaluate(AnimationState reader, float scale) {
        PointF point;
        int token = reader.peek();
        // Tokens 1 and 3 are delegated to ScaleCalculator.readPoint, token 7 reads two numbers
        // directly, and any other token throws with its name in the message.
        if (token == 1 || token == 3) {
            point = ScaleCalculator.readPoint(reader, scale);
        } else {
            if (token != 7) {
                throw new IllegalArgumentException("Cannot convert json to point. Next token is ".concat(AnimationHelper2.tokenName(token)));
            }
            // With values 3 and 4 and a scale of 2, this gives PointF(6, 8).
            point = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
            // Anything after the two coordinates is skipped.
            while (reader.hasNext()) {
                reader.skipValue();
            }
        }
        return point;
    }
}
