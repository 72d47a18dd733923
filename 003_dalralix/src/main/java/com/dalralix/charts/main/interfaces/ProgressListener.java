/*
 * Callback that gets a loading state and a separate indicate flag in one call.
 */
package com.dalralix.charts.main.interfaces;

public interface ProgressListener {
    public void setProgress(boolean loading, boolean indicate);
}
