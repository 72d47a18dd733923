/*
 * Settings tab that shows hotkeys as a tree, grouped under main menu, workspace, charts and
 * editor, with a filter field and collapse/expand buttons above it. The tree is built once at
 * construction, and each leaf carries its localization key plus the hotkey the GreedContext
 * hotkeys manager returns at that moment. Typing in the filter calls tree.applyFilter, and
 * resizing the centre area calls tree.componentResized so that rows are re-laid out to the new
 * width. The ISettingsPanel methods do nothing, and verifySettings always returns true.
 */
package com.dalralix.dds2.greed.gui.component.settings.hotkeys;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.scrollpane.NoBorderScrollPane;
import com.dalralix.dds2.greed.gui.component.settings.ISettingsPanel;
import com.dalralix.dds2.greed.gui.component.settings.SettingsTabbedFrame;
import com.dalralix.dds2.greed.gui.resizing.ResizingManager;
import com.dalralix.ui.components.button.CommonTransparentButton;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.textfield.CleanableTextField;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JScrollPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.tree.TreeNode;

public class HotkeysSettingsPanel extends CommonPanel implements ISettingsPanel {
    private SettingsTabbedFrame parent;
    private HotkeysSettingsTree tree;

    public HotkeysSettingsPanel(SettingsTabbedFrame parent) {
        this.parent = parent;
        buildGUI();
    }

    /**
     * The top panel's listeners use the tree field, which buildCenterPanel assigns later within
     * the same constructor call, so it is set before any user event can reach them.
     */
    private void buildGUI() {
        setLayout(new BorderLayout());
        TransparentPanel topPanel = buildTopPanel();
        TransparentPanel centerPanel = buildCenterPanel();
        add(topPanel, BorderLayout.NORTH);
        add(centerPanel, BorderLayout.CENTER);
    }

    private TransparentPanel buildCenterPanel() {
        TransparentPanel centerPanel = new TransparentPanel();
        centerPanel.setLayout(new BorderLayout());
        centerPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        TreeNode newRoot = generateTreeRoot();
        HotkeysSettingsTreeModel model = new HotkeysSettingsTreeModel(newRoot);
        tree = new HotkeysSettingsTree(model);
        // Horizontal scrolling is turned off because the tree reports a preferred width of 0 and
        // stretches its rows to the scroll pane's width.
        NoBorderScrollPane scrollPane = new NoBorderScrollPane(tree, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        centerPanel.add(scrollPane, BorderLayout.CENTER);
        // Categories start expanded so that every hotkey is visible on first display.
        tree.expandAllNodes();
        // Row widths depend on the enclosing scroll pane's width, so a resize must make the tree
        // recompute its row bounds.
        centerPanel.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                tree.componentResized();
            }
        });
        return centerPanel;
    }

    /**
     * The unnamed root is hidden by the tree (setRootVisible(false)), so the four categories
     * appear as top-level rows in the order they are added at the end.
     */
    private TreeNode generateTreeRoot() {
        HotkeysSettingsTreeParentNode root = new HotkeysSettingsTreeParentNode();

        HotkeysSettingsTreeParentNode mainMenuNode = createParentNode("hotkey.main.menu");
        mainMenuNode.add(createNode("hotkey.exit"));
        mainMenuNode.add(createNode("hotkey.fullscreen.frame"));
        mainMenuNode.add(createNode("hotkey.change.zoom"));

        HotkeysSettingsTreeParentNode workspaceNode = createParentNode("hotkey.workspace");
        workspaceNode.add(createNode("hotkey.close.widget"));
        workspaceNode.add(createNode("hotkey.fullscreen.widget"));
        workspaceNode.add(createNode("hotkey.fullscreen.container"));

        HotkeysSettingsTreeParentNode chartsNode = createParentNode("hotkey.charts");
        chartsNode.add(createNode("hotkey.grid"));
        chartsNode.add(createNode("hotkey.period.separators"));
        chartsNode.add(createNode("hotkey.drawings"));
        chartsNode.add(createNode("hotkey.indicators"));
        chartsNode.add(createNode("hotkey.alerts"));
        chartsNode.add(createNode("hotkey.tooltips"));
        chartsNode.add(createNode("hotkey.pending.orders"));
        chartsNode.add(createNode("hotkey.open.positions"));
        chartsNode.add(createNode("hotkey.historical.orders"));
        chartsNode.add(createNode("hotkey.chart.prices"));
        chartsNode.add(createNode("hotkey.new.order.widget"));


        HotkeysSettingsTreeParentNode editorNode = createParentNode("hotkey.editor");
        editorNode.add(createNode("hotkey.editor.save"));
        editorNode.add(createNode("hotkey.editor.find"));
        editorNode.add(createNode("hotkey.editor.replace"));
        editorNode.add(createNode("hotkey.editor.organize.imports"));
        editorNode.add(createNode("hotkey.editor.compile"));
        editorNode.add(createNode("hotkey.editor.help"));

        root.add(mainMenuNode);
        root.add(workspaceNode);
        root.add(chartsNode);
        root.add(editorNode);
        return root;
    }

    private HotkeysSettingsTreeParentNode createParentNode(String nameKey) {
        return new HotkeysSettingsTreeParentNode(nameKey);
    }

    private HotkeysSettingsTreeNode createNode(String nameKey) {
        // The hotkey text is taken once here; later changes in the manager do not show until the
        // panel is rebuilt.
        String hotkey = GreedContext.getHotkeysManager().getHotkeyFor(nameKey);
        return new HotkeysSettingsTreeNode(new HotkeysSettingsTreeBean(nameKey, hotkey));
    }

    /**
     * build header panel Filter [textField] Collapse Expand
     */
    private TransparentPanel buildTopPanel() {
        TransparentPanel topPanel = new TransparentPanel();

        //filter
        final CleanableTextField filterField = new CleanableTextField();
        filterField.setPreferredSize(ResizingManager.ComponentSize.SIZE_160X22.getSize());
        // Insertions and removals both re-filter on the trimmed text; for example, deleting the
        // last character of "ex" calls applyFilter(""). changedUpdate reports attribute changes
        // rather than text edits, so it is left empty.
        filterField.getDocument().addDocumentListener(new DocumentListener() {
            public void removeUpdate(DocumentEvent e) {
                tree.applyFilter(filterField.getText().trim());
            }

            public void insertUpdate(DocumentEvent e) {
                tree.applyFilter(filterField.getText().trim());
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });

        //collapse
        CommonTransparentButton collapseButtons = new CommonTransparentButton();
        collapseButtons.setResizableIcon("collapse.png", true);
        collapseButtons.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                tree.collapseAllNodes();
            }
        });

        //expand
        CommonTransparentButton expandButton = new CommonTransparentButton();
        expandButton.setResizableIcon("expand.png", true);
        expandButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                tree.expandAllNodes();
            }
        });

        //init layout
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.LINE_AXIS));
        topPanel.add(Box.createHorizontalStrut(12));
        topPanel.add(filterField);
        topPanel.add(Box.createHorizontalStrut(12));
        topPanel.add(collapseButtons);
        topPanel.add(Box.createHorizontalStrut(12));
        topPanel.add(expandButton);
        topPanel.add(Box.createHorizontalStrut(12));
        topPanel.add(Box.createHorizontalGlue());
        return topPanel;
    }

    /**
     * Hotkeys are only displayed here, so reset, apply and defaults have nothing to act on.
     */
    @Override
    public void resetFields() {
        //do nothing
    }

    @Override
    public boolean verifySettings() {
        return true;
    }

    @Override
    public void applySettings() {
        // do nothing
    }

    @Override
    public void resetToDefaults() {

    }
}
