/*
 * Client side of the measurement service's binder interface. Each method writes its arguments into
 * the parcel from a_() and sends it with a numeric code that selects the remote method. Calls with
 * a result go through zza, decode the reply parcel and recycle it; calls without one go through
 * zzb and read nothing back. The service reads fields in the order they are written, so argument
 * order and codes must stay in step with it.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbu;
import com.google.android.gms.internal.measurement.zzbw;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends zzbu implements IMeasurementService {

    /**
     * The descriptor string is passed to zzbu as the interface name for these calls and has to
     * match the name the service checks.
     */
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final List<ConditionalProperty> getUserAttributes(String origin, String namespace, String name, boolean includeInternal) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        writeInterfaceToken.writeString(null);
        writeInterfaceToken.writeString(namespace);
        writeInterfaceToken.writeString(name);
        zzbw.zza(writeInterfaceToken, includeInternal);
        Parcel reply = zza(15, writeInterfaceToken);
        // createTypedArrayList builds a new list from the reply, so the list stays usable after
        // the reply is recycled; it is null if the service wrote a null list.
        ArrayList<ConditionalProperty> createTypedArrayList = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final String getAppInstanceId(AppMetadata appMetadata) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        zzbw.zza(writeInterfaceToken, appMetadata);
        // The reply holds only the id string, which is read before recycling; reading after
        // recycle would see a reused parcel.
        Parcel reply = zza(11, writeInterfaceToken);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void resetData(AppMetadata appMetadata) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        zzbw.zza(writeInterfaceToken, appMetadata);
        // Sends only the metadata; nothing is read back.
        zzb(27, writeInterfaceToken);
    }

    @Override
    public final void setConditionalTimeout(long timeout, String origin, String appId, String name) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        // The timeout goes first as a long, then origin, appId and name as strings, in parameter
        // order.
        writeInterfaceToken.writeLong(timeout);
        writeInterfaceToken.writeString(origin);
        writeInterfaceToken.writeString(appId);
        writeInterfaceToken.writeString(name);
        zzb(10, writeInterfaceToken);
    }

    @Override
    public final List<ConditionalUserProperty> getConditionalUserProperties(String origin, String appId, AppMetadata appMetadata) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        // Two strings precede the metadata here, unlike the metadata-only calls.
        writeInterfaceToken.writeString(origin);
        writeInterfaceToken.writeString(appId);
        zzbw.zza(writeInterfaceToken, appMetadata);
        Parcel reply = zza(16, writeInterfaceToken);
        ArrayList<ConditionalUserProperty> createTypedArrayList = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void logEvent(EventParcel event, AppMetadata data) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        // The event is written before the metadata; swapping them would hand the service the wrong
        // type for each slot.
        zzbw.zza(writeInterfaceToken, event);
        zzbw.zza(writeInterfaceToken, data);
        zzb(1, writeInterfaceToken);
    }

    @Override
    public final List<ConditionalUserProperty> queryConditionalUserProperties(String origin, String appId, String name) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        writeInterfaceToken.writeString(null);
        writeInterfaceToken.writeString(appId);
        writeInterfaceToken.writeString(name);
        // Reply handling is the same as in getConditionalUserProperties, under its own code.
        Parcel reply = zza(17, writeInterfaceToken);
        ArrayList<ConditionalUserProperty> createTypedArrayList = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final byte[] getEventBytes(EventParcel event, String appId) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        // The event is followed by the app id string; createByteArray copies the reply's array out
        // and returns null for a null array.
        zzbw.zza(writeInterfaceToken, event);
        writeInterfaceToken.writeString(appId);
        Parcel reply = zza(9, writeInterfaceToken);
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final void onCollectionStarted(AppMetadata data) throws RemoteException {
        // This call, onCollectionStopped and clearStorage all send only metadata and differ only
        // in the code sent.
        Parcel writeInterfaceToken = a_();
        zzbw.zza(writeInterfaceToken, data);
        zzb(4, writeInterfaceToken);
    }

    @Override
    public final void onCollectionStopped(AppMetadata data) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        zzbw.zza(writeInterfaceToken, data);
        zzb(18, writeInterfaceToken);
    }

    @Override
    public final void clearStorage(AppMetadata data) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        zzbw.zza(writeInterfaceToken, data);
        zzb(20, writeInterfaceToken);
    }

    @Override
    public final List getTriggerEvents(Bundle bundle, AppMetadata data) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        // Unlike setDefaultEventParameters, the metadata is written before the bundle here.
        zzbw.zza(writeInterfaceToken, data);
        zzbw.zza(writeInterfaceToken, bundle);
        Parcel reply = zza(24, writeInterfaceToken);
        // Items are decoded as ParcelableValue even though the interface returns a raw List.
        ArrayList<ParcelableValue> createTypedArrayList = reply.createTypedArrayList(ParcelableValue.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, AppMetadata data) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        // The bundle precedes the metadata.
        zzbw.zza(writeInterfaceToken, bundle);
        zzbw.zza(writeInterfaceToken, data);
        zzb(19, writeInterfaceToken);
    }

    @Override
    public final BundleParcelable getAppInstanceInfo(AppMetadata data) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        zzbw.zza(writeInterfaceToken, data);
        Parcel reply = zza(21, writeInterfaceToken);
        // A single object is read with zzbw.zza and the creator before the reply is recycled.
        BundleParcelable bundleParcelable = zzbw.zza(reply, BundleParcelable.CREATOR);
        reply.recycle();
        return bundleParcelable;
    }

    @Override
    public final void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        // The property goes first, then the metadata.
        zzbw.zza(writeInterfaceToken, conditionalUserProperty);
        zzbw.zza(writeInterfaceToken, appMetadata);
        zzb(12, writeInterfaceToken);
    }

    @Override
    public final void startNewSession(AppMetadata data) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        // startNewSession and endSession send only metadata, each under its own code.
        zzbw.zza(writeInterfaceToken, data);
        zzb(26, writeInterfaceToken);
    }

    @Override
    public final void setUserProperty(ConditionalProperty conditionalProperty, AppMetadata data) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        // Mirrors setConditionalUserProperty: the property first, then the metadata, with no
        // reply.
        zzbw.zza(writeInterfaceToken, conditionalProperty);
        zzbw.zza(writeInterfaceToken, data);
        zzb(2, writeInterfaceToken);
    }

    @Override
    public final void endSession(AppMetadata data) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        zzbw.zza(writeInterfaceToken, data);
        zzb(6, writeInterfaceToken);
    }

    @Override
    public final List<ConditionalProperty> getUserProperties(String origin, String name, boolean includeInternal, AppMetadata appMetadata) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        writeInterfaceToken.writeString(origin);
        writeInterfaceToken.writeString(name);
        // The flag goes between the name and the metadata, following the parameter order.
        zzbw.zza(writeInterfaceToken, includeInternal);
        zzbw.zza(writeInterfaceToken, appMetadata);
        Parcel reply = zza(14, writeInterfaceToken);
        // Decoded with the same creator as getUserAttributes.
        ArrayList<ConditionalProperty> createTypedArrayList = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void updateConsentSettings(AppMetadata data) throws RemoteException {
        Parcel writeInterfaceToken = a_();
        // Sends only metadata, with no reply read.
        zzbw.zza(writeInterfaceToken, data);
        zzb(25, writeInterfaceToken);
    }
}
