package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code activity_audio_route.xml} (the audio route chooser; also named ActivityAudioRouteBinding):
 * built by AudioRouteBindingFactory. The earpiece row is the screen's close button (it picks the earpiece and closes).
 */
public final class AudioRouteBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;
    @NonNull public final LinearLayout container;
    @NonNull public final LinearLayout bluetoothContainer;
    @NonNull public final LinearLayout closeButton;
    @NonNull public final AppCompatImageView earpieceIcon;
    @NonNull public final TextView earpieceLabel;
    @NonNull public final AppCompatImageView speakerIcon;
    @NonNull public final LinearLayout speakerRow;
    @NonNull public final TextView speakerLabel;

    public AudioRouteBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
            @NonNull LinearLayout bluetoothContainer, @NonNull LinearLayout closeButton,
            @NonNull AppCompatImageView earpieceIcon, @NonNull TextView earpieceLabel,
            @NonNull AppCompatImageView speakerIcon, @NonNull LinearLayout speakerRow, @NonNull TextView speakerLabel) {
        this.rootView = rootView;
        this.container = container;
        this.bluetoothContainer = bluetoothContainer;
        this.closeButton = closeButton;
        this.earpieceIcon = earpieceIcon;
        this.earpieceLabel = earpieceLabel;
        this.speakerIcon = speakerIcon;
        this.speakerRow = speakerRow;
        this.speakerLabel = speakerLabel;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
