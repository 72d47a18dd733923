/*
 * Left-side panel that hosts the instruments widget under a header whose state drives the layout.
 * Normally it shows the header above a hidable panel; when minimized it is only the header's
 * height; when the header is tabbed this panel holds nothing. build creates the widget, restores
 * its settings and saved state from preferences, and wires a hide animation: each tick resizes the
 * panel, and the end copies the hidable panel's state back to the header. decorate adds mouse and
 * button handling, save writes settings and state back, and a subscription listener keeps the
 * instrument count in the header text current.
 */
package com.dalralix.dds2.greed.gui.docking.left;

import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentListener;
import com.dalralix.api.instrument.subscribe.InstrumentSubscriptionResult;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.SettingsNode;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.component.widget.instruments.InstrumentsWidget;
import com.dalralix.dds2.greed.gui.docking.components.LeftContainerWidgetsHeader;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;
import com.dalralix.dds2.greed.gui.settings.PreferenceUtils;
import com.dalralix.dds2.greed.service.handler.widget.WidgetEventAdapter;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.HidablePanel;
import com.dalralix.ui.components.panel.HideAnimationPerformer;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.components.tabbedpane.CommonTabbedPane;
import com.dalralix.util.AWTThreadExecutor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.prefs.Preferences;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstrumentsWidgetPanel extends CommonPanel implements ILeftContainerPanel {

    private static final Logger LOGGER = LoggerFactory.getLogger(InstrumentsWidgetPanel.class);

    /**
     * Container with tabbed header.
     */
    private LeftContainerWidgetsHeader header;

    /**
     * Widget's container.
     */
    private HidablePanel hidablePanel;

    /**
     * Instruments widget.
     */
    private InstrumentsWidget widget;

    /**
     * Kept in a field so dispose can unregister the same listener that build registered.
     */
    protected InstrumentListener instrumentListener;

    public InstrumentsWidgetPanel() {
        setOpaque(false);
        // build must run before decorate, because decorate attaches handlers to the header and
        // hidable panel that build creates.
        build();
        decorate();
    }

    private void build() {
        setOpaque(true);
        setLafPropertyBackground("CommonPanel.background");
        setLayout(new BorderLayout());

        setLafPropertyLineBorderColor("CommonTabbedPane.tabOuterBorder2");

        // Header.
        header = new LeftContainerWidgetsHeader() {
            {
                // Pressing the header or its hide/show button moves focus into the widget. The
                // widget field is read at press time, after build has assigned it.
                MouseListener mouseListener = new MouseAdapter() {
                    @Override
                    public void mousePressed(MouseEvent e) {
                        InstrumentsWidgetPanel.this.widget.getMainPanel().requestFocusInWindow();
                    }
                };
                addMouseListener(mouseListener);
                hideShowButton.addMouseListener(mouseListener);
            }
        };
        // The header title is filled with the current number of subscribed instruments; the
        // subscription listener below refreshes it later.
        header.init("tab.header.instruments.with.count", new Object[] {InstrumentSubscriptionUtils.countSubscribedInstruments()}, false, true);
        // Starting the header at 2 means a saved state of 2 makes setState return early. The
        // render call at the end of build still lays out the panel.
        header.setState(2);

        try {

            // Widget.
            widget = new InstrumentsWidget(IdManager.getInstance().getNextChartId());
            Preferences node = PreferenceUtils.getNode(SettingsNode.INSTRUMENTS_PANEL);
            ClientSettingsStorageImpl settingsStorage = (ClientSettingsStorageImpl) GreedContext.get("settingsStorage");
            Properties properties = settingsStorage.load(node);

            // Widget.
            try {
                // A failed settings load is logged but does not stop the build.
                widget.load(properties);
            } catch (Throwable t) {
                LOGGER.error(t.getLocalizedMessage(), t);
            }
            // Reserved after load, using the id the widget reports, so the id manager does not
            // hand this id to another chart.
            IdManager.getInstance().reserveChartId(widget.getPanelId());

            // Performer.
            HideAnimationPerformer hideAnimationPerformer = new HideAnimationPerformer() {

                @Override
                protected void onTimerStart() {
                    super.beforeTimerCreation();
                    // The header holds state 8 while animating. save never writes it, because it
                    // stores 2 whenever an animation is in progress.
                    header.setState(8);
                    super.onTimerStart();
                }

                @Override
                public void onTimerTick() {
                    super.onTimerTick();
                    // Each tick revalidates the layout, so the size getters, which follow the
                    // hidable panel's current height during animation, apply frame by frame.
                    performResize();
                }

                @Override
                public void done() {
                    super.done();

                    int newState, oldState;
                    // Only hidable panel states 2 and 4 are valid when an animation ends. The
                    // header takes the same value and the other one is reported as the old state;
                    // e.g. ending at 4 fires outerState from 2 to 4 and hides the widget.
                    switch (hidablePanel.getState()) {
                    case 2: {
                        newState = 2;
                        oldState = 4;
                        break;
                    }
                    case 4: {
                        newState = 4;
                        oldState = 2;
                        break;
                    }
                    default: {
                        throw new IllegalStateException("Illegal state: " + hidablePanel.getState());
                    }
                    }

                    header.setState(newState);
                    widget.setVisible(newState != 4);
                    addNotify();

                    render();
                    firePropertyChange("outerState", oldState, newState);
                }
            };

            // Hidable panel.
            hidablePanel = new HidablePanel(widget, hideAnimationPerformer);

            int state;
            // A missing state defaults to 2. A non-numeric value throws NumberFormatException,
            // which the outer catch logs; the header stays at 2 and the hidable panel is already
            // built.
            if (properties.get("state") != null) {
                state = Integer.parseInt((String) properties.get("state"));
            } else {
                state = 2;
            }

            setState(state);

        } catch (Throwable e) {
            LOGGER.error(e.getLocalizedMessage(), e);
            // If building failed before the hidable panel existed, an empty transparent panel is
            // used, so render and the size getters still have a panel to work with.
            if (hidablePanel == null) {
                hidablePanel = new HidablePanel(new TransparentPanel(), new HideAnimationPerformer());
            }
        }

        instrumentListener = new InstrumentListener() {
            @Override
            public void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> resultMap,
                    IInstrumentManager instrumentManager, boolean lock) {
                // On each subscription change the count is re-read, and the header update is
                // handed to AWTThreadExecutor instead of running directly in the callback.
                new AWTThreadExecutor() {
                    @Override
                    protected void invoke() {
                        int count = InstrumentSubscriptionUtils.countSubscribedInstruments();
                        header.setNameParams(new Object[] {count});
                    }
                }.execute();
            }

            @Override
            public void init(Set<Instrument> subscribedInstruments) {}
        };
        InstrumentSubscriptionUtils.addInstrumentListener(instrumentListener);

        render();
    }

    private void render() {
        // The panel is rebuilt from scratch on each call. When the header is tabbed, the early
        // return leaves it empty.
        removeAll();
        if (header.isTabbed()) {
            return;
        }

        if (header.isNormalized()) {
            // The hidable panel re-renders only while the header is normalized.
            hidablePanel.render();
        }

        add(header, BorderLayout.NORTH);
        add(hidablePanel, BorderLayout.CENTER);
    }

    private void decorate() {

        // Header.
        header.setHideShowButtonActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // When showing from minimized, panelWillShow fires before the hidable panel starts
                // switching.
                if (header.isMinimized()) {
                    firePropertyChange("panelWillShow", false, true);
                }
                hidablePanel.switchState(true);
            }
        });
        header.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                // Only left-button releases count. From minimized, a release shows the panel.
                // Otherwise an even click count (2, 4, ...) toggles the header between states 1
                // and 2, and an odd count while tabbed is forwarded to the enclosing tabbed pane.
                if (!SwingUtilities.isLeftMouseButton(e)) {
                    return;
                }
                if (header.isMinimized()) {
                    firePropertyChange("panelWillShow", false, true);
                    hidablePanel.switchState(true);
                } else if (e.getClickCount() % 2 == 0) {
                    // Double-clicks during an animation are ignored, so the state cannot change
                    // under a running animation.
                    if (hidablePanel.inProgress()) {
                        return;
                    }

                    if (header.isTabbed()) {
                        // setState fires no event itself, so outerState is fired here with the old
                        // and new values given explicitly.
                        setState(2);
                        firePropertyChange("outerState", 1, 2);
                    } else {
                        setState(1);
                        firePropertyChange("outerState", 2, 1);
                    }
                } else if (header.isTabbed()) {
                    redispatchToTabbedPane(e);
                }
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                redispatchToTabbedPane(e);
            }

            @Override
            public void mousePressed(MouseEvent e) {
                redispatchToTabbedPane(e);
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                redispatchToTabbedPane(e);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                redispatchToTabbedPane(e);
            }

            // Forwards events only while tabbed. Coordinates are converted from the source
            // component to the nearest CommonTabbedPane ancestor of the header before dispatching.
            private void redispatchToTabbedPane(MouseEvent e) {
                if (!header.isTabbed()) {
                    return;
                }
                CommonTabbedPane tabbedPane = (CommonTabbedPane) SwingUtilities.getAncestorOfClass(CommonTabbedPane.class, header);
                MouseEvent newMe = SwingUtilities.convertMouseEvent(e.getComponent(), e, tabbedPane);
                tabbedPane.dispatchEvent(newMe);
            }
        });

        // Uses the tabOuterBorder3 border while this panel's widget is the selected one and goes
        // back to tabOuterBorder2 when any other widget is selected.
        GreedContext.getWidgetEventManager().addWidgetEventListener(new WidgetEventAdapter() {

            @Override
            public void onWidgetSelected(IWidget widget) {
                if (widget == InstrumentsWidgetPanel.this.getWidget()) {
                    setLafPropertyLineBorderColor("CommonTabbedPane.tabOuterBorder3");
                } else {
                    setLafPropertyLineBorderColor("CommonTabbedPane.tabOuterBorder2");
                }
            }
        });
    }

    @Override
    public void save() {
        // Widget settings go into the same Properties as the container state. While an animation
        // runs the state is stored as 2, so the transient animation state is never saved;
        // otherwise the header state is written as is.
        Properties properties = new Properties();

        // Widget.
        widget.save(properties);

        // Container.
        properties.put("state", hidablePanel.inProgress() ? 2 : header.getState());

        Preferences node = PreferenceUtils.getNode(SettingsNode.INSTRUMENTS_PANEL);
        ClientSettingsStorageImpl settingsStorage = (ClientSettingsStorageImpl) GreedContext.get("settingsStorage");
        settingsStorage.save(properties, node);
    }

    private void performResize() {
        // Revalidates the parent of whichever component is laid out in the current mode.
        // innerState uses -1 as the old value so the event is not dropped as equal to the new
        // state.
        if (header.isTabbed()) {
            widget.getParent().revalidate();
        } else {
            hidablePanel.getParent().revalidate();
        }
        firePropertyChange("innerState", -1, header.getState());
    }

    @Override
    public InstrumentsWidget getWidget() {
        return widget;
    }

    @Override
    public LeftContainerWidgetsHeader getHeader() {
        return header;
    }

    public void setState(int state) {
        // Does nothing when the state is unchanged, so nothing re-renders. Otherwise the header
        // takes the new state and the hidable panel is set to 2 if the header is normalized or 4
        // if minimized. Other states leave the hidable panel alone.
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

    public int getState() {
        return header.getState();
    }

    @Override
    public Dimension getPreferredSize() {
        // When minimized, the height is just the insets plus the header, e.g. insets of 1 and 1
        // with a 24 pixel header give 26, at the full inherited maximum width.
        if (header.isMinimized()) {
            int width = super.getMaximumSize().width;
            int height = getInsets().top + getInsets().bottom + header.getPreferredSize().height;
            return new Dimension(width, height);
        }

        // While animating outside tabbed mode, the height adds the hidable panel's current
        // preferred height, so each tick's revalidate shows the next frame.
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
        // Returns the same sizes as getPreferredSize in these two cases, so the layout cannot
        // stretch the panel beyond them.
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

        return super.getMaximumSize();
    }

    @Override
    public Dimension getMinimumSize() {
        // When minimized the inherited minimum width is used, but the animation branch uses the
        // inherited maximum width, as getPreferredSize does.
        if (header.isMinimized()) {
            int width = super.getMinimumSize().width;
            int height = getInsets().top + getInsets().bottom + header.getPreferredSize().height;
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

    public int getPredictableHeight() {
        // Adds the current laid-out heights of the header and widget, so it is 0 for components
        // that have not been laid out yet.
        return header.getHeight() + widget.getHeight();
    }

    public void dispose() {
        // Unregisters the subscription listener and disposes the widget. Afterwards getWidget
        // returns null.
        InstrumentSubscriptionUtils.removeInstrumentListener(instrumentListener);
        widget.dispose();
        widget = null;
    }

}
