package app.auth.data;

public abstract class AuthCredential extends parcelable.AbstractSafeParcel
{
    /** For example, email may be associated with "password" providers.
     */
    public abstract String getProviderId();

    public abstract AuthCredential copy();
}
