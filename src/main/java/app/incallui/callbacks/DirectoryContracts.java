package app.incallui.callbacks;

import android.net.Uri;
import android.provider.ContactsContract;

/** Utilities to help retrieve ContactsContracts Directory specific inf. */
public final class DirectoryContracts {

  public static final int DEFAULT_DIRECTORY_ID = 0;


  static {
    Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "directories_enterprise");
  }

}
