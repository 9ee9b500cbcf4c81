/*
 * Scheduled task whose execute simply calls runScheduledWork on the owning EventProcessor.
 */
package app.analytics;

public final class UploadTaskOwner extends BaseTask {
    public final EventProcessor owner;

    public UploadTaskOwner(EventProcessor eventprocessor, AppComponents appcomponents) {
        super(appcomponents);
        owner = eventprocessor;
    }

    @Override
    public final void execute() {
        owner.runScheduledWork();
    }
}
