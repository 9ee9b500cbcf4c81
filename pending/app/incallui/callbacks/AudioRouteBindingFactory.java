package app.incallui.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import binding.ActivityAudioRouteBinding;
import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.modules.incallui.AudioRouteActivity;
import functions.Producer;
import views.ViewFinder;

public final class AudioRouteBindingFactory implements Producer<ActivityAudioRouteBinding> {

    public final AudioRouteActivity audioRouteActivity;

    public AudioRouteBindingFactory(AudioRouteActivity audioRouteActivity) {
        this.audioRouteActivity = audioRouteActivity;
    }

    @Override
    public final ActivityAudioRouteBinding invoke() {
        View view = audioRouteActivity.getLayoutInflater().inflate(R.layout.activity_audio_route, null, false);
        int id = R.id.belowLayout;
        LinearLayout belowLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.belowLayout);
        if (belowLayout != null) {
            id = R.id.bluetooth_devices_layout;
            LinearLayout bluetoothDevicesLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.bluetooth_devices_layout);
            if (bluetoothDevicesLayout != null) {
                id = R.id.earpieceItem;
                LinearLayout earpieceItem = (LinearLayout) ViewFinder.findChildViewById(view, R.id.earpieceItem);
                if (earpieceItem != null) {
                    id = R.id.handsetIcon;
                    AppCompatImageView handsetIcon = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.handsetIcon);
                    if (handsetIcon != null) {
                        id = R.id.handsetText;
                        TextView handsetText = (TextView) ViewFinder.findChildViewById(view, R.id.handsetText);
                        if (handsetText != null) {
                            id = R.id.speaker;
                            LinearLayout speaker = (LinearLayout) ViewFinder.findChildViewById(view, R.id.speaker);
                            if (speaker != null) {
                                id = R.id.speakerIcon;
                                AppCompatImageView speakerIcon = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.speakerIcon);
                                if (speakerIcon != null) {
                                    id = R.id.speakerItem;
                                    LinearLayout speakerItem = (LinearLayout) ViewFinder.findChildViewById(view, R.id.speakerItem);
                                    if (speakerItem != null) {
                                        id = R.id.speakerText;
                                        TextView speakerText = (TextView) ViewFinder.findChildViewById(view, R.id.speakerText);
                                        if (speakerText != null) {
                                            return new ActivityAudioRouteBinding((RelativeLayout) view, belowLayout, bluetoothDevicesLayout, earpieceItem, handsetIcon, handsetText, speakerIcon, speakerItem, speakerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
