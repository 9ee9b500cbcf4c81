/*
 * Adds no members; injection code uses it as its own name for InstanceProvider.
 */
package app.injection;

import provision.InstanceProvider;

public interface Provider<T> extends InstanceProvider<T> {
}
