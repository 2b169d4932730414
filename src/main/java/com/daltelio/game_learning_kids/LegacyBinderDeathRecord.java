package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * The older form of BinderDeathRecord, told by BinderDeathHandler's other case. tasks holds
 * LegacyDeathRecipientEntry items.
 */
public final class LegacyBinderDeathRecord extends ServiceBinder {
    public LegacyBinderDeathRecord(Context context, Logger2 logger, String descriptor) {
        super(context, logger, descriptor);
    }
}
