/*
 * Two launch modes, each carrying two flags. Enum constants are shared single instances, so
 * setting a flag on WEB_START changes it for every user; both flags start false.
 */
package com.dalralix.login.controller;

public enum LoginDialogMode {
	WEB_START,
	STAND_ALONE;
	
	private boolean demoAndDemoBeta = false;
	private boolean liveAndLiveBeta;
	
	public boolean isDemoAndDemoBeta() {
		return demoAndDemoBeta;
	}
	
	public void setDemoAndDemoBeta(boolean demoAndDemoBeta) {
		this.demoAndDemoBeta = demoAndDemoBeta;
	}
	
	public boolean isLiveAndLiveBeta() {
		return liveAndLiveBeta;
	}
	
	public void setLiveAndLiveBeta(boolean liveAndLiveBeta) {
		this.liveAndLiveBeta = liveAndLiveBeta;
	}	
}
