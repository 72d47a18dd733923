/*
 * Runs an instant-chart trading widget: it expands and collapses the widget's amount and volume
 * area as the mouse hovers, lets the user drag the widget inside its parent, and adds a
 * price-button colour popup. It registers itself with the global instrument, tradability,
 * lot-unit, colour, tick and account sources, and folds every update into one ticker button state.
 * quickieOrder turns the current best price and amount into a market order group, then passes it
 * through max-amount validation, order validation and either a dialog or one-click publishing. The
 * shared state is startPoint (a drag is in progress), popupMenu, the one-shot mouseExitedTimer,
 * and the inherited lastTick, lastTradabilityState and lastAccountState. decorate must run first
 * because it sets the mediator that every other method reads; dispose undoes subscribe and clears
 * the mediator.
 */
package com.dalralix.dds2.greed.gui.component.chart.widgets.instant;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentListener;
import com.dalralix.api.instrument.subscribe.InstrumentSubscriptionResult;
import com.dalralix.charts.main.DDSChartsControllerImpl;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.PostMessageAction;
import com.dalralix.dds2.greed.actions.orders.OrderEntryAction;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.agent.strategy.StratUtils;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.component.dialog.OrderConfirmationDialog;
import com.dalralix.dds2.greed.gui.component.orders.validation.ValidateOrder;
import com.dalralix.dds2.greed.gui.component.quoter.ChartTickerButtonsPanel;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMode;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMouseListener;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorPopupBuilder;
import com.dalralix.dds2.greed.gui.component.quoter.TickerButtonsPanel;
import com.dalralix.dds2.greed.gui.component.quoter.VolumeLabel;
import com.dalralix.dds2.greed.gui.component.quoter.VolumeLabelsPanel;
import com.dalralix.dds2.greed.gui.component.widget.market.decorator.AbstractMarketDecorator;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.gui.docking.popup.DockablePopupMenu;
import com.dalralix.dds2.greed.gui.docking.popup.RefreshAction;
import com.dalralix.dds2.greed.gui.helpers.IWorkspaceHelper;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.util.GuiUtils;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.dds2.greed.gui.util.spinners.AmountJSpinner;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds2.greed.model.Notification;
import com.dalralix.dds2.greed.service.handler.amount.ILotAmountUnitsController;
import com.dalralix.dds2.greed.service.handler.instrument.IInstrumentEventManager;
import com.dalralix.dds2.greed.service.handler.instrument.selection.IInstrumentSelectionListener;
import com.dalralix.dds2.greed.service.handler.instrument.selection.InstrumentSelectionEvent;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.IInstrumentTickManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IInstrumentTradabilityStateManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.InstrumentTradabilityStateEvent;
import com.dalralix.dds2.greed.service.handler.tickbutton.ITickButtonColorController;
import com.dalralix.dds2.greed.service.handler.tickbutton.TickButtonColorEvent;
import com.dalralix.dds2.greed.util.OrderUtils;
import com.dalralix.dds2.greed.util.PlatformInitUtils;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.TradabilityState;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.ui.components.combobox.CommonComboBoxUI;
import com.dalralix.ui.components.mouselistener.MouseEventRedispatcher;
import com.dalralix.ui.components.popup.CommonCheckBoxMenuItem;
import com.dalralix.ui.components.popup.CommonMenu;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.AWTThreadExecutor;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Decorator of the instant chart widget panel.
 */

public class InstantChartWidgetPanelDecorator extends AbstractMarketDecorator implements IInstrumentSelectionListener,
        InstrumentListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(InstantChartWidgetPanelDecorator.class);

    /**
     * Screen point of the left-button press that started a drag, or null. A non-null value means a
     * relocation is in progress, and that blocks both expanding and collapsing. It is cleared on
     * every press and every release.
     */
    private Point startPoint = null;

    /**
     * Assigned only when the colour popup builder fills a menu, and set back to null in dispose;
     * canHidePanel reads its visibility.
     */
    private DockablePopupMenu popupMenu;

    /**
     * Delayed collapse that runs 100 ms after the pointer leaves the panel to a point still inside
     * the wrapper, or after the popup menu closes. decorate makes it one-shot, restart resets the
     * delay, and mouseEntered stops it, so moving onto a child component does not collapse the
     * panel. canHidePanel can still veto the collapse when the timer fires.
     */
    private Timer mouseExitedTimer = new Timer(100, new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            if (!canHidePanel()) {
                return;
            }

            showPanelExtended(false);
        }
    });

    @Override
    public void decorate(AbstractMarketMediator mediator) {
        // Must be stored before any of the calls below, because each of them reaches the widget's
        // components through getMediator.
        this.mediator = mediator;
        // One-shot, so a single exit produces at most one collapse attempt.
        this.mouseExitedTimer.setRepeats(false);

        // Builds the colour popup wiring; this is the step that eventually assigns popupMenu.
        decorateTickButtons();

        decorateRelocationListener();

        decorateRedispatching();

        // Listeners are registered before showDefault, so updates that arrive after the first
        // instrument is applied are not missed.
        subscribe();

        decorateTickButtonsTimer();

        // Applies the panel's current instrument to every sub-component and sets the initial
        // button state.
        showDefault();

        // Sends the currently selected colour mode through the same handler that change events
        // use, so the buttons, volume labels and sentiment bar start in the stored mode.
        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        TickButtonColorMode colorMode = tickButtonColorController.getSelectedColorMode();
        this.onTickButtonColorChanged(new TickButtonColorEvent(colorMode));
    }

    /**
     * Forwards mouse events from each child to the panel, so the panel's own listener below sees
     * enter, exit and release even while the pointer is over a child.
     */
    private void decorateRedispatching() {
        // redispatcher
        this.decorateRedispatching(this.getMediator().getTickerButtonsPanel().getAskButton(), this.getMediator().getPanel());
        this.decorateRedispatching(this.getMediator().getTickerButtonsPanel().getBidButton(), this.getMediator().getPanel());
        this.decorateRedispatching(this.getMediator().getTickerButtonsPanel().getAskDragButton(), this.getMediator().getPanel());
        this.decorateRedispatching(this.getMediator().getTickerButtonsPanel().getBidDragButton(), this.getMediator().getPanel());
        this.decorateRedispatching(this.getMediator().getAmountSpinnerComboBox(), this.getMediator().getPanel());
        this.decorateRedispatching(this.getMediator().getVolumeLabelsPanel().getAskLabel(), this.getMediator().getPanel());
        this.decorateRedispatching(this.getMediator().getVolumeLabelsPanel().getBidLabel(), this.getMediator().getPanel());
        this.decorateRedispatching(this.getMediator().getSentimentBarPanel(), this.getMediator().getPanel());
        // The combo box's arrow button is a separate component, reached through its UI; the cast
        // assumes the combo uses CommonComboBoxUI.
        this.decorateRedispatching(((CommonComboBoxUI) this.getMediator().getAmountSpinnerComboBox().getUI()).getArrowButton(), this
                .getMediator().getPanel());

        ((AmountJSpinner) this.getMediator().getAmountSpinnerComboBox().getEditor().getEditorComponent()).decorateRedispatchingTo(this
                .getMediator().getPanel());

        // Leaving the amount text field collapses the panel, unless canHidePanel finds another
        // reason (such as an open combo popup or a drag) to keep it open.
        this.getMediator().getAmountSpinnerComboBox().getFormattedTextField().addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                if (!canHidePanel()) {
                    return;
                }

                showPanelExtended(false);
            }
        });
        // Hover logic for the whole panel: entering expands it, and leaving or releasing outside
        // collapses it.
        this.getMediator().getPanel().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                // Any re-entry cancels a pending delayed collapse, including one caused by moving
                // between child components.
                mouseExitedTimer.stop();

                // The panel is not expanded while it is being dragged.
                if (isRelocationInProcess()) {
                    return;
                }

                // Amount panel visibility serves as the "extended" flag, so an already extended
                // panel is left alone.
                if (getMediator().getAmountPanel().isVisible()) {
                    return;
                }

                showPanelExtended(true);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                if (!canHidePanel()) {
                    return;
                }

                // Hides at once when the pointer lies on a corner of the wrapper bounds or outside
                // them; otherwise the exit may only be into a child, so the timer is restarted.
                // Example with bounds (0,0,200,50): an exit at (200,50) is a corner and hides;
                // (250,20) is outside and hides; (100,20) is inside and starts the 100 ms timer.
                // Rectangle.contains excludes the right and bottom edges, so (200,20) also hides,
                // and the corner test adds (0,0), which contains would accept.
                Rectangle bounds = getMediator().getWrapper().getBounds();

                boolean hide = false;

                if ((bounds.x == e.getX() || bounds.x + bounds.width == e.getX())
                        && (bounds.y == e.getY() || bounds.y + bounds.height == e.getY())) {
                    hide = true;
                } else if (!bounds.contains(e.getPoint())) {
                    hide = true;
                }

                if (hide) {
                    showPanelExtended(false);
                } else {
                    mouseExitedTimer.restart();
                }
            }


            @Override
            public void mouseReleased(MouseEvent e) {
                // Only a left-button release can collapse the panel; right clicks open the popup
                // instead.
                if (!SwingUtilities.isLeftMouseButton(e)) {
                    return;
                }

                if (!canHidePanel()) {
                    return;
                }

                // Same corner-or-outside rule as mouseExited, but a release inside the bounds does
                // nothing and does not restart the timer.
                Rectangle bounds = getMediator().getWrapper().getBounds();

                boolean hide = false;

                if ((bounds.x == e.getX() || bounds.x + bounds.width == e.getX())
                        && (bounds.y == e.getY() || bounds.y + bounds.height == e.getY())) {
                    hide = true;
                } else if (!bounds.contains(e.getPoint())) {
                    hide = true;
                }

                if (hide) {
                    showPanelExtended(false);
                }
            }
        });
    }

    /**
     * Returns true only when no drag is running, the amount combo's list is closed, its text field
     * does not own focus, the popup menu is hidden, and the panel is currently extended. The last
     * check means callers never try to collapse a panel that is already collapsed.
     */
    private boolean canHidePanel() {
        if (this.isRelocationInProcess()) {
            return false;
        }

        if (this.getMediator().getAmountSpinnerComboBox().isPopupVisible()) {
            return false;
        }

        if (this.getMediator().getAmountSpinnerComboBox().getFormattedTextField().isFocusOwner()) {
            return false;
        }

        if (this.popupMenu.isVisible()) {
            return false;
        }

        if (!this.getMediator().getAmountPanel().isVisible()) {
            return false;
        }
        
        return true;
    }

    /**
     * Works the same in both directions: each branch returns early when amount panel visibility
     * already matches the request. Otherwise it toggles the wrapper background, the amount panel,
     * the volume labels and the extended mode of the ticker buttons together, then lays out and
     * repaints the wrapper so its size follows the changed content.
     */
    private void showPanelExtended(boolean value) {
        if (value) {
            if (this.getMediator().getAmountPanel().isVisible()) {
                return;
            }

            this.getMediator().getWrapper().setBackgroundVisible(true);

            this.getMediator().getAmountPanel().setVisible(true);
            this.getMediator().getVolumeLabelsPanel().setVisible(true);
            this.getMediator().getTickerButtonsPanel().setChartPanelExtended(true);

            this.getMediator().getWrapper().revalidate();
            this.getMediator().getWrapper().repaint();
        } else {
            if (!this.getMediator().getAmountPanel().isVisible()) {
                return;
            }

            this.getMediator().getWrapper().setBackgroundVisible(false);

            this.getMediator().getAmountPanel().setVisible(false);
            this.getMediator().getVolumeLabelsPanel().setVisible(false);
            ((ChartTickerButtonsPanel) this.mediator.getTickerButtonsPanel()).setChartPanelExtended(false);

            this.getMediator().getWrapper().revalidate();
            this.getMediator().getWrapper().repaint();
        }
    }

    /**
     * Attaches a redispatcher that sends mouse events from the child to the target component.
     */
    private void decorateRedispatching(Component from, Component to) {
        from.addMouseListener(new MouseEventRedispatcher(from, to, false, 88));
    }

    /**
     * One adapter is shared by the volume labels, price buttons, sentiment bar and amount label. A
     * left-button drag on any of them moves the whole panel, and temp keeps the cursor that was
     * shown before the move cursor replaced it.
     */
    private void decorateRelocationListener() {
        MouseAdapter mouseListener = new MouseAdapter() {
            Cursor temp;

            Point startLocation = null;

            @Override
            public void mousePressed(MouseEvent e) {
                // Cleared on every press, so a press with another button also cancels any drag
                // state.
                startPoint = null;

                // For a press with another button, the cursor saved from an earlier left press is
                // put back instead of being left as the move cursor.
                if (!SwingUtilities.isLeftMouseButton(e)) {
                    // not to destroy the cursor of not left button

                    if (this.temp != null) {
                        e.getComponent().setCursor(this.temp);
                    }

                    return;
                }

                // Saved so the release can restore it after the move cursor has been shown.
                this.temp = e.getComponent().getCursor();

                e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));

                // if it's not right button click

                startPoint = e.getLocationOnScreen();

                // Panel location at the moment of the press. Each drag event places the panel at
                // this location plus how far the pointer has moved on screen. Screen coordinates
                // are used so the delta is not disturbed by the panel moving under the pointer.
                this.startLocation = getMediator().getPanel().getLocation();
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                // Ends the relocation, so isRelocationInProcess becomes false and hover expand and
                // collapse work again.
                startPoint = null;
                this.startLocation = null;

                // If no left press saved a cursor, the default cursor is restored.
                if (this.temp == null) {
                    this.temp = Cursor.getDefaultCursor();
                }

                e.getComponent().setCursor(this.temp);

                // Called on every release, including a plain click with no drag.
                getMediator().getPanel().updateRelativeLocation();
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                // Drags only proceed after a left-button press has recorded startPoint.
                if (startPoint == null) {
                    return;
                }

                if (!SwingUtilities.isLeftMouseButton(e)) {
                    return;
                }

                Point p = e.getLocationOnScreen();

                // Example: a press at screen (500,300) with the panel at (40,20), then a drag to
                // (530,290), gives a delta of (30,-10) and a candidate position of (70,10), which
                // getValidCoordinates then clamps.
                int deltaX = p.x - startPoint.x;
                int deltaY = p.y - startPoint.y;

                int newX = this.startLocation.x + deltaX;
                int newY = this.startLocation.y + deltaY;

                Point validPoint = getValidCoordinates(newX, newY);

                getMediator().getPanel().setLocation(validPoint);
            }

            @Override
            public void mouseMoved(MouseEvent e) {

                // Shows a hand cursor over the clickable end of a volume label. The threshold is
                // bar width plus bar height: for a label with isRightButton true the hand appears
                // past that x, and for any other label before it. For example, width 60 and height
                // 12 give 72, so x = 80 on a right-button label shows the hand.
                if (e.getComponent() instanceof VolumeLabel) {
                    VolumeLabel volumeLabel = (VolumeLabel) e.getComponent();

                    if (volumeLabel.isRightButton()) {

                        if (e.getX() > volumeLabel.getState().getVolumeBarWidth() + volumeLabel.getState().getVolumeBarHeight()) {
                            volumeLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                        } else {
                            volumeLabel.setCursor(Cursor.getDefaultCursor());
                        }

                    } else {
                        if (e.getX() < volumeLabel.getState().getVolumeBarWidth() + volumeLabel.getState().getVolumeBarHeight()) {
                            volumeLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                        } else {
                            volumeLabel.setCursor(Cursor.getDefaultCursor());
                        }
                    }
                }

            }

            // Clamps the candidate position into the parent's bounds after removing its insets.
            // Example: parent bounds (0,0,400,300) with insets of 5 on every side give a client
            // area from 5 to 395 horizontally. A 100-wide panel asked for x = 320 would end at
            // 420, so validX becomes 295; x = -10 becomes 5. The left and top checks run first.
            private Point getValidCoordinates(int x, int y) {
                Insets insets = getMediator().getPanel().getParent().getInsets();
                Rectangle bounds = getMediator().getPanel().getParent().getBounds();

                // Moves the origin past the left and top insets.
                bounds.x += insets.left;
                bounds.y += insets.top;

                // Shrinks the size by both insets on each axis, so the right and bottom limits
                // also exclude the border.
                bounds.width -= insets.left + insets.right;
                bounds.height -= insets.top + insets.bottom;

                int x2 = x + getMediator().getPanel().getWidth();
                int y2 = y + getMediator().getPanel().getHeight();

                int boundsX2 = bounds.x + bounds.width;
                int boundsY2 = bounds.y + bounds.height;

                int validX = x;
                int validY = y;

                // keep the panel inside the client area of its parent

                if (x < bounds.x) {
                    validX = bounds.x;
                } else if (x2 > boundsX2) {
                    validX = boundsX2 - getMediator().getPanel().getWidth();
                }

                if (y < bounds.y) {
                    validY = bounds.y;
                } else if (y2 > boundsY2) {
                    validY = boundsY2 - getMediator().getPanel().getHeight();
                }

                return new Point(validX, validY);
            }
        };

        // decorate all relocatable components' relocation listener
        this.getMediator().getVolumeLabelsPanel().getAskLabel().addMouseMotionListener(mouseListener);
        // The same adapter instance is registered as both a mouse and a motion listener on each
        // component, so press, drag and release share temp and startLocation.
        this.getMediator().getVolumeLabelsPanel().getAskLabel().addMouseListener(mouseListener);
        this.getMediator().getVolumeLabelsPanel().getBidLabel().addMouseMotionListener(mouseListener);
        this.getMediator().getVolumeLabelsPanel().getBidLabel().addMouseListener(mouseListener);
        this.getMediator().getTickerButtonsPanel().getAskButton().addMouseMotionListener(mouseListener);
        this.getMediator().getTickerButtonsPanel().getAskButton().addMouseListener(mouseListener);
        this.getMediator().getTickerButtonsPanel().getBidButton().addMouseMotionListener(mouseListener);
        this.getMediator().getTickerButtonsPanel().getBidButton().addMouseListener(mouseListener);
        this.getMediator().getSentimentBarPanel().addMouseMotionListener(mouseListener);
        this.getMediator().getSentimentBarPanel().addMouseListener(mouseListener);
        this.getMediator().getAmountLabel().addMouseMotionListener(mouseListener);
        this.getMediator().getAmountLabel().addMouseListener(mouseListener);
    }

    /**
     * True from a left-button press on a draggable component until the next release or press.
     */
    public boolean isRelocationInProcess() {
        return this.startPoint != null;
    }

    private void showDefault() {
        // Runs the full instrument selection path for whatever instrument the panel already holds.
        this.performInstrumentSelection(this.getMediator().getPanel().getInstrument());
    }

    /**
     * @param tradabilityState of instrument
     */
    @Override
    protected void checkTickButtons(TradabilityState tradabilityState, ITick lastTick, AccountState accountState) {
        
        // The trading state is always pushed to both panels, but the GUI state changes only when
        // trading is allowed; otherwise it stays as it was. When tradable, the state is UNLOCKED
        // if the amount is valid, no conditional entry is checked, a tick exists and the account
        // is active. It is AMOUNT_VALUE_IS_NULL if only the amount fails, and TRADING_LOCKED in
        // every other case. A null account state counts as active, because only DISABLED and
        // BLOCKED are excluded.
        final boolean accountActive = (accountState != AccountState.DISABLED) && (accountState != AccountState.BLOCKED);
        
        boolean tradable = (tradabilityState == TradabilityState.TRADING_ALLOWED);
        // A missing amount combo counts as an invalid amount, and a missing conditional entry
        // panel counts as unchecked.
        boolean amountValid = (this.getMediator().getAmountSpinnerComboBox() != null) && this.getMediator().getAmountSpinnerComboBox().validateFocusedEditor();
        boolean entryChecked = (this.getMediator().getConditionalOrderEntryPanel() != null) && this.getMediator().getConditionalOrderEntryPanel().isEntryChecked();
        boolean noTick = lastTick == null;

        // Converted from the tradability state and pushed to both panels before the GUI state is
        // decided.
        this.getMediator().getTickerButtonsPanel().setTradingState(TickerButtonsPanel.TickerButtonsPanelState.convertFrom(tradabilityState));
        this.getMediator().getVolumeLabelsPanel().setTradingState(TickerButtonsPanel.TickerButtonsPanelState.convertFrom(tradabilityState));

        if (tradable) {
            if (amountValid && !entryChecked && !noTick && accountActive) {
                this.getMediator().getTickerButtonsPanel().setGuiState(TickerButtonsPanel.TickerButtonsPanelState.UNLOCKED);
                this.getMediator().getVolumeLabelsPanel().setGuiState(TickerButtonsPanel.TickerButtonsPanelState.UNLOCKED);
            } else {
                if (!entryChecked && !noTick && accountActive) {
                    this.getMediator().getTickerButtonsPanel().setGuiState(TickerButtonsPanel.TickerButtonsPanelState.AMOUNT_VALUE_IS_NULL);
                    this.getMediator().getVolumeLabelsPanel().setGuiState(TickerButtonsPanel.TickerButtonsPanelState.AMOUNT_VALUE_IS_NULL);
                } else {
                    this.getMediator().getTickerButtonsPanel().setGuiState(TickerButtonsPanel.TickerButtonsPanelState.TRADING_LOCKED);
                    this.getMediator().getVolumeLabelsPanel().setGuiState(TickerButtonsPanel.TickerButtonsPanelState.TRADING_LOCKED);
                }
            }
        }
    }

    @Override
    protected InstantChartWidgetPanelMediator getMediator() {
        // Narrows the inherited mediator to the instant chart type; this assumes decorate received
        // that type.
        return (InstantChartWidgetPanelMediator) super.getMediator();
    }

    @Override
    public void lotAmountUnitsChanged() {
        // Recomputes the amount for the current instrument's type in the newly selected units and
        // writes it into the amount combo.
        InstrumentsType type = InstrumentsType.getType(this.getInstrument());
        IAmountUnits amountUnits = LotAmountChanger.getAmountUnits(type);
        BigDecimal amountValue = LotAmountChanger.getAmountValue(this.getInstrument(), type, amountUnits);
        this.getMediator().getAmountSpinnerComboBox().setValue(amountValue);
    }

    @Override
    public void onTickButtonColorChanged(TickButtonColorEvent event) {
        // Bid and ask modes go to both button rows; the sentiment bar uses the event's single
        // overall mode.
        this.getMediator().getTickerButtonsPanel().setButtonsMode(event.getBidMode(), event.getAskMode());
        this.getMediator().getVolumeLabelsPanel().setButtonsMode(event.getBidMode(), event.getAskMode());
        this.getMediator().getSentimentBarPanel().setColorMode(event.getMode());
    }

    @Override
    public void updateTradability(InstrumentTradabilityStateEvent event) {
        // Updates for other instruments are ignored; the match compares the message's instrument
        // string with this panel's instrument string.
        InstrumentStatusUpdateMessage message = event.getMessage();
        if (message.getInstrument().equals(this.getInstrumentAsString())) {
            // Cached first, so later tick and account updates recheck buttons against this state.
            this.lastTradabilityState = this.getTradabilityStateFrom(message);
            ITick lastTick = this.getLastTick();
            this.checkTickButtons(this.lastTradabilityState, lastTick, this.getLastAccountState());
        }
    }

    @Override
    public void quickieOrder(Instrument instrument, OrderSide side) {
        // A null instrument leaves without any feedback.
        if(instrument == null) {
            return;
        }

        String instrumentS = instrument.toString();

        // Must run on the event dispatch thread, because it reads and changes Swing components.
        GuiUtilsAndConstants.ensureEventDispatchThread();

        // An amount the editor rejects marks both panels AMOUNT_VALUE_IS_NULL and stops before any
        // order is built.
        if (!this.getMediator().getAmountSpinnerComboBox().validateEditor()) {
            this.getMediator().getTickerButtonsPanel().setGuiState(TickerButtonsPanel.TickerButtonsPanelState.AMOUNT_VALUE_IS_NULL);
            this.getMediator().getVolumeLabelsPanel().setGuiState(TickerButtonsPanel.TickerButtonsPanelState.AMOUNT_VALUE_IS_NULL);
            
            return;
        }

        // check current price
        MarketView marketView = (MarketView) GreedContext.get("marketView");

        // A BUY is priced from the ask side and any other side from the bid side.
        OfferSide offerSide = (side == OrderSide.BUY ? OfferSide.ASK : OfferSide.BID);

        CurrencyOffer bestOffer = marketView.getBestOffer(instrumentS, offerSide);

        // Without a best offer or price, a warning notification naming the side and instrument is
        // published and no order is created.
        if (bestOffer == null || bestOffer.getPrice() == null) {

            String message = LocalizationManager.getTextWithArguments("order.no.liquidity",
                    side.toString(),
                    instrumentS);

            Notification notification = new Notification(null, message);
            notification.setPriority("WARNING");

            PostMessageAction post = new PostMessageAction(this, notification);
            GreedContext.publishEvent(post);

            return;
        }

        BigDecimal bestPrice = bestOffer.getPrice();

        // The group and its single opening order share the group id and instrument, and the best
        // price is recorded as the client price.
        OrderGroupMessage orderGroup = new OrderGroupMessage();

        orderGroup.setTimestamp(System.currentTimeMillis());

        orderGroup.setInstrument(instrumentS);

        OrderMessageExt openingOrder = new OrderMessageExt();

        openingOrder.setOrderGroupId(orderGroup.getOrderGroupId());
        openingOrder.setInstrument(instrumentS);
        openingOrder.setDirection(OrderDirection.OPEN);
        openingOrder.setSide(side);
        openingOrder.setPriceClient(bestPrice);

        if (LOGGER.isDebugEnabled()) LOGGER.debug("priceClient:" + openingOrder.getPriceClient());

        BigDecimal amountValue;

        try {

            // The combo reports the amount in millions, so it is scaled to units; for example,
            // 0.01 becomes 10,000. Any failure is logged and the order is dropped.
            amountValue = this.getMediator().getAmountSpinnerComboBox().getAmountValueInMillions(instrument);

            amountValue = amountValue.multiply(GuiUtilsAndConstants.ONE_MILLION);
            
        } catch (Exception e) {

            LOGGER.error(e.getMessage());

            return;
        }

        BigDecimal amount = amountValue;

        ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");

        // When slippage for market orders is enabled, the stored slippage for the instrument type
        // times the pip value becomes the trailing limit; for example, 3 × 0.0001 = 0.0003. A
        // failure here is logged, but the order goes on without a trailing limit.
        if (storage.restoreApplySlippageMarketOrders()) {
            try {
                BigDecimal trailingLimit = storage.restoreSlippage(InstrumentsType.getType(this.getInstrument()));

                trailingLimit = trailingLimit.multiply(BigDecimal.valueOf(this.getInstrument().getPipValue()));

                openingOrder.setPriceTrailingLimit(trailingLimit);

            } catch (Exception e) {

                LOGGER.error(e.getMessage(), e);
            }
        }

        openingOrder.setAmount(amount);

        // A generated label is assigned as the external id when none is set.
        if (openingOrder.getExternalSysId() == null) {
            String tagForOrder = StratUtils.generateLabel();

            openingOrder.setExternalSysId(tagForOrder);
        }

        List<OrderMessageExt> orders = new ArrayList<OrderMessageExt>();

        orders.add(openingOrder);

        // May add default stop-loss and take-profit orders to the list next to the opening order.
        OrderUtils.addDefaultStopLossAndTakeProfitToMarketGroup(openingOrder, orders);

        orderGroup.setOrders(orders);

        // validate max amount if it is necessary and post order
        this.getMediator().getAmountSpinnerComboBox().validateMaxAmount(new ActionListener() {
            // submitOrder runs only if validateMaxAmount invokes this listener; it uses the group
            // and side captured above.
            @Override
            public void actionPerformed(ActionEvent e) {
                submitOrder(orderGroup, side);
            }
        });
    }

    /**
     * Three outcomes, in this order. If validation is enabled and reports messages, a confirmation
     * dialog shows them. Otherwise, if the one-click checkbox is selected, the order is published
     * at once. Otherwise a preview dialog asks for confirmation.
     */
    private void submitOrder(OrderGroupMessage orderGroup, OrderSide side) {
        ClientForm gui = (ClientForm) GreedContext.get("clientGui");
        ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");

        boolean validationEnabled = storage.restoreOrderValidationOn();

        // The validation result is computed even when validation is switched off; it is only
        // consulted when the setting is on.
        ValidateOrder.OrderValidationBean result = ValidateOrder.getInstance().validateMarketOrder(orderGroup);

        // validate and submit order
        Window window = GuiUtils.getWindowAncestor(this.getMediator().getPanel());

        // check if there are problems with validation
        // if there are, post confirmation
        // otherwise, post order immediately if one-click selected
        if (validationEnabled && !result.getMessages().isEmpty()) {
            // Built from the validation result, then shown next to the panel with the side and the
            // group's preview.
            OrderConfirmationDialog validationDialog = new OrderConfirmationDialog(orderGroup, result, window, false, false);
            validationDialog.setLocationRelativeTo(this.getMediator().getPanel());
            validationDialog.addPreviewInfo(side, orderGroup);
            validationDialog.setDeferedTradeLog(false);
            validationDialog.setVisible(true);
        }else if (gui.getStatusBar().getAccountStatement().getOneClickCheckbox().isSelected()) {
            // One-click path: published immediately with defered = false, without any dialog.
            fireOrderEntryAction(orderGroup, false);
        } else {
            // Preview dialog for a normal two-step confirmation; its deferred trade log is turned
            // off, as in the validation dialog.
            OrderConfirmationDialog previewDialog = new OrderConfirmationDialog(orderGroup, window);
            previewDialog.addPreviewInfo(side, orderGroup);
            previewDialog.setLocationRelativeTo(this.getMediator().getPanel());
            previewDialog.setDeferedTradeLog(false);
            previewDialog.setVisible(true);
        }
    }

    /**
     * Package-visible so other code in this package can publish a prepared group. It sets the
     * group's external system ids before wrapping the group in an OrderEntryAction carrying the
     * deferred flag.
     */
    void fireOrderEntryAction(OrderGroupMessage orderGroup, boolean defered) {
        PlatformInitUtils.setExtSysIdForOrderGroup(orderGroup);

        OrderEntryAction orderEntryAction = new OrderEntryAction(this, orderGroup, defered);

        GreedContext.publishEvent(orderEntryAction);
    }
    
    @Override
    protected void subscribe() {
        // subscribe to receive instrument selection events
        IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();
        // Seven registrations follow; dispose removes exactly the same seven, so any listener
        // added here must also be removed there.
        instrumentEventManager.subscribe(this);

        IInstrumentTradabilityStateManager tradabilityStateManager = GreedContext.getInstrumentTradabilityStateManager();
        tradabilityStateManager.subscribe(this);

        ILotAmountUnitsController lotAmountUnitsController = GreedContext.getLotAmountUnitsController();
        lotAmountUnitsController.addListener(this);

        InstrumentSubscriptionUtils.addInstrumentListener(this);

        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        tickButtonColorController.addListener(this);

        IInstrumentTickManager instrumentTickManager = GreedContext.getInstrumentTickManager();
        instrumentTickManager.addListener(this);

        GreedContext.getAccountInfoMessageManager().addListener(this);
    }

    @Override
    public void dispose() {
        // Unregisters from every source that subscribe used, then releases the button amount
        // holders and the sentiment bar.
        IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();
        instrumentEventManager.unsubscribe(this);

        IInstrumentTradabilityStateManager tradabilityStateManager = GreedContext.getInstrumentTradabilityStateManager();
        tradabilityStateManager.unsubscribe(this);

        ILotAmountUnitsController lotAmountUnitsController = GreedContext.getLotAmountUnitsController();
        lotAmountUnitsController.removeListener(this);

        InstrumentSubscriptionUtils.removeInstrumentListener(this);

        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        tickButtonColorController.removeListener(this);

        IInstrumentTickManager instrumentTickManager = GreedContext.getInstrumentTickManager();
        instrumentTickManager.removeListener(this);

        GreedContext.getAccountInfoMessageManager().removeListener(this);

        this.getMediator().getTickerButtonsPanel().getBidButton().setAmountHolder(null);
        this.getMediator().getTickerButtonsPanel().getAskButton().setAmountHolder(null);
        this.getMediator().getSentimentBarPanel().dispose();

        this.popupMenu = null;
        // After this, getMediator returns null, so the decorator must not receive further events
        // or calls.
        this.mediator = null;
    }

    @Override
    protected Instrument getInstrument() {
        // The panel is the single source of the current instrument; performInstrumentSelection
        // updates it before ticks are compared with it.
        return this.getMediator().getPanel().getInstrument();
    }

    @Override
    protected String getInstrumentAsString() {
        return this.getMediator().getPanel().getInstrument().toString();
    }

    /**
     * @param selectedInstrument
     */
    @Override
    protected void fireInstrumentSelected(Instrument selectedInstrument) {
        IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();
        // Broadcasts with this panel's chart id as the applicable id, so instrumentSelected in
        // this decorator accepts the event and other charts ignore it.
        instrumentEventManager.fireInstrumentSelected(Long.valueOf(this.getMediator().getPanel().getChartId()), selectedInstrument);
    }

    /**
     * @param event
     * @see IInstrumentSelectionListener#instrumentSelected(InstrumentSelectionEvent)
     */
    @Override
    public void instrumentSelected(InstrumentSelectionEvent event) {
        // Events for other chart ids are ignored, as are events without an instrument.
        Long orderWidgetPanelID = event.getApplicableId();
        Instrument instrument = event.getInstrument();

        if (this.getMediator().getPanel().getChartId() != orderWidgetPanelID.longValue()) {
            return;
        }

        if (instrument == null) {
            return;
        }

        performInstrumentSelection(event.getInstrument());
    }

    private void performInstrumentSelection(Instrument instrument) {
        // Subscribes to the instrument's feed unless a workspace is loading or it is already
        // subscribed.
        IWorkspaceHelper workspaceHelper = ((ClientFormLayoutManager) GreedContext.get("layoutManager")).getWorkspaceHelper();

        if (!workspaceHelper.isLoadingWorkspace() && !InstrumentSubscriptionUtils.isInstrumentSubscribed(instrument)) {
            InstrumentSubscriptionUtils.subscribe(instrument);
        }

        // The panel's instrument must change before onTickReceived below, because that method
        // drops ticks for any instrument other than the panel's.
        this.getMediator().getTickerButtonsPanel().setInstrument(instrument);
        this.getMediator().getVolumeLabelsPanel().setInstrument(instrument);
        this.getMediator().getPanel().setInstrument(instrument);
        this.getMediator().getAmountSpinnerComboBox().changeSelectedInstrument(instrument);
        this.getMediator().getAmountLabel().changeLot(instrument, LotAmountChanger.getAmountUnits(instrument));

        // Clears the cached tick and tradability so values from the previous instrument are not
        // carried over.
        this.lastTick = null;
        this.lastTradabilityState = null;

        ITick tick = this.getLastTick();

        // A tick, if available, is replayed through onTickReceived, which also rechecks the
        // buttons. Otherwise the buttons are rechecked without a tick, and a tradable instrument
        // then shows TRADING_LOCKED.
        if (tick != null) {
            // reflect tick values if exists
            this.onTickReceived(instrument, tick);
        } else {
            this.checkTickButtons(this.getTradabilityState(), null, this.getLastAccountState());
        }

        this.getMediator().getSentimentBarPanel().setInstrument(instrument);
    }

    @Override
    public void init(final Set<Instrument> subscribedInstruments) {
        // Should be executed on EDT, because of updating GUI components
        new AWTThreadExecutor() {
            @Override
            protected void invoke() {
                // update state of tick buttons
                InstantChartWidgetPanelDecorator.this.updateSubscribedInstruments(subscribedInstruments);
            }
        }.execute();
    }

    @Override
    public void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> resultMap, final IInstrumentManager instrumentManager,
                                    boolean lock) {
        // Should be executed on EDT, because of updating GUI components
        new AWTThreadExecutor() {
            @Override
            protected void invoke() {
                // Reads the manager's full subscribed set, not just the instruments in the result
                // map.
                Set<Instrument> subscribedInstruments = instrumentManager.getSubscribedInstruments();

                // update state of tick buttons
                InstantChartWidgetPanelDecorator.this.updateSubscribedInstruments(subscribedInstruments);
            }
        }.execute();
    }

    /**
     * Deliberately empty here; button enabling is handled by checkTickButtons.
     */
    @Override
    public void setSubmitEnabled(TradabilityState state, ITick lastTick, AccountState accountState) {
        // void
    }

    /**
     * Empty, so init and subscriptionChanged have no visible effect on this widget.
     */
    @Override
    protected void updateSubscribedInstruments(Set<Instrument> subscribedInstruments) {
        // void
    }

    @Override
    protected void decorateTickButtons() {
        // Runs the inherited decoration before the popup and mouse listeners are added.
        super.decorateTickButtons();


        // Fills the right-click popup with the colour submenu and, when isSnapshotVersion returns
        // true, a sentiment index checkbox.
        TickButtonColorPopupBuilder builder = new TickButtonColorPopupBuilder() {
            @Override
            public void fill(JComponent parent) {
                final CommonCheckBoxMenuItem showSentimentIndexMenuItem = new CommonCheckBoxMenuItem("item.show.sentiment.index");
                final CommonMenu tickButtonsColorsMenu = new CommonMenu("item.price.buttons.colors");
                super.fill(tickButtonsColorsMenu);

                if (GreedContext.isSnapshotVersion()) {
                    parent.add(showSentimentIndexMenuItem);
                }

                parent.add(tickButtonsColorsMenu);

                showSentimentIndexMenuItem.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Saves the checkbox state in the chart bean found by the mediator's group
                        // id. The sentiment container is shown only if both the snapshot check and
                        // the checkbox are true; the panel is then resized to the wrapper's new
                        // preferred size.
                        ChartBean chartBean = DDSChartsControllerImpl.getInstance().synchronizeAndGetChartBean((int)getMediator().getGroupId());
                        chartBean.getInstantChartWidgetWrapper().setSentimentIndexVisible(showSentimentIndexMenuItem.isSelected());

                        getMediator().getSentimentBarContainer().setVisible(GreedContext.isSnapshotVersion() && showSentimentIndexMenuItem.isSelected());

                        getMediator().getWrapper().revalidate();
                        getMediator().getPanel().setSize(getMediator().getWrapper().getPreferredSize());
                    }
                });

                ((DockablePopupMenu) parent).addRefreshAction(new RefreshAction() {
                    @Override
                    public void refresh() {
                        // Runs on refresh so the checkbox reflects the stored setting each time
                        // the menu is shown.
                        ChartBean chartBean = DDSChartsControllerImpl.getInstance().synchronizeAndGetChartBean((int)getMediator().getGroupId());
                        showSentimentIndexMenuItem.setSelected(chartBean.getInstantChartWidgetWrapper().isSentimentIndexVisible());
                    }
                });

                // Kept so canHidePanel can keep the panel extended while the menu is open; the
                // cast assumes the parent is a DockablePopupMenu.
                popupMenu = (DockablePopupMenu) parent;

                popupMenu.addPopupMenuListener(new PopupMenuListener() {
                    @Override
                    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                        // void
                    }

                    @Override
                    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                        // canHidePanel vetoed collapses while the menu was open, so closing it
                        // schedules the delayed collapse.
                        mouseExitedTimer.restart();
                    }

                    @Override
                    public void popupMenuCanceled(PopupMenuEvent e) {
                        mouseExitedTimer.restart();
                    }
                });
            }
        };

        // One listener instance serves every price button, volume label, drag button and the
        // sentiment bar, and all of them share the same builder and popup state.
        MouseListener mouseListener = new TickButtonColorMouseListener() {
            @Override
            protected TickButtonColorPopupBuilder createBuilder() {
                return builder;
            }

            @Override
            protected void maybeShowPopup(MouseEvent e) {
                // Components that are not on screen never show a popup.
                if (!e.getComponent().isShowing()) {
                    // no popup for components that are not on screen
                    return;
                }

                super.maybeShowPopup(e);
            }
        };

        this.getMediator().getTickerButtonsPanel().getAskButton().addMouseListener(mouseListener);
        this.getMediator().getTickerButtonsPanel().getBidButton().addMouseListener(mouseListener);
        this.getMediator().getSentimentBarPanel().addMouseListener(mouseListener);


        this.getMediator().getVolumeLabelsPanel().getAskLabel().addMouseListener(mouseListener);
        this.getMediator().getVolumeLabelsPanel().getBidLabel().addMouseListener(mouseListener);

        this.getMediator().getTickerButtonsPanel().getAskDragButton().addMouseListener(mouseListener);
        this.getMediator().getTickerButtonsPanel().getBidDragButton().addMouseListener(mouseListener);
    }

    @Override
    protected void decorateTickButtonsTimer() {
        // Both timers become one-shot with a 2-second initial delay, and each unlocks its own
        // panel when it fires. The listener is added to the timer the panel already owns, and that
        // timer is set back on the panel.
        final TickerButtonsPanel tickerButtonsPanel = mediator.getTickerButtonsPanel();

        Timer timer = tickerButtonsPanel.getTimer();
        timer.setInitialDelay(2000);
        timer.setRepeats(false);
        timer.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                tickerButtonsPanel.setGuiState(TickerButtonsPanel.TickerButtonsPanelState.UNLOCKED);
            }
        });
        tickerButtonsPanel.setTimer(timer);

        // VolumeLabels
        final VolumeLabelsPanel volumeLabelsPanel = this.getMediator().getVolumeLabelsPanel();
        // Same setup for the volume labels panel, so both rows unlock independently.
        timer = volumeLabelsPanel.getTimer();

        timer.setInitialDelay(2000);
        timer.setRepeats(false);
        timer.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                volumeLabelsPanel.setGuiState(TickerButtonsPanel.TickerButtonsPanelState.UNLOCKED);
            }
        });
        volumeLabelsPanel.setTimer(timer);
    }

    @Override
    public void onTickReceived(Instrument instrument, final ITick tick) {
        // Compares by reference and ignores ticks for any instrument other than the panel's
        // current one.
        if (instrument != this.getInstrument()) {
            return;
        }

        // Cached so later tradability and account updates can recheck the buttons against the
        // latest tick.
        this.lastTick = tick;
        this.getMediator().getTickerButtonsPanel().onTick(this.getInstrument(), tick);
        this.getMediator().getVolumeLabelsPanel().onTick(this.getInstrument(), tick);

        this.checkTickButtons(this.getTradabilityState(), tick, this.getLastAccountState());
    }

    @Override
    public Instrument getListenedInstrument() {
        // Reports the panel's current instrument, so it follows changes made by
        // performInstrumentSelection.
        return this.getInstrument();
    }

    @Override
    public void onAccountInfo(AccountInfoMessage accountInfo) {
        // A null message clears the account state to null, which checkTickButtons treats as an
        // active account.
        this.lastAccountState = (accountInfo != null ? accountInfo.getState() : null);

        this.checkTickButtons(this.getTradabilityState(), this.getLastTick(), this.lastAccountState);
    }

}
