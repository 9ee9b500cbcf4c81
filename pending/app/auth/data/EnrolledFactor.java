/*
 * Enrolled factor holding a credential id, name and display name, built either from JSON objects
 * or from a safe parcel through UserInfoCreator, whose fields 1 to 3 match writeToParcel here.
 */
package app.auth.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.FixedList;
import com.google.android.gms.internal.auth.FixedListBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EnrolledFactor extends parcelable.AbstractSafeParcel {
    /**
     * This creator reads fields 1, 2 and 3 back in constructor order.
     */
    public static final Parcelable.Creator<EnrolledFactor> CREATOR = new UserInfoCreator();

    public final String credentialId;

    public final String name;

    public final String displayName;

    public EnrolledFactor(String credentialId, String name, String displayName) {
        this.credentialId = credentialId;
        this.name = name;
        this.displayName = displayName;
    }

    /**
     * Constructs the factors list from the given JSONArray.
     */
    public static FixedList<EnrolledFactor> fromJsonArray(JSONArray jSONArray)
            throws JSONException {
        // A null or empty array yields an empty list. Otherwise each element must be an object
        // with all three keys, since getJSONObject and getString throw JSONException when they are
        // missing, and the first failure aborts the whole list. For
        // [{"credentialId":"c","name":"n","displayName":"d"}] the result is one factor.
        if (jSONArray != null && jSONArray.length() != 0) {
            FixedListBuilder builder = FixedList.builder();
            for (int i = 0; i < jSONArray.length(); i++) {
                parcelable.AbstractSafeParcel constructor;
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                constructor = new EnrolledFactor(jSONObject.getString("credentialId"),
                        jSONObject.getString("name"),
                        jSONObject.getString("displayName"));
                builder.add(constructor);
            }
            return builder.build();
        }
        return FixedList.copyOf(new ArrayList());
    }

    /** Constructs an enrolled factor from the given JSON object */
    public static final EnrolledFactor fromJson(JSONObject jSONObject)
            throws JSONException {
        // Same key handling as fromJsonArray applied to one object: a missing key throws
        // JSONException.
        return new EnrolledFactor(
                jSONObject.getString("credentialId"),
                jSONObject.getString("name"),
                jSONObject.getString("displayName"));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field numbers 1 to 3 must stay in step with the cases in UserInfoCreator.
        int header = parcelio.ParcelWriter.beginHeader(20293, parcel);
        parcelio.ParcelWriter.writeString(parcel, 1, this.credentialId, false);
        parcelio.ParcelWriter.writeString(parcel, 2, this.name, false);
        parcelio.ParcelWriter.writeString(parcel, 3, this.displayName, false);
        parcelio.ParcelWriter.finishHeader(header, parcel);
    }
}
