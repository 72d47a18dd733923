/*
 * Drives the login window's Swing panels for code that sees only the controller interface: callers
 * push messages, progress, captcha images, environments and settings, and each call is handed to
 * an AWTThreadExecutor body, with executeAndWait used wherever a value has to come back out
 * through a Container or an atomic holder. A single LoginDialogBean is the shared state:
 * getLoginDialogBean copies the panel fields into it, setLoginDialogBean pushes it back into the
 * panels, and the saveSettings methods write it through CurrentLoginFormSettins.
 * setLoginDialogState rewires the one OK button (listeners, colour, caption key) for each dialog
 * state, so the listener setters must have run before a state that needs their listener is
 * entered; otherwise that state only logs an error. The captcha cycle runs captchaObtainingBefore,
 * then setCaptcha, then captchaObtainingAfter or captchaObtainingFailed, with a Swing timer and
 * TimerEventHandler updating the progress bar in between.
 */
package com.dalralix.login.controller;

import com.dalralix.login.handlers.TimerEventHandler;
import com.dalralix.login.localization.LocalizationManager;
import com.dalralix.login.resources.IResourcesProvider;
import com.dalralix.login.service.account.UserBean;
import com.dalralix.login.service.account.Users;
import com.dalralix.login.service.account.factory.AccountFactory;
import com.dalralix.login.service.account.storage.api.IAccountService;
import com.dalralix.login.settings.CurrentLoginFormSettins;
import com.dalralix.login.ui.AdvancedSettingsLinkPanel;
import com.dalralix.login.ui.ButtonsPanel;
import com.dalralix.login.ui.CaptchaImagePanel;
import com.dalralix.login.ui.FooterPanel;
import com.dalralix.login.ui.HeaderImagePanel;
import com.dalralix.login.ui.ILoginDialogMessage;
import com.dalralix.login.ui.IProgressComponent;
import com.dalralix.login.ui.LoginPanel;
import com.dalralix.login.ui.NewFooterPanel;
import com.dalralix.login.ui.NewMessagesPanel;
import com.dalralix.login.ui.PopupMessage;
import com.dalralix.login.ui.ProgressBarPanel;
import com.dalralix.login.ui.UserInputPanel;
import com.dalralix.login.ui.advancedsettings.AdvancedSettingsDialogNew;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.login.ui.components.radiobutton.CommonRadioButton;
import com.dalralix.login.ui.helper.AWTThreadExecutor;
import com.dalralix.login.ui.helper.CaptchaObtainer;
import com.dalralix.login.util.RememberMeMigrationHelper;
import com.dalralix.login.utils.JNLPObject;

import java.awt.ComponentOrientation;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JTextField;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginDialogController extends LoginDialogControllerAdapter {
    private static final Logger             LOGGER                                  = LoggerFactory.getLogger(LoginDialogController.class);
    public static final String              SNAPSHOT_VERSION                        = "99.99.99";
    // Components.
    private ILoginDialogMessage             loginDialogMessage;
    /**
     * The panels are injected through setters after construction, and many methods use
     * userInputPanel, buttonsPanel, footerPanel, progressBarPanel and loginPanel without a null
     * check, so these must all be set before the dialog is driven; captchaImagePanel,
     * advancedSettingsLinkPanel and newFooterPanel are the ones checked for null where they are
     * used.
     */
    private UserInputPanel                  userInputPanel;
    private ProgressBarPanel                progressBarPanel;
    private NewMessagesPanel                messagesPanel;
    private HeaderImagePanel                headerImagePanel;
    private FooterPanel						footerPanel;
    private ButtonsPanel                    buttonsPanel;
    private CaptchaImagePanel               captchaImagePanel;
    private LoginPanel                      loginPanel;
    private AdvancedSettingsLinkPanel       advancedSettingsLinkPanel;
    private NewFooterPanel                  newFooterPanel;
    /**
     * The window that is shown, packed, retitled and closed; updateTitle can set a title only when
     * this is a Frame.
     */
    private Window                          window;

    // Translation keys.
    private final String                    cancelButtonTranslationKey              = "button.cancel";
    /**
     * Key strings handed to the OK button's setText by setLoginDialogState; the same button shows
     * the login, retry-update or cancel caption depending on the state.
     */
    private final String                    loginButtonTranslationKey               = "button.login";
    private final String                    retryUpdateButtonTranslationKey         = "login.dialog.retry.update";
    /**
     * Created in the constructor to call timerEventHandler every 15000 ms; setCaptcha restarts it
     * and resetTimerAndProgressBar stops it.
     */
    private Timer                           pinTimer;
    private volatile boolean                showCaptchaAutomatically                = false;
    /**
     * Set by captchaObtainingBefore and cleared by captchaObtainingAfter or
     * captchaObtainingFailed; while it is true, obtainCaptcha and hideCaptcha return at once and
     * updateLoginPanelCursor shows the wait cursor. It is volatile because those two early checks
     * read it outside any executor body.
     */
    private volatile boolean                captchaReceivingInProgress              = false;
    /**
     * Passed to every CaptchaObtainer built in obtainCaptcha, so it has to be set before a captcha
     * is requested.
     */
    private volatile IPlatformAuthorizationController platformAuthorizationController;
    // Action listeners
    private volatile ActionListener         platformUpdateActionListener;
    /**
     * Supplied by callers and attached to the OK button by setLoginDialogState, then detached
     * again by deleteListeners on the next state change; platformAuthorizationActionListener is
     * also called directly by authActionListener.
     */
    private volatile ActionListener         platformAuthorizationActionListener;
    private volatile ActionListener         platformUpdateCancelActionListener;
    private volatile ActionListener         platformAuthorizationCancelListener;
    /**
     * Built in the constructor: collects the panel values into the shared bean and saves them.
     * setLoginDialogState attaches it to the OK button next to the authorization listener in the
     * AUTHORIZATION_READY state.
     */
    private volatile ActionListener         saveSettingsActionListener;
    /**
     * Handed out by getPlatformAuthorizationActionListener in place of the caller-supplied
     * authorization listener, so code that triggers it saves the form before authorization starts.
     */
    private volatile ActionListener         authActionListener;

    // Listeners
    private volatile WindowAdapter          windowListener;
    private volatile ICaptchaLifeCycleListener   captchaLifeCycleListener;
    private volatile IOpenWikiDialogListener openWikiDialogListener;

    private volatile PlatformExecuteCommandBean platformExecuteCommandBean;
    /**
     * Receives the pin timer ticks and keeps the captcha time that restoreCaptchaProgressBar reads
     * back.
     */
    private TimerEventHandler               timerEventHandler;
    /**
     * Held with strong references and notified in insertion order by
     * firePlatformEnvironmentSelected; a listener added twice is called twice.
     */
    private List<IPlatformEnvironmentListener>  platformEnvironmentListeners        = new ArrayList<IPlatformEnvironmentListener>();
    /**
     * Held through weak references, so registering a language listener does not keep it alive;
     * cleared references are pruned during firePlatformLanguageSelected.
     */
    private final List<WeakReference<IPlatformLanguageListener>>  platformLanguageListeners                = new LinkedList<WeakReference<IPlatformLanguageListener>>();

    /**
     * Starts as STAND_ALONE. The mode decides whether the environment selector may be re-enabled,
     * whether the version radio buttons are handled, and whether a beta choice maps DEMO or LIVE
     * to DEMO_3 or LIVE_3.
     */
    private LoginDialogMode                 loginDialogMode                         = LoginDialogMode.STAND_ALONE;
    /**
     * The one bean shared by every getter and setter here; getLoginDialogBean fills it in place
     * and returns this same instance, so callers hold a live object that later calls keep
     * changing.
     */
    private LoginDialogBean                 loginDialogBean                         = new LoginDialogBean();
    /**
     * True only while showAdvancedSettinsDialog is inside its setVisible(true) call.
     */
    private boolean                         advancedSettingsDialogIsVisible         = false;
    private boolean                         firstUpdateOccured                      = false;
    private LoginDialogState                loginDialogState;
    /**
     * title and platformVersion are joined by updateTitle into the window title; both are turned
     * into "" there when null.
     */
    private String                          title                                   = "";
    private String                          platformVersion                         = "";
    private volatile IResourcesProvider resourcesProvider;
    /**
     * Only stored and returned by getPlatformLanguages; the language list the panel shows comes
     * from the bean given to setLoginDialogBean.
     */
    private volatile List<Language> 		platformLanguages;
    private volatile String  				localLogDirectory   					= null;
    private volatile boolean                captchaHaveReloadAndCancelButtons       = false;


	/**
	 * Stays null when the factory call in the constructor throws.
	 */
	private IAccountService accountService;
	private String platformName;

	/**
	 * Keyed by environment; getPlatformName(PlatformEnvironment) and getProperty read named
	 * resources from the entry for the requested environment.
	 */
	private Map<PlatformEnvironment, JNLPObject> jnlpObjects;

	private String standAloneVersion = "unknown";

    // Constructors
    public LoginDialogController() {
        // The handler gets this controller so it can call back into it, and it must exist before
        // the timer below, which dispatches to it.
        timerEventHandler = new TimerEventHandler(this);
        // The anonymous subclass refreshes the progress bar caption right after start; a Swing
        // timer built with one delay also waits that delay before its first tick, so without the
        // override the caption would stay stale for the first 15000 ms.
        pinTimer = new Timer(15000, timerEventHandler) {

            private static final long   serialVersionUID = 1L;

            @Override
            public void start() {
            	super.start();
                timerEventHandler.updateProgressBarCaption();
            }
        };

        // The save settings action listener.
        saveSettingsActionListener = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Any failure while collecting or saving is logged here, so a broken save never
                // throws out of the button's event handling.
                try {
                    LoginDialogBean lb = getLoginDialogBean();
                    saveSettings(lb);
                } catch (Exception e2) {
                    LOGGER.error(e2.getMessage(), e2);
                }
            }
        };

        //Action listener that should save and authenticate.
        authActionListener = new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Saving runs before authorization, so the stored form settings already hold the
				// values being submitted when the authorization listener starts its work.
				saveSettingsActionListener.actionPerformed(e);
				platformAuthorizationActionListener.actionPerformed(e);
			}
		};
		try {
			// On failure the error is logged and accountService stays null; isRememberMeSupported
			// catches whatever the null service causes and answers false.
			accountService = AccountFactory.createAccountServiceBasedOnLocalXMLStorage(this);
		} catch (Exception e) {
			 LOGGER.error(e.getMessage(), e);
		}
    }

    @Override
    public void setResourcesProvider(final IResourcesProvider resourcesProvider) {
       this.resourcesProvider = resourcesProvider;
    }

    @Override
    public IResourcesProvider getResourcesProvider() {
        return resourcesProvider;
    }
    public void setLoginDialogMessagesImpl(
            final ILoginDialogMessage loginDialogMessage) {
        this.loginDialogMessage = loginDialogMessage;
    }

    public void setWindow(final Window window) {
        this.window = window;
    }

    public void setUserInputPanel(final UserInputPanel userInputPanel) {
        this.userInputPanel = userInputPanel;
    }

    public void setProgressBarPanel(final ProgressBarPanel progressBarPanel) {
        this.progressBarPanel = progressBarPanel;
    }

    public void setMessagesPanel(final NewMessagesPanel messagesPanel) {
        this.messagesPanel = messagesPanel;
    }

    public void setFooterPanel(final FooterPanel footerPanel) {
		this.footerPanel = footerPanel;
	}

    public void setHeaderImagePanel(HeaderImagePanel headerImagePanel) {
        this.headerImagePanel = headerImagePanel;
    }

    public void setButtonsPanel(ButtonsPanel buttonsPanel) {
        this.buttonsPanel = buttonsPanel;
    }

    public void setLoginPanel(LoginPanel loginPanel) {
        this.loginPanel = loginPanel;
    }

    public void setAdvancedSettingsLinkPanel(final AdvancedSettingsLinkPanel advancedSettingsLinkPanel) {
        this.advancedSettingsLinkPanel = advancedSettingsLinkPanel;
    }

    public void setNewFooterPanel(final NewFooterPanel newFooterPanel) {
        this.newFooterPanel = newFooterPanel;
    }

    public void setCaptchaImagePanel(final CaptchaImagePanel captchaImagePanel) {
        this.captchaImagePanel = captchaImagePanel;
    }

    @Override
    public boolean captchaHaveReloadAndCancelButtons() {
        return captchaHaveReloadAndCancelButtons;
    }

    @Override
    public void setCaptchaHaveReloadAndCancelButtons(boolean captchaHaveReloadAndCancelButtons) {
        this.captchaHaveReloadAndCancelButtons = captchaHaveReloadAndCancelButtons;
    }

    // ILoginDialogController interface implementation.
    @Override
    public void setVisible(final boolean b) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				window.setVisible(b);

			}
		}.execute();
    }

    @Override
    public void addMessage(final String message) {
        // Behaves exactly like addInfoMessage(String): the text goes to the info channel of
        // loginDialogMessage.
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				loginDialogMessage.addInfoMessage(message);

			}
		}.execute();
    }

    @Override
    public void addInfoMessage(final String message) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				loginDialogMessage.addInfoMessage(message);

			}
		}.execute();
    }

    @Override
    public void clearMessages() {
	    new AWTThreadExecutor() {
			@Override
			public void invoke() {
				loginDialogMessage.clear();

			}
		}.execute();
    }

    @Override
    public void showAdvancedSettinsDialog() {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// A fresh dialog is built on every call and mirrored to the orientation of the
				// current language's locale, so a right-to-left language lays it out right to
				// left; it is centred over the login window.
				final AdvancedSettingsDialogNew advancedSettingsDialog = new AdvancedSettingsDialogNew(LoginDialogController.this);
		        final Language currentLanguage = LocalizationManager.getCurrentLanguage();
		        final Locale locale = currentLanguage.getLocale();
		        final ComponentOrientation orientation = ComponentOrientation.getOrientation(locale);
		        advancedSettingsDialog.applyComponentOrientation(orientation);
		        advancedSettingsDialog.setLocationRelativeTo(window);
		        // The flag is true only during setVisible(true), so a nested call arriving while
		        // that call is still running builds a dialog but does not show a second one.
		        if (!advancedSettingsDialogIsVisible) {
		            advancedSettingsDialogIsVisible = true;
		            advancedSettingsDialog.setVisible(true);
		            advancedSettingsDialogIsVisible = false;
		        }

			}
		}.execute();
    }

    @Override
    public void addErrorMessage(final String message) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				loginDialogMessage.addErrorMessage(message);

			}
		}.execute();
    }

    @Override
    public void addInfoMessage(final String message,
            final Object[] messageParameters) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				loginDialogMessage.addInfoMessage(message, messageParameters);

			}
		}.execute();
    }

    @Override
    public void addErrorMessage(final String message,
            final Object[] messageParameters) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				loginDialogMessage.addErrorMessage(message, messageParameters);

			}
		}.execute();
    }

    @Override
	public LoginDialogBean loadAndGetSettings() {
		// A new bean read from storage is returned without replacing the controller's own bean;
		// when loading throws, the container is never filled and null comes back.
		final Container<LoginDialogBean> container = new Container<LoginDialogBean>();
		new AWTThreadExecutor() {
			@Override
			public void invoke() {
				try {
					CurrentLoginFormSettins currentLoginFormSettins = new CurrentLoginFormSettins();
				    currentLoginFormSettins.loadProperties();
				    LoginDialogBean loginDialogBean = currentLoginFormSettins.getLoginDialogBean();
				    container.set(loginDialogBean);
				} catch (Throwable e) {
					LOGGER.error(e.getMessage(), e);
				}
			}
		}.executeAndWait();
		return container.get();
	}

    @Override
    public void saveSettings() {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
		        // The panel values are copied into the shared bean first, so what is written is
		        // the form as it stands now, stored under the current dialog mode.
		        LoginDialogBean loginDialogBean = getLoginDialogBean();
		        CurrentLoginFormSettins loginFormSettins = new CurrentLoginFormSettins();
		        loginFormSettins.saveProperties(loginDialogBean, getLoginDialogMode());
			}
		}.executeAndWait();
    }

    @Override
    public void saveSettings(final LoginDialogBean loginDialogBean) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// A zoom or theme stored from the main window is the dialog's too, so its next save keeps it.
				LoginDialogController.this.loginDialogBean.setPlatformZoomValue(loginDialogBean.getPlatformZoomValue());
				LoginDialogController.this.loginDialogBean.setPlatformThemeValue(loginDialogBean.getPlatformThemeValue());
				// The bean passed in, not the controller's own, is what gets written; apart from
				// zoom and theme, nothing of the shared bean is saved by this call.
				CurrentLoginFormSettins loginFormSettins = new CurrentLoginFormSettins();
		        loginFormSettins.saveProperties(loginDialogBean, getLoginDialogMode());
			}
		}.executeAndWait();
    }

    @Override
    public void saveProxySettings(final Integer proxyPort,
            final String proxyHost, final boolean systemProxyDetecting) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				try {
		            // The proxy values go into the shared bean before saveSettings re-collects the
		            // panel fields; that collection never touches proxy host, port or detection,
		            // so the values set here survive into the saved file.
		            loginDialogBean.setProxyHost(proxyHost);
		            loginDialogBean.setProxyPort(proxyPort);
		            loginDialogBean.setSystemProxyDetecting(systemProxyDetecting);
		            saveSettings();
		        } catch (Throwable e) {
		            LOGGER.error(e.getMessage(), e);
		        }

			}
		}.executeAndWait();
    }


    @Override
    public void deleteProxySettings() {
	    new AWTThreadExecutor() {
			@Override
			public void invoke() {
				try {
		            // Host and port are cleared but the system proxy detection flag keeps its
		            // value; afterwards isProxySettingsExist answers false.
		            loginDialogBean.setProxyHost(null);
		            loginDialogBean.setProxyPort(null);
		            saveSettings();
		        } catch (Throwable e) {
		            LOGGER.error(e.getMessage(), e);
		        }

			}
		}.executeAndWait();
    }

    @Override
    public void setPlatformVersion(final String platformVersion) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// Both the field used for the title and the shared bean receive the version, so a
				// later save stores the version that is shown.
				LoginDialogController.this.platformVersion = platformVersion;
		        loginDialogBean.setPlatformVersion(platformVersion);
		        updateTitle();

			}
		}.execute();
    }

    @Override
    public void setLoginDialogMode(final LoginDialogMode loginDialogMode) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				LoginDialogController.this.loginDialogMode = loginDialogMode;

			}
		}.execute();
    }

    @Override
    public boolean isProxySettingsExist() {
        final AtomicBoolean value = new AtomicBoolean();
	    new AWTThreadExecutor() {
			@Override
			public void invoke() {
				if (loginDialogBean != null) {
		            String proxyAddress = loginDialogBean.getProxyHost();
		            Integer proxyPort = loginDialogBean.getProxyPort();
		            // Trimming first means a host of only spaces counts as missing. Example: host
		            // "  " with port 8080 gives false; a non-blank host with port 8080 gives true;
		            // a non-blank host with a null port gives false.
		            if (proxyAddress != null) {
		                proxyAddress = proxyAddress.trim();
		            }
		            if (proxyAddress != null && !proxyAddress.isEmpty() && proxyPort != null) {
		                value.set(true);
		            } else {
		                value.set(false);
		            }
		        } else {
		            LOGGER.error("The loginDialogBean is null.");
		        }
			}
		}.executeAndWait();
        return value.get();
    }

    @Override
    public LoginDialogMode getLoginDialogMode() {
        // Even a plain field read goes through executeAndWait, and the Container carries the value
        // out of the anonymous class once the call returns.
        final Container<LoginDialogMode> container = new Container<LoginDialogMode>();
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				try {
		            container.set(loginDialogMode);
		        } catch (Throwable e) {
		            LOGGER.error(e.getMessage(), e);
		        }
			}
		}.executeAndWait();
        return container.get();
    }

    @Override
    public boolean isStandAloneDialogMode() {
        final Container<Boolean> container = new Container<Boolean>();
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
		        try {
		            boolean standAlone = false;
		            LoginDialogMode loginDialogMode = getLoginDialogMode();
		            if (loginDialogMode == LoginDialogMode.STAND_ALONE) {
		                standAlone = true;
		            }
		            container.set(standAlone);
		        } catch (Throwable e) {
		            LOGGER.error(e.getMessage(), e);
		        }
			}
		}.executeAndWait();
        return container.get();
    }

    @Override
    public void setPlatformVersions(final Map<PlatformEnvironment, String> platformVersions) {
    	new AWTThreadExecutor() {
			@Override
			public void invoke() {
		    	try {
		    		Set<Map.Entry<PlatformEnvironment, String>> entrySet = platformVersions.entrySet();
		    		for (Map.Entry<PlatformEnvironment, String> entry : entrySet) {
		    			PlatformEnvironment platformEnvironment = entry.getKey();
		    			String platformVersion = entry.getValue();
		    			platformEnvironment.setPlatformVersion(platformVersion);
		    			// After each entry the current environment's version is reapplied to the
		    			// title and bean, so the title follows whichever entry matches the current
		    			// selection.
		    			LoginDialogBean loginDialogBean = getLoginDialogBean();
		    			PlatformEnvironment currentPlatformEnvironment = loginDialogBean.getPlatformEnvironment();
		    			if (currentPlatformEnvironment != null) {
		    				setPlatformVersion(currentPlatformEnvironment.getVersion());
						} else {
							LOGGER.error("Cannot set the current platform version.");
						}

					}
		    		// Only a stand-alone dialog with a demo/demo-beta or live/live-beta pairing
		    		// shows version radio buttons, so only then are their captions refreshed.
		    		if (loginDialogMode == LoginDialogMode.STAND_ALONE
		                    && (loginDialogMode.isDemoAndDemoBeta() || loginDialogMode.isLiveAndLiveBeta())) {
		    			userInputPanel.setPlatformVersionInRadiobuttons();
		            }
		    	} catch (Throwable e) {
		    		LOGGER.error(e.getMessage(), e);
		    	}
			}
    	}.execute();
    }


    @Override
    public void setSchemaName(final String schemaName) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				userInputPanel.setSchemaName(schemaName);
			}
		}.execute();
    }


    @Override
	public void setPlatformMode(final PlatformMode platformMode) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				footerPanel.setPlatformMode(platformMode);

			}
		}.execute();
	}

    @Override
    public void restoreCaptchaProgressBar() {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				if (isPinSelected()) {
			        int currentCaptchaTime = timerEventHandler.getCurrentCaptchaTime();
			        progressBarPanel.getProgressBar().setValue(currentCaptchaTime);
			    } else {
			        LOGGER.error("Cannot show the captcha progress bar, the PIN is not selected.");
			    }

			}
		}.execute();
    }

    @Override
    public void hideCaptcha() {
        // While a captcha request is running, this returns at once and the later after- or
        // failed-callback decides what the panel shows.
        if (isCaptchaReceivingInProgress()) {
            return;
        }
	    new AWTThreadExecutor() {
			@Override
			public void invoke() {
		        // Nothing happens unless the captcha is shown. Focus moves to the first empty
		        // field, leaving out the secure code field, before the captcha parts are hidden;
		        // the window is then packed to its smaller size and the countdown is stopped and
		        // cleared.
		        if (userInputPanel.isCaptchaVisible()) {
		            setFocusOnFirstEmptyField(false);
		            userInputPanel.hideCaptchaComponents();
		            window.revalidate();
		            window.repaint();
		            window.pack();
		            resetTimerAndProgressBar();
		        }
			}
		}.execute();
    }

    @Override
    public void captchaObtainingBefore() {
	    new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// The flag is raised first so that updateLoginPanelCursor, called next, picks the
				// wait cursor; the bar is made indeterminate because there is no countdown until
				// setCaptcha runs.
				captchaReceivingInProgress = true;
		        updateLoginPanelCursor();
		        userInputPanel.captchaObtainingStarted();
		        resetTimerAndProgressBar();
		        setProgressBarIndeterminate(true);
			}
		}.execute();
    }

    @Override
    public void obtainCaptcha() {
        if (isCaptchaReceivingInProgress()) {
            return;
        }

        // A null captcha listener is passed; the overload below forwards the caller's listener in
        // the same position.
        CaptchaObtainer captchaObtainer = new CaptchaObtainer(platformAuthorizationController, this, captchaLifeCycleListener, null);
        captchaObtainer.obtain();
    }

    @Override
    public void obtainCaptcha(ICaptchaListener captchaListener) {
        if (isCaptchaReceivingInProgress()) {
            return;
        }

        CaptchaObtainer captchaObtainer = new CaptchaObtainer(platformAuthorizationController, this, captchaLifeCycleListener, captchaListener);
        captchaObtainer.obtain();
    }

    @Override
    public void setCaptcha(final Map<String, BufferedImage> captcha) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// The captcha arrived, so the bar is rescaled to a maximum of 300 and the image is
				// handed to the panel before the countdown starts.
				addInfoMessage("");
		        IProgressComponent progressBar = progressBarPanel.getProgressBar();
		        progressBar.setMaximum(300);
		        userInputPanel.setCaptcha(captcha);
		        // Stopping a running timer before start makes each new captcha restart the
		        // countdown from the full delay instead of carrying on the previous one's
		        // schedule.
		        if (pinTimer.isRunning()) {
		            pinTimer.stop();
		        }
		        pinTimer.start();
		        // The handler's captcha time goes back to its start value for the new captcha.
		        timerEventHandler.resetCurrentCaptchaTime();
			}
		}.execute();
    }

    @Override
    public void captchaObtainingAfter() {
	    new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// The flag is cleared before the cursor update so the default cursor comes back;
				// the window is revalidated and packed because the captcha parts change the
				// layout.
				captchaReceivingInProgress = false;
		        updateLoginPanelCursor();
		        setProgressBarIndeterminate(false);
		        userInputPanel.captchaObtainingFinished();
		        window.revalidate();
		        window.repaint();
		        window.pack();

		        LoginDialogBean loginDialogBean = getLoginDialogBean();
		        String loginName = loginDialogBean.getLoginName();
		        String password = loginDialogBean.getPassword();
		        String secureCode = loginDialogBean.getSecureCode();

		        // Focus goes to the first field still needing input, in the order login, password,
		        // secure code. Example: login "abc", password empty and not fictive puts focus on
		        // the password field; with a fictive password the password step is skipped and an
		        // empty secure code gets focus.
		        if (loginName == null || loginName.isEmpty()) {
		            setFocus(LoginDialogComponents.LOGIN_FIELD);
		            return;
		        }

		        if (password == null || password.isEmpty()) {
		            if (!userInputPanel.isFictivePassword()) {
		                setFocus(LoginDialogComponents.PASSWORD_FIELD);
		                return;
		            }
		        }

		        if (secureCode == null || secureCode.isEmpty()) {
		            setFocus(LoginDialogComponents.SECURE_CODE_FIELD);
		            return;
		        }
			}
		}.execute();
    }

    @Override
    public void captchaObtainingFailed() {
	    new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// The message key is queued first; the flag, cursor and bar are then reset as in
				// captchaObtainingAfter, but the window is only packed, with no revalidate or
				// repaint.
				addErrorMessage("platform.captcha.cannot.be.received.");
		        captchaReceivingInProgress = false;
		        updateLoginPanelCursor();
		        setProgressBarIndeterminate(false);
		        userInputPanel.captchaObtainingFailed();
		        window.pack();
			}
		}.execute();
    }

    @Override
    public void setProgressBarCaption(final String caption) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				progressBarPanel.getProgressBar().setString(caption);
			}
		}.execute();
    }

    @Override
    public void setProgressBarValue(final int position) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				progressBarPanel.getProgressBar().setValue(position);

			}
		}.execute();
    }

    @Override
    public void setProgressBarMaximumValue(final int maximumValue) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				progressBarPanel.getProgressBar().setMaximum(maximumValue);

			}
		}.execute();
    }

    @Override
    public int getProgressBarMaximumValue() {
        // Progress bar getters wait on executeAndWait and pass the value out through an atomic
        // holder, which the anonymous class can fill even though the local is final.
        final AtomicInteger value = new AtomicInteger();
	    new AWTThreadExecutor() {
			@Override
			public void invoke() {
				int maximum = progressBarPanel.getProgressBar().getMaximum();
		        value.set(maximum);
			}
		}.executeAndWait();
        return value.get();
    }

    @Override
    public int getProgressBarValue() {

        final AtomicInteger value = new AtomicInteger();
	    new AWTThreadExecutor() {
			@Override
			public void invoke() {
		        int progressBarValue = progressBarPanel.getProgressBar().getValue();
		        value.set(progressBarValue);
			}
		}.executeAndWait();
        return value.get();
    }

    @Override
    public void setProgressBarIndeterminate(final boolean indeterminate) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				progressBarPanel.getProgressBar().setIndeterminate(indeterminate);
			}
		}.execute();
    }

    @Override
    public boolean isProgressBarStringPainted() {
        final AtomicBoolean value = new AtomicBoolean();
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				boolean stringPainted = progressBarPanel.getProgressBar()
		                .isStringPainted();
		        value.set(stringPainted);
			}
		}.executeAndWait();
        return value.get();
    }

    @Override
    public void setProgressBarStringPainted(final boolean b) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				progressBarPanel.getProgressBar().setStringPainted(b);

			}
		}.execute();
    }

    @Override
    public void setProgressBarVisible(final boolean visible) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				progressBarPanel.getProgressBar().setProgressBarVisible(visible);
			}
		}.execute();
    }

    @Override
    public void setEnabled(final boolean enabled,
            final LoginDialogComponents... loginDialogComponents) {
        // Disabling only the cancel button is turned into the AUTHORIZATION_CANCEL_DISABLE state;
        // that state change also detaches every OK button listener through deleteListeners and
        // then disables the OK button, which serves as the cancel button in the cancel states.
        if (!enabled && loginDialogComponents.length == 1 && loginDialogComponents[0] == LoginDialogComponents.CANCEL_BUTTON) {
            setLoginDialogState(LoginDialogState.AUTHORIZATION_CANCEL_DISABLE);
            return;
        }
	    new AWTThreadExecutor() {
			@Override
			public void invoke() {
		        boolean all = false;
		        LoginDialogComponents[] components = null;
		        // If ALL_COMPONENTS appears anywhere in the arguments, every component is handled.
		        for (LoginDialogComponents component : loginDialogComponents) {
		            if (LoginDialogComponents.ALL_COMPONENTS == component) {
		                all = true;
		                break;
		            }
		        }
		        if (all) {
		            // values() yields every constant, ALL_COMPONENTS and CANCEL_BUTTON included;
		            // constants without a case below fall to default and change nothing.
		            components = LoginDialogComponents.values();
		            // focus policy of JLabels are changed twice for all components
		            userInputPanel.setFocusableRememberMeLabel(enabled);
		            // These label focus changes happen only on the ALL_COMPONENTS path; a call
		            // naming single components leaves the labels as they are.
		            userInputPanel.setFocusableWhatIsItLabel(enabled);
		            userInputPanel.setFocusableForgottenLabel(enabled);
		            userInputPanel.setFocusablePinCodeLabel(enabled);
		        } else {
		            components = loginDialogComponents;
		        }

		        for (LoginDialogComponents component : components) {
		            // In WEB_START mode enabling skips the environment selector so it stays
		            // disabled, while disabling it still goes through.
		            if (enabled && LoginDialogComponents.ENVIRONMENT == component
		                    && loginDialogMode == LoginDialogMode.WEB_START) {
		                continue;
		            }
		            switch (component) {
		            case LANGUAGE:
		                userInputPanel.getLanguageField().setEnabled(enabled);
		                break;
		            case ENVIRONMENT:
		                userInputPanel.getEnvironmentField().setEnabled(enabled);
		                break;
		            case VERSION_RADIO_BUTTONS:
		                // Version radio buttons exist only for a stand-alone dialog with a beta
		                // pairing; both the array and each of its buttons may be null and are then
		                // skipped.
		                if (loginDialogMode == LoginDialogMode.STAND_ALONE
		                        && (loginDialogMode.isDemoAndDemoBeta() || loginDialogMode.isLiveAndLiveBeta())) {
		                	CommonRadioButton[] versionsFields = userInputPanel.getVersionsFields();
		                    if (versionsFields != null) {
		                        for (CommonRadioButton commonRadioButton : versionsFields) {
		                            if (commonRadioButton != null) {
		                                commonRadioButton.setEnabled(enabled);
		                            }
		                        }
		                    }
		                }
		                break;
		            case LOGIN_FIELD:
		                userInputPanel.getLoginField().setEnabled(enabled);
		                break;
		            case PASSWORD_FIELD:
		                userInputPanel.getPasswordField().setEnabled(enabled);
		                break;
		            case PIN:
		                userInputPanel.getPinCheckBox().setEnabled(enabled);
		                break;
		            case SECURE_CODE_FIELD:
		                userInputPanel.getSecureCodeField().setEnabled(enabled);
		                break;
		            case OK_BUTTON:
		                buttonsPanel.getOkButton().setEnabled(enabled);
		                break;
		            case JFOREX_MODE:
		                footerPanel.getJforexMode().setEnabled(enabled);
		                break;
		            case STANDARD_MODE:
		                footerPanel.getClassicMode().setEnabled(enabled);
		                break;
		            case ADVANCED_SETTINGS_COMPONENT:
		                setEnabledAdvancedSettings(enabled);
		                break;
		            case REMEMBER_ME_FIELD:
		                userInputPanel.setRememberMeEnabled(enabled);
		                break;
					default:
						break;
		            }
		        }

			}
		}.execute();
    }

    @Override
    public void setOkButtonCaption(String caption) {
       // Not supported.
    }

    @Override
    public void setCancelButtonCaption(String caption) {
    	// Not supported.
    }

    @Override
    public void setExitButtonCaption(String caption) {
    	// Not supported.
    }

    @Override
    public void setOkButtonActionListener(ActionListener actionListener) {
    	// Not supported.
    }

    @Override
    public void setCancelButtonActionListener(ActionListener actionListener) {
    	// Not supported.
    }

    @Override
    public void setExitButtonActionListener(ActionListener actionListener) {
    	// Not supported.
    }

    @Override
    public void setCaptchaLifeCycleListener(final ICaptchaLifeCycleListener captchaLifeCycleListenerParam) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// Read when obtainCaptcha builds a CaptchaObtainer, so the listener applies to
				// captcha requests started after it has been set.
				captchaLifeCycleListener = captchaLifeCycleListenerParam;
			}
		}.execute();
    }

    @Override
    public void setOpenWikiDialogListener(final IOpenWikiDialogListener openWikiDialogListener) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				LoginDialogController.this.openWikiDialogListener = openWikiDialogListener;

			}
		}.execute();
    }

    @Override
    public IOpenWikiDialogListener getOpenWikiDialogListener() {
        final Container<IOpenWikiDialogListener> container = new Container<IOpenWikiDialogListener>();
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				container.set(openWikiDialogListener);
			}
		}.executeAndWait();
        return container.get();
    }

    @Override
    public void setPlatformUpdateActionListener(final ActionListener actionListener) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				LoginDialogController.this.platformUpdateActionListener = actionListener;

			}
		}.execute();
    }

    @Override
    public void setPlatformAuthorizationActionListener(final ActionListener actionListener) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				LoginDialogController.this.platformAuthorizationActionListener = actionListener;

			}
		}.execute();
    }

    @Override
    public void setPlatformUpdateCancelActionListener(final ActionListener actionListener) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				LoginDialogController.this.platformUpdateCancelActionListener = actionListener;

			}
		}.execute();
    }

    @Override
    public void setPlatformAuthorizationCancelListener(final ActionListener actionListener) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				LoginDialogController.this.platformAuthorizationCancelListener = actionListener;

			}
		}.execute();
    }

    @Override
    public void setDialogWindowListener(final WindowAdapter windowAdapter) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// The old listener is detached before the new one is stored, so at most one
				// listener from this method is on the window; passing null just removes the
				// current one.
				if (windowListener != null) {
		            window.removeWindowListener(windowListener);
		        }
		        windowListener = windowAdapter;
		        if (windowListener != null) {
		            window.addWindowListener(windowListener);
		        }

			}
		}.execute();
    }

    @Override
    public void setFocus(final LoginDialogComponents loginDialogComponent) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// Components without a case, such as REMEMBER_ME_FIELD or CANCEL_BUTTON, receive
				// no focus request.
				switch (loginDialogComponent) {
				case LANGUAGE:
				    userInputPanel.getLanguageField().requestFocusInWindow();
				    break;
				case ENVIRONMENT:
				    userInputPanel.getEnvironmentField().requestFocusInWindow();
				    break;
				case LOGIN_FIELD:
				    userInputPanel.getLoginField().requestFocusInWindow();
				    break;
				case PASSWORD_FIELD:
				    userInputPanel.getPasswordField().requestFocusInWindow();
				    break;
				case PIN:
				    userInputPanel.getPinCheckBox().requestFocusInWindow();
				    break;
				case SECURE_CODE_FIELD:
				    userInputPanel.getSecureCodeField().requestFocusInWindow();
				    break;
				case OK_BUTTON:
				    buttonsPanel.getOkButton().requestFocusInWindow();
				    break;
				case JFOREX_MODE:
				    footerPanel.getJforexMode().requestFocusInWindow();
				    break;
				case STANDARD_MODE:
				    footerPanel.getClassicMode().requestFocusInWindow();
				    break;
				default:
					break;
				}
			}
		}.execute();
    }

    @Override
    public void setFocus(final LoginDialogComponents loginDialogComponent,
            final boolean selectText) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				 // Translates controller component to swing component. // NOPMD
		        setFocus(loginDialogComponent);
		        // Only the three text fields can have text selected; for any other component the
		        // focus request above still runs and the failure to select is only logged.
		        JTextField field = null;
		        switch (loginDialogComponent) {
		        case LOGIN_FIELD:
		            field = userInputPanel.getLoginField();
		            break;
		        case PASSWORD_FIELD:
		            field = userInputPanel.getPasswordField();
		            break;
		        case SECURE_CODE_FIELD:
		            field = userInputPanel.getSecureCodeField();
		            break;
				default:
					break;
		        }
		        if (field != null) {
		            String text = field.getText();
		            // Selecting from 0 to the length highlights the whole text. Example: login
		            // text "abc" gives select(0, 3); an empty field gets no selection.
		            if (text != null && text.length() > 0) {
		                field.select(0, text.length());
		            }
		        } else {
		            LOGGER.error("Cannot select the text in the " + loginDialogComponent);
		        }

			}
		}.execute();
    }

    @Override
    public void setFocusOnFirstEmptyField(final boolean includeSecureField) {
        // Called straight on the panel, with no executor, unlike most methods here; in the shown
        // code it runs from inside hideCaptcha's executor body.
        userInputPanel.setFocusOnFirstEmptyField(includeSecureField);
    }

    @Override
    public LoginDialogBean getLoginDialogBean() {
	    new AWTThreadExecutor() {
			@Override
			public void invoke() {
				try {
		            // All values are read from the panels before any is written into the bean,
		            // then copied into the shared bean in place.
		            String loginName = userInputPanel.getLoginName();

		            String password = userInputPanel.getPassword();

		            String fictivePassword = userInputPanel.getFictivePassword();
		            boolean isFictivePassword = userInputPanel.isFictivePassword();

		            boolean pinSelected = userInputPanel.isPinSelected();
		            String captchaId = userInputPanel.getCaptchaId();
		            String secureCode = userInputPanel.getSecureCode();
		            PlatformMode platformMode = footerPanel.getPlatformMode();
		            Language platformLanguage = userInputPanel.getSelectedLanguage();
		            PlatformEnvironment platformEnvironment = userInputPanel.getSelectedEnvironment();
		            boolean rememberMe = userInputPanel.isRememberMe();

		            
		            loginDialogBean.setLoginName(loginName);
		            
		            // Only one of the two password fields is written per call; the other keeps
		            // whatever value it held before.
		            if (isFictivePassword) {
		            	loginDialogBean.setFictivePassword(fictivePassword);
		            } else {
		            	loginDialogBean.setPassword(password);
		            }
		            
		            loginDialogBean.setPinSelected(pinSelected);
		            loginDialogBean.setCaptchaId(captchaId);
		            loginDialogBean.setSecureCode(secureCode);
		            loginDialogBean.setPlatformMode(platformMode);
		            loginDialogBean.setRememberMe(rememberMe);

		            // A beta choice is stored as a separate environment. Example: a STAND_ALONE
		            // dialog with a demo/demo-beta pairing, DEMO chosen and the beta radio button
		            // selected stores DEMO_3; the LIVE case below maps to LIVE_3 the same way.
		            if (LoginDialogMode.STAND_ALONE == loginDialogMode
		                    && loginDialogMode.isDemoAndDemoBeta()
		                    && platformEnvironment == PlatformEnvironment.DEMO
		                    && userInputPanel.isBetaVersionSelected()) {
		                platformEnvironment = PlatformEnvironment.DEMO_3;
		            }

		            if (LoginDialogMode.STAND_ALONE == loginDialogMode
		                    && loginDialogMode.isLiveAndLiveBeta()
		                    && platformEnvironment == PlatformEnvironment.LIVE
		                    && userInputPanel.isBetaVersionSelected()) {
		                platformEnvironment = PlatformEnvironment.LIVE_3;
		            }

		            // A null selection leaves the environment stored earlier in the bean
		            // unchanged.
		            if (platformEnvironment != null) {
		            	loginDialogBean.setPlatformEnvironment(platformEnvironment);
		            }

		            loginDialogBean.setPlatformLanguage(platformLanguage);


		        } catch (Throwable e) {
		            // A failure part way through is logged and the bean comes back with only the
		            // fields set before it.
		            LOGGER.error(e.getMessage(), e);
		        }

			}
		}.executeAndWait();

        // The same shared instance is returned, not a copy.
        return loginDialogBean;
    }

    @Override
    public LoginDialogBean getLoginDialogBean(final boolean collectData) {
        // With collectData false the bean is returned as it stands, without reading the panels.
        if (collectData) {
            return getLoginDialogBean();
        }
        final Container<LoginDialogBean> container = new Container<LoginDialogBean>();
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				try {
					container.set(loginDialogBean);
		        } catch (Throwable e) {
		            LOGGER.error(e.getMessage(), e);
		        }

			}
		}.executeAndWait();
        return container.get();
    }

    @Override
    public void setLoginDialogBean(final LoginDialogBean loginDialogBean, final boolean applay) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// With applay the bean is pushed into the panels as well; without it only the
				// controller's reference is replaced and the panels keep showing their old values.
				if (applay) {
		            setLoginDialogBean(loginDialogBean);
		        } else {
		            LoginDialogController.this.loginDialogBean = loginDialogBean;
		        }

			}
		}.executeAndWait();
    }

    @Override
    public void setLoginDialogBean(final LoginDialogBean loginDialogBean) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				try {
		            // Controller.
		            LoginDialogController.this.loginDialogBean = loginDialogBean;
		            // Text.
		            userInputPanel.setLoginName(loginDialogBean.getLoginName());

		            // The panel's password field is filled from whichever of the two bean
		            // passwords the fictive flag selects.
		            if (loginDialogBean.isFictivePassword()) {
		            	userInputPanel.setFictivePassword(loginDialogBean.getFictivePassword());
		            } else {
		            	userInputPanel.setPassword(loginDialogBean.getPassword());
		            }
		            userInputPanel.setSecureCode(loginDialogBean.getSecureCode());
		            userInputPanel.setRememberMe(loginDialogBean.isRememberMe());

		            //Language.
		            List<Language> tempPlatformLanguages = loginDialogBean.getPlatformLanguages();
		            // A null or empty language list keeps the languages the panel already offers.
		            if(tempPlatformLanguages != null && tempPlatformLanguages.size() > 0 ){
		            	userInputPanel.setPlatformLanguages(tempPlatformLanguages);
		            }


		            // Mode.
		            PlatformMode platformMode = loginDialogBean.getPlatformMode();
		            // A null mode keeps the footer's current mode.
		            if (platformMode != null) {
		                setPlatformMode(platformMode);
		            }
		            // Select current environment.
		            PlatformEnvironment platformEnvironment = loginDialogBean.getPlatformEnvironment();
		            // The environment is set on the panel even when null; how the panel handles
		            // null is its own behaviour.
		            userInputPanel.setPlatformEnvironment(platformEnvironment);
		            // The platform version.
		            String platformVersion = loginDialogBean.getPlatformVersion(); //NOPMD
		            // setPlatformVersion also updates the title, and since the shared bean was
		            // replaced above, it writes the version back into this same bean.
		            setPlatformVersion(platformVersion);
		            Language platformLanguage = loginDialogBean.getPlatformLanguage();
		            setPlatformLanguage(platformLanguage);
		            // Pin selection
		            boolean pinSelectedParameter = loginDialogBean.isPinSelected();
		            // The checkbox is touched only when its state differs from the bean. When the
		            // pin is off, hideCaptcha also runs so a shown captcha is removed together
		            // with its countdown.
		            boolean pinCurrentlySelected = userInputPanel.isPinSelected();

		            if (pinSelectedParameter) {
		                if (!pinCurrentlySelected) {
		                    userInputPanel.setPinCheckBoxSelected(pinSelectedParameter);
		                }
		            } else {
		                if (pinCurrentlySelected) {
		                    userInputPanel.setPinCheckBoxSelected(false);
		                }
		                hideCaptcha();
		            }
		        } catch (Throwable e) {
		            LOGGER.error(e.getMessage(), e);
		        }

			}
		}.executeAndWait();
    }

    @Override
    public void setPlatformEnvironments(final List<PlatformEnvironment> platformEnvironments) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// The list is copied first so the caller's list is never modified by the removals
				// below.
				List<PlatformEnvironment> tempPlatformEnvironments = new ArrayList<PlatformEnvironment>(platformEnvironments);
	            Iterator<PlatformEnvironment> iterator = tempPlatformEnvironments.iterator();
	            while (iterator.hasNext()) {
	                PlatformEnvironment platformEnvironment =  iterator.next();
	                // DEMO_3 and LIVE_3 are dropped by name, ignoring case, because
	                // getLoginDialogBean reaches them through the beta radio button instead.
	                // Example: DEMO, DEMO_3, LIVE becomes DEMO, LIVE.
	                if ("DEMO_3".equalsIgnoreCase(platformEnvironment.name())) {
	                    iterator.remove();
	                }
	                if ("LIVE_3".equalsIgnoreCase(platformEnvironment.name())) {
	                    iterator.remove();
	                }
	            }
	            userInputPanel.setPlatformEnvironments(tempPlatformEnvironments);

			}
		}.execute();
    }

    @Override
    public void setPlatformEnvironment(final PlatformEnvironment platformEnvironment) {
	    new AWTThreadExecutor() {
			@Override
			public void invoke() {
				userInputPanel.setPlatformEnvironment(platformEnvironment);

			}
		}.execute();
    }

    @Override
    public void setPlatformLanguages(final List<Language> platformLanguages) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				LoginDialogController.this.platformLanguages = platformLanguages;
			}
		}.execute();
    }
    @Override
    public List<Language> getPlatformLanguages() {
        final Container<List<Language>> container = new Container<List<Language>>();
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				container.set(platformLanguages);
			}
		}.executeAndWait();
        return container.get();
    }

    @Override
    public void setPlatformLanguage(final Language language) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				userInputPanel.setPlatformLanguage(language);
			}
		}.execute();
    }

    @Override
    public void setPlatformAuthorizationController(final IPlatformAuthorizationController platformAuthorizationController) {
        this.platformAuthorizationController = platformAuthorizationController;
    }

    @Override
    public IPlatformAuthorizationController getPlatformAuthorizationController() {
        return platformAuthorizationController;
    }

    @Override
    public void addPlatformEnvironmentListener(final IPlatformEnvironmentListener platformEnvironmentListener) {

        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// ArrayList keeps duplicates, so adding the same listener twice makes it receive
				// each event twice; remove below takes out one occurrence per call.
				platformEnvironmentListeners.add(platformEnvironmentListener);
			}
		}.execute();
    }

    @Override
    public void addPlatformLanguageListener(final IPlatformLanguageListener platformLanguageListener) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// Only a weak reference is stored, so the caller has to keep its own strong
				// reference or the listener is dropped silently.
				platformLanguageListeners.add(new WeakReference<IPlatformLanguageListener>(platformLanguageListener));
			}
		}.execute();

    }

    @Override
    public void removePlatformEnvironmentListener(final IPlatformEnvironmentListener platformEnvironmentListener) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				 platformEnvironmentListeners.remove(platformEnvironmentListener);
			}
		}.execute();
    }

    public boolean isCaptchaReceivingInProgress() {
        return captchaReceivingInProgress;
    }

    public CaptchaImagePanel getCaptchaImagePanel() {
        return captchaImagePanel;
    }

    public ProgressBarPanel getProgressBarPanel() {
        return progressBarPanel;
    }

    public ActionListener getPlatformAuthorizationActionListener() {
        // Returns the composite authActionListener, not the listener set through
        // setPlatformAuthorizationActionListener, so whoever triggers it saves the settings first.
        return authActionListener;
    }

    public ActionListener getPlatformUpdateCancelActionListener() {
        return platformUpdateCancelActionListener;
    }

    public ActionListener getPlatformAuthorizationCancelListener() {
        return platformAuthorizationCancelListener;
    }

    public void firePlatformEnvironmentSelected(final PlatformEnvironment platformEnvironmentSelected,
            final PlatformEnvironment platformEnvironmentDeselected) { // NOPMD
        // Platform environment selected.
        for (IPlatformEnvironmentListener platformEnvironmentListener : platformEnvironmentListeners) {
            // This runs on the caller's thread with no executor; a failing listener is logged and
            // the remaining listeners are still notified. The deselected environment goes in as
            // the first argument, the selected one as the second.
            try {
                platformEnvironmentListener.newEnvironmentSelected(platformEnvironmentDeselected, platformEnvironmentSelected);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
    }

	@Override
	public void firePlatformLanguageSelected(final Language language) {
		new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// An iterator is used so that entries whose referent has been collected can be
				// removed during the pass; a listener that throws is logged and the loop goes on.
				Iterator<WeakReference<IPlatformLanguageListener>> it = platformLanguageListeners.iterator();
				while (it.hasNext()) {
					IPlatformLanguageListener listener = it.next().get();
					if (listener == null) {
						it.remove();
						continue;
					}
					try {
						listener.languageSelected(language);
					} catch (Exception e) {
						LOGGER.error(e.getMessage(), e);
					}
				}
			}
		}.executeAndWait();
	}

    public void updateLoginPanelCursor() {
        // Runs without an executor of its own and reads the flag as set by the captcha callbacks,
        // which call it from their executor bodies.
        if (captchaReceivingInProgress) {
            loginPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            if(this.captchaImagePanel != null){
                this.captchaImagePanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            }
        } else {
            loginPanel.setCursor(Cursor.getDefaultCursor());
            if(this.captchaImagePanel != null){
                this.captchaImagePanel.setCursor(Cursor.getDefaultCursor());
            }
        }
    }

    @Override
    public void setCursor(final Cursor cursor) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// Both panels are null-checked here, so a cursor can be set before every panel has
				// been injected.
				if (loginPanel != null) {
		            loginPanel.setCursor(cursor);
		        }
		        if (captchaImagePanel != null) {
		            captchaImagePanel.setCursor(cursor);
		        }

			}
		}.execute();
    }

    @Override
    public void setDefaultCursor() {
	    new AWTThreadExecutor() {
			@Override
			public void invoke() {
				setCursor(Cursor.getDefaultCursor());
			}
		}.execute();
    }

    @Override
    public boolean isPinSelected() {
        // Reads the checkbox directly, with no executor, unlike most getters here.
        return userInputPanel.getPinCheckBox().isSelected();
    }

    private void deleteListeners() {
        // Every listener that setLoginDialogState can attach is removed, so each state starts from
        // a bare OK button; authActionListener is never attached to the button and so is not
        // removed.
        if (platformUpdateActionListener != null) {
            buttonsPanel.getOkButton().removeActionListener(platformUpdateActionListener);
        }
        if (platformAuthorizationActionListener != null) {
            buttonsPanel.getOkButton().removeActionListener(platformAuthorizationActionListener);
        }
        if (saveSettingsActionListener != null) {
            buttonsPanel.getOkButton().removeActionListener(saveSettingsActionListener);
        }
        if (platformUpdateCancelActionListener != null) {
            buttonsPanel.getOkButton().removeActionListener(platformUpdateCancelActionListener);
        }
        if (platformAuthorizationCancelListener != null) {
            buttonsPanel.getOkButton().removeActionListener(platformAuthorizationCancelListener);
        }
    }

    @Override
    public void setEnabledAdvancedSettings(final boolean enabled) {
        // buttonsPanel is updated only when at least one of the two link or footer panels exists.
        if(advancedSettingsLinkPanel != null || newFooterPanel != null){
	        new AWTThreadExecutor() {
				@Override
				public void invoke() {
					if (advancedSettingsLinkPanel != null) {
						advancedSettingsLinkPanel.setEnabledAdvancedSettings(enabled);
					}
					if (newFooterPanel != null) {
						newFooterPanel.setComponentsEnabled(enabled);
					}
					if (buttonsPanel != null) {
						buttonsPanel.setComponentsEnabled(enabled);
					}
				}
			}.execute();
        }
    }

    private void resetTimerAndProgressBar() {
        // Stopping the timer ends the countdown ticks; the caption and value are then cleared to
        // an empty string and 0.
        if (pinTimer.isRunning()) {
            pinTimer.stop();
        }
        setProgressBarCaption("");
        setProgressBarValue(0);
    }

    @Override
    public void setPinCheckBoxSelected(final boolean selected) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				userInputPanel.setPinCheckBoxSelected(selected);
			}
		}.execute();
    }

    @Override
    public void setLoginName(final String loginName) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				userInputPanel.setLoginName(loginName);
			    // The panel gets the name while the bean's login name becomes "", and it stays ""
			    // until the next getLoginDialogBean copies the panel value in.
			    loginDialogBean.setLoginName("");
			}
		}.execute();
    }

    @Override
    public void setPassword(final String password) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				userInputPanel.setPassword(password);
			    // As with setLoginName, the bean's password becomes "" until the panel value is
			    // collected again.
			    loginDialogBean.setPassword("");
			}
		}.execute();
    }

    @Override
    public void setRememberMe(final boolean rememberMe) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				userInputPanel.setRememberMe(rememberMe);
				// Unlike login name and password, the bean receives the same value as the panel.
				loginDialogBean.setRememberMe(rememberMe);
			}
		}.execute();
    }

    @Override
    public void setSecureCode(final String secureCode) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				userInputPanel.setSecureCode(secureCode);
			}
		}.execute();
    }

    @Override
    public void setShowCaptchaAutomatically(final boolean showCaptchaAutomatically) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				LoginDialogController.this.showCaptchaAutomatically = showCaptchaAutomatically;
			}
		}.execute();
    }

    @Override
    public boolean isShowCaptchaAutomatically() {
        final AtomicBoolean value = new AtomicBoolean();
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				value.set(showCaptchaAutomatically);
			}
		}.executeAndWait();
        return value.get();
    }

    @Override
    public PopupMessageResponse showModalPopupMessage(final String message,
            final ModalMessageMode modalMessageMode) {
		// Delegates with null text insets.
		return showModalPopupMessage(message, modalMessageMode, null);
    }

	@Override
	public PopupMessageResponse showModalPopupMessage(final String message,
			final ModalMessageMode modalMessageMode, final Insets textIsets) {
		final Container<PopupMessageResponse> container = new Container<PopupMessageResponse>();
		new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// PopupMessage gets this controller; executeAndWait makes the caller wait for the
				// user's response and receive it through the container.
				PopupMessageResponse popupMessageResponse = PopupMessage.showModalMessage(message, modalMessageMode, LoginDialogController.this, textIsets);
				container.set(popupMessageResponse);
			}
		}.executeAndWait();
		return container.get();
	}

    @Override
    public void setCancelMode(final boolean cancelMode) {
        // Only false has an effect, moving to AUTHORIZATION_READY; true changes nothing.
        if (!cancelMode) {
            setLoginDialogState(LoginDialogState.AUTHORIZATION_READY);
        }
    }

    @Override
    public void setLoginDialogState(final LoginDialogState loginDialogState) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// The state is stored first and all OK listeners are detached next; without the
				// removal, a second call for the same state would attach its listeners to the
				// button again.
				LoginDialogController.this.loginDialogState = loginDialogState;
		        deleteListeners();
		        final CommonButton button = buttonsPanel.getOkButton();
		        // The four labels can take focus only in AUTHORIZATION_READY and are skipped by
		        // keyboard focus in every other state.
		        if (LoginDialogController.this.loginDialogState == LoginDialogState.AUTHORIZATION_READY) {
		            userInputPanel.setFocusableRememberMeLabel(true);
		            userInputPanel.setFocusableWhatIsItLabel(true);
		            userInputPanel.setFocusableForgottenLabel(true);
		            userInputPanel.setFocusablePinCodeLabel(true);
		        } else {
		            userInputPanel.setFocusableRememberMeLabel(false);
		            userInputPanel.setFocusableWhatIsItLabel(false);
		            userInputPanel.setFocusableForgottenLabel(false);
		            userInputPanel.setFocusablePinCodeLabel(false);
		        }
		        switch (loginDialogState) {
		        case AUTHORIZATION_READY:
		            // The button turns green with the login caption and runs both authorization
		            // and save listeners; the bar is reset, everything is enabled, and then
		            // checkAndRresetFictivePassword may clear a stored placeholder password.
		            if (platformAuthorizationActionListener != null) {
		                button.setButtonType(CommonButton.ButtonType.GREEN);
		                button.setText(loginButtonTranslationKey);
		                button.addActionListener(platformAuthorizationActionListener);
		                button.addActionListener(saveSettingsActionListener);
		                setProgressBarValue(0);
		                setProgressBarIndeterminate(false);
		                setEnabled(true, LoginDialogComponents.ALL_COMPONENTS);
		                checkAndRresetFictivePassword();
		            } else {
		                LOGGER.error("The okButtonActionListener is null");
		            }
		            break;
		        // Everything is enabled first and the credential fields are then disabled again,
		        // so only the retry button and non-credential controls stay usable while the
		        // update is retried.
		        case RETRY_UPDATE_READY:
		            if (platformUpdateActionListener != null) {
		                button.setButtonType(CommonButton.ButtonType.BLUE);
		                button.setText(retryUpdateButtonTranslationKey);
		                button.addActionListener(platformUpdateActionListener);
		                setEnabled(true, LoginDialogComponents.ALL_COMPONENTS);
		                setEnabled(false, LoginDialogComponents.LOGIN_FIELD);
		                setEnabled(false, LoginDialogComponents.PASSWORD_FIELD);
		                setEnabled(false, LoginDialogComponents.PIN);
		                setEnabled(false, LoginDialogComponents.REMEMBER_ME_FIELD);

		                // The bean's environment decides the error: a failed update wins over a
		                // failed version check, and neither flag set adds no message.
		                LoginDialogBean ldb = getLoginDialogBean();
		                PlatformEnvironment platformEnvironment = ldb.getPlatformEnvironment();
		                if (platformEnvironment.isPlatformUpdateFailed()) {
		                    addErrorMessage("platform.update.failed");
		                } else if (platformEnvironment.isPlatformVersionVerifyFailed()) {
		                    addErrorMessage("version.cannot.be.verified");
		                }
		            } else {
		                LOGGER.error("The platformUpdateActionListener is null");
		            }
		            break;
		        // All components are disabled first and the OK button, now red with the cancel
		        // caption, is re-enabled and focused so it is the only active control.
		        case AUTHORIZATION_CANCEL_ENABLE:
		            if (platformAuthorizationCancelListener != null) {
		                button.setButtonType(CommonButton.ButtonType.RED);
		                button.addActionListener(platformAuthorizationCancelListener);
		                setProgressBarIndeterminate(true);
		                button.setText(cancelButtonTranslationKey);
		                setEnabled(false, LoginDialogComponents.ALL_COMPONENTS);
		                setEnabled(true, LoginDialogComponents.OK_BUTTON);
		                setFocus(LoginDialogComponents.OK_BUTTON);
		            } else {
		                LOGGER.error("The platformAuthorizationCancelListener is null");
		            }
		            break;
		        // Unlike the authorization cancel state, other components keep their enabled
		        // state; only the OK button is turned into an enabled cancel button.
		        case PLATFORM_UPDATE_CANCEL_ENABLE:
		            if (platformUpdateCancelActionListener != null) {
		                button.setButtonType(CommonButton.ButtonType.RED);
		                button.addActionListener(platformUpdateCancelActionListener);
		                button.setText(cancelButtonTranslationKey);
		                setEnabled(true, LoginDialogComponents.OK_BUTTON);
		                setFocus(LoginDialogComponents.OK_BUTTON);
		            } else {
		                LOGGER.error("The platformUpdateCancelActionListener is null");
		            }
		            break;
		        // No listener is re-added in the two disable states, so after deleteListeners the
		        // disabled button has none attached.
		        case AUTHORIZATION_CANCEL_DISABLE:
		        	setEnabled(false, LoginDialogComponents.OK_BUTTON);
		            break;
		        case PLATFORM_UPDATE_CANCEL_DISABLE:
		            setEnabled(false, LoginDialogComponents.OK_BUTTON);
		            break;
		        default:
		            LOGGER.error("Unsupported login dialog state:"
		                    + loginDialogState.toString());
		            break;
		        }
		        // The window is null-checked here although most other methods use it directly.
		        if (window != null) {
		            window.revalidate();
		            window.repaint();
		        }

			}
		}.executeAndWait();
    }

    @Override
    public void setPlatformExecuteCommandBean(
            final PlatformExecuteCommandBean platformExecuteCommandBean) {
        this.platformExecuteCommandBean = platformExecuteCommandBean;
    }

    @Override
    public PlatformExecuteCommandBean getPlatformExecuteCommandBean() {
        return platformExecuteCommandBean;
    }

    @Override
    public void closeLoginDialog() {
        // A WINDOW_CLOSING event runs the installed window listener as if the user had closed the
        // window; whatever that listener does decides whether the window actually goes away.
        window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
    }

    @Override
    public Window getWindow() {
        return this.window;
    }

    @Override
    public boolean isFirstPlatformUpdateOccured() {
        final AtomicBoolean value = new AtomicBoolean();
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				value.set(firstUpdateOccured);
			}
		}.executeAndWait();
        return value.get();
    }
    @Override
    public void setFirstPlatformUpdateOccured(final boolean firstUpdateOccured) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				LoginDialogController.this.firstUpdateOccured = firstUpdateOccured;
			}
		}.execute();
    }

    @Override
    public boolean isSystemProxyDetecting() {
        final AtomicBoolean value = new AtomicBoolean();
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				value.set(loginDialogBean.isSystemProxyDetecting());
			}
		}.executeAndWait();
        return value.get();
    }

    @Override
    public void activateSystemProxyDetecting(final boolean systemProxyDetecting) {
        new AWTThreadExecutor() {

			@Override
			public void invoke() {
				 loginDialogBean.setSystemProxyDetecting(systemProxyDetecting);

			}
		}.execute();
    }
    @Override
    public void setTitle(final String title) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				LoginDialogController.this.title = title;
		        updateTitle();
			}
		}.execute();
    }

    @Override
    public void setVisibleDemoBetaRelatedComponents(final boolean b) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				userInputPanel.setVisibleVersionUI(b);
			}
		}.execute();
    }

    @Override
    public void setVisibleRememberMeRelatedComponents(final boolean b) {
        new AWTThreadExecutor() {
			@Override
			public void invoke() {
				userInputPanel.setVisibleRememberMeUI(b);
			}
		}.execute();
    }

	@Override
	public boolean isRememberMeSupported(final String environment) {
		boolean rememberMeSupported = false;
		try{
			// Both checks must pass: the account service must support remember-me and the
			// migration helper must accept the environment. Any throwable, including one from a
			// null accountService, turns the answer into false.
			rememberMeSupported = accountService.isRememberMeSupported();
			if(rememberMeSupported){
				rememberMeSupported  = RememberMeMigrationHelper.isRememberMeSupported(environment);
			}
		}catch(Throwable e){
			rememberMeSupported = false;
			LOGGER.error(e.getMessage(), e);
		}

		return rememberMeSupported;
	}

	@Override
	public IAccountService getAccountService() {
		return accountService;
	}

	@Override
	public void setPlatformName(String platformName) {
		this.platformName = platformName;
		// The platform name is stored and the radio button captions are refreshed at once, with no
		// executor, so userInputPanel must already be set.
		userInputPanel.setPlatformVersionInRadiobuttons();
	}

	@Override
	public String getPlatformName() {
		// A null name is turned into "" and stored, so later calls also return "".
		if(platformName == null){
			platformName = "";
		}
		return platformName;
	}

	@Override
	public String getPlatformName(PlatformEnvironment platformEnvironment) {
		// Returns "" when no JNLP map or entry exists for the environment; otherwise it returns
		// what getResource gave, trimmed when not null.
		String platformName = "";
		try{
			if(jnlpObjects != null){
				JNLPObject jnlpObject = jnlpObjects.get(platformEnvironment);
				if(jnlpObject!=null){
					platformName = jnlpObject.getResource("jnlp.platform.name");
					if(platformName != null){
						platformName = platformName.trim();
					}
				}
			}
		}catch (Throwable e) {
			LOGGER.error(e.getMessage(), e);
		}
		return platformName;
	}

	@Override
	public String getProperty(PlatformEnvironment platformEnvironment, String propertyName) {
		// Same lookup as getPlatformName(PlatformEnvironment) with a caller-chosen property name,
		// but the default here is null instead of "".
		String propertyValue = null;
		try{
			if(jnlpObjects != null){
				JNLPObject jnlpObject = jnlpObjects.get(platformEnvironment);
				if(jnlpObject!=null){
					propertyValue = jnlpObject.getResource(propertyName);
					if(propertyValue != null){
						propertyValue = propertyValue.trim();
					}
				}
			}
		}catch (Throwable e) {
			LOGGER.error(e.getMessage(), e);
		}
		return propertyValue;

	}

    // ------------------------------------------------------------ private
    private void updateTitle() {
        // Null parts are replaced by "" in the fields themselves. Example: title "Login" and
        // version "1.2" give "Login   1.2", joined by three spaces; with both empty the title is
        // just the three spaces.
        if (title == null) {
            title = "";
        }
        if (platformVersion == null) {
            platformVersion = "";
        }
        String dialogTitle = title + "   " + platformVersion;
        if (Frame.class.isAssignableFrom(window.getClass())) {
            ((Frame) window).setTitle(dialogTitle);
        } else {
            LOGGER.error("Cannot set title, window is not frames.");
        }
    }

    private void checkAndRresetFictivePassword() {
        try {
            // Clears a placeholder password the user could not use. When remember-me is supported,
            // it is cleared only if a stored user for this environment and login exists and cannot
            // auto-login; when remember-me is not supported, any placeholder is cleared.
            LoginDialogBean tempLoginDialogBean = getLoginDialogBean();
            PlatformEnvironment platformEnvironment = tempLoginDialogBean.getPlatformEnvironment();
            // isRememberMeSupported already catches its own failures, and this whole method logs
            // any throwable, so entering AUTHORIZATION_READY is never interrupted from here.
            boolean rememberMeSupported = isRememberMeSupported(platformEnvironment.getEnvironment());
            if (rememberMeSupported) {
                String loginName = tempLoginDialogBean.getLoginName();
                if (loginName != null && !loginName.isEmpty() && platformEnvironment != null) {
                	// Users are loaded from the account service on each call, so the answer
                	// follows the stored accounts at that moment.
                	Users users = accountService.loadUsers();
                	UserBean userBean = users.getUser(platformEnvironment, loginName);
                    if (userBean != null && !userBean.isAutoLoginAsRememberMePossible()) {
                        if (tempLoginDialogBean.isFictivePassword()) {
                            setPassword("");
                        }
                    }
                }
            } else {
                if (tempLoginDialogBean.isFictivePassword()) {
                    setPassword("");
                }
            }
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

	@Override
	public void setJnlpObjects(Map<PlatformEnvironment, JNLPObject> jnlpObjects) {
		this.jnlpObjects = jnlpObjects;
	}

	@Override
	public void saveAutologinIgnoreFlag(final boolean autoLoginIgnore) {
		new AWTThreadExecutor() {
			@Override
			public void invoke() {
				// The flag is set on the in-memory bean and, separately, on a freshly loaded copy
				// of the stored settings.
				LoginDialogController.this.loginDialogBean.setAutoLoginIgnore(autoLoginIgnore);
				CurrentLoginFormSettins currentLoginFormSettins = new CurrentLoginFormSettins();
				currentLoginFormSettins.loadProperties();
				// Writing the loaded copy changes only the ignore flag in storage, so unsaved
				// values in the panels or the shared bean are not written by this call.
				LoginDialogBean ldb = currentLoginFormSettins.getLoginDialogBean();
				ldb.setAutoLoginIgnore(autoLoginIgnore);
				currentLoginFormSettins.saveProperties(ldb, getLoginDialogMode());
			}
		}.execute();

	}

	@Override
	public String getStandAloneVersion() {
		return standAloneVersion;
	}

	@Override
	public void setStandAloneVersion(String standAloneVersion) {
		this.standAloneVersion = standAloneVersion;
	}

    @Override
    public void setLocalLogDirectory(String localLogDirectory) {
        this.localLogDirectory = localLogDirectory;
    }

    @Override
    public String getlocalLogDirectory() {
        return localLogDirectory;
    }

	@Override
	public boolean isFictivePasswordInPasswordField() {
		// Reads the panel directly, without an executor.
		return userInputPanel.isFictivePassword();
	}

	@Override
	public void showJF2WarningDialog() {
		new AWTThreadExecutor() {
			@Override
			public void invoke() {
				userInputPanel.showJF2WarningDialog();
			}
		}.execute();

	}

    /**
     * Mutable holder that lets an anonymous executor body hand a result back to the enclosing
     * method, which can capture only final locals; the value is read after executeAndWait returns
     * and stays null if the body never set it.
     */
    private static class Container<T> {

        private T t;

        public Container() {
        }

        public Container(T t) {
            this.t = t;
        }

        public T get() {
            return t;
        }

        public void set(T t) {
            this.t = t;
        }

    }
}
