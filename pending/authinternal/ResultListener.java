/*
 * Single-method callback that receives an fu_2 together with a kh.h.
 */
package authinternal;

import com.google.android.gms.internal.auth.fu_2;

public interface ResultListener {
    void onResult(fu_2 userInfo, kh.h user);
}
