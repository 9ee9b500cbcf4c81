/*
 * Watches the accelerometer and proximity sensor during a call and passes changes on to the call
 * UI and presenter. The proximity listener reports near/far changes to inCallUi. The orientation
 * listener classifies tilt as vertical or horizontal and debounces it through orientationHandler,
 * which commits the value and notifies inCallUi. The flip listener signals flip-to-silence once
 * the screen faces down. enable2 registers or unregisters these listeners, and orientation and
 * pendingOrientation are shared between the sensor callback and the handler.
 */
package app.incallui.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

import app.ui.fragment.AnalyticsEvent;
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter;
import com.zenvovo.phoneapp.modules.incallui.CallUiController;
import app.util.CallPreferences;
import utils.ViewUtils;

public final class FlipSensorController {

    public final SensorEventListener flipListener;
    public final SensorEventListener proximityListener;
    public final SensorEventListener orientationListener;
    public final SensorManager sensorManager;
    public final Sensor accelerometer;
    public final Sensor proximitySensor;

    /**
     * Receives proximity and orientation callbacks; while null, state is still tracked but nobody
     * is notified.
     */
    public CallUiController inCallUi;

    public boolean isNear = false;
    /**
     * Latches after the first face-down reading, so flip-to-silence fires once while this stays
     * true.
     */
    public boolean flipTriggered = false;
    private boolean flipToSilenceEnabled;
    /**
     * Last committed orientation, one of the ORIENTATION_ constants; pendingOrientation holds a
     * candidate awaiting its delayed commit, or 0 when there is none.
     */
    public int orientation;
    public int pendingOrientation;

    public FlipSensorController(Context context) {
        proximityListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Near means the reading is below the sensor's maximum range, for example 0 cm
                // against a 5 cm maximum.
                boolean newIsNear = event.values[0] < event.sensor.getMaximumRange();
                // Only transitions are logged and forwarded, so repeated identical readings cause
                // no UI calls.
                if (newIsNear != isNear) {
                    ViewUtils.log("SensorEventListener onSensorChanged " + newIsNear);
                    isNear = newIsNear;
                    if (inCallUi != null) {
                        inCallUi.onProximityChanged(newIsNear);
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                // Do nothing.
            }
        };

        orientationListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                final double x = event.values[0];
                final double y = event.values[1];
                final double z = event.values[2];

                // Readings with any axis exactly zero are ignored.
                if (x != 0 && y != 0 && z != 0) {
                    // atan2(hypot(x,y), z) is the tilt of the z axis from gravity: x=3, y=4, z=5
                    // gives atan2(5,5)=45 degrees (horizontal), while x=6, y=8, z=5 gives
                    // atan2(10,5), about 63 degrees (vertical).
                    double g = Math.hypot(x, y);

                    // Math.atan2 returns the arc tangent of y / x in the range of -pi to pi
                    double rad = Math.atan2(g, z);

                    double degree = rad * 180 / Math.PI;

                    // Tilt over 50 degrees counts as vertical. The local shadows the field, hence
                    // the FlipSensorController.this qualifier below.
                    int pendingOrientation = degree > 50 ? ORIENTATION_VERTICAL : ORIENTATION_HORIZONTAL;
                    synchronized (FlipSensorController.this) {
                        // A candidate that is already pending keeps its queued message rather than
                        // restarting the delay.
                        if ((FlipSensorController.this).pendingOrientation == pendingOrientation) {
                            return; // no change
                        }
                        // Drops any queued commit for the previous candidate before deciding
                        // again.
                        orientationHandler.removeMessages(ORIENTATION_CHANGED);
                        // If the reading matches the committed orientation, the candidate is
                        // cleared to 0 and nothing is scheduled.
                        if ((FlipSensorController.this).orientation != pendingOrientation) {
                            (FlipSensorController.this).pendingOrientation = pendingOrientation;

                            Message message = orientationHandler.obtainMessage(ORIENTATION_CHANGED);

                            // Vertical is committed after 100 ms, horizontal after 500 ms; a
                            // differing reading inside that window cancels and reschedules.
                            int delayMs = pendingOrientation == ORIENTATION_VERTICAL ? 100 : 500;
                            orientationHandler.sendMessageDelayed(message, delayMs);
                        } else {
                            (FlipSensorController.this).pendingOrientation = 0;
                        }
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                // Do nothing.
            }
        };

        flipListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent e) {
                // Z acceleration below -9 m/s² means the device lies face down, with gravity of
                // about 9.8 m/s² along negative z.
                if (e.values[2] < -9.0f) {
                    if (!flipTriggered) {
                        flipTriggered = true;
                        ViewUtils.logEvent(new AnalyticsEvent("FTS_TRIGGERED", 1));
                        InCallPresenter.getInstance().onFlipToSilence();
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor s, int a) { }
        };

        // Get an instance of the SensorManager
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        // Missing preferences are treated as flip-to-silence being off.
        SharedPreferences getDefPrefs = CallPreferences.getPreferences(context);
        boolean flipToSilence;
        if (getDefPrefs != null) {
            flipToSilence = getDefPrefs.getBoolean("flip_to_silence", false);
        } else {
            flipToSilence = false;
        }
        flipToSilenceEnabled = flipToSilence;
        // With the setting on, the flip listener runs from construction, before enable2 is called.
        if(flipToSilence) {
            sensorManager.registerListener(flipListener, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Message code the orientation listener, the handler and enable2 use to queue and cancel
     * orientation commits.
     */
    private static final int ORIENTATION_CHANGED = 1234;

    // Only care about two orientations.
    private static final int ORIENTATION_UNKNOWN = 0;
    private static final int ORIENTATION_HORIZONTAL = 2;
    private static final int ORIENTATION_VERTICAL = 1;

    /**
     * Created by a field initializer with the no-argument Handler, so messages run on the looper
     * of the thread that constructs the controller.
     */
    public final Handler orientationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != ORIENTATION_CHANGED) return;

            synchronized (this) {
                // Commits the candidate that survived the debounce delay.
                orientation = pendingOrientation;

                ViewUtils.logDebug("orientation: " +
                        (orientation == ORIENTATION_HORIZONTAL
                                ? "horizontal"
                                : (orientation == ORIENTATION_VERTICAL ? "vertical" : "unknown")));

                if (inCallUi != null) {
                    inCallUi.setOrientation(orientation);
                    inCallUi.onOrientationChanged();
                }
            }
        }
    };

    /**
     * true resets both orientations to unknown so the first usable reading schedules a commit;
     * false unregisters all three listeners and cancels any pending commit.
     */
    public void enable2(boolean enable) {
        ViewUtils.logDebug("enable(" + enable + ")");
        synchronized (this) {
            if (enable) {
                orientation = ORIENTATION_UNKNOWN;
                pendingOrientation = ORIENTATION_UNKNOWN;
                // Each registration is wrapped separately, so a failure in one still lets the
                // others register.
                try {
                    sensorManager.registerListener(orientationListener, accelerometer,
                            SensorManager.SENSOR_DELAY_NORMAL);
                } catch(Exception ignore){}
                try {
                    // A device without a proximity sensor gets orientation and flip handling only.
                    if (proximitySensor != null) {
                        sensorManager.registerListener(proximityListener, proximitySensor,
                                SensorManager.SENSOR_DELAY_NORMAL);
                    }
                } catch (Exception ignore){}
                try {
                    if (flipToSilenceEnabled) {
                        sensorManager.registerListener(flipListener, accelerometer,
                                SensorManager.SENSOR_DELAY_NORMAL);
                    }
                } catch (Exception ignore){}
            } else {
                try {
                    sensorManager.unregisterListener(orientationListener);
                } catch(Exception ignore){}
                try {
                    sensorManager.unregisterListener(proximityListener);
                } catch(Exception ignore){}
                try {
                    sensorManager.unregisterListener(flipListener);
                } catch(Exception ignore){}
                // Removes queued commits so the handler does not update inCallUi after disabling.
                orientationHandler.removeMessages(ORIENTATION_CHANGED);
            }
        }
    }
}
