/*
 * Bundles a report file, the tester's report and the API report data into one mutable holder with
 * public fields.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.start;

import com.dalralix.api.system.ITesterReportData;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterReport;

import java.io.File;

/**
 * Simple report data holder
 */
public class TesterReportData{
	
	/**
	 * TesterStartContext fills only reportData and leaves this field and apiReportData null.
	 */
	public File reportFile;
	public TesterReport reportData;
	public ITesterReportData apiReportData;
	
	public TesterReportData(File reportFile, TesterReport reportData, ITesterReportData apiReportData) {
		this.reportFile = reportFile;
		this.reportData = reportData;
		this.apiReportData = apiReportData;
	} 
	
}
