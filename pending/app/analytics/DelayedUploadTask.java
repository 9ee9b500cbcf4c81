/*
 * Scheduled task that, when executed, checks the upload manager's state, logs a debug line and
 * starts an upload through its registry.
 */
package app.analytics;

public final class DelayedUploadTask extends BaseTask {
  public final UploadManager owner;

  public DelayedUploadTask(UploadManager uploadmanager, AppComponents appcomponents) {
    super(appcomponents);
    owner = uploadmanager;
  }

  @Override 
  public final void execute() {
    owner.checkState();
    owner.getLogger().debug.log("Starting upload from DelayedRunnable");
    owner.registry.startUpload();
  }
}
