/*
 * Keeps the state of a suspended FirebaseSessionsDependencies.getRegisteredSubscribers call. That
 * call walks registry with an iterator, and the current subscriber and dependency, the subscribers
 * map and a state object are held across each suspension.
 */
package sessions;

import java.util.Iterator;
import java.util.Map;

import ou.c_2;
import ou.e_2;

import qv.d_2;

@e_2(c = "com.google.firebase.sessions.api.FirebaseSessionsDependencies", f = "FirebaseSessionsDependencies.kt", l = {124}, m = "getRegisteredSubscribers$com_google_firebase_firebase_sessions")
public final class RegisteredSubscribersContinuation extends c_2 {
    public Map registry;

    public Iterator iterator;

    public SubscriberRegistry.Subscriber subscriber;

    public d_2 dependency;

    public Object state;

    public int stateFlags;

    public Object result;

    public Map subscribers;

    public final FirebaseSessionsDependencies owner;

    public RegisteredSubscribersContinuation(FirebaseSessionsDependencies dependencies, c_2 completion) {
        super(completion);
        owner = dependencies;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Here stateFlags plays the role of the step counter, and its top bit marks a resumption.
        stateFlags |= Integer.MIN_VALUE;
        return owner.getRegisteredSubscribers(this);
    }
}
