/*
 * Immutable pair of background and foreground colour ints with value equality, where two instances
 * match only when both ints match.
 */
package app.backup2;

public final class AvatarColors {
    public final int background;
    public final int foreground;

    public AvatarColors(int i, int i2) {
        this.background = i;
        this.foreground = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarColors)) {
            return false;
        }
        AvatarColors avatarColors = (AvatarColors) obj;
        return this.background == avatarColors.background && this.foreground == avatarColors.foreground;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so background 1 and foreground 2 give 1 * 31 +
        // 2 = 33.
        return Integer.hashCode(this.foreground) + (Integer.hashCode(this.background) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AvatarColors(background=");
        sb.append(this.background);
        sb.append(", foreground=");
        return sb.append(this.foreground).append(')').toString();
    }
}
