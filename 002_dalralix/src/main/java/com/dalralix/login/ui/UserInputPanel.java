/*
 * Builds and drives the input half of a Swing login dialog: username, password, remember-me,
 * environment and language combos, optional release/beta version radio buttons, and a secure-code
 * section with a captcha image. build() lays every component out in a GridBagLayout, then installs
 * key, focus, item and mouse listeners that forward user actions to the shared
 * LoginDialogController and pull stored account data back into the fields. The controller in turn
 * calls the public methods here to fill the combos, select an environment, report captcha progress
 * and toggle parts of the UI. Four boolean guard fields let programmatic updates suppress parts of
 * those listeners, and a fictive-password pair tracks whether the password field holds a stored
 * placeholder instead of typed text. The version radio buttons and their panels exist only in
 * STAND_ALONE mode with the demo-beta or live-beta flag set, and stay null otherwise.
 */
package com.dalralix.login.ui;

import com.dalralix.login.controller.ICaptchaListener;
import com.dalralix.login.controller.ILoginDialogController.LoginDialogState;
import com.dalralix.login.controller.ILoginDialogController.ModalMessageMode;
import com.dalralix.login.controller.IOpenWikiDialogListener;
import com.dalralix.login.controller.IPlatformAuthorizationController;
import com.dalralix.login.controller.Language;
import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.LoginDialogComponents;
import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.controller.LoginDialogMode;
import com.dalralix.login.controller.PlatformEnvironment;
import com.dalralix.login.controller.PopupMessageResponse;
import com.dalralix.login.controller.WikiParametersBean;
import com.dalralix.login.handlers.PinCheckboxHandler;
import com.dalralix.login.handlers.PinCheckboxMouseListener;
import com.dalralix.login.handlers.RememberMeCheckboxHandler;
import com.dalralix.login.localization.LocalizationManager;
import com.dalralix.login.service.IAppearanceThemeManager;
import com.dalralix.login.service.UICoreServiceProvider;
import com.dalralix.login.service.account.LastLoginBean;
import com.dalralix.login.service.account.UserBean;
import com.dalralix.login.service.account.Users;
import com.dalralix.login.service.account.storage.api.IAccountService;
import com.dalralix.login.ui.components.checkbox.CommonCheckBox;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.login.ui.components.label.CommonLabel;
import com.dalralix.login.ui.components.label.JLocalizableLabel;
import com.dalralix.login.ui.components.label.JLocalizableLinkLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.login.ui.components.radiobutton.CommonRadioButton;
import com.dalralix.ui.components.textfield.CommonPasswordField;
import com.dalralix.ui.components.textfield.CommonTextField;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;
import com.dalralix.login.util.RegisterDemoUrlProvider;
import com.dalralix.login.utils.DesktopApi;
import com.dalralix.login.utils.ObjectUtils;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Panel holding the login form fields; every state change it detects is reported to the controller
 * passed to the constructor, which also calls back into its public methods.
 */
@SuppressWarnings("serial")
public class UserInputPanel extends CommonPanel {
    private static final Logger LOGGER = LoggerFactory.getLogger(UserInputPanel.class);

    /**
     * Single collaborator for focus moves, dialog state, messages, captcha requests, account
     * lookup and the login action itself.
     */
    private LoginDialogController loginDialogController;

    private JLocalizableLabel secureCodeLabel = null;
    private CommonPasswordField secureCodeField = null;
    private CommonCheckBox pinCheckBox = null;
    private CommonComboBox<PlatformEnvironment> environmentField = null;
    private JLocalizableLabel environmentLabel = null;
    private CommonComboBox<Language> languageField = null;
    private CommonTextField loginField = null;
    private CommonPasswordField passwordField = null;
    private JLocalizableLabel rememberMeLabel = null;
    private JLocalizableLabel forgottenLabel = null;
    private JLocalizableLabel pinCodeLabel = null;
    private CommonCheckBox rememberMeCheckBox = null;
    /**
     * True while the password field shows the placeholder supplied through setFictivePassword
     * rather than text the user typed; set only there and cleared by setPassword or
     * checkFictivePassword.
     */
    private boolean fictivePassword = false;
    /**
     * The exact placeholder text last written to the password field; checkFictivePassword compares
     * the field against it, so any edit makes the two differ and drops the placeholder state.
     */
    private String fictivePasswordValue = null;
    /**
     * Both handler objects are built in the constructor before build(), because addListeners
     * attaches them to the checkboxes at the end of build().
     */
    private RememberMeCheckboxHandler rememberMeCheckboxHandler;
    private PinCheckboxMouseListener pinCheckboxMouseListener;
    private CommonPanel rememberMePanel;
    /**
     * Created in build() and hidden until a captcha arrives; the same instance is handed to the
     * controller.
     */
    private CaptchaImagePanel captchaImagePanel = null;
    /**
     * Key of the captcha image entry received in setCaptcha, returned by getCaptchaId and reset to
     * null by hideCaptchaComponents.
     */
    private String captchaId = null;
    private JLocalizableLabel whatIsIt = null;
    private ReloadCaptchaPanel reloadCaptchaPanel = null;

    /**
     * These six version fields are assigned only inside the STAND_ALONE demo-beta/live-beta branch
     * of build(); in any other mode they stay null.
     */
    private CommonRadioButton versionReleaseRadioButton;
    private CommonRadioButton versionBetaRadioButton;
    private ButtonGroup versionButtonGroup;
    private CommonLabel versionLabel;
    private CommonPanel betaVersionPanel;
    private CommonPanel releaseVersionPanel;
    
    /**
     * Set to false by selectVersionReleaseRadioButton and selectVersionBetaRadioButton for the
     * duration of a programmatic setSelected, so the radio item listeners skip
     * handleVersionRadioButtonsAction.
     */
    private boolean fireRadioButtonSelectionEvent = true;
    /**
     * Raised by setPlatformEnvironments while the environment combo is repopulated; the
     * environment item listener and handleVersionRadioButtonsAction then skip login-name
     * replacement, AUTHORIZATION_READY, remember-me refresh and password processing.
     */
    private boolean ignorePlatformEnvironmentSelectionEvents = false;
    /**
     * Raised by the arrow-key handlers around a setSelected call so
     * handleVersionRadioButtonsAction does not switch to AUTHORIZATION_READY or steal focus while
     * the arrow moves selection.
     */
    private boolean ignoreVersionSelectedEvent = false;
    /**
     * Raised by setPlatformLanguages while language items are replaced; only the item listener
     * from addListeners checks it.
     */
    private boolean ignoreLanguageSelectionEvents = false;

    /**
     * Creates both checkbox handlers first, then build(), which creates every component and
     * attaches the handlers, so the panel is fully wired when the constructor returns.
     */
    public UserInputPanel(LoginDialogController loginDialogController) {
        this.loginDialogController = loginDialogController;
        this.rememberMeCheckboxHandler = new RememberMeCheckboxHandler(loginDialogController);
        this.pinCheckboxMouseListener = new PinCheckboxMouseListener(loginDialogController, this);
        build();
    }

    /**
     * Fills rows from top to bottom, mostly as a label in column 0 and a control in column 1, and
     * finishes with initialize, setKeysHandlers and addListeners, which need every component to
     * exist.
     */
    private void build() {
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.LINE_START;

        // Starts at -1 so the first increment puts the username row at 0; each later row
        // increments before adding its components.
        int row = -1;
        row++;
        JLocalizableLabel loginLabel = new JLocalizableLabel("label.username");
        loginField = new CommonTextField();
        loginField.setAllSizes(new Dimension(150, 22));
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.fill = GridBagConstraints.NONE;
        GridBagLayoutHelper.add(0, row, 0, 0, 1, 1, 2, 0, 0, 0, gbc, this, loginLabel);

        gbc.ipadx = 0;
        gbc.anchor = GridBagConstraints.LINE_END;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        GridBagLayoutHelper.add(1, row, 1, 0, 1, 1, 15, 0, 0, 0, gbc, this, loginField);

        row++;
        JLocalizableLabel passwordLabel = new JLocalizableLabel("label.password");
        passwordField = new CommonPasswordField();
        passwordField.setAllSizes(new Dimension(150, 22));
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.fill = GridBagConstraints.NONE;
        GridBagLayoutHelper.add(0, row, 0, 0, 1, 1, 2, 5, 0, 0, gbc, this, passwordLabel);

        gbc.anchor = GridBagConstraints.LINE_END;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        GridBagLayoutHelper.add(1, row, 1, 0, 1, 1, 15, 5, 0, 0, gbc, this, passwordField);

        row++;
        // Besides returning the panel, this call assigns rememberMeLabel, rememberMeCheckBox and
        // forgottenLabel, which addListeners and setRememberMeEnabled use later.
        rememberMePanel = createAndGetRememberMePanel(gbc);

        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.LINE_START;
        // An empty label fills column 0 so the remember-me panel lines up in the field column
        // under the password field.
        GridBagLayoutHelper.add(0, row, 0, 0, 1, 1, 2, 0, 0, 0, gbc, this, new CommonLabel(""));

        gbc.anchor = GridBagConstraints.LINE_END;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        GridBagLayoutHelper.add(1, row, 1, 0, 1, 1, 15, 0, 0, 0, gbc, this, rememberMePanel);

        row++;
        environmentLabel = new JLocalizableLabel("platform.environment");
        environmentField = new CommonComboBox<PlatformEnvironment>();
        environmentField.setFocusable(true);
        environmentField.setAllSizes(new Dimension(150, 22));
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.LINE_START;
        GridBagLayoutHelper.add(0, row, 0, 0, 1, 1, 2, 5, 0, 0, gbc, this, environmentLabel);

        gbc.anchor = GridBagConstraints.LINE_END;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        GridBagLayoutHelper.add(1, row, 1, 0, 1, 1, 15, 5, 0, 0, gbc, this, environmentField);

        // The two version rows are added only in STAND_ALONE mode with the demo-beta or live-beta
        // flag; the same condition guards the listener registration in addListeners and the public
        // version methods.
        LoginDialogMode loginDialogMode = loginDialogController.getLoginDialogMode();
        if ((LoginDialogMode.STAND_ALONE == loginDialogMode) && (loginDialogMode.isDemoAndDemoBeta() || loginDialogMode.isLiveAndLiveBeta())) {
            row++;
            
            // Beta version radiobutton creation
            //
            versionBetaRadioButton = new CommonRadioButton(" -");
            // Text " -" is a placeholder until setPlatformVersionInRadiobuttons writes the version
            // strings; margins and border are cleared so the button sits flush in its wrapper
            // panel.
            versionBetaRadioButton.setMargin(new Insets(0, 0, 0, 0));
            versionBetaRadioButton.setBorder(BorderFactory.createEmptyBorder());
            
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.LINE_START;
            String labelKey = "label.version";
            versionLabel = new JLocalizableLabel(labelKey);
            GridBagLayoutHelper.add(0, row, 0, 0, 1, 1, 2, 9, 0, 0, gbc,
                    this, versionLabel);
            
            gbc.anchor = GridBagConstraints.LINE_END;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            // Each radio button lives in its own wrapper panel so setVisibleVersionUI can hide the
            // whole row, not just the button.
            betaVersionPanel = new CommonPanel();
            betaVersionPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            betaVersionPanel.setLayout(new GridBagLayout());
            GridBagConstraints betaGbc = new GridBagConstraints();
            betaGbc.fill = GridBagConstraints.HORIZONTAL;
            betaGbc.anchor = GridBagConstraints.LINE_START;
            GridBagLayoutHelper.add(0, 0, 1, 0, 1, 1, 0, 0, 0, 0, betaGbc, betaVersionPanel,
                    versionBetaRadioButton);

            GridBagLayoutHelper.add(1, row, 1, 0, 1, 1, 15, 9, 0, 0, gbc,
                    this, betaVersionPanel);
            row++;
            
            // Release version radiobutton creation
            //
            versionReleaseRadioButton = new CommonRadioButton(" -");
            versionReleaseRadioButton.setMargin(new Insets(0, 0, 0, 0));
            versionReleaseRadioButton.setBorder(BorderFactory.createEmptyBorder());
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.LINE_START;
            // Same empty spacer as the remember-me row, keeping the release button under the beta
            // button in column 1.
            GridBagLayoutHelper.add(0, row, 0, 0, 1, 1, 2, 0, 0, 0, gbc,
                    this, new CommonLabel(""));
            
            gbc.anchor = GridBagConstraints.LINE_END;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            releaseVersionPanel = new CommonPanel();
            releaseVersionPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            releaseVersionPanel.setLayout(new GridBagLayout());
            GridBagConstraints releaseGbc = new GridBagConstraints();
            releaseGbc.fill = GridBagConstraints.HORIZONTAL;
            releaseGbc.anchor = GridBagConstraints.LINE_START;
            GridBagLayoutHelper.add(0, 0, 1, 0, 1, 1, 0, 0, 0, 0, releaseGbc, releaseVersionPanel,
                    versionReleaseRadioButton);

            GridBagLayoutHelper.add(1, row, 1, 0, 1, 1, 15, 5, 0, 4, gbc,
                    this, releaseVersionPanel);
            
            // Radiobuttons grouping
            //
            versionButtonGroup = new ButtonGroup();
            // The ButtonGroup makes the two choices exclusive: selecting one deselects the other,
            // firing a DESELECTED event on one and a SELECTED event on the other, and the
            // listeners react only to SELECTED.
            versionButtonGroup.add(versionReleaseRadioButton);
            versionButtonGroup.add(versionBetaRadioButton);
            versionReleaseRadioButton.setFocusable(true);
            versionBetaRadioButton.setFocusable(true);
            versionReleaseRadioButton.setBorderOnFocusMode(true);
            versionBetaRadioButton.setBorderOnFocusMode(true);
        }

        row++;
        JLocalizableLabel languageLabel = new JLocalizableLabel("short.menu.item.languages");
        // Anonymous subclass whose instance initializer sets a font from a UIManager key and
        // registers an action listener; applyZoomMode reapplies that font family after the
        // superclass zoom handling, keeping the current style and size.
        languageField = new CommonComboBox<Language>() {
            {
                setFont(new Font(UIManager.getString("FontName.CJKV"), getFont().getStyle(), getFont().getSize()));
                addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        if (languageField == null) {
                            // component is not ready yet
                            return;
                        }

                        Language selectedLanguage = (Language) (languageField.getSelectedItem());
                        if (selectedLanguage == null) {
                            return;
                        }

                        // Unlike the item listener added in addListeners, this path has no
                        // ignoreLanguageSelectionEvents check, and it is the one that also
                        // notifies the controller of the chosen language.
                        LocalizationManager.changeLanguage(selectedLanguage);

                        loginDialogController.firePlatformLanguageSelected(selectedLanguage);
                    }
                });
            }

            @Override
            public void applyZoomMode() {
                super.applyZoomMode();
                setFont(new Font(UIManager.getString("FontName.CJKV"), getFont().getStyle(), getFont().getSize()));
            }
        };
        languageField.setFocusable(true);
        languageField.setAllSizes(new Dimension(150, 22));
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.LINE_START;
        GridBagLayoutHelper.add(0, row, 0, 0, 1, 1, 2, 5, 0, 0, gbc, this, languageLabel);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.LINE_END;
        GridBagLayoutHelper.add(1, row, 1, 0, 1, 1, 15, 5, 0, 0, gbc, this, languageField);

        row++;
        // createAndGetPinCodePanel also assigns whatIsIt and pinCheckBox; build() sets a cursor on
        // whatIsIt at its end and addListeners registers listeners on both, so this call must come
        // first.
        pinCodeLabel = createAndGetPinCodeLabel();
        CommonPanel pinCodePanel = createAndGetPinCodePanel(gbc);
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.LINE_START;
        GridBagLayoutHelper.add(0, row, 0, 0, 1, 1, 2, 10, 5, 0, gbc,
                this, pinCodeLabel);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.LINE_END;
        GridBagLayoutHelper.add(1, row, 1, 0, 1, 1, 15, 10, 0, 0, gbc,
                this, pinCodePanel);

        row++;
        // Spans both columns and starts hidden; showCaptchaComponents and hideCaptchaComponents
        // toggle it together with the reload panel and secure-code row.
        captchaImagePanel = new CaptchaImagePanel(loginDialogController);
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.CENTER;
        GridBagLayoutHelper.add(0, row, 0, 0, 2, 1, 0, 5, 0, 0, gbc,
                this, captchaImagePanel);
        captchaImagePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        captchaImagePanel.setVisible(false);

        row++;
        reloadCaptchaPanel = new ReloadCaptchaPanel(loginDialogController);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.LINE_START;
        GridBagLayoutHelper.add(0, row, 0, 0, 2, 1, 0, 5, 0, 0, gbc,
                this, reloadCaptchaPanel);
        reloadCaptchaPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        reloadCaptchaPanel.setVisible(false);

        row++;
        secureCodeLabel = new JLocalizableLabel("label.secure.code");
        secureCodeField = new CommonPasswordField();
        secureCodeField.setAllSizes(new Dimension(150, 22));
        secureCodeLabel.setVisible(false);
        secureCodeField.setVisible(false);
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.LINE_START;
        GridBagLayoutHelper.add(0, row, 0, 0, 1, 1, 2, 5, 0, 0, gbc,
                this, secureCodeLabel);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.LINE_END;
        GridBagLayoutHelper.add(1, row, 1, 0, 1, 1, 15, 5, 0, 0, gbc,
                this, secureCodeField);

        // Hands the captcha panel to the controller before listeners are attached.
        loginDialogController.setCaptchaImagePanel(captchaImagePanel);

        // initialize depends on the login mode only; setKeysHandlers and addListeners reference
        // nearly every field, so they run after all rows are built.
        initialize();
        setKeysHandlers();
        addListeners();
        whatIsIt.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    /**
     * In WEB_START mode the environment combo stays visible but cannot be changed by the user.
     */
    private void initialize() {
        LoginDialogMode loginDialogMode = loginDialogController.getLoginDialogMode();
        if (loginDialogMode == LoginDialogMode.WEB_START) {
            environmentField.setEnabled(false);
        }
    }

    /**
     * Builds the Enter-key chain: Enter in the login field moves to the password field, Enter in
     * the password field either logs in or moves to the secure code, and Enter in the secure code
     * logs in.
     */
    private void setKeysHandlers() {
        loginField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_TAB) {
                }
                // A blank or whitespace-only login name makes Enter do nothing; otherwise focus
                // moves to the password field.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    String text = loginField.getText();
                    if (text == null || text.trim().isEmpty()) {
                        return;
                    }
                    loginDialogController.setFocus(LoginDialogComponents.PASSWORD_FIELD);
                    // Preselects any existing password, stored placeholder included, so the next
                    // keystroke replaces it instead of appending.
                    String content = passwordField.getText();
                    if (content != null && !content.trim().isEmpty()) {
                        passwordField.select(0, content.length());
                    }
                }
            }
        });

        passwordField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    String text = passwordField.getText();
                    if (text == null || text.trim().isEmpty()) {
                        return;
                    }

                    // The pin checkbox decides whether a secure code is still needed; the login
                    // listener is invoked with a null event, so it must not depend on the event
                    // argument.
                    if (!pinCheckBox.isSelected()) {
                        loginDialogController.getPlatformAuthorizationActionListener().actionPerformed(null); // login
                    } else { // require secure code
                        loginDialogController.setFocus(LoginDialogComponents.SECURE_CODE_FIELD);
                    }
                }
            }
        });

        // Selecting the whole content on focus makes retyping replace a remembered or placeholder
        // password in one step.
        passwordField.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent e) {
            }

            @Override
            public void focusGained(FocusEvent e) {
                String content = passwordField.getText();
                if (content != null && !content.trim().isEmpty()) {
                    passwordField.select(0, content.length());
                }
            }
        });

        // Enter here always submits, even with an empty secure code; getSecureCode turns an empty
        // field into null for the caller.
        secureCodeField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    loginDialogController.getPlatformAuthorizationActionListener().actionPerformed(null); // login
                }
            }
        });
    }

    /**
     * Installs the behavioural listeners that react to state changes, as opposed to the plain
     * Enter navigation in setKeysHandlers.
     */
    private void addListeners() {
        // Leaving the login field reloads stored account data for that name in the current
        // environment, which can fill a placeholder password and set remember-me.
        loginField.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent e) {
                PlatformEnvironment selectedEnvironment = getSelectedEnvironment();
                processPasswordField(selectedEnvironment);
                processPinCheckbox();
            }

            @Override
            public void focusGained(FocusEvent e) {
            }
        });

        // Checkbox behaviour lives in separate handler classes built in the constructor; the pin
        // checkbox gets a mouse listener here and its action handler in createAndGetPinCodePanel.
        rememberMeCheckBox.addActionListener(rememberMeCheckboxHandler);
        pinCheckBox.addMouseListener(pinCheckboxMouseListener);

        // Uses keyReleased so the field already contains the edited text; checkFictivePassword
        // then drops the placeholder state as soon as the text differs from the stored
        // placeholder.
        passwordField.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyReleased(KeyEvent e) {
                checkFictivePassword();
                processPinCheckbox();
            }

            @Override
            public void keyPressed(KeyEvent e) {
            }
        });

        // Reacts only to SELECTED events and is silenced while setPlatformLanguages rebuilds the
        // list; relocalizing changes label widths, so the window is packed afterwards.
        languageField.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (ignoreLanguageSelectionEvents) {
                    return;
                }

                if (e.getStateChange() == ItemEvent.SELECTED) {
                    Language language = (Language) languageField.getSelectedItem();
                    if (language == null) {
                        return;
                    }
                    LocalizationManager.changeLanguage(language);

                    // The pack runs later on the event thread, after the current selection event
                    // has finished and the labels hold their new texts.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            Window window = loginDialogController.getWindow();
                            window.pack();
                            revalidate();
                            repaint();
                        }
                    });
                }
            }
        });

        // Central reaction to an environment change: it reports the change to the controller,
        // updates schema, version, dialog state, remember-me visibility, stored credentials, error
        // messages and captcha, with several steps skipped while
        // ignorePlatformEnvironmentSelectionEvents is set.
        environmentField.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                int stateChange = e.getStateChange();

                // selected or deselected environments
                PlatformEnvironment platformEnvironmentSelected = null;
                PlatformEnvironment platformEnvironmentDeselected = null;

                // A change of selection arrives as one DESELECTED event for the old item and one
                // SELECTED event for the new one, so in each call exactly one of the two variables
                // is filled and the other stays null.
                switch (stateChange) {
                    case ItemEvent.SELECTED:
                        Object itemSelected = e.getItem();
                        platformEnvironmentSelected = (PlatformEnvironment) itemSelected;
                        break;
                    case ItemEvent.DESELECTED:
                        Object itemDeselected = e.getItem();
                        platformEnvironmentDeselected = (PlatformEnvironment) itemDeselected;
                        break;
                }
                LoginDialogMode tempLoginDialogMode = loginDialogController.getLoginDialogMode();

                // When the beta radio is selected, the base DEMO or LIVE combo entry is reported
                // as its variant, for example selecting DEMO with beta checked sends DEMO_3 as
                // selected and null as deselected; the radio buttons exist here because of the
                // mode check.
                if ((LoginDialogMode.STAND_ALONE == tempLoginDialogMode) && tempLoginDialogMode.isDemoAndDemoBeta()) {
                    if (platformEnvironmentSelected == PlatformEnvironment.DEMO && versionBetaRadioButton.isSelected()) {
                        platformEnvironmentSelected = PlatformEnvironment.DEMO_3;
                    }
                    if (platformEnvironmentDeselected == PlatformEnvironment.DEMO && versionBetaRadioButton.isSelected()) {
                        platformEnvironmentDeselected = PlatformEnvironment.DEMO_3;
                    }
                }
                if ((LoginDialogMode.STAND_ALONE == tempLoginDialogMode) && tempLoginDialogMode.isLiveAndLiveBeta()) {
                    if (platformEnvironmentSelected == PlatformEnvironment.LIVE && versionBetaRadioButton.isSelected()) {
                        platformEnvironmentSelected = PlatformEnvironment.LIVE_3;
                    }
                    if (platformEnvironmentDeselected == PlatformEnvironment.LIVE && versionBetaRadioButton.isSelected()) {
                        platformEnvironmentDeselected = PlatformEnvironment.LIVE_3;
                    }
                }
                // A failing controller listener is only logged, so the rest of this handler still
                // runs.
                try {
                    loginDialogController.firePlatformEnvironmentSelected(platformEnvironmentSelected, platformEnvironmentDeselected);
                } catch (Exception e2) {
                    LOGGER.error("error in the PlatformEnvironmentSelected event");
                    LOGGER.error(e2.getMessage(), e2);
                }

                // if the environment is selected
                //
                //@formatter:off
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    // Reads the combo entry, which is the base DEMO or LIVE even when beta is
                    // chosen, unlike platformEnvironmentSelected; schema name and version are
                    // pushed from it, and handleVersionRadioButtonsAction later overrides the
                    // version with the variant's.
                    PlatformEnvironment selectedEnvironment = getSelectedEnvironment();
                    loginDialogController.setSchemaName(selectedEnvironment.getEnvironment());
                    loginDialogController.setPlatformVersion(selectedEnvironment.getVersion());

                    // For a user-driven change with a placeholder password, the login field is
                    // switched to the last user stored for the new environment, for example "bob"
                    // becomes the remembered "alice" when they differ; an empty login name is left
                    // as it is.
                    if (!ignorePlatformEnvironmentSelectionEvents) {
                        if (isFictivePassword()) {
                            IAccountService accService = loginDialogController.getAccountService();
                            Users users = accService.loadUsers();
                            LastLoginBean lastLoginBean = users.getLastLoginBean();
                            String userName = lastLoginBean.getUserName(platformEnvironmentSelected);
                            String currentLoginName = getLoginName();
                            if (currentLoginName != null && !currentLoginName.equals(userName)) {
                                setLoginName(userName);
                            }
                        }
                    }
                    // In the version-capable modes, DEMO/DEMO_3 or LIVE/LIVE_3 show the radio
                    // rows, fill their labels, default to beta when neither is checked and sync
                    // state without firing another environment event or captcha request; any other
                    // environment hides them.
                    LoginDialogMode loginDialogMode = loginDialogController.getLoginDialogMode(); 
                    // the Select version is enabled only in STAND_ALONE mode
                    if (LoginDialogMode.STAND_ALONE == loginDialogMode && e.getStateChange() == ItemEvent.SELECTED && !ignorePlatformEnvironmentSelectionEvents) {
                        if (loginDialogMode.isDemoAndDemoBeta() && 
                            (selectedEnvironment == PlatformEnvironment.DEMO || selectedEnvironment == PlatformEnvironment.DEMO_3)) {
                            
                            setVisibleVersionUI(true);
                            setPlatformVersionInRadiobuttons();   
                            if (!isAnyVersionSelectedInRadioButtons()) {
                            	selectVersionBetaRadioButton(true);
                            }
                            handleVersionRadioButtonsAction(false, false);
                        } else if (loginDialogMode.isLiveAndLiveBeta() && 
                                (selectedEnvironment == PlatformEnvironment.LIVE || selectedEnvironment == PlatformEnvironment.LIVE_3)) {
                                
                                setVisibleVersionUI(true);
                                setPlatformVersionInRadiobuttons();   
                                if (!isAnyVersionSelectedInRadioButtons()) {
                                	selectVersionBetaRadioButton(true);
                                }
                                handleVersionRadioButtonsAction(false, false);
                                
                        } else if (loginDialogMode.isDemoAndDemoBeta() || loginDialogMode.isLiveAndLiveBeta()) {
                                setVisibleVersionUI(false);
                        }
                    }
                    // In STAND_ALONE mode an environment that must be updated puts the dialog into
                    // RETRY_UPDATE_READY; otherwise AUTHORIZATION_READY is set, except during a
                    // combo rebuild.
                    boolean platformMustBeUpdated = false;
                    if (loginDialogMode == LoginDialogMode.STAND_ALONE) {
                        platformMustBeUpdated = selectedEnvironment.platformMustBeUpdated();
                        if (platformMustBeUpdated) {
                            loginDialogController.setLoginDialogState(LoginDialogState.RETRY_UPDATE_READY);
                        } else {
                            if (!ignorePlatformEnvironmentSelectionEvents) {
                                loginDialogController.setLoginDialogState(LoginDialogState.AUTHORIZATION_READY);
                            }
                        }
                    }
                    // Remember-me visibility follows platformEnvironmentSelected, the
                    // beta-adjusted variant, not the raw combo entry.
                    try {
                        if (!ignorePlatformEnvironmentSelectionEvents && stateChange == ItemEvent.SELECTED) {
                            
                            boolean rememberMeSupported = loginDialogController.isRememberMeSupported(platformEnvironmentSelected.getEnvironment());
                            loginDialogController.setVisibleRememberMeRelatedComponents(rememberMeSupported);
                        }
                    } catch (Throwable e2) {
                        LOGGER.error(e2.getMessage(), e2);
                    }

                    try {
                        if (!ignorePlatformEnvironmentSelectionEvents) {
                            processPasswordField(platformEnvironmentSelected);
                        }
                    } catch (Throwable e2) {
                        LOGGER.error(e2.getMessage(), e2);
                    }
                    processPinCheckbox();
                   
                    // Old messages are cleared first so only the update-failed or verify-failed
                    // error of the newly selected platform remains.
                    loginDialogController.clearMessages();
                    if (!ignorePlatformEnvironmentSelectionEvents && platformEnvironmentSelected.isPlatformExists()) {
                        if (platformEnvironmentSelected.isPlatformUpdateFailed()) {
                            loginDialogController.addErrorMessage("platform.update.failed");
                        } else if (platformEnvironmentSelected.isPlatformVersionVerifyFailed()) {
                            loginDialogController.addErrorMessage("version.cannot.be.verified");
                        }
                    }
                    // Only the base LIVE entry with automatic captcha enabled and no pending
                    // update fetches a captcha, and only when the password is not a placeholder;
                    // every other selection hides the captcha.
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        if (selectedEnvironment == PlatformEnvironment.LIVE && loginDialogController.isShowCaptchaAutomatically() && !platformMustBeUpdated) {
                            if (!isFictivePassword()) {
                                loginDialogController.obtainCaptcha();
                            }
                        } else {
                            loginDialogController.hideCaptcha();
                        }
                    } else { // handle deselect event
                        if (pinCheckBox.isSelected() && !loginDialogController.isCaptchaReceivingInProgress()) {
                            loginDialogController.obtainCaptcha();
                        }
                    }
                    //@formatter:on
                }
            }
        });

        // Lazily creates the PinAboutFrame singleton on first click and then shows it centred over
        // the login window.
        whatIsIt.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (!PinAboutFrame.isInitialized()) {
                    PinAboutFrame.init(loginDialogController);
                }

                PinAboutFrame.getInstance().setLocationRelativeTo(loginDialogController.getWindow());
                PinAboutFrame.getInstance().setVisible(true);
            }
        });

        // Space on the focused link clicks the pin checkbox, which itself is not focusable, so its
        // action listener runs as for a mouse click.
        whatIsIt.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_SPACE) {
                    pinCheckBox.doClick();
                }
            }
        });

        // Radio listeners are registered only under the same mode condition that created the
        // buttons in build().
        LoginDialogMode loginDialogMode = loginDialogController.getLoginDialogMode();
        if ((LoginDialogMode.STAND_ALONE == loginDialogMode) && (loginDialogMode.isDemoAndDemoBeta() || loginDialogMode.isLiveAndLiveBeta())) {

            // add handlers for radiobuttons
            //
            versionReleaseRadioButton.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent e) {
                    // Only real user selections reach handleVersionRadioButtonsAction with both
                    // flags true, which fires an environment event and may request a captcha;
                    // programmatic selections clear fireRadioButtonSelectionEvent first.
                    if (e.getStateChange() == ItemEvent.SELECTED && fireRadioButtonSelectionEvent) {
                        handleVersionRadioButtonsAction(true, true);
                        modifyFocusOnVersionRadiobuttons();
                        versionReleaseRadioButton.requestFocus();
                    }
                }
            });

            // Up arrow moves focus and selection to beta; setFocusable(true) is needed because
            // modifyFocusOnVersionRadiobuttons leaves the unselected button unfocusable, and the
            // guard keeps the resulting handler call from changing dialog state.
            versionReleaseRadioButton.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_UP) {
                        ignoreVersionSelectedEvent = true;
                        versionBetaRadioButton.setFocusable(true);
                        versionBetaRadioButton.requestFocus();
                        versionBetaRadioButton.setSelected(true);
                        ignoreVersionSelectedEvent = false;
                    } else if (e.getKeyCode() == KeyEvent.VK_TAB) {
                        languageField.requestFocus();
                    }
                }
            });

            versionBetaRadioButton.addItemListener(new ItemListener() {
                
                @Override
                public void itemStateChanged(ItemEvent e) {
                    if (e.getStateChange() == ItemEvent.SELECTED && fireRadioButtonSelectionEvent) {
                        handleVersionRadioButtonsAction(true, true);
                        modifyFocusOnVersionRadiobuttons();
                        versionBetaRadioButton.requestFocus();
                    }
                }
            });

            versionBetaRadioButton.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                        ignoreVersionSelectedEvent = true;
                        versionReleaseRadioButton.setFocusable(true);
                        versionReleaseRadioButton.requestFocus();
                        versionReleaseRadioButton.setSelected(true);
                        ignoreVersionSelectedEvent = false;
                    } else if (e.getKeyCode() == KeyEvent.VK_TAB) {
                        languageField.requestFocus();
                    }
                }
            });
        }
    }

    /**
     * Turns the combo entry plus the radio choice into a selected and a deselected environment,
     * then updates version, dialog state, remember-me, pin, password and captcha. Requires the
     * combo selection to be DEMO or LIVE, since platformEnvironmentSelected is dereferenced right
     * after the mapping. The two flags are true for user radio clicks and false when the
     * environment listener only syncs state.
     */
    private void handleVersionRadioButtonsAction(boolean fireEnvironmentChangedEvent, boolean obtainCaptcha) {
        boolean clearMessages = true;
        PlatformEnvironment selectedEnvironment = getSelectedEnvironment();
        boolean release = versionReleaseRadioButton.isSelected();
        versionBetaRadioButton.isSelected();

        PlatformEnvironment platformEnvironmentSelected = null;
        PlatformEnvironment platformEnvironmentDeselected = null;

        // DEMO with release selected yields selected DEMO and deselected DEMO_3; with beta
        // selected the pair swaps to DEMO_3 and DEMO; LIVE maps the same way with LIVE_3.
        if (selectedEnvironment == PlatformEnvironment.DEMO) {
            if (release) {
                platformEnvironmentSelected = PlatformEnvironment.DEMO;
                platformEnvironmentDeselected = PlatformEnvironment.DEMO_3;
            } else {
                platformEnvironmentSelected = PlatformEnvironment.DEMO_3;
                platformEnvironmentDeselected = PlatformEnvironment.DEMO;
            }
        } else if (selectedEnvironment == PlatformEnvironment.LIVE) {
            if (release) {
                platformEnvironmentSelected = PlatformEnvironment.LIVE;
                platformEnvironmentDeselected = PlatformEnvironment.LIVE_3;
            } else {
                platformEnvironmentSelected = PlatformEnvironment.LIVE_3;
                platformEnvironmentDeselected = PlatformEnvironment.LIVE;
            }
        }
        //@formatter:off
        loginDialogController.setPlatformVersion(platformEnvironmentSelected.getVersion());
        // The update check uses the variant, so switching from release to a beta build that needs
        // updating moves the dialog to RETRY_UPDATE_READY.
        boolean platformMustBeUpdated = false;
        LoginDialogMode loginDialogMode = loginDialogController.getLoginDialogMode(); 
        if (loginDialogMode == LoginDialogMode.STAND_ALONE) {
            platformMustBeUpdated = platformEnvironmentSelected.platformMustBeUpdated();
            if (platformMustBeUpdated) {
                loginDialogController.setLoginDialogState(LoginDialogState.RETRY_UPDATE_READY);
            } else {
                if ((!ignorePlatformEnvironmentSelectionEvents) && (!ignoreVersionSelectedEvent)) {
                    loginDialogController.setLoginDialogState(LoginDialogState.AUTHORIZATION_READY);
                    if (versionBetaRadioButton.isSelected()) {
                        versionBetaRadioButton.requestFocus();
                    } else {
                        versionReleaseRadioButton.requestFocus();
                    }
                }
            }
        }
        try {
            boolean rememberMeSupported = loginDialogController.isRememberMeSupported(platformEnvironmentSelected.getEnvironment());
            loginDialogController.setVisibleRememberMeRelatedComponents(rememberMeSupported);
        } catch (Throwable e2) {
            LOGGER.error(e2.getMessage(), e2);
        }
        // The variant pair goes to the controller only for user radio clicks, because the
        // environment listener has already reported its own change.
        if (fireEnvironmentChangedEvent) {
            loginDialogController.firePlatformEnvironmentSelected(platformEnvironmentSelected, platformEnvironmentDeselected);
        }
        // A pin selection is dropped when the chosen variant must first be updated.
        if (loginDialogController.isPinSelected() && platformMustBeUpdated) {
            loginDialogController.setPinCheckBoxSelected(false);
        }
        if (!ignorePlatformEnvironmentSelectionEvents) {
            processPasswordField(platformEnvironmentSelected);
        }
        processPinCheckbox();
        // With the pin checked, a captcha is requested and showJF2WarningDialog runs from its
        // callback whatever the outcome; otherwise errors for the variant are shown and the
        // warning is offered straight away.
        if (loginDialogController.isPinSelected() && !loginDialogController.isCaptchaReceivingInProgress() && obtainCaptcha) {
            loginDialogController.obtainCaptcha(new ICaptchaListener() {
                @Override
                public void captchaObtainingAfter(boolean failed) {
                    showJF2WarningDialog();
                }
            });   
        } else {
            // Reporting an error sets clearMessages to false so the final clear does not wipe the
            // message just added.
            if (!ignorePlatformEnvironmentSelectionEvents && fireEnvironmentChangedEvent && platformEnvironmentSelected.isPlatformExists()) {
                if (platformEnvironmentSelected.isPlatformUpdateFailed()) {
                    clearMessages = false;
                    loginDialogController.addErrorMessage("platform.update.failed");
                } else if (platformEnvironmentSelected.isPlatformVersionVerifyFailed()) {
                    clearMessages = false;
                    loginDialogController.addErrorMessage("version.cannot.be.verified");
                }
            }
            showJF2WarningDialog();
        }
        //@formatter:on
        if (clearMessages) {
            // Runs on every path except an error added in the branch above; for example a user
            // click on a release build whose update failed keeps the "platform.update.failed"
            // message.
            loginDialogController.clearMessages();
        }
    }

    /**
     * Writes version strings into the two radio labels from the selected environment's release and
     * beta variants; any exception is logged only.
     */
    public void setPlatformVersionInRadiobuttons() {
        try {
            LoginDialogMode loginDialogMode = loginDialogController.getLoginDialogMode(); 
            // the Select version is enabled only in STAND_ALONE mode
            if ((LoginDialogMode.STAND_ALONE == loginDialogMode) && (loginDialogMode.isDemoAndDemoBeta() || loginDialogMode.isLiveAndLiveBeta())) {
                PlatformEnvironment selectedEnvironment = getSelectedEnvironment();
                String demoReleaseVer = "";
                String demoBetaVer = "";
    
                if (selectedEnvironment == PlatformEnvironment.DEMO) {
                    demoReleaseVer = PlatformEnvironment.DEMO.getPlatformVersion();
                    demoBetaVer = PlatformEnvironment.DEMO_3.getPlatformVersion();
                } else if (selectedEnvironment == PlatformEnvironment.LIVE) {
                    demoReleaseVer = PlatformEnvironment.LIVE.getPlatformVersion();
                    demoBetaVer = PlatformEnvironment.LIVE_3.getPlatformVersion();
                }

                // With the system property set, release shows the property value and beta shows it
                // plus " 3"; without it, trimmed versions are used, and any empty result becomes
                // "-", for example a selection outside DEMO and LIVE with no property gives "-" on
                // both buttons.
                String platformName = System.getProperty("jnlp.platform.name");
                if (ObjectUtils.isNullOrEmpty(platformName)) {
                    if (demoReleaseVer != null) {
                        demoReleaseVer = demoReleaseVer.trim();
                    }
                    if (demoBetaVer != null) {
                        demoBetaVer = demoBetaVer.trim();                    
                    }
                } else {
                    if (demoReleaseVer != null) {
                        demoReleaseVer = platformName;
                    }
                    if (demoBetaVer != null) {
                        demoBetaVer = platformName + " 3";                    
                    }
                }
                if (ObjectUtils.isNullOrEmpty(demoReleaseVer)) {
                    demoReleaseVer = "-";
                }
                if (ObjectUtils.isNullOrEmpty(demoBetaVer)) {
                    demoBetaVer = "-";
                }

                versionReleaseRadioButton.setText(demoReleaseVer);               
                versionBetaRadioButton.setText(demoBetaVer);
            }
        } catch (Exception e2) {
            LOGGER.error(e2.getMessage(), e2);
        }
    }

    public boolean isBetaVersionSelected() {
        return versionBetaRadioButton.isSelected();
    }

    /**
     * Only revalidates and repaints the panel.
     */
    public void setSchemaName(String schemaName) {
        revalidate();
        repaint();
    }

    /**
     * Clears any previous code, ticks the pin and disables every dialog component through the
     * controller; captchaObtainingFinished and captchaObtainingFailed later set
     * AUTHORIZATION_READY.
     */
    public void captchaObtainingStarted() {
        secureCodeField.setText("");
        pinCheckBox.setSelected(true);

        loginDialogController.setEnabled(false, LoginDialogComponents.ALL_COMPONENTS);
    }

    /**
     * Uses the first entry in iteration order, storing its key as captchaId and showing its image;
     * an empty map makes iterator().next() throw NoSuchElementException.
     */
    public void setCaptcha(Map<String, BufferedImage> captcha) {
        Set<Entry<String, BufferedImage>> entrySet = captcha.entrySet();
        Entry<String, BufferedImage> entry = entrySet.iterator().next();
        captchaId = entry.getKey();

        BufferedImage buffImage = entry.getValue();
        ImageIcon pinImage = new ImageIcon(buffImage);
        captchaImagePanel.setImage(pinImage);
    }

    /**
     * Hides the captcha section, which also clears captchaId and unticks the pin, and disables the
     * secure-code field.
     */
    public void captchaObtainingFailed() {
        hideCaptchaComponents();
        loginDialogController.setLoginDialogState(LoginDialogState.AUTHORIZATION_READY);
        secureCodeField.setEnabled(false);
    }

    /**
     * Reveals the captcha row, reload panel and secure-code row and returns the dialog to
     * AUTHORIZATION_READY.
     */
    public void captchaObtainingFinished() {
        showCaptchaComponents();
        loginDialogController.setLoginDialogState(LoginDialogState.AUTHORIZATION_READY);
    }

    public void showCaptchaComponents() {
        reloadCaptchaPanel.setVisible(true);
        secureCodeLabel.setVisible(true);
        secureCodeField.setVisible(true);
        captchaImagePanel.setVisible(true);
        pinCheckBox.setSelected(true);
    }

    /**
     * Counterpart of showCaptchaComponents; it additionally forgets captchaId and empties the
     * secure-code field so stale values are never submitted.
     */
    public void hideCaptchaComponents() {
        captchaId = null;
        reloadCaptchaPanel.setVisible(false);
        secureCodeField.setText("");
        secureCodeLabel.setVisible(false);
        secureCodeField.setVisible(false);
        captchaImagePanel.setVisible(false);
        pinCheckBox.setSelected(false);
    }

    /**
     * True only when the secure-code field and the image are both visible.
     */
    public boolean isCaptchaVisible() {
        if (secureCodeField.isVisible() && captchaImagePanel.isVisible()) {
            return true;
        }
        return false;
    }

    public JTextField getSecureCodeField() {
        return secureCodeField;
    }

    public JCheckBox getPinCheckBox() {
        return pinCheckBox;
    }

    public boolean isPinSelected() {
        return pinCheckBox.isSelected();
    }

    public void setPinCheckBoxSelected(boolean selected) {
        pinCheckBox.setSelected(selected);
    }

    public JComboBox<PlatformEnvironment> getEnvironmentField() {
        return environmentField;
    }

    /**
     * Raises ignorePlatformEnvironmentSelectionEvents while rebuilding, so the DESELECTED and
     * SELECTED events caused by removeAllItems and by the first addItem skip the user-only steps
     * of the environment listener; a null list leaves the items unchanged, and finally resets the
     * flag even after an exception.
     */
    public void setPlatformEnvironments(List<PlatformEnvironment> platformEnvironments) {
        try {
            ignorePlatformEnvironmentSelectionEvents = true;
            if (platformEnvironments != null) {
                environmentField.removeAllItems();
                for (PlatformEnvironment platformEnvironment : platformEnvironments) {
                    environmentField.addItem(platformEnvironment);
                }
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        } finally {
            ignorePlatformEnvironmentSelectionEvents = false;
        }
    }

    /**
     * Selects an environment on the controller's behalf: it reports update or verify errors, folds
     * a beta variant onto its base combo entry while checking the right radio button, selects that
     * entry and sets remember-me visibility; a null argument does nothing.
     */
    public void setPlatformEnvironment(PlatformEnvironment platformEnvironment) {
        if (platformEnvironment == null) {
            return;
        }
        if (platformEnvironment.isPlatformExists()) {
            if (platformEnvironment.isPlatformUpdateFailed()) {
                loginDialogController.addErrorMessage("platform.update.failed");
            } else if (platformEnvironment.isPlatformVersionVerifyFailed()) {                           
                loginDialogController.addErrorMessage("version.cannot.be.verified");
            }
        }
        // The radio is set without running its handler; for example DEMO_3 checks beta and
        // continues with DEMO, while DEMO checks release.
        LoginDialogMode loginDialogMode = loginDialogController.getLoginDialogMode();
        if (LoginDialogMode.STAND_ALONE == loginDialogMode) {
            //@formatter:off
            if (loginDialogMode.isDemoAndDemoBeta() && PlatformEnvironment.DEMO_3 == platformEnvironment) { 
                platformEnvironment = PlatformEnvironment.DEMO;
                selectVersionBetaRadioButton(true);
            } else if (loginDialogMode.isDemoAndDemoBeta() && PlatformEnvironment.DEMO == platformEnvironment) {
                selectVersionReleaseRadioButton(true);
            } else if (loginDialogMode.isLiveAndLiveBeta() && PlatformEnvironment.LIVE_3 == platformEnvironment) { 
                platformEnvironment = PlatformEnvironment.LIVE;
                selectVersionBetaRadioButton(true);
            } else if (loginDialogMode.isLiveAndLiveBeta() && PlatformEnvironment.LIVE == platformEnvironment) {
                selectVersionReleaseRadioButton(true);
            }
            //@formatter:on
        }
        // Runs before the captcha check, so focusability follows the new radio state even when the
        // method returns early.
        modifyFocusOnVersionRadiobuttons();
        // While a captcha is being fetched the combo is left alone, although the radio selection
        // above has already changed.
        if (loginDialogController.isCaptchaReceivingInProgress()) {
            LOGGER.error("Cannot set the platform environment: " + platformEnvironment + ", the captcha receiving is in progress.");
            return;
        }

        // Setting a different combo item fires the environment item listener, which performs the
        // full reaction for the new entry.
        if (environmentField.getItemCount() != 0) {
            environmentField.setSelectedItem(platformEnvironment);
        }

        // Converts the base entry back to its variant when beta is checked, so remember-me support
        // is judged for DEMO_3 or LIVE_3.
        if ((LoginDialogMode.STAND_ALONE == loginDialogController.getLoginDialogMode()) && loginDialogController.getLoginDialogMode().isDemoAndDemoBeta() && platformEnvironment == PlatformEnvironment.DEMO && isBetaVersionSelected()) {
            platformEnvironment = PlatformEnvironment.DEMO_3;
        }
        if ((LoginDialogMode.STAND_ALONE == loginDialogController.getLoginDialogMode()) && loginDialogController.getLoginDialogMode().isLiveAndLiveBeta() && platformEnvironment == PlatformEnvironment.LIVE && isBetaVersionSelected()) {
            platformEnvironment = PlatformEnvironment.LIVE_3;
        }

        boolean rememberMeSupported = loginDialogController.isRememberMeSupported(platformEnvironment.getEnvironment());
        loginDialogController.setVisibleRememberMeRelatedComponents(rememberMeSupported);
    }

    /**
     * Replaces the items only for a non-empty list, so null or an empty list leaves the current
     * languages; the flag mutes only the item listener, not the combo's own action listener.
     */
    public void setPlatformLanguages(List<Language> platformLanguages) {
        ignoreLanguageSelectionEvents = true;

        if (platformLanguages != null) {
            if (platformLanguages.size() > 0) {
                languageField.removeAllItems();
            }
            for (Language language : platformLanguages) {
                languageField.addItem(language);
            }
        }

        ignoreLanguageSelectionEvents = false;
    }

    /**
     * Selecting a language fires the combo listeners, which switch the localization and notify the
     * controller; null is ignored.
     */
    public void setPlatformLanguage(Language language) {
        if (language != null) {
            languageField.setSelectedItem(language);
        }
    }

    public JComboBox<Language> getLanguageField() {
        return languageField;
    }

    /**
     * Returns release then beta; outside the version-capable mode the buttons were never created,
     * so the method throws instead of returning nulls.
     */
    public CommonRadioButton[] getVersionsFields() {
        LoginDialogMode loginDialogMode = loginDialogController.getLoginDialogMode(); 
        // the Select version is enabled only in STAND_ALONE mode
        if ((LoginDialogMode.STAND_ALONE == loginDialogMode) && (loginDialogMode.isDemoAndDemoBeta() || loginDialogMode.isLiveAndLiveBeta())) {
            CommonRadioButton[] commonRadioButtons = { versionReleaseRadioButton, versionBetaRadioButton };
            return commonRadioButtons;
        }
        throw new IllegalStateException("The mode should be STAND_ALONE_AND_DEMO_3");
    }
    /**
     * Drops fireRadioButtonSelectionEvent for the duration of setSelected so the item listener
     * skips handleVersionRadioButtonsAction; finally restores it even after an exception.
     */
    private void selectVersionReleaseRadioButton(boolean select) {
        try {
            fireRadioButtonSelectionEvent = false;

            versionReleaseRadioButton.setSelected(select);

        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        } finally {
            fireRadioButtonSelectionEvent = true;
        }

    }
    private void selectVersionBetaRadioButton(boolean select) {
        try {
            fireRadioButtonSelectionEvent = false;

            versionBetaRadioButton.setSelected(select);

        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        } finally {
            fireRadioButtonSelectionEvent = true;
        }
    }

    /**
     * Toggles the label, both buttons and their wrapper panels together, so the two rows take no
     * space when hidden.
     */
    public void setVisibleVersionUI(boolean visible) {

        versionReleaseRadioButton.setVisible(visible);
        versionBetaRadioButton.setVisible(visible);
        versionLabel.setVisible(visible);
        betaVersionPanel.setVisible(visible);
        releaseVersionPanel.setVisible(visible);

        // The pack is deferred to a later event-thread turn so the window is resized after the
        // visibility changes are applied.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                Window window = loginDialogController.getWindow();
                window.pack();
                revalidate();
                repaint();
            }
        });

    }
    
    /**
     * False when neither button is checked, the state in which the environment listener selects
     * beta as the default.
     */
    private boolean isAnyVersionSelectedInRadioButtons() {
    	return (versionReleaseRadioButton.isSelected() || versionBetaRadioButton.isSelected());
    }

    /**
     * Shows or hides the remember-me panel, which also contains the forgotten link, and repacks
     * the window.
     */
    public void setVisibleRememberMeUI(boolean visibleParameter) {
        
        boolean currentVisible1 = rememberMeLabel.isVisible();
        boolean currentVisible2 = rememberMeCheckBox.isVisible();
        
        // Returns early only when the label and checkbox already both match the request; a mixed
        // state, such as a visible label with a hidden checkbox, always falls through and is
        // normalised.
        if (currentVisible1 && currentVisible2 && visibleParameter) {
            return;
        }
        if (!currentVisible1 && !currentVisible2 && !visibleParameter) {
            return;
        }        
        
        rememberMeLabel.setVisible(visibleParameter);
        rememberMeCheckBox.setVisible(visibleParameter);
        rememberMePanel.setVisible(visibleParameter);
        
        // Unlike setVisibleVersionUI, the window is revalidated, repainted and packed immediately
        // on the calling thread.
        Window window = loginDialogController.getWindow();
        window.revalidate();
        window.repaint();
        
        window.pack();
    }
    
    public Language getSelectedLanguage() {
        return (Language) languageField.getSelectedItem();
    }

    public PlatformEnvironment getSelectedEnvironment() {
        return (PlatformEnvironment) environmentField.getSelectedItem();
    }

    public boolean isRememberMe() {
        return rememberMeCheckBox.isSelected();
    }

    public void setRememberMe(boolean rememberMe) {
        rememberMeCheckBox.setSelected(rememberMe);
    }

    /**
     * Besides the checkbox, enables and makes focusable the remember-me label, the forgotten link
     * and the pin-code label.
     */
    public void setRememberMeEnabled(boolean enabled) {
        if (rememberMeCheckBox != null) {
            rememberMeCheckBox.setEnabled(enabled);
            rememberMeLabel.setEnabled(enabled);
            rememberMeLabel.setFocusable(enabled);
            forgottenLabel.setEnabled(enabled);
            forgottenLabel.setFocusable(enabled);
            pinCodeLabel.setEnabled(enabled);
            pinCodeLabel.setFocusable(enabled);
        }
    }

    public String getLoginName() {
        return loginField.getText();
    }

    /**
     * Rechecks the placeholder first; while the field still holds the stored placeholder the
     * method returns null, so only text the user typed is returned, and the placeholder is
     * available through getFictivePassword.
     */
    public String getPassword() {
        checkFictivePassword();
        if (fictivePassword) {
            return null;
        } else {
            return passwordField.getText();
        }
    }

    public String getFictivePassword() {
        return fictivePasswordValue;
    }

    public boolean isFictivePassword() {
        return fictivePassword;
    }

    /**
     * An empty secure code is reported as null.
     */
    public String getSecureCode() {
        String secureCode = secureCodeField.getText();
        if (secureCode != null && secureCode.equals("")) {
            secureCode = null;
        }
        return secureCode;
    }

    public JTextField getLoginField() {
        return loginField;
    }

    public JTextField getPasswordField() {
        return passwordField;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    /**
     * Writing a real password, or an empty one for null, always ends the placeholder state.
     */
    public void setPassword(String password) {
        if (password == null) {
            password = "";
        }
        passwordField.setText(password);
        fictivePassword = false;
        fictivePasswordValue = null;
    }

    /**
     * A null argument leaves the field and both placeholder fields unchanged.
     */
    public void setFictivePassword(String fictivePassword) {
        if (fictivePassword != null) {
            passwordField.setText(fictivePassword);
            this.fictivePasswordValue = fictivePassword;
            this.fictivePassword = true;
        }
        processPinCheckbox();
    }

    public void setLoginName(String loginName) {
        if (loginName == null) {
            loginName = "";
        }
        loginField.setText(loginName);
    }

    public void setSecureCode(String secureCode) {
        if (secureCode == null) {
            secureCode = "";
        }
        secureCodeField.setText(secureCode);
    }

    public void setFocusableRememberMeLabel(boolean focusable) {
        rememberMeLabel.setFocusable(focusable);
    }

    public void setFocusableForgottenLabel(boolean focusable) {
        forgottenLabel.setFocusable(focusable);
    }

    public void setFocusablePinCodeLabel(boolean focusable) {
        pinCodeLabel.setFocusable(focusable);
    }

    public void setFocusableWhatIsItLabel(boolean focusable) {
        whatIsIt.setFocusable(focusable);
    }

    /**
     * For example, with placeholder "abc" and the user typing "x", the field reads "abcx",
     * differs, and both placeholder fields are cleared; with no placeholder stored, equals(null)
     * is false and the fields are simply reset to their cleared values.
     */
    private void checkFictivePassword() {
        String p = passwordField.getText();
        if (p != null && (!p.equals(fictivePasswordValue))) {
            fictivePasswordValue = null;
            fictivePassword = false;
        }
    }

    /**
     * Loads stored credentials for the login name in the given environment, beta-adjusted in the
     * version-capable modes, filling a placeholder password and remember-me when the account
     * allows automatic login; any exception is logged only.
     */
    public void processPasswordField(PlatformEnvironment platformEnvironment) {
        if (loginDialogController == null || platformEnvironment == null) {
            return;
        }
        LoginDialogMode loginDialogMode = loginDialogController.getLoginDialogMode();
        //@formatter:off
        if ((LoginDialogMode.STAND_ALONE == loginDialogMode) && (loginDialogMode.isDemoAndDemoBeta() || loginDialogMode.isLiveAndLiveBeta())) {
            // With beta checked, DEMO becomes DEMO_3 and LIVE becomes LIVE_3 before the account
            // lookup, so each build keeps its own stored accounts.
            if (platformEnvironment == PlatformEnvironment.DEMO && isBetaVersionSelected()) {
                platformEnvironment = PlatformEnvironment.DEMO_3;
            } else if (platformEnvironment == PlatformEnvironment.LIVE && isBetaVersionSelected()) {
                platformEnvironment = PlatformEnvironment.LIVE_3;
            }
        }
        // When remember-me is not supported for the environment, the fields are left untouched.
        try {
            boolean rememberMeSupported = loginDialogController.isRememberMeSupported(platformEnvironment.getEnvironment());
            if (rememberMeSupported) {
                IAccountService accountService = loginDialogController.getAccountService();
                String loginName = getLoginName();
                if (loginName != null) {
                    loginName = loginName.trim();                    
                }
                // A blank login name clears a placeholder password and unticks remember-me, but
                // leaves a typed password alone.
                if (loginName == null || loginName.isEmpty()) {
                    if (isFictivePassword()) {
                        setRememberMe(false);
                        setPassword("");
                    }
                    return;
                }
                // The lookup uses the trimmed name, so " alice " and "alice" find the same stored
                // account.
                UserBean userBean = accountService.getUserBean(loginName, platformEnvironment.getEnvironment());
                if (userBean != null) {
                    // Automatic login fills the placeholder and ticks remember-me; otherwise any
                    // placeholder is removed and remember-me follows the stored flag, and an
                    // unknown user clears the placeholder and unticks remember-me.
                    if (userBean.isAutoLoginAsRememberMePossible()) {
                        setFictivePassword(userBean.getFictivePassword());
                        setRememberMe(true);
                    } else {
                        if (isFictivePassword()) {
                            setPassword("");
                        }
                        boolean rememberMe = userBean.isRememberMe();
                        setRememberMe(rememberMe);
                    }
                } else {
                    if (isFictivePassword()) {
                        setRememberMe(false);
                        setPassword("");
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        //@formatter:on
    }

    private void processPinCheckbox() {
    }

    /**
     * Only the selected radio button stays focusable, so Tab stops once in the group and the
     * arrow-key handlers switch the other one on when needed.
     */
    private void modifyFocusOnVersionRadiobuttons() {
        try {
            LoginDialogMode loginDialogMode = loginDialogController.getLoginDialogMode();
            if ((LoginDialogMode.STAND_ALONE == loginDialogMode) && (loginDialogMode.isDemoAndDemoBeta() || loginDialogMode.isLiveAndLiveBeta())) {
                if (versionReleaseRadioButton.isSelected()) {
                    versionReleaseRadioButton.setFocusable(true);
                    versionBetaRadioButton.setFocusable(false);
                } else {
                    versionBetaRadioButton.setFocusable(true);
                    versionReleaseRadioButton.setFocusable(false);
                }
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Focuses the first empty field in the order login, password, secure code (only when
     * includeSecureField is true), otherwise the OK button; the login check does not trim, so a
     * name made of spaces counts as filled.
     */
    public void setFocusOnFirstEmptyField(boolean includeSecureField) {
        try {
            String login = loginField.getText();
            if (login == null || login.isEmpty()) {
                loginDialogController.setFocus(LoginDialogComponents.LOGIN_FIELD);
                return;
            }

            char[] p = passwordField.getPassword();
            if (p == null || p.length == 0) {
                loginDialogController.setFocus(LoginDialogComponents.PASSWORD_FIELD);
                return;
            }

            if (includeSecureField) {
                char[] secureCode = secureCodeField.getPassword();

                if (secureCode == null || secureCode.length == 0) {
                    loginDialogController.setFocus(LoginDialogComponents.SECURE_CODE_FIELD);
                    return;
                }
            }

            loginDialogController.setFocus(LoginDialogComponents.OK_BUTTON);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Creates the pin checkbox and the whatIsIt link; only the checkbox is placed in the returned
     * panel.
     */
    private CommonPanel createAndGetPinCodePanel(GridBagConstraints gbc) {
        CommonPanel pinCodePanel = new CommonPanel();
        pinCodePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        pinCodePanel.setLayout(new GridBagLayout());

        whatIsIt = new JLocalizableLinkLabel("label.what.is.it");
        whatIsIt.setLafPropertyForeground(null);
        whatIsIt.applyNewTheme();
        whatIsIt.setFocusable(true);
        whatIsIt.setBorderOnFocusMode(true);

        // The checkbox is not focusable, so keyboard users toggle it through the whatIsIt link;
        // clicks run both this action handler and the mouse listener from addListeners.
        pinCheckBox = new CommonCheckBox();
        pinCheckBox.setFocusable(false);
        pinCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        pinCheckBox.addActionListener(new PinCheckboxHandler(loginDialogController));

        GridBagLayoutHelper.add(0, 0, 1, 0, 1, 1, 0, 0, 0, 0, gbc, pinCodePanel, pinCheckBox);
        return pinCodePanel;
    }

    /**
     * Builds the focusable link label next to the pin checkbox; pressing it opens the help page
     * for the pin code.
     */
    private JLocalizableLabel createAndGetPinCodeLabel() {
        JLocalizableLabel pinCodeLabel = new JLocalizableLinkLabel("label.use.secure.code");
        pinCodeLabel.setLafPropertyForeground(null);
        pinCodeLabel.applyNewTheme();
        pinCodeLabel.setFocusable(true);
        pinCodeLabel.setBorderOnFocusMode(true);
        // mousePressed rather than mouseClicked lets the help open on press; the fixed base
        // address and page path are passed unchanged to showPinHelp.
        pinCodeLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                String baseUrl = "https://www.docs-portal.example/wiki/api/format/json";
                String partOfUrl = "getting-started/login/pin-code";
                showPinHelp(baseUrl, partOfUrl);
            }
        });
        pinCodeLabel.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_SPACE || e.getKeyCode() == KeyEvent.VK_ENTER) {
                }
            }
        });

        return pinCodeLabel;
    }

    /**
     * Builds the help parameters from the login window, the platform language's locale and the
     * current zoom ratio, then opens the help dialog; any exception, including a missing platform
     * language, is logged only.
     */
    private void showPinHelp(String baseUrl, String partOfUrl) {
        try {
            Window loginWindow = loginDialogController.getWindow();
            LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean();
            LoginDialogMode loginDialogMode = loginDialogController.getLoginDialogMode();
            boolean isStandAlone = LoginDialogMode.STAND_ALONE == loginDialogMode;

            Language platformLanguage = loginDialogBean.getPlatformLanguage();
            Locale locale = platformLanguage.getLocale();

            IAppearanceThemeManager appearanceThemeManager = UICoreServiceProvider.getAppearanceThemeManager();

            // The help dialog is requested modal and scaled with the current appearance zoom
            // ratio.
            final WikiParametersBean wikiParametersBean = new WikiParametersBean();
            wikiParametersBean.withModal(true).withBaseUrl(baseUrl).withPartOfUrl(partOfUrl).withLanguage(locale).withComponent(loginWindow)
                            .withRatio(appearanceThemeManager.getCurrentZoomMode().getRatio());

            // In STAND_ALONE mode the listener's beforeOpen check and the dialog opening run on a
            // new thread, and the dialog opens only when beforeOpen returns true; otherwise it
            // opens directly on the calling thread.
            if (isStandAlone) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            IOpenWikiDialogListener openWikiDialogListener = loginDialogController.getOpenWikiDialogListener();
                            boolean platformInitialized = openWikiDialogListener.beforeOpen();
                            if (platformInitialized) {
                                IPlatformAuthorizationController platformAuthorizationController = loginDialogController.getPlatformAuthorizationController();
                                openWikiDialog(platformAuthorizationController, wikiParametersBean);
                            } else {
                                LOGGER.error("Cannot open WIKI dialog, platform initialization failed.");
                            }
                        } catch (Exception e) {
                            LOGGER.error(e.getMessage(), e);
                        }
                    }
                };

                new Thread(r).start();
            } else {
                IPlatformAuthorizationController platformAuthorizationController = loginDialogController.getPlatformAuthorizationController();
                openWikiDialog(platformAuthorizationController, wikiParametersBean);
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Opens the address supplied by RegisterDemoUrlProvider; a null or empty address does nothing,
     * and the boolean passed to DesktopApi is true only in STAND_ALONE mode.
     */
    private void browseForgottenURL() {
        try {
            RegisterDemoUrlProvider urlsProvider = new RegisterDemoUrlProvider(loginDialogController);
            String forgottenUrl = urlsProvider.getForgottenUrl();
            if (forgottenUrl != null && !forgottenUrl.isEmpty()) {
                LoginDialogMode loginDialogMode = loginDialogController.getLoginDialogMode(); 
                DesktopApi.browse(forgottenUrl, loginDialogMode == LoginDialogMode.STAND_ALONE);
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Calls showWiki directly; any Throwable, including a linkage error when the implementing
     * class lacks the method, is swallowed and triggers a reflective lookup of
     * showWiki(WikiParametersBean) on the runtime class.
     */
    private void openWikiDialog(IPlatformAuthorizationController platformAuthorizationController, WikiParametersBean wikiParametersBean) {
        boolean dialogdisplayed = false;
        try {
            platformAuthorizationController.showWiki(wikiParametersBean);
            dialogdisplayed = true;
        } catch (Throwable e) {
            // ignore, method absent
        }
        // If the reflective call also fails, the error is logged and no dialog is shown.
        if (!dialogdisplayed) {
            try { // fall back to a reflective call
                Method showWikiMethod = platformAuthorizationController.getClass().getMethod("showWiki", WikiParametersBean.class);
                Object[] param = new Object[] {wikiParametersBean};
                showWikiMethod.invoke(platformAuthorizationController, param);
            } catch (Throwable e) {
                LOGGER.error("The <showWiki> method is absent.");
                LOGGER.error(e.getMessage(), e);
            }
        }
    }

    /**
     * Builds the remember-me row: checkbox in column 0, label beside it and the forgotten link
     * below the label; the three components are also stored in fields.
     */
    private CommonPanel createAndGetRememberMePanel(GridBagConstraints gbc) {
        CommonPanel rememberMePanel = new CommonPanel();
        rememberMePanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
        rememberMePanel.setLayout(new GridBagLayout());

        rememberMeLabel = new JLocalizableLabel("remember.me");
        rememberMeLabel.setBorderOnFocusMode(true);
        rememberMeLabel.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
        rememberMeCheckBox = new CommonCheckBox();
        rememberMeCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rememberMeCheckBox.setFocusable(false);

        forgottenLabel = new JLocalizableLinkLabel("forgotten");
        forgottenLabel.setBorderOnFocusMode(true);
        forgottenLabel.setLafPropertyForeground(null);
        forgottenLabel.applyNewTheme();
        forgottenLabel.setFocusable(true);
        forgottenLabel.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));

        // The label acts as the checkbox's click target; doClick also runs the checkbox action
        // listeners.
        rememberMeLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                rememberMeCheckBox.doClick();
            }
        });

        // Because the checkbox is not focusable, the focusable label stands in for it: Space
        // toggles the checkbox and Enter starts the login.
        rememberMeLabel.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_SPACE) {
                    rememberMeCheckBox.doClick();
                } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    loginDialogController.getPlatformAuthorizationActionListener().actionPerformed(null);
                }
            }
        });

        forgottenLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                browseForgottenURL();
            }
        });

        forgottenLabel.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_SPACE) {
                } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    browseForgottenURL();
                }
            }
        });

        // The caller's GridBagConstraints are reused here, so build() sets fill and anchor again
        // after this call.
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.LINE_START;
        GridBagLayoutHelper
        .add(0, 0, 0, 0, 1, 1, 0, 0, 0, 0, gbc, rememberMePanel, rememberMeCheckBox);
        GridBagLayoutHelper.add(1, 0, 1, 0, 1, 1, 7, 0, 0, 0, gbc, rememberMePanel, rememberMeLabel);
        GridBagLayoutHelper.add(1, 1, 1, 0, 1, 1, 7, 5, 0, 12, gbc, rememberMePanel, forgottenLabel);
        //@formatter:on

        return rememberMePanel;
    }

    /**
     * In the version-capable modes with release checked, shows a modal OK/Cancel message naming
     * the platform and moves the user to the beta build on OK; otherwise it returns at once, and
     * failures are logged.
     */
    public void showJF2WarningDialog() {
        try {
            boolean messageCanBeDisplayed = false;
            LoginDialogMode loginDialogMode = loginDialogController.getLoginDialogMode(); 
            // the Select version is enabled only in STAND_ALONE mode
            if ((LoginDialogMode.STAND_ALONE == loginDialogMode) && (loginDialogMode.isDemoAndDemoBeta() || loginDialogMode.isLiveAndLiveBeta())) {
                messageCanBeDisplayed = true;
            } 
            if (!messageCanBeDisplayed) { // the Select version feature is off
                return;
            }
            
            // No message for beta; this also ends the chain started by OK below, because the beta
            // selection triggers handleVersionRadioButtonsAction, which calls this method again
            // with release unchecked.
            if (!versionReleaseRadioButton.isSelected()) { // the message is displayed only for release version
                return;
            }
            
            // The platform name comes from the system property, trimmed, and falls back to a fixed
            // default when absent or blank.
            String platformName = System.getProperty("jnlp.platform.name");
            if (platformName != null) {
                platformName = platformName.trim();
            }
            if (platformName == null || platformName.isEmpty()) {
                platformName = "JForex";
            }
            
            LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean();
            Language platformLanguage = loginDialogBean.getPlatformLanguage();
            // A missing platform language falls back to English for the message text.
            if (platformLanguage == null) {
                LOGGER.error("Cannot get the language");
                platformLanguage = Language.ENGLISH;
            }

            String warningMessage = LocalizationManager.getTextForLangWithArgs(platformLanguage, "jf2.warning.message", platformName);
            Insets insets = new Insets(40, 0, 40, 0);
            
           
            // modal message
            //@formatter:off
            PopupMessageResponse response = loginDialogController.showModalPopupMessage(
                    warningMessage, ModalMessageMode.OK_CANCEL_BUTTON, insets); 
            
            // With fireRadioButtonSelectionEvent true, selecting beta runs the full radio handler,
            // which reports the environment change and may request a captcha.
            if (response == PopupMessageResponse.OK) {
                versionBetaRadioButton.setSelected(true);
            }
        } catch (Exception e2) {
            LOGGER.error(e2.getMessage(), e2);
        }
    }
}
