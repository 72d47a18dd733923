/*
 * Receives progress reports: setProgress states whether graphical progress is required for a
 * target process, and updatePercent passes a percentage.
 */
package com.dalralix.charts.main.interfaces;

import com.dalralix.charts.math.dataprovider.TargetProcessEnum;

public interface ProgressListener {
    
    public void setProgress(final boolean isGraphicalProgressRequired, final TargetProcessEnum targetProcess);
    
    public void updatePercent(int percent);
    
}
