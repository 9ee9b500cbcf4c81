/*
 * Contract for driving a video call: start with a context and parameters, pause, resume and stop,
 * read the local and remote call state and the duration, switch camera, set the speaker, read mute
 * and camera state, and react to the call ending.
 */
package videocall;

import android.content.Context;

import app.calling.CallState;

import com.zenvovo.phoneapp.modules.video.video.impl.VideoCallParams;

public interface VideoCallController {

    void start(Context context, VideoCallParams params);

    void pause();

    void resume();

    void stop();

    CallState getCallState();

    CallState getRemoteState();

    int getDuration();

    void switchCamera();

    void setSpeakerOn(boolean on);

    boolean isMuted();

    boolean isCameraOn();

    void onCallEnded();
}
