/*
 * Handles the end of a caller-info lookup. When no contact was found, it reads the contact
 * directory list, keeps the ids of extra directories and starts one lookup per directory for the
 * same number. All of those lookups report into one DirectoryQueryCollector that forwards to the
 * delegate. When a contact was found, or no extra directory exists, the result goes straight to
 * the delegate instead.
 */
package app.incallui.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import app.incall.ui.ContactUris;
import com.zenvovo.phoneapp.modules.incallui.CallerInfoAsyncQuery;
import com.zenvovo.phoneapp.modules.incallui.CallerLookup;

import java.util.ArrayList;

public final class ContactsDirectoryListener implements CallerInfoAsyncQuery.OnQueryCompleteListener {

    public final Context context;
    /**
     * Its number is what each per-directory lookup searches for; the params passed to
     * onQueryComplete are only checked for a found contact.
     */
    public final CallQueryParams queryParams;
    public final CallerLookup.ResultListener delegate;

    public ContactsDirectoryListener(Context context, CallQueryParams callQueryParams, CallerLookup.ResultListener listener) {
        this.context = context;
        this.queryParams = callQueryParams;
        this.delegate = listener;
    }

    /**
     * A null or contact-less result triggers the directory fan-out, and if that starts any lookup
     * the method returns early, leaving delivery to the collector. A null result with no extra
     * directories reports nothing at all.
     */
    @Override
    public final void onQueryComplete(int i, Object obj, CallQueryParams callQueryParams) {
        Context context = this.context;
        CallLogger.logPair("CallerInfoAsyncQuery", "contactsProviderQueryCompleteListener done");
        CallerLookup.ResultListener listener = this.delegate;
        if (callQueryParams == null || !callQueryParams.contactExists) {
            ArrayList arrayList = new ArrayList();
            try {
                Uri uri = ContactsContract.Directory.CONTENT_URI;
                // With the flag on, the enterprise directories listing is queried instead of the
                // default list, and the enterprise directory id itself is then skipped below.
                if (Flags.ENABLED) {
                    uri = Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "directories_enterprise");
                }
                Cursor contactsDirectoryCursor = context.getContentResolver().query(uri, CallerInfoAsyncQuery.DIRECTORY_PROJECTION, null, null, null);
                if (contactsDirectoryCursor != null) {
                    int columnIndex = contactsDirectoryCursor.getColumnIndex("_id");
                    while (contactsDirectoryCursor.moveToNext()) {
                        long id = contactsDirectoryCursor.getLong(columnIndex);
                        if (Flags.ENABLED) {
                            int enterpriseId = DirectoryContracts.ENTERPRISE_DIRECTORY_ID;
                            if (id == enterpriseId) {
                                continue;
                            }
                        }
                        // Ids 0 and 1 are never looked up again here.
                        if (id != 0 && id != 1) {
                            // Put it in the list
                            arrayList.add(id);
                        }
                    }
                    contactsDirectoryCursor.close();
                }
            } catch (Exception e) {
                // A failure while reading is only printed; ids gathered before it are still
                // queried.
                e.printStackTrace();
            }
            Object[] boxedIds = arrayList.toArray();

            // Then convert the array to an unboxed primitive array
            long[] directoryIds = new long[boxedIds.length];
            for (int i2 = 0; i2 < boxedIds.length; i2++) {
                directoryIds[i2] = (long) boxedIds[i2];
            }

            // Finally perform the call
            int count = directoryIds.length;
            if (count != 0) {
                // One collector is shared by every lookup and is told how many were started.
                CallerInfoAsyncQuery.DirectoryQueryCollector collector =
                        new CallerInfoAsyncQuery.DirectoryQueryCollector(context, count, listener);
                for (int i2 = 0; i2 < count; i2++) {
                    long directoryId = directoryIds[i2];

                    CallQueryParams params = this.queryParams;
                    Uri contactUriForDirectory = ContactUris.lookupUri(directoryId, params.number);

                    // Each lookup reuses the original token and cookie with a URI built from the
                    // directory id and number, so three extra directories start three queries into
                    // one collector.
                    CallerInfoAsyncQuery.startQuery(
                            i,
                            context,
                            params,
                            collector.new DirectoryListener(directoryId),
                            obj,
                            contactUriForDirectory);
                }
                return;
            }
        }
        if (callQueryParams != null) {
            listener.onQueryComplete(i, obj, callQueryParams);
        }
    }
}
