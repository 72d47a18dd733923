/*
 * Builds a Swing panel where the user picks either the system proxy or an explicit proxy server,
 * enters the host and port, and can add proxy user credentials. It is made of three nested panels.
 * The radio-button panel holds references to the other two and turns their fields on or off as the
 * selection changes. The host/port and credentials panels fill themselves from the controller's
 * LoginDialogBean when they are built. The public getters return trimmed text from the child
 * panels, and reset() restores defaults from DefaultLoginFormSettins.
 */
package com.dalralix.login.ui.advancedsettings;

import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.settings.DefaultLoginFormSettins;
import com.dalralix.login.ui.common.JLocalizableRoundedBorder;
import com.dalralix.login.ui.components.checkbox.CommonCheckBox;
import com.dalralix.login.ui.components.checkbox.JLocalizableCheckBox;
import com.dalralix.login.ui.components.label.JLocalizableLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.components.JLocalizableRadioButton;
import com.dalralix.ui.components.textfield.CommonPasswordField;
import com.dalralix.ui.components.textfield.CommonTextField;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProxySettingsPanel extends CommonPanel implements IReset
{
	private static final long serialVersionUID = 1L;

	private static final Logger LOGGER = LoggerFactory.getLogger(ProxySettingsPanel.class);
	
	/**
	 * Key strings that match the standard Java networking system property names for the HTTP proxy
	 * host and port.
	 */
	public static final String HTTP_PROXY_HOST      = "http.proxyHost";
	public static final String HTTP_PROXY_PORT      = "http.proxyPort";
	
	public static final String HTTPS_PROXY_HOST = "https.proxyHost";
	public static final String HTTPS_PROXY_PORT = "https.proxyPort";
	
	public static final String FTP_PROXY_HOST  = "ftp.proxyHost";
	public static final String FTP_PROXY_PORT  = "ftp.proxyPort";
	
	/**
	 * Keys in the same dotted scheme for proxy user name and password, one pair for HTTP and one
	 * for HTTPS.
	 */
	public static final String HTTP_PROXY_USERNAME = "http.proxyUser";
	public static final String HTTP_PROXY_PASSWORD = "http.proxyPassword";
	
	public static final String HTTPS_PROXY_USERNAME = "https.proxyUser";
	public static final String HTTPS_PROXY_PASSWORD = "https.proxyPassword";

	private ILoginDialogController loginDialogController;
	/**
	 * The three child panels are assigned in build(); if build() fails partway, the error is only
	 * logged and the getters below may meet a null panel.
	 */
	private ProxySettingsDataPanel proxySettingsDataPanel;
	private RadioButtonPanel radioButtonPanel;
	private ProxyAuthDataPanel proxyAuthDataPanel;
	private JDialog settingsDialog;
	
	public ProxySettingsPanel(ILoginDialogController loginDialogController, JDialog settingsDialog)
	{
		this.loginDialogController = loginDialogController;
		this.settingsDialog = settingsDialog;
		
		// Building inside the constructor means the panel is fully populated and in its initial
		// enabled state once construction returns.
		build();
	}

	private void build()
	{
		// Any Throwable during layout is logged and swallowed, so the dialog still opens with
		// whatever was added before the failure.
		try
		{
			// Inset values passed to the layout helper; tb is used only for the first row, and
			// later rows use a fixed 10.
			int tb = 12; //top border
			int lr = 15; //left border
			
			setLayout(new GridBagLayout());
			final GridBagConstraints gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.FIRST_LINE_START;
			
			// Both data panels must exist before RadioButtonPanel is created, because its build()
			// immediately calls processSelection on them.
			proxySettingsDataPanel = new ProxySettingsDataPanel(loginDialogController);
			proxyAuthDataPanel = new ProxyAuthDataPanel(loginDialogController);
			
			radioButtonPanel = new RadioButtonPanel(loginDialogController, proxySettingsDataPanel, proxyAuthDataPanel);
			
			GridBagLayoutHelper.add(   0, 0, 1, 0, 1, 1, lr, tb, 15,  0, gbc, this, radioButtonPanel);
			
			GridBagLayoutHelper.add(   0, 1, 1, 0, 1, 1, lr, 10, 15,  30, gbc, this, proxySettingsDataPanel);
		
			GridBagLayoutHelper.add(   0, 2, 1, 0, 1, 1, lr, 10, 15, 30, gbc, this, proxyAuthDataPanel);
			
			GridBagLayoutHelper.add(   0, 2, 1, 1, 1, 1, 0, 0, 0,  0, gbc, this, new TransparentPanel());
		}
		catch (Throwable e)
		{
			LOGGER.error(e.getMessage(), e);
		}
	}
	
	/**
	 * Delegates to the host/port panel, which trims the text; the port stays a string and is not
	 * parsed or range-checked here.
	 */
	public String getProxyAddress()
	{
		final String proxyAddress = proxySettingsDataPanel.getProxyAddress();
		return proxyAddress;
	}
	
	public String getProxyPort()
	{
		final String proxyPort = proxySettingsDataPanel.getProxyPort();
		return proxyPort;
	}
	
	/**
	 * Returns the trimmed user name even when the authentication box is unticked; callers should
	 * check isProxyUserCredentialsUsed() first.
	 */
	public String getProxyUserName()
	{
		final String proxyUserName = proxyAuthDataPanel.getProxyUserName();
		return proxyUserName;
	}
	
	public String getProxyPassword()
	{
		final String proxyPassword = proxyAuthDataPanel.getProxyPassword();
		return proxyPassword;
	}
	
	public boolean isProxyUserCredentialsUsed()
	{
		final boolean proxyUserCredentialsUsed = proxyAuthDataPanel.isProxyUserCredentialsUsed();
		return proxyUserCredentialsUsed;
	}
	
	/**
	 * True when the "use system proxy" radio button is selected; this reads the live widget, not
	 * the bean.
	 */
	public boolean isSystemProxyDetecting()
	{
		final boolean systemProxyDetecting = radioButtonPanel.isSystemProxyDetecting();
		return systemProxyDetecting;
	}
	
	//PANELS INSIDE ONE PANEL

	//for example: use system proxy OR use proxy server with such settings : server, port
	private static class RadioButtonPanel extends TransparentPanel
	{
		private static final long serialVersionUID = 1L;
		
		/**
		 * Both buttons join one ButtonGroup in build(), so exactly one of them is selected after
		 * construction.
		 */
		private JLocalizableRadioButton useSystemProxy;
		private JLocalizableRadioButton useProxyServer;
		
		private ILoginDialogController loginDialogController;
		private ProxySettingsDataPanel proxySettingsDataPanel;
		private ProxyAuthDataPanel proxyAuthDataPanel;
		
		public RadioButtonPanel(ILoginDialogController loginDialogController, ProxySettingsDataPanel proxySettingsDataPanel, 
				ProxyAuthDataPanel proxyAuthDataPanel)
		{
			this.loginDialogController = loginDialogController;
			this.proxySettingsDataPanel = proxySettingsDataPanel;
			this.proxyAuthDataPanel = proxyAuthDataPanel;
			
			build();
		}
		
		private void build()
		{
			useSystemProxy = new JLocalizableRadioButton("preferences.proxy.use.system.proxy");
			useProxyServer = new JLocalizableRadioButton("preferences.proxy.use.proxy.server");
			
			useSystemProxy.setBorder(BorderFactory.createEmptyBorder());
			useProxyServer.setBorder(BorderFactory.createEmptyBorder());

			// Choosing the system proxy disables host/port and also unticks and disables the
			// authentication checkbox and its fields.
			useSystemProxy.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					processSelection(useSystemProxy.isSelected());
					proxyAuthDataPanel.enableAllFields(false);
				}
			});
			
			// By the time this handler runs, useSystemProxy is already deselected, so false is
			// passed and host/port become enabled; the auth checkbox is only re-enabled and stays
			// unticked, so the credential fields stay disabled until the user ticks it.
			useProxyServer.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					processSelection(useSystemProxy.isSelected());
					proxyAuthDataPanel.enableProxyAuthCheckBox(true);
				}
			});
			
			final ButtonGroup group = new ButtonGroup();
			group.add(useSystemProxy);
			group.add(useProxyServer);
			
			// The initial choice comes from the controller; setSelected does not fire
			// ActionListeners, which is why processSelection is called explicitly afterwards.
			if (loginDialogController.isSystemProxyDetecting())
			{
				useSystemProxy.setSelected(true);
			}
			else
			{
				useProxyServer.setSelected(true);
			}
			
			processSelection(useSystemProxy.isSelected());
			
			setLayout(new GridBagLayout());
			final GridBagConstraints gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.NONE;
			gbc.anchor = GridBagConstraints.LINE_START;

			GridBagLayoutHelper.add(   0, 0, 1, 0, 1, 1, 2, 0,  0, 0, gbc, this, useSystemProxy);
			
			GridBagLayoutHelper.add(   0, 1, 1, 0, 1, 1, 2, 5,  0, 0, gbc, this, useProxyServer);
		}
		
		/**
		 * Host/port are enabled exactly when the system proxy is not chosen. The auth panel is
		 * changed only in the system-proxy case. For example, if the bean says credentials are
		 * used but system proxy detection is on, the construction-time call unticks the checkbox
		 * and overrides the bean's flag.
		 */
		private void processSelection(boolean systemProxy)
		{
			proxySettingsDataPanel.setComponentsEnabled(!systemProxy);
			if (systemProxy)
			{
				proxyAuthDataPanel.enableAllFields(false);
			}
		}
		
		public boolean isSystemProxyDetecting()
		{
			return useSystemProxy.isSelected();
		}
		
		/**
		 * Used by reset(); it selects a button programmatically and then applies the same enabling
		 * rules as a user click.
		 */
		public void useSystemProxy(boolean systemProxyDetecting)
		{
			if (systemProxyDetecting)
			{
				useSystemProxy.setSelected(true);
			}
			else
			{
				useProxyServer.setSelected(true);
			}
			processSelection(useSystemProxy.isSelected());
		}
	}
	
	//for example: server, port
	private static class ProxySettingsDataPanel extends TransparentPanel
	{
		private static final long serialVersionUID = 1L;
		
		private JLocalizableLabel addressLabel; 
		private JLocalizableLabel portLabel;
		
		private CommonTextField proxyAddressTextField;
		private CommonTextField proxyPortTextField;
		
		/**
		 * Assigned only by the no-argument setBorder() below.
		 */
		private JLocalizableRoundedBorder border;
		
		private ILoginDialogController loginDialogController;
		
		/**
		 * build() must come before setValues(), because setValues() writes into the text fields
		 * that build() creates.
		 */
		public ProxySettingsDataPanel(ILoginDialogController loginDialogController)
		{
			this.loginDialogController = loginDialogController;
			build();
			
			setValues();
		}
		
		private void setBorder()
		{
			border = new JLocalizableRoundedBorder(this, "Proxy setings");
			
			border.setTopBorder(4);
			border.setBottomBorder(4);
			
			border.setTopInset(20);
			border.setRightInset(18);
			border.setLeftInset(18);
			border.setBottomInset(15);
			
			// This resolves to the inherited setBorder(Border) overload, not to this method,
			// because the argument is a Border.
			setBorder(border);
		}
		
		private void build()
		{
			addressLabel = new JLocalizableLabel("preferences.proxy.host");
			proxyAddressTextField = new CommonTextField();
			proxyAddressTextField.setPreferredSize(new Dimension(120, 20));
			proxyAddressTextField.setMinimumSize(new Dimension(120, 20));
			
			portLabel = new JLocalizableLabel("preferences.proxy.port");
			proxyPortTextField = new CommonTextField();
			proxyPortTextField.setPreferredSize(new Dimension(50, 20));
			proxyPortTextField.setMinimumSize(new Dimension(50, 20));
			
			// Filters keystrokes in the port field: any typed character outside '0' to '9', other
			// than backspace, is consumed. Typing "8a0" therefore leaves "80".
			proxyPortTextField.addKeyListener(new KeyAdapter()
			{
				@Override
				public void keyTyped(KeyEvent e)
				{
		            char caracter = e.getKeyChar();
		            
		        	if (((caracter < '0') || (caracter > '9')) && (caracter != KeyEvent.VK_BACK_SPACE))
		        	{
		        		e.consume();
		        	}
				}
			});

			setLayout(new GridBagLayout());
			final GridBagConstraints gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.NONE;
			gbc.anchor = GridBagConstraints.LINE_START;

			
			GridBagLayoutHelper.add(   0, 0, 0, 0, 1, 1, 20,  0,  0, 0, gbc, this, addressLabel);
			GridBagLayoutHelper.add(   1, 0, 0, 0, 1, 1, 5, 0,  0, 0, gbc, this, proxyAddressTextField);
			
			GridBagLayoutHelper.add(   2, 0, 0, 0, 1, 1, 20, 0,  0, 0, gbc, this, portLabel);
			GridBagLayoutHelper.add(   3, 0, 0, 0, 1, 1, 5, 0,  0, 0, gbc, this, proxyPortTextField);
			
			// Fill is switched to BOTH only for the trailing filler panel; the labels and fields
			// above keep their fixed sizes.
			gbc.fill = GridBagConstraints.BOTH;
			GridBagLayoutHelper.add(   4, 0, 1, 1, 1, 1, 5,  0,  0, 0, gbc, this, new TransparentPanel());
		}
		
		/**
		 * Labels are toggled together with their fields so that disabled inputs also look greyed
		 * out.
		 */
		public void setComponentsEnabled(boolean enabled)
		{
			proxyAddressTextField.setEnabled(enabled);
			proxyPortTextField.setEnabled(enabled);
			
			addressLabel.setEnabled(enabled);
			portLabel.setEnabled(enabled);
		}
		
		/**
		 * The port is an Integer in the bean and is shown via String.valueOf, so 8080 becomes
		 * "8080". A null port leaves the field empty. Any failure is logged and the fields stay as
		 * built.
		 */
		private void setValues()
		{
			try
			{
				final LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean();
				final String proxyHost = loginDialogBean.getProxyHost();
				final Integer proxyPort = loginDialogBean.getProxyPort();
				
				proxyAddressTextField.setText(proxyHost);
				if (proxyPort != null)
				{
					proxyPortTextField.setText(String.valueOf(proxyPort));
				}
				
			}
			catch (Exception e)
			{
				LOGGER.error("Cannot show the proxy settings.");
				LOGGER.error(e.getMessage(), e);
			}
		}
		
		/**
		 * Leading and trailing spaces are removed, so " proxy.local " is returned as
		 * "proxy.local"; the null check guards the trim call.
		 */
		public String getProxyAddress()
		{
			String proxyAddress = proxyAddressTextField.getText();
			if (proxyAddress != null)
			{
				proxyAddress = proxyAddress.trim();
			}
			return proxyAddress;
		}
		
		public String getProxyPort()
		{
			String proxyPort = proxyPortTextField.getText();
			if (proxyPort != null)
			{
				proxyPort = proxyPort.trim();
			}
			return proxyPort;
		}
		
		/**
		 * Null inputs become empty strings so that the fields are cleared rather than left
		 * unchanged; reset() passes "" for both.
		 */
		public void setData(String proxyHost, String proxyPort)
		{
			if (proxyHost == null) { proxyHost = ""; }
			if (proxyPort == null) { proxyPort = ""; }
			
			proxyAddressTextField.setText(proxyHost);
			proxyPortTextField.setText(proxyPort);
		}
	}
	
	//for example: username, password
	private static class ProxyAuthDataPanel extends TransparentPanel
	{
		private static final long serialVersionUID = 1L;
		
		private JLocalizableLabel proxyUserNameLabel;
		private JLocalizableLabel proxyPasswordLabel;
		
		private CommonTextField proxyUserNameTextField;
		private CommonPasswordField proxyPasswordTextField;
		
		private CommonCheckBox proxyAuthCheckBox;
		
		private ILoginDialogController loginDialogController;
		
		/**
		 * Order matters: build() creates the widgets, addListeners() wires the checkbox, and
		 * updateValues() then sets the checkbox and field states. Setting the checkbox
		 * programmatically does not fire the listener, so updateValues() calls enableProxyFields
		 * itself.
		 */
		public ProxyAuthDataPanel(ILoginDialogController loginDialogController)
		{
			this.loginDialogController = loginDialogController;
			
			build();
			addListeners();
			updateValues();
		}
		
		private void build()
		{
			try
			{
				proxyUserNameLabel = new JLocalizableLabel("preferences.proxy.user_name");
				proxyUserNameTextField = new CommonTextField();
				proxyUserNameTextField.setPreferredSize(new Dimension(120, 20));
				proxyUserNameTextField.setMinimumSize(new Dimension(120, 20));
				
				proxyPasswordLabel = new JLocalizableLabel("preferences.proxy.password");
				proxyPasswordTextField = new CommonPasswordField();
				proxyPasswordTextField.setPreferredSize(new Dimension(120, 20));
				proxyPasswordTextField.setMinimumSize(new Dimension(120, 20));
				
				proxyAuthCheckBox = new JLocalizableCheckBox("preferences.proxy.proxy_authentication");

				setLayout(new GridBagLayout());
				final GridBagConstraints gbc = new GridBagConstraints();
				gbc.fill = GridBagConstraints.NONE;
				gbc.anchor = GridBagConstraints.LINE_START;
				
				GridBagLayoutHelper.add(   0, 0, 0, 0, 3, 1, 0,  0,  0, 8, gbc, this, proxyAuthCheckBox);

				GridBagLayoutHelper.add(   0, 1, 0, 0, 1, 1, 20,  0,  0, 0, gbc, this, proxyUserNameLabel);
				GridBagLayoutHelper.add(   1, 1, 0, 0, 1, 1, 5, 0,  0, 0, gbc, this, proxyUserNameTextField);
				gbc.fill = GridBagConstraints.HORIZONTAL;
				GridBagLayoutHelper.add(   2, 1, 1, 0, 1, 1, 0, 0,  0, 0, gbc, this, new TransparentPanel());
				gbc.fill = GridBagConstraints.NONE;
				
				GridBagLayoutHelper.add(   0, 2, 0, 0, 1, 1, 20,  4,  0, 0, gbc, this, proxyPasswordLabel);
				GridBagLayoutHelper.add(   1, 2, 0, 0, 1, 1, 5, 4,  0, 0, gbc, this, proxyPasswordTextField);
				gbc.fill = GridBagConstraints.HORIZONTAL;
				GridBagLayoutHelper.add(   2, 2, 1, 0, 1, 1, 0, 4,  0, 0, gbc, this, new TransparentPanel());
			}
			catch (Throwable e)
			{
				LOGGER.error(e.getMessage(), e);
			}
		}
		
		private void addListeners()
		{
			// User clicks on the authentication checkbox enable or disable the user name and
			// password inputs to match its new state.
			proxyAuthCheckBox.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					boolean selected = proxyAuthCheckBox.isSelected();
					enableProxyFields(selected);
				}
			});
		}
		
		/**
		 * Only the credential inputs and their labels are toggled; the checkbox's own selected and
		 * enabled state is left alone.
		 */
		private void enableProxyFields(boolean selected)
		{
			proxyUserNameTextField.setEnabled(selected);
			proxyPasswordTextField.setEnabled(selected);
			
			proxyUserNameLabel.setEnabled(selected);
			proxyPasswordLabel.setEnabled(selected);
		}
		
		/**
		 * Null credentials from the bean are shown as empty fields, and the field enabling follows
		 * the stored "credentials used" flag.
		 */
		private void updateValues()
		{
			try
			{
				final LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean();
				String proxyUserName = loginDialogBean.getProxyUserName();
				String proxyPassword = loginDialogBean.getProxyPassword();
				boolean proxyUserCredentialsUsed = loginDialogBean.isProxyUserCredentialsUsed();
				
				if (proxyUserName == null) { proxyUserName = ""; }
				
				if (proxyPassword == null) { proxyPassword = ""; }
				
				proxyUserNameTextField.setText(proxyUserName);
				proxyPasswordTextField.setText(proxyPassword);
				proxyAuthCheckBox.setSelected(proxyUserCredentialsUsed);
				
				enableProxyFields(proxyUserCredentialsUsed);
			}
			catch (Throwable e)
			{
				LOGGER.error(e.getMessage(), e);
			}
		}
		
		/**
		 * Unlike updateValues(), the values are passed through without null substitution; the
		 * enabling of the fields follows the given flag.
		 */
		public void setData(String proxyUserName, String proxyPassword, boolean proxyUserCredentialsUsed)
		{
			proxyUserNameTextField.setText(proxyUserName);
			proxyPasswordTextField.setText(proxyPassword);
			proxyAuthCheckBox.setSelected(proxyUserCredentialsUsed);
			
			enableProxyFields(proxyUserCredentialsUsed);
		}
		
		public String getProxyUserName()
		{
			String proxyUserName = proxyUserNameTextField.getText();
			if (proxyUserName != null)
			{
				proxyUserName = proxyUserName.trim();
			}
			
			return proxyUserName;
		}
		
		/**
		 * The password is trimmed like the other fields, so a value entered as " pw " is returned
		 * as "pw".
		 */
		public String getProxyPassword()
		{
			String proxyPassword = proxyPasswordTextField.getText();
			if (proxyPassword != null)
			{
				proxyPassword = proxyPassword.trim();
			}
			return proxyPassword;
		}
		
		public boolean isProxyUserCredentialsUsed()
		{
			final boolean selected = proxyAuthCheckBox.isSelected();
			return selected;
		}
		
		/**
		 * Sets the checkbox's selection and enabled state together. Every call in this class
		 * passes false, which unticks and disables the checkbox and greys out both credential
		 * fields.
		 */
		public void enableAllFields(boolean enable)
		{
			proxyAuthCheckBox.setSelected(enable);
			proxyAuthCheckBox.setEnabled(enable);
			enableProxyFields(enable);
		}
		
		/**
		 * Changes only whether the checkbox can be clicked; its ticked state and the credential
		 * fields are left as they are.
		 */
		public void enableProxyAuthCheckBox(boolean enable)
		{
			proxyAuthCheckBox.setEnabled(enable);
		}
	}
	
	/**
	 * Defaults are read from a fresh DefaultLoginFormSettins. The radio choice is applied first,
	 * so its enabling rules run before the host/port and credential fields are cleared and the
	 * auth box is unticked. Any failure is logged and the panel keeps whatever state it had
	 * reached.
	 */
	@Override
	public void reset()
	{
		try
		{
			DefaultLoginFormSettins defaultLoginFormSettins = new DefaultLoginFormSettins();
			
			boolean systemProxyDetecting = defaultLoginFormSettins.isSystemProxyDetecting();
			radioButtonPanel.useSystemProxy(systemProxyDetecting);
			proxySettingsDataPanel.setData("", "");
			proxyAuthDataPanel.setData("", "", false);
		}
		catch (Throwable e)
		{
			LOGGER.error(e.getMessage(), e);
		}
	}
}
