/*
 * Immutable value holding up to three attestation tokens (reCAPTCHA v2, Play Integrity and
 * reCAPTCHA Enterprise) behind the CategoryManager getters, which is the type the verifier's task
 * completion sources carry. equals compares against any CategoryManager field by field, and
 * hashCode mixes the same three fields, so the two stay consistent.
 */
package authinternal;

public final class AttestationResult extends CategoryManager {

    /**
     * Any of the three tokens may be null; equals, hashCode and toString all accept null.
     */
    public final String recaptchaV2Token;
    public final String playIntegrityToken;
    public final String recaptchaEnterpriseToken;

    public AttestationResult(
            String recaptchaV2Token, String playIntegrityToken, String recaptchaEnterpriseToken) {

        this.recaptchaV2Token = recaptchaV2Token;
        this.playIntegrityToken = playIntegrityToken;
        this.recaptchaEnterpriseToken = recaptchaEnterpriseToken;
    }

    @Override
    public final String getPlayIntegrityToken() {
        return playIntegrityToken;
    }

    @Override
    public final String getRecaptchaEnterpriseToken() {
        return recaptchaEnterpriseToken;
    }

    @Override
    public final String getRecaptchaV2Token() {
        return recaptchaV2Token;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof CategoryManager) {
            CategoryManager other = (CategoryManager) o;
            if (recaptchaV2Token == null
                    ? other.getRecaptchaV2Token() == null
                    : recaptchaV2Token.equals(other.getRecaptchaV2Token())) {
                if (playIntegrityToken == null
                        ? other.getPlayIntegrityToken() == null
                        : playIntegrityToken.equals(other.getPlayIntegrityToken())) {
                    if (recaptchaEnterpriseToken == null
                            ? other.getRecaptchaEnterpriseToken() == null
                            : recaptchaEnterpriseToken.equals(other.getRecaptchaEnterpriseToken())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and then XORs the next field's hash, with null counting
        // as 0, so field order changes the result and int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= (recaptchaV2Token == null) ? 0 : recaptchaV2Token.hashCode();
        h *= 1000003;
        h ^= (playIntegrityToken == null) ? 0 : playIntegrityToken.hashCode();
        h *= 1000003;
        h ^= (recaptchaEnterpriseToken == null) ? 0 : recaptchaEnterpriseToken.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // The raw token values appear in the output as they are.
        return "AttestationResult{"
                + "recaptchaV2Token="
                + recaptchaV2Token
                + ", playIntegrityToken="
                + playIntegrityToken
                + ", recaptchaEnterpriseToken="
                + recaptchaEnterpriseToken
                + "}";
    }
}
