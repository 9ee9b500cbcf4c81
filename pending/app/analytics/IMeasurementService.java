/*
 * Cross-process interface of the measurement service, where each method is one remote call
 * carrying app metadata, events, properties or bundles, and any of them may throw RemoteException
 * when the call fails. Methods with a return type get their result from the service's reply.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IMeasurementService extends IInterface {
    /**
     * Returns ConditionalProperty entries; includeInternal is passed through to the service.
     */
    List<ConditionalProperty> getUserAttributes(String origin, String namespace, String name, boolean includeInternal) throws RemoteException;

    String getAppInstanceId(AppMetadata appMetadata) throws RemoteException;

    void resetData(AppMetadata appMetadata) throws RemoteException;

    void setConditionalTimeout(long timeout, String origin, String appId, String name) throws RemoteException;

    List<ConditionalUserProperty> getConditionalUserProperties(String origin, String appId, AppMetadata appMetadata) throws RemoteException;

    void logEvent(EventParcel event, AppMetadata data) throws RemoteException;

    List<ConditionalUserProperty> queryConditionalUserProperties(String origin, String appId, String name) throws RemoteException;

    /**
     * Returns the bytes the service produces for the given event and app id.
     */
    byte[] getEventBytes(EventParcel event, String appId) throws RemoteException;

    void onCollectionStarted(AppMetadata data) throws RemoteException;

    void onCollectionStopped(AppMetadata data) throws RemoteException;

    void clearStorage(AppMetadata data) throws RemoteException;

    /**
     * Untyped list; the proxy fills it with ParcelableValue items.
     */
    List getTriggerEvents(Bundle bundle, AppMetadata data) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, AppMetadata data) throws RemoteException;

    /**
     * Returns a single BundleParcelable read from the reply.
     */
    BundleParcelable getAppInstanceInfo(AppMetadata data) throws RemoteException;

    void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata) throws RemoteException;

    void startNewSession(AppMetadata data) throws RemoteException;

    void setUserProperty(ConditionalProperty conditionalProperty, AppMetadata data) throws RemoteException;

    void endSession(AppMetadata data) throws RemoteException;

    List<ConditionalProperty> getUserProperties(String origin, String name, boolean includeInternal, AppMetadata appMetadata) throws RemoteException;

    void updateConsentSettings(AppMetadata data) throws RemoteException;
}
