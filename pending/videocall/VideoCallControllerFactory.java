/*
 * Creates a VideoCallController from the given video call parameters.
 */
package videocall;

import com.zenvovo.phoneapp.modules.video.video.impl.VideoCallParams;

public interface VideoCallControllerFactory {
    VideoCallController create(VideoCallParams params);
}
