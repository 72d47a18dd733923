/*
 * Builds a modal dialog where the user chooses between system proxy detection and a manually
 * entered proxy host and port. On OK it stores the choice and applies it to the JVM. Three nested
 * panels share the controller: the radio panel enables or disables the proxy fields panel whenever
 * the selection changes, and the buttons panel reads both when OK is pressed. Values flow from the
 * controller's bean into the fields at construction, then back into the bean, into the
 * controller's save call and into the http.proxyHost and http.proxyPort system properties.
 */
package com.dalralix.login.ui;

import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.ui.common.JLocalizableButton;
import com.dalralix.login.ui.components.label.JLocalizableLabel;
import com.dalralix.login.ui.common.JLocalizableRoundedBorder;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;
import com.dalralix.login.utils.ObjectUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Modal dialog, so showing it blocks the caller until OK, Cancel, Escape or the close box hides or
 * disposes it.
 */
public class AdvancedSettingsDialog extends JDialog {

    private static final Logger LOGGER = LoggerFactory.getLogger(AdvancedSettingsDialog.class);

    /**
     * These are the standard JDK networking property names, so setting or clearing them changes
     * the proxy for HTTP connections across the whole JVM, not just for this dialog.
     */
    private static final String HTTP_PROXY_HOST = "http.proxyHost";
    private static final String HTTP_PROXY_PORT = "http.proxyPort";

    private LoginDialogController loginDialogController;
    /**
     * Kept as fields so build can wire the panels to each other and to the buttons panel that
     * reads them on OK.
     */
    private ProxySettingsPanel proxySettingsPanel;
    private RadioButtonPanel radioButtonPanel;

    public AdvancedSettingsDialog(LoginDialogController loginDialogController) {
        this.loginDialogController = loginDialogController;
        setTitle("Advanced settings");
        setModal(true);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        build();
        setResizable(false);
        // pack runs last so it measures the components that build has already added.
        pack();
    }

    private void build() {
        // Any failure while building is logged and swallowed, leaving a dialog with only the
        // components added before the error.
        try {
            setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.BOTH;
            gbc.anchor = GridBagConstraints.FIRST_LINE_START;
            proxySettingsPanel = new ProxySettingsPanel(loginDialogController);
            // Created after the proxy panel because its constructor already enables or disables
            // that panel's fields.
            radioButtonPanel = new RadioButtonPanel(loginDialogController, proxySettingsPanel);
            GridBagLayoutHelper.add(0, 0, 1, 0, 1, 1, 15, 15, 15, 0, gbc, this, radioButtonPanel);
            GridBagLayoutHelper.add(0, 1, 1, 0, 1, 1, 15, 10, 15, 0, gbc, this, proxySettingsPanel);
            // The buttons row is centred at its own size instead of being stretched like the two
            // panels above it.
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.CENTER;
            ButtonsPanel buttonsPanel = new ButtonsPanel(this, proxySettingsPanel, radioButtonPanel, loginDialogController);
            GridBagLayoutHelper.add(0, 2, 1, 0, 1, 1, 0, 20, 0, 10, gbc, this, buttonsPanel);

            JRootPane rootPane = getRootPane();
            KeyStroke escapeStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
            // Escape only hides the dialog without touching the bean or the system properties,
            // exactly as Cancel does.
            rootPane.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    setVisible(false);
                }
            }, escapeStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);


        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Holds the two mutually exclusive proxy modes; the choice is read back only through
     * isSystemProxyDetecting when OK is pressed.
     */
    private static class RadioButtonPanel extends TransparentPanel {
        private JRadioButton useSystemProxy;
        private JRadioButton useProxyServer;

        private LoginDialogController loginDialogController;
        private ProxySettingsPanel proxySettingsPanel;

        public RadioButtonPanel(LoginDialogController loginDialogController, ProxySettingsPanel proxySettingsPanel) {
            this.loginDialogController = loginDialogController;
            this.proxySettingsPanel = proxySettingsPanel;
            build();
        }

        private void build() {
            useSystemProxy = new JRadioButton("Use system proxy");
            useProxyServer = new JRadioButton("Use proxy server");
            // Both listeners pass the state of the system-proxy button, so either click gives true
            // when system proxy is selected and false otherwise.
            useSystemProxy.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    processSelection(useSystemProxy.isSelected());
                }
            });
            useProxyServer.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    processSelection(useSystemProxy.isSelected());
                }
            });
            // The group keeps exactly one of the two buttons selected once the initial selection
            // below is made.
            ButtonGroup group = new ButtonGroup();
            group.add(useSystemProxy);
            group.add(useProxyServer);

            if (loginDialogController.isSystemProxyDetecting()) {
                useSystemProxy.setSelected(true);
            } else {
                useProxyServer.setSelected(true);
            }
            // Called explicitly because setSelected fires no ActionEvent, so without this the
            // fields would not match the initial mode.
            processSelection(useSystemProxy.isSelected());
            setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.LINE_START;
            GridBagLayoutHelper.add(0, 0, 1, 0, 1, 1, 0, 0, 0, 0, gbc, this, useSystemProxy);
            GridBagLayoutHelper.add(0, 1, 1, 0, 1, 1, 0, 0, 0, 0, gbc, this, useProxyServer);

        }

        /**
         * The fields are editable only in manual mode: true (system proxy) disables them and false
         * enables them.
         */
        private void processSelection(boolean systemProxy) {
            proxySettingsPanel.setComponentsEnabled(!systemProxy);
        }

        public boolean isSystemProxyDetecting() {
            return useSystemProxy.isSelected();
        }
    }


    private static class ProxySettingsPanel extends TransparentPanel {
        private JLabel addressLabel;
        private JLabel portLabel;
        private JTextField proxyAddressTextField;
        private JTextField proxyPortTextField;
        private JLocalizableRoundedBorder border;

        private LoginDialogController loginDialogController;

        public ProxySettingsPanel(LoginDialogController loginDialogController) {
            this.loginDialogController = loginDialogController;
            build();
            setValues();
        }

        private void setBorder() {
            border = new JLocalizableRoundedBorder(this, "Proxy setings");
            border.setTopBorder(4);
            border.setBottomBorder(4);
            border.setTopInset(20);
            border.setRightInset(18);
            border.setLeftInset(18);
            border.setBottomInset(15);

            setBorder(border);
        }

        private void build() {
            addressLabel = new JLocalizableLabel("Address:");
            proxyAddressTextField = new JTextField();
            proxyAddressTextField.setColumns(20);
            portLabel = new JLocalizableLabel("Port:");
            proxyPortTextField = new JTextField();
            proxyPortTextField.setColumns(4);
            // only digits and backspace are accepted in the port field
            proxyPortTextField.addKeyListener(new KeyAdapter() {
                   public void keyTyped(KeyEvent e) {
                    // Consuming the typed event stops the character from being inserted; for
                    // example 'a' lies above '9' and is dropped, while '7' passes.
                    char caracter = e.getKeyChar();
                       if( ((caracter < '0') || (caracter > '9'))
                         && (caracter != '\b')) {
                         e.consume();
                    }
                }
            });

            setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.anchor = GridBagConstraints.LINE_START;
            GridBagLayoutHelper.add(0, 0, 0, 0, 1, 1, 0, 0, 0, 0, gbc, this, addressLabel);
            GridBagLayoutHelper.add(1, 0, 0, 0, 1, 1, 5, 0, 0, 0, gbc, this, proxyAddressTextField);
            GridBagLayoutHelper.add(2, 0, 0, 0, 1, 1, 20, 0, 0, 0, gbc, this, portLabel);
            GridBagLayoutHelper.add(3, 0, 0, 0, 1, 1, 5, 0, 0, 0, gbc, this, proxyPortTextField);
        }

        /**
         * Called only by the radio panel whenever the proxy mode changes, including once during
         * its construction.
         */
        public void setComponentsEnabled(boolean enabled) {
            proxyAddressTextField.setEnabled(enabled);
            proxyPortTextField.setEnabled(enabled);
            addressLabel.setEnabled(enabled);
            portLabel.setEnabled(enabled);
        }

        /**
         * Runs once from the constructor. A null port leaves the port field empty, and an
         * exception is logged so the dialog still opens with whatever was filled before the
         * failure.
         */
        private void setValues() {
            try {
                LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean();
                String proxyHost = loginDialogBean.getProxyHost();
                Integer proxyPort = loginDialogBean.getProxyPort();

                proxyAddressTextField.setText(proxyHost);

                if (proxyPort != null) {
                    proxyPortTextField.setText(String.valueOf(proxyPort));
                }
            } catch (Exception e) {
                LOGGER.error("Cannot show the proxy settings.");
                LOGGER.error(e.getMessage(), e);
            }
        }

        /**
         * Trims the text, so " proxy.local " is returned as "proxy.local"; a blank field gives an
         * empty string.
         */
        public String getProxyAddress() {
            String proxyAddress = proxyAddressTextField.getText();
            if (proxyAddress != null) {
                proxyAddress = proxyAddress.trim();
            }
            return proxyAddress;
        }

        /**
         * Trimmed the same way; because of the key filter the result is usually empty or made of
         * digits, but OK still parses it defensively.
         */
        public String getProxyPort() {
            String proxyPort = proxyPortTextField.getText();
            if (proxyPort != null) {
                proxyPort = proxyPort.trim();
            }
            return proxyPort;
        }
    }


    /**
     * Reads both sibling panels on OK and pushes the result into the bean, the controller and the
     * system properties; Cancel only hides the dialog.
     */
    private static class ButtonsPanel extends TransparentPanel {
        private JDialog dialog;
        private LoginDialogController loginDialogController;
        private ProxySettingsPanel proxySettingsPanel;
        private RadioButtonPanel radioButtonPanel;
        private JLocalizableButton okButton;
        private JLocalizableButton cancelButton;

        public ButtonsPanel(JDialog dialog, ProxySettingsPanel proxySettingsPanel,
                            RadioButtonPanel radioButtonPanel, LoginDialogController loginDialogController) {
            this.dialog = dialog;
            this.proxySettingsPanel = proxySettingsPanel;
            this.radioButtonPanel = radioButtonPanel;
            this.loginDialogController = loginDialogController;
            build();
            addListeners();
        }

        private void build() {
            okButton = new JLocalizableButton("ok.option");
            cancelButton = new JLocalizableButton("button.cancel.title");

            // Minimum, maximum and preferred sizes are set to the same 120x22, so both buttons
            // keep one size whatever their localized labels.
            Dimension buttonsSize = new Dimension(120, 22);
            okButton.setMaximumSize(buttonsSize);
            cancelButton.setMaximumSize(buttonsSize);
            okButton.setMinimumSize(buttonsSize);
            cancelButton.setMinimumSize(buttonsSize);
            okButton.setPreferredSize(buttonsSize);
            cancelButton.setPreferredSize(buttonsSize);
            setLayout(new GridBagLayout());

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.CENTER;
            GridBagLayoutHelper.add(0, 0, 1, 0, 1, 1, 0, 5, 1, 0, gbc, this, okButton);
            GridBagLayoutHelper.add(1, 0, 1, 0, 1, 1, 1, 5, 0, 0, gbc, this, cancelButton);
        }

        private void addListeners() {
            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean();
                        Integer proxyPortAsInteger = null;
                        String proxyHost = proxySettingsPanel.getProxyAddress();
                        String proxyPort = proxySettingsPanel.getProxyPort();
                        boolean systemProxyDetecting = radioButtonPanel.isSystemProxyDetecting();
                        // This trim repeats the one in getProxyPort, so a null or already-trimmed
                        // value passes through unchanged.
                        if (proxyPort != null) {
                            proxyPort = proxyPort.trim();
                        }
                        // An empty port becomes null, not 0: "8080" gives 8080 and "" gives null.
                        // A value beyond int range, such as "99999999999", makes valueOf throw
                        // before any setter runs, so the bean, the saved settings and the system
                        // properties all stay unchanged.
                        if (proxyPort != null && !proxyPort.isEmpty()) {
                            proxyPortAsInteger = Integer.valueOf(proxyPort);
                        }

                        // The bean is updated before the controller's save call, and the save
                        // receives the same three values.
                        loginDialogBean.setProxyPort(proxyPortAsInteger);
                        loginDialogBean.setProxyHost(proxyHost);
                        loginDialogBean.setSystemProxyDetecting(systemProxyDetecting);
                        loginDialogController.saveProxySettings(proxyPortAsInteger, proxyHost, systemProxyDetecting);

                        // System-proxy mode removes both properties. Manual mode sets or clears
                        // each one on its own, so a port with an empty host leaves only
                        // http.proxyPort set.
                        if (systemProxyDetecting) {
                            System.clearProperty(HTTP_PROXY_HOST);
                            System.clearProperty(HTTP_PROXY_PORT);
                        } else {
                            if (proxyPortAsInteger != null) {
                                System.setProperty(HTTP_PROXY_PORT, proxyPortAsInteger.toString());
                            } else {
                                System.clearProperty(HTTP_PROXY_PORT);
                            }
                            if (!ObjectUtils.isNullOrEmpty(proxyHost)) {
                                System.setProperty(HTTP_PROXY_HOST, proxyHost);
                            } else {
                                System.clearProperty(HTTP_PROXY_HOST);
                            }
                        }

                    } catch (Throwable e2) {
                        LOGGER.error("Cannot set the proxy settings.");
                        LOGGER.error(e2.getMessage(), e2);
                    } finally {
                        // Runs in finally, so OK closes the dialog whether the save succeeded or
                        // was logged as failed.
                        dialog.setVisible(false);
                    }
                }
            });

            // Cancel discards nothing explicitly; it just hides the dialog without reading the
            // fields.
            cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    dialog.setVisible(false);
                }
            });
        }
    }

}
