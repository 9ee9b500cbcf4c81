/*
 * Click handler for a category list row: whatever action code it carries, it treats the target as
 * a CategoryAdapter and the device as that adapter's AddViewHolder, then hands the clicked item to
 * the adapter's category callback.
 */
package app.incallui.callbacks;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.view.View;

import app.ui.adapter.CategoryAdapter;
import calls.ContactCallHelper;
import com.zenvovo.phoneapp.modules.incallui.AudioRouteActivity;
import com.zenvovo.phoneapp.modules.incallui.BluetoothPermissionSwitchCallback;
import permissionimpl.PermissionRequestImpl;
import permissionrequest.PermissionRequester;
import permissions.PermissionRequest;

public final class AudioRouteDeviceClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;
    public final Object device;

    public AudioRouteDeviceClickListener(int actionType, Object target, Object device) {
        this.actionType = actionType;
        this.target = target;
        this.device = device;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            // case 0 (AudioRouteActivity's Bluetooth device row) now lives in AudioRouteActivity (an inline listener).
            default:
                CategoryAdapter categoryAdapter = (CategoryAdapter) target;
                CategoryAdapter.AddViewHolder holder = (CategoryAdapter.AddViewHolder) device;
                // The position is read when the click happens, so the item passed is the one now
                // at the holder's place in the adapter's items list, not the one it was first
                // bound to.
                categoryAdapter.onCategoryClick.invoke(categoryAdapter.items.get(holder.getAdapterPosition()));
        }
    }
}
