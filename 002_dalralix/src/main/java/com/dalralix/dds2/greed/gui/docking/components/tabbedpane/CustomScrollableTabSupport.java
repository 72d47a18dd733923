/*
 * Tab-strip support for a custom tabbed pane that adds an optional open-chart button and a grouped
 * list of all tabs. The tab-list button opens a scrollable popup sized to the space below it. The
 * popup lists chart tabs grouped by instrument and sorted by period, then editor and viewer tabs
 * by title, then all others in tab order; picking an entry selects its tab. installButtons and
 * uninstallButtons build and strip the scroll, list and open-chart buttons. setButtonsPanelVisible
 * moves the open-chart button between the buttons panel and its own panel beside the tabs.
 */
package com.dalralix.dds2.greed.gui.docking.components.tabbedpane;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.component.widget.chart.ChartWidget;
import com.dalralix.dds2.greed.gui.component.widget.editor.EditorWidget;
import com.dalralix.dds2.greed.gui.component.widget.viewer.ViewerWidget;
import com.dalralix.dds2.greed.gui.helpers.IWorkspaceHelper;
import com.dalralix.ui.components.IBorderCreator;
import com.dalralix.ui.components.popup.CommonMenu;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.components.popup.ScrollablePopupMenu;
import com.dalralix.ui.components.tabbedpane.CommonScrollableTabSupport;
import com.dalralix.ui.components.tabbedpane.CommonTabPopupMenuItem;
import com.dalralix.ui.l10n.components.JLocalizableMenu;

import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class CustomScrollableTabSupport extends CommonScrollableTabSupport {

    /**
     * Fixed order of chart data types, used as the first sort key for periods; a type not listed
     * gets index -1 and sorts before all listed ones.
     */
    private static final List<DataType> dataTypes = new ArrayList<DataType>() {{
        add(DataType.TICKS);
        add(DataType.TICK_BAR);
        add(DataType.TIME_PERIOD_AGGREGATION);
        add(DataType.PRICE_RANGE_AGGREGATION);
        add(DataType.RENKO);
        add(DataType.LINE_BREAK);
        add(DataType.KAGI);
        add(DataType.POINT_AND_FIGURE);
    }};

    /**
     * Orders periods first by data type position, then by the key that matters for that type; any
     * other type, such as TICKS or TIME_PERIOD_AGGREGATION, is ordered by the period itself.
     * Periods it rates equal become one key in the TreeMap in showPopupTabs, so their tabs share
     * one set.
     */
    private static final Comparator<JForexPeriod> periodsComparator = new Comparator<JForexPeriod>() {
        @Override
        public int compare(JForexPeriod p1, JForexPeriod p2) {
            if (dataTypes.indexOf(p1.getDataType()) < dataTypes.indexOf(p2.getDataType())) {
                return -1;
            } else if (dataTypes.indexOf(p1.getDataType()) > dataTypes.indexOf(p2.getDataType())) {
                return 1;
            } else if (p1.getDataType() == DataType.TICK_BAR) {
                return p1.getTickBarSize().compareTo(p2.getTickBarSize());
            } else if (p1.getDataType() == DataType.LINE_BREAK) {
                return p1.getLineBreakLookback().compareTo(p2.getLineBreakLookback());
            } else if (p1.getDataType() == DataType.KAGI) {
                return p1.getPriceRange().compareTo(p2.getPriceRange());
            } else if (p1.getDataType() == DataType.POINT_AND_FIGURE) {
                // Point-and-figure periods with equal price range are ordered by reversal amount;
                // e.g. reversals 3 and 1 sort as 1, then 3.
                if (p1.getPriceRange().equals(p2.getPriceRange())) {
                    return p1.getReversalAmount().compareTo(p2.getReversalAmount());
                }
                return p1.getPriceRange().compareTo(p2.getPriceRange());
            } else if (p1.getDataType() == DataType.PRICE_RANGE_AGGREGATION ||
                    p1.getDataType() == DataType.RENKO ||
                    p1.getDataType() == DataType.POINT_AND_FIGURE) {
                return p1.getPriceRange().compareTo(p2.getPriceRange());
            }
            return p1.getPeriod().compareTo(p2.getPeriod());
        }
    };

    /**
     * Decides whether installButtons creates the open-chart button and panel, and whether the
     * button count is 4 or 3.
     */
    private boolean showOpenChartButton;
    /**
     * Null until installButtons runs with showOpenChartButton set.
     */
    protected JButton openChartButton;

    /**
     * Holds the open-chart button beside the tabs while the buttons panel is hidden; it is added
     * to the tabbed pane itself, not to the buttons panel.
     */
    protected CommonTabButtonsPanel openChartPanel;

    public CustomScrollableTabSupport(CustomTabbedPane tabbedPane) {
        super(tabbedPane);

        // The border creator set in installButtons puts its 5 px gap on the leading side, so a
        // change in orientation must rebuild the border.
        tabbedPane.addPropertyChangeListener("componentOrientation", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (openChartPanel != null)
                    openChartPanel.updateBorder();
            }
        });
    }

    @Override
    public void showPopupTabs() {
        JPopupMenu popup = new ScrollablePopupMenu(getMenuRowCount(), 1);

        // Instruments sort by natural ordering and periods by periodsComparator, so the popup
        // order does not depend on tab order.
        Map<Instrument, Map<JForexPeriod, Set<Integer>>> charts = new TreeMap<Instrument, Map<JForexPeriod, Set<Integer>>>();
        Map<String, Integer> editors = new TreeMap<String, Integer>();
        List<Integer> rest = new ArrayList<Integer>();

        for (int i = 0; i < tabbedPane.getTabCount(); i++) {
            Component comp = tabbedPane.getComponentAt(i);
            if (comp instanceof ChartWidget) {
                Instrument instrument = ((ChartWidget) comp).getInstrument();
                JForexPeriod period = ((ChartWidget) comp).getChartBean().getJForexPeriod();
                if (!charts.containsKey(instrument)) {
                    charts.put(instrument, new TreeMap<JForexPeriod, Set<Integer>>(periodsComparator));
                }
                Map<JForexPeriod, Set<Integer>> periods = charts.get(instrument);
                // Tabs whose periods the comparator rates equal, e.g. two EURUSD hourly charts in
                // tabs 2 and 5, end up in one set {2, 5}, listed in index order.
                if (!periods.containsKey(period)) {
                    periods.put(period, new TreeSet<Integer>());
                }
                Set<Integer> tabs = periods.get(period);
                tabs.add(i);
            } else if (comp instanceof EditorWidget || comp instanceof ViewerWidget) {
                String title = ((AbstractWidget) comp).getTitle();
                // A TreeMap with natural ordering rejects a null key, so a missing title is stored
                // as the empty string and sorts first.
                editors.put(title == null ? "" : title, i);
            } else {
                rest.add(i);
            }
        }

        for (Instrument instrument : charts.keySet()) {
            Map<JForexPeriod, Set<Integer>> periods = charts.get(instrument);
            // Counts tabs, not periods, so an instrument with one period shown in two tabs still
            // gets a submenu.
            int count = 0;
            for (JForexPeriod period : periods.keySet()) {
                count += periods.get(period).size();
            }
            JLocalizableMenu subMenu = null;
            // A single chart tab for an instrument goes straight into the popup; two or more go
            // into a submenu named after the instrument.
            if (count > 1) {
                subMenu = new CommonMenu();
                subMenu.setTranslatedText(instrument.toString());
                popup.add(subMenu);
            }
            for (JForexPeriod period : periods.keySet()) {
                Set<Integer> tabs = periods.get(period);
                for (int i : tabs) {
                    if (subMenu != null) {
                        subMenu.add(createMenuItem(i));
                    } else {
                        popup.add(createMenuItem(i));
                    }
                }
            }
        }

        for (int i : editors.values()) {
            popup.add(createMenuItem(i));
        }
        for (int i : rest) {
            popup.add(createMenuItem(i));
        }

        // Opens directly below the tab-list button, aligned to its left edge.
        popup.show(showPopupButton, 0, showPopupButton.getHeight());
    }

    private JMenuItem createMenuItem(final int index) {
        ActionListener listener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Selection is deferred to a later event-dispatch cycle, after the menu item's
                // action handling has finished.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        tabbedPane.setSelectedIndex(index);
                    }
                });
            }
        };
        Component tab = tabbedPane.getTabComponentAt(index);
        Component comp = tabbedPane.getComponentAt(index);
        // Only widgets supply an icon; other components get a null icon name.
        String iconName = comp instanceof AbstractWidget ? ((AbstractWidget)comp).getTitleImageName() : null;
        JMenuItem menuItem = new CommonTabPopupMenuItem(tab, tab.getName(), iconName);
        menuItem.addActionListener(listener);
        return menuItem;
    }

    /**
     * Returns how many 26 px rows fit between the bottom of the tab-list button and the bottom of
     * its screen's usable area, never fewer than 15.
     */
    private int getMenuRowCount() {
        Point position = showPopupButton.getLocationOnScreen();
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Rectangle screenBounds = new Rectangle(toolkit.getScreenSize());
        GraphicsConfiguration gc = showPopupButton.getGraphicsConfiguration();

        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice[] gd = ge.getScreenDevices();
        // Uses the raster screen whose bounds contain the button's screen position, so the right
        // monitor is chosen on multi-screen setups; if none matches, the button's own
        // configuration is kept.
        for (int i = 0; i < gd.length; i++) {
            if (gd[i].getType() == GraphicsDevice.TYPE_RASTER_SCREEN) {
                GraphicsConfiguration dgc = gd[i].getDefaultConfiguration();

                if (dgc.getBounds().contains(position)) {
                    gc = dgc;
                    break;
                }
            }
        }
        if (gc != null) {
            // Adjust, for insets, if the display is GraphicsDevice.TYPE_RASTER_SCREEN
            Insets screenInsets = toolkit.getScreenInsets(gc);
            screenBounds = gc.getBounds();
            // Insets shrink the usable area; e.g. a 1080 px tall screen with a 40 px bottom inset
            // leaves 1040.
            screenBounds.width -= (Math.abs(screenInsets.left + screenInsets.right));
            screenBounds.height -= (Math.abs(screenInsets.top + screenInsets.bottom));
            position.x -= Math.abs(screenInsets.left);
            position.y -= Math.abs(screenInsets.top);
        }

        int height = showPopupButton.getHeight();
        // A button not yet laid out reports height 0, so its preferred height is used instead.
        if (height == 0) {
            height = showPopupButton.getPreferredSize().height;
        }

        int margin = CommonPopup.DEFAULT_MARGIN.top + CommonPopup.DEFAULT_MARGIN.bottom;
		// Example: a screen at y 0 with usable height 1040 and no top inset, a button top at 100
		// with height 20, and margins summing to 10 give (1040 - 1 - 120 - 10) / 26 = 909 / 26 =
		// 34 rows.
		int rowCount = (int) (screenBounds.y + screenBounds.height - 1 - (position.y + height) - margin) / 26;
        // Even with little room below, at least 15 rows are requested.
        rowCount = Math.max(rowCount, 15);
        return rowCount;
    }



    protected int initButtonsCount(){
        // One extra button when the open-chart button is shown.
        return showOpenChartButton?4:3;
    }


    protected void setShowOpenChartButton(boolean showOpenChartButton) {
        this.showOpenChartButton = showOpenChartButton;
        // buttonsCount is updated here too, so the count matches the flag before createButtons is
        // called.
        buttonsCount=showOpenChartButton?4:3;
        createButtons();
    }

    protected void uninstallButtons() {

        // Does nothing when no buttons panel exists yet.
        if (getButtonsPanel() != null)
         {
            getButtonsPanel().remove(scrollLeftButton);
	        // All listeners are stripped, not only the ones added here, so a discarded button
	        // keeps no handlers.
	        for(ActionListener actionListener: scrollLeftButton.getActionListeners()){
	            scrollLeftButton.removeActionListener(actionListener);
	        }

            if(openChartButton!=null)
             {
                getButtonsPanel().remove(openChartButton);
                // The open-chart panel sits in the tabbed pane rather than in the buttons panel,
                // so it is removed separately; removing the button from a panel that does not
                // contain it changes nothing.
                tabbedPane.remove(openChartPanel);
                for(ActionListener actionListener: openChartButton.getActionListeners()){
                openChartButton.removeActionListener(actionListener);
                }
            }


            getButtonsPanel().remove(showPopupButton);
            for(ActionListener actionListener: showPopupButton.getActionListeners()){
                showPopupButton.removeActionListener(actionListener);
            }

            getButtonsPanel().remove(scrollRightButton);
            for(ActionListener actionListener: scrollRightButton.getActionListeners()){
                scrollRightButton.removeActionListener(actionListener);
            }

            // The buttons panel itself is taken out of the tabbed pane last, after its children.
            tabbedPane.remove(getButtonsPanel());

        }

    }

    protected void installButtons() {

        // ScrollLeft Button
        scrollLeftButton = ((CustomTabbedPaneUI)tabbedPane.getUI()).createScrollButton(1);
        scrollLeftButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                scrollBackward();
            }
        });
        // The buttons panel order is scroll-left, tab list, scroll-right; setButtonsPanelVisible
        // inserts the open-chart button at index 1, between the first two.
        getButtonsPanel().add(scrollLeftButton);

        // Open chart Button
        if (this.showOpenChartButton) {
            openChartButton = ((CustomTabbedPaneUI)tabbedPane.getUI()).createScrollButton(CustomTabScrollButton.ADD_CHART);
            openChartButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                    ClientFormLayoutManager clientFormLayoutManager = (ClientFormLayoutManager)GreedContext.get("layoutManager");
                    final IWorkspaceHelper workspaceHelper = clientFormLayoutManager.getWorkspaceHelper();
                    // Falls back to EURUSD when no instrument is selected.
                    final Instrument instrument = GreedContext.getInstrumentEventManager().getSelectedInstrument()==null? Instrument.EURUSD : GreedContext.getInstrumentEventManager().getSelectedInstrument();
                    // Marks the selected tab's component, cast to IWidget, as the active widget
                    // before the chart is shown.
                    GreedContext.getWidgetSelectionListener().updateActiveWidget((IWidget)tabbedPane.getSelectedComponent());
                    // showChart runs on a later event cycle, and the lambda captures the final
                    // instrument and helper.
                    SwingUtilities.invokeLater(()->workspaceHelper.showChart(instrument, false));

                }
            });

            openChartPanel = new CommonTabButtonsPanel(1);
            openChartPanel.setAlignToTabs(true);
            openChartPanel.add(openChartButton);
            // Visible at first; setButtonsPanelVisible hides it while the button lives in the
            // buttons panel.
            openChartPanel.setVisible(true);

            openChartPanel.setCustomBorderCreator(new IBorderCreator() {
                public Border createBorder() {
                    boolean isLeftToRight = tabbedPane.getComponentOrientation().isLeftToRight();
                    // Puts a 5 px gap on the left in left-to-right layouts and on the right
                    // otherwise.
                    return BorderFactory.createEmptyBorder(0, isLeftToRight ? 5 : 0, 0, isLeftToRight ? 0 : 5);
                }
            });

            tabbedPane.add(openChartPanel);
        }

        //Popup Menu Button
        showPopupButton = ((CustomTabbedPaneUI)tabbedPane.getUI()).createScrollButton(2);
        showPopupButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showPopupTabs();
            }
        });
        getButtonsPanel().add(showPopupButton);


        // ScrollRight Button
        scrollRightButton = ((CustomTabbedPaneUI)tabbedPane.getUI()).createScrollButton(3);
        scrollRightButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                scrollForward();
            }
        });
        getButtonsPanel().add(scrollRightButton);

    }

    protected void setButtonsPanelVisible(boolean makeVisible) {
        if(showOpenChartButton){
	        // Returning early on an unchanged state keeps the button from being taken off its
	        // current parent and re-added for nothing.
	        if (isButtonsPanelVisible() == makeVisible) {
	            return;
	        }
	
	        // the open chart button moves between the buttons panel and its own panel next to the tabs
	        openChartButton.getParent().remove(openChartButton);
	        super.setButtonsPanelVisible(makeVisible);
	        // The two panels are shown alternately, and the button is moved into whichever one is
	        // visible.
	        openChartPanel.setVisible(!makeVisible);
	        if(makeVisible){
	            getButtonsPanel().add(openChartButton,1);
	        } else {
	            openChartPanel.add(openChartButton);
	        }
        } else {
            super.setButtonsPanelVisible(makeVisible);
        }
    }

	protected int getButtonsPanelPreferredWidth(){
		// Width of whichever panel currently shows the buttons: the buttons panel, the open-chart
		// panel, or 0 when the open-chart button is off and the buttons panel is hidden.
		if (isButtonsPanelVisible()){
			return getButtonsPanel().getPreferredSize().width;
		} else{
			return showOpenChartButton ? openChartPanel.getPreferredSize().width : 0 ;
		}
	}

    protected int getHorizontalOffset(){
	    // Preferred width of the open-chart panel whether or not it is visible, or 0 without the
	    // open-chart button; when the flag is set, installButtons must have created the panel.
	    return showOpenChartButton ?  openChartPanel.getPreferredSize().width : 0;
    }

}
