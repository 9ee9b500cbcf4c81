/*
 * Immutable value describing a secondary caller, built through an AutoValue-generated builder and
 * passed between Android components as a Parcelable. newBuilder sets all five boolean fields to
 * false. writeToParcel and CREATOR encode and decode the fields in one fixed order.
 */
package app.call;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.Locale;

/** Information for the secondary caller. */
@AutoValue
public abstract class SecondaryInfo implements Parcelable {
  public static Builder newBuilder() {
    // The three string properties get no default here, so callers must set them before build().
    AutoValue_SecondaryInfo.Builder builder = new AutoValue_SecondaryInfo.Builder();

    // Set reasonable defaults.
    return builder
        .setShow(false)
        .setSecure(false)
        .setLocked(false)
        .setEnabled(false)
        .setDefault(false);
  }

  public static final Parcelable.Creator<SecondaryInfo> CREATOR =
      new Parcelable.Creator<SecondaryInfo>() {
        @Override
        public final SecondaryInfo createFromParcel(Parcel in) {
          // Fields are read back in exactly the order writeToParcel writes them (show, name,
          // secure, label, providerLabel, locked, enabled, default); changing the order in one
          // method without the other puts values into the wrong fields.
          return SecondaryInfo.newBuilder()
              .setShow(in.readByte() != 0)
              .setName(in.readString())
              .setSecure(in.readByte() != 0)
              .setLabel(in.readString())
              .setProviderLabel(in.readString())
              .setLocked(in.readByte() != 0)
              .setEnabled(in.readByte() != 0)
              .setDefault(in.readByte() != 0)
              .build();
        }

        @Override
        public final SecondaryInfo[] newArray(int size) {
          return new SecondaryInfo[size];
        }
      };

  public abstract boolean isShow();

  public abstract String getName();

  public abstract boolean isSecure();

  public abstract String getLabel();

  public abstract String getProviderLabel();

  public abstract boolean isLocked();

  public abstract boolean isEnabled();

  public abstract boolean isDefault();

  @Override
  public final int describeContents() {
    return 0;
  }

  @NonNull
  @Override
  public final String toString() {
    // Only show, name, label and providerLabel are printed, and the secure, locked, enabled and
    // default flags are left out. Locale.US keeps the format independent of the device locale.
    return String.format(
        Locale.US,
        "SecondaryInfo, show: %b, name: %s, label: %s, providerLabel: %s",
        isShow(),
        getName() == null ? "null" : getName().toString(),
        getLabel(),
        getProviderLabel());
  }

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    // Each boolean takes one byte, 1 for true and 0 for false, which createFromParcel turns back
    // into a boolean by testing for nonzero.
    dest.writeByte((byte) (isShow() ? 1 : 0));
    dest.writeString(getName());
    dest.writeByte((byte) (isSecure() ? 1 : 0));
    dest.writeString(getLabel());
    dest.writeString(getProviderLabel());
    dest.writeByte((byte) (isLocked() ? 1 : 0));
    dest.writeByte((byte) (isEnabled() ? 1 : 0));
    dest.writeByte((byte) (isDefault() ? 1 : 0));
  }

  /** Builder class for {@link SecondaryInfo} objects. */
  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setShow(boolean show);

    public abstract Builder setName(String name);

    public abstract Builder setSecure(boolean isSecure);

    public abstract Builder setLabel(String label);

    public abstract Builder setProviderLabel(String providerLabel);

    public abstract Builder setLocked(boolean isLocked);

    public abstract Builder setEnabled(boolean isEnabled);

    public abstract Builder setDefault(boolean isDefault);

    public abstract SecondaryInfo build();
  }
}
