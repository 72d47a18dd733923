/*
 * Restyles the standard Swing file chooser so that it matches the application's theme, and shows
 * it in a modal CommonDialog. Each constructor calls decorateThemeSpecific, which sets the
 * chooser's own colours and caches the zoom ratio. It then walks the chooser's component tree
 * through decorateChildComponents, which picks fonts, colours, UI delegates and zoom-scaled
 * heights by component type and recurses into containers. applyNewTheme reruns that same pass, and
 * a listener on the file pane repeats it for that subtree whenever one of the pane's properties
 * changes.
 */
package com.dalralix.ui.swing.file;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.combobox.CommonComboBoxUI;
import com.dalralix.ui.components.dialog.CommonDialog;
import com.dalralix.ui.components.scrollbar.CommonScrollBarUI;
import com.dalralix.ui.components.scrollbar.ScrollBarCorner;
import com.dalralix.ui.components.table.renderers.TableHeaderCellRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRootPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.FileChooserUI;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicToggleButtonUI;
import javax.swing.plaf.basic.BasicToolBarUI;
import javax.swing.table.JTableHeader;

public abstract class CommonFileChooser extends JFileChooser implements IAppearanceThemeObservable {

    private static final long serialVersionUID = 1L;

    /**
     * Cached by each decorateThemeSpecific call and used to scale fixed pixel heights; for
     * example, a ratio of 1.5 turns 25 into 37 after the int cast drops the 0.5.
     */
    private float zoomRatio;

    /**
     * The listener most recently attached to a component named FilePane, kept so that the next
     * decoration pass can detach it before attaching a new one.
     */
    private PropertyChangeListener propertyChangeListener;

    public CommonFileChooser() {
        decorateThemeSpecific();
    }

    public CommonFileChooser(String defaultPath) {
        super(defaultPath);
        decorateThemeSpecific();
    }

    public CommonFileChooser(String defaultPath, File selectedFile) {
        super(defaultPath);
        setSelectedFile(selectedFile);
        decorateThemeSpecific();
    }

    private void decorateThemeSpecific() {
        final Color fontColor = UIManager.getColor("CommonLabel.defaultForeground");
        final Color backgroundColor = UIManager.getColor("CommonPanel.background");

        setBackground(backgroundColor);
        setForeground(fontColor);

        // Must be read before the traversal below, because decorateChildComponents sizes buttons,
        // combo boxes and text fields from this value.
        zoomRatio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();

        // Top-level text fields get a line border plus padding; combo box children are decorated
        // with this flag false.
        decorateChildComponents(this, fontColor, backgroundColor, true);
    }

    @Override
    public void applyNewTheme() {
        decorateThemeSpecific();

    }

    @Override
    public void applyZoomMode() {

    }

    /**
     * Builds a modal CommonDialog holding this chooser in the centre of its content pane. The
     * dialog title and the chooser's accessible description both come from the UI delegate's
     * dialog title.
     */
    @Override
    protected JDialog createDialog(Component parent) throws HeadlessException {
        FileChooserUI ui = getUI();
        String title = ui.getDialogTitle(this);
        putClientProperty(AccessibleContext.ACCESSIBLE_DESCRIPTION_PROPERTY, title);

        Window parentWindow = null;
        // With no parent, the first open window whose class name ends in "ClientForm" becomes the
        // owner; if none matches, parentWindow stays null.
        if (parent == null) {
            // Fall back to the main client window as owner
            Window[] windows = Window.getWindows();
            for (Window w : windows) {
                if (w.getClass().getSimpleName().endsWith("ClientForm")) {
                    parentWindow = w;
                    break;
                }
            }
        } else {
            // A Window parent owns the dialog directly; any other component contributes its
            // enclosing window.
            if (parent instanceof Window) {
                parentWindow = (Window) parent;
            } else {
                parentWindow = SwingUtilities.getWindowAncestor(parent);
            }
        }

        JDialog dialog;
        // Frame owners use the Frame constructor, and every other owner, including null, goes to
        // the Dialog constructor.
        if (parentWindow instanceof Frame) {
            dialog = new CommonDialog((Frame) parentWindow, true);
        } else {
            dialog = new CommonDialog((Dialog) parentWindow, true);
        }
        dialog.setTitle(title);
        dialog.setComponentOrientation(this.getComponentOrientation());

        Container contentPane = dialog.getContentPane();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(this, BorderLayout.CENTER);

        // The file-chooser decoration style is set only when decorated dialogs are on by default
        // and the current look and feel can draw them.
        if (JDialog.isDefaultLookAndFeelDecorated()) {
            boolean supportsWindowDecorations =
                UIManager.getLookAndFeel().getSupportsWindowDecorations();
            if (supportsWindowDecorations) {
                dialog.getRootPane().setWindowDecorationStyle(JRootPane.FILE_CHOOSER_DIALOG);
            }
        }
        // Packing first gives the dialog its final size, so that setLocationRelativeTo centres it
        // correctly on the owner.
        dialog.pack();
        dialog.setLocationRelativeTo(parentWindow);

        return dialog;
    }

    /**
     * For each direct child, fg and bg start as the passed colours, and the type-specific branches
     * may replace them before both are applied at the end of the loop. The withBorders flag is
     * passed down unchanged, except inside combo boxes, where it becomes false.
     */
    private void decorateChildComponents(final Container container, final Color fontColor,
            final Color backgroundColor, boolean withBorders) {
        Component[] comps = container.getComponents();
        for (final Component comp : comps) {
            Color fg = fontColor;
            Color bg = backgroundColor;
            if (comp instanceof AbstractButton) {
                comp.setFont(UICoreServiceProvider.getAppearanceThemeManager().getFont(
                        "CommonButton.font"));
                // Toggle buttons get a plain basic UI and no background, and they show a line
                // border only while the mouse is over them.
                if (comp instanceof JToggleButton) {
                    ((AbstractButton) comp).setUI(new BasicToggleButtonUI());
                    ((AbstractButton) comp).setOpaque(false);
                    fg = UIManager.getColor("CommonLabel.defaultForeground");
                    comp.addMouseListener(new MouseAdapter() {

                        @Override
                        public void mouseExited(MouseEvent e) {
                            ((AbstractButton) comp).setBorder(null);
                        }

                        @Override
                        public void mouseEntered(MouseEvent e) {
                            ((AbstractButton) comp).setBorder(BorderFactory.createLineBorder(UIManager
                                    .getColor("CommonBorder.lineColor")));
                        }
                    });
                    ((AbstractButton) comp).setBorder(null);
                } else if (comp instanceof JButton) {
                    ((AbstractButton) comp).setUI(new BasicButtonUI());
                    // Buttons with an icon and null text become transparent. Text buttons whose
                    // label equals the look and feel's save or open text turn green, and a cancel
                    // label turns red. For example, "Save" gets CommonButton.greenBG and switches
                    // to greenHoverBG on hover.
                    String text = ((AbstractButton) comp).getText();
                    if ((((AbstractButton) comp).getIcon() != null) && (text == null)) {
                        ((AbstractButton) comp).setOpaque(false);
                    } else if (text != null && !text.isEmpty()) {
                        final boolean green =
                                text.equals(UIManager.get("FileChooser.saveButtonText"))
                                        || text.equals(UIManager.get("FileChooser.openButtonText"));
                        boolean red =
                                text.equals(UIManager.get("FileChooser.cancelButtonText"));

                        if (green || red) {
                            // Assigning bg here makes the setBackground call at the end of the
                            // loop apply the green or red colour as the resting state.
                            bg = UIManager.getColor(green ? "CommonButton.greenBG"
                                    : "CommonButton.redBG");
                            comp.addMouseListener(new MouseAdapter() {

                                @Override
                                public void mouseExited(MouseEvent e) {
                                    comp.setBackground(UIManager
                                            .getColor(green ? "CommonButton.greenBG"
                                                    : "CommonButton.redBG"));
                                }

                                @Override
                                public void mouseEntered(MouseEvent e) {
                                    comp.setBackground(UIManager
                                            .getColor(green ? "CommonButton.greenHoverBG"
                                                    : "CommonButton.redHoverBG"));
                                }
                            });

                            // Keeps the preferred width and fixes the height at 25 pixels scaled
                            // by the zoom ratio.
                            comp.setPreferredSize(new Dimension(comp.getPreferredSize().width,
                                    (int) (25.0F * zoomRatio)));
                        }
                    }
                    // Every JButton, coloured or not, ends with CommonButton.defaultFG; an
                    // AbstractButton that is neither a toggle nor a JButton keeps fontColor.
                    fg = UIManager.getColor("CommonButton.defaultFG");
                }
            } else if (comp instanceof JComboBox) {
                ((JComboBox) comp).setUI(new CommonComboBoxUI());

                ((JComponent) comp).setBorder(BorderFactory.createLineBorder(UIManager
                        .getColor("CommonBorder.lineColor")));

                // The height is 22 scaled by zoom. The combo box's inner parts are then decorated
                // without line borders, so an editor text field gets only the 3px padding.
                comp.setPreferredSize(new Dimension(comp.getPreferredSize().width, (int) (22.0F * zoomRatio)));
                comp.setFont(UICoreServiceProvider.getAppearanceThemeManager().getFont(
                        "CommonComboBox.font"));
                decorateChildComponents((Container) comp, fontColor, backgroundColor, false);
            } else if (comp instanceof JTextField) {
                JTextField textField = (JTextField) comp;
                // Standalone text fields get a line border around the padding; text fields inside
                // combo boxes get only the padding.
                if (withBorders) {
                    textField.setBorder(BorderFactory.createCompoundBorder(BorderFactory
                            .createLineBorder(UIManager.getColor("CommonBorder.lineColor")),
                            CommonUIConstants.BORDER_3PX));
                } else {
                    textField.setBorder(CommonUIConstants.BORDER_3PX);
                }
                textField.setFont(UICoreServiceProvider.getAppearanceThemeManager().getFont(
                        "CommonTextField.font"));
                textField.setSelectionColor(UIManager.getColor("CommonTextField.selectionBackground"));
                textField.setSelectedTextColor(UIManager.getColor("CommonTextField.selectionForeground"));
                textField.setCaretColor(fontColor);

                // Applied to the field at the end of the loop instead of the panel background.
                bg = UIManager.getColor("CommonTextField.background");

                textField.setPreferredSize(new Dimension(textField.getPreferredSize().width, (int) (22.0F * zoomRatio)));
            } else if (comp instanceof JLabel) {
                comp.setFont(UICoreServiceProvider.getAppearanceThemeManager().getFont(
                        "CommonLabel.font"));
            } else if (comp instanceof Container) {
                // The file pane is matched by class name. Besides the recursion below, it gets a
                // listener that redecorates its subtree with the same colours and flag on any
                // property change. On the first pass the field is still null, and AWT ignores a
                // null listener on removal.
                if (comp.getClass().getSimpleName().equals("FilePane")) {
                    // Re-decorate the file pane whenever its view changes
                    comp.removePropertyChangeListener(propertyChangeListener);
                    propertyChangeListener = new PropertyChangeListener() {

                        @Override
                        public void propertyChange(PropertyChangeEvent evt) {
                            decorateChildComponents((Container) comp, fontColor, backgroundColor, withBorders);
                        }
                    };

                    comp.addPropertyChangeListener(propertyChangeListener);
                } else if (comp instanceof JToolBar) {
                    ((JToolBar) comp).setUI(new BasicToolBarUI());
                    ((JToolBar) comp).setBorder(null);
                    ((JToolBar) comp).setOpaque(false);
                } else if (comp instanceof JList) {
                    comp.setFont(UICoreServiceProvider.getAppearanceThemeManager().getFont(
                            "CommonList.font"));
                    // Lists use the toolbar panel colour as their background instead of the passed
                    // background.
                    bg = UIManager.getColor("CommonPanel.toolbar");
                } else if (comp instanceof JScrollPane) {
                    ((JScrollPane) comp).setBorder(BorderFactory.createLineBorder(UIManager
                            .getColor("CommonBorder.lineColor")));
                    ((JScrollPane) comp).getVerticalScrollBar().setUI(new CommonScrollBarUI());
                    // Both scroll bars get the common scroll bar UI, and a ScrollBarCorner fills
                    // the upper-right corner.
                    JScrollBar horisontal = ((JScrollPane) comp).getHorizontalScrollBar();
                    if (horisontal != null) {
                        horisontal.setUI(new CommonScrollBarUI());
                    }
                    ScrollBarCorner corner = new ScrollBarCorner();
                    ((JScrollPane) comp).setCorner(JScrollPane.UPPER_RIGHT_CORNER, corner);
                } else if (comp instanceof JTable) {
                    // The table header takes the incoming default colours. bg and fg are then
                    // reset to the table's own colours, so that the assignment at the end of the
                    // loop does not overwrite the themed table colours with the panel colours.
                    JTable table = (JTable) comp;
                    table.setBackground(UIManager.getColor("CommonTable.plainBackground"));
                    table.setForeground(UIManager.getColor("CommonTable.foreground"));
                    table.setSelectionBackground(UIManager.getColor("CommonTable.selectionBackground"));
                    table.setSelectionForeground(UIManager.getColor("CommonTable.selectionForeground"));
                    table.setGridColor(UIManager.getColor("CommonTable.gridColor"));
                    table.setBorder(null);
                    JTableHeader header = ((JTable) comp).getTableHeader();

                    header.setDefaultRenderer(new TableHeaderCellRenderer(false, true, false, true));

                    header.setBackground(bg);
                    header.setForeground(fg);
                    bg = table.getBackground();
                    fg = table.getForeground();

                    // The zoom ratio is read again from the theme manager here; the header height
                    // is 25 pixels scaled by it.
                    float ratio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();

                    header.setPreferredSize(new Dimension(header.getPreferredSize().width, (int) (25.0F * ratio)));

                } else if (comp instanceof JTableHeader) {
                    ((JTableHeader) comp).setOpaque(false);

                    ((JTableHeader) comp).setDefaultRenderer(new TableHeaderCellRenderer(false, true, false, true));

                    float ratio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();

                    comp.setPreferredSize(new Dimension(comp.getPreferredSize().width, (int) (25.0F * ratio)));
                }
                // Every container branch, including the file pane, toolbars, lists, scroll panes
                // and tables, recurses with the same colours and border flag.
                decorateChildComponents((Container) comp, fontColor, backgroundColor, withBorders);
            }


            // Reached for every child, including non-containers, so the colours chosen above are
            // applied on every pass.
            comp.setBackground(bg);
            comp.setForeground(fg);
        }
    }

}
