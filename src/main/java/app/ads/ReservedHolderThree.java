/*
 * Empty final class that declares no fields or methods; only the default constructor exists.
 */
package app.ads;

public final class ReservedHolderThree {
}
