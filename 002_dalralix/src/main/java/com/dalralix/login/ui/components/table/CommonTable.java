/*
 * A JTable subclass whose colors, border, font and row height come from look-and-feel keys and
 * from the shared appearance theme manager. Each constructor runs init after the superclass
 * constructor: colors first, then font and the zoom-scaled row height. applyNewTheme and
 * applyZoomMode each redo one of those two halves. At paint and edit time, prepareRenderer and
 * prepareEditor recolor each cell from its selection state, the plain flag and whether it is
 * editable. The header is a CommonTableHeader, and setting a popup adds or removes a
 * PopupContainerMouseAdapter so the popup field and the listener list change together.
 */
package com.dalralix.login.ui.components.table;

import com.dalralix.login.service.IAppearanceThemeManager;
import com.dalralix.login.service.UICoreServiceProvider;
import com.dalralix.login.ui.components.CommonUIComponent;
import com.dalralix.login.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.components.popup.IPopupContainer;
import com.dalralix.ui.components.popup.PopupContainerMouseAdapter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * JTable with features and functionality required by common applications.
 */
public class CommonTable extends JTable implements CommonUIComponent, IAppearanceThemeObservable, IPopupContainer {

    private static final long serialVersionUID = 1L;

    /**
     * One shared instance is put on every rendered cell component, so a focus border drawn by a
     * renderer is replaced and all cells keep the same one-pixel inset.
     */
    private static final Border DEFAULT_NO_FOCUS_BORDER = new EmptyBorder(1, 1, 1, 1);
    /**
     * Default row height
     */
    public static final int DEFAULT_ROW_HEIGHT = 18;

    /**
     * These fields hold UIManager keys rather than colors, so each theme switch looks the colors
     * up again. This key gives the table background and, in plain mode, the background of
     * non-editable cells.
     */
    private String lafPropertyBackground = "CommonTable.plainBackground";

    private String lafPropertyGridColor = "CommonTable.gridColor";

    /**
     * Null by default, in which case no line border is set on the table.
     */
    private String lafPropertyLineBorderColor;

    private String lafPropertyFont = "CommonTable.font";

    protected CommonPopup componentPopup;

    /**
     * False by default, so rows are striped until setPlain(true) is called.
     */
    private boolean plain;// indicate odd/even colors should be applied or not

    /**
     * Instantiates a new common table.
     */
    public CommonTable() {
        init();
    }

    /**
     * Instantiates a new common table.
     *
     * @param data
     *            the data
     * @param columnNames
     *            the column names
     */
    public CommonTable(Object[][] data, String[] columnNames) {
        super(data, columnNames);
        init();
    }

    public CommonTable(AbstractTableModel model) {
        this(model, null);
    }

    public CommonTable(AbstractTableModel model, TableColumnModel columnModel) {
        super(model, columnModel);
        init();
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component c = super.prepareRenderer(renderer, row, column);

        // Selection wins over striping: a selected cell takes the selection background whatever
        // the plain flag says.
        if (isCellSelected(row, column)) {
            // selection background color
            c.setBackground(getSelectionBackground());
        } else if (!isPlain() || !isCellEditable(row, column)) { // Odd / Even rows background
            // Row indexes start at zero, so row 0 reads CommonTable.oddRowBackground and row 1
            // reads CommonTable.evenRowBackground, matching a count of displayed rows that starts
            // at one.
            Color rowBackColor = UIManager.getColor(isPlain() ? lafPropertyBackground : ((row & 1) == 1 ?
                    "CommonTable.evenRowBackground" : "CommonTable.oddRowBackground"));
            c.setBackground(rowBackColor);
        }

        if (c instanceof JComponent) {
            // Same empty border for every cell
            ((JComponent) c).setBorder(DEFAULT_NO_FOCUS_BORDER);
        }
        return c;
    }

    @Override
    public Component prepareEditor(TableCellEditor editor, int row, int column) {
        // Editors follow the same color rules as renderers so a cell keeps its color when editing
        // starts, but their border is left untouched.
        Component c = super.prepareEditor(editor, row, column);
        if (isCellSelected(row, column)) {
            // Selection background color
            c.setBackground(getSelectionBackground());
        } else if (!isPlain() || !isCellEditable(row, column)) { // Odd / Even rows background
            Color rowBackColor = UIManager.getColor(isPlain() ? lafPropertyBackground : ((row & 1) == 1 ?
                    "CommonTable.evenRowBackground" : "CommonTable.oddRowBackground"));
            c.setBackground(rowBackColor);
        }
        return c;
    }

    @Override
    protected JTableHeader createDefaultTableHeader() {
        // JTable calls this while it is being constructed, so the header reads the zoom ratio from
        // the theme manager before this table's own init runs.
        return new CommonTableHeader(getColumnModel());
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dalralix.login.ui.components.CommonUIComponent#setAllSizes(java .awt.Dimension)
     */
    @Override
    public void setAllSizes(Dimension size) {
        // The table does not take part in the fixed-size contract of CommonUIComponent; any call
        // fails with UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    private void init() {
        // This runs after the superclass constructor has returned, which is when the key fields
        // above have been assigned; colors are applied first, then fonts and row height.
        decorateThemeSpecific();
        decorateFonts();
    }

    private void decorateThemeSpecific() {
        setBackground(UIManager.getColor(lafPropertyBackground));
        setForeground(UIManager.getColor("CommonTable.foreground"));
        setSelectionBackground(UIManager.getColor("CommonTable.selectionBackground"));
        setSelectionForeground(UIManager.getColor("CommonTable.selectionForeground"));
        setGridColor(UIManager.getColor(lafPropertyGridColor));

        // Without a key, the current border is left as it is.
        if (lafPropertyLineBorderColor != null) {
            setBorder(BorderFactory.createLineBorder(UIManager.getColor(lafPropertyLineBorderColor)));
        }
    }

    private void decorateFonts() {
        IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
        Font font = themeManager.getFont(lafPropertyFont);
        setFont(font);

        // Row height
        float ratio = themeManager.getCurrentZoomMode().getRatio();
        // Row height scales with the zoom ratio and is truncated: a ratio of 1.25 gives 18 * 1.25
        // = 22.5, stored as 22.
        setRowHeight((int) (DEFAULT_ROW_HEIGHT * ratio));
    }

    @Override
    public void applyNewTheme() {
        // A theme change only recolors; font and row height are left to applyZoomMode.
        decorateThemeSpecific();
    }

    @Override
    public void applyZoomMode() {
        decorateFonts();
    }

    public void setLafPropertyBackground(String lafPropertyBackground) {
        this.lafPropertyBackground = lafPropertyBackground;
        // The key is stored before the color is applied, so plain-mode rendering and later theme
        // switches use the new key too.
        super.setBackground(UIManager.getColor(lafPropertyBackground));
    }

    public void setLafPropertyGridColor(String lafPropertyGridColor) {
        this.lafPropertyGridColor = lafPropertyGridColor;
        super.setGridColor(UIManager.getColor(lafPropertyGridColor));
    }

    public void setLafPropertyLineBorderColor(String lafPropertyLineBorderColor) {
        this.lafPropertyLineBorderColor = lafPropertyLineBorderColor;
        // Passing null only clears the key; a line border created earlier stays on the table.
        if (lafPropertyLineBorderColor != null) {
            setBorder(BorderFactory.createLineBorder(UIManager.getColor(lafPropertyLineBorderColor)));
        }
    }

    public void setLafPropertyFont(String lafPropertyFont) {
        this.lafPropertyFont = lafPropertyFont;
        // This goes through the zoom path so the new font and the scaled row height are applied
        // together.
        applyZoomMode();
    }

    @Override
    public void processMouseMotionEvent(MouseEvent e) {
        // Overridden only to widen the inherited protected method to public so other classes can
        // forward mouse events; the behavior is the superclass's.
        super.processMouseMotionEvent(e);
    }

    @Override
    public void processMouseEvent(MouseEvent e) {
        super.processMouseEvent(e);
    }

    @Override
    public CommonPopup getPopup() {
        return componentPopup;
    }

    @Override
    public void setPopup(CommonPopup componentPopup) {
        // This must run before the field is assigned, because it compares the old popup in the
        // field with the new argument.
        addMouseListenerIfNeed(componentPopup);
        this.componentPopup = componentPopup;
    }

    /**
     * Sets flag to indicate alternate row color to be applied or not
     *
     * @param value
     *            flag
     */
    public void setPlain(boolean value) {
        this.plain = value;
    }

    public boolean isPlain() {
        return plain;
    }

    protected void addMouseListenerIfNeed(CommonPopup componentPopup) {
        // Going from null to a popup adds one adapter and going from a popup to null removes one.
        // Replacing one popup with another leaves the existing listener in place.
        if (this.componentPopup == null && componentPopup != null) {
            addMouseListener(new PopupContainerMouseAdapter());
        } else if (this.componentPopup != null && componentPopup == null) {
            // Only the first PopupContainerMouseAdapter found is removed; the loop stops right
            // after the removal.
            for (int i = 0; i < getMouseListeners().length; i++) {
                MouseListener mouseListener = getMouseListeners()[i];
                if (mouseListener instanceof PopupContainerMouseAdapter) {
                    removeMouseListener(mouseListener);
                    break;
                }
            }
        }
    }

}
