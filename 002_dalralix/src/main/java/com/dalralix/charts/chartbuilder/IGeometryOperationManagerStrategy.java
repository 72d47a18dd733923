/*
 * Contract for keeping chart geometry in step with component resizes, per-instrument sub-area
 * height changes, sub-indicators added with their min, max and grid step or deleted, and full
 * resets.
 */
package com.dalralix.charts.chartbuilder;

public interface IGeometryOperationManagerStrategy {
	
	public void componentSizeChanged(int componentWidth, int componentHeight);
	
	public void subComponentHeightChanged(Integer instrumentIndex, int newHeight);
	
	public void subIndicatorAdded(Integer instrumentIndex,
								  Double min,
								  Double max,
								  Double gridStep, int indicatorAreaHeight);
	
	public int subIndicatorDeleted(Integer instrumentIndex);
	
	public void resetGeometry();

}
