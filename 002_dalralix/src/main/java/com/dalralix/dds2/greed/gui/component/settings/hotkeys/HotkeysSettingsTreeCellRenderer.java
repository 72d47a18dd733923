/*
 * Draws each hotkey tree row as the localized action name on the left and, when a binding exists,
 * a bordered green badge pushed to the right edge. The base renderer still runs on every call, but
 * only to supply the colors and font for the current row. One panel and its two labels are shared
 * by every row and rebuilt on each call, so nothing from the previous row carries over.
 */
package com.dalralix.dds2.greed.gui.component.settings.hotkeys;

import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.tree.CommonTreeCellRenderer;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableLabel;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.UIManager;

public class HotkeysSettingsTreeCellRenderer extends CommonTreeCellRenderer {

    private TransparentPanel panel;
    private JLocalizableLabel nameLabel = new JLocalizableLabel();
    private CommonLabel hotkeyLabel = new CommonLabel();

    public HotkeysSettingsTreeCellRenderer() {
        super();
        
        // The 5-pixel side padding set here is repeated inside the compound border applied on
        // every render, which also adds the light line border.
        hotkeyLabel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        hotkeyLabel.setOpaque(true);
        hotkeyLabel.setBackground(UIManager.getColor("CommonButton.greenBG"));
        hotkeyLabel.setForeground(UIManager.getColor("CommonButton.defaultFG"));
        
        panel = new TransparentPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));

        panel.add(nameLabel);
        panel.add(Box.createHorizontalGlue());
        panel.add(hotkeyLabel);
        panel.add(Box.createHorizontalStrut(10));
    }

    /**
     * Whatever icon is passed in, null is stored, so leaf rows draw no icon.
     */
    @Override
    public void setLeafIcon(Icon newIcon) {
        // ignore
        super.setLeafIcon(null);
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                  boolean sel, boolean expanded, boolean leaf,
                                                  int row, boolean hasFocus) {
        Component c = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
                row, hasFocus);
        // The shared panel keeps its children between calls, so clearing it first stops the struts
        // added at the end from piling up on each repaint.
        panel.removeAll();
        panel.add(nameLabel);
        panel.add(Box.createHorizontalGlue());
        if (value instanceof HotkeysSettingsTreeNode) {
            HotkeysSettingsTreeNode node = (HotkeysSettingsTreeNode) value;
            nameLabel.setText(LocalizationManager.getText(node.getTextKey()));
            hotkeyLabel.setText(LocalizationManager.getText(node.getKeyBinding()));
            // A null or empty binding shows no badge; for example, a node with binding "" shows
            // only its name.
            if (node.getKeyBinding() == null || node.getKeyBinding().isEmpty()) {
                panel.remove(hotkeyLabel);
            } else {
                // Index 2 puts the badge after the name and the glue, so the glue pushes it to the
                // right edge.
                panel.add(hotkeyLabel, 2);
            }
        } else {
            // Rows that are not hotkey nodes, such as group headers, take the tree's own text for
            // the value and never show a badge.
            nameLabel.setText(tree.convertValueToText(value, sel, expanded, leaf, row, hasFocus));
            panel.remove(hotkeyLabel);
        }
        // Copying the base component's foreground and font lets the name follow the selection
        // colors computed by the superclass.
        nameLabel.setForeground(c.getForeground());
        nameLabel.setFont(c.getFont());
        hotkeyLabel.setFont(c.getFont());
        hotkeyLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(UIManager.getColor("CommonButton.borderLight")), BorderFactory.createEmptyBorder(0, 5, 0, 5)));
        panel.add(Box.createHorizontalStrut(20));
        panel.revalidate();
        // The panel, not the superclass component, is what the tree paints.
        return panel;
    }
}
