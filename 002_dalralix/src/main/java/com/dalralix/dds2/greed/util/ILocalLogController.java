/*
 * Declares one accessor that returns a local log directory as a String.
 */
package com.dalralix.dds2.greed.util;

public interface ILocalLogController
{
    public String getLocalLogDirectory();
}
