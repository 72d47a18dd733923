/*
 * Hostname verifier that delegates to the platform default captured from HttpsURLConnection when
 * this class loads. It rejects every host if that default was null or was itself an instance of
 * this class.
 */
package com.dalralix.auth.client;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class DummyHostNameVerifier implements HostnameVerifier {
	public static final String SSL_IGNORE_ERRORS = "auth.ssl.ignore.errors";

	private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

	@Override
	public boolean verify(String hostname, SSLSession session) {
		if (PLATFORM_VERIFIER == null || PLATFORM_VERIFIER instanceof DummyHostNameVerifier) {
			return false;
		}
		return PLATFORM_VERIFIER.verify(hostname, session);
	}
}
