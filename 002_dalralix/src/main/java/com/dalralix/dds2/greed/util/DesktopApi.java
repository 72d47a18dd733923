/*
 * Opens a URI in the user's web browser and reports success as a boolean instead of throwing. The
 * String and URL overloads convert their argument and delegate to browse(URI). That method tries
 * java.awt.Desktop first. It then tries an operating-system command and the JNLP BasicService, in
 * an order that depends on whether PlatformServiceProvider reports a standalone installation. Each
 * mechanism logs and swallows its own failures, so the first one that succeeds ends the search.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.ui.swing.UIContext;
import com.dalralix.util.OperatingSystemType;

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

public class DesktopApi {
    private final static Logger LOGGER = LoggerFactory.getLogger(DesktopApi.class);

    /**
     * Open web named <code>url</code> in web browser.
     *
     * @param url location of web spec.
     * @return <code>true</code> in case of success and <code>false</code> otherwise.
     */
    public static boolean browse(String url) {
        // Declared outside the try so the log line can show it; if parsing fails it is still null,
        // and a null or malformed string ends here with false.
        URI uri = null;

        try {
            uri = new URI(url);
            return browse(uri);
        } catch (Exception ex) {
            LOGGER.error("Error opening URI: " + uri, ex);
            return false;
        }
    }

    /**
     * Open web named <code>url</code> in web browser.
     *
     * @param url location of web spec.
     * @return <code>true</code> in case of success and <code>false</code> otherwise.
     */
    public static boolean browse(URL url) {
        // A URL that is not a valid URI makes toURI throw, which returns false with uri still null
        // in the message.
        URI uri = null;

        try {
            uri = url.toURI();
            return browse(uri);
        } catch (Exception ex) {
            LOGGER.error("Error opening URI: " + uri, ex);
            return false;
        }
    }

    /**
     * Open web named <code>uri</code> in web browser. Try to use {@link java.awt.Desktop#browse(URI)} first.
     * If that fails, a standalone installation tries the system specific command and then JNLP
     * {@link javax.jnlp.BasicService#showDocument(URL)}; other installations try them in the reverse order.
     *
     * @param uri location of web spec.
     * @return <code>true</code> in case of success and <code>false</code> otherwise.
     */
    public static boolean browse(URI uri) {
        if (browseDesktop(uri)) {
            LOGGER.debug("Using Desktop.getDesktop().browse() successful.");
            return true;
        }

        PlatformServiceProvider serviceProvider = PlatformServiceProvider.getInstance();

        // Example: in a standalone installation on Linux without Desktop BROWSE support, kde-open,
        // gnome-open and xdg-open are all tried before BasicService.
        if (serviceProvider.isStandaloneInstallation()) {
            if (openSystemSpecific(uri.toString())) {
                LOGGER.debug("Using System specific command to open web browser successful.");
                return true;
            } else if (showDocument(uri)) {
                LOGGER.debug("Using BasicService.showDocument() successful.");
                return true;
            }
        } else {
            if (showDocument(uri)) {
                LOGGER.debug("Using BasicService.showDocument() successful.");
                return true;
            } else if (openSystemSpecific(uri.toString())) {
                LOGGER.debug("Using System specific command to open web browser successful.");
                return true;
            }
        }

        return false;
    }

    private static boolean browseDesktop(URI uri) {
        LOGGER.debug("Trying to use Desktop.getDesktop().browse() with URI: {}", uri.toString());

        // Throwable is caught so that errors from the AWT Desktop calls, such as an IOException
        // from browse, yield false rather than propagating.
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
        } catch (Throwable t) {
            LOGGER.error("Error using desktop browse.", t);
            return false;
        }

        return true;
    }

    private static boolean showDocument(URI uri) {
        return new JavawsWrapper().showDocument(uri);
    }

    private static boolean openSystemSpecific(String what) {
        // Picks one command family from the OperatingSystemType flags; any system that is neither
        // Linux nor macOS falls through to explorer.
        if (OperatingSystemType.LINUX) {
            // The first opener that exits with status 0 wins; one that is not installed fails to
            // start and the next is tried.
            if (runCommand("kde-open", what))
                return true;
            if (runCommand("gnome-open", what))
                return true;
            if (runCommand("xdg-open", what))
                return true;
        } else if (OperatingSystemType.MACOSX) {
            if (runCommand("open", what))
                return true;
        } else {
            if (runCommand("explorer", what))
                return true;
        }

        return false;
    }

    /**
     * Runs command with file as its single argument and blocks the calling thread until the
     * process exits, so a command that never returns stalls the browse call.
     */
    private static boolean runCommand(String command, String file) {
        List<String> commands = new ArrayList<String>();
        commands.add(command);
        commands.add(file);
        LOGGER.debug("Process command: {}", commands);

        int exitValue;

        try {
            ProcessBuilder pb = new ProcessBuilder(commands);
            Process process = pb.start();
            exitValue = process.waitFor();
            LOGGER.info("Exit value of Process: {}", exitValue);

            if (exitValue != 0) {
                final String osName = System.getProperty("os.name");
                LOGGER.error("Cannot run the command: {}, exit value of process: {}, OS: {}, OS name: {}", command, exitValue, UIContext
                    .getOperatingSystemType(), osName);
            }
        } catch (Exception e) {
            // A start failure, such as an executable that cannot be found, or an interrupted wait
            // is reported as false.
            LOGGER.error("Error running command: " + commands);
            return false;
        }

        // Only exit status 0 counts as success; any other value was logged above and returns
        // false.
        return exitValue == 0;
    }

    /**
     * Isolates the javax.jnlp calls; ServiceManager.lookup throws UnavailableServiceException when
     * the JVM was not launched through JNLP, which is logged at debug level and ends in false.
     */
    private static class JavawsWrapper {
        public JavawsWrapper() {
        }

        public boolean showDocument(URI uri) {
            try {
                BasicService basicService = (BasicService) ServiceManager.lookup("javax.jnlp.BasicService");

                LOGGER.debug("Launching through JNLP. Use \"javax.jnlp.BasicService.showDocument(url)\" to open uri: {}", uri);

                if (!basicService.isWebBrowserSupported()) {
                    LOGGER.warn("BasicService is not supported web browser.");
                    return false;
                }

                // The BasicService result is returned as is; a URI that cannot become a URL throws
                // in toURL and ends at the false below.
                return basicService.showDocument(uri.toURL());
            } catch (UnavailableServiceException e) {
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
