/*
 * Provides the OK, Cancel and Reset row of the advanced-settings dialog and carries the logic that
 * applies the settings. OK reads the proxy, visual, memory and login panels, writes the values
 * into the controller's shared bean and into JVM system properties, switches theme and zoom,
 * saves, and may relaunch the platform and exit. Window refreshes are queued with
 * SwingUtilities.invokeLater, so they run in submission order after the current event finishes.
 * Cancel only hides the dialog. Reset asks the visible tab to restore itself through IReset.
 */
package com.dalralix.login.ui.advancedsettings;

import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.controller.PlatformExecuteCommandBean;
import com.dalralix.login.controller.PlatformThemeValue;
import com.dalralix.login.controller.PlatformZoomValue;
import com.dalralix.login.service.IAppearanceThemeManager;
import com.dalralix.login.service.UICoreServiceProvider;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;
import com.dalralix.login.ui.helper.PlatformSpecific;
import com.dalralix.login.utils.ObjectUtils;
import com.dalralix.login.utils.ProxyAuthenticator;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.Authenticator;
import java.util.Arrays;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class ButtonsPanel extends TransparentPanel {
	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = LoggerFactory.getLogger(ButtonsPanel.class);
	/**
	 * Parent dialog that every button path hides, and the owner of the restart error message.
	 */
	private JDialog dialog;
	private LoginDialogController loginDialogController;
	private ProxySettingsPanel proxySettingsPanel;
	private VisualSettingsPanel visualSettingsPanel;
	private MemoryPanel memoryPanel;
	private LoginPanel loginPanel;
	private TabsPanel tabsPanel;
	private CommonButton okButton;
	private CommonButton cancelButton;
	private CommonButton resetButton;

	/**
	 * The panels must be the same instances that TabsPanel shows, otherwise OK would read values
	 * the user never saw.
	 */
	public ButtonsPanel(JDialog dialog, ProxySettingsPanel proxySettingsPanel, VisualSettingsPanel visualSettingsPanel, MemoryPanel memoryPanel, LoginPanel loginPanel, TabsPanel tabsPanel, LoginDialogController loginDialogController) {
		this.dialog = dialog;
		this.proxySettingsPanel = proxySettingsPanel;
		this.visualSettingsPanel = visualSettingsPanel;
		this.memoryPanel = memoryPanel;
		this.loginPanel = loginPanel;
		this.tabsPanel = tabsPanel;
		this.loginDialogController = loginDialogController;

		build();
		addListeners();
	}

	private void build() {
		okButton = new CommonButton("button.ok", CommonButton.ButtonType.GREEN);
		cancelButton = new CommonButton("button.cancel", CommonButton.ButtonType.RED);
		resetButton = new CommonButton("button.reset", CommonButton.ButtonType.BLUE);

		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(okButton);
		buttonGroup.add(cancelButton);
		buttonGroup.add(resetButton);

		// All three buttons take Cancel's preferred width and a fixed height of 25 pixels, so they
		// come out the same size whatever their labels.
		Dimension buttonsSize = new Dimension(cancelButton.getPreferredSize().width, 25);
		okButton.setAllSizes(buttonsSize);
		cancelButton.setAllSizes(buttonsSize);
		resetButton.setAllSizes(buttonsSize);

		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		GridBagLayoutHelper.add(0, 0, 1, 0, 1, 1, 0, 5, 1, 0, gbc, this, okButton);
		GridBagLayoutHelper.add(1, 0, 1, 0, 1, 1, 1, 5, 0, 0, gbc, this, cancelButton);
		GridBagLayoutHelper.add(2, 0, 1, 0, 1, 1, 0, 5, 1, 0, gbc, this, resetButton);
	}
	
	private void addListeners() {
		// Work runs in a fixed order: proxy, theme, zoom, saving changed settings, then an
		// optional restart. Whatever happens, the outer finally hides the dialog, unless
		// System.exit ends the process first.
		okButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean();

					Integer proxyPortAsInteger = null;
					String proxyHost = proxySettingsPanel.getProxyAddress();
					String proxyPort = proxySettingsPanel.getProxyPort();
					boolean systemProxyDetecting = proxySettingsPanel.isSystemProxyDetecting();
					String proxyUserName = proxySettingsPanel.getProxyUserName();
					String proxyPassword = proxySettingsPanel.getProxyPassword();
					boolean proxyUserCredentialsUsed = proxySettingsPanel.isProxyUserCredentialsUsed();

					// The port text is trimmed and parsed, so " 8080 " becomes 8080 and a blank or
					// null field becomes null, which clears the port. Text such as "80a" makes
					// Integer.valueOf throw, and the outer catch then skips every later step, with
					// the bean still unchanged.
					if (proxyPort != null) {
						proxyPort = proxyPort.trim();
					}

					if (proxyPort == null || proxyPort.isEmpty()) {
						proxyPortAsInteger = null;
					} else {
						proxyPortAsInteger = Integer.valueOf(proxyPort);
					}

					// saveProxySettings receives only the port, the host and the detect flag; the
					// credentials reach the bean alone.
					loginDialogBean.setProxyPort(proxyPortAsInteger);
					loginDialogBean.setProxyHost(proxyHost);
					loginDialogBean.setSystemProxyDetecting(systemProxyDetecting);

					loginDialogBean.setProxyUserName(proxyUserName);
					loginDialogBean.setProxyPassword(proxyPassword);
					loginDialogBean.setProxyUserCredentialsUsed(proxyUserCredentialsUsed);

					loginDialogController.saveProxySettings(proxyPortAsInteger, proxyHost, systemProxyDetecting);

					// With system detection on, the host and port properties for all three
					// protocols are removed, and the typed host and port are ignored for the JVM
					// even though they were stored in the bean.
					if (systemProxyDetecting) {
						// remove proxy settings
						LOGGER.info("Remove proxy settings for the http, https, ftp protocols.");

						System.clearProperty("http.proxyHost");
						System.clearProperty("http.proxyPort");

						System.clearProperty("https.proxyHost");
						System.clearProperty("https.proxyPort");

						System.clearProperty("ftp.proxyHost");
						System.clearProperty("ftp.proxyPort");

					} else {
						// setup proxy port
						if (proxyPortAsInteger != null) {
							// Each of port and host is either set or cleared on its own, so a
							// field emptied by the user also removes the value a previous OK left
							// behind.
							String message = String.format("Setting the proxy '%s' port for the http, https, ftp protocols.", proxyPortAsInteger.toString());
							LOGGER.info(message);

							System.setProperty("http.proxyPort", proxyPortAsInteger.toString());
							System.setProperty("https.proxyPort", proxyPortAsInteger.toString());
							System.setProperty("ftp.proxyPort", proxyPortAsInteger.toString());

						} else {
							LOGGER.info("Remove the proxy port for the http, https, ftp protocols.");

							System.clearProperty("http.proxyPort");
							System.clearProperty("https.proxyPort");
							System.clearProperty("ftp.proxyPort");
						}

						// setup proxy host
						if (!ObjectUtils.isNullOrEmpty(proxyHost)) {
							String message = String.format("Setting the proxy '%s' host for the http, https, ftp protocols.", proxyHost);
							LOGGER.info(message);

							System.setProperty("http.proxyHost", proxyHost);
							System.setProperty("https.proxyHost", proxyHost);
							System.setProperty("ftp.proxyHost", proxyHost);

						} else {
							LOGGER.info("Remove the proxy host for the http, https, ftp protocols.");

							System.clearProperty("http.proxyHost");
							System.clearProperty("https.proxyHost");
							System.clearProperty("ftp.proxyHost");
						}
					}

					// Credentials take effect only when the box is ticked and both name and
					// password are non-empty; in that case a ProxyAuthenticator becomes the
					// JVM-wide default. Otherwise the four properties are removed and the default
					// Authenticator is reset to null.
					if (proxyUserCredentialsUsed) {
						// setup proxy user credentials if they exist
						if (!ObjectUtils.isNullOrEmpty(proxyUserName) && !ObjectUtils.isNullOrEmpty(proxyPassword)) {
							System.setProperty("http.proxyUser", proxyUserName);
							System.setProperty("https.proxyUser", proxyUserName);
							System.setProperty("http.proxyPassword", proxyPassword);
							System.setProperty("https.proxyPassword", proxyPassword);

							ProxyAuthenticator proxyAuthenticator = new ProxyAuthenticator(proxyUserName, proxyPassword);
							Authenticator.setDefault(proxyAuthenticator);

							LOGGER.info("The proxy authentication credentials are used");
						} else {
							System.clearProperty("http.proxyUser");
							System.clearProperty("https.proxyUser");
							System.clearProperty("http.proxyPassword");
							System.clearProperty("https.proxyPassword");

							Authenticator.setDefault(null);
						}

					} else {
						// clearProperty returns the previous value, which is used only to log the
						// removal when something was actually set.
						String httpProxyUser = System.clearProperty("http.proxyUser");
						String httpProxyPassword = System.clearProperty("http.proxyPassword");

						String httpsProxyUser = System.clearProperty("https.proxyUser");
						String httpsProxyPassword = System.clearProperty("https.proxyPassword");

						if (!ObjectUtils.isNullOrEmpty(httpProxyUser) || !ObjectUtils.isNullOrEmpty(httpProxyPassword) || !ObjectUtils.isNullOrEmpty(httpsProxyUser) || !ObjectUtils.isNullOrEmpty(httpsProxyPassword)) {
							LOGGER.info("Remove the proxy authentication credentials.");
						}
					}

					PlatformThemeValue selectedPlatformThemeValue = visualSettingsPanel.getPlatformThemeValue();
					PlatformZoomValue selectedPlatformZoomValue = visualSettingsPanel.getPlatformZoomValue();

					// These checks compare the selection with the bean's old theme and zoom; the
					// bean is updated only further down, so moving those setters above this point
					// would hide every change.
					if (loginDialogBean.getPlatformThemeValue() != selectedPlatformThemeValue) {
						IAppearanceThemeManager appearanceThemeManager = UICoreServiceProvider.getAppearanceThemeManager();
						IAppearanceThemeManager.AppearanceTheme appearanceTheme;

						switch (selectedPlatformThemeValue) {
							case DARK_THEME:
								appearanceTheme = IAppearanceThemeManager.AppearanceTheme.DARK;
								break;

							case DEFAULT_THEME:
								appearanceTheme = IAppearanceThemeManager.AppearanceTheme.DEFAULT;
								break;

							default:
								appearanceTheme = IAppearanceThemeManager.AppearanceTheme.DEFAULT;
								LOGGER.error("Default appearance theme is used.");
								break;
						}

						// The login window is revalidated, repainted and packed on the event
						// thread after the new theme is applied.
						appearanceThemeManager.changeAppearanceTheme(appearanceTheme, null);

						// invoke LATER -->
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								Window window = loginDialogController.getWindow();
								window.revalidate();
								window.repaint();
								window.pack();
							}
						});
						// <-- end invoke LATER
					}

					if (loginDialogBean.getPlatformZoomValue() != selectedPlatformZoomValue) {
						IAppearanceThemeManager appearanceThemeManager = UICoreServiceProvider.getAppearanceThemeManager();
						IAppearanceThemeManager.ZoomMode zoomMode;

						// Zoom values map one to one to the manager's modes, for example x125 to
						// LARGE_125; anything else falls back to STANDARD.
						switch (selectedPlatformZoomValue) {
							case x100:
								zoomMode = IAppearanceThemeManager.ZoomMode.STANDARD;
								break;

							case x110:
								zoomMode = IAppearanceThemeManager.ZoomMode.LARGE_110;
								break;

							case x125:
								zoomMode = IAppearanceThemeManager.ZoomMode.LARGE_125;
								break;

							case x150:
								zoomMode = IAppearanceThemeManager.ZoomMode.LARGE_150;
								break;

							default:
								LOGGER.error("Default zoom value is used.");
								zoomMode = IAppearanceThemeManager.ZoomMode.STANDARD;
								break;
						}

						appearanceThemeManager.changeZoomMode(zoomMode);

						// On most platforms a single queued task refreshes the window and centres
						// it on screen. On Linux two refresh tasks are queued and the centring
						// runs as a third task after them.
						if (!PlatformSpecific.LINUX) {
							// invoke LATER -->
							SwingUtilities.invokeLater(new Runnable() {
								@Override
								public void run() {
									Window window = loginDialogController.getWindow();
									window.revalidate();
									window.repaint();
									window.pack();
									window.setLocationRelativeTo(null);
								}
							});
							// <-- end invoke LATER

						} else { // IS LINUX
							// invoke LATER -->
							SwingUtilities.invokeLater(new Runnable() {
								@Override
								public void run() {
									Window window = loginDialogController.getWindow();
									window.revalidate();
									window.repaint();
									window.pack();
								}
							});
							// <-- end invoke LATER

							// invoke LATER -->
							SwingUtilities.invokeLater(new Runnable() {
								@Override
								public void run() {
									Window window = loginDialogController.getWindow();
									window.revalidate();
									window.repaint();
									window.pack();
								}
							});
							// <-- end invoke LATER

							// invoke LATER -->
							SwingUtilities.invokeLater(new Runnable() {
								@Override
								public void run() {
									Window window = loginDialogController.getWindow();
									window.setLocationRelativeTo(null);
								}
							});
							// <-- end invoke LATER
						}
					}

					boolean zoomOrThemeChanged = false;

					// After any theme or zoom change a new captcha is requested later on the event
					// thread, but only when the PIN option is selected.
					if (loginDialogBean.getPlatformThemeValue() != selectedPlatformThemeValue || loginDialogBean.getPlatformZoomValue() != selectedPlatformZoomValue) {
						zoomOrThemeChanged = true;

						// invoke LATER -->
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								boolean pinSelected = loginDialogController.isPinSelected();
								if (pinSelected) {
									loginDialogController.obtainCaptcha();
								}
							}
						});
						// <-- end invoke LATER
					}

					// save all the settings if they are changed

					boolean needsToRestart = false;
					boolean saveSettings = false;

					String newMaxHeapSize = memoryPanel.getMaxHeapSize();
					String currentMaxHeapSize = loginDialogBean.getMaxHeapSize();

					boolean isShowJavaHeapSize = memoryPanel.isShowJavaHeapSize();
					boolean isUseSystemMaxHeapSize = memoryPanel.isUseSystemMaxHeapSize();
					PlatformThemeValue newPlatformThemeValue = visualSettingsPanel.getPlatformThemeValue();
					PlatformZoomValue newPlatformZoomValue = visualSettingsPanel.getPlatformZoomValue();
					boolean autologin = loginPanel.isAutologin();

					// The heap size is compared without regard to case, so "2g" and "2G" count as
					// unchanged. A real change, or a toggle of the system-heap option, requires a
					// restart.
					if (!currentMaxHeapSize.equalsIgnoreCase(newMaxHeapSize)) {
						saveSettings = true;
						needsToRestart = true;
					}

					if (loginDialogBean.isShowJavaHeapSize() != isShowJavaHeapSize) {
						saveSettings = true;
						loginDialogBean.setShowJavaHeapSize(isShowJavaHeapSize);
					}

					if (loginDialogBean.isUseSystemMaxHeapSize() != isUseSystemMaxHeapSize) {
						saveSettings = true;
						needsToRestart = true;
						loginDialogBean.setUseSystemMaxHeapSize(isUseSystemMaxHeapSize);
					}

					if (loginDialogBean.getPlatformThemeValue() != newPlatformThemeValue) {
						saveSettings = true;
						loginDialogBean.setPlatformThemeValue(newPlatformThemeValue);
					}

					if (loginDialogBean.getPlatformZoomValue() != newPlatformZoomValue) {
						saveSettings = true;
						loginDialogBean.setPlatformZoomValue(newPlatformZoomValue);
					}

					if (autologin != loginDialogBean.isAutologin()) {
						saveSettings = true;
						loginDialogBean.setAutologin(autologin);
					}

					if (saveSettings) {
						if (needsToRestart) {
							// When a restart is needed the bean's max heap size is cleared before
							// saving; the new value goes to the relaunch only as a -J argument
							// below.
							loginDialogBean.setMaxHeapSize(null);
						}

						loginDialogController.saveSettings();
					}

					// extra refresh of the login window on Linux
					if (zoomOrThemeChanged && PlatformSpecific.LINUX) {
						LOGGER.error("The fix for LINUX is applied.");
						boolean pinSelected = loginDialogController.isPinSelected();
						// The extra Linux refresh runs only when no PIN is selected and no restart
						// follows. The new thread only posts the refresh, so the window itself is
						// still touched only on the event thread.
						if ((!pinSelected) && needsToRestart == false) {
							Runnable refreshRunnable = new Runnable() {
								@Override
								public void run() {
									// invoke LATER -->
									SwingUtilities.invokeLater(new Runnable() {
										@Override
										public void run() {
											Window window = loginDialogController.getWindow();
											window.revalidate();
											window.repaint();
											window.pack();
										}
									});
									// <-- end invoke LATER
								}
							};

							Thread refreshThread = new Thread(refreshRunnable);
							refreshThread.start();
						}
					}


					if (needsToRestart) {
						boolean exitPlatform = true;
						try {
							String errorMessage = "The platform cannot be restarted.";

							PlatformExecuteCommandBean platformExecuteCommandBean = loginDialogController.getPlatformExecuteCommandBean();

							// Without a command bean the restart is abandoned: exitPlatform
							// becomes false, so the inner finally returns without exiting and the
							// dialog is hidden.
							if (platformExecuteCommandBean == null) {
								exitPlatform = false;
								return;
							}

							// On macOS "--args" comes before the heap argument, giving "--args",
							// "-J", then the size; with the system-heap option on, no size is
							// passed.
							if (PlatformSpecific.MACOSX) {
								platformExecuteCommandBean.addArgument("--args");
							}

							if (!isUseSystemMaxHeapSize) {
								platformExecuteCommandBean.addArgument("-J", newMaxHeapSize);
							}

							String executableFile = platformExecuteCommandBean.getExecutableFile();
							String[] startPlatformCommand = platformExecuteCommandBean.getStartPlatformCommand();

							File executable = new File(executableFile);

							// The command is executed only if the executable file exists;
							// otherwise the user sees an error message.
							if (executable.exists()) {
								LOGGER.info("Execute command: " + Arrays.toString(startPlatformCommand));
								// execute the command
								Runtime.getRuntime().exec(startPlatformCommand);
							} else {
								LOGGER.error("The executable file does not exist: " + executableFile);
								JOptionPane.showMessageDialog(dialog, errorMessage, "Error", JOptionPane.ERROR_MESSAGE);
							}
						} catch (Exception e2) {
							LOGGER.error(e2.getMessage(), e2);
						} finally {
							// exit the platform
							if (exitPlatform) {
								// Exit happens whenever a command bean was found, even after a
								// missing executable or a failed exec, so the outer finally never
								// hides the dialog on this path.
								System.exit(0);
							}
							return;
						}
					}
				} catch (Throwable e3) {
					// Any failure ends up here, including a bad port or an exception from the
					// theme, zoom or save calls; steps completed before it stay in effect.
					LOGGER.error("Cannot set the proxy settings.");
					LOGGER.error(e3.getMessage(), e3);
				} finally {
					// close the dialog
					dialog.setVisible(false);
				}
			}
		});
		cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Hides the dialog without reading any panel, so nothing is applied or saved.
				dialog.setVisible(false);
			}
		});
		resetButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					IReset resetable = null;
					// Only the current view is reset: the selected tab when TabsPanel holds a
					// JTabbedPane, or the panel itself when it is a TransparentPanel. Components
					// that don't implement IReset are left alone.
					Component panelComponent = tabsPanel.getPanelComponent();

					if (panelComponent instanceof JTabbedPane) {
						JTabbedPane tabbedPane = (JTabbedPane) panelComponent;
						Component selectedComponent = tabbedPane.getSelectedComponent();

						boolean assignable = IReset.class.isAssignableFrom(selectedComponent.getClass());
						if (assignable) {
							resetable = (IReset) selectedComponent;
						}

					} else if (panelComponent instanceof TransparentPanel) {
						boolean assignable = IReset.class.isAssignableFrom(panelComponent.getClass());
						if (assignable) {
							resetable = (IReset) panelComponent;
						}
					}

					if (resetable != null) {
						resetable.reset();
					}
				} catch (Throwable e1) {
					LOGGER.error(e1.getMessage(), e1);
				}
			}
		});
	}
}
