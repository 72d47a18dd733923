package com.dalralix.login.utils;

import com.dalralix.login.ui.helper.PlatformSpecific;
import com.dalralix.login.ui.helper.UIContext;

import java.awt.Desktop;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.jnlp.BasicService;
import javax.jnlp.ServiceManager;
import javax.jnlp.UnavailableServiceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A bridge to <code>java.awt.Desktop</code>. Variety of approaches are used to
 * avoid <code>ClassNotFoundException</code>.
 * 
 */
public class DesktopApi {
	private static final Logger LOGGER = LoggerFactory.getLogger(DesktopApi.class);

	/**
	 * Launches the default browser to display a {@code URI}.
	 * 
	 * If the default browser is not able to handle the specified
	 * {@code URI}, the application registered for handling {@code URIs}
	 * of the specified type is invoked. The application is determined from
	 * the protocol and path of the {@code URI}, as defined by the
	 * {@code URI} class.
	 *
	 * Use JNLP libraries to display URL using "javax.jnlp.BasicService"
	 * 
	 * @param url
	 *            the URI to be displayed in the user default browser
	 * 
	 */
	public static boolean browse(String url, boolean standalone) {
		// Stays null when the string cannot be parsed, so the error log then shows null instead of
		// the text.
		URI uri = null;
		try {
			uri = new URI(url);
			return browse(uri, standalone);
		} catch (Exception ex) {
			LOGGER.error("Error opening URI: " + uri, ex);
			return false;
		}
	}
	
	/**
	 * Launches the default browser to display a {@code URI}.
	 * 
	 * If the default browser is not able to handle the specified
	 * {@code URI}, the application registered for handling {@code URIs}
	 * of the specified type is invoked. The application is determined from
	 * the protocol and path of the {@code URI}, as defined by the
	 * {@code URI} class.
	 *
	 * Use JNLP libraries to display URL using "javax.jnlp.BasicService"
	 * 
	 * @param url
	 *            the URI to be displayed in the user default browser
	 */
	public static boolean browse(URL url, boolean standalone) {
		// As above, a URL that is not a valid URI is logged as null.
		URI uri = null;
		try {
			uri = url.toURI();
			return browse(uri, standalone);
		} catch (Exception ex) {
			LOGGER.error("Error opening URI: " + uri, ex);
			return false;
		}
	}

	/**
	 * Launches the default browser to display a {@code URI}.
	 * 
	 * If the default browser is not able to handle the specified
	 * {@code URI}, the application registered for handling {@code URIs}
	 * of the specified type is invoked. The application is determined from
	 * the protocol and path of the {@code URI}, as defined by the
	 * {@code URI} class.
	 *
	 * Use JNLP libraries to display URL using "javax.jnlp.BasicService"
	 * 
	 * @param uri
	 *            the URI to be displayed in the user default browser
	 */
	public static boolean browse(URI uri, boolean standalone) {
		// Desktop is always tried first. After it, standalone runs prefer the OS command over JNLP
		// and other runs prefer JNLP; false only when all three fail.
		if (browseDesktop(uri)) {
			LOGGER.debug("Using Desktop.getDesktop().browse() successful.");
			return true;
		}
		if (standalone) {
			if (openSystemSpecific(uri.toString())) {
				LOGGER.debug("Using System specific command to open web browser successful.");
				return true;
			}
			if (showDocument(uri)) {
				LOGGER.debug("Using BasicService.showDocument() successful.");
				return true;
			}
		} else {
			if (showDocument(uri)) {
				LOGGER.debug("Using BasicService.showDocument() successful.");
				return true;
			}
			if (openSystemSpecific(uri.toString())) {
				LOGGER.debug("Using System specific command to open web browser successful.");
				return true;
			}
		}

		return false;
	}

	/**
	 * Invoke <code>java.awt.DesktopAPI</code>.browse().
	 */
	private static boolean browseDesktop(URI uri) {
		LOGGER.debug("Trying to use Desktop.getDesktop().browse() with URI: {}", uri.toString());
		try {
			if (!Desktop.isDesktopSupported()) {
				LOGGER.warn("Platform is not supported Desktop API.");
				return false;
			}

			if (!Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				LOGGER.warn("Desktop.getDesktop().browse() is not supported.");
				return false;
			}

			Desktop.getDesktop().browse(uri);

			return true;
		} catch (Throwable t) {
			// Catches Throwable so errors as well as exceptions end in false and the next way is
			// tried.
			LOGGER.error("Error using desktop browse.", t);
			return false;
		}
	}

	/**
	 * Invoke <code>javax.jnlp.BasicService</code>.showDocument().
	 */
	private static boolean showDocument(URI uri) {
		// The wrapper class, and with it javax.jnlp, is loaded only when this line first runs, not
		// when DesktopApi loads.
		return new JavawsWrapper().showDocument(uri);
	}
	
	/**
	 * Just in case open with OS native program.
	 */
	private static boolean openSystemSpecific(String what) {
		// Linux openers are tried in this order; the first one that exits with 0 wins.
		if (PlatformSpecific.LINUX) {
			if (runCommand("kde-open", what))
				return true;
			if (runCommand("gnome-open", what))
				return true;
			if (runCommand("xdg-open", what))
				return true;
		} else if (PlatformSpecific.MACOSX) {
			if (runCommand("open", what))
				return true;
		} else { // assume Windows
			if (runCommand("explorer", what))
				return true;
		}

		return false;
	}

	/**
	 * Runs the command with the URI as one argument, without a shell; true only on exit value 0.
	 */
	private static boolean runCommand(String command, String file) {
		List<String> commands = new ArrayList<String>();
		commands.add(command);
		commands.add(file);

		LOGGER.debug("Process command: {}", commands);

		int exitValue = 0;
		try {
			ProcessBuilder pb = new ProcessBuilder(commands);

			Process process = pb.start();
			// Blocks the calling thread until the opener process exits.
			exitValue = process.waitFor();
			LOGGER.info("Exit value of Process: {}", exitValue);

			if (exitValue != 0) {
				String osName = System.getProperty("os.name");
				LOGGER.error(
						"Cannot run the command: {}, exit value of process: {}," + " OS: {}, OS name: {}",
						command, exitValue, UIContext.getOperatingSystemType(), osName);
			}
		} catch (Exception e) {
			// Also covers a command that cannot be started, such as one not installed; no stack
			// trace is logged here.
			LOGGER.error("Error running command: " + commands);
			return false;
		}

		return exitValue == 0;
	}

	/**
	 * Nests all use of <code>javax.jnlp.*</code> to avoid
	 * <code>ClassNotFoundException</code>.
	 */
	private static class JavawsWrapper {
		public JavawsWrapper() {
		}

		public boolean showDocument(URI uri) {
			try {
				// lookup throws UnavailableServiceException when not running under Java Web Start.
				BasicService basicService = (BasicService) ServiceManager.lookup("javax.jnlp.BasicService");

				LOGGER.debug(
						"Launching through JNLP. Use \"javax.jnlp.BasicService.showDocument(url)\""
								+ " to open uri: {}", uri);

				if (!basicService.isWebBrowserSupported()) {
					LOGGER.warn("BasicService is not supported web browser.");

					return false;
				}

				// toURL throws MalformedURLException for a URI that is not absolute or has no URL
				// handler.
				return basicService.showDocument(uri.toURL());
			} catch (UnavailableServiceException e) {
				// Falls through to the final return false; logged only at debug level.
				LOGGER.debug("Launching through IDE. \"javax.jnlp.BasicService\" unavailable.");

			} catch (MalformedURLException e) {
				LOGGER.error("Unable to show document with spec: " + uri);
			} catch (Throwable t) {
				LOGGER.error("Error using basic service show document.", t);
				return false;
			}

			return false;
		}
	}
}
