/*
 * Builds a settings panel holding one localizable autologin check box that mirrors the autologin
 * flag of the controller's LoginDialogBean. The constructor lays the box out, attaches its
 * listener and then copies the bean's flag into it. After that, each user click writes the new
 * state straight back to the bean, while reset only clears the box.
 */
package com.dalralix.login.ui.advancedsettings;

import com.dalralix.login.controller.ILoginDialogController;
import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.ui.components.checkbox.JLocalizableCheckBox;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.login.ui.helper.GridBagLayoutHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginPanel extends CommonPanel implements IReset {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(MemoryPanel.class);

    private ILoginDialogController loginDialogController;
    private JLocalizableCheckBox autologinCheckBox;
    private JDialog settingsDialog;

    public LoginPanel(ILoginDialogController loginDialogController, JDialog settingsDialog) {
        this.loginDialogController = loginDialogController;
        this.settingsDialog = settingsDialog;
        // build creates autologinCheckBox, which addListeners and setData both dereference, so it
        // has to run first.
        build();
        addListeners();
        setData();
    }

    private void build() {
        try {
            createComponents();
            setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.FIRST_LINE_START;
            GridBagLayoutHelper.add(0, 0, 0.0, 0.0, 1, 1, 15, 12, 0, 0, gbc, this, autologinCheckBox);
            gbc.fill = GridBagConstraints.BOTH;
            // The empty filler in row 1 takes all spare space with weights 1.0 and fill BOTH,
            // which keeps the check box in the top-left corner.
            GridBagLayoutHelper.add(0, 1, 1.0, 1.0, 1, 1, 0, 0, 0, 0, gbc, this, new TransparentPanel());
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }


    private void createComponents() {
        autologinCheckBox = new JLocalizableCheckBox("autologin");
        autologinCheckBox.setIconTextGap(8);
    }

    private void addListeners() {
        autologinCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The bean is fetched from the controller on every click rather than cached, so
                // the write goes to whatever bean the controller returns at that moment.
                LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean(false);
                boolean autologin = autologinCheckBox.isSelected();
                loginDialogBean.setAutologin(autologin);
            }
        });

    }

    private void setData() {
        LoginDialogBean loginDialogBean = loginDialogController.getLoginDialogBean(false);
        boolean autologin = loginDialogBean.isAutologin();
        // setSelected fires no ActionEvent, so loading the stored flag here does not trigger the
        // listener or write back to the bean.
        autologinCheckBox.setSelected(autologin);
    }

    public boolean isAutologin() {
        // Reads the box itself, so the result reflects user clicks as well as a reset.
        return autologinCheckBox.isSelected();
    }

    @Override
    public void reset() {
        // Because setSelected fires no action event, this unchecks the box without changing the
        // bean; only a later click writes to the bean.
        autologinCheckBox.setSelected(false);
    }
}
