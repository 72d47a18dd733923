/*
 * Fetches one line of text from a URL through GuiUtilsAndConstants.receiveLineViaHttpOrHttps as
 * the construct step of a SwingWorker. When the fetch fails, it logs the exception and keeps a
 * short error message for the caller.
 */
package com.dalralix.dds2.greed.gui;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Swing Worker that receives a line from the given URL via http or https */
public class LineReceiver extends SwingWorker<String> {

	private static final Logger LOGGER = LoggerFactory.getLogger(LineReceiver.class);

	private URL url;
	/** Receiving error, null otherwise */
	private String error;

	public LineReceiver(URL url) {
		this.url = url;
	}

	@Override
	protected String construct() throws InterruptedException {
		// Stays null when either exception is caught, so a null result goes together with a
		// non-null error.
		String receivedLine = null;
		try {
			receivedLine = GuiUtilsAndConstants.receiveLineViaHttpOrHttps(url);
		} catch (MalformedURLException e) {
			LOGGER.error(e.getMessage(), e);
			error = "Malformed Address";
		} catch (IOException e) {
			LOGGER.error(e.getMessage(), e);
			error = "Network Error";
		}
		return receivedLine;
	}

	@Override
	protected void finished() {
	}

	public String getError() {
		return error;
	}

}
