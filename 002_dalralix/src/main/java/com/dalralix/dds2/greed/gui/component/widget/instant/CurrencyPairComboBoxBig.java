/*
 * Shows the selected instrument in a fixed-size panel and, on demand, a popup with two framed
 * lists: subscribed instruments, and available instruments that are not subscribed. build()
 * creates an editor text field and a display panel as two cards of a CardLayout, and the editable
 * flag decides which card shows; while editing, every change to the text refilters both lists
 * through updateInstruments(). Key handlers on the editor and on the component itself move a
 * highlight across the two lists, and selectChosenInstrument() commits it through
 * setSelectedInstrument(), which fires ActionEvents to registered listeners unless ignoreAction is
 * set. The onPopupUpdate flag marks hide-and-reshow cycles so the popup listener does not leave
 * edit mode during them. Popup width comes from the widest item, height from a capped row count,
 * and position from the usable screen bounds.
 */
package com.dalralix.dds2.greed.gui.component.widget.instant;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.InstrumentAvailabilityManager;
import com.dalralix.dds2.greed.gui.component.IExoticInstrSubscribable;
import com.dalralix.dds2.greed.util.InstrumentUtils;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.button.CommonTransparentButton;
import com.dalralix.ui.components.list.CommonList;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.components.scrollbar.CommonScrollPane;
import com.dalralix.ui.components.textfield.CommonTextField;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.util.ImageFactory;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicListUI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The display panel holds the current selection, and the two popup models are rebuilt from
 * InstrumentSubscriptionUtils on each updateInstruments() call. Selecting an instrument replaces
 * the panel's instrument and notifies action listeners; Ctrl+Delete in the open popup unsubscribes
 * the highlighted subscribed instrument.
 */
public class CurrencyPairComboBoxBig extends CommonPanel implements IExoticInstrSubscribable {

    private final Logger LOGGER = LoggerFactory.getLogger(CurrencyPairComboBoxBig.class);
    
    /**
     * Shared by every instance and never displayed: it is editable so that its editor component is
     * a text field, and only that field's "doNotCancelPopup" client property value is read, then
     * copied onto the editor and the arrow button.
     */
    private static final JComboBox SOURCE_COMBOBOX = new JComboBox() {{
                                                        setEditable(true);
                                                    }};
    /**
     * Base size for the whole widget; build() gives the display panel the same height and 68
     * pixels less width, so with 270 the panel is 202 pixels wide.
     */
    protected static final Dimension SIZE = new Dimension(270, 49);
    
    
    /**
     * True only while doLayout() runs, so getSize() reports the real size to the layout manager
     * and the item-widened size to everyone else.
     */
    protected boolean layingOut;
    
    /**
     * Both borders are rebuilt by decorateThemeSpecific() on each theme change, and
     * refreshBorder() chooses between them by where keyboard focus is.
     */
    protected Border focusedBorder;
    protected Border unfocusedBorder;
    
    /**
     * UIManager colour keys read when the borders are rebuilt; changing them takes effect on the
     * next decorateThemeSpecific() call.
     */
    protected String lafPropertyBorderLineColor = "CommonBorder.lineColor";
    protected String lafPropertyBorderFocusedColor = "CommonBorder.focusedColor";
    
    /**
     * Listeners are notified in the order added; adding the same listener twice makes it receive
     * each event twice.
     */
    protected List<ActionListener> actionListeners = new ArrayList<ActionListener>();

    /**
     * False shows the "show" card with the display panel and unfiltered lists; true shows the
     * "edit" card and makes updateInstruments() filter by the editor text.
     */
    protected boolean editable = false;
    /**
     * Caps the number of rows, counted across both lists together, that
     * getPopupHeightForRowCount() uses for the popup height; the rest is reached by scrolling.
     */
    protected int maximumRowCount = 8;
    
    protected CommonTextField editor;
    protected CommonTransparentButton arrowButton;
    /**
     * The "show" card, and the single place where the selected instrument is stored;
     * getSelectedInstrument() reads it back from here.
     */
    protected CurrencyPairPanel currencyPairPanel;
    
    protected CommonPanel contentPanel;
    protected CardLayout cardLayout;
    
    protected CommonScrollPane scroller;
    protected CommonPanel popupContentPanel;
    
    protected JLocalizableLabel popupSubscribedPartLabel;  
    protected JLocalizableLabel popupAvailablePartLabel;
    
    /**
     * Model for the subscribed list; updateInstruments() clears and refills it, and the keyboard
     * handlers and unsubscribeInstrument() index into it.
     */
    protected CurrencyPairComboBoxModel<Instrument> popupSubscribedPartModel;    
    /**
     * Model for the available list, which never contains an instrument that is also subscribed.
     */
    protected CurrencyPairComboBoxModel<Instrument> popupAvailablePartModel;
    
    protected CommonList popupSubscribedPartList;    
    protected CommonList popupAvailablePartList;
    
    protected CommonPopup popup;
    
    /**
     * While true, setSelectedInstrument() still updates the display panel but no ActionEvent is
     * sent.
     */
    protected boolean ignoreAction;
    /**
     * Set around a hide-and-reshow of the popup so that the popup's will-become-invisible callback
     * does not switch edit mode off.
     */
    protected boolean onPopupUpdate = false;
    /**
     * Mirrors whether Ctrl is held while the popup is open; it is pushed into the subscribed
     * list's renderer and is only ever true when Ctrl features are enabled.
     */
    protected boolean isCtrlPressed = false;
    /**
     * When false, Ctrl never enters Ctrl mode, Ctrl+Delete does not unsubscribe, and choosing an
     * instrument always closes the popup.
     */
    protected boolean isCtrlFeaturesEnabled = true;
    protected String actionCommand = "instrumentSelected";
    /**
     * Passed to the display panel when it is created.
     */
    protected final long groupId;
    
    /**
     * Package-private; subscribeInstrument() passes it to setSelectedInstrument().
     */
    Instrument fromCurrencyPairSelectedInstrument;

    /**
     * build() runs inside the constructor, so any overridden create or configure hook runs before
     * a subclass's own field initialisers have run.
     */
    public CurrencyPairComboBoxBig(long groupId) {
        this.groupId = groupId;
        build();
    }
    
    
    /**
     * The order of steps matters: the editor and display panel must exist before
     * configureContentPanel() adds them as cards, the popup content panel before the scroller
     * wraps it, and the scroller before configurePopup() adds it to the popup. The theme and list
     * refresh run last because they touch the labels, lists and renderers created above.
     */
    protected void build() {
        editor = createEditor();
        configureEditor();
        
        arrowButton = createArrowButton();
        configureArrowButton();
        
        currencyPairPanel = createCurrencyPairPanel();
        
        contentPanel = createContentPanel();
        configureContentPanel();
        
        popupContentPanel = createPopupContentPanel();        
        configurePopupContentPanel();
        
        scroller = createScroller();
        scroller.setName("ComboBox.scrollPane");
        configureScroller();
        
        popup = createPopup();
        configurePopup();
        
        
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setLafPropertyBackground("CommonComboBox.background");
        setOpaque(true);
        setFocusable(true);
        add(contentPanel);
        add(arrowButton);
        // A press on the display panel switches to edit mode with empty text, reopens the popup
        // and hands focus to the editor.
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (!isEnabled()) {
                    return;
                }
                
                requestFocus();
                
                Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();                
                if (focusOwner == null) {
                    
                }
                // The press is converted into the display panel's coordinates and tested against
                // its bounds; only a press found there starts editing.
                Point p = SwingUtilities.convertPoint(e.getComponent(), e.getX(), e.getY(), currencyPairPanel);
                if (currencyPairPanel.getBounds().contains(p)) {
                    if (!isEditable()) {
                        // The text is cleared while editable is still false, so the document
                        // listener ignores the change; the explicit updateInstruments() call below
                        // refreshes the lists instead.
                        editor.setText("");
                        setEditable(true);
                    }
                    
                    // Hiding and reshowing makes setPopupVisible() recompute size and position;
                    // without the flag, hiding would fire popupMenuWillBecomeInvisible, which
                    // calls setEditable(false) and undoes the edit mode set just above.
                    onPopupUpdate = true;
                    setPopupVisible(false);
                    setPopupVisible(true);
                    onPopupUpdate = false;
                    updateInstruments();
                    
                    editor.requestFocus();
                    // Highlights the current instrument in whichever list holds it so the keys
                    // start from there.
                    setPopupSelection(getSelectedInstrument());
                }
            }
        });
        addFocusListener(createFocusListener());
        
        // Copies are passed on so that changing the width for the display panel does not alter
        // SIZE or the dimension given to this panel.
        Dimension allSizes = new Dimension(createAllSizes());
        setAllSizes(new Dimension(allSizes));
        allSizes.width = allSizes.width - 68;
        currencyPairPanel.setAllSizes(new Dimension(allSizes));
        
        applyNewTheme();
        // Fills both lists at startup; because editable is false they are unfiltered, and if no
        // instrument is selected the fallback logic picks a default one.
        updateInstruments();
    }
    
    /**
     * Attaches the listener from createScrollerMouseWheelListener() to the scroller; a subclass
     * can change wheel handling by overriding that factory.
     */
    protected void installScrollerListener() {
        scroller.addMouseWheelListener(createScrollerMouseWheelListener());
    }
    
    /**
     * The returned listener marks every wheel event that reaches it as consumed.
     */
    protected MouseWheelListener createScrollerMouseWheelListener() {
        return new MouseWheelListener() {

            public void mouseWheelMoved(MouseWheelEvent e) {
                e.consume();
            }
        };
    }
    
    /**
     * Focus listener for the component itself; the editor gets its own listener in
     * configureEditor().
     */
    protected FocusAdapter createFocusListener() {
        return new FocusAdapter() {
            public void focusGained(FocusEvent e) {                
                refreshBorder();
                // Ctrl mode is cleared on focus gain so a Ctrl press that began in another
                // component does not leave the renderer drawing Ctrl mode.
                setCtrlPressed(false);
            }
            
            public void focusLost(FocusEvent e) {                
                refreshBorder();
                // Hides the popup unless focus moved to this component or to something inside it,
                // such as the editor.
                refreshPopup(e);
            }
        };
    }
    
    /**
     * The editor's setBorder() does nothing, so the combo's outer border is the only one drawn.
     * Its focus-traversal overrides commit the highlighted popup item, leave edit mode and close
     * the popup before focus moves on, the same as the component-level overrides.
     */
    protected CommonTextField createEditor() {
        return new CommonTextField() {
            public void setBorder(Border border) {
                
            }
            
            public void transferFocus() {
                if (popup.isVisible()) {
                    selectChosenInstrument();
                    setEditable(false);
                    setPopupVisible(false);
                }
                super.transferFocus();
            }
            
            public void transferFocusBackward() {
                if (popup.isVisible()) {
                    selectChosenInstrument();
                    setEditable(false);
                    setPopupVisible(false);
                }
                super.transferFocusBackward();
            } 
        };
    }
    
    /**
     * The editor shares the combo's large font and background so that the two cards look alike.
     */
    protected void configureEditor() {
        editor.setOpaque(true);
        editor.setLafPropertyFont("CommonComboBox.bigCurrencyComboFont");
        editor.setLafPropertyBackground("CommonComboBox.background");
        editor.setAlignmentX(0);
        editor.setHorizontalAlignment(CommonTextField.LEFT);        
        // Prevent the JPopupMenu from auto-hiding when the panel is not in focus
        editor.putClientProperty("doNotCancelPopup",
                    ((JComponent) SOURCE_COMBOBOX.getEditor().getEditorComponent())
                        .getClientProperty("doNotCancelPopup"));
        editor.setInheritsPopupMenu(true);
        // Leaving the editor always leaves edit mode, which swaps back to the display card, clears
        // the text and rebuilds the unfiltered lists.
        editor.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                if (isEditable()) {
                    setEditable(false);
                }
                refreshBorder();
                refreshPopup(e);
            }
            
            public void focusGained(FocusEvent e) {                
                refreshBorder();                
            }
        });
        // Arrow keys work whether or not the popup is open, and Alt+Down toggles it; Tab, Enter,
        // Ctrl and Ctrl+Delete are handled only while the popup is visible. Unlike the
        // component-level listener, Escape here always leaves edit mode, hides the popup and
        // returns focus to the component.
        editor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    setEditable(false);
                    setPopupVisible(false);
                    requestFocusInWindow();
                } else if (e.getKeyCode() == KeyEvent.VK_DOWN && e.isAltDown()) {
                    togglePopup();
                    setPopupSelection(getSelectedInstrument());
                } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                    onKeyDown();
                } else if (e.getKeyCode() == KeyEvent.VK_UP) {
                    onKeyUp();
                } else if (popup.isVisible()) {
                    if (e.getKeyCode() == KeyEvent.VK_TAB) {
                        processTabKey(e);
                    } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        selectChosenInstrument(e);
                    } else if (e.getKeyCode() == KeyEvent.VK_CONTROL) {
                        // Key repeat sends Ctrl presses continually while it is held; the guard
                        // skips the renderer update and repaint on every press after the first.
                        if(isCtrlPressed) {
                            return;
                        }
                        setCtrlPressed(true);
                    } else if (e.getKeyCode() == KeyEvent.VK_DELETE && e.isControlDown() && isCtrlFeaturesEnabled) {
                        // Reads only the subscribed list's selection; when the highlight is in the
                        // available list this is null, and unsubscribeInstrument() returns at
                        // once.
                        Instrument instrument = (Instrument) popupSubscribedPartList.getSelectedValue();
                        unsubscribeInstrument(instrument);
                    }
                }
            }
            
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_CONTROL) {
                    if(!isCtrlPressed) {
                        return;
                    }
                    setCtrlPressed(false);
                }
            }
        });
        // Refilters on each insertion or removal while editing. Events with zero length or
        // arriving while editable is false are ignored, so the setText("") in setEditable(false),
        // which runs after the flag is cleared, causes no extra refresh.
        editor.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                if (e.getLength() == 0 || !isEditable()) {
                    return;
                }
                updateInstruments();
            }
            
            public void removeUpdate(DocumentEvent e) {
                if (e.getLength() == 0 || !isEditable()) {
                    return;
                }
                updateInstruments();
            }
            
            public void changedUpdate(DocumentEvent e) {}
        });
        // Any press inside the editor opens the popup; this only shows the popup and does not
        // toggle it.
        editor.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                setPopupVisible(true);
            }
        });
        // Same key mapping as the editor's listener, for when the component itself has focus; here
        // Escape only closes an open popup.
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_DOWN && e.isAltDown()) {
                    togglePopup();
                    setPopupSelection(getSelectedInstrument());
                } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                    onKeyDown();                    
                } else if (e.getKeyCode() == KeyEvent.VK_UP) {
                    onKeyUp();
                } else if (popup.isVisible()) {
                    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                        togglePopup();
                    } else if (e.getKeyCode() == KeyEvent.VK_TAB) {
                        processTabKey(e);
                    } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        selectChosenInstrument(e);
                    } else if (e.getKeyCode() == KeyEvent.VK_CONTROL) {
                        if(isCtrlPressed) {
                            return;
                        }
                        setCtrlPressed(true);
                    } else if (e.getKeyCode() == KeyEvent.VK_DELETE && e.isControlDown() && isCtrlFeaturesEnabled) {
                        Instrument instrument = (Instrument) popupSubscribedPartList.getSelectedValue();
                        unsubscribeInstrument(instrument);
                    }
                }
            }
            
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_CONTROL) {
                    if(!isCtrlPressed) {
                        return;
                    }
                    setCtrlPressed(false);
                }
            }
        });
    }

    /**
     * Leaving by forward traversal first commits the highlighted popup item, if the popup is open.
     */
    public void transferFocus() {
        if (popup.isVisible()) {
            selectChosenInstrument();
            setEditable(false);
            setPopupVisible(false);
        }
        super.transferFocus();
    }
    
    /**
     * Backward traversal applies the same commit-and-close step as transferFocus().
     */
    public void transferFocusBackward() {
        if (popup.isVisible()) {
            selectChosenInstrument();
            setEditable(false);
            setPopupVisible(false);
        }
        super.transferFocusBackward();
    } 
    
    /**
     * Commits and closes before moving focus; transferFocus() checks popup visibility again, finds
     * it already hidden and just moves focus.
     */
    private void processTabKey(KeyEvent e) {
        if (popup.isVisible()) {
            selectChosenInstrument();
            setEditable(false);
            setPopupVisible(false);
        }
        transferFocus();
    }
    
    protected CommonTransparentButton createArrowButton() {
        return new CommonTransparentButton();
    }
    
    /**
     * The button is not focusable, so a click keeps keyboard focus on the combo, where the
     * component-level key listener handles the keys.
     */
    protected void configureArrowButton() {
        arrowButton.setFocusable(false);
        arrowButton.setBorder(BorderFactory.createEmptyBorder());
        arrowButton.setResizableIcon("dropdown_big.png", ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, true, ImageFactory.PREV_DEFAULT_IMAGE_RATIO);
        arrowButton.setName("ComboBox.arrowButton");
        arrowButton.putClientProperty("doNotCancelPopup",
                ((JComponent) SOURCE_COMBOBOX.getEditor().getEditorComponent())
                .getClientProperty("doNotCancelPopup"));
        arrowButton.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (!isEnabled()) {
                    return;
                }

                // Edit mode is left before the toggle, so a click while typing shows the
                // unfiltered lists.
                if (isEditable()) {
                    setEditable(false);
                }

                requestFocusInWindow();
                togglePopup();
                // After toggling, the current instrument is highlighted so the arrow keys start
                // from it.
                setPopupSelection(getSelectedInstrument());
            }
        });
    }
    
    protected CurrencyPairPanel createCurrencyPairPanel() {
        return new CurrencyPairPanel(groupId);
    }
    
    /**
     * Hook for subclasses: the returned size is copied before use in build(), so the shared
     * constant is never changed.
     */
    protected Dimension createAllSizes() {
        return SIZE;
    }
    
    /**
     * Leading-side padding, in pixels, inside both borders; getWidestItemWidth() adds it too, so
     * the popup stays wide enough for the text indent.
     */
    protected int createLeftInset() {
        return 20;
    }
    
    protected CommonPanel createContentPanel() {
        return new CommonPanel();
    }
    
    /**
     * The CardLayout starts on "show" to match the initial editable value of false; setEditable()
     * is the only other place that switches cards.
     */
    protected void configureContentPanel() {
        cardLayout = new CardLayout();
        contentPanel.setLayout(cardLayout);
        contentPanel.add(editor, "edit");
        contentPanel.add(currencyPairPanel, "show");
        cardLayout.show(contentPanel, "show");
    }
    
    protected CommonPanel createPopupContentPanel() {
        return new CommonPanel();
    }
    
    /**
     * Stacks two sections vertically, subscribed on top and available below, each made of a
     * heading label over its list.
     */
    protected void configurePopupContentPanel() {
        popupContentPanel.setLayout(new BoxLayout(popupContentPanel, BoxLayout.Y_AXIS));
        popupContentPanel.setOpaque(true);
        popupContentPanel.setLafPropertyBackground("CommonComboBox.background");
        
        
        // create subscribed instrument list panel
        CommonPanel subscribePanel = new CommonPanel();
        subscribePanel.setOpaque(false);
        subscribePanel.setLayout(new BorderLayout());
        
        // After normal painting, draws a rule at the bottom inset from 3 pixels past the end of
        // the text to the right edge. With the 5-pixel left inset set below and text 100 pixels
        // wide, the line runs from x = 108 to the label width at y = height - 3.
        popupSubscribedPartLabel = new JLocalizableLabel("label.subscribed.instruments.param") {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);

                Graphics2D g2 = (Graphics2D) g.create();
                Color tempC = g2.getColor();

                g2.setColor(popupSubscribedPartLabel.getForeground());
                int x1 = getInsets().left + getFontMetrics(getFont()).getStringBounds(getText(), g2).getBounds().width+3;
                int y1 = getHeight() - getInsets().bottom;
                int x2 = getWidth();
                g2.drawLine(x1, y1, x2, y1);

                g2.setColor(tempC);
                g2.dispose();
            }
        }; 
        // This foreground colour is also used by the list UI to draw each list's frame, so both
        // follow the same theme key.
        popupSubscribedPartLabel.setLafPropertyForeground("CommonLabel.disabledForeground");
        popupSubscribedPartLabel.setBorder(BorderFactory.createEmptyBorder(3, 5, 3, 0));        
        
        popupSubscribedPartModel = new CurrencyPairComboBoxModel<Instrument>();
        popupSubscribedPartList = createList(popupSubscribedPartModel, true);
        popupSubscribedPartList.setCellRenderer(createRenderer());
        popupSubscribedPartList.setThemePropertyBackground("CommonComboBox.background");
        
        subscribePanel.add(popupSubscribedPartLabel, BorderLayout.NORTH);
        subscribePanel.add(popupSubscribedPartList, BorderLayout.CENTER);
        
        
        // create available instrument list panel
        popupAvailablePartLabel = new JLocalizableLabel("label.unsubscribed.instruments.param") {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                
                Graphics2D g2 = (Graphics2D) g.create();
                Color tempC = g2.getColor();

                g2.setColor(popupAvailablePartLabel.getForeground());
                int x1 = getInsets().left + getFontMetrics(getFont()).getStringBounds(getText(), g2).getBounds().width+3;
                int y1 = getHeight() - getInsets().bottom;
                int x2 = getWidth();
                g2.drawLine(x1, y1, x2, y1);
                
                g2.setColor(tempC);
                g2.dispose();
            }
        }; 
        popupAvailablePartLabel.setLafPropertyForeground("CommonLabel.disabledForeground");
        popupAvailablePartLabel.setBorder(BorderFactory.createEmptyBorder(3, 5, 3, 0));
        
        popupAvailablePartModel = new CurrencyPairComboBoxModel<Instrument>();
        popupAvailablePartList = createList(popupAvailablePartModel, false);
        popupAvailablePartList.setCellRenderer(createRenderer());
        popupAvailablePartList.setThemePropertyBackground("CommonComboBox.background");
        
        CommonPanel availablePanel = new CommonPanel();
        availablePanel.setOpaque(false);
        availablePanel.setLayout(new BorderLayout());
        availablePanel.add(popupAvailablePartLabel, BorderLayout.NORTH);
        availablePanel.add(popupAvailablePartList, BorderLayout.CENTER);
        
        
        popupContentPanel.add(subscribePanel);
        popupContentPanel.add(availablePanel);
        
        // Selecting in one list clears the other, so at most one list holds a selection;
        // selectChosenInstrument() and the arrow-key handlers rely on this when they check the
        // subscribed list first.
        popupSubscribedPartList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (popupSubscribedPartList.getSelectedValue() != null) {
                    popupAvailablePartList.clearSelection();
                }
            }
        });
        popupAvailablePartList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (popupAvailablePartList.getSelectedValue() != null) {
                    popupSubscribedPartList.clearSelection();
                }
            }
        });
    }
    
    protected CurrencyPairComboBoxRenderer createRenderer() {
        return new CurrencyPairComboBoxRenderer();
    }
    
    /**
     * The horizontal scrollbar is both turned off by policy and removed, so narrow popups never
     * scroll sideways; the scroller is also registered for appearance theme changes.
     */
    protected CommonScrollPane createScroller() {
        CommonScrollPane sp = new CommonScrollPane(popupContentPanel, 
                                                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
                                                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        sp.setHorizontalScrollBar(null);
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(sp);
        return sp;
    }

    /**
     * The scroller and its scrollbar are not focusable, so clicking them cannot take focus from
     * the editor and trigger the focus-lost handlers that close the popup.
     */
    protected void configureScroller() {
        scroller.setThemePropertyBackground("CommonComboBox.background");
        scroller.setFocusable(false);
        scroller.getVerticalScrollBar().setFocusable(false);
        scroller.setBorder(null);        
        installScrollerListener();
    }
    
    protected CommonPopup createPopup() {
        return new CommonPopup();
    }
    
    /**
     * The popup is not focusable for the same reason. When it hides, edit mode is left, except
     * during a deliberate hide-and-reshow flagged by onPopupUpdate.
     */
    protected void configurePopup() {
        popup.setLayout(new BoxLayout(popup, BoxLayout.Y_AXIS));
        popup.setBorderPainted(false);
        popup.setBorder(BorderFactory.createLineBorder(UIManager.getColor("CommonBorder.lineColor")));
        popup.setOpaque(false);
        popup.add(scroller);
        popup.setDoubleBuffered(true);
        popup.setFocusable(false);
        popup.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {}
            
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                if (onPopupUpdate) { return; }
                setEditable(false);
            }
            
            public void popupMenuCanceled(PopupMenuEvent e) {}            
        });
    }
    
    /**
     * Builds either popup list; subscribedList chooses the frame colour and whether row 0 gets
     * side lines.
     */
    protected CommonList createList(ListModel<Instrument> model, final boolean subscribedList) {
        CommonList<Instrument> list = new CommonList<Instrument>(model) {
            // strip the menu shortcut modifier so that a ctrl-click does not toggle the selection
            @Override
           public void processMouseEvent(MouseEvent e) {
               // The branch runs only when the menu-shortcut bit is set, so the XOR clears just
               // that bit and leaves the other modifiers.
               if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {                           
                   Toolkit toolkit = Toolkit.getDefaultToolkit();
                   e = new MouseEvent((Component)e.getSource(), e.getID(),
                                      e.getWhen(), e.getModifiers() ^ toolkit.getMenuShortcutKeyMask(),
                                      e.getX(),e.getY(),
                                      e.getXOnScreen(), e.getYOnScreen(),
                                      e.getClickCount(),
                                      e.isPopupTrigger(),MouseEvent.NOBUTTON);
               }
               super.processMouseEvent(e);
           }

           // For index 0 the rectangle is extended upward by the subscribed heading's height so
           // that the heading scrolls into view with the first row. Scrolling happens only when
           // the top-left or bottom-right corner of the rectangle lies outside the visible area.
           public void ensureIndexIsVisible(int index) {                    
               Rectangle cellBounds = getCellBounds(index, index);
               if (index == 0) {
                   cellBounds.y -= popupSubscribedPartLabel.getHeight();
                   cellBounds.height += popupSubscribedPartLabel.getHeight();
               }
               if (cellBounds != null && (!getVisibleRect().contains(cellBounds.x, cellBounds.y) || !getVisibleRect().contains(cellBounds.x + cellBounds.width, cellBounds.y + cellBounds.height))) {
                   scrollRectToVisible(cellBounds);
               }
           }
       };
       // After each cell is painted, line segments are added so that the rows together form a
       // frame. In a three-row subscribed list, row 0 gets top, left and right lines, row 1 only
       // left and right, and row 2 bottom, left and right; the colours come from the heading
       // labels' foregrounds.
       list.setUI(new BasicListUI() {
            @Override
            protected void paintCell(Graphics g, int row, Rectangle itemRect, ListCellRenderer cellRenderer,
                    ListModel dataModel, ListSelectionModel selModel, int leadIndex) {
                super.paintCell(g, row, itemRect, cellRenderer, dataModel, selModel, leadIndex);
                if (row == 0) {
                    if (subscribedList) {
                        // paint top border
                        g.setColor(popupSubscribedPartLabel.getForeground());
                        g.drawLine(itemRect.x, itemRect.y, itemRect.x + itemRect.width, itemRect.y);
                        // paint left border
                        g.drawLine(itemRect.x, itemRect.y, itemRect.x, itemRect.y + itemRect.height);
                        // paint right border
                        g.drawLine(itemRect.x + itemRect.width, itemRect.y, itemRect.x + itemRect.width, itemRect.y + itemRect.height);
                    }
                    // paint top border
                    if (popupSubscribedPartModel.getSize() == 0 && !subscribedList) {
                        g.setColor(popupAvailablePartLabel.getForeground());
                        g.drawLine(itemRect.x, itemRect.y, itemRect.x + itemRect.width, itemRect.y);
                    }
                }
                if (row > 0 && row < dataModel.getSize()) {
                    if (subscribedList) {
                        // paint left border
                        g.setColor(popupSubscribedPartLabel.getForeground());
                        g.drawLine(itemRect.x, itemRect.y, itemRect.x, itemRect.y + itemRect.height);
                        // paint right border
                        g.drawLine(itemRect.x + itemRect.width, itemRect.y, itemRect.x + itemRect.width, itemRect.y + itemRect.height);
                    } else {
                        // paint left border
                        g.setColor(popupAvailablePartLabel.getForeground());
                        g.drawLine(itemRect.x, itemRect.y, itemRect.x, itemRect.y + itemRect.height);
                        // paint right border
                        g.drawLine(itemRect.x + itemRect.width, itemRect.y, itemRect.x + itemRect.width, itemRect.y + itemRect.height);
                    }
                }
                if (row == dataModel.getSize() - 1) {
                    if (subscribedList) {
                        // paint bottom border
                        g.setColor(popupSubscribedPartLabel.getForeground());
                        g.drawLine(itemRect.x, itemRect.y + itemRect.height, itemRect.x + itemRect.width, itemRect.y + itemRect.height);
                        // paint left border
                        g.drawLine(itemRect.x, itemRect.y, itemRect.x, itemRect.y + itemRect.height);
                        // paint right border
                        g.drawLine(itemRect.x + itemRect.width, itemRect.y, itemRect.x + itemRect.width, itemRect.y + itemRect.height);
                    } else {
                        // paint bottom border
                        g.setColor(popupAvailablePartLabel.getForeground());
                        g.drawLine(itemRect.x, itemRect.y + itemRect.height, itemRect.x + itemRect.width, itemRect.y + itemRect.height);
                        // paint left border
                        g.drawLine(itemRect.x, itemRect.y, itemRect.x, itemRect.y + itemRect.height);
                        // paint right border
                        g.drawLine(itemRect.x + itemRect.width, itemRect.y, itemRect.x + itemRect.width, itemRect.y + itemRect.height);
                    }
                }
            }
            
        });
        return list;
    }

    /**
     * @return true if the instrument is an exotic one, false otherwise.
     */
    final boolean checkForExoticInstrumentAcceptance(final Instrument instrument) {
        if (InstrumentAvailabilityManager.getInstance() != null
                && InstrumentAvailabilityManager.getInstance().isExoticInstrument(instrument)) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void subscribeInstrument() {
        setSelectedInstrument(fromCurrencyPairSelectedInstrument);
    }
    
    /**
     * Does nothing when the value is unchanged. Leaving edit mode resets the border, clears the
     * text and rebuilds unfiltered lists; entering it only swaps cards, so callers call
     * updateInstruments() themselves.
     */
    public void setEditable(boolean editable) {
        if (this.editable == editable) {
            return;
        }        
        this.editable = editable;
        
        cardLayout.show(contentPanel, editable ? "edit" : "show");
        
        if (!editable) {
            refreshBorder();
            editor.setText("");
            updateInstruments();
        }
    }
    
    public boolean isEditable() {
        return editable;
    }
    
    
    /**
     * Reads the instrument back from the display panel, which is the only store of the selection.
     */
    public Instrument getSelectedInstrument() {
        return currencyPairPanel.getInstrument();        
    }
    
    /**
     * Returns early only when the instrument is the same and subscribed, so choosing the current
     * instrument again while it is unsubscribed still updates the panel and fires an ActionEvent.
     */
    public void setSelectedInstrument(Instrument selectedInstrument) {
        if (Objects.equals(selectedInstrument, currencyPairPanel.getInstrument()) && InstrumentSubscriptionUtils.isInstrumentSubscribed(selectedInstrument)) {
            // avoid firing if instrument wasn't changed
            return;
        }
        currencyPairPanel.setInstrument(selectedInstrument);
        fireActionPerformed();
    }
    
    /**
     * Does nothing for null, or when the subscribed list holds only the default instrument.
     */
    final void unsubscribeInstrument(Instrument instrument) {
        if (instrument == null) {
            return;
        }
        if (popupSubscribedPartModel.getSize() == 1 && Objects.equals(popupSubscribedPartModel.getElementAt(0), GreedContext.getDefaultInstrument())) {
            // prevent default instrument removal
            return;
        }
        
        // When the selected instrument is being removed, the selection first moves to a neighbour:
        // with subscribed [A, B, C], removing C selects B (C is last, so index 2 goes to 1) and
        // removing A also selects B (index 0 goes to 1).
        if (Objects.equals(instrument, getSelectedInstrument())) {
            int index = popupSubscribedPartModel.getIndexOf(getSelectedInstrument());
            if (index == popupSubscribedPartModel.getSize() - 1) {
                index--;
            } else {
                index++;
            }
            setSelectedInstrument(popupSubscribedPartModel.getElementAt(index));
        }
        
        // The subscription utility takes a set, so the single instrument is wrapped in one.
        Set<Instrument> set = new HashSet<Instrument>();
        set.add(instrument);
        InstrumentSubscriptionUtils.unsubscribe(set);
    }
    
    /**
     * Ctrl mode is on only if Ctrl features are enabled; only the subscribed list's renderer is
     * told, and that list is repainted so the change shows at once.
     */
    public void setCtrlPressed(boolean ctrlPressed) {
        this.isCtrlPressed = ctrlPressed && isCtrlFeaturesEnabled;
        ((CurrencyPairComboBoxRenderer) popupSubscribedPartList.getCellRenderer()).setCtrlPressed(isCtrlPressed);
        popupSubscribedPartList.repaint();
    }
    
    public void setCtrlFeaturesEnabled(boolean enabled) {
        this.isCtrlFeaturesEnabled = enabled;
    }
    
    /**
     * Goes through setSelectedInstrument(null), so listeners may be notified of the empty
     * selection.
     */
    public void clearSelection() {
        setSelectedInstrument(null);
    }
    
    
    /**
     * Hiding this way is not flagged with onPopupUpdate, so the popup listener leaves edit mode.
     */
    protected void togglePopup() {
        setPopupVisible(!popup.isVisible());
    }
    
    /**
     * Each show recomputes location and scroller size from the current list contents, which is why
     * other methods hide and reshow the popup to resize it.
     */
    public void setPopupVisible(boolean v) {
        if (v) {
            Point location = getPopupLocation();
            popup.show(this, location.x, location.y);
        } else {
            popup.setVisible(false);
        }
    }
    
    /**
     * Width is the combo width from getSize(), widened to the widest item, minus the popup's side
     * insets; height comes from the capped row count. The popup is placed just below the combo, or
     * above it when computePopupBounds() finds no room. As a side effect the scroller's sizes are
     * fixed to the result and the content is revalidated.
     */
    protected Point getPopupLocation() {
                
        Dimension popupSize = getSize();
        Insets insets = popup.getInsets();
        
        // reduce the width of the scrollpane by the insets so that the popup
        // is the same width as the combo box.
        popupSize.setSize(popupSize.width - (insets.right + insets.left),
                          getPopupHeightForRowCount(maximumRowCount));
        Rectangle popupBounds = computePopupBounds(0, getBounds().height, popupSize.width, popupSize.height);
        Dimension scrollSize = popupBounds.getSize();
        Point popupLocation = popupBounds.getLocation();
        
        scroller.setMaximumSize(scrollSize);
        scroller.setPreferredSize(scrollSize);
        scroller.setMinimumSize(scrollSize);
        
        popupContentPanel.revalidate();
        
        return popupLocation;
    }
    
    /**
     * Counts at most maxRowCount rows across both lists, taking subscribed rows first and filling
     * the rest from the available list. With a cap of 8, 3 subscribed and 20 available, it
     * measures 3 subscribed rows and 5 available rows and adds both heading heights. Rows are
     * measured by asking the renderer for an unselected, unfocused cell.
     */
    protected int getPopupHeightForRowCount(int maxRowCount) {
        
        int minRowCount = Math.min(maxRowCount, getItemCount());
        int height = 0;
        
        ListCellRenderer renderer = popupSubscribedPartList.getCellRenderer();
        
        height += popupSubscribedPartLabel.getPreferredSize().height;
        height += popupAvailablePartLabel.getPreferredSize().height;
        
        int calculatedRowCount = Math.min(minRowCount, popupSubscribedPartModel.getSize());
        
        for (int i=0; i<calculatedRowCount; i++) {

            Object value = popupSubscribedPartModel.getElementAt(i);

            Component c = renderer.getListCellRendererComponent(popupSubscribedPartList, value, i, false, false);
            height += c.getPreferredSize().height;
        }
        
        renderer = popupAvailablePartList.getCellRenderer();
        
        for (int i=0; i<minRowCount-calculatedRowCount; i++) {

            Object value = popupAvailablePartModel.getElementAt(i);

            Component c = renderer.getListCellRendererComponent(popupAvailablePartList, value, i, false, false);
            height += c.getPreferredSize().height;
        }
        
        // Falls back to the combo's own height when nothing was measured.
        if (height == 0) {
            height = getHeight();
        }                

        // Viewport and scroller border insets are added so the visible area still fits the counted
        // rows; configureScroller() sets the scroller border to null, so the second part adds
        // nothing unless that is changed.
        Border border = scroller.getViewportBorder();
        if (border != null) {
            Insets insets = border.getBorderInsets(null);
            height += insets.top + insets.bottom;
        }

        border = scroller.getBorder();
        if (border != null) {
            Insets insets = border.getBorderInsets(null);
            height += insets.top + insets.bottom;
        }

        return height;
    }
    
    /**
     * Total of both lists, which are disjoint because available instruments exclude subscribed
     * ones.
     */
    protected int getItemCount() {
        return (popupSubscribedPartModel.getSize() + popupAvailablePartModel.getSize());
    }
    
    /**
     * Works in this component's coordinates: converting the screen origin gives minus the
     * component's screen location, and that offset moves the usable screen area, which excludes
     * taskbar insets, into the same frame.
     */
    protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
        
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        GraphicsConfiguration gc = getGraphicsConfiguration();
        
        Point p = new Point();
        SwingUtilities.convertPointFromScreen(p, this);
        
	    Rectangle screenBounds;
	    if (gc != null) {
	        Insets screenInsets = toolkit.getScreenInsets(gc);
	        screenBounds = gc.getBounds();
	        screenBounds.width -= (screenInsets.left + screenInsets.right);
	        screenBounds.height -= (screenInsets.top + screenInsets.bottom);
	        screenBounds.x += (p.x + screenInsets.left);
	        screenBounds.y += (p.y + screenInsets.top);
	    } else {
	        screenBounds = new Rectangle(p, toolkit.getScreenSize());
	    }
        
        Rectangle rect = new Rectangle(px, py, pw, ph);
	    // Flips the popup above the combo when its bottom would pass the usable screen and it is
	    // shorter than the screen. With the combo at screen y = 900, height 49, popup height 200
	    // and usable height 1040 from the top, the bound is -900 + 1040 = 140; since 49 + 200 =
	    // 249 exceeds it, y becomes -200.
	    if (py+ph > screenBounds.y+screenBounds.height && ph < screenBounds.height) {
	        rect.y = -rect.height;
	    }
        
        // In right-to-left orientation the popup is shifted left by its extra width plus insets,
        // so its right edge lines up with the combo's.
        if (!getComponentOrientation().isLeftToRight()) {
            Insets insets = popup.getInsets();
            rect.x -= (pw - getBounds().width + insets.left + insets.right);
        }
        
        return rect;
    }
    
    /**
     * Outside layout, the reported width is at least the widest item, so every caller, including
     * getPopupLocation(), sees the widened size; during doLayout() the real size is returned so
     * children are not resized.
     */
    public Dimension getSize() {        
        Dimension dim = super.getSize();
        
        if (!layingOut) {//we don't want to size any of the subcomponents
            dim.width = Math.max(getWidestItemWidth(), dim.width);
        }
        
        return dim;
    }
    
    /**
     * Takes the widest name or description over both lists and both heading texts, then adds the
     * leading inset, the vertical scrollbar's preferred width and 30 pixels. With a widest item of
     * 150, the 20-pixel inset and a 15-pixel scrollbar this gives 215.
     */
    public int getWidestItemWidth() {
        int widest = 0;
        
        for (int i=0; i<popupSubscribedPartModel.getSize(); i++) {
            Instrument item = popupSubscribedPartModel.getElementAt(i);
            if (item != null) {
                int lineWidth = getItemWidth(item);
                widest = Math.max(widest, lineWidth);
            }
        }
        
        for (int i=0; i<popupAvailablePartModel.getSize(); i++) {
            Instrument item = popupAvailablePartModel.getElementAt(i);
            if (item != null) {
                int lineWidth = getItemWidth(item);
                widest = Math.max(widest, lineWidth);
            }
        }
        
        int labelWidth = popupSubscribedPartLabel.getFontMetrics(popupSubscribedPartLabel.getFont()).stringWidth(popupSubscribedPartLabel.getText());
        widest = Math.max(widest, labelWidth);
        
        labelWidth = popupAvailablePartLabel.getFontMetrics(popupAvailablePartLabel.getFont()).stringWidth(popupAvailablePartLabel.getText());
        widest = Math.max(widest, labelWidth);
        
        return widest += (createLeftInset() + scroller.getVerticalScrollBar().getPreferredSize().width+30);
    }
    
    /**
     * Uses the display panel's fonts so the measurement matches how names and descriptions are
     * shown; the description counts only when a financial instrument is found for the item.
     */
    protected int getItemWidth(Instrument item) {
        int nameWidth = getFontMetrics(currencyPairPanel.getCurrencyFont()).stringWidth(item.toString());
        int descriptionWidth = 0;
        IFinancialInstrument financialInstrument = InstrumentUtils.getFinancialInstrument(item);
        if (financialInstrument != null) {
            descriptionWidth = getFontMetrics(currencyPairPanel.getDescriptionFont()).stringWidth(financialInstrument.getDescription());
        }
        return Math.max(nameWidth, descriptionWidth);
    }
    
    /**
     * The flag is reset in finally so that an exception during layout cannot leave getSize() stuck
     * reporting the real size.
     */
    public void doLayout() {
        try {
            layingOut = true;
            super.doLayout();
        } finally {
            layingOut = false;
        }
    }
    
    
    // ===========
    // Actions
    // ===========  
    
    protected void setPopupSelection(Instrument instrument) {
        // Null clears both lists; an instrument found in neither list leaves the current highlight
        // unchanged, and a found one is selected and scrolled into view.
        if (instrument == null) {
            popupSubscribedPartList.setSelectedValue(null, false);
            popupAvailablePartList.setSelectedValue(null, false);
            return;
        }
            
        if (popupSubscribedPartModel.containsElement(instrument)) {
            popupSubscribedPartList.setSelectedValue(instrument, true);
        } else if (popupAvailablePartModel.containsElement(instrument)) {
            popupAvailablePartList.setSelectedValue(instrument, true);
        }
    }
    
    /**
     * Rebuilds both models from the subscription utility. The available set is a TreeSet, so that
     * list is ordered by Instrument's natural ordering, and the old selected indexes are saved
     * first so they can be restored after a reshow.
     */
    public void updateInstruments() {
        
        int selectedIndex1 = popupSubscribedPartList.getSelectedIndex();
        int selectedIndex2 = popupAvailablePartList.getSelectedIndex();        
        
        popupSubscribedPartModel.removeAllElements();
        popupAvailablePartModel.removeAllElements();        
        
        Set<Instrument> subscribedInstruments = InstrumentSubscriptionUtils.getSubscribedInstruments();
        Set<Instrument> availableInstruments = new TreeSet<Instrument>();
        Collections.addAll(availableInstruments, InstrumentSubscriptionUtils.getAvailableInstruments());
        
        if (isEditable()) {
            // Matching is case-insensitive. Each subscribed instrument is taken out of the
            // available set before its filter test, so a subscribed instrument that fails the
            // filter does not reappear in the available list.
            String filter = editor.getText().toLowerCase(); 
            for (Iterator<Instrument> iterator = subscribedInstruments.iterator(); iterator.hasNext();) {
                Instrument subscribedInstrument = iterator.next();
                final String instrumentNameOrig = subscribedInstrument.toString().toLowerCase();
                // Names are tested both as shown and with '/' and '.' removed, so the filter
                // "eurusd" matches an instrument shown as "EUR/USD".
                String instrumentName = instrumentNameOrig.replaceAll("/", "");
                instrumentName = instrumentName.replaceAll("\\.", "");
                availableInstruments.remove(subscribedInstrument);
                final IFinancialInstrument financialInstrument = InstrumentUtils.getFinancialInstrument(subscribedInstrument);
                // When a group description exists, the instrument's description and its group
                // description, the latter also without '/' and '.', are tested as well; otherwise
                // only the two name forms are.
                if (financialInstrument != null && financialInstrument.getGroup() != null && financialInstrument.getGroup().getDescription() != null) {
                    String financialInstrumentGroupDescription = financialInstrument.getGroup().getDescription();
                    financialInstrumentGroupDescription = financialInstrumentGroupDescription.replaceAll("/", "");
                    financialInstrumentGroupDescription = financialInstrumentGroupDescription.replaceAll("\\.", "");
                    financialInstrumentGroupDescription = financialInstrumentGroupDescription.toLowerCase();
                    if (!instrumentName.contains(filter)
                            && !instrumentNameOrig.contains(filter)
                            && !financialInstrument.getDescription().toLowerCase().contains(filter) 
                            && !financialInstrumentGroupDescription.contains(filter)) {
                        iterator.remove();
                    }
                } else {
                    if (!instrumentName.contains(filter)
                            && !instrumentNameOrig.contains(filter)) {
                        iterator.remove();
                    }
                }
            }
            
            popupSubscribedPartModel.addElements(subscribedInstruments);
            
            for (Iterator<Instrument> iterator = availableInstruments.iterator(); iterator.hasNext();) {
                Instrument availableInstrument = iterator.next();
                final String instrumentNameOrig = availableInstrument.toString().toLowerCase();
                String instrumentName = instrumentNameOrig.replaceAll("/", "");
                instrumentName = instrumentName.replaceAll("\\.", "");
                final IFinancialInstrument financialInstrument = InstrumentUtils.getFinancialInstrument(availableInstrument);
                if (financialInstrument != null && financialInstrument.getGroup() != null && financialInstrument.getGroup().getDescription() != null) {
                    String financialInstrumentGroupDescription = financialInstrument.getGroup().getDescription();
                    financialInstrumentGroupDescription = financialInstrumentGroupDescription.replaceAll("/", "");
                    financialInstrumentGroupDescription = financialInstrumentGroupDescription.replaceAll("\\.", "");
                    financialInstrumentGroupDescription = financialInstrumentGroupDescription.toLowerCase();
                    if (!instrumentName.contains(filter)
                            && !instrumentNameOrig.contains(filter)
                            && !financialInstrument.getDescription().toLowerCase().contains(filter) 
                            && !financialInstrumentGroupDescription.contains(filter)) {
                        iterator.remove();
                    }
                } else {
                    if (!instrumentName.contains(filter)
                            && !instrumentNameOrig.contains(filter)) {
                        iterator.remove();
                    }
                }
            }
            
            popupAvailablePartModel.addElements(availableInstruments);
            
            // The heading labels take the filtered counts as text parameters and are localised
            // again so the shown numbers update.
            popupSubscribedPartLabel.setTextParams(popupSubscribedPartModel.getSize());
            popupSubscribedPartLabel.localize();
            popupAvailablePartLabel.setTextParams(popupAvailablePartModel.getSize());
            popupAvailablePartLabel.localize();
            ((CurrencyPairComboBoxRenderer) popupSubscribedPartList.getCellRenderer()).setHighlight(filter);
            ((CurrencyPairComboBoxRenderer) popupAvailablePartList.getCellRenderer()).setHighlight(filter);
            
        } else {
            // Without a filter, the available list is everything available minus what is
            // subscribed, and highlighting is cleared.
            availableInstruments.removeAll(subscribedInstruments);
            
            popupSubscribedPartModel.addElements(subscribedInstruments);
            popupAvailablePartModel.addElements(availableInstruments);
            
            popupSubscribedPartLabel.setTextParams(popupSubscribedPartModel.getSize());
            popupSubscribedPartLabel.localize();
            popupAvailablePartLabel.setTextParams(popupAvailablePartModel.getSize());
            popupAvailablePartLabel.localize();
            ((CurrencyPairComboBoxRenderer) popupSubscribedPartList.getCellRenderer()).setHighlight("");
            ((CurrencyPairComboBoxRenderer) popupAvailablePartList.getCellRenderer()).setHighlight("");
        }        
        
        Instrument selectedInstrument = getSelectedInstrument();
        // when the selected instrument is no longer listed, fall back to the default or the first subscribed one
        if (!isEditable() && (selectedInstrument == null || (!popupSubscribedPartModel.containsElement(selectedInstrument) && 
                                                             !popupAvailablePartModel.containsElement(selectedInstrument)))) {
            if(popupSubscribedPartModel.containsElement(GreedContext.getDefaultInstrument())) {
                setSelectedInstrument(GreedContext.getDefaultInstrument());
            } else if (popupSubscribedPartModel.getSize() > 0) {
                setSelectedInstrument(popupSubscribedPartModel.getElementAt(0));
            } else {
                setSelectedInstrument(null);
            }
        }
        
        // Reshows the popup to resize it to the new contents, then restores the earlier highlight
        // by index, clamped to the new list size: an index of 5 with only 3 instruments left
        // becomes 2.
        if (popup.isVisible() && isShowing()) {
            onPopupUpdate = true;
            setPopupVisible(false);
            setPopupVisible(true);
            onPopupUpdate = false;
            
            if (selectedIndex1 != -1) {
                if (subscribedInstruments.size() <= selectedIndex1) {
                    selectedIndex1 = subscribedInstruments.size()-1; 
                }
                popupSubscribedPartList.setSelectedIndex(selectedIndex1);
                popupSubscribedPartList.ensureIndexIsVisible(selectedIndex1);
            } else if (selectedIndex2 != -1) {
                if (availableInstruments.size() <= selectedIndex2) {
                    selectedIndex2 = availableInstruments.size()-1; 
                }
                popupAvailablePartList.setSelectedIndex(selectedIndex2);
                popupAvailablePartList.ensureIndexIsVisible(selectedIndex2);
            }
        }
    }
    
    /**
     * No duplicate check is made, and no method here removes a listener.
     */
    public void addActionListener(ActionListener actionListener) {
        actionListeners.add(actionListener);
    }
    
    /**
     * The command string goes into every later ActionEvent; it starts as "instrumentSelected".
     */
    public void setActionCommand(String actionCommand) {
        this.actionCommand = actionCommand;
    }
    
    /**
     * Builds a separate ActionEvent, with this component as source, for each listener, so
     * listeners do not share an event object.
     */
    protected void fireActionPerformed() {
        if (ignoreAction) {
            return;
        }
        for (ActionListener actionListener : actionListeners) {
            ActionEvent actionEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand);
            actionListener.actionPerformed(actionEvent);
        }
    }
    
    /**
     * Lets callers change the selection without notifying listeners; it stays in effect until it
     * is reset.
     */
    public void setIgnoreAction(boolean ignoreAction) {
        this.ignoreAction = ignoreAction;
    }
    
    public boolean isIgnoreAction() {
        return ignoreAction;
    }
    
    /**
     * Keeps both renderers, the display panel and the editor on one font so that the text looks
     * the same while editing and afterwards; getItemWidth() measures with the panel's font, so
     * popup widths follow the change.
     */
    public void setCurrencyFontKey(String fontKey) {
        ((CurrencyPairComboBoxRenderer) popupSubscribedPartList.getCellRenderer()).setCurrencyFontKey(fontKey);
        ((CurrencyPairComboBoxRenderer) popupAvailablePartList.getCellRenderer()).setCurrencyFontKey(fontKey);
        currencyPairPanel.setCurrencyFontKey(fontKey);
        editor.setLafPropertyFont(fontKey);
    }
    
    /**
     * The editor shows no description, so only the renderers and the display panel take this font.
     */
    public void setDescriptionFontKey(String fontKey) {
        ((CurrencyPairComboBoxRenderer) popupSubscribedPartList.getCellRenderer()).setDescriptionFontKey(fontKey);
        ((CurrencyPairComboBoxRenderer) popupAvailablePartList.getCellRenderer()).setDescriptionFontKey(fontKey);
        currencyPairPanel.setDescriptionFontKey(fontKey);
    }
    
    /**
     * Affects only popup rows; getPopupHeightForRowCount() measures renderer components, so the
     * popup height follows.
     */
    public void setNameLabelPreferredHeight(Integer height) {
        ((CurrencyPairComboBoxRenderer) popupSubscribedPartList.getCellRenderer()).setNameLabelPreferredHeight(height);
        ((CurrencyPairComboBoxRenderer) popupAvailablePartList.getCellRenderer()).setNameLabelPreferredHeight(height);
    }
    
    /**
     * Popup rows only, with the same effect on the measured popup height.
     */
    public void setDescriptionLabelPreferredHeight(Integer height) {
        ((CurrencyPairComboBoxRenderer) popupSubscribedPartList.getCellRenderer()).setDescriptionLabelPreferredHeight(height);
        ((CurrencyPairComboBoxRenderer) popupAvailablePartList.getCellRenderer()).setDescriptionLabelPreferredHeight(height);
    }
    
    /**
     * Heading label heights and text widths feed into popup height and width, so a larger font
     * enlarges the popup.
     */
    public void setPopupLabelFont(String fontKey) {
        popupSubscribedPartLabel.setLafPropertyFont(fontKey);
        popupAvailablePartLabel.setLafPropertyFont(fontKey);
    }
    
    /**
     * The popup's labels and lists sit in the popup, not in this panel's component tree, so they
     * are themed here directly. decorateThemeSpecific() runs last because the border colours are
     * read from UIManager under the new theme.
     */
    @Override
    public void applyNewTheme() {
        popupSubscribedPartLabel.applyNewTheme();
        popupAvailablePartLabel.applyNewTheme();
        
        popupSubscribedPartList.applyNewTheme();
        popupAvailablePartList.applyNewTheme(); 
        
        super.applyNewTheme();
        
        decorateThemeSpecific();
    }
    
    /**
     * The popup is zoomed as well, along with the labels and lists inside it.
     */
    @Override
    public void applyZoomMode() {
        popupSubscribedPartLabel.applyZoomMode();
        popupAvailablePartLabel.applyZoomMode();
        
        popupSubscribedPartList.applyZoomMode();
        popupAvailablePartList.applyZoomMode(); 
        
        popup.applyZoomMode(); 
        super.applyZoomMode();
    }
    
    /**
     * Each border is a line in the themed colour around an empty inset on the leading side: left
     * in left-to-right orientation, right otherwise.
     */
    protected void decorateThemeSpecific() {
        focusedBorder = BorderFactory.createCompoundBorder(
                                        BorderFactory.createLineBorder(UIManager.getColor(lafPropertyBorderFocusedColor)),
                                        BorderFactory.createEmptyBorder(0, (getComponentOrientation().isLeftToRight() ? createLeftInset() : 0),
                                                                            0, (getComponentOrientation().isLeftToRight() ? 0 : createLeftInset())));

        unfocusedBorder = BorderFactory.createCompoundBorder(
                                        BorderFactory.createLineBorder(UIManager.getColor(lafPropertyBorderLineColor)),
                                        BorderFactory.createEmptyBorder(0, (getComponentOrientation().isLeftToRight() ? createLeftInset() : 0),
                                                                            0, (getComponentOrientation().isLeftToRight() ? 0 : createLeftInset())));
        refreshBorder();
    }
    
    /**
     * Uses the focused border when focus is on this component or on a descendant, such as the
     * editor; popup parts are not focusable, so they never count.
     */
    protected void refreshBorder() {        
        Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        if (c != null 
                && (c == this 
                    || SwingUtilities.getAncestorOfClass(CurrencyPairComboBoxBig.class, c) == this)) {
            setBorder(focusedBorder);
        } else {
            setBorder(unfocusedBorder);
        }
    }
    
    /**
     * Focus moving to this component or to a descendant keeps the popup open; a null opposite
     * component, as when the window loses focus, hides it.
     */
    protected void refreshPopup(FocusEvent e) {
        Component c = e.getOppositeComponent();
        if (c != null 
                && (c == this 
                    || SwingUtilities.getAncestorOfClass(CurrencyPairComboBoxBig.class, c) == this)) {
            return;
        }
        setPopupVisible(false);
    }
    
    /**
     * With the popup open, Down moves the highlight and changes nothing else: from the last
     * subscribed row it jumps to the first available row, it stops at the last available row, and
     * with no highlight it starts at the first non-empty list. With the popup closed, it selects
     * the next subscribed instrument at once and notifies listeners, so with [A, B, C] and B
     * selected, C becomes selected.
     */
    private void onKeyDown() {
        if (popup.isVisible()) {  
            int selectedIndex = popupSubscribedPartList.getSelectedIndex();
            int size1 = popupSubscribedPartModel.getSize();
            int size2 = popupAvailablePartModel.getSize();
            if (selectedIndex > -1) {
                if (selectedIndex == size1 - 1) {
                    if (size2 > 0) {
                        popupSubscribedPartList.clearSelection();
                        popupAvailablePartList.setSelectedIndex(0);
                        popupAvailablePartList.ensureIndexIsVisible(0);
                    }
                    return;
                }
                
                selectedIndex++;
                popupSubscribedPartList.setSelectedIndex(selectedIndex);
                popupSubscribedPartList.ensureIndexIsVisible(selectedIndex);
            } else {
                selectedIndex = popupAvailablePartList.getSelectedIndex();
                if (selectedIndex > -1) {
                    if (selectedIndex == size2 - 1) {
                        return;
                    }
                    
                    selectedIndex++;
                    popupAvailablePartList.setSelectedIndex(selectedIndex);
                    popupAvailablePartList.ensureIndexIsVisible(selectedIndex);
                } else {
                    if (size1 > 0) {
                        popupSubscribedPartList.setSelectedIndex(0);
                        popupSubscribedPartList.ensureIndexIsVisible(0);
                    } else if (size2 > 0) {
                        popupAvailablePartList.setSelectedIndex(0);
                        popupAvailablePartList.ensureIndexIsVisible(0);
                    }
                }
            }
        } else {
            int selectedIndex = popupSubscribedPartModel.getIndexOf(getSelectedInstrument());
            int size = popupSubscribedPartModel.getSize();
            if (selectedIndex < size-1) {
                selectedIndex++;
                popupSubscribedPartList.setSelectedIndex(selectedIndex);
                setSelectedInstrument(popupSubscribedPartModel.getElementAt(selectedIndex));
            }
        }
    }
    
    /**
     * Mirrors onKeyDown(): with the popup open, Up from the first available row jumps to the last
     * subscribed row, stops at the top of the subscribed list, and does nothing when no row is
     * highlighted. With the popup closed, the previous subscribed instrument is selected only when
     * the current one is past index 0.
     */
    private void onKeyUp() {
        if (popup.isVisible()) {            
            int selectedIndex = popupSubscribedPartList.getSelectedIndex();
            int size1 = popupSubscribedPartModel.getSize();
            if (selectedIndex > -1) {
                if (selectedIndex == 0) {
                    return;
                }
                
                selectedIndex--;
                popupSubscribedPartList.setSelectedIndex(selectedIndex);
                popupSubscribedPartList.ensureIndexIsVisible(selectedIndex);
            } else {
                selectedIndex = popupAvailablePartList.getSelectedIndex();
                if (selectedIndex > -1) {
                    if (selectedIndex == 0) {
                        if (size1 > 0) {
                            selectedIndex = size1 - 1;
                            popupSubscribedPartList.setSelectedIndex(selectedIndex);
                            popupSubscribedPartList.ensureIndexIsVisible(selectedIndex);
                        }
                        return;
                    }
                    
                    selectedIndex--;
                    popupAvailablePartList.setSelectedIndex(selectedIndex);
                    popupAvailablePartList.ensureIndexIsVisible(selectedIndex);
                }
            }
        } else {
            int selectedIndex = popupSubscribedPartModel.getIndexOf(getSelectedInstrument());
            int size = popupSubscribedPartModel.getSize();
            if (selectedIndex > 0 && size > 0) {
                selectedIndex--;
                popupSubscribedPartList.setSelectedIndex(selectedIndex);
                setSelectedInstrument(popupSubscribedPartModel.getElementAt(selectedIndex));
            }
        }
    }
    
    /**
     * Passing null means no key event is involved, so the popup is left open here when Ctrl
     * features are enabled.
     */
    protected void selectChosenInstrument() {
        selectChosenInstrument(null);
    }
    
    /**
     * A subscribed highlight is selected and the popup toggled closed. Otherwise the available
     * highlight is used; with no highlight, the first row is taken only when exactly one list is
     * non-empty, and otherwise null is selected. The popup then closes unless Ctrl is held with
     * Ctrl features enabled, so Ctrl+Enter on an available instrument keeps it open; with a null
     * event it closes here only when Ctrl features are disabled.
     */
    protected void selectChosenInstrument(KeyEvent e) {
        Instrument instrument = (Instrument) popupSubscribedPartList.getSelectedValue();
        if (instrument != null) {
            setSelectedInstrument(instrument);
            togglePopup();
        } else {
            instrument = (Instrument) popupAvailablePartList.getSelectedValue();
            if (instrument == null) {
                
                if (popupSubscribedPartModel.getSize() > 0 && popupAvailablePartModel.getSize() == 0) {
                    instrument = popupSubscribedPartModel.getElementAt(0);
                } else if (popupSubscribedPartModel.getSize() == 0 && popupAvailablePartModel.getSize() > 0) {
                    instrument = popupAvailablePartModel.getElementAt(0);
                }
            }
            setSelectedInstrument(instrument);
            if ((e != null && !e.isControlDown()) || !isCtrlFeaturesEnabled) {
                setEditable(false);
                setPopupVisible(false);
            }
        }
    }
    
    /**
     * Only the display panel is disposed.
     */
    public void dispose() {
        if(currencyPairPanel != null) {
            currencyPairPanel.dispose();
        }
    }
    
    /**
     * These overrides pass their arguments to the superclass unchanged.
     */
    @Override
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
    }
    
    @Override
    public Dimension getPreferredSize() {
        return super.getPreferredSize();
    }
    
    @Override
    public void setPreferredSize(Dimension preferredSize) {
        super.setPreferredSize(preferredSize);
    }
    
    @Override
    public void setAllSizes(Dimension size) {
        super.setAllSizes(size);
    }

}
