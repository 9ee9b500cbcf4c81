/*
 * A task whose execute step only asks the event processor to connect; BaseTask receives the app
 * components.
 */
package app.analytics;

public final class ConnectTask extends BaseTask {
    public final EventProcessor service;

    public ConnectTask(EventProcessor eventProcessor, AppComponents appAssets) {
        super(appAssets);
        this.service = eventProcessor;
    }

    @Override
    public final void execute() {
        this.service.connect();
    }
}
