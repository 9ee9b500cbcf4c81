/*
 * Parcelable holder for an email, a link string and two flags, with the link also parsed into a
 * Uri at construction.
 */
package app.auth.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class EmailLinkData extends parcelable.AbstractSafeParcel {

    public static final Parcelable.Creator<EmailLinkData> CREATOR = new EmailLinkDataCreator();
    public final String email;
    public final String link;
    public final Uri uri;
    public final boolean forceSameDevice;
    public final boolean crossDevice;

    public EmailLinkData(String email, String link, boolean forceSameDevice, boolean deviceCrossDevice) {
        this.email = email;
        this.link = link;
        this.forceSameDevice = forceSameDevice;
        crossDevice = deviceCrossDevice;
        // An empty or null link gives a null uri; otherwise Uri.parse builds it, and uri stays
        // fixed because link is final.
        this.uri = TextUtils.isEmpty(link) ? null : Uri.parse(link);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are numbered 2 through 5; the uri is not written, only the link text it came
        // from.
        int header = parcelio.ParcelWriter.beginHeader(20293, parcel);
        parcelio.ParcelWriter.writeString(parcel, 2, email, false);
        parcelio.ParcelWriter.writeString(parcel, 3, link, false);
        parcelio.ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(forceSameDevice ? 1 : 0);
        parcelio.ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(crossDevice ? 1 : 0);
        parcelio.ParcelWriter.finishHeader(header, parcel);
    }
}
