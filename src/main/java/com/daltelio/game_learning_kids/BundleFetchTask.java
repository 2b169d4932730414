/*
 * Sends one request through the in-app billing service proxy and returns the Bundle it answers
 * with, packaged as a Callable so the call can run off the calling thread. The request is built
 * from the API version, the app's package name, two strings and a parameter Bundle. The reply is
 * decoded and then released before returning.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BundleFetchTask implements Callable {
    public final BillingClientImpl service;
    public final int apiVersion;
    public final String type;
    public final String extra;
    public final Bundle bundle;

    @Override
    public final Object call() throws RemoteException {
        // All inputs are copied to locals first; the package name comes from the client's app
        // context at call time.
        BillingClientImpl connection = this.service;
        int version = this.apiVersion;
        String requestType = this.type;
        String extraValue = this.extra;
        Bundle params = this.bundle;
        ServiceInterface3 billingService = connection.billingService;
        String packageName = connection.appContext.getPackageName();
        InAppBillingServiceProxy proxy = (InAppBillingServiceProxy) billingService;
        // The write order below is the wire layout: an int version, three strings, a null string,
        // then the marked bundle. The receiving side reads them by position, so reordering or
        // dropping a write would misalign every later field.
        Parcel request = proxy.obtainRequestParcel();
        request.writeInt(version);
        request.writeString(packageName);
        request.writeString(requestType);
        request.writeString(extraValue);
        request.writeString((String)null);
        int parcelFlag = BillingApiVersion.parcelFlag;
        // non-null marker for the bundle that follows
        request.writeInt(1);
        params.writeToParcel(request, 0);
        // Transaction code 8 selects the remote method; transactAndCheck sends the parcel and
        // hands back the reply, and any binder failure surfaces as the RemoteException declared on
        // call.
        Parcel reply = proxy.transactAndCheck(8, request);
        Bundle result = (Bundle)BillingApiVersion.readFromParcel(reply, Bundle.CREATOR);
        // The reply is recycled only after the Bundle has been read out of it, so the result no
        // longer depends on the parcel.
        reply.recycle();
        return result;
    }

    public BundleFetchTask(BillingClientImpl service, int apiVersion, String type, String extra, ConsentChecker consentChecker, Bundle bundle) {
        this.service = service;
        this.apiVersion = apiVersion;
        this.type = type;
        this.extra = extra;
        this.bundle = bundle;
    }
}
