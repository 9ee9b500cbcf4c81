/*
 * Turns four untyped values into a NetworkRequest and takes its timeouts from the shared static
 * RequestDefaults.defaults object, setting any default still at zero to 20000 there first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import config.RequestDefaults;
import core.RequestHandler;
import request.NetworkRequest;
import viewbinding.ViewBinding;

public final class RequestHolder implements ViewBinding {
	public Object handler;
	public Object userAgent;
	public Object url;
	public Object header;

	/**
	 * Each Object field is cast to the type the request expects, so a value of another type throws
	 * ClassCastException here, while null passes through every cast.
	 */
	public NetworkRequest buildRequest() {
		NetworkRequest request = new NetworkRequest();
		request.handler = (String) handler;
		request.userAgent = (String) userAgent;
		request.url = (String) url;
		request.requestHandler = (RequestHandler) header;

		RequestDefaults defs = RequestDefaults.defaults;
		// Unset timeouts are filled in once with 20000 on the shared defaults
		if (defs.connectTimeout == 0) {
			synchronized (RequestDefaults.class) {
				if (defs.connectTimeout == 0) {
					defs.connectTimeout = 20000;
				}
			}
		}
		// Example: defaults of 0 and 5000 give a request with connectTimeout 20000 and readTimeout
		// 5000, and the 20000 stays stored for later calls; any nonzero default is copied
		// unchanged.
		request.connectTimeout = defs.connectTimeout;
		if (defs.readTimeout == 0) {
			synchronized (RequestDefaults.class) {
				if (defs.readTimeout == 0) {
					defs.readTimeout = 20000;
				}
			}
		}
		request.readTimeout = defs.readTimeout;
		request.proxy = null;
		return request;
	}

	@Override
	public View getRoot() {
		LinearLayout rootLayout = (LinearLayout) handler;
		return rootLayout;
	}
}
