package app.ringtone;


public final class RingingIssues {
    public final String id;
    public final int title;
    public final int message;
    public final int icon;
    public final int btnText;

    public RingingIssues(int title, String id, int message, int iconRes, int btnText) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.icon = iconRes;
        this.btnText = btnText;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RingingIssues) && id.equals(((RingingIssues) obj).id) && title == ((RingingIssues) obj).title && message == ((RingingIssues) obj).message && icon == ((RingingIssues) obj).icon && btnText == ((RingingIssues) obj).btnText;
        }
        return true;
    }

    public final int hashCode() {
        int result = id.hashCode() * 31;
        int withTitle = (result + title) * 31;
        int withMessage = (withTitle + message) * 31;
        int withIcon = (withMessage + icon) * 31;
        return Integer.hashCode(btnText) + withIcon;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("RingingIssues(id=");
        builder.append(id);
        builder.append(", title=");
        builder.append(title);
        builder.append(", message=");
        builder.append(message);
        builder.append(", icon=");
        builder.append(icon);
        builder.append(", btnText=");
        builder.append(btnText);
        builder.append(')');
        return builder.toString();
    }
}
