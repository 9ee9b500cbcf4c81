/*
 * Single-method callback handed an IPhoneAnsweringSmallFragment through onResult.
 */
package answering;

public interface ResultListener {
    void onResult(IPhoneAnsweringSmallFragment fragment);
}
