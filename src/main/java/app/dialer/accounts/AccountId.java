/*
 * Value wrapper for an account slot index, compared and hashed by its int. It has an SDK-dependent
 * slot count and a factory that replaces out-of-range indexes with slot 5.
 */
package app.dialer.accounts;

import android.os.Build;

import utils.ViewUtils;

public final class AccountId {
    public static final int RESERVED_ID;
    // Number of account slots; Android 12 and newer have one more.
    public static final int ACCOUNT_COUNT;
    public final int value;

    static {
        int sdk = Build.VERSION.SDK_INT;
        RESERVED_ID = sdk >= 31 ? 16 : 5;
        ACCOUNT_COUNT = sdk >= 31 ? 17 : 16;
    }

    public AccountId(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AccountId) {
            int other = ((AccountId) obj).value;
            if (this.value == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    public static final class Factory {
        public static AccountId from(int index) {
            int max = AccountId.ACCOUNT_COUNT;
            // With ACCOUNT_COUNT 17, index 17 logs an error and yields slot 5 while index 16
            // passes; negative indexes are not caught by this check.
            if (index > max - 1) {
                ViewUtils.logError("Account outside of bounds [idx: " + index + ", max: " + max + "]");
                return new AccountId(5);
            }
            return new AccountId(index);
        }
    }
}
