package com.dalralix.charts.data.datacache.storage;

/**
 * Makes an object from the content of a remote file.
 */
public interface IFromByteArrayParser<T> {

    T fromByteArray(byte[] bytes);
}
