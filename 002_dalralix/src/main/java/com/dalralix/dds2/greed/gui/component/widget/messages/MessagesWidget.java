/*
 * Wraps a message panel in a bottom-docked widget with a copy and clear toolbar, telling apart the
 * main panel held by the client form registered as "clientGui" from per-customer panels. Either
 * the panel constructor or load picks messagePanel and isMainMessageWidget, then sets the content
 * panel and calls buildToolbar, which may run only once per instance. save writes "-1" for the
 * main panel, or the panel's key and title otherwise, and load reads these back. load rebuilds a
 * customer panel and registers it with MessagePanelManager, and the main flag also drives title
 * localization, restorability, closing and disposal.
 */
package com.dalralix.dds2.greed.gui.component.widget.messages;

import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.console.MessagePanelManager;
import com.dalralix.dds2.greed.console.MessagePanelWrapper;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.message.MessagePanel;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.ui.components.button.AbstractCommonButton;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.panel.TransparentPanel;

import java.awt.Dimension;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;

public class MessagesWidget extends AbstractWidget {
    private static final long serialVersionUID = 1L;
    /**
     * Property key whose value is "-1" for the main panel, or a customer panel's key, which load
     * uses both as the panel's id and as its registration key.
     */
    public static final String MESSAGES_CUSTOMER_ID = "messagesCustomerId";
    private static final String MESSAGES_CUSTOMER_TITLE = "messagesCustomerTitle";

    private MessagePanel messagePanel;
    /**
     * True only for the client form's own panel, and decides title localization, restoring,
     * closing and dispose bookkeeping.
     */
    private boolean isMainMessageWidget;

    /**
     * Leaves messagePanel null and builds no toolbar, so load must run before anything reads the
     * panel.
     */
    public MessagesWidget(Integer panelId) {
        super(panelId, "tab.messages");
        containerType = ContainerType.BOTTOM;
        isMainMessageWidget = false;
    }
    
    public MessagesWidget(Integer panelId, MessagePanel messagePanel) {
        super(panelId, "tab.messages");
        this.messagePanel = messagePanel;
        containerType = ContainerType.BOTTOM;
        // Compares against the client form's panel, so a panel passed in here that is that same
        // panel is treated as the main one.
        isMainMessageWidget = messagePanel.equals(getDefaultMessagePanel());
        setContentPanel(messagePanel);
        buildToolbar();
    }
    
    /**
     * Guards buildToolbar: a widget made with the panel constructor that then has load called
     * would throw IllegalStateException here.
     */
    private boolean toolbarInitialized = false;
    
    private void buildToolbar() {
        if (toolbarInitialized) {
            throw new IllegalStateException("MessagesWidget have been initialized already");
        }
        toolbarInitialized = true;
        //buttons
        int BUTTON_WIDTH = 120;
        AbstractCommonButton btnCopyMessage = new CommonButton(null, CommonButton.ButtonType.BLUE);
        // The button's behaviour comes from the panel's own copy action, so both stay in step.
        btnCopyMessage.setAction(messagePanel.getActionCopyMessages());
          
        AbstractCommonButton btnClear = new CommonButton(null, CommonButton.ButtonType.BLUE);
        btnClear.setAction(messagePanel.getActionClearLog());
        
        //group buttons
        ButtonGroup buttonGroup = new ButtonGroup();
        // The ButtonGroup lets at most one of the two buttons be selected at a time.
        buttonGroup.add(btnCopyMessage);
        buttonGroup.add(btnClear);
         
        btnCopyMessage.setAllSizes(new Dimension(BUTTON_WIDTH, 25));
        btnClear.setAllSizes(new Dimension(BUTTON_WIDTH, 25));
    
        //build panel
        JComponent pnlButtonsInner = new TransparentPanel();
        pnlButtonsInner.setLayout(new BoxLayout(pnlButtonsInner, BoxLayout.LINE_AXIS));
         
        pnlButtonsInner.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
         
        pnlButtonsInner.add(btnCopyMessage);
        pnlButtonsInner.add(btnClear);
        
        // Trailing glue keeps the buttons packed at the left edge.
        pnlButtonsInner.add(Box.createHorizontalGlue());
        setButtonsPanel(pnlButtonsInner);
        setCloseAllowed(messagePanel.getKey() != null);
    }
    
    public MessagePanel getMessagePanel() {
        return messagePanel;
    }
    
    @Override
    public void load(Properties properties) {
        super.load(properties);
        String customerIdS = properties.getProperty(MESSAGES_CUSTOMER_ID);
        if (customerIdS != null) {
            // A non-numeric id throws NumberFormatException; "-1" selects the main panel, any
            // other value such as "42" builds a customer panel.
            Integer customerId = Integer.valueOf(customerIdS);
            if (customerId == -1) {
                messagePanel = getDefaultMessagePanel();
                isMainMessageWidget = true;
            } else {
                String customerTitle = properties.getProperty(MESSAGES_CUSTOMER_TITLE);
                setTitle(customerTitle);
                // The new panel is keyed by the id string exactly as saved and is built before it
                // is registered.
                messagePanel = new MessagePanel(true, customerIdS, customerTitle);
                messagePanel.build();
                isMainMessageWidget = false;
                MessagePanelWrapper wrapper = new MessagePanelWrapper(messagePanel ,getPanelId(), customerTitle);
                // Registered under the same key that save writes, so the manager and a later save
                // agree on it.
                MessagePanelManager.getInstance().putPanel(customerIdS, wrapper);
            }
        } else {
            // With no saved id the widget falls back to the main panel, the same as "-1".
            messagePanel = getDefaultMessagePanel();
            isMainMessageWidget = true;
        }
        // Content and toolbar are set only after messagePanel is chosen, since buildToolbar reads
        // its actions and key.
        setContentPanel(messagePanel);
        buildToolbar();
    }
    
    @Override
    public void save(Properties properties) {
        super.save(properties);
        if (isMainMessageWidget) {
            properties.put(MESSAGES_CUSTOMER_ID, "-1");
        } else {
            // Properties rejects null values, so a customer panel must have a non-null key and
            // title when saved.
            properties.put(MESSAGES_CUSTOMER_ID, messagePanel.getKey());
            properties.put(MESSAGES_CUSTOMER_TITLE, messagePanel.getTitle());
        }
    }
    
    @Override
    public void localizeTitle() {
        // Customer widgets keep the title set from the saved customer title instead of the
        // localized tab text.
        if (isMainMessageWidget) {
            super.localizeTitle();
        }
    }
    
    @Override
    public boolean isRestorable() {
        return isMainMessageWidget;
    }
    
    private static MessagePanel getDefaultMessagePanel() {
        // The client form comes from GreedContext under "clientGui" and must be a ClientForm, or
        // the cast throws.
        ClientForm clientForm = (ClientForm)GreedContext.get("clientGui");
        return clientForm.getMessagePanel();
    }

    @Override
    public boolean isCloseAllowed() {
        return !isMainMessageWidget;
    }

    @Override
    public boolean isUndockAllowed() {
        return CommonContext.isStrategyAllowed();
    }
    
    @Override
    public void dispose() {
        super.dispose();
        // Only customer panels are registered with the manager, so only they are marked disposed
        // there.
        if (!isMainMessageWidget) {
            MessagePanelManager.getInstance().setPanelDisposed(messagePanel.getKey());
        }
        // Unread messages are cleared for main and customer panels alike.
        getMessagePanel().clearUnreadMessages();
    }
    
    @Override
    public void setActive(boolean isActive) {
        super.setActive(isActive);
        // Mirrors the widget's active state onto the panel's header selection.
        messagePanel.setHeaderSelected(isActive);
    }    
}
