/*
 * Runs one of three deferred tasks chosen by kind, with first and second carrying its arguments.
 * Kind 0 shows second as a toast on a JoltProPackages activity. Kind 1 adds a QueryListener to the
 * host's ListenerRegistry, delivers any cached snapshot to it, and starts local or remote
 * listening as needed. Any other kind queues a TaskRunnable for a TaskOwner and an event type
 * instead of running it now. Each branch casts first and second, so kind must be paired with
 * matching argument types.
 */
package app.ui.listeners;

import com.zenvovo.phoneapp.ui.activities.JoltProPackages;

import java.util.HashMap;
import java.util.Iterator;

import checks.Assertions;
import events.EventSource;
import kotlin.reflect.KProperty;
import querycore.ClientHost;
import querycore.ListenEngine;
import querycore.ListenerRegistry;
import querycore.Query;
import querycore.QueryListener;
import querycore.ViewSnapshot;
import runnables.TaskRunnable;
import storage.TargetData;
import tasks.TaskOwner;
import utils.ViewUtils;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    /**
     * Cast per branch to JoltProPackages, ClientHost or TaskOwner.
     */
    public final Object first;
    /**
     * Cast per branch to String, QueryListener or EventSource.Type.
     */
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                KProperty<Object>[] properties = JoltProPackages.delegatedProperties;
                ViewUtils.showToast((JoltProPackages)obj2, (String)obj);
                break;
            case 1:
                // Registers the listener for its query and starts listening as the setup action requires.
                ClientHost host = (ClientHost)obj2;
                QueryListener listener = (QueryListener)obj;
                ListenerRegistry registry = host.eventManager;
                ListenEngine engine = registry.engine;
                Query query = listener.query;
                boolean raised = false;
                // Remains NO_ACTION_REQUIRED when the query is already registered and the new
                // listener needs nothing more, so no listen call is made at the end.
                ListenerRegistry.SetupAction actionToTake = ListenerRegistry.SetupAction.NO_ACTION_REQUIRED;
                HashMap queries = registry.queries;
                ListenerRegistry.ListenersInfo info = (ListenerRegistry.ListenersInfo)queries.get(query);
                if (info != null) {
                    Iterator it = info.listeners.iterator();
                    // A watch connection is only newly needed when no existing listener listens remotely.
                    do {
                        // Example: with two existing local-only listeners and a new remote
                        // listener, the iterator runs out and REQUIRE_WATCH_CONNECTION_ONLY is
                        // chosen. If either existing listener listens remotely, the loop stops
                        // early and the action stays NO_ACTION_REQUIRED.
                        if (!it.hasNext()) {
                            if (listener.listensToRemote()) {
                                actionToTake = ListenerRegistry.SetupAction.REQUIRE_WATCH_CONNECTION_ONLY;
                            }
                            break;
                        }
                    } while (!((QueryListener)it.next()).listensToRemote());
                } else {
                    // First listener for this query: the entry is stored so later listeners for
                    // the same query take the branch above.
                    info = new ListenerRegistry.ListenersInfo();
                    queries.put(query, info);
                    if (listener.listensToRemote()) {
                        actionToTake = ListenerRegistry.SetupAction.INITIALIZE_LOCAL_LISTEN_AND_REQUIRE_WATCH_CONNECTION;
                    } else {
                        actionToTake = ListenerRegistry.SetupAction.INITIALIZE_LOCAL_LISTEN_ONLY;
                    }
                }
                // The listener is added only after the action is decided, so the scan above sees
                // earlier listeners only.
                info.listeners.add(listener);
                // Gives the listener the registry's current online state before the initial-event
                // check below reads it.
                listener.onlineState = registry.onlineState;
                ViewSnapshot snapshot = listener.snapshot;
                if (snapshot != null && !listener.raisedInitialEvent) {
                    raised = listener.shouldRaiseInitialEvent(snapshot, listener.onlineState);
                    if (raised) {
                        listener.raiseInitialEvent(listener.snapshot);
                    }
                }
                // raised must be false at this point, or the check fails with this message.
                Assertions.check(!raised, "onOnlineStateChanged() shouldn't raise an event for brand-new listeners.");
                ViewSnapshot currentSnapshot = info.snapshot;
                // A snapshot already held for the query is replayed to the new listener. A sync
                // event is raised only when onViewSnapshot returns true.
                if (currentSnapshot != null && listener.onViewSnapshot(currentSnapshot)) {
                    registry.raiseSyncEvent();
                }
                switch (actionToTake) {
                    case INITIALIZE_LOCAL_LISTEN_AND_REQUIRE_WATCH_CONNECTION:
                        // The flag is true when the new listener listens remotely and false in the
                        // local-only case below, following the chosen SetupAction.
                        engine.listen(query, true);
                        break;
                    case INITIALIZE_LOCAL_LISTEN_ONLY:
                        engine.listen(query, false);
                        break;
                    case REQUIRE_WATCH_CONNECTION_ONLY:
                        engine.checkCallback("listenToRemoteStore");
                        // The query must already have a local view here, since this action is only
                        // chosen for a query that was registered before.
                        Assertions.check(engine.queryViews.containsKey(query), "This is the first listen to query: %s", query);
                        // Allocates a target for the query in the local store, then asks the
                        // remote store to listen on that target.
                        TargetData targetData = engine.localStore.allocateTarget(query.toTarget());
                        engine.remoteStore.listen(targetData);
                        break;
                    default:
                        break;
                }
                break;
            default:
                TaskOwner owner = (TaskOwner)obj2;
                EventSource.Type type = (EventSource.Type)obj;
                // Wraps the owner and event type in a TaskRunnable of kind 1 and puts it on the
                // owner's queue instead of running it directly.
                owner.queue.enqueue(new TaskRunnable(1, owner, type));
                break;
        }
    }
}
