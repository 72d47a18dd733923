/*
 * Builds a login footer row holding an open-live link, a register-demo link, an empty spacer label
 * and a clickable settings icon. The link URLs are not known at build time; a platform language
 * listener registered with the controller fills them in for each selected language. Clicks open
 * the browser or the advanced settings dialog only while componentsEnabled is true and, for the
 * links, only when the URL is non-empty. The settings icon is rescaled from its original image
 * whenever the zoom or the theme changes.
 */
package com.dalralix.login.ui;

import com.dalralix.login.controller.IPlatformLanguageListener;
import com.dalralix.login.controller.Language;
import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.ui.components.label.CommonLabel;
import com.dalralix.login.ui.components.label.JLocalizableLabel;
import com.dalralix.login.ui.components.label.JLocalizableLinkLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;
import com.dalralix.login.util.ImageFactory;
import com.dalralix.login.util.RegisterDemoUrlProvider;
import com.dalralix.login.utils.DesktopApi;
import com.dalralix.login.utils.ImageUtils;
import com.dalralix.login.utils.ObjectUtils;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FooterPanel_JForex_8658 extends CommonPanel {

	private static final Logger LOGGER = LoggerFactory.getLogger(AdvancedSettingsLinkPanel.class);

	private JLocalizableLabel openDemo = null;
	private JLocalizableLinkLabel openLive = null;

	private LoginDialogController loginDialogController = null;
	private AdvancedSettingsDialog advancedSettingsDialog = null;
	/**
	 * Gate read by every click handler; setComponentsEnabled is the only place in this class that
	 * changes it.
	 */
	private boolean componentsEnabled = true;

	private JLabel settingsImageHolder;
	private ImageIcon settingsImageIcon;

	private IPlatformLanguageListener platformLanguageListener;

	/**
	 * Decides whether the demo and live links appear and supplies their URLs for each language.
	 */
	private RegisterDemoUrlProvider registerDemoUrlProvider = new RegisterDemoUrlProvider();

	/* The current register demo account URL depends on Language. Null if not presented.*/
	private String currentRegisterDemoUrl = null;

	/* The current open live account URL depends on Language. Null if not presented. */
	private String currentRegisterLiveUrl = null;

	public FooterPanel_JForex_8658(LoginDialogController loginDialogController) {
		this.loginDialogController = loginDialogController;
		build();
	}

	private void build() {
		// Any failure while building is logged rather than thrown, so the constructor still
		// returns, even though later fields may then be unset.
		try {
			this.settingsImageHolder = new JLabel();
			this.settingsImageHolder.setOpaque(true);
			this.settingsImageHolder.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			this.settingsImageIcon = ImageUtils.createImageIcon("loginform/res/icons/settings.png");

			setLayout(new GridBagLayout());

			GridBagConstraints gbc = new GridBagConstraints();

			openDemo = new JLocalizableLinkLabel("open.demo");
			openDemo.setLafPropertyForeground(null);
			openDemo.applyNewTheme();
			openDemo.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			openDemo.setFocusable(true);
            openDemo.setBorderOnFocusMode(true);

			openLive = new JLocalizableLinkLabel("open.live");
			// The live link gets one color for the dark theme, another for the default theme, and
			// a hover color, before the theme is applied.
			Color foregroundColorDarkTheme = new Color(181, 230, 29);
			Color foregroundColorWhiteTheme = new Color(150, 205, 10);
			Color mouseEnteredColor = new Color(150, 205, 10);
			openLive.setForegroundColorForDarkTheme(foregroundColorDarkTheme);
			openLive.setForegroundColorForDefaultTheme(foregroundColorWhiteTheme);
			openLive.setMouseEnteredForegroundColor(mouseEnteredColor);
			openLive.setLafPropertyForeground(null);
			openLive.applyNewTheme();
			// Without a live URL, the link keeps the default cursor and is hidden by the check
			// below.
			if(registerDemoUrlProvider.isOpenLiveUrlPresent()){
			    openLive.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
            openLive.setFocusable(true);
            openLive.setBorderOnFocusMode(true);

			if (!registerDemoUrlProvider.isOpenLiveUrlPresent()) {
				openLive.setVisible(false);
			}
			gbc.fill = GridBagConstraints.NONE;
			gbc.anchor = GridBagConstraints.LINE_START;

			GridBagLayoutHelper.add(0, 0, 0.0, 0.0, 1, 1, 0, 0, 28, 2, gbc, this, openLive);

			gbc.fill = GridBagConstraints.NONE;
			gbc.anchor = GridBagConstraints.LINE_START;

			GridBagLayoutHelper.add(1, 0, 0.0, 0.0, 1, 1, 0, 0, 0, 2, gbc, this, openDemo);

			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.anchor = GridBagConstraints.CENTER;
			// The empty CommonLabel between the links and the settings icon uses fill HORIZONTAL
			// to separate the two groups.
			GridBagLayoutHelper.add(2, 0, 1.0, 0.0, 1, 1, 0, 0, 0, 2, gbc, this, new CommonLabel());

			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.anchor = GridBagConstraints.LINE_END;
			GridBagLayoutHelper.add(3, 0, 0.0, 0.0, 1, 1, 0, 0, 0, 2, gbc, this, settingsImageHolder);

			// Must run after openDemo and the other components exist, because it sets the link's
			// visibility and attaches all listeners.
			initialize();
		} catch (Throwable e) {
			LOGGER.error(e.getMessage(), e);
		}
	}

	private void initialize() {
		// The demo link is visible only when the provider says so.
		boolean showRegisterDemoUrl = registerDemoUrlProvider.isShowRegisterDemoUrl();
		setVisibleOfregisterNewDemo(showRegisterDemoUrl);

		addListeners();
	}

	private void addListeners() {
		settingsImageHolder.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (componentsEnabled) {
					loginDialogController.showAdvancedSettinsDialog();
				}
			}
		});

		openDemo.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// The URL is checked before the enabled flag, so a missing URL is logged even
				// while the panel is disabled.
				if (!ObjectUtils.isNullOrEmpty(currentRegisterDemoUrl)) {
					if (componentsEnabled) {
						openBrowser(currentRegisterDemoUrl);
					}
				} else {
					LOGGER.error("Cannot open the <register DEMO> page, the currentRegisterDemoUrl is null or empty.");
				}
			}
		});

		openLive.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (!ObjectUtils.isNullOrEmpty(currentRegisterLiveUrl)) {
					if (componentsEnabled) {
						openBrowser(currentRegisterLiveUrl);
					}
				} else {
					LOGGER.error("Cannot open the <open LIVE> page, the <jnlp.open.live.url> is null or empty.");
				}
			}
		});

		// Both URLs stay null until the first languageSelected call. The demo URL is refreshed
		// only when the demo link is shown, while the live URL is refreshed on every call. If
		// getOpenLiveUrl throws, a demo URL fetched just before it stays updated and the live URL
		// keeps its old value.
		platformLanguageListener = new IPlatformLanguageListener() {

			@Override
			public void languageSelected(Language language) {
				try {
					boolean showRegisterDemoUrl = registerDemoUrlProvider.isShowRegisterDemoUrl();
					if (showRegisterDemoUrl) {
						currentRegisterDemoUrl = registerDemoUrlProvider.getUrl(language);
					}
					currentRegisterLiveUrl = registerDemoUrlProvider.getOpenLiveUrl(language);
				} catch (Exception e) {
					LOGGER.error(e.getMessage(), e);
				}
			}
		};
		loginDialogController.addPlatformLanguageListener(platformLanguageListener);
	}

	private void openBrowser(String url) {
		// The controller's stand-alone flag is passed on so DesktopApi can choose how to open the
		// page.
		boolean standAloneDialogMode = loginDialogController.isStandAloneDialogMode();
		DesktopApi.browse(url, standAloneDialogMode);
	}

	public AdvancedSettingsDialog getAdvancedSettingsDialog() {
		return advancedSettingsDialog;
	}

	/**
	 * The flag blocks clicks, and the components are also disabled and made unfocusable. openLive
	 * is touched only when its URL is present, which matches the condition under which it was
	 * shown at all.
	 */
	public void setComponentsEnabled(boolean enabled) {
		this.componentsEnabled = enabled;

		openDemo.setEnabled(enabled);
		openDemo.setFocusable(enabled);

		if (registerDemoUrlProvider.isOpenLiveUrlPresent()) {
			openLive.setEnabled(enabled);
			openLive.setFocusable(enabled);
		}
	}

	private void setVisibleOfregisterNewDemo(boolean visible){
		openDemo.setVisible(visible);
	}

	private void changeSettingsIcon() {
	    // The opaque icon label takes the panel background from UIManager so it matches the panel
	    // under the current theme.
	    Color color = UIManager.getColor("CommonPanel.background");
        // synchronizing the background colors
        settingsImageHolder.setBackground(color);

		// Scaling always starts from the unchanged settingsImageIcon, never from the last resized
		// icon, so repeated zoom or theme changes do not compound the scaling.
		Image image = settingsImageIcon.getImage();
		Image resizedImage = ImageFactory.getResizedImage(image, ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null, ImageFactory.DEFAULT_IMAGE_RATIO);
		ImageIcon companyLogo = new ImageIcon(resizedImage);
		settingsImageHolder.setIcon(companyLogo);

	}

	@Override
	public void applyZoomMode() {
		super.applyZoomMode();
		// The icon is rebuilt after the superclass has applied the new zoom.
		changeSettingsIcon();
	}

	@Override
	public void applyNewTheme() {
		super.applyNewTheme();
		changeSettingsIcon();
	}

}
