/*
 * Builds a RequestData from a raw token string, putting the claims parsed by TokenClaimsParser
 * into params and the token itself into errorCode.
 */
package authinternal;

import app.auth.data.RequestData;
import com.google.android.gms.internal.auth.amp;

import java.util.HashMap;
import java.util.Map;

public final class GetTokenResultFactory {

    public static final wd.a_2 LOGGER = new wd.a_2("GetTokenResultFactory");

    public static RequestData parseTokenResult(String token) {
        Map<String, Object> claimsMap;
        try {
            claimsMap = TokenClaimsParser.parseClaims(token);
        } catch (amp e) {
            LOGGER.b(e, "Error parsing token claims", new Object[0]);
            claimsMap = new HashMap<>();
        }
        RequestData info = new RequestData(0);
        info.errorCode = token;
        info.params = claimsMap;

        return info;
    }
}
