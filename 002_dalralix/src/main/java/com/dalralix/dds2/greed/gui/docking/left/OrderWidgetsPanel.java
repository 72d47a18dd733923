/*
 * Hosts one order entry widget under a header, inside a hidable panel that animates between shown
 * and hidden, and sizes this panel to follow that state. The constructor runs build, which creates
 * the header, widget and hidable panel and restores saved state for the default panel, then
 * decorate, which wires header buttons, a market depth context popup, visibility listeners and
 * widget selection. The header state drives render and the three size overrides, while the widget
 * holds settings such as the market depth row count that both popups read and write. Most changes
 * end in performResize, which relays out the parent and then notifies listeners or a detached
 * window.
 */
package com.dalralix.dds2.greed.gui.docking.left;

import com.dalralix.api.Instrument;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.SettingsNode;
import com.dalralix.dds2.greed.gui.component.detached.OrderEntryDetached;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMode;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorPopupBuilder;
import com.dalralix.dds2.greed.gui.component.tree.listeners.InstrumentMenuListener;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.component.widget.market.orderentry.OrderEntryWidget;
import com.dalralix.dds2.greed.gui.docking.components.LeftContainerWidgetsHeader;
import com.dalralix.dds2.greed.gui.docking.components.OrderWidgetHeader;
import com.dalralix.dds2.greed.gui.docking.popup.DockablePopupMenu;
import com.dalralix.dds2.greed.gui.docking.popup.RefreshAction;
import com.dalralix.dds2.greed.gui.helpers.IWorkspaceHelper;
import com.dalralix.dds2.greed.gui.settings.PreferenceUtils;
import com.dalralix.dds2.greed.service.handler.widget.WidgetEventAdapter;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.HidablePanel;
import com.dalralix.ui.components.panel.HideAnimationPerformer;
import com.dalralix.ui.components.popup.CommonCheckBoxMenuItem;
import com.dalralix.ui.components.popup.CommonMenu;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.components.popup.CommonRadioButtonMenuItem;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.swing.UIContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.prefs.Preferences;

import javax.swing.ButtonGroup;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Panel that has {@link OrderEntryWidget} inside.
 * Reacts to click on settings menu button.
 */
public class OrderWidgetsPanel extends CommonPanel implements ILocalizable, ILeftContainerPanel {
	private static final Logger LOGGER = LoggerFactory.getLogger(OrderWidgetsPanel.class);

    /**
     * Id 0 marks the default panel: only it restores its state in build, passes true as the last
     * header init argument and fires innerState from performResize, and only other ids drop their
     * per-id tick color key in dispose.
     */
    public static final long DEFAULT_ID = 0;
    /**
     * Chosen once at class load from UIContext.isAsian(): MODE_7 when it returns true, MODE_3
     * otherwise.
     */
    public static final TickButtonColorMode DEFAULT_COLOR_MODE = UIContext.isAsian() ? TickButtonColorMode.MODE_7 : TickButtonColorMode.MODE_3;

    /**
     * Passed to the widget constructor, reported with instrument events in dispose, and appended
     * to the tick color preference key.
     */
    private final long orderWidgetPanelID;

    /**
     * Created on the first menu button click and then reused, so its listeners are registered only
     * once.
     */
    private CommonPopup popup;
    private OrderWidgetHeader header;
    /**
     * Wraps the widget and runs the show/hide animation; its state 2 or 4 is what done() maps back
     * onto the header.
     */
    private HidablePanel hidablePanel;
    private OrderEntryWidget widget;

    public OrderWidgetsPanel() {
        // Takes the next free order widget panel id from IdManager.
        this(IdManager.getInstance().getNextFreeOrderWidgetPanelId());
    }

    public OrderWidgetsPanel(long orderWidgetPanelID) {
        this.orderWidgetPanelID = orderWidgetPanelID;
        // build must run before decorate, because decorate attaches listeners to the header and
        // widget that build creates.
        build();
        decorate();
        
        LocalizationManager.addLocalizable(this);
    }

    private void build() {
        setOpaque(true);
        setLafPropertyBackground("CommonPanel.background");
        setLayout(new BorderLayout());
        setLafPropertyLineBorderColor("CommonTabbedPane.tabOuterBorder2");

        //
        //  Init header
        //
        header = new OrderWidgetHeader();
        // The last argument is true only for the default panel.
        header.init("header.new.order", true, getOrderWidgetPanelID() == DEFAULT_ID);
        // Starts in state 2, the value the animation's done() treats as shown.
        header.setState(2);

        //
        // Create hide panel
        //
        try {
            // The widget gets the next chart id plus this panel's id, loads with a null argument,
            // and the id it reports is then reserved with IdManager.
            widget = new OrderEntryWidget(IdManager.getInstance().getNextChartId(), orderWidgetPanelID);
            widget.load(null);
            IdManager.getInstance().reserveChartId(widget.getPanelId());
            // While the animation runs, the header is held in state 8. Each tick calls
            // performResize so the parent layout follows the changing height. done() maps the
            // final state back onto the header.
            HideAnimationPerformer hideAnimationPerformer = new HideAnimationPerformer() {

                @Override
                protected void onTimerStart() {
                    super.beforeTimerCreation();
                    header.setState(8);
                    super.onTimerStart();

                }

                @Override
                public void onTimerTick() {
                    super.onTimerTick();
                    performResize();
                }

                @Override
                public void done() {
                    super.done();
                    int newState, oldState;
                    // Example: when the hidable panel ends in 4, the header becomes 4, the widget
                    // is hidden and outerState fires from 2 to 4; any state other than 2 or 4
                    // throws.
                    switch (hidablePanel.getState()) {
                        case 2: {
                            newState = 2; // shown
                            oldState = 4;
                            break;
                        }
                        case 4: {
                            newState = 4; // hidden
                            oldState = 2;
                            break;
                        }
                        default: {
                            throw new IllegalStateException("Illegal state: " + hidablePanel.getState());
                        }
                    }
                    header.setState(newState);

                    widget.setVisible(newState != 4);
                    render();

                    // Lets listeners react to the finished transition with both the old and the
                    // new value.
                    firePropertyChange("outerState", oldState, newState);
                }
            };
            hidablePanel = new HidablePanel(widget, hideAnimationPerformer);

            // Only the default panel restores a saved state, with 2 as the fallback when no key is
            // stored; setState renders, and the render below then runs again.
            if(orderWidgetPanelID == DEFAULT_ID) {
                Preferences node = PreferenceUtils.getNode(SettingsNode.ORDER_ENTRY_PANEL);
                int state = node.getInt(SettingsNode.ORDER_ENTRY_PANEL_STATE.getTagTitle(), 2);
                setState(state);
            }
        } catch (Exception e) {
        	// Any failure while creating the widget is logged and not rethrown, so render below
        	// still runs.
        	LOGGER.error(e.getLocalizedMessage(), e);
        }

        render();
    }

    /**
     * Rebuilds the children from scratch. When the header is tabbed the panel is left empty;
     * otherwise the header goes north and the hidable panel fills the center. The hidable panel is
     * re-rendered only when the header is normalized.
     */
    private void render() {
        removeAll();

        if (header.isTabbed()) {
            return;
        }

        if (header.isNormalized()) {
            hidablePanel.render();
        }
        add(header, BorderLayout.NORTH);
        add(hidablePanel, BorderLayout.CENTER);
    }

    private void decorate() {
        //
        //  Decorate marketdepth with popup
        //
        final DockablePopupMenu marketDepthPopupMenu = buildMarketDepthPopup();
        // The popup trigger is checked on both press and release because Swing platforms differ in
        // which of the two events is the trigger.
        MouseAdapter marketDepthMouseAdapter = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                maybeShowPopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                maybeShowPopup(e);
            }

            private void maybeShowPopup(MouseEvent e) {
                if (!e.isPopupTrigger()) return;
                marketDepthPopupMenu.show(e.getComponent(), e.getX(), e.getY());
            }
        };
        // Registered on all of the market depth panel's components so a right click anywhere in
        // the depth area opens the context popup.
        widget.getMediator().getMarketDepthPanel().addMouseListenerToAll(marketDepthMouseAdapter);

        //
        //  Decorate subscribe button action
        //
        header.setMenuButtonActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The popup opens at the lower left corner of the clicked button, offset by its
                // height.
                Component source = (Component) e.getSource();
                if (popup == null) {
                    popup = createPopup();
                }
                popup.show(source, 0, source.getHeight());
            }
        });
        header.setHideShowButtonActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // panelWillShow fires before switchState so listeners hear of a minimized panel
                // expanding before the animation starts.
                if (header.isMinimized()) {
                    firePropertyChange("panelWillShow", false, true);
                }
                hidablePanel.switchState(true);
            }
        });
        header.setOpenChartButtonActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Falls back to EURUSD when the widget has no instrument yet. showChart is
                // deferred with invokeLater so it runs after the current button event has been
                // handled.
                ClientFormLayoutManager layoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
                IWorkspaceHelper workspaceHelper = layoutManager.getWorkspaceHelper();
                final Instrument instrument = widget.getInstrument() == null ? Instrument.EURUSD : widget.getInstrument();
                SwingUtilities.invokeLater(() -> workspaceHelper.showChart(instrument, false));
            }
        });
        header.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                // Only a left button release on a minimized header expands it; a release on a
                // shown header does nothing.
                if (!SwingUtilities.isLeftMouseButton(e)) {
                    return;
                }
                if (header.isMinimized()) {
                    hidablePanel.switchState(true);
                }                
            }
        });
        //
        //  Listen for orderwidget condional panel and mdpanel visibility to call resize
        //
        widget.getMediator().getConditionalOrderEntryPanel().addPropertyChangeListener("conditionalOrderVisible", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                performResize();
                widget.save(null);
            }
        });
        widget.getMediator().getMarketDepthPanel().addPropertyChangeListener("mdpanelvisible", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                performResize();
                widget.save(null);
            }
        });
        // The tradability shows the depth table or the no-trade alert; the widget, a validate root,
        // doesn't make this panel grow or shrink with it.
        widget.getMediator().getMarketDepthPanel().addPropertyChangeListener("mdtablevisible", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                performResize();
            }
        });

        // The border uses tabOuterBorder3 while this panel's widget is the selected one, matched
        // by identity, and goes back to the tabOuterBorder2 set in build otherwise.
        GreedContext.getWidgetEventManager().addWidgetEventListener(new WidgetEventAdapter() {
            @Override
            public void onWidgetSelected(IWidget selectedWidget) {
                if (selectedWidget == OrderWidgetsPanel.this.getWidget()) {
                    setLafPropertyLineBorderColor("CommonTabbedPane.tabOuterBorder3");
                } else {
                    setLafPropertyLineBorderColor("CommonTabbedPane.tabOuterBorder2");
                }
            }
        });

    }

    /**
     * Builds the header menu with subscribe, instant order and market depth submenus. The items
     * keep no state of their own: they are synced from the widget when the popup is about to show,
     * and the widget is saved when it closes.
     */
    private CommonPopup createPopup() {
    	final CommonPopup popup = new CommonPopup();

        CommonMenu subscribeMenu = createSubscribeMenuItem();

        final CommonMenu instantOrderMenu = new CommonMenu("tab.header.instant.order");

        final CommonCheckBoxMenuItem showPBButtonsItem = new CommonCheckBoxMenuItem("item.show.place.bid.offer");
        final CommonCheckBoxMenuItem showSentimentIndexMenuItem = new CommonCheckBoxMenuItem("item.show.sentiment.index");

        final CommonMenu tickButtonsColorsMenu = new CommonMenu("item.price.buttons.colors");

        final TickButtonColorPopupBuilder colorPopupBuilder = new TickButtonColorPopupBuilder();
        colorPopupBuilder.fill(tickButtonsColorsMenu);

        // The place bid/offer item is added only without spread markup, and the sentiment item
        // only in a snapshot version; both get listeners either way.
        if (!GreedContext.hasSpreadMarkup()) {
            instantOrderMenu.add(showPBButtonsItem);
        }
        if (GreedContext.isSnapshotVersion()) {
            instantOrderMenu.add(showSentimentIndexMenuItem);
        }
        instantOrderMenu.add(tickButtonsColorsMenu);

        CommonMenu mdCheckBoxMenu = new CommonMenu("header.marketd");
        // The group keeps exactly one of the four row-count choices selected.
        ButtonGroup buttonGroup = new ButtonGroup();
        final CommonRadioButtonMenuItem showTotalsOnly = new CommonRadioButtonMenuItem("item.show.totals.only");
        final CommonRadioButtonMenuItem show3item = new CommonRadioButtonMenuItem("item.show.md.levels");
        // The three level items share one text key, and localize is called after setTextParams so
        // the label picks up its count of 3, 5 or 10.
        show3item.setTextParams(new Object[] {3});
        show3item.localize();
        final CommonRadioButtonMenuItem show5item = new CommonRadioButtonMenuItem("item.show.md.levels");
        show5item.setTextParams(new Object[] {5});
        show5item.localize();
        final CommonRadioButtonMenuItem show10item = new CommonRadioButtonMenuItem("item.show.md.levels");
        show10item.setTextParams(new Object[] {10});
        show10item.localize();
        buttonGroup.add(showTotalsOnly);
        buttonGroup.add(show3item);
        buttonGroup.add(show5item);
        buttonGroup.add(show10item);
        final CommonCheckBoxMenuItem autoWidth = new CommonCheckBoxMenuItem("menu.item.auto.width");
        final CommonCheckBoxMenuItem displayTotalsInBackgroundMenuItem = new CommonCheckBoxMenuItem("menu.item.display.totals.in.background");
        mdCheckBoxMenu.add(showTotalsOnly);
        mdCheckBoxMenu.add(show3item);
        mdCheckBoxMenu.add(show5item);
        mdCheckBoxMenu.add(show10item);
        mdCheckBoxMenu.add(autoWidth);
        mdCheckBoxMenu.add(displayTotalsInBackgroundMenuItem);

        popup.add(subscribeMenu);
        popup.addSeparator();
        popup.add(instantOrderMenu);
        popup.add(mdCheckBoxMenu);

        showPBButtonsItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Each action applies the value to the widget and resizes, while saving is left to
                // the popup listener below.
                widget.setPlaceBidOfferVisible(showPBButtonsItem.isSelected());
                performResize();
            }
        });
        showSentimentIndexMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                widget.setSentimentIndexPanelVisible(showSentimentIndexMenuItem.isSelected());
                performResize();
            }
        });
        showTotalsOnly.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                widget.setMDRowsCount(0);
                performResize();
            }
        });
        show3item.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                widget.setMDRowsCount(3);
                performResize();
            }
        });
        show5item.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                widget.setMDRowsCount(5);
                performResize();
            }
        });
        show10item.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                widget.setMDRowsCount(10);
                performResize();
            }
        });
        autoWidth.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The check box is inverted: selected means the width is not adjusted by the user.
                setWidthAdjustedByUser(!autoWidth.isSelected());
            }
        });
        displayTotalsInBackgroundMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                setDisplayTotalsInBackground(displayTotalsInBackgroundMenuItem.isSelected());
            }
        });
        // Before showing, the items are synced from the widget. Any row count other than 0, 3 or 5
        // selects the 10 item; for example a count of 7 shows 10 as selected.
        popup.addPopupMenuListener(new PopupMenuListener() {

            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                showPBButtonsItem.setSelected(widget.isPlaceBidOfferVisible());
                showSentimentIndexMenuItem.setSelected(widget.isSentimentIndexPanelVisible());
                int rowsCount = widget.getMDRowsCount();
                switch (rowsCount) {
                    case 0 : {
                        showTotalsOnly.setSelected(true);
                        break;
                    }
                    case 3 : {
                        show3item.setSelected(true);
                        break;
                    }
                    case 5 : {
                        show5item.setSelected(true);
                        break;
                    }
                    default : {
                        show10item.setSelected(true);
                        break;
                    }
                }
                autoWidth.setSelected(!widget.isWidthAdjustedByUser());

                displayTotalsInBackgroundMenuItem.setSelected(widget.isDisplayTotalsInBackground());
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                // Saving on both close and cancel keeps changes made through this popup, whose
                // item actions do not save on their own.
                widget.save(null);
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
                widget.save(null);
            }
        });
        return popup;
    }

    private CommonMenu createSubscribeMenuItem() {
        // Created empty; its contents are left to the InstrumentMenuListener attached to it.
        final CommonMenu currenciesMenu = new CommonMenu("item.subscribe.currency");
        currenciesMenu.addMenuListener(new InstrumentMenuListener());
        return currenciesMenu;
    }

    /**
     * Context popup for the market depth area with the same row-count, auto width and totals
     * controls as the header menu. It has no close listener, so each action saves the widget
     * itself. The registered refresh action syncs the items from the widget.
     */
    private DockablePopupMenu buildMarketDepthPopup() {
        DockablePopupMenu popupMenu = new DockablePopupMenu();
        
        final CommonCheckBoxMenuItem adjustWidthMenuItem = new CommonCheckBoxMenuItem("menu.item.auto.width");
        adjustWidthMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Inverted as in the header menu: checked means the width is not user-adjusted.
                setWidthAdjustedByUser(!adjustWidthMenuItem.isSelected());
                widget.save(null);
            }
        });
        
        final CommonCheckBoxMenuItem displayTotalsInBackgroundMenuItem = new CommonCheckBoxMenuItem("menu.item.display.totals.in.background");
        displayTotalsInBackgroundMenuItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                setDisplayTotalsInBackground(displayTotalsInBackgroundMenuItem.isSelected());
                widget.save(null);
            }
        });
        
        ButtonGroup buttonGroup = new ButtonGroup();
        
        final CommonRadioButtonMenuItem showTotalsOnly = new CommonRadioButtonMenuItem("item.show.totals.only");
        final CommonRadioButtonMenuItem show3item = new CommonRadioButtonMenuItem("item.show.md.levels");
        show3item.setTextParams(new Object[] {3});
        show3item.localize();
        final CommonRadioButtonMenuItem show5item = new CommonRadioButtonMenuItem("item.show.md.levels");
        show5item.setTextParams(new Object[] {5});
        show5item.localize();
        final CommonRadioButtonMenuItem show10item = new CommonRadioButtonMenuItem("item.show.md.levels");
        show10item.setTextParams(new Object[] {10});
        show10item.localize();
        buttonGroup.add(showTotalsOnly);
        buttonGroup.add(show3item);
        buttonGroup.add(show5item);
        buttonGroup.add(show10item);

        popupMenu.add(showTotalsOnly);
        popupMenu.add(show3item);
        popupMenu.add(show5item);
        popupMenu.add(show10item);

        popupMenu.add(adjustWidthMenuItem);
        popupMenu.add(displayTotalsInBackgroundMenuItem);

        showTotalsOnly.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                widget.setMDRowsCount(0);
                performResize();
                widget.save(null);
            }
        });
        show3item.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                widget.setMDRowsCount(3);
                performResize();
                widget.save(null);
            }
        });
        show5item.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                widget.setMDRowsCount(5);
                performResize();
                widget.save(null);
            }
        });
        show10item.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                widget.setMDRowsCount(10);
                performResize();
                widget.save(null);
            }
        });

        popupMenu.addRefreshAction(new RefreshAction() {
            @Override
            public void refresh() {
                // Same mapping as the header popup: 0, 3 and 5 select their own items, and any
                // other count selects 10.
                int rowsCount = widget.getMDRowsCount();
                switch (rowsCount) {
                    case 0 : {
                        showTotalsOnly.setSelected(true);
                        break;
                    }
                    case 3 : {
                        show3item.setSelected(true);
                        break;
                    }
                    case 5 : {
                        show5item.setSelected(true);
                        break;
                    }
                    default : {
                        show10item.setSelected(true);
                        break;
                    }
                }
                adjustWidthMenuItem.setSelected(!isWidthAdjustedByUser());
                displayTotalsInBackgroundMenuItem.setSelected(isDisplayTotalsInBackground());
            }
        });

        return popupMenu;
    }


    public long getOrderWidgetPanelID() {
        return orderWidgetPanelID;
    }

    /**
     * Returns at once when the widget is already null, so a second call does nothing. After this
     * every method except localize and dispose dereferences the null widget, so none of them may
     * be called.
     */
    public void dispose() {
        if (widget == null) {
            return;
        }
        widget.dispose();
        // Reports a null instrument for this panel's id.
        GreedContext.getInstrumentEventManager().fireInstrumentSelected(Long.valueOf(getOrderWidgetPanelID()), null);

        // Non-default panels drop their tick color key, formed by appending the id to the tag,
        // e.g. id 7 gives the tag title followed by 7.
        if(getOrderWidgetPanelID() != DEFAULT_ID) {
            Preferences region = PreferenceUtils.getNode(SettingsNode.WORKSPACE_SETTINGS);

            region.remove(SettingsNode.WORKSPACE_TICK_BUTTONS_COLOR_MODE.getTagTitle() + getOrderWidgetPanelID());
        }

        widget = null;
    }

    /**
     * Writes to the shared ORDER_ENTRY_PANEL node for any id. While an animation runs, 2 is stored
     * instead of the header's transient state, so a later restore never sees state 8.
     */
    @Override
    public void save() {
        widget.save(null);
        Preferences panelNode = PreferenceUtils.getNode(SettingsNode.ORDER_ENTRY_PANEL);
        panelNode.putInt(SettingsNode.ORDER_ENTRY_PANEL_STATE.getTagTitle(),
                hidablePanel.inProgress() ? 2 : header.getState());
    }
    
    /**
     * Delegates to the widget, like the three accessors below; the menus invert this flag for the
     * auto width item.
     */
    public void setWidthAdjustedByUser(boolean b) {
        widget.setWidthAdjustedByUser(b);
    }

    public boolean isWidthAdjustedByUser() {
        return widget.isWidthAdjustedByUser();
    }

    public void setDisplayTotalsInBackground(boolean b) {
        widget.setDisplayTotalsInBackground(b);
    }


    public boolean isDisplayTotalsInBackground() {
        return widget.isDisplayTotalsInBackground();
    }

    @Override
    public void localize() {
    	// Skips the title once dispose has cleared the widget.
    	if (widget != null){
		    widget.localizeTitle();
    	}
    }

    /**
     * Revalidates and lays out the hidable panel's parent. The default panel then fires innerState
     * with -1 as the old value, so the event fires whenever the header state is not -1. Other
     * panels reapply zoom on an enclosing OrderEntryDetached, or do nothing when there is none.
     */
    private void performResize() {
        hidablePanel.getParent().revalidate();
        hidablePanel.getParent().doLayout();

        if(orderWidgetPanelID == DEFAULT_ID) {
            firePropertyChange("innerState", -1, header.getState());
            return;
        }

        OrderEntryDetached detached = (OrderEntryDetached) SwingUtilities.getAncestorOfClass(OrderEntryDetached.class, this);
        if (detached == null) {
            return;
        }
        detached.applyZoomMode();
    }

    /**
     * Does nothing when the state is unchanged. A normalized header sets the hidable panel to 2
     * and a minimized one sets it to 4; any other header state leaves it as it is. This switches
     * without animation and then re-renders.
     */
    public void setState(int state) {
        if (header.getState() == state) {
            return;
        }

        header.setState(state);
        if (header.isNormalized()) {
            hidablePanel.setState(2);
        } else if (header.isMinimized()) {
            hidablePanel.setState(4);
        }

        render();
    }
    
    public int getState(){
    	return this.header.getState();
    }

    @Override
    public OrderEntryWidget getWidget() {
        return widget;
    }

    @Override
    public LeftContainerWidgetsHeader getHeader() {
        return header;
    }

    /**
     * When minimized, the height is just the header plus the top and bottom insets; for example
     * insets of 1 and 1 with a 24 header give 26. During an untabbed animation, the hidable
     * panel's preferred height is added and the maximum width is used, so each tick's
     * performResize picks up the changing height.
     */
    @Override
    public Dimension getPreferredSize() {
        if (header.isMinimized()) {
            int width = super.getPreferredSize().width;
            int height = getInsets().top + getInsets().bottom + header.getPreferredSize().height;
            return new Dimension(width, height);
        }

        if (!header.isTabbed() && hidablePanel.inProgress()) {
            int width = super.getMaximumSize().width;
            int height = getInsets().top + getInsets().bottom + header.getPreferredSize().height;
            height += hidablePanel.getPreferredSize().height;
            return new Dimension(width, height);
        }

        return super.getPreferredSize();
    }

    @Override
    public Dimension getMaximumSize() {
        // Follows the same two cases as getPreferredSize, minimized and animating, when capping
        // the height.
        if (header.isMinimized()) {
            int width = super.getMaximumSize().width;
            int height = getInsets().top + getInsets().bottom + header.getPreferredSize().height;
            return new Dimension(width, height);
        }

        if (!header.isTabbed() && hidablePanel.inProgress()) {
            int width = super.getMaximumSize().width;
            int height = getInsets().top + getInsets().bottom + header.getPreferredSize().height;
            height += hidablePanel.getPreferredSize().height;
            return new Dimension(width, height);
        }

        return super.getPreferredSize();
    }

    @Override
    public Dimension getMinimumSize() {
        // When minimized, the header's minimum height is used rather than its preferred height.
        if (header.isMinimized()) {
            int width = super.getMinimumSize().width;
            int height = getInsets().top + getInsets().bottom + header.getMinimumSize().height;
            return new Dimension(width, height);
        }

        if (!header.isTabbed() && hidablePanel.inProgress()) {
            int width = super.getMaximumSize().width;
            int height = getInsets().top + getInsets().bottom + header.getPreferredSize().height;
            height += hidablePanel.getPreferredSize().height;
            return new Dimension(width, height);
        }

        return super.getMinimumSize();
    }

    /**
     * @return sum of the current header and widget heights
     */
    public int getPredictableHeight() {
        // Uses the current laid-out heights, so it is zero before the panel is first laid out.
        return header.getHeight() + widget.getHeight();
    }

    @Override
    public void applyZoomMode() {
        super.applyZoomMode();
        // Invalidating after zoom makes the next validation recompute the sizes above.
        invalidate();
    }

}
