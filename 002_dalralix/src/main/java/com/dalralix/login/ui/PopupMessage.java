/*
 * Shows a modal message dialog and reports which button the user chose. showModalMessage builds
 * the dialog over the controller's window and blocks in display until one of the button panels
 * hides it. The panel's listeners write the answer into popupMessageResponse, which display then
 * returns. The body is either a plain label or a styled HTML pane, chosen from the text itself,
 * and the padding around it comes from the caller's insets. Each button panel also registers a
 * window listener through setWindowListener so that closing the window records an answer, and
 * display removes that listener once the modal call returns.
 */
package com.dalralix.login.ui;

import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.controller.Language;
import com.dalralix.login.controller.PopupMessageResponse;
import com.dalralix.login.localization.LocalizationManager;
import com.dalralix.login.resources.IResourcesProvider;
import com.dalralix.login.service.IAppearanceThemeManager;
import com.dalralix.login.service.UICoreServiceProvider;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.login.ui.components.dialog.CommonDialog;
import com.dalralix.login.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PopupMessage extends CommonDialog {
	private static final Logger LOGGER = LoggerFactory.getLogger(PopupMessage.class);
    
	/**
	 * Starts as CANCEL, so if no listener ever sets it the caller sees CANCEL.
	 */
	private PopupMessageResponse popupMessageResponse = PopupMessageResponse.CANCEL;
	private String message;
	private Component owner;
	private ILoginDialogController loginDialogController;	
	/**
	 * Set by the button panel while the dialog is built, and removed again by display once the
	 * dialog is hidden.
	 */
	private WindowListener windowListener;
	private ILoginDialogController.ModalMessageMode modalMessageMode;
	/**
	 * Null means no padding around the message.
	 */
	private Insets textIsets;
	
	/**
	 * Basic constructor.
	 * @param message	Message that will be displayed in modal dialog
	 * @param modalMessageMode	One of ModalMessageDialogMode values
	 * @param owner	Dialog owner
	 */
	public PopupMessage(String message, ILoginDialogController.ModalMessageMode modalMessageMode, Component owner, ILoginDialogController loginDialogController, Insets textIsets) {
	    // The owner must be a Window or this cast throws ClassCastException; the second argument
	    // makes the dialog modal.
	    super((Window) owner, true);
		this.message = message;
		this.modalMessageMode = modalMessageMode;
		this.owner = owner;
		this.loginDialogController = loginDialogController;
		this.textIsets = textIsets;
		setModal(true);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		String caption = LocalizationManager.getText("webinar.notification.dialog.title");
		setTitle(caption);
		
		//set a main app icon in a modal dialog
		if (this.loginDialogController != null) {
			try {
				IResourcesProvider resourcesProvider = this.loginDialogController.getResourcesProvider();
				if (resourcesProvider != null) {
					Image platformLogo = resourcesProvider.getPlatformLogo();
					this.setIconImage(platformLogo);
				}
			} catch (Throwable e) {
				LOGGER.error(e.getMessage(), e);
			}
		}
		setResizable(false);
		// build must run before pack so the packed size includes the message and button rows.
		build();
		// Deferred to the event queue, so pack and centring on the owner run again after
		// construction has finished.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				PopupMessage.this.pack();
				PopupMessage.this.setLocationRelativeTo(PopupMessage.this.owner);
			}
		});
	}

	/**
	 * Lays out two grid bag rows: the message panel in row 0 with both weights 1.0 so it takes any
	 * extra space, and the buttons in row 1 with vertical weight 0 so they keep their height. Any
	 * exception is logged and leaves the dialog partly built rather than failing the constructor.
	 */
	private void build() {
        try {
            
            // Setting logo title
            try {
                IResourcesProvider resourcesProvider = this.loginDialogController.getResourcesProvider();
                Image companyLogo = resourcesProvider.getPlatformLogo();
                setIconImage(companyLogo);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
            
            setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
    		// The value 1 is GridBagConstraints.BOTH, so the message panel fills its cell in both
    		// directions.
    		gbc.fill = 1;
    		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
    		
 		    MessagePanel messagePanel = new MessagePanel(message);
    		int left = 0;
    		int top = 0;
    		int right = 0;
    		int bottom = 0;
    		// Each side of textIsets becomes the padding around the message; with null insets all
    		// four stay 0.
    		if (this.textIsets != null) {
    		    left = this.textIsets.left;
    	        top = this.textIsets.top;
    	        right = this.textIsets.right;
    	        bottom = this.textIsets.bottom;
    		}
    		GridBagLayoutHelper.add(0, 0, 1.0, 1.0, 1, 1, left, top, right, bottom, gbc, this, messagePanel);
    		
    		// Buttons stretch across the width only, not vertically.
    		gbc.fill = GridBagConstraints.HORIZONTAL;
    		CommonPanel buttonsPanel = null;
    		// OK_BUTTON and OK_CANCEL_BUTTON map to their own panels; any other mode falls back to
    		// the OK-only panel and is logged. A null mode throws on the switch and is caught
    		// below.
    		switch (modalMessageMode) {
    		    case OK_BUTTON:
    		        buttonsPanel = new ButtonsPanelWithOK(this);
    		        break;
    		    case OK_CANCEL_BUTTON:
    		        buttonsPanel = new ButtonsPanelWithOKCancel(this);
    		        break;
    		    default:
    		        buttonsPanel = new ButtonsPanelWithOK(this);
                    LOGGER.error("Unknown buttons panel type: " + modalMessageMode);
    		        break;
    		}
    		// Row 1 with zero vertical weight keeps the button strip at its preferred height.
    		GridBagLayoutHelper.add(0, 1, 1.0, 0.0, 1, 1, 0, 0, 0, 0, gbc, this, buttonsPanel);
		    
		} catch (Exception e) {
		    LOGGER.error(e.getMessage(), e);
		}
		
		
	}
	
	/**
	 * The controller must be non-null because its window becomes the owner. Returns OK or CANCEL
	 * as set by the button listeners, or the initial CANCEL.
	 */
	public static PopupMessageResponse showModalMessage(String message, ILoginDialogController.ModalMessageMode modalMessageMode, ILoginDialogController loginDialogController, Insets textIsets) {
		PopupMessage popupMessage = new PopupMessage(message, modalMessageMode, loginDialogController.getWindow(), loginDialogController, textIsets);
		PopupMessageResponse popupMessageResponse = popupMessage.display();
		return popupMessageResponse;
	}
	
	/**
	 * setVisible(true) on a modal dialog does not return until the dialog is hidden by a button or
	 * closed, so the response is read only after the user has acted. Removing the listener
	 * afterwards stops later window events from overwriting the answer. An exception is logged and
	 * the current response is still returned.
	 */
	private PopupMessageResponse display() {
		try {
			pack();
			setVisible(true);
			removeWindowListener(windowListener);
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
		return popupMessageResponse;
	}
	
	public WindowListener getWindowListener() {
		return windowListener;
	}
	
	/**
	 * Stores the listener and also attaches it to this dialog, so the same instance can later be
	 * removed in display.
	 */
	public void setWindowListener(WindowListener windowListener) {
		this.windowListener = windowListener;
		addWindowListener(this.windowListener);
	}

	public PopupMessageResponse getPopupMessageResponse() {
		return popupMessageResponse;
	}

	public void setPopupMessageResponse(PopupMessageResponse popupMessageResponse) {
		this.popupMessageResponse = popupMessageResponse;
	}





			
	/**
	 * Picks its rendering from the message text: if it contains "html" or "HTML" anywhere it is
	 * shown in an HTML editor pane, otherwise in a label. Other casings such as "Html" take the
	 * label path. The message must be non-null or contains throws.
	 */
	private static class MessagePanel extends CommonPanel {
		private String message;

		public MessagePanel(String message) {
			this.message = message;
			if (this.message.contains("html") || this.message.contains("HTML")) {
			    buildWithHtmlSupport();
			} else {
			    build();
			}
		}
		
		/**
		 * Plain path: one label, centred at its preferred size with 20 and 15 pixel margins.
		 */
		private void build() {
			setLayout(new GridBagLayout());
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.NONE;
			gbc.anchor = GridBagConstraints.CENTER;
			
			// Main message
			{
				CommonLabel label = new CommonLabel();
				label.setText(message);
				GridBagLayoutHelper.add(0, 0, 0.0, 0.0, 1, 1, 20, 15, 20, 15, gbc, this, label);
			}			
		}
		
		/**
		 * The pane is read-only and transparent so it looks like a label; Arabic and Persian get
		 * right-to-left orientation, every other language left-to-right.
		 */
		private void buildWithHtmlSupport() {
            setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.CENTER;
            
            // Main message
            {
                JEditorPane editorPane = new JEditorPane();
                editorPane.setContentType("text/html");
                editorPane.setEditable(false);
                editorPane.setOpaque(false);
                Language currentLanguage = LocalizationManager.getLanguage();
                if (currentLanguage == Language.ARABIC || currentLanguage == Language.PERSIAN) {
                    editorPane.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                } else {
                    editorPane.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                }
                addHtmlContent(editorPane, message);
                GridBagLayoutHelper.add(0, 0, 0.0, 0.0, 1, 1, 20, 15, 20, 15, gbc, this, editorPane);
            }           
        }
        
        /**
         * Renders htmlText with a body rule built from the theme: colour from the look-and-feel
         * key, font family from FontName.CJKV, and size from the CommonLabel font.
         */
        private void addHtmlContent(JEditorPane editorPane, String htmlText) {
            IAppearanceThemeManager appearanceThemeManager = UICoreServiceProvider.getAppearanceThemeManager();

            Font font = appearanceThemeManager.getFont("CommonLabel.font");
            String fontName = UIManager.getString("FontName.CJKV");

            Color fg = UIManager.getColor("CommonLabel.defaultForeground");
            // Masking with 0x00ffffff drops the alpha byte so the value fits a CSS hex colour; for
            // example 0xFF333333 becomes 0x333333, printed as "333333".
            String fgColorString = Integer.toHexString(fg.getRGB() & 0x00ffffff);
            String marginCss = "";

            final HTMLEditorKit EDITOR_KIT = new HTMLEditorKit();
            StyleSheet defaultStyleSheet = EDITOR_KIT.getStyleSheet();
            // The custom sheet wraps the kit's default rules and adds the body rule on top of
            // them.
            StyleSheet customStyleSheet = new StyleSheet();
            try {
                // backup default style sheet.
                customStyleSheet.addStyleSheet(defaultStyleSheet);
                customStyleSheet.addRule("body { color: #" + fgColorString + "; font-family: " + fontName + "; font-size: " 
                        + font.getSize() + "pt; word-wrap: break-word; " + marginCss +"}");
                // HTMLEditorKit keeps its style sheet in state shared by other kits in the same
                // application context, so it is switched only long enough to create the document
                // and is restored in finally.
                EDITOR_KIT.setStyleSheet(customStyleSheet);
                editorPane.setText("");
                // The document is created while the custom sheet is in place, so it keeps the body
                // rule after the kit is restored.
                AbstractDocument doc = (AbstractDocument) EDITOR_KIT.createDefaultDocument();
                doc.setAsynchronousLoadPriority(Thread.MIN_PRIORITY);
                editorPane.setDocument(doc);
                editorPane.setText(htmlText);
                // Moves the caret to the start so the pane shows the beginning of the text.
                editorPane.setCaretPosition(0);
            } finally {
                // change to default style sheet.
                EDITOR_KIT.setStyleSheet(defaultStyleSheet);
            }
            
        }
	}
	
	/**
	 * Two-button strip: OK stores OK, Cancel stores CANCEL, and each hides the dialog, which lets
	 * display return.
	 */
	private static class ButtonsPanelWithOKCancel extends CommonPanel {
		private CommonButton okButton = null;
		private CommonButton cancelButton = null;
		private PopupMessage popupMessage;

		public ButtonsPanelWithOKCancel(PopupMessage popupMessage) {
			this.popupMessage = popupMessage;
			build();
			addListeners();
		}	
		
		private void build() {
			setBorder(BorderFactory.createEmptyBorder());
			setLayout(new GridBagLayout());
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.anchor = GridBagConstraints.LINE_START;
			{
				okButton = new CommonButton("proceed", CommonButton.ButtonType.GREEN);
				cancelButton = new CommonButton("button.cancel", CommonButton.ButtonType.RED);
				// The ButtonGroup makes selection between the two buttons exclusive.
				ButtonGroup g = new ButtonGroup();
				g.add(okButton);
				g.add(cancelButton);

				// Both buttons take the cancel button's preferred width and a height of 25, then
				// 40 pixels are added; a preferred width of 80 gives 120 by 25 for each.
				Dimension buttonsSize = new Dimension(cancelButton.getPreferredSize().width, 25);
				okButton.setAllSizes(buttonsSize);
				cancelButton.setAllSizes(buttonsSize);
				
				buttonsSize = new Dimension(buttonsSize.width + 40, buttonsSize.height);
				okButton.setAllSizes(buttonsSize);
				cancelButton.setAllSizes(buttonsSize);

				GridBagLayoutHelper.add(0, 0, 0.0, 0.0, 1, 1, 0, 0, 0, 10, gbc, this, okButton);
				GridBagLayoutHelper.add(1, 0, 0.0, 0.0, 1, 1, 5, 0, 0, 10, gbc, this, cancelButton);
			}
		}
		
		private void addListeners() {
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					popupMessage.setPopupMessageResponse(PopupMessageResponse.OK);
					popupMessage.setVisible(false);
				}
			});

			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					popupMessage.setPopupMessageResponse(PopupMessageResponse.CANCEL);
					popupMessage.setVisible(false);
				}
			});
			
			// Closing the window from its frame records CANCEL, whether the event arrives as
			// closing or closed.
			WindowAdapter windowAdapter = new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					popupMessage.setPopupMessageResponse(PopupMessageResponse.CANCEL);
				}
				@Override
				public void windowClosed(WindowEvent e) {
					popupMessage.setPopupMessageResponse(PopupMessageResponse.CANCEL);
				}
			};
			// Registers the adapter on the dialog so display can remove it later.
			popupMessage.setWindowListener(windowAdapter);
			
		}
		
	}
	
	/**
	 * Single-button strip: OK stores OK and hides the dialog.
	 */
	private static class ButtonsPanelWithOK extends CommonPanel {
        private CommonButton okButton = null;

        private PopupMessage popupMessage;

        public ButtonsPanelWithOK(PopupMessage popupMessage) {
            this.popupMessage = popupMessage;
            build();
            addListeners();
        }   
        
        private void build() {
            setBorder(BorderFactory.createEmptyBorder());
            setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.anchor = GridBagConstraints.LINE_START;
            {
                okButton = new CommonButton("button.ok", CommonButton.ButtonType.GREEN);
                // The button keeps its own preferred width and is forced to 25 pixels high.
                Dimension buttonsSize = new Dimension(okButton.getPreferredSize().width, 25);
                okButton.setAllSizes(buttonsSize);

                GridBagLayoutHelper.add(0, 0, 0.0, 0.0, 1, 1, 0, 0, 0, 0, gbc, this, okButton);
            }
        }
        
        private void addListeners() {
            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    popupMessage.setPopupMessageResponse(PopupMessageResponse.OK);
                    popupMessage.setVisible(false);
                }
            });

            // Here closing the window also records OK, since this mode offers no other answer.
            WindowAdapter windowAdapter = new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    popupMessage.setPopupMessageResponse(PopupMessageResponse.OK);
                }
                @Override
                public void windowClosed(WindowEvent e) {
                    popupMessage.setPopupMessageResponse(PopupMessageResponse.OK);
                }
            };
            popupMessage.setWindowListener(windowAdapter);
            
        }
        
    }
	
	



}
