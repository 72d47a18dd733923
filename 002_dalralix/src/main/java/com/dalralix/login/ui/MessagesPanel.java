/*
 * Shows login messages in a headerless white table inside a scroll pane, framed by a rounded
 * border whose caption comes from the HEADER_MESSAGES key. The table model starts from an empty
 * list and is handed to the LoginDialogController, so the controller holds the model that backs
 * the table.
 */
package com.dalralix.login.ui;

import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.ui.common.JLocalizableRoundedBorder;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.login.ui.table.LoginDialogMessageBean;
import com.dalralix.login.ui.table.LoginDialogMessageTable;
import com.dalralix.login.ui.table.LoginDialogMessagesTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class MessagesPanel extends TransparentPanel {

    // components
    private JScrollPane scroll = null;
    private LoginDialogController loginDialogController = null;

    /**
     * <p>
     * Constructor
     * </p>
     */
    public MessagesPanel( 
            LoginDialogController loginDialogController )
    {
        super();
        this.loginDialogController = loginDialogController;
        build();
    }

    private void build()
    {
        // The border is created with empty text; the key is set and performLocalization called
        // before setBorder installs it.
        JLocalizableRoundedBorder border = new JLocalizableRoundedBorder( this, "" );
        border.setTextKey( LocalizationKeys.HEADER_MESSAGES );
        border.performLocalization();
        setBorder( border );
        setLayout( new BorderLayout() );

        // The list starts empty, so the table shows no rows until its model is filled.
        List<LoginDialogMessageBean> beans = new ArrayList<LoginDialogMessageBean>();
        LoginDialogMessagesTableModel model = new LoginDialogMessagesTableModel( beans  );
        LoginDialogMessageTable messagesTable = new LoginDialogMessageTable( model );
        Font font = new Font( "Tahoma", Font.PLAIN, 11 );
        messagesTable.setFont( font );
        messagesTable.setForeground( Color.BLACK );
        messagesTable.setBackground( Color.WHITE );
        // Setting a null header removes the column titles from the table.
        messagesTable.setTableHeader( null );

        scroll = new JScrollPane( messagesTable );
        scroll.setBackground( Color.WHITE );
        scroll.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED );
        scroll.getViewport().setBackground( Color.WHITE );
        // Width 0 leaves the width to the parent layout while the height asks for 100 pixels; the
        // vertical scroll bar appears only when the rows need more than that.
        scroll.setPreferredSize( new Dimension ( 0, 100 ) );

        add( scroll );
        loginDialogController.setLoginDialogMessagesImpl( model );
    }//build

}//MessagesPanel
