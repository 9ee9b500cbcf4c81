/*
 * Callback interface whose single method takes a ContactDetailActivity.
 */
package app.dialer.listeners;

import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity;

public interface ContactDetailCallback {
   void onContactDetailReady(ContactDetailActivity activity);
}
