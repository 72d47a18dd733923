/*
 * Panel placing a given text field in the center and a given button on the east edge, with getters
 * returning both. Its preferred size is scaled by the current zoom ratio of the appearance theme,
 * like InstrumentBox.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.panel.TransparentPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JTextField;

public class StrategiesTextFieldAndButton extends TransparentPanel {
    private JTextField textField;
    private JButton button;


    public StrategiesTextFieldAndButton(JTextField textField, JButton button) {
        setLayout(new BorderLayout());
        this.textField = textField;
        this.button = button;
        add(textField, BorderLayout.CENTER);
        add(button, BorderLayout.EAST);
    }

    public JTextField getTextField() {
        return textField;
    }

    public JButton getButton() {
        return button;
    }

    @Override
    public void setPreferredSize(Dimension preferredSize) {
        IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
        float ratio = themeManager.getCurrentZoomMode().getRatio();
        // Both sides are multiplied by the ratio and truncated to int, e.g. 150x22 at ratio 1.5
        // gives 225x33.
        Dimension scaledSize = new Dimension((int)(preferredSize.width * ratio), (int)(preferredSize.height * ratio));
        super.setPreferredSize(scaledSize);
    }


}
