/*
 * Shows two underlined link labels below the login form, one opening a demo registration page and
 * one a live account page in the browser. RegisterDemoUrlProvider decides at build time whether
 * each link is shown, while the URLs are cached in fields and refreshed by a language listener
 * registered with the LoginDialogController, so a click opens the page for the last language
 * reported. A shared enabled flag, set through setComponentsEnabled, lets the controller disable
 * both links, and clicks do nothing while it is off.
 */
package com.dalralix.login.ui;

import com.dalralix.login.controller.IPlatformLanguageListener;
import com.dalralix.login.controller.Language;
import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.ui.components.label.JLocalizableLinkLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;
import com.dalralix.login.util.RegisterDemoUrlProvider;
import com.dalralix.login.utils.DesktopApi;
import com.dalralix.login.utils.ObjectUtils;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewFooterPanel extends CommonPanel
{
	
	/**
     * Diagnostics logger.
     */
    final private static Logger LOGGER = LoggerFactory.getLogger(AdvancedSettingsLinkPanel.class );

	private JLocalizableLinkLabel openDemo = null;
    private JLocalizableLinkLabel openLive = null;
    
    private LoginDialogController loginDialogController = null;
    private AdvancedSettingsDialog advancedSettingsDialog = null;
    
    /**
     * Read by both click handlers on every click; while false, a click with a valid URL does
     * nothing.
     */
    private boolean componentsEnabled = true;
    /**
     * Kept in a field after it is registered with the controller in addListeners.
     */
    private IPlatformLanguageListener  platformLanguageListener;
    private RegisterDemoUrlProvider registerDemoUrlProvider = new RegisterDemoUrlProvider();
    
    //cached
    private String currentRegisterDemoUrl = null;
    /**
     * This field and the demo URL above stay null until the controller reports a language, so a
     * click before that only logs an error.
     */
    private String currentRegisterLiveUrl = null;

    /**
     * <p>Constructor</p>
     */
    public NewFooterPanel( LoginDialogController loginDialogController )
    {
        super();
        this.loginDialogController = loginDialogController;
        build();
    }

    private void build()
    {
        // Any failure while building, including inside initialize, is logged instead of thrown, so
        // the constructor still returns, possibly with links or listeners missing.
        try
        {
            setLayout( new GridBagLayout() );

            GridBagConstraints gbc0 = new GridBagConstraints();
            
            openDemo = new JLocalizableLinkLabel( LocalizationKeys.OPEN_DEMO );
            // Foreground settings are made before applyNewTheme so that call picks them up; the
            // live link below follows the same order.
            openDemo.setLafPropertyForeground( null );
            openDemo.applyNewTheme();
            openDemo.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
            openDemo.setFocusable( true );
            openDemo.setBorderOnFocusMode( true );
            openDemo.setBoldFont( true );
            openDemo.setUnderlineFont( true );
            
            openLive = new JLocalizableLinkLabel( LocalizationKeys.OPEN_LIVE );
            // Both themes use the same red, 240,60,69, and hovering lowers the red channel to 195.
            Color foregroundColorDarkTheme = new Color( 240, 60, 69 );
            Color foregroundColorWhiteTheme = new Color( 240, 60, 69 );
            Color mouseEnteredColor = new Color( 195, 60, 69 );
            openLive.setForegroundColorForDarkTheme( foregroundColorDarkTheme );
            openLive.setForegroundColorForDefaultTheme( foregroundColorWhiteTheme );
            openLive.setMouseEnteredForegroundColor( mouseEnteredColor );
            openLive.setLafPropertyForeground( null );
            openLive.applyNewTheme();
            // The hand cursor is set only when a live URL is configured; the same check below
            // hides the label when there is none.
            if (registerDemoUrlProvider.isOpenLiveUrlPresent() ) {
                openLive.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
            }
            openLive.setFocusable( true );
            openLive.setBorderOnFocusMode( true );
            openLive.setBoldFont( true );
            openLive.setUnderlineFont( true );

            if (!registerDemoUrlProvider.isOpenLiveUrlPresent() ) {
                openLive.setVisible( false );
            }

            gbc0.fill = GridBagConstraints.NONE;
            gbc0.anchor = GridBagConstraints.LINE_START;
            // openLive sits left in column 0 with a 7*4 = 28 px right inset; openDemo sits right
            // in column 1 with none.
            GridBagLayoutHelper.add(0/* x */, 0/* y */, 1, 0, 1, 1, 
                    0, 0, 7*4/* right */, 2/*bottom*/, 
                    gbc0, this, openLive);
            
            gbc0.fill = GridBagConstraints.NONE;
            gbc0.anchor = GridBagConstraints.LINE_END;
            GridBagLayoutHelper.add(1/* x */, 0/* y */, 1, 0, 1, 1, 
                    0, 0, 0/* right */, 2/*bottom*/, 
                    gbc0, this, openDemo);

            // Runs after both labels exist, since it sets the demo link's visibility and attaches
            // listeners to both labels.
            initialize();

        }
        catch ( Throwable t )
        {
            LOGGER.error( t.getMessage(), t );
        }
    }//build

    private void initialize()
    {
    	// The demo link's visibility is decided once here; later language changes refresh its URL
    	// but never show or hide it.
    	boolean showRegisterDemoUrl = registerDemoUrlProvider.isShowRegisterDemoUrl();
    	setVisibleOfregisterNewDemo( showRegisterDemoUrl );
        addListeners();
    }

    private void addListeners()
    {
        // open demo account listener
        openDemo.addMouseListener(new MouseAdapter() {
        	@Override
            public void mouseClicked(MouseEvent e) {
                // The URL is checked before the enabled flag: an empty URL logs an error even
                // while the panel is disabled, whereas a disabled panel with a URL silently
                // ignores the click.
                if ( !ObjectUtils.isNullOrEmpty( currentRegisterDemoUrl )) {
                	if ( componentsEnabled ) {
                    	openBrowser( currentRegisterDemoUrl );
                	}
                } else {
                    LOGGER.error( "Cannot open the <register DEMO> page, the currentRegisterDemoUrl"
                    		+ " is null or empty." );
                }
            }//mouseClicked
        });
        
        // open live account listener
        openLive.addMouseListener(new MouseAdapter() {
        	@Override
            public void mouseClicked(MouseEvent e) {
                if ( !ObjectUtils.isNullOrEmpty( currentRegisterLiveUrl )) {
                	if ( componentsEnabled ) {
                    	openBrowser( currentRegisterLiveUrl );
                	}
                } else {
                    LOGGER.error( "Cannot open the <open LIVE> page, the <jnlp.open.live.url> is "
                    		+ "null or empty." );
                }
            }//mouseClicked
        });

        //platform language listener
        platformLanguageListener = new IPlatformLanguageListener() {

            @Override
            public void languageSelected( Language language) {
            	try {
                	// The demo URL is refreshed only when the provider says to show it; otherwise
                	// it stays null.
                	boolean showRegisterDemoUrl = registerDemoUrlProvider.isShowRegisterDemoUrl();
                	if (showRegisterDemoUrl) {
                    	currentRegisterDemoUrl = registerDemoUrlProvider.getUrl( language );
                	}

                	// If getUrl throws, neither field changes; if getOpenLiveUrl throws, the demo
                	// URL has already been updated and the live URL keeps its previous value.
                	currentRegisterLiveUrl = registerDemoUrlProvider.getOpenLiveUrl( language );
            	} catch (Exception e) {
            		LOGGER.error(e.getMessage(), e);
            	}
            }
        };
        // Both URL fields depend on the controller calling languageSelected on this listener;
        // until it does, they stay null.
        loginDialogController.addPlatformLanguageListener( platformLanguageListener );
    }//addListeners

    private void openBrowser( String url ) {
    	// The controller's stand-alone mode flag is passed to DesktopApi.browse together with the
    	// URL.
    	boolean standAloneDialogMode = loginDialogController.isStandAloneDialogMode();
    	DesktopApi.browse( url, standAloneDialogMode );
    }

    /**
     * @return the advancedSettingsDialog
     */
    public AdvancedSettingsDialog getAdvancedSettingsDialog()
    {
        return advancedSettingsDialog;
    }

    /**
     *  enables disables panel components, varies appearance of enabled/disabled components
     *  
     * @param componentsEnabled
     */
    public void setComponentsEnabled( boolean componentsEnabled )
    {
    	// The flag is stored first so the click handlers follow the new state straight away.
    	this.componentsEnabled = componentsEnabled;
        openDemo.setEnabled( componentsEnabled );
        openDemo.setFocusable( componentsEnabled);
        // The live link is changed only when a live URL exists, so a label hidden at build time
        // stays as it was.
        if (registerDemoUrlProvider.isOpenLiveUrlPresent()) {
            openLive.setEnabled( componentsEnabled );
            openLive.setFocusable( componentsEnabled);
        }
    }//setComponentsEnabled

    /**
     * Only the demo link is affected; the live link's visibility is settled in build.
     */
    private void setVisibleOfregisterNewDemo( boolean flag ) {
    	openDemo.setVisible( flag );
    }

}//NewFooterPanel
