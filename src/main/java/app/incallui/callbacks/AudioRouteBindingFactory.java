/*
 * Builds the audio route screen's view binding by hand: it inflates activity_audio_route without a
 * parent, looks up each required child by ID in a fixed order and packs the found views into an
 * AudioRouteBinding. As a Function0 it can be handed to Kotlin code that wants a no-argument
 * producer, with the activity as its only state. Any missing child stops the build with a
 * NullPointerException naming that view.
 */
package app.incallui.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import databinding.AudioRouteBinding;
import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.modules.incallui.AudioRouteActivity;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;

public final class AudioRouteBindingFactory implements Function0<AudioRouteBinding> {

    public final AudioRouteActivity audioRouteActivity;

    public AudioRouteBindingFactory(AudioRouteActivity audioRouteActivity) {
        this.audioRouteActivity = audioRouteActivity;
    }

    @Override
    public final AudioRouteBinding invoke() {
        View view = audioRouteActivity.getLayoutInflater().inflate(R.layout.activity_audio_route, null, false);
        // id always holds the ID being looked up, so when a lookup fails it names the first
        // missing view; for example, if earpieceItem is absent, the message ends with that view's
        // full resource name.
        int id = R.id.belowLayout;
        LinearLayout belowLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.belowLayout);
        if (belowLayout != null) {
            id = R.id.bluetooth_devices_layout;
            LinearLayout bluetoothDevicesLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bluetooth_devices_layout);
            if (bluetoothDevicesLayout != null) {
                id = R.id.earpieceItem;
                LinearLayout earpieceItem = (LinearLayout) ViewBindings.findChildViewById(view, R.id.earpieceItem);
                if (earpieceItem != null) {
                    id = R.id.handsetIcon;
                    AppCompatImageView handsetIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.handsetIcon);
                    if (handsetIcon != null) {
                        id = R.id.handsetText;
                        TextView handsetText = (TextView) ViewBindings.findChildViewById(view, R.id.handsetText);
                        if (handsetText != null) {
                            id = R.id.speaker;
                            // speaker must be present for the build to succeed, yet it is not one
                            // of the views passed to the binding.
                            LinearLayout speaker = (LinearLayout) ViewBindings.findChildViewById(view, R.id.speaker);
                            if (speaker != null) {
                                id = R.id.speakerIcon;
                                AppCompatImageView speakerIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.speakerIcon);
                                if (speakerIcon != null) {
                                    id = R.id.speakerItem;
                                    LinearLayout speakerItem = (LinearLayout) ViewBindings.findChildViewById(view, R.id.speakerItem);
                                    if (speakerItem != null) {
                                        id = R.id.speakerText;
                                        TextView speakerText = (TextView) ViewBindings.findChildViewById(view, R.id.speakerText);
                                        if (speakerText != null) {
                                            // The root is cast to RelativeLayout, so the layout's
                                            // top-level view must be one or this throws
                                            // ClassCastException.
                                            return new AudioRouteBinding((RelativeLayout) view, belowLayout, bluetoothDevicesLayout, earpieceItem, handsetIcon, handsetText, speakerIcon, speakerItem, speakerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
