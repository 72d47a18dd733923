/*
 * Builds a colour-picking dialog. The subclass supplies the centre panel, and the bottom row holds
 * Default, OK and Cancel buttons, each wired to a listener the subclass supplies. A subclass calls
 * init only after setting its own fields, because init at once calls buildMainPanel and the three
 * listener getters. The colour chooser is made lazily on first request from
 * getColorSelectionModel. So a main panel that calls buildColorChooserPanel or getColorChooser
 * during init gets a chooser tied to the subclass's model, and later calls return that same
 * instance.
 */
package com.dalralix.ui.components.dialog;

import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.colorchooser.ColorSelectionModel;

/**
 * A dialog in which colours are chosen: a subclass's main panel, usually holding the colour
 * chooser, over OK, Cancel and Default buttons.
 */
public abstract class AbstractColorsSelectionDialog extends CommonDialog {

    private static final long serialVersionUID = 1L;

    /**
     * Null until getColorChooser first runs; after that it holds the one chooser that every call
     * returns.
     */
    private JColorChooser colorChooser;

    public AbstractColorsSelectionDialog(Frame parent, boolean modal) {
        super(parent, modal);
    }

    public AbstractColorsSelectionDialog(Dialog parent, boolean modal) {
        super(parent, modal);
    }

    /**
     * Builds the content. Call it once the subclass's own fields are set.
     */
    protected void init() {
        CommonPanel contentPanel = new CommonPanel(new BorderLayout());
        contentPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // buildMainPanel runs here, during init, so it must not depend on anything the subclass
        // sets after calling init.
        contentPanel.add(buildMainPanel(), BorderLayout.CENTER);

        JComponent buttonsPanel = new TransparentPanel(new FlowLayout(FlowLayout.RIGHT));
        CommonButton defaultButton = new CommonButton("button.default");
        defaultButton.addActionListener(getDefaultButtonListener());
        CommonButton okButton = new CommonButton("button.ok");
        okButton.addActionListener(getOkButtonListener());
        CommonButton cancelButton = new CommonButton("button.cancel");
        cancelButton.addActionListener(getCancelButtonListener());
        // Buttons are added in this order, so Default sits leftmost and Cancel rightmost in the
        // right-aligned row.
        buttonsPanel.add(defaultButton);
        buttonsPanel.add(okButton);
        buttonsPanel.add(cancelButton);
        contentPanel.add(buttonsPanel, BorderLayout.SOUTH);
        setContentPane(contentPanel);
    }

    /**
     * The colour chooser, working on the subclass's selection model.
     */
    protected JColorChooser getColorChooser() {
        if (colorChooser == null) {
            colorChooser = new JColorChooser(getColorSelectionModel());
            // Replaces the chooser's default preview panel with an empty transparent one.
            colorChooser.setPreviewPanel(new TransparentPanel());
        }
        return colorChooser;
    }

    protected JComponent buildColorChooserPanel() {
        return getColorChooser();
    }

    protected abstract JComponent buildMainPanel();

    protected abstract ColorSelectionModel getColorSelectionModel();

    protected abstract ActionListener getOkButtonListener();

    protected abstract ActionListener getCancelButtonListener();

    protected abstract ActionListener getDefaultButtonListener();
}
