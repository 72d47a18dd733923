/*
 * Shows a modal, fixed-size Swing login form and connects the given IClient with what the user
 * enters. Ticking the PIN Code box downloads a captcha image from the login URL for the chosen
 * account type, shows it with a security-code field, and starts a one-second Swing timer that
 * reloads the image every five minutes and shows the time left in a progress bar. Login checks the
 * fields, calls connect with or without the security code, and closes with OK only if connect does
 * not throw. Exit, or the image's own cancel area, closes with CANCEL. showDialog returns the
 * stored result once the modal dialog is hidden.
 */
import com.dalralix.api.system.IClient;
import com.dalralix.api.system.JFAuthenticationException;
import com.dalralix.api.system.JFVersionException;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class LoginDialog extends JDialog 
{
    private static final Logger _log;
    
    static
    {
        _log = LoggerFactory.getLogger(Starter.class);
    }
    
    /**
     * The timer ticks every 1000 ms, and the captcha is reloaded once 300000 ms (five minutes)
     * have passed. The same value is the progress bar maximum, so the bar's value is simply the
     * elapsed milliseconds.
     */
    private static final int ReloadCaptchaTimerInterval = 1000;
    private static final int ReloadCaptchaInterval = 300000;

    /**
     * Pixel areas in the captcha label's own coordinates. A left click inside ReloadButtonRect
     * reloads the image and one inside CancelButtonRect exits, so these areas must match where the
     * server image draws those buttons.
     */
    private static final Rectangle ReloadButtonRect = new Rectangle(6, 94, 69, 19);
    private static final Rectangle CancelButtonRect = new Rectangle(164, 94, 69, 19);
    
	private static final long serialVersionUID = -1104892882056412532L;
	
	private static final String title = "FX Marketplace Platform";
	
	private final IClient _jForex;
	
	/**
	 * Stays CANCEL_OPTION unless onLoginClicked succeeds, so closing the dialog any other way
	 * makes showDialog report a cancel.
	 */
	private int _dialogResult = JOptionPane.CANCEL_OPTION;
	
	private javax.swing.Timer _reloadCaptchaTimer;
	/**
	 * Milliseconds since the timer last started. startReloadCaptchaTimer resets it to 0, and each
	 * tick adds ReloadCaptchaTimerInterval.
	 */
	private int _milisecondsElapsed;
	
	private final JPanel contentPanel = new JPanel();
	private JTextField txtLogin;
	private JPasswordField txtPassword;
	private final JCheckBox chkIsDemo;
	private JPasswordField txtSecurityCode;
	private final JPanel credentials;
	private final JLabel lblCaptcha = new JLabel("");
	private final JCheckBox chkPinCode;
	private final JProgressBar progressBar;
	private final JPanel pinPanel;
	private final JPanel captchaPanel;
	private final JPanel secCodePanel;
	private final JPanel buttonsPanel;
	private final JPanel progressPanel;
	private final JPanel authPanel;


	/**
	 * Create the dialog.
	 */
	public LoginDialog(IClient jForexClient, String username, String password, boolean isDemo) {
		// The dialog's owner is a new Frame. Hiding the dialog through setVisible(false) also
		// disposes that Frame.
		super(new Frame(title));
		
		// Each time the dialog is shown, the captcha, security-code and progress areas are
		// collapsed and the PIN box is unticked, whatever state the constructor left them in.
		addComponentListener(new ComponentAdapter() 
		{  
		    public void componentShown(ComponentEvent arg0) 
		    {
		    	// initializing controls
	        	setCaptchaVisible(false);
		    }  
		});
		
		_jForex = jForexClient; 
		
		// init form
		setName("loginDlg");
		setTitle(title);
		setResizable(false);
		setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		setModal(true);
		setBounds(100, 100, 281, 385);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		// A null layout means every child is placed by absolute bounds. setCaptchaVisible depends
		// on this when it moves panels by fixed pixel offsets.
		contentPanel.setLayout(null);
		
		authPanel = new JPanel();
		authPanel.setBounds(5, 5, 267, 330);
		authPanel.setBorder(new TitledBorder(null, "Authentication", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		contentPanel.add(authPanel);
		authPanel.setLayout(new GridLayout(1, 0, 0, 0));
		{
			// 1st panel - login & password
			credentials = new JPanel();
			authPanel.add(credentials);
			credentials.setAlignmentX(0.0f);
			credentials.setPreferredSize(new Dimension(2, 10));
			credentials.setBorder(null);
			credentials.setLayout(null);
			{
				JLabel lblLogin = new JLabel("Login:");
				lblLogin.setBounds(10, 14, 81, 14);
				credentials.add(lblLogin);
				
				// username
				txtLogin = new JTextField();
				txtLogin.setBounds(110, 11, 138, 20);
				lblLogin.setLabelFor(txtLogin);
				credentials.add(txtLogin);
				txtLogin.setColumns(10);
			}
			{
				JLabel lblPassword = new JLabel("Password:");
				lblPassword.setBounds(10, 46, 71, 14);
				credentials.add(lblPassword);
				
				// password
				txtPassword = new JPasswordField();
				txtPassword.setBounds(110, 43, 138, 20);
				credentials.add(txtPassword);
			}
			{
				JLabel lblIsDemo = new JLabel("Demo Account:");
				lblIsDemo.setBounds(10, 74, 100, 14);
				credentials.add(lblIsDemo);
				
				// isDemo
				chkIsDemo = new JCheckBox("");
				chkIsDemo.setSelected(isDemo);
				chkIsDemo.setBounds(110, 71, 30, 21);
				credentials.add(chkIsDemo);
			}
			{
				captchaPanel = new JPanel();
				captchaPanel.setBounds(10, 97, 238, 124);
				credentials.add(captchaPanel);
				captchaPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
				
				// captcha
				captchaPanel.add(lblCaptcha);
			}
			{
				lblCaptcha.addMouseListener(new MouseAdapter() 
				{
					@Override
					public void mouseClicked(MouseEvent e) 
					{
						if (e.getButton() == MouseEvent.BUTTON1)
						{
							Point p = e.getPoint();
							if (ReloadButtonRect.contains(p))
							{
								onReloadCaptcha();
							}
							else if (CancelButtonRect.contains(p))
							{
								onExit();
							}
						}
					}
				});
				
				lblCaptcha.addMouseMotionListener(new MouseMotionAdapter()
				{
					@Override
				    public void mouseMoved(MouseEvent e)
				    {
				    	// Move events carry NOBUTTON, so the cursor changes only while no button
				    	// is held. It shows a hand over either clickable area.
				    	if (e.getButton() == MouseEvent.NOBUTTON)
				    	{
				    		Point p = e.getPoint(); 
				    		
				    		if (ReloadButtonRect.contains(p) || CancelButtonRect.contains(p))
							{
								lblCaptcha.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
							}
				    		else if (lblCaptcha.getCursor().getType() != Cursor.DEFAULT_CURSOR)
				    		{
				    			lblCaptcha.setCursor(Cursor.getDefaultCursor());
				    		}
				    	}
				    }
				});
			}
			lblCaptcha.setAlignmentX(Component.CENTER_ALIGNMENT);
			lblCaptcha.setIconTextGap(0);
			{
				pinPanel = new JPanel();
				
				pinPanel.setBounds(0, 220, 258, 100);
				credentials.add(pinPanel);
				pinPanel.setLayout(null);
				{
					chkPinCode = new JCheckBox("");
					// Starts ticked, but componentShown unticks it through
					// setCaptchaVisible(false) before the user can use the form.
					chkPinCode.setSelected(true);
					chkPinCode.setBounds(110, 5, 30, 21);
					pinPanel.add(chkPinCode);
				}
				{
					JLabel lblPinCode = new JLabel("PIN Code:");
					lblPinCode.setBounds(10, 7, 94, 14);
					pinPanel.add(lblPinCode);
				}
				{
					buttonsPanel = new JPanel();
					buttonsPanel.setBounds(10, 60, 238, 23);
					pinPanel.add(buttonsPanel);
					buttonsPanel.setLayout(null);
					{
						JButton btnLogin = new JButton("Login");
						btnLogin.setBounds(0, 0, 112, 23);
						buttonsPanel.add(btnLogin);
						btnLogin.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent arg0) 
					    	{
					    		onLoginClicked();
					    	}
					    });
						btnLogin.setMinimumSize(new Dimension(60, 23));
					}
					{
						JButton btnExit = new JButton("Exit");
						btnExit.setBounds(119, 0, 112, 23);
						buttonsPanel.add(btnExit);
						btnExit.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent arg0) 
					    	{
					    		onExit();
					    	}
					    });
						btnExit.setMinimumSize(new Dimension(60, 23));
					}
				}
				{
					secCodePanel = new JPanel();
					secCodePanel.setBounds(0, 31, 248, 24);
					pinPanel.add(secCodePanel);
					secCodePanel.setLayout(null);
					{
						// security code
						txtSecurityCode = new JPasswordField();
						txtSecurityCode.setBounds(110, 2, 138, 20);
						secCodePanel.add(txtSecurityCode);
					}
					{
						JLabel lblSecurityCode = new JLabel("Security Code:");
						lblSecurityCode.setBounds(10, 5, 90, 14);
						secCodePanel.add(lblSecurityCode);
					}
				}
			}
			
			chkPinCode.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent arg0) 
		    	{
		    		onPinCodeCheckedChanged();
		    	}
		    });
		}
		{
			// progress bar
			
			progressPanel = new JPanel();
			progressPanel.setLocation(7, 336);
			progressPanel.setSize(new Dimension(263, 17));
			progressPanel.setAlignmentY(Component.BOTTOM_ALIGNMENT);
			contentPanel.add(progressPanel);
			progressPanel.setLayout(new GridLayout(0, 1, 0, 0));
			{
				progressBar = new JProgressBar();
				progressBar.setAlignmentY(Component.BOTTOM_ALIGNMENT);
				progressPanel.add(progressBar);
			}
		}
		
		setUsername(username);
		setPassword(password);
		
		initializeControls();
	}
	
	private void initializeControls()
	{
    	// captcha reload progress bar settings
        progressBar.setMaximum(ReloadCaptchaInterval);
	}

	public void setUsername(String username)
	{
		txtLogin.setText(username);
	}
	
	public String getUsername()
	{
		return txtLogin.getText();
	}

	public void setPassword(String password) 
	{
		txtPassword.setText(password);
	}

	private String getPassword() 
	{
		return new String(txtPassword.getPassword());
	}
	
	private void clearSecurityCode()
    {
		txtSecurityCode.setText("");
    }
	
	private String getSecurityCode()
	{
		return new String(txtSecurityCode.getPassword());
	}
	
	private String getUrl()
	{
		// The demo checkbox chooses the URL. Both the captcha request and connect read it when
		// they run, so toggling the box after loading a captcha sends the login to the other URL.
		return Connector.getLoginUrl(isDemoAccount());
	}
	
	private boolean isDemoAccount()
	{
		return chkIsDemo.isSelected();
	}
	
	private boolean isPinCodeRequired()
	{
		return chkPinCode.isSelected();
	}
	
    /**
     * Fetches a new image from the current URL and, on success, clears the typed security code,
     * because that code belonged to the previous image. Any failure, including a null image, is
     * logged and shown to the user, returns false, and leaves the old icon in place.
     */
    private boolean reloadCaptcha()
    {
    	try 
    	{
    		final String jForexUrl = getUrl();
			final BufferedImage image = _jForex.getCaptchaImage(jForexUrl);
			if (image == null) 
			{
				throw new Exception("Server did not return image.");
			}
			
			lblCaptcha.setIcon(new ImageIcon(image));
			clearSecurityCode();
			return true;
		} 
    	catch (Exception e) 
		{
    		_log.error("Load captcha failed: " + e.toString());
			displayError("Unable to load captcha. Please check your internet connection.");
		}
    	
    	return false;
    }
	
	/**
	 * The PIN box is set to match before the early return, so it follows the request even when no
	 * layout change is needed. Example with the constructor sizes (captcha 124, security code 24,
	 * progress 17): hiding moves pinPanel from y 220 to 96, buttons from 60 to 36 and progress
	 * from 336 to 188. It shrinks authPanel from 330 to 182 and the dialog from 385 to 220,
	 * because the hidden progress bar's 17 pixels are removed as well. Showing reverses each step
	 * exactly.
	 */
	private void setCaptchaVisible(boolean isVisible)
    {
		chkPinCode.setSelected(isVisible);

		if (captchaPanel.isVisible() == isVisible)
		{
			return;
		}
		
		// changing positions of controls
    	final Point pinPanelLocation = pinPanel.getLocation();
    	final Point buttonsPanelLocation = buttonsPanel.getLocation();
    	final Point progressPanelLocation = progressPanel.getLocation();

    	final int captchaPanelHeight = captchaPanel.getHeight();
    	final int secCodePanelHeight = secCodePanel.getHeight();
        
        int pinCodePanelY;
    	int buttonsPanelY;
        int progressPanelY;
		final int heightOffset = captchaPanelHeight + secCodePanelHeight;
        
        if (isVisible)
        {
        	pinCodePanelY = pinPanelLocation.y + captchaPanelHeight;
        	buttonsPanelY = buttonsPanelLocation.y + secCodePanelHeight;
        	progressPanelY = progressPanelLocation.y + heightOffset;
        	
        	authPanel.setSize(authPanel.getWidth(), authPanel.getHeight() + heightOffset);
            setSize(getWidth(), getHeight() + heightOffset + progressPanel.getHeight());
        }
        else
        {
        	pinCodePanelY = pinPanelLocation.y - captchaPanelHeight;
        	buttonsPanelY = buttonsPanelLocation.y - secCodePanelHeight;
        	progressPanelY = progressPanelLocation.y - heightOffset;
        	
        	authPanel.setSize(authPanel.getWidth(), authPanel.getHeight() - heightOffset);
            setSize(getWidth(), getHeight() - heightOffset - progressPanel.getHeight());
        }
        
        captchaPanel.setVisible(isVisible);
        secCodePanel.setVisible(isVisible);
        pinPanel.setLocation(pinPanelLocation.x, pinCodePanelY);
        buttonsPanel.setLocation(buttonsPanelLocation.x, buttonsPanelY);
        progressPanel.setLocation(progressPanelLocation.x, progressPanelY);
        progressPanel.setVisible(isVisible);
        
        if (!isVisible)
        {
        	clearSecurityCode();
        }
    }
	
	private void displayError(String message) 
	{
		JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
	}
	
	/**
	 * Any hide, whether from closeDialog or a caller, stops the captcha timer and disposes the
	 * owner Frame created in the constructor.
	 */
	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		if (! visible)
		{
			stopReloadCaptchaTimer();
			((Frame)getParent()).dispose();
		}
	}
	
	/**
	 * The dialog is application-modal, so setVisible(true) blocks until it is hidden. Only then is
	 * _dialogResult read, which by that point holds what closeDialog stored.
	 */
	public int showDialog()
    {
    	setVisible(true);
    	return _dialogResult;
    }
	
    /**
     * The result is stored before hiding, because hiding releases the caller blocked in
     * showDialog, which then reads it.
     */
    private void closeDialog(int result)
    {
    	_dialogResult = result;
    	stopReloadCaptchaTimer();
    	setVisible(false);
    	dispose();
    }
    
	/**
	 * The timer and its listener are created once and reused. Each start clears the elapsed count
	 * and the bar text, and the bar value is set to 0 only on first creation.
	 */
	private void startReloadCaptchaTimer()
    {
    	if (_reloadCaptchaTimer == null)
    	{
    		// init timer
    		progressBar.setValue(0);
			_reloadCaptchaTimer = new javax.swing.Timer(ReloadCaptchaTimerInterval, new ActionListener() 
	    	{
				public void actionPerformed(ActionEvent arg0) 
		    	{
		    		_milisecondsElapsed += ReloadCaptchaTimerInterval;
		    		
		    		if (_milisecondsElapsed >= ReloadCaptchaInterval)
		    		{
		    			onReloadCaptcha();
		    		}
		    		else
		    		{
		    			// Example: after 61 ticks, elapsed is 61000 ms, so secondsLeft = 239,
		    			// minutes = 3 and seconds = 59, and the bar reads "3 min 59 sec left.". At
		    			// 300000 ms the tick calls onReloadCaptcha instead of updating the bar.
		    			int secondsLeft = (ReloadCaptchaInterval - _milisecondsElapsed) / 1000;
		    			int minutes = secondsLeft / 60;
		    			int seconds = secondsLeft - minutes * 60;
		    			progressBar.setValue(_milisecondsElapsed);
		    			
		    			if (minutes > 0)
		    			{
		    				progressBar.setString( String.format("%d min %d sec left.", minutes, seconds) );
		    			}
		    			else
		    			{
		    				progressBar.setString( String.format("%d sec left", seconds) );
		    			}
		    		}
		    	}
		    });
    	}
    	
    	progressBar.setStringPainted(true);
    	progressBar.setString("");
    	_milisecondsElapsed = 0;
    	_reloadCaptchaTimer.start();
    }
    
    /**
     * Does nothing before the first start. Otherwise it stops ticking and empties the bar, but
     * keeps the timer for reuse.
     */
    private void stopReloadCaptchaTimer()
    {
    	if (_reloadCaptchaTimer != null)
    	{
    		_reloadCaptchaTimer.stop();
    		progressBar.setValue(0);
    		progressBar.setStringPainted(false);
    	}
    }
    
    /**
     * Checks run in order: login, password, then the security code only if the PIN box is ticked.
     * The first empty field gets the focus and an error, so at most one message is shown per
     * click.
     */
    private boolean validateFields()
    {
    	if (getUsername().isEmpty())
    	{
    		txtLogin.requestFocus();
    		displayError("Login is not specified.");
    		return false;
    	}
    	
    	if (getPassword().isEmpty())
    	{
    		txtPassword.requestFocus();
    		displayError("Password is not specified.");
    		return false;
    	}
    	
    	if (isPinCodeRequired() && getSecurityCode().isEmpty())
    	{
    		txtSecurityCode.requestFocus();
    		displayError("Security code is not specified.");
    		return false;
    	}
    	
    	return true;
    }
	
    ///////////////////////////////////////////////////////////////////
  	//
  	//
  	// events
  	//
  	//
  	///////////////////////////////////////////////////////////////////

	private void onReloadCaptcha()
    {
		// The timer is stopped first so no tick can run while the blocking download is in
		// progress. A new countdown starts only if the reload succeeds, so after a failure the bar
		// stays blank.
		stopReloadCaptchaTimer();
    	progressBar.setValue(progressBar.getMaximum());
    	progressBar.setString("Reloading...");
        // The download runs on the event thread, so a normal repaint request would only be served
        // after it finishes. Painting directly makes "Reloading..." visible during the wait.
        progressBar.update(progressBar.getGraphics());
    	if (reloadCaptcha())
    	{
    		startReloadCaptchaTimer();
    	}
    }
	
    /**
     * Ticking the box shows the captcha only if the first image loads. If it fails, the box is
     * unticked again by setCaptchaVisible(false) and no countdown runs.
     */
    private void onPinCodeCheckedChanged() 
	{
	    boolean showCaptcha = false;
	    if (isPinCodeRequired() && reloadCaptcha())
	    {
    		showCaptcha = true;
	    	startReloadCaptchaTimer();
	    }
	    
	    setCaptchaVisible(showCaptcha);
	    
	    if (!showCaptcha)
	    {
	    	stopReloadCaptchaTimer();
	    }
	}
    
    /**
     * With the PIN box ticked, the security code is passed as a fourth argument to connect.
     * Authentication and version errors get specific messages, and any other exception shows its
     * own message. In every error case the dialog stays open for another try.
     */
    private void onLoginClicked() 
    {
    	if (validateFields())
    	{
	    	try
	    	{
	    	    if (isPinCodeRequired())
	    	    {
	    	        _jForex.connect(getUrl(), getUsername(), getPassword(), getSecurityCode());
	    	    }
	    	    else
	    	    {
	    	    	_jForex.connect(getUrl(), getUsername(), getPassword());
	                }

	                // Reached only when connect returns normally, so OK_OPTION means the client
	                // accepted the login.
	                closeDialog(JOptionPane.OK_OPTION);
	            } 
	            catch (JFAuthenticationException e) 
	            {
	            	_log.error("Authentication failed: " + e.toString());
	    			displayError("Authentication failed. Please verify your login details.");
	            } 
	            catch (JFVersionException e) 
	            {
	            	_log.error("API outdated: " + e.toString());
	    			displayError("API outdated. Please update your libraries to the newest version.");
	            }
	            catch (Exception e) 
	            {
	            	_log.error("Login failed: " + e.toString());
	    			displayError("Authentication failed: " + e.getMessage());
		        }
    	}
	}

	/**
	 * Used by both the Exit button and the cancel area on the captcha image.
	 */
	private void onExit()
	{
		closeDialog(JOptionPane.CANCEL_OPTION);
	}
}
