package com.dalralix.dds2.greed.remotelog;

/**
 * Each object implementing this interface collects developer log events (dev == developer)
 * on platform and then sends them to the server in batches in specified format.
 */
public interface IRemoteDevLog {

}
