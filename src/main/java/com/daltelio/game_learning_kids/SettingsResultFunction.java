package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzfhg;
import com.google.android.gms.internal.ads.zzfhs;
import com.google.android.gms.internal.ads.zzfuh;
import com.google.android.gms.internal.ads.zzfva;
import com.google.android.gms.internal.ads.zzfvj;

import org.json.JSONObject;

/**
 * Takes the answer of an app settings fetch (kind 0): records whether it succeeded in the
 * tracked operation, hands the outcome to the tracker, and passes the answer on.
 */
public final class SettingsResultFunction implements zzfuh {
    public final int kind;
    public final zzfhs tracker;
    public final zzfhg operation;

    public SettingsResultFunction(int kind, zzfhs tracker, zzfhg operation) {
        this.kind = kind;
        this.tracker = tracker;
        this.operation = operation;
    }

    @Override
    public final zzfvj zza(Object answer) {
        JSONObject json = (JSONObject) answer;
        operation.zze(json != null && json.optBoolean("isSuccessful", false));
        tracker.zzb(operation.zzj());
        return zzfva.zzi(json);
    }
}
