/*
 * Shows a list of strategies from the panel's model in a combo box and tells the owning test panel
 * each time the user makes a choice. The constructor loads compiled strategies into the model,
 * measures them to size a first column, selects the first entry, and then installs a renderer and
 * an action listener. The renderer wraps the original one and picks one of three looks: a hint,
 * the chosen strategy with its tester instruments, or an HTML row pairing the name with its active
 * preset. Rendering reuses the shared row and hint buffers, and the column width string must be
 * recomputed whenever the model's items change.
 */
package com.dalralix.dds2.greed.gui.component.strategy;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.preset.StrategyPreset;
import com.dalralix.dds2.greed.gui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableComboBox;
import com.dalralix.dds2.greed.gui.resizing.ResizingManager;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;

public class StrategyComboBox extends JLocalizableComboBox {

    /**
     * One shared instance, so the renderer can check by identity whether a label already has it
     * before setting it again.
     */
    private final EmptyBorder border = new EmptyBorder(new Insets(0, 3, 0, 0));
    /**
     * Kept mutable so translate can swap the text in place while the renderer keeps reading the
     * same buffer.
     */
    private StringBuffer hint = new StringBuffer(LocalizationManager.getText("tester.hint.select.strategy"));
    /**
     * Reused for every rendered row; it must be emptied before each HTML string is built.
     */
    private final StringBuffer row = new StringBuffer(1024);
    /**
     * Pixel width written into the first HTML table cell; it stays "0" until
     * recalculateFirstColumnWidth runs.
     */
    private String firstColumnWidthAsString = "0";

    private StrategyTestPanel strategyTestPanel;
    private final TesterParameters testerParameters;
    private StrategyTestPanel.StrategyComboBoxModel strategyComboBoxModel;


    @SuppressWarnings("unchecked")
    public StrategyComboBox(StrategyTestPanel.StrategyComboBoxModel strategyComboBoxModel, ResizingManager.ComponentSize deaultSize,
                            StrategyTestPanel strategyTestPanel, TesterParameters testerParameters) {

        super(strategyComboBoxModel, deaultSize);
        this.strategyComboBoxModel = strategyComboBoxModel;
        this.strategyTestPanel = strategyTestPanel;
        this.testerParameters = testerParameters;

        setToolTipText("combo.strategy.tooltip");
        setMaximumRowCount(15);
        // Must come before the width calculation, which measures the model's items.
        this.strategyComboBoxModel.loadCompiledStrategies();
        recalculateFirstColumnWidth();
        // The action listener is added further down, so this first selection does not call
        // processStrategySelection.
        setSelectedIndex(0);

        final Font origFont = getFont();
        // Saved before setRenderer so the new renderer can hand the basic label work to the
        // original one.
        final ListCellRenderer origRenderer = getRenderer();
        setRenderer(new ListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                // Index -1 is the closed box's display area, so a null value anywhere, or an empty
                // one in the display area, shows the hint.
                if (value == null || (value.toString().length() == 0 && index == -1)) {
                    return getHintComponent(list, hint.toString(), index, isSelected, cellHasFocus);
                } else if (value.toString().length() > 0 && index == -1) {
                    return getSelectedStrategyComponent(list, value, index, isSelected, cellHasFocus);
                } else {
                    return getStrategyComponent(list, value, index, isSelected, cellHasFocus);
                }
            }

            private Component getHintComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) origRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // The anonymous renderer is not a component, so getFont and setFont act on the
                // combo box itself, and the hint makes the whole box italic.
                if (getFont().getStyle() != Font.ITALIC) {
                    setFont(label.getFont().deriveFont(Font.ITALIC));
                }
                if (label.getBorder() != border) {
                    label.setBorder(border);
                }
                return label;
            }

            private Component getSelectedStrategyComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                StrategyTestPanel.StrategyObject strategyObject = (StrategyTestPanel.StrategyObject) value;
                String strategyName = strategyObject.toString();

                // For a strategy "S" with two instruments A and B, this gives "S  -  A, B"; with
                // no instruments it stays "S".
                strategyName = getSelectedInstrumentsCaption(strategyName);

                value = strategyName;
                JLabel label = (JLabel) origRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (label.getBorder() != border) {
                    label.setBorder(border);
                }
                return label;
            }

            private Component getStrategyComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                StrategyTestPanel.StrategyObject strategyObject = (StrategyTestPanel.StrategyObject) value;
                // Restores the combo's font, which the hint path may have switched to italic.
                if (getFont() != origFont) {
                    setFont(origFont);
                }
                // service entries: -2 is rendered as is, -1 shows the selection hint
                if (strategyObject.getServicePanelId() == -2) {
                    JLabel label = (JLabel) origRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    return label;
                } else if (strategyObject.getServicePanelId() == -1) {
                    // Service entry -1 shows the current localized hint with " ..." appended, in
                    // bold.
                    value = hint + " ...";
                    JLabel label = (JLabel) origRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setFont(label.getFont().deriveFont(Font.BOLD));
                    if (label.getBorder() != border) {
                        label.setBorder(border);
                    }
                    return label;
                } else {
                    JLabel label = (JLabel) origRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    StrategyNewBean strategyNewBean = strategyObject.getStrategyBean();
                    // Clears text left over from the previously rendered row.
                    row.delete(0, row.length());
                    if (strategyNewBean != null && strategyNewBean.getActivePreset() != null) {
                        StrategyPreset strategyPreset = strategyNewBean.getActivePreset();
                        String presetName = strategyPreset.getName();
                        // A preset is named only if it has a non-empty name and at least one
                        // parameter; otherwise the row shows "--".
                        if (presetName != null && presetName.length() > 0 && strategyPreset.getParameters().size() > 0) {

                            // The fixed first-cell width lines up the preset column across all
                            // rows.
                            row.append("<html><table cellspacing=\"0\" cellpadding=\"0\"><tr><td width=\"")
                                    .append(firstColumnWidthAsString)
                                    .append("\">")
                                    .append(label.getText())
                                    .append("</td><td>&nbsp;&nbsp;&nbsp;")
                                    .append("Preset:&nbsp;&nbsp;&nbsp;")
                                    .append(presetName)
                                    .append("</td></tr></table></html>");

                            label.setText(row.toString());
                        } else {
                            label.setText(getEmptyPresetString(row, label));
                        }
                    } else {
                        label.setText(getEmptyPresetString(row, label));
                    }
                    return label;
                }
            }
        });
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Reads the field when the event fires, so a panel set later through
                // setStrategyTestPanel gets the callbacks.
                StrategyComboBox.this.strategyTestPanel.processStrategySelection();
            }
        });
    }

    /**
     * Appends to the buffer it is given, so callers must empty it first; the result has the same
     * layout as a named preset, but with "--".
     */
    private String getEmptyPresetString(StringBuffer row, JLabel label) {
        row.append("<html><table cellspacing=\"0\" cellpadding=\"0\"><tr><td width=\"")
                .append(firstColumnWidthAsString)
                .append("\">")
                .append(label.getText())
                .append("</td><td>&nbsp;&nbsp;&nbsp;")
                .append("Preset:&nbsp;&nbsp;&nbsp;--")
                .append("</td></tr></table></html>");
        return row.toString();
    }

    @Override
    public void translate() {
        // The field initializer has not run yet if this is called during a superclass constructor,
        // so hint can be null here.
        if (hint == null) {
            hint = new StringBuffer(LocalizationManager.getText("tester.hint.select.strategy"));
        }
        hint.delete(0, hint.length());
        hint.append(LocalizationManager.getText("tester.hint.select.strategy"));

    }

    private String getSelectedInstrumentsCaption(String strategyName) {
        StringBuilder buffer = new StringBuilder(128);
        buffer.append(strategyName);
        if (testerParameters != null && testerParameters.getInstruments() != null && testerParameters.getInstruments().size() > 0) {
            buffer.append("  -  ");
            for (Instrument instrument : testerParameters.getInstruments()) {
                buffer.append(instrument.toString()).append(", ");
            }
            // Drops the trailing ", " left by the loop.
            buffer.delete(buffer.length() - 2, buffer.length());
        }
        return buffer.toString();
    }

    /**
     * Uses the width of the widest binary file name in the current font, plus 20 pixels of
     * padding. Names measuring 80 and 120 pixels give "140". A null list, or entries with no file
     * names, give "20".
     */
    public void recalculateFirstColumnWidth() {
        int tempWidth = 0;
        int firstColumnWidth = 0;
        FontMetrics fontMetrics = getFontMetrics(getFont());
        List<StrategyTestPanel.StrategyObject> strategyObjects = strategyComboBoxModel.getItems();
        if (strategyObjects != null) {
            for (StrategyTestPanel.StrategyObject strategyObject : strategyObjects) {
                if (strategyObject.getBinaryFileName() != null) {
                    tempWidth = fontMetrics.stringWidth(strategyObject.getBinaryFileName());
                    if (firstColumnWidth < fontMetrics.stringWidth(strategyObject.getBinaryFileName())) {
                        firstColumnWidth = tempWidth;
                    }
                }
            }
        }
        firstColumnWidth += 20;
        firstColumnWidthAsString = String.valueOf(firstColumnWidth);
    }

    /**
     * Replaces the panel that selection events are sent to.
     */
    public void setStrategyTestPanel(StrategyTestPanel strategyTestPanel) {
        this.strategyTestPanel = strategyTestPanel;
    }
}
