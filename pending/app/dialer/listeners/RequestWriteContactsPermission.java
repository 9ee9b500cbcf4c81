/*
 * Function that requests WRITE_CONTACTS for the contact detail screen: it builds a
 * PermissionRequest with no extra permissions, attaches a DeleteContactListener to it and sends
 * it.
 */
package app.dialer.listeners;

import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity;

import helpers.RuntimePermissionHelper;
import lang.Unit;
import functions.Function0;
import permissions.PermissionRequest;
import requests.DefaultPermissionRequest;

public final class RequestWriteContactsPermission implements Function0 {
    public final ContactDetailActivity activity;

    public RequestWriteContactsPermission(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int DEFAULT_INDEX = ContactDetailActivity.DEFAULT_INDEX;
        // An empty array means WRITE_CONTACTS is the only permission requested.
        String[] perms = new String[0];
        ContactDetailActivity contactActivity = this.activity;
        PermissionRequest request = RuntimePermissionHelper.permissionProvider(contactActivity, "android.permission.WRITE_CONTACTS", perms).build();
        // The listener gets the request and the activity, and is added to the request's listeners
        // before send(), so it is registered before any result can arrive; both casts assume
        // build() returns a DefaultPermissionRequest.
        DeleteContactListener listener = new DeleteContactListener(request, contactActivity);
        ((DefaultPermissionRequest) request).listeners.add(listener);
        ((DefaultPermissionRequest) request).send();
        return Unit.INSTANCE;
    }
}
