/*
 * Lays out the login dialog's panels in a single column with GridBagLayout and hands each of them
 * to the LoginDialogController. The constructor builds everything at once: every child panel
 * receives the same controller, is placed in its own row in the order header, user input,
 * messages, progress bar, buttons and footer links, and a final spacer row takes what height is
 * left. Only after all rows are placed does build register this panel and its children with the
 * controller.
 */
package com.dalralix.login.ui;

import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

public class LoginPanel extends CommonPanel
{
    /**
     * Passed to every child panel on creation and given the finished panels at the end of build.
     */
    private LoginDialogController loginDialogController = null;

    /**
     * <p>
     * Constructor
     * </p>
     * @param loginDialogController
     */
    public LoginPanel( 
            LoginDialogController loginDialogController )
    {
        super();
        this.loginDialogController = loginDialogController;
        // build runs inside the constructor, so the controller already holds a reference to this
        // panel before the constructor returns.
        build();
    }

    private void build()
    {
        int yPosition = 0;
        setLayout( new GridBagLayout() );
        
        HeaderImagePanel headerImagePanel = new HeaderImagePanel(loginDialogController);
        UserInputPanel userInputPanel = new UserInputPanel(loginDialogController);
        ButtonsPanel buttonsPanel = new com.dalralix.login.ui.ButtonsPanel(loginDialogController);
        ProgressBarPanel progressBarPanel = new ProgressBarPanel(loginDialogController);
        NewMessagesPanel messagesPanel = new NewMessagesPanel(loginDialogController);
        NewFooterPanel newFooterPanel = new NewFooterPanel(loginDialogController);
        // This panel is never added to the layout below; it only reaches the controller through
        // setFooterPanel.
        FooterPanel footerPanel = new FooterPanel(loginDialogController);
        
        // One constraints object is reused for every row, and fields not reset before a call carry
        // over, so the PAGE_START anchor set here stays in force until the footer row switches it
        // to PAGE_END.
        GridBagConstraints gbc0 = new GridBagConstraints();
        gbc0.fill = GridBagConstraints.HORIZONTAL;
        gbc0.anchor = GridBagConstraints.PAGE_START;
        // yPosition++ passes the current row and then advances it, giving rows 0 to 6 to the
        // header, input, messages, progress, buttons, footer links and spacer in that order.
        GridBagLayoutHelper.add( 0, yPosition++, 1, 0, 1, 1, 
                22/* left */, 15/* top */, 0 /* right */, 0 /*bottom*/,
                gbc0, this, headerImagePanel );

        gbc0.fill = GridBagConstraints.HORIZONTAL;
        gbc0.anchor = GridBagConstraints.PAGE_START;
        GridBagLayoutHelper.add( 0, yPosition++, 1, 0, 1, 1, 
               22/* left */, 15/* top */, 22/* right */, 0/*bottom*/, 
               gbc0, this, userInputPanel );

        gbc0.fill = GridBagConstraints.HORIZONTAL;
        GridBagLayoutHelper.add( 0, yPosition++, 1, 0, 1, 1, 
                22/* left */, 10/* top */, 22/* right */, 0/*bottom*/, 
                gbc0, this, messagesPanel );

        gbc0.fill = GridBagConstraints.HORIZONTAL;
        GridBagLayoutHelper.add( 0, yPosition++, 1, 0, 1, 1, 
                22/* left */, 10/* top */, 22/* right */, 0/*bottom*/, 
                gbc0, this, progressBarPanel );

        gbc0.fill = GridBagConstraints.HORIZONTAL;
        GridBagLayoutHelper.add( 0, yPosition++, 1, 0, 1, 1, 
                22/* left */,  10/* top */, 22/* right */, 0/*bottom*/, 
                gbc0, this, buttonsPanel );

        gbc0.anchor = GridBagConstraints.PAGE_END;
        gbc0.fill = GridBagConstraints.HORIZONTAL;
        GridBagLayoutHelper.add( 0, yPosition++, 1, 0, 1, 1, 
                22/* left */,  10/* top */, 22/* right */, 5/*bottom*/, 
                gbc0, this, newFooterPanel );

        // spacer that takes the remaining vertical space
        CommonPanel spacer = new CommonPanel();
        spacer.setMaximumSize( new Dimension( 1, 1 ) );
        // A 1x1 preferred size keeps the spacer from claiming room of its own beyond what the
        // layout hands it.
        spacer.setPreferredSize( new Dimension( 1, 1 ) );
        spacer.setMaximumSize( new Dimension( 1, 1 ) );
        gbc0.anchor = GridBagConstraints.PAGE_END;
        gbc0.fill = GridBagConstraints.BOTH;
        // The spacer passes 1 and 2 where the other rows pass 0 and 1, uses no insets and fills
        // BOTH ways, unlike the horizontal-only fill above.
        GridBagLayoutHelper.add( 0, yPosition++, 1, 1, 2, 1,
                0, 0, 0, 0, 
                gbc0, this, spacer );

        // pass components to the Controller
        loginDialogController.setLoginPanel( this );
        // The children are registered only after the layout is complete, so any controller call
        // that reaches them finds panels already placed.
        loginDialogController.setUserInputPanel( userInputPanel );
        loginDialogController.setButtonsPanel( buttonsPanel );
        loginDialogController.setProgressBarPanel( progressBarPanel );
        loginDialogController.setMessagesPanel( messagesPanel );
        loginDialogController.setNewFooterPanel( newFooterPanel );
        loginDialogController.setHeaderImagePanel( headerImagePanel );
        loginDialogController.setFooterPanel( footerPanel );
    }//build

}//LoginPanel
