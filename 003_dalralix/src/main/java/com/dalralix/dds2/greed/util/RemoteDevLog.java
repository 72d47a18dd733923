/*
 * Implements `IRemoteDevLog` and adds no fields or methods of its own.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.dds2.greed.remotelog.IRemoteDevLog;

public class RemoteDevLog implements IRemoteDevLog {

}
