/*
 * Holds a request and, through execute, runs it as a binder call to a Google Play service picked
 * by the wrapped holder's kind. Kind 26 parcels telemetry data, sends it one way and completes the
 * task at once with null. Any other kind calls the app-set service with an empty parameter object
 * and a callback binder built from the task. Any Throwable escaping execute is rethrown unchanged,
 * checked ones included.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceRequest {
    public ServiceRequest(ServiceRequest serviceRequest, VersionInfo[] versionInfoArr, boolean z, int i) {
        this.payload = serviceRequest;
        this.items = versionInfoArr;
        // enabled needs both a true flag and a non-null array; for example z true with a null
        // array gives false.
        this.enabled = z && versionInfoArr != null;
        this.code = i;
    }

    public ServiceRequest() {
        // payload and items stay null here, so payload must be set before execute is called.
        this.enabled = true;
        this.code = 0;
    }

    public final void execute(ApiClient client, TaskCompletionHelper taskCompletionHelper) {
        try {
            // payload holds the builder, whose payload is the call to run
            TaggedHolder holder = (TaggedHolder) ((ServiceRequest) payload).payload;
            switch (holder.kind) {
                // Kind 26 sends telemetry as a one-way call with FLAG_ONEWAY, so there is no
                // reply parcel.
                case 26: {
                    Parcelable k = (TelemetryData) holder.value;
                    BaseServiceProxy sVar = (ClientTelemetryServiceProxy) ((TelemetryServiceClient) client).getService();
                    sVar.getClass();
                    Parcel obtain = Parcel.obtain();
                    obtain.writeInterfaceToken(sVar.descriptor);
                    // A leading 0 marks absent data; 1 is followed by the parcelled telemetry.
                    if (k == null) {
                        obtain.writeInt(0);
                    } else {
                        obtain.writeInt(1);
                        k.writeToParcel(obtain, 0);
                    }
                    try {
                        sVar.binder.transact(1, obtain, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        // Recycling in finally returns the parcel to the pool even when transact
                        // throws.
                        obtain.recycle();
                    }
                    // The one-way call gives no reply to wait for, so the task is completed right
                    // after sending.
                    taskCompletionHelper.setResult(null);
                    break;
                }
                default: {
                    AppSetServiceProxy iGmsServiceBroker2 = (AppSetServiceProxy) ((AppSetServiceClient) client).getService();
                    // The task is wrapped here and sent to the service as a binder below, the only
                    // route by which this branch completes it.
                    DelegatingHolder delegatingHolder = new DelegatingHolder(taskCompletionHelper);
                    iGmsServiceBroker2.getClass();
                    Parcel obtain2 = Parcel.obtain();
                    obtain2.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
                    // A 1 marks a present parameter object, which the header calls below write
                    // empty.
                    obtain2.writeInt(1);
                    // request parameters written as an empty object
                    TempData.finishHeader(TempData.beginHeader(20293, obtain2), obtain2);
                    obtain2.writeStrongBinder(delegatingHolder);
                    Parcel obtain3 = Parcel.obtain();
                    try {
                        iGmsServiceBroker2.binder.transact(1, obtain2, obtain3, 0);
                        // readException throws any exception the service wrote into the reply
                        // parcel.
                        obtain3.readException();
                    } finally {
                        obtain2.recycle();
                        obtain3.recycle();
                    }
                    break;
                }
            }
        } catch (Throwable thrown) {
            // The generic helper lets checked throwables leave execute without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public Object payload;
    public VersionInfo[] items;
    public boolean enabled;
    public int code;
}
