/*
 * Shows a company logo in an opaque label that fills the panel. The logo comes from the
 * controller's resources provider, or from a bundled image when there is no provider. The panel
 * listens for appearance theme changes, and on both a theme change and a zoom change it rescales
 * the stored logo and resets the label background to the current panel color.
 */
package com.dalralix.login.ui;

import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.resources.IResourcesProvider;
import com.dalralix.login.service.UICoreServiceProvider;
import com.dalralix.login.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;
import com.dalralix.login.util.ImageFactory;
import com.dalralix.login.utils.ImageUtils;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HeaderImagePanel extends CommonPanel implements IAppearanceThemeObservable {

	private static final Logger LOGGER = LoggerFactory.getLogger(HeaderImagePanel.class);

	private JLabel pictureHolder;
	private LoginDialogController loginDialogController;

	/**
	 * Holds the unscaled logo; every refresh scales from this image, so the scaling never
	 * compounds.
	 */
	private Image companyLogoImage;

	public HeaderImagePanel(LoginDialogController loginDialogController) {
		this.loginDialogController = loginDialogController;
		build();
		// Registration happens after build, so pictureHolder already exists when the first theme
		// notification arrives.
		UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);
	}

	private void build() {
	    setLayout(new GridBagLayout());
	    GridBagConstraints gbc = new GridBagConstraints();

	    pictureHolder = new JLabel();
	    pictureHolder.setOpaque(true);
	    // The logo must be loaded before applyZoomMode at the end of build scales it.
	    setImage();

	    gbc.fill = GridBagConstraints.BOTH;
	    gbc.anchor = GridBagConstraints.CENTER;

	    GridBagLayoutHelper.add(0, 0, 1.0, 1.0, 0, 0, 0, 0, 0, 0, gbc, this, pictureHolder);

	    applyZoomMode();
	}

	/**
	 * Only stores the image and does not touch the label; a new logo appears only after
	 * applyZoomMode or applyNewTheme runs. If loading throws, the previous image is kept, which on
	 * the first call is null.
	 */
	public void setImage() {
        try {
		    IResourcesProvider resourcesProvider = this.loginDialogController.getResourcesProvider();
		    if (resourcesProvider != null) {
		        this.companyLogoImage = resourcesProvider.getCompanyLogo();
		    }
            else {
    		    this.companyLogoImage = ImageUtils.createImage("rc/images/DC_logo_100_no_offset.png");
            }
        }
        catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
	}

	@Override
	public void applyZoomMode() {
	    applyColors();
	}

	@Override
	public void applyNewTheme() {
	    applyColors();
	}

    private void applyColors() {
        Color color = UIManager.getColor("CommonPanel.background");
        pictureHolder.setBackground(color);

        // Uses PREV_DEFAULT_IMAGE_RATIO, unlike the footer settings icon, which uses
        // DEFAULT_IMAGE_RATIO.
        Image resizedImage = ImageFactory.getResizedImage(companyLogoImage, ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null, ImageFactory.PREV_DEFAULT_IMAGE_RATIO);

        ImageIcon companyLogo = new ImageIcon(resizedImage);

        pictureHolder.setIcon(companyLogo);
    }

}
