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
            case 0:
                AudioRouteActivity activity = (AudioRouteActivity) target;
                BluetoothDevice bluetoothDevice = (BluetoothDevice) device;
                if (!ContactCallHelper.hasPermission(activity, Manifest.permission.BLUETOOTH_CONNECT)) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        PermissionRequest request = PermissionRequester.forPermission(activity, Manifest.permission.BLUETOOTH_CONNECT).build();
                        BluetoothPermissionSwitchCallback callback = new BluetoothPermissionSwitchCallback(request, activity, bluetoothDevice);
                        ((PermissionRequestImpl)request).listeners.add(callback);
                        ((PermissionRequestImpl)request).launch();
                    } else {
                        activity.switchToBluetoothRoute(bluetoothDevice);
                    }
                } else {
                    activity.switchToBluetoothRoute(bluetoothDevice);
                }
                return;
            default:
                CategoryAdapter categoryAdapter = (CategoryAdapter) target;
                CategoryAdapter.AddViewHolder holder = (CategoryAdapter.AddViewHolder) device;
                categoryAdapter.onCategoryClick.invoke(categoryAdapter.items.get(holder.getAdapterPosition()));
        }
    }
}
