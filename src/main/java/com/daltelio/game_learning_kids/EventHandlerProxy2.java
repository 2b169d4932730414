/*
 * Receives binder transactions for an event-handler interface and forwards logged events to the
 * wrapped listener. Transaction 1 carries an event, and transaction 2 asks for an identifier.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.Parcel;

public final class EventHandlerProxy2 extends InterfaceBinderStub implements AnalyticsService {
    public final EventLogger listener;

    public EventHandlerProxy2(EventCallback listener) {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Code 1 reads name, origin, a bundle and a timestamp in that order, checks the parcel is
        // fully read, then forwards them. Code 2 replies with the identifier, and any other code
        // returns false as unhandled.
        boolean flag = true;
        if (code != 1) {
            flag = false;
            if (code == 2) {
                int version = getVersion();
                reply.writeNoException();
                reply.writeInt(version);
                return true;
            }
            return flag;
        } else {
            String name = data.readString();
            String origin = data.readString();
            Bundle bundle = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
            long timestamp = data.readLong();
            ParcelUtil.checkEnd(data);
            this.logEvent(timestamp, bundle, name, origin);
            reply.writeNoException();
        }
        return flag;
    }

    @Override
    public final void logEvent(long timestamp, Bundle bundle, String name, String origin) {
        this.listener.logEvent(timestamp, bundle, name, origin);
    }

    @Override
    public final int getVersion() {
        // The listener's identity hash is the reply value, so it stays the same across calls for
        // the same listener.
        return System.identityHashCode(listener);
    }
}
