/*
 * Timer task that, on each timer tick, hands a new TimerUiUpdate for the stored recorder to that
 * recorder's runOnUiThread.
 */
package app.trimmer;

import com.zenvovo.phoneapp.ui.activities.trimmer.AudioRecorder;

import java.util.TimerTask;

import app.tasks.TimerUiUpdate;

public final class RecorderTimerTask extends TimerTask {

    public final AudioRecorder recorder;

    public RecorderTimerTask(AudioRecorder recorder){
        this.recorder = recorder;
    }

    @Override
    public final void run() {
        // run executes on the Timer's background thread, so the update is posted to the UI thread
        // rather than done here.
        recorder.runOnUiThread(new TimerUiUpdate(recorder));
    }
}
