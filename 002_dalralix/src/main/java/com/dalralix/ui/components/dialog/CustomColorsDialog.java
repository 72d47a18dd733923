/*
 * Lets the user edit a palette of custom colours with a colour chooser and hands the edited
 * palette back to an ICustomColorsManager. Both constructors build the dialog and end by showing
 * it. The palette buttons share one ButtonGroup, and the model from getColorSelectionModel reads
 * and writes the colour of whichever button is selected, so chooser edits land on that button. OK
 * copies every button colour to the manager and stores the chooser colour as the result, Default
 * only resets the buttons, and Cancel just closes.
 */
package com.dalralix.ui.components.dialog;

import com.dalralix.ui.components.button.ColorMarkerButton;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.controllers.colors.ICustomColorsManager;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.colorchooser.ColorSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CustomColorsDialog extends AbstractColorsSelectionDialog {
    private static final long serialVersionUID = 1L;

    /**
     * Supplies the starting palette and receives the edited one, but only when OK is pressed.
     */
    private final ICustomColorsManager  customColorsManager;

    /**
     * Created lazily by getColorSelectionModel and reused afterwards.
     */
    private ColorSelectionModel         model;
    /**
     * The single listener the selection model keeps; adding another replaces it, and both the
     * model and the button item listeners notify it directly.
     */
    private ChangeListener              chooserPanelChangeListener;
    private ButtonGroup                 group;
    /**
     * Holds one button per colour from the manager, in the same order, which is also the order OK
     * sends back.
     */
    private ColorMarkerButton[]         colorButtons;

    /**
     * Stays null unless OK was pressed, so a caller reading getResult after Cancel gets null.
     */
    private Color                       result;

    public CustomColorsDialog(Frame parent, ICustomColorsManager customColorsManager, Color selectedColor) {
        super(parent, true);
        this.customColorsManager = customColorsManager;
        initCustomColorsDialog(parent, selectedColor);
    }

    public CustomColorsDialog(Dialog parent, ICustomColorsManager customColorsManager, Color selectedColor) {
        super(parent, true);
        this.customColorsManager = customColorsManager;
        initCustomColorsDialog(parent, selectedColor);
    }

    /**
     * The start colour reaches the chooser only after init() has run, and setVisible comes last so
     * the dialog is complete before it appears.
     */
    private void initCustomColorsDialog(Window parent, Color selectedColor) {
        setSize(new Dimension(670, 500));
        setLocationRelativeTo(parent);
        setTitle(LocalizationManager.getText("title.custom.colors"));

        init();

        getColorChooser().setColor(selectedColor);

        setVisible(true);
    }

    public Color getResult() {
        return result;
    }

    @Override
    protected ActionListener getOkButtonListener() {
        return new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Button order is kept, so index i of the palette handed to the manager is the
                // colour of the i-th button.
                Color[] colorsToApply = new Color[colorButtons.length];
                for (int i = 0; i < colorButtons.length; i++) {
                    colorsToApply[i] = colorButtons[i].getColor();
                }
                result = getColorChooser().getColor();
                customColorsManager.setCustomColors(colorsToApply);
                dispose();
            }
        };
    }

    @Override
    protected ActionListener getCancelButtonListener() {
        return new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Closing without touching result or the manager discards every edit made to the
                // buttons.
                dispose();
            }
        };
    }

    @Override
    protected ActionListener getDefaultButtonListener() {
        return new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Only the buttons change here; the manager keeps its palette until OK copies the
                // buttons back. The assertion checks that the default palette has exactly one
                // colour per button, since a longer one would run past colorButtons.
                Color[] colors = ICustomColorsManager.DEFAULT_CUSTOM_COLORS;
                assert colors.length == colorButtons.length;
                for (int i = 0; i < colors.length; i++) {
                    colorButtons[i].setColor(colors[i]);
                }
            }
        };
    }

    @Override
    protected JComponent buildMainPanel() {
        @SuppressWarnings("serial")
        JComponent mainPanel = new TransparentPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        mainPanel.add(buildUserCustomColorsPanel());
        mainPanel.add(buildColorChooserPanel());
        return mainPanel;
    }

    private JComponent buildUserCustomColorsPanel() {
        @SuppressWarnings("serial")
        JComponent innerPanel = new TransparentPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
        // The ButtonGroup lets at most one palette button be selected, and that selection is what
        // the colour model edits.
        group = new ButtonGroup();
        Color[] colors = customColorsManager.getCustomColors();
        colorButtons = new ColorMarkerButton[colors.length];
        for (int i = 0; i < colors.length; i++) {
            final ColorMarkerButton colorButton = new ColorMarkerButton();
            group.add(colorButton);
            colorButton.setPreferredSize(new Dimension(24, 24));
            innerPanel.add(colorButton);
            colorButton.setColor(colors[i]);
            // Selecting a button tells the chooser's listener that the model changed, so the
            // chooser refreshes to show that button's colour; deselection events are ignored.
            colorButton.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        chooserPanelChangeListener.stateChanged(new ChangeEvent(getColorSelectionModel()));
                    }
                }
            });
            colorButtons[i] = colorButton;
        }
        CommonPanel outerPanel = new CommonPanel(new BorderLayout());
        outerPanel.setDefaultDoubleBorder();
        outerPanel.setLafPropertyBackground("CommonPanel.background2");
        JLabel customColorsLabel = new CommonLabel(LocalizationManager.getText("label.custom.colors"));
        customColorsLabel.setBorder(BorderFactory.createEmptyBorder(5, 7, 0, 0));
        outerPanel.add(customColorsLabel, BorderLayout.NORTH);
        outerPanel.add(innerPanel, BorderLayout.CENTER);
        JComponent borderPanel = new TransparentPanel(new BorderLayout());
        borderPanel.add(outerPanel, BorderLayout.CENTER);
        // Adds an empty border of 5 above and below and 10 on the right, with none on the left.
        borderPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 10));
        return borderPanel;
    }

    @SuppressWarnings("serial")
    @Override
    protected ColorSelectionModel getColorSelectionModel() {
        // Built on the first call; later calls return the same model, whose colour state mostly
        // lives in the button group.
        if (model == null) {
            model = new ColorSelectionModel() {
                // Holds the colour while no palette button is selected; it starts white.
                private Color unselectedColor = Color.WHITE;

                @Override
                public void setSelectedColor(Color color) {
                    ButtonModel selectedModel = group.getSelection();
                    // The cast relies on every button in group being a ColorMarkerButton whose
                    // model is a ColorMarkerButtonModel.
                    if (selectedModel != null) {
                        ((ColorMarkerButton.ColorMarkerButtonModel) selectedModel).setColor(color);
                    } else {
                        unselectedColor = color;
                    }
                    // Expects a listener to have been added before any colour is set, since it is
                    // called without a null check.
                    chooserPanelChangeListener.stateChanged(new ChangeEvent(this));
                }

                @Override
                public Color getSelectedColor() {
                    ButtonModel selectedModel = group.getSelection();
                    if (selectedModel != null) {
                        return ((ColorMarkerButton.ColorMarkerButtonModel) selectedModel).getColor();
                    }
                    return unselectedColor;
                }

                @Override
                public void addChangeListener(ChangeListener l) {
                    // Only one listener is kept, so a later add replaces the earlier one.
                    chooserPanelChangeListener = l;
                }

                @Override
                public void removeChangeListener(ChangeListener l) {
                    // Clears the stored listener whatever l is.
                    chooserPanelChangeListener = null;
                }
            };
        }
        return model;
    }
}
