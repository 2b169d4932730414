/*
 * Sends measurement calls across a Binder to a remote service. Each method takes a fresh parcel
 * from obtainParcel, writes its arguments in a fixed order and hands it to the base class with a
 * numeric transaction code. Calls without a result go through transact and read nothing back.
 * Queries go through transactForResult, read a typed list, string or byte array from the reply,
 * and recycle the reply parcel before returning. The codes and argument order form the contract
 * with the remote side and must match it exactly.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BaseServiceProxy implements MeasurementService {

    public MeasurementServiceProxy(IBinder binder) {
        // The descriptor names the remote interface the binder is expected to serve; it and the 2
        // go to the base class unchanged.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 2);
    }

    /**
     * Sends only the metadata parcelable under code 4 and reads nothing back.
     */
    @Override
    public final void resetAnalyticsData(ConditionalPropertyInfo appMetadata) {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, appMetadata);
        transact(4, obtainAndWriteInterfaceToken);
    }

    /**
     * Writes the event before the metadata under code 1; the remote side reads them in that order,
     * so swapping the two writes would mismatch every field.
     */
    @Override
    public final void registerListener(EventParcel eventParcel, ConditionalPropertyInfo appMetadata) {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, eventParcel);
        ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, appMetadata);
        transact(1, obtainAndWriteInterfaceToken);
    }

    /**
     * Writes origin, prefix, then metadata under code 16 and returns the reply decoded as a list
     * of ParcelableRecord2 built through its CREATOR.
     */
    @Override
    public final List queryConditionalUserProperties(String origin, String prefix, ConditionalPropertyInfo appMetadata) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        obtainAndWriteInterfaceToken.writeString(origin);
        obtainAndWriteInterfaceToken.writeString(prefix);
        ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, appMetadata);
        Parcel transactAndReadExceptionReturnParcel = transactForResult(16, obtainAndWriteInterfaceToken);
        ArrayList createTypedArrayList = transactAndReadExceptionReturnParcel.createTypedArrayList(ParcelableRecord2.CREATOR);
        // The list has already been built from the reply, so the reply parcel can go back to the
        // pool; reading from it after recycle would be invalid.
        transactAndReadExceptionReturnParcel.recycle();
        return createTypedArrayList;
    }

    /**
     * Sends the metadata alone under code 6.
     */
    @Override
    public final void stopSession(ConditionalPropertyInfo appMetadata) {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, appMetadata);
        transact(6, obtainAndWriteInterfaceToken);
    }

    /**
     * Writes the property first and the metadata second, under code 2.
     */
    @Override
    public final void setConditionalUserProperty(UserAttributeParcel userAttributeParcel, ConditionalPropertyInfo appMetadata) {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, userAttributeParcel);
        ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, appMetadata);
        transact(2, obtainAndWriteInterfaceToken);
    }

    /**
     * Sends the bundle, then the metadata, under code 19.
     */
    @Override
    public final void setDefaultEventParameters(Bundle bundle, ConditionalPropertyInfo appMetadata) {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, bundle);
        ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, appMetadata);
        transact(19, obtainAndWriteInterfaceToken);
    }

    /**
     * Writes a long followed by three strings under code 10, with no parcelable; the receiver must
     * read them in the same order and widths.
     */
    @Override
    public final void logEventAt(long timestamp, String screenName, String screenClass, String appId) {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        obtainAndWriteInterfaceToken.writeLong(timestamp);
        obtainAndWriteInterfaceToken.writeString(screenName);
        obtainAndWriteInterfaceToken.writeString(screenClass);
        obtainAndWriteInterfaceToken.writeString(appId);
        transact(10, obtainAndWriteInterfaceToken);
    }

    /**
     * Sends the metadata alone under code 20.
     */
    @Override
    public final void startSession(ConditionalPropertyInfo appMetadata) {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, appMetadata);
        transact(20, obtainAndWriteInterfaceToken);
    }

    /**
     * Uses code 17; the reply is decoded as a ParcelableRecord2 list, the same element type as the
     * conditional property query.
     */
    @Override
    public final List queryEventNames(String appId, String origin, String prefix) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        obtainAndWriteInterfaceToken.writeString(null);
        obtainAndWriteInterfaceToken.writeString(origin);
        obtainAndWriteInterfaceToken.writeString(prefix);
        Parcel transactAndReadExceptionReturnParcel = transactForResult(17, obtainAndWriteInterfaceToken);
        ArrayList createTypedArrayList = transactAndReadExceptionReturnParcel.createTypedArrayList(ParcelableRecord2.CREATOR);
        transactAndReadExceptionReturnParcel.recycle();
        return createTypedArrayList;
    }

    /**
     * Uses code 11; the reply holds a single string, which Parcel.readString gives back as null if
     * the service wrote null.
     */
    @Override
    public final String getAppInstanceId(ConditionalPropertyInfo appMetadata) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, appMetadata);
        Parcel transactAndReadExceptionReturnParcel = transactForResult(11, obtainAndWriteInterfaceToken);
        String readString = transactAndReadExceptionReturnParcel.readString();
        transactAndReadExceptionReturnParcel.recycle();
        return readString;
    }

    /**
     * Sends the metadata alone under code 18.
     */
    @Override
    public final void clearCachedData(ConditionalPropertyInfo appMetadata) {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, appMetadata);
        transact(18, obtainAndWriteInterfaceToken);
    }

    /**
     * Uses code 15; unlike the ParcelableRecord2 queries, the reply is decoded as
     * UserAttributeParcel elements.
     */
    @Override
    public final List queryUserProperties(String appId, String origin, String prefix, boolean includeInternal) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        obtainAndWriteInterfaceToken.writeString(null);
        obtainAndWriteInterfaceToken.writeString(origin);
        obtainAndWriteInterfaceToken.writeString(prefix);
        ClassLoader classLoader = ParcelUtil.classLoader;
        // The flag travels as an int, 1 for true and 0 for false, which the receiver must read
        // back as an int.
        obtainAndWriteInterfaceToken.writeInt(includeInternal ? 1 : 0);
        Parcel transactAndReadExceptionReturnParcel = transactForResult(15, obtainAndWriteInterfaceToken);
        ArrayList createTypedArrayList = transactAndReadExceptionReturnParcel.createTypedArrayList(UserAttributeParcel.CREATOR);
        transactAndReadExceptionReturnParcel.recycle();
        return createTypedArrayList;
    }

    /**
     * Uses code 14 with the same reply type as code 15, but the flag is followed by the metadata
     * parcelable and no leading appId slot is written.
     */
    @Override
    public final List queryUserPropertiesFiltered(String origin, String prefix, boolean includeInternal, ConditionalPropertyInfo appMetadata) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        obtainAndWriteInterfaceToken.writeString(origin);
        obtainAndWriteInterfaceToken.writeString(prefix);
        ClassLoader classLoader = ParcelUtil.classLoader;
        obtainAndWriteInterfaceToken.writeInt(includeInternal ? 1 : 0);
        ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, appMetadata);
        Parcel transactAndReadExceptionReturnParcel = transactForResult(14, obtainAndWriteInterfaceToken);
        ArrayList createTypedArrayList = transactAndReadExceptionReturnParcel.createTypedArrayList(UserAttributeParcel.CREATOR);
        transactAndReadExceptionReturnParcel.recycle();
        return createTypedArrayList;
    }

    /**
     * Writes the ParcelableRecord2 first and the metadata second, under code 12.
     */
    @Override
    public final void setUserProperty(ParcelableRecord2 parcelableRecord2, ConditionalPropertyInfo appMetadata) {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, parcelableRecord2);
        ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, appMetadata);
        transact(12, obtainAndWriteInterfaceToken);
    }

    /**
     * Writes the event and a string under code 9 and returns the raw reply bytes; createByteArray
     * yields null when a null array was written.
     */
    @Override
    public final byte[] fetchConfigBytes(EventParcel eventParcel, String str) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, eventParcel);
        obtainAndWriteInterfaceToken.writeString(str);
        Parcel transactAndReadExceptionReturnParcel = transactForResult(9, obtainAndWriteInterfaceToken);
        byte[] createByteArray = transactAndReadExceptionReturnParcel.createByteArray();
        transactAndReadExceptionReturnParcel.recycle();
        return createByteArray;
    }
}
