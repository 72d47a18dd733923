/*
 * A search text field that filters table rows by one column. Every insertion or removal of text
 * calls the abstract filter(), and the exposed RowFilter compares the field text with that column;
 * subclasses decide how filter() uses getRowFilter(). build installs a border with a filter icon
 * on the left and a clear cross on the right whose look follows the mouse. decorate tracks whether
 * the pointer is over the cross and binds Escape to clear the text and fire an action tagged
 * escape.
 */
package com.dalralix.dds2.greed.gui.component;

import com.dalralix.dds2.greed.gui.resizing.ResizingManager;
import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.border.IconBorder;
import com.dalralix.ui.components.textfield.CleanableTextField;
import com.dalralix.ui.laf.ResizableIcon;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.KeyStroke;
import javax.swing.RowFilter;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;

public abstract class QuickSearchTableFilterField<T extends DefaultTableModel> extends CleanableTextField {
    
    private static final long serialVersionUID = -5686589385696602561L;
    
    /**
     * Model column that the filter reads; it is set once by the constructor and defaults to 0.
     */
    private int colIdx = 0;
    
    /**
     * Slashes and dots are stripped from both the query and the cell text, and both are
     * lower-cased before a substring test. So "eur/u" matches "EUR/USD", because "euru" occurs
     * inside "eurusd". An empty query includes every row.
     */
    private RowFilter<T, Object> rowFilter = new RowFilter<T, Object>() {
        public boolean include(Entry<? extends T, ? extends Object> entry) {
            String text = getText();
        
            text = text.replaceAll("/", ""); //EUR/USD to EURUSD
            text = text.replaceAll("\\.", ""); //remove punctuation
            text = text.toLowerCase();
            
            boolean result = true;
            if( (text == null) || text.isEmpty() ) {
                return result;
            } else {
                String shortName = entry.getStringValue(colIdx);
                shortName = shortName.replaceAll("/", ""); //EUR/USD to EURUSD
                shortName = shortName.replaceAll("\\.", ""); //remove punctuation
                shortName = shortName.toLowerCase();
                result = shortName.contains(text);
                return result;
            }
        }
    };
    
    public abstract void filter();
            
    public QuickSearchTableFilterField() {
        this(0);
    }

    public QuickSearchTableFilterField(final int filterColIdx) {
        super();
        
        this.colIdx = filterColIdx;
        setAllSizes(ResizingManager.ComponentSize.SIZE_160X22.getSize());
        // Attribute-only document changes leave the text unchanged, so only insertions and
        // removals re-run the filter.
        getDocument().addDocumentListener(new DocumentListener() {
            public void removeUpdate(DocumentEvent e) {
                filter();
            }
            public void insertUpdate(DocumentEvent e) {
                filter();
            }
            public void changedUpdate(DocumentEvent e) {
                // no action
            }
        });
    }
    
    public RowFilter<T, Object> getRowFilter() {
        return rowFilter;
    }
    
    /**
     * The border is rebuilt from the current state. Focus chooses the outer line colour. While the
     * pointer is over the cross, it shows the pressed or hover icon on the background colour;
     * otherwise it shows the plain icon with no background.
     */
    protected void build() {
        setCustomBorderCreator(new IBorderCreator() {
            @Override
            public Border createBorder() {
                Border border;
                if (isFocusOwner()) {
                    border = BorderFactory.createLineBorder(UIManager.getColor(getLafPropertyBorderFocusedColor()));
                } else {
                    border = BorderFactory.createLineBorder(UIManager.getColor(getLafPropertyBorderLineColor()));
                }
                
                border = BorderFactory.createCompoundBorder(border, new IconBorder(new ResizableIcon("filter.png")));
                
                if (mouseOnCross) {
                    if (pressedOnCross) {
                        border = BorderFactory.createCompoundBorder(border, new IconBorder(CommonUIConstants.CLEAN_ICON, IconBorder.Position.RIGHT, UIManager.getColor(getLafPropertyBackground()))); //apply mouse down view.
                    } else {
                        border = BorderFactory.createCompoundBorder(border, new IconBorder(CommonUIConstants.CLEAN_HOVER_ICON, IconBorder.Position.RIGHT, UIManager.getColor(getLafPropertyBackground()))); //apply mouse hover view.
                    }
                } else {
                    border = BorderFactory.createCompoundBorder(border, new IconBorder(CommonUIConstants.CLEAN_ICON, IconBorder.Position.RIGHT, null));
                }
                
                return border;
            }
        });
    }

    /**
     * The cross zone is the rightmost icon width plus 2 pixels. For example, with a 160-pixel
     * field and a 16-pixel icon, any x above 142 counts as on the cross and shows the default
     * cursor instead of the text cursor.
     */
    protected void decorate() {
        @SuppressWarnings("serial")
        MouseAdapter mouseAdapter = new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                mouseOnCross = false;
                if (e.getX() > getWidth() - CommonUIConstants.CLEAN_ICON.getIconWidth() - 2) {
                    setCursor(Cursor.getDefaultCursor());
                } else {
                    setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                }
                refreshBorder();
            }

            public void mouseExited(MouseEvent e) {
                mouseOnCross = false;
                refreshBorder();
                setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
            }

            public void mouseMoved(MouseEvent e) {
                mouseOnCross = false;
                if (e.getX() > getWidth() - CommonUIConstants.CLEAN_ICON.getIconWidth() - 2) {
                    mouseOnCross = true;
                    setCursor(Cursor.getDefaultCursor());
                } else {
                    setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                }
                refreshBorder();
            }

            // A drag that did not start on the cross only resets the cursor. Otherwise, the cross
            // highlight follows whether the pointer is still inside the cross zone.
            public void mouseDragged(MouseEvent e) {
                if (!pressedOnCross) {
                    setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                    return;
                }

                setCursor(Cursor.getDefaultCursor());
                if (!getBounds().contains(e.getPoint())) {
                    mouseOnCross = false;
                } else if (e.getX() > getWidth() - CommonUIConstants.CLEAN_ICON.getIconWidth() - 2) {
                    mouseOnCross = true;
                } else {
                    mouseOnCross = false;
                }
                refreshBorder();
            }
        };

        addMouseListener(mouseAdapter);
        addMouseMotionListener(mouseAdapter);

        // Escape empties the text and fires an action with command "escape" so that listeners can
        // tell it apart from Enter. The command is reset to null afterwards so that later actions
        // carry the default command.
        escapeAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                setText(null);
                setActionCommand("escape");
                fireActionPerformed();
                setActionCommand(null);
            }
        };
        getActionMap().put("escape", escapeAction);
        getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), escapeAction);
    }   
    
    public boolean isShowCross() {
        return true;
    }
}
