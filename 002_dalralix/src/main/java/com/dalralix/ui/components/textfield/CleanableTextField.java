package com.dalralix.ui.components.textfield;

import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.ui.components.border.IconBorder;
import com.dalralix.ui.laf.ResizableIcon;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A search field with a filter icon at its start and a cross at its end, shown while
 * it holds text; clicking the cross empties it.
 */
public class CleanableTextField extends CommonTextField {

    private static final long serialVersionUID = 1L;

    protected Icon filterIcon = new ResizableIcon("filter.png");
    protected boolean mouseOnCross;
    protected boolean pressedOnCross;
    /** What the Escape key does; a subclass sets it, typically to empty the field. */
    protected Action escapeAction;

    public CleanableTextField() {
        super();
        build();
        getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                refreshBorder();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                refreshBorder();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                refreshBorder();
            }
        });
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                updateCrossState(isOnCross(e), isOnCross(e));
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                boolean clean = pressedOnCross && isOnCross(e);
                updateCrossState(isOnCross(e), false);
                if (clean) {
                    setText("");
                }
            }
        });
        decorate();
    }

    /**
     * Follows the mouse over the cross; a subclass may follow it its own way.
     */
    protected void decorate() {
        MouseAdapter hoverListener = new MouseAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                updateCrossState(isOnCross(e), pressedOnCross);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                updateCrossState(false, false);
            }
        };
        addMouseListener(hoverListener);
        addMouseMotionListener(hoverListener);
    }

    /**
     * Sets the border that shows the icons; a subclass may draw its own.
     */
    protected void build() {
        setCustomBorderCreator(() -> {
            Border border = BorderFactory.createLineBorder(UIManager.getColor(isFocusOwner() ? getLafPropertyBorderFocusedColor()
                    : getLafPropertyBorderLineColor()));
            if (filterIcon != null) {
                border = BorderFactory.createCompoundBorder(border, new IconBorder(filterIcon));
            }
            if (isShowCross() && !getText().isEmpty()) {
                Icon cross = mouseOnCross && !pressedOnCross ? CommonUIConstants.CLEAN_HOVER_ICON : CommonUIConstants.CLEAN_ICON;
                border = BorderFactory.createCompoundBorder(border, new IconBorder(cross, IconBorder.Position.RIGHT,
                        UIManager.getColor(getLafPropertyBackground())));
            }
            return border;
        });
    }

    protected void refreshBorder() {
        if (customBorderCreator != null) {
            setBorder(customBorderCreator.createBorder());
        }
    }

    public void setFilterIcon(Icon filterIcon) {
        this.filterIcon = filterIcon;
        refreshBorder();
    }

    /**
     * Whether the cross is offered at all; subclasses may hide it.
     */
    public boolean isShowCross() {
        return true;
    }

    public String getLafPropertyBorderFocusedColor() {
        return lafPropertyBorderFocusedColor;
    }

    public String getLafPropertyBorderLineColor() {
        return lafPropertyBorderLineColor;
    }

    public String getLafPropertyBackground() {
        return lafPropertyBackground;
    }

    /**
     * The cross takes the right end of the field, as wide as its icon.
     */
    private boolean isOnCross(MouseEvent e) {
        return isShowCross() && !getText().isEmpty() && e.getX() >= getWidth() - CommonUIConstants.CLEAN_ICON.getIconWidth() - getInsets().right / 2;
    }

    private void updateCrossState(boolean onCross, boolean pressed) {
        if (onCross != mouseOnCross || pressed != pressedOnCross) {
            mouseOnCross = onCross;
            pressedOnCross = pressed;
            refreshBorder();
        }
    }
}
