package com.dalralix.charts.data.datacache.storage;

import java.io.ByteArrayInputStream;

/**
 * Makes the content of a remote file from an object.
 */
public interface IToByteArrayInputStreamParser<T> {

    ByteArrayInputStream toByteArrayInputStream(T object);
}
