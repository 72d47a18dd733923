/*
 * Shows the tester's list of strategies in a Swing combo box and tells the owning panel whenever
 * the user makes a selection. A custom renderer picks one of three looks for each cell. When
 * nothing is chosen it shows an italic hint. The closed box shows the chosen strategy followed by
 * the tester's instruments. Each dropdown row shows an icon and a two-column HTML table whose
 * preset column lines up because of a cached first-column width. The constructor first loads the
 * model, then computes that width, and only then selects the first item, so the first paint is
 * already aligned.
 */
package com.dalralix.dds2.greed.gui.component.strategy;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.agent.strategy.bean.JStoreRemoteStrategyBean;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.bean.VJFStrategyBean;
import com.dalralix.dds2.greed.agent.strategy.preset.StrategyPreset;
import com.dalralix.dds2.greed.gui.resizing.ResizingManager;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.components.combobox.CommonComboboxCellRenderer;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.laf.ResizableIcon;
import com.dalralix.util.ImageFactory;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.border.EmptyBorder;

/**
 * The ComboBox contains list of strategies.
 */
public class StrategyComboBox extends CommonComboBox {
    /**
     * Icons come in plain and hover pairs. The hover variant recolours the same image with the
     * "CustomIcons.hoverMenu" colour and is used when a row is selected or the combo is disabled.
     */
    private static final Icon STRATEGY_SOURCE_ICON = new ResizableIcon("tree_strategy_source_java.png");
    private static final Icon STRATEGY_SOURCE_HOVER_ICON = new ResizableIcon("tree_strategy_source_java.png",
            ImageFactory.ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu");
    
    private static final Icon STRATEGY_BINARY_ICON = new ResizableIcon("tree_strategy_binary.png");
    private static final Icon STRATEGY_BINARY_HOVER_ICON = new ResizableIcon("tree_strategy_binary.png",
            ImageFactory.ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu");
    
    private static final Icon STRATEGY_VF_ICON = new ResizableIcon("tree_vf_strategy.png");
    private static final Icon STRATEGY_VF_HOVER_ICON = new ResizableIcon("tree_vf_strategy.png",
            ImageFactory.ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu");
    
    private static final Icon STRATEGY_VF_PRODUCT_ICON = new ResizableIcon("titlebar_visual_strategy.png");
    private static final Icon STRATEGY_VF_PRODUCT_HOVER_ICON = new ResizableIcon("titlebar_visual_strategy.png",
            ImageFactory.ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu");
            
    /*
     * empty string border
     */
    private final EmptyBorder border = new EmptyBorder(new Insets(0, 3, 0, 0));
    /**
     * The hint is kept as a mutable buffer so translate can swap its text in place. The renderer
     * reads it on every paint, so a language change shows without a new renderer.
     */
    private StringBuffer hint = new StringBuffer(LocalizationManager.getText("tester.hint.select.strategy"));
    
    /**
     * One buffer is shared by every dropdown row. It is cleared before each row is built and
     * copied out with toString, so no text carries over between rows.
     */
    private final StringBuffer row = new StringBuffer(1024);
    
    // cache value
    private String firstColumnWidthAsString = "0";
    
    /**
     * Not final, so the setter can replace it. The action listener reads this field when each
     * event fires, so a replaced panel receives later selections.
     */
    private StrategyTestPanel strategyTestPanel;
    private final TesterParameters testerParameters;
    
    private StrategyTestPanel.StrategyComboBoxModel strategyComboBoxModel;
    
    public StrategyComboBox(
            final StrategyTestPanel.StrategyComboBoxModel strategyComboBoxModel,
            ResizingManager.ComponentSize defaultSize,
            StrategyTestPanel strategyTestPanel,
            final TesterParameters testerParameters) {
        super(strategyComboBoxModel);
        if (defaultSize != null) {
            setAllSizes(defaultSize.getSize());
        }
        this.strategyComboBoxModel = strategyComboBoxModel;
        this.strategyTestPanel = strategyTestPanel;
        this.testerParameters = testerParameters;
        
        setToolTipText("combo.strategy.tooltip");
        setMaximumRowCount(15);
        
        // Strategies must be in the model before the width is measured, because
        // recalculateFirstColumnWidth reads the model's items. JComboBox.setSelectedIndex(0) needs
        // at least one item, or it throws.
        this.strategyComboBoxModel.loadStrategies();
        
        // for setting properly alignment
        recalculateFirstColumnWidth();
        // The action listener is added further down, so this first selection does not call
        // processStrategySelection.
        setSelectedIndex(0);
        // Keeps the combo's font from before the renderer changes anything. The hint branch makes
        // the combo italic, and the other branches restore this font.
        final Font origFont = getFont();
        
        setRenderer(new CommonComboboxCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                    boolean cellHasFocus) {
                // Index -1 is the closed combo's display area. A null value, or an empty value at
                // -1, gives the hint. A non-empty value at -1 gives the selected caption. Every
                // other value is treated as a dropdown row.
                if ((value == null) || ((value.toString().length() == 0) && (index == -1))) {
                    return getHintComponent(list, hint.toString(), index, isSelected, cellHasFocus);
                } else if ((value.toString().length() > 0) && (index == -1)) {
                    return getSelectedStrategyComponent(list, value, index, isSelected, cellHasFocus);
                } else {
                    return getStrategyComponent(list, value, index, isSelected, cellHasFocus);
                }
            }
            
            private Component getHintComponent(JList list, Object value, int index, boolean isSelected,
                    boolean cellHasFocus) {
                // The renderer may reuse one label for all cells, so the icon left over from a
                // strategy row is cleared here.
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (label.getIcon() != null) {
                    label.setIcon(null);
                }
                if (label.getFont().getStyle() != Font.ITALIC) {
                    label.setFont(label.getFont().deriveFont(Font.ITALIC));
                }
                // Copies the label's font to the combo itself, so the closed box shows the italic
                // hint. The selected-strategy branch switches it back the same way.
                StrategyComboBox.this.setFont(label.getFont());
                // Compares by identity so the border is set only once, not on every paint.
                if (label.getBorder() != border) {
                    label.setBorder(border);
                }
                return label;
            }
            
            private Component getSelectedStrategyComponent(JList list, Object value, int index, boolean isSelected,
                    boolean cellHasFocus) {
                StrategyTestPanel.StrategyObject strategyObject = (StrategyTestPanel.StrategyObject) value;
                String strategyName = strategyObject.toString();
                // The caption becomes, for example, "Name  -  A, B" when the tester holds
                // instruments A and B.
                strategyName = getSelectedInstrumentsCaption(strategyName);
                JLabel label = (JLabel) super.getListCellRendererComponent(list, strategyName, index, isSelected,
                        cellHasFocus);
                
                StrategyNewBean strategyNewBean = strategyObject.getStrategyBean();
                // The enabled state is passed along so a disabled combo shows the hover-coloured
                // icon.
                Icon strategyIcon = getStrategyIcon(strategyNewBean, isSelected, StrategyComboBox.this.isEnabled());
                
                if (label.getIcon() != strategyIcon) {
                    label.setIcon(strategyIcon);
                }
                
                label.setFont(origFont);
                
                StrategyComboBox.this.setFont(label.getFont());
                if (label.getBorder() != border) {
                    label.setBorder(border);
                }
                return label;
            }
            
            private Component getStrategyComponent(JList list, Object value, int index, boolean isSelected,
                    boolean cellHasFocus) {
                StrategyTestPanel.StrategyObject strategyObject = (StrategyTestPanel.StrategyObject) value;
                // Starts as the StrategyObject itself; the super renderer turns it into text
                // through toString.
                Object caption = value;
                
                // -2 marks the header row, -1 the "select strategy" row
                if (strategyObject.getServicePanelId() == -2) {
                    caption = " ";
                } else if (strategyObject.getServicePanelId() == -1) {
                    caption = hint + " ...";
                }
                
                JLabel label = (JLabel) super.getListCellRendererComponent(list, caption, index, isSelected, cellHasFocus);
                if (label.getIcon() != null) {
                    label.setIcon(null);
                }
                // Only the hint row (-1) is bold. The header row (-2) and real strategies fall
                // back to origFont.
                if (strategyObject.getServicePanelId() == -1) {
                    if (label.getFont().getStyle() != Font.BOLD) {
                        label.setFont(label.getFont().deriveFont(Font.BOLD));
                    }
                } else {
                    label.setFont(origFont);
                }
                
                if (label.getBorder() != border) {
                    label.setBorder(border);
                }
                
                
                // Only rows with a non-negative id, which are real strategies, get an icon and a
                // preset column. The header and hint rows stay plain text.
                if (strategyObject.getServicePanelId() >= 0) {
                    StrategyNewBean strategyNewBean = strategyObject.getStrategyBean();
                    Icon strategyIcon = getStrategyIcon(strategyNewBean, isSelected, StrategyComboBox.this.isEnabled());
                    
                    if (label.getIcon() != strategyIcon) {
                        label.setIcon(strategyIcon);
                    }
                    // Must be cleared before building, because getEmptyPresetString appends to
                    // whatever the buffer already holds.
                    row.delete(0, row.length());
                    
                    // notify the strategy doesn't have any preset.
                    if ((strategyNewBean == null) || (strategyNewBean.getActivePreset() == null)) {
                        label.setText(getEmptyPresetString(row, label));
                    } else {
                        StrategyPreset strategyPreset = strategyNewBean.getActivePreset();
                        String presetName = strategyPreset.getName();
                        // A preset is named only when it has a non-empty name and at least one
                        // parameter. Otherwise the row shows the "--" placeholder, just as it does
                        // with no preset.
                        if ((presetName != null) && (presetName.length() > 0) && (strategyPreset.getParameters().size() > 0)) {
                            row.append("<html>");
                            row.append("<table cellspacing=\"0\" cellpadding=\"0\">");
                            row.append("<tr>");
                            row.append("<td width=\"").append(firstColumnWidthAsString).append("\">");
                            // The label text here is the strategy's toString, set by the super
                            // renderer. It goes into a fixed-width first cell so "Preset:" starts
                            // at the same x in every row.
                            row.append(label.getText());
                            row.append("</td>");
                            row.append("<td>&nbsp;&nbsp;&nbsp;");
                            row.append("Preset:&nbsp;&nbsp;&nbsp;").append(presetName);
                            row.append("</td>");
                            row.append("</tr>");
                            row.append("</table>");
                            row.append("</html>");
                            label.setText(row.toString());
                        } else {
                            label.setText(getEmptyPresetString(row, label));
                        }
                    }
                }
                return label;
            }
        });
        
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Runs for each action event the combo fires, so the panel reacts to every
                // selection made after construction.
                StrategyComboBox.this.strategyTestPanel.processStrategySelection();
            }
        });
    }

    
    /*
     * Get proper icon for strategy depended on strategy type.
     */
    private Icon getStrategyIcon(final StrategyNewBean strategyNewBean, final boolean isSelected, final boolean isEnabled){
        // Remote beans choose by file name. Other non-null beans that are not VJF use the source
        // icon. VJF beans pick user or product icons. A null bean falls through to the binary
        // icon. Each pair uses the plain icon only when the row is not selected and the combo is
        // enabled.
        Icon strategyIcon;
        
        if (strategyNewBean instanceof JStoreRemoteStrategyBean){
            final JStoreRemoteStrategyBean jstoreRemoteStrategyBean = (JStoreRemoteStrategyBean)strategyNewBean;
            // A remote name such as "Foo.java" gets the source icon; any other ending gets the
            // binary icon.
            if (jstoreRemoteStrategyBean.getRemoteVersion().getName().endsWith(".java")){
                strategyIcon = (isSelected == false && isEnabled) ? STRATEGY_SOURCE_ICON : STRATEGY_SOURCE_HOVER_ICON;
            } else {
                strategyIcon = (isSelected == false && isEnabled) ? STRATEGY_BINARY_ICON : STRATEGY_BINARY_HOVER_ICON;
            }
        } else if (strategyNewBean != null && !(strategyNewBean instanceof VJFStrategyBean)){
            strategyIcon = (isSelected == false && isEnabled) ? STRATEGY_SOURCE_ICON : STRATEGY_SOURCE_HOVER_ICON;
        } else if (strategyNewBean instanceof VJFStrategyBean) {
            //vfs
            VJFStrategyBean vjfStrategyBean = (VJFStrategyBean) strategyNewBean;
            if (vjfStrategyBean.isUserStrategy()) {
                strategyIcon = (isSelected == false && isEnabled) ? STRATEGY_VF_ICON : STRATEGY_VF_HOVER_ICON;        
            } else {
                strategyIcon = (isSelected == false && isEnabled) ? STRATEGY_VF_PRODUCT_ICON : STRATEGY_VF_PRODUCT_HOVER_ICON;
            }
        } else {
            // Reached only when the bean is null, since every non-null bean matched one of the
            // branches above.
            strategyIcon = (isSelected == false && isEnabled) ? STRATEGY_BINARY_ICON : STRATEGY_BINARY_HOVER_ICON;
        }
        
        return strategyIcon;
    }
    
    /**
     * Builds the same table layout as a named preset, but with "--" in place of the name. It
     * appends to the buffer it is given without clearing it, so the caller clears it first.
     */
    private String getEmptyPresetString(StringBuffer row, JLabel label) {
    	row.append("<html>");
    	row.append("<table cellspacing=\"0\" cellpadding=\"0\">");
    	row.append("<tr>");
    	row.append("<td width=\"").append(firstColumnWidthAsString).append("\">");
    	row.append(label.getText());
    	row.append("</td>");
    	row.append("<td>&nbsp;&nbsp;&nbsp;");
    	row.append("Preset:&nbsp;&nbsp;&nbsp;--");
    	row.append("</td>");
    	row.append("</tr>");
    	row.append("</table>");
    	row.append("</html>");
    	return row.toString();
    }
    
    @Override
    public void translate(boolean init) {
        // Recreates the buffer if it is null, then replaces its text with the current localized
        // hint. The init flag is not read.
        if (hint == null) {
            hint = new StringBuffer(LocalizationManager.getText("tester.hint.select.strategy"));
        }
        
        hint.delete(0, hint.length());
        hint.append(LocalizationManager.getText("tester.hint.select.strategy"));
    }
    
    private String getSelectedInstrumentsCaption(String strategyName) {
        StringBuilder buffer = new StringBuilder(128);
        buffer.append(strategyName);
        
        // Appends the instruments only when the tester parameters and their list exist and the
        // list is non-empty. Null entries are skipped.
        if (testerParameters != null && testerParameters.getInstruments() != null && testerParameters.getInstruments().size() > 0) {
            
            buffer.append("  -  ");
            for (Instrument instrument : testerParameters.getInstruments()) {
                if (instrument != null) {
                    buffer.append(instrument.toString()).append(", ");
                }
            }
            // Removes the trailing ", " left by the last instrument. If every entry was null, it
            // trims the last two characters of "  -  " instead, leaving "Name  -".
            buffer.delete(buffer.length() - 2, buffer.length());
        }
        
        return buffer.toString();
    }
    
    /**
     * Calculate a first column width of the strategies.
     */
    public void recalculateFirstColumnWidth() {
        // Finds the widest binary file name in pixels with the current font and adds 20 pixels of
        // padding. For example, a widest name of 130 pixels gives "150". Items with a null file
        // name are skipped, and an empty or null list gives "20". It must be called again after
        // the items or the font change, because the rows read only the cached value.
        int tempWidth;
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
     * Replaces the panel that receives processStrategySelection calls from the action listener.
     */
    public void setStrategyTestPanel(StrategyTestPanel strategyTestPanel) {
        this.strategyTestPanel = strategyTestPanel;
    }
}
