package com.dalralix.dds2.greed.gui.docking.popup;

import com.dalralix.ui.components.popup.JPopupPanelAdapter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.UIManager;

/**
 * TilePopupPanel - grid of tiles with mouse points tile selection
 */
public class TilePopupPanel extends JPopupPanelAdapter {
    public static final int DEFAULT_TILE_SIDE_LENGTH = 20;
    public static final int DEFAULT_TILE_OFFSET = 4;
    public static final int TILE_SELECTED_ACTION_ID = 0x1234;
    // register action listeners
    protected List<ActionListener> actionListeners = new ArrayList<ActionListener>();
    // rects grid
    protected int columnsCount; // x
    protected int rowsCount; // y

    protected int maxPossibleCount;

    // side rect length in pixels
    protected int sideLength;
    protected int sideOffset;

    protected  String rectSideColor = "CommonMenu.selectionBackground";
    // the rect which mouse is upon
    protected int mousePositionX = 0;
    protected int mousePositionY = 0;
    // rect to draw
    protected Rectangle[][] rects;
    // values matrix. true - that i,j tile is "active", false - is not
    protected boolean[][] valuesMatrix;

    protected Color borderColor = new Color(107, 135, 172);
    protected Color fillColor = UIManager.getColor(rectSideColor);
    protected Color errorColor = UIManager.getColor("CommonButton.toolbarToggleSelectedBG");

    /**
     * A new panel is a 1x1 grid that allows one selected tile.
     */
    public TilePopupPanel() {
        columnsCount = 1;
        rowsCount = 1;

        maxPossibleCount = 1;

        sideLength = DEFAULT_TILE_SIDE_LENGTH;
        sideOffset = DEFAULT_TILE_OFFSET;

        setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        setOpaque(false);
        setLayout(null);
        // Rects are placed from the insets, so this must follow setBorder.
        createRects();

        addMouseMotionListener(new MouseAdapter() {
            public void mouseDragged(MouseEvent e) {
                processMoveDrag(e);
            }

            public void mouseMoved(MouseEvent e) {
                processMoveDrag(e);
            }
        });

    }

    protected boolean[][] createValuesMatrix() {
        // Sized by the hovered tile, not by the grid: hovering column 2, row 1 gives 2 rows by 3
        // columns.
        return new boolean[mousePositionY + 1][mousePositionX + 1];
    }

    /**
     * Method sets rows and columns for this panel
     *
     * @param rowsCount - row count
     * @param columnsCount - column count
     */
    public void setRowsColumnsCount(int rowsCount, int columnsCount) {
        this.rowsCount = rowsCount;
        this.columnsCount = columnsCount;

        // A new grid size resets the selection to the top-left tile.
        mousePositionX = 0;
        mousePositionY = 0;

        createRects();
        setPreferredSize(null);
        revalidate();
        repaint();
    }

    /**
     * Max possible value that can be selected with this popup values panel
     */
    public void setMaxPossibleCount(int maxPossibleCount) {
        this.maxPossibleCount = maxPossibleCount;
    }

    /**
     * Creates small rects for this panel depending on rowsCount and columnsCount
     */
    protected void createRects() {
        rects = new Rectangle[rowsCount][columnsCount];
        int x = getInsets().left;
        int y = getInsets().top;

        for (int i = 0; i < rowsCount; i++) {
            for (int j = 0; j < columnsCount; j++) {
                rects[i][j] = new Rectangle(x, y, sideLength, sideLength);
                // Tiles are spaced sideLength + sideOffset apart, 24 px with the defaults.
                x += sideOffset + sideLength;
            }
            y += sideOffset + sideLength;
            x = getInsets().left;
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Drawing on a copy keeps color changes out of the caller's Graphics.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(borderColor);

        // Selected tiles are numbered down each column, then across. With 2 columns by 3 rows and
        // a maximum of 4, tiles 1-4 use fillColor and tiles 5-6 use errorColor.
        int count = 1;
        for (int j = 0; j < columnsCount; j++) {
            for (int i = 0; i < rowsCount; i++) {
                Rectangle rect = rects[i][j];
                // draw border
                g2.drawRect(rect.x, rect.y, rect.width, rect.height);
                if ((i <= mousePositionY) && (j <= mousePositionX)) {
                    if(count > maxPossibleCount) {
                        g2.setColor(errorColor);
                    } else {
                        g2.setColor(fillColor);
                    }
                    // The fill is inset by one pixel so the border stays visible.
                    g2.fillRect(rect.x + 1, rect.y + 1, rect.width - 1, rect.height - 1);
                    // Restores the border color for the next tile.
                    g2.setColor(borderColor);
                    count++;
                }
            }
        }
    }

    /**
     * Process event from menu selection
     */
    public void processMouseEvent(MouseEvent event, MenuElement[] path, MenuSelectionManager manager) {
        if (event.getID() == MouseEvent.MOUSE_MOVED || event.getID() == MouseEvent.MOUSE_DRAGGED) {
            processMoveDrag(event);
        } else if (event.getID() == MouseEvent.MOUSE_RELEASED) {
            // fire action
            fireActionPerformed();
            // clear menu selection (fire on click)
            MenuSelectionManager.defaultManager().clearSelectedPath();
        }
    }

    protected void processMoveDrag(MouseEvent event) {
        if (event.getID() == MouseEvent.MOUSE_MOVED || event.getID() == MouseEvent.MOUSE_DRAGGED) {
            Point p = event.getPoint();
            p.x -= getInsets().left;
            p.y -= getInsets().top;

            // With defaults, x = 50 maps to 50 / 24 = 2, the third column; the gap counts with the
            // tile before it. A point past the last tile is clamped to the last tile below.
            mousePositionX = p.x / (sideLength + sideOffset);
            mousePositionY = p.y / (sideLength + sideOffset);

            // Integer division already maps -1..-23 to 0; this clamps points further left or
            // above, and points past the last column or row.
            mousePositionX = Math.max(Math.min(mousePositionX, columnsCount - 1), 0);
            mousePositionY = Math.max(Math.min(mousePositionY, rowsCount - 1), 0);

            // Drops the cached matrix so getValuesMatrix rebuilds it for the new position.
            valuesMatrix = null;
            repaint();
        }

    }

    /**
     * Sets values in values array
     */
    private void fillValuesMatrix() {
        int count = 1;
        for (int j = 0; j <= mousePositionX; j++) {
            for (int i = 0; i <= mousePositionY; i++) {
                // Uses the same column-first numbering as paintComponent, so false entries match
                // tiles painted with errorColor.
                valuesMatrix[i][j] = count <= maxPossibleCount;
                count++;
            }
        }
    }

    /**
     * Return selected values matrix
     *
     * @return values matrix
     */
    public boolean[][] getValuesMatrix() {
        if (valuesMatrix == null) {
            valuesMatrix = createValuesMatrix();
            fillValuesMatrix();
        }
        return valuesMatrix;
    }

    /**
     * Fire action listeners
     */
    protected void fireActionPerformed() {
        for (ActionListener actionListener : actionListeners) {
            actionListener.actionPerformed(new ActionEvent(this, TILE_SELECTED_ACTION_ID, "TILE_SELECTED_ACTION"));
        }
    }

    /**
     * Registers action listener
     */
    public void addActionListener(ActionListener actionListener) {
        // Removing first prevents duplicates; a re-added listener moves to the end of the firing
        // order.
        actionListeners.remove(actionListener);
        actionListeners.add(actionListener);
    }

    public void removeActionListener(ActionListener actionListener) {
        actionListeners.remove(actionListener);
    }

    /**
     * Returns x position of mouse
     * the value is 0..x
     *
     * @return selected column
     */
    public int getSelectedColumnCount() {
        // A zero-based index: one selected column returns 0.
        return mousePositionX;
    }

    /**
     * Returns y position of mouse
     * the value is 0..y
     *
     * @return selected row
     */
    public int getSelectedRowCount() {
        return mousePositionY;
    }

    public Dimension getPreferredSize() {
        // Always computed from the grid, ignoring any value set with setPreferredSize.
        return getSize();
    }

    /**
     * Get panel dimension and calculate how it should look like dynamically
     */
    public Dimension getSize() {
        // With defaults and 3 columns by 2 rows: width 3 * 24 + 20 - 4 = 88, height 2 * 24 = 48.
        return new Dimension(
                (columnsCount * (sideLength + sideOffset) + DEFAULT_TILE_SIDE_LENGTH - sideOffset),
                (rowsCount * (sideLength + sideOffset)));
    }

    /**
     * If popup panel is menu item then this method handles is it selected or not
     *
     * @param isIncluded true if contained in the currently selected menu hierarchy.
     */
    public void menuSelectionChanged(boolean isIncluded) {
        // Inside a JMenu, the menu's popup stays open only while this panel is in the selected
        // path.
        if (getParent() instanceof JMenu) {
            JMenu menu = (JMenu) getParent();
            // claim that menu was selected
            if (isIncluded) {
                menu.setPopupMenuVisible(true);
            } else {
                menu.setPopupMenuVisible(false);
            }
        }

        // As a standalone popup, the panel hides itself when it leaves the selection.
        if (isPopupMenu() && !isIncluded) {
            this.setVisible(false);
        }
    }

    /**
     * Returns true if it is popup menu
     */
    protected boolean isPopupMenu() {
        return getParent() != null && !(getParent() instanceof JMenu);
    }

    /**
     * Applies theme to this panel
     */
    @Override
    public void applyNewTheme() {
        // Colors are read from UIManager again so they follow the new theme; the border color
        // stays fixed.
        borderColor = new Color(107, 135, 172);
        fillColor = UIManager.getColor(rectSideColor);
        errorColor = UIManager.getColor("CommonButton.toolbarToggleSelectedBG");
    }
}
