package com.dalralix.dds2.greed.gui;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.ApplicationCloseEvent;
import com.dalralix.dds2.greed.gui.component.AccountStatementPanel;
import com.dalralix.dds2.greed.gui.component.alerter.PriceAlerter;
import com.dalralix.dds2.greed.gui.component.dowjones.calendar.DowJonesCalendarPanel;
import com.dalralix.dds2.greed.gui.component.dowjones.news.DowJonesNewsPanel;
import com.dalralix.dds2.greed.gui.component.exposure.ExposurePanel;
import com.dalralix.dds2.greed.gui.component.hdm.HistoricalDataManager;
import com.dalralix.dds2.greed.gui.component.menu.BaseMainMenu;
import com.dalralix.dds2.greed.gui.component.menu.MainMenuBuilder;
import com.dalralix.dds2.greed.gui.component.message.MessagePanel;
import com.dalralix.dds2.greed.gui.component.orders.OrdersPanel;
import com.dalralix.dds2.greed.gui.component.positions.PositionsPanel;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;
import com.dalralix.docking.framework.DockingFramework;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IFullScreenable;
import com.dalralix.ui.components.dialog.CommonFrame;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.panel.CommonPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.Collections;

import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * The platform client's main window ("clientGui"): the main menu, the docking layout of its
 * layout manager ("layoutManager") and the status bar. It holds the panels that its widgets show:
 * news, calendar, messages, orders, positions and exposure. Made after the settings storage,
 * "properties" and the market view are registered.
 */
public class ClientForm extends CommonFrame implements IFullScreenable {

    private static final long serialVersionUID = -7398326645316347121L;

    /**
     * The title: platform @ account mode - version, with the time on macOS ({5}).
     */
    private static final String TITLE_FORMAT = "{0} @ {1} {2}- {3} {4}{5}";

    private final DowJonesNewsPanel newsPanel = new DowJonesNewsPanel();
    private final DowJonesCalendarPanel calendarPanel = new DowJonesCalendarPanel();
    private final MessagePanel messagePanel = new MessagePanel(false, null, null);
    private final OrdersPanel ordersPanel = new OrdersPanel();
    private final PositionsPanel positionsPanel = new PositionsPanel();
    private final ExposurePanel exposurePanel = new ExposurePanel(positionsPanel.getTable().getModel());
    private final StatusBar statusBar = new StatusBar();
    private final Object[] params = new Object[6];
    private final ClientFormLayoutManager layoutManager;
    private final BaseMainMenu mainMenu;

    private volatile boolean disposed;
    private Rectangle nonFullScreenBounds;
    private int nonFullScreenState;
    private Dimension normalSize;
    private Point normalLocation;

    public ClientForm() {
        messagePanel.build();
        GreedContext.putAll(Collections.singletonMap("clientGui", this));
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        params[0] = GuiUtilsAndConstants.getPlatformName(false);
        params[1] = GreedContext.getConfig("account_name");
        params[2] = GreedContext.CLIENT_MODE + " ";
        params[3] = GreedContext.CLIENT_VERSION;
        params[4] = "";
        params[5] = "";
        setTitle(MessageFormat.format(TITLE_FORMAT, params));
        setIconImage(GuiUtilsAndConstants.PLATFPORM_ICON.getImage());

        layoutManager = new JForexClientFormLayoutManager(this);
        GreedContext.putAll(Collections.singletonMap("layoutManager", layoutManager));
        mainMenu = new MainMenuBuilder().buildMenuBar();
        setJMenuBar(mainMenu);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(layoutManager.buildLayout(), BorderLayout.CENTER);
        getContentPane().add(statusBar, BorderLayout.SOUTH);
        setSize(GuiUtilsAndConstants.getDisplayDimension());
        DockingFramework.getInstance().getWindowOrderFacade().add(this);

        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                if (ApplicationCloseEvent.confirmExit()) {
                    GreedContext.publishEvent(new ApplicationCloseEvent());
                }
            }
        });
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                if (getExtendedState() == NORMAL) {
                    normalSize = getSize();
                }
            }

            @Override
            public void componentMoved(ComponentEvent e) {
                if (getExtendedState() == NORMAL && isShowing()) {
                    normalLocation = getLocationOnScreen();
                }
            }
        });
        normalSize = getSize();
        normalLocation = getLocation();
        // The stored price alerts and the ticks that fire them, before a restored alerter shows them.
        PriceAlerter.getInstance().loadAlerts();
        layoutManager.restoreState();
        // The theme and the zoom were chosen before the window was made: its components that take
        // them only when told, the chart area among them, are told now.
        UICoreServiceProvider.getAppearanceThemeManager().processContainerRecursively(this, true, true);
        HistoricalDataManager hdm = new HistoricalDataManager((ClientSettingsStorageImpl) GreedContext.get("settingsStorage"), 1000, 600);
        GreedContext.putAll(Collections.singletonMap("hdmFrame", hdm));
        hdm.display(true);
    }

    /**
     * The size of the window when it was last neither maximized nor full screen.
     */
    public Dimension getNormalSize() {
        return normalSize;
    }

    public Point getNormalLocation() {
        return normalLocation;
    }

    public ClientFormLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public BaseMainMenu getMainMenu() {
        return mainMenu;
    }

    public StatusBar getStatusBar() {
        return statusBar;
    }

    public DowJonesNewsPanel getNewsPanel() {
        return newsPanel;
    }

    public DowJonesCalendarPanel getCalendarPanel() {
        return calendarPanel;
    }

    public MessagePanel getMessagePanel() {
        return messagePanel;
    }

    public OrdersPanel getOrdersPanel() {
        return ordersPanel;
    }

    public PositionsPanel getPositionsPanel() {
        return positionsPanel;
    }

    public ExposurePanel getExposurePanel() {
        return exposurePanel;
    }

    /**
     * The parts of the title, changed in place by the clock on macOS.
     */
    public Object[] getParams() {
        return params;
    }

    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        disposed = true;
        super.dispose();
    }

    /**
     * The left column has a width of its own at each zoom: the body takes the rest, once every
     * component has taken the new zoom.
     */
    @Override
    public void applyZoomMode() {
        SwingUtilities.invokeLater(() -> layoutManager.getBodySplitPanel().resetToPreferredSizes());
    }

    @Override
    public void toggleFullScreen() {
        if (nonFullScreenBounds == null) {
            nonFullScreenBounds = getBounds();
            nonFullScreenState = getExtendedState();
            setExtendedState(Frame.MAXIMIZED_BOTH);
        } else {
            setExtendedState(nonFullScreenState);
            setBounds(nonFullScreenBounds);
            nonFullScreenBounds = null;
        }
    }

    @Override
    public boolean isFullScreened() {
        return nonFullScreenBounds != null;
    }

    @Override
    public void setFullScreenedSilently(boolean value) {
        if (!value) {
            nonFullScreenBounds = null;
        } else if (nonFullScreenBounds == null) {
            nonFullScreenBounds = getBounds();
        }
    }

    /**
     * The bottom line of the main window: the account statement and the count of open windows.
     */
    public static class StatusBar extends CommonPanel {

        private static final long serialVersionUID = 2385610712650411063L;

        private final AccountStatementPanel accountStatement = new AccountStatementPanel();
        private final CommonLabel frameCount = new CommonLabel();

        StatusBar() {
            super(new BorderLayout());
            add(accountStatement, BorderLayout.CENTER);
            add(frameCount, BorderLayout.EAST);
            GreedContext.getAccountInfoMessageManager().addListener(accountStatement);
        }

        public AccountStatementPanel getAccountStatement() {
            return accountStatement;
        }

        /**
         * Shows how many windows of the platform are open.
         */
        public void updateFrameCount() {
            int count = 0;
            for (Window window : Window.getWindows()) {
                if (window instanceof Frame && window.isShowing()) {
                    count++;
                }
            }
            frameCount.setText(count > 1 ? String.valueOf(count) : "");
        }
    }
}
