/*
 * Holder for a params map and an errorCode; only the int constructor completes, and it leaves both
 * fields null.
 */
package app.auth.data;

import java.util.Map;

public final class RequestData {
    public Map<String, Object> params;
    public String errorCode;

    // Always throws.
    public RequestData() {
        throw null;
    }

    public RequestData(int i) {}
}
