/*
 * Unchecked exception that wraps a given cause and adds no fields.
 */
package com.google.android.gms.internal.c;

public final class amp extends RuntimeException {
	public amp(Throwable cause) {
		super(cause);
	}
}
