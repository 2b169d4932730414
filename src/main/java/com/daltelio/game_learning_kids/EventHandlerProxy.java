/*
 * Client-side binder proxy: each call fills a Parcel from obtainData in a fixed argument order and
 * sends it with a numeric transaction code. logEvent sends code 1 without reading a reply, while
 * getVersion sends code 2 and reads an int back.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventHandlerProxy extends BaseServiceProxy implements AnalyticsService {

    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 2);
    }

    @Override
    public final void logEvent(long timestamp, Bundle params, String origin, String name) {
        Parcel data = this.obtainData();
        data.writeString(origin);
        data.writeString(name);
        // The write order (origin, name, params, timestamp) must match the order the receiving
        // side reads in, or every later field is misread.
        ParcelUtil.writeTypedObject(data, params);
        data.writeLong(timestamp);
        this.sendTransaction(1, data);
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel reply = this.transactAndReadReply(2, obtainData());
        int result = reply.readInt();
        // The int must be read before the reply is recycled back to the pool.
        reply.recycle();
        return result;
    }
}
