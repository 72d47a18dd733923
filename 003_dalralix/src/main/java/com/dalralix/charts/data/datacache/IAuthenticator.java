/*
 * Declares a single operation that returns a String when called.
 */
package com.dalralix.charts.data.datacache;

public interface IAuthenticator {
    public String authenticate();
}
