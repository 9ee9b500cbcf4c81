/*
 * Computes short hashes of this app's package name and signatures. getAppHashes reads every
 * signature of the context's own package and passes each one, with the package name, to
 * hashPackage. hashPackage returns an 11-character Base64 string, or null when SHA-256 is
 * unavailable.
 */
package app.signature;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

public final class SignatureHashHelper extends ContextWrapper {
    public SignatureHashHelper(Context context) {
        super(context);
    }

    public static String hashPackage(String packageName, String signature) {
        // The name and the signature text are joined by one space, so changing the separator
        // changes every hash.
        String packageAndSig = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(packageAndSig.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = messageDigest.digest();
            // truncated to the first 9 bytes
            hashSignature = Arrays.copyOfRange(hashSignature, 0, 9);
            // encode into Base64
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            // Nine bytes are 72 bits, which Base64 writes as 12 characters with no padding; only
            // the first 11 are kept.
            base64Hash = base64Hash.substring(0, 11);
            Log.d("a", "pkg: " + packageName + " -- hash: " + base64Hash);
            return base64Hash;
        } catch (NoSuchAlgorithmException e) {
            // After logging, control falls through and the method returns null.
            Log.e("a", "hash:NoSuchAlgorithm", e);
        }
        return null;
    }

    public final ArrayList<String> getAppHashes() {
        final ArrayList<String> appHashes = new ArrayList<String>();
        try {
            // Get all package signatures for the current package
            String packageName = getPackageName();
            PackageManager packageManager = getPackageManager();
            // A package can list several signatures; one hash is made for each of them.
            Signature[] signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;

            // For each signature create a compatible hash
            for (Signature signature : signatures) {
                String hash = hashPackage(packageName, signature.toCharsString());
                // Entries whose hash is null are skipped rather than added.
                if (hash != null) {
                    // Formatting with "%s" adds the hash unchanged.
                    appHashes.add(String.format("%s", hash));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package leaves the list empty instead of throwing to the caller.
            Log.e("a", "Unable to find package to obtain hash.", e);
        }
        return appHashes;
    }
}
