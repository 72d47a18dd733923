package com.dalralix.login.util;

/**
 * The login code's name for the platform's Pair.
 */
public class Pair<F, S> extends com.dalralix.util.Pair<F, S> {
}
