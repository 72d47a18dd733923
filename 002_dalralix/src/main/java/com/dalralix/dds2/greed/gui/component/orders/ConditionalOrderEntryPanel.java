/*
 * Builds and runs the conditional order form. The constructor lays out the rows, attaches
 * listeners, applies the instrument to the price, amount and slippage fields, and clears the form;
 * clearing also fills the entry condition list, which starts empty. Check box changes call
 * updateEnabled, which enables fields and fills ticked empty prices from the market view, and side
 * changes rebuild the condition list. On submit, createOrderGroup turns the form into an opening
 * order with optional stop loss and take profit closing orders. The fixedSide, entryLocked and
 * stopOrdersVisible flags, set by the public lock and visibility methods, limit what the user may
 * change.
 */
package com.dalralix.dds2.greed.gui.component.orders;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.component.PriceSpinner;
import com.dalralix.dds2.greed.gui.component.PriceSpinnerModel;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountLabel;
import com.dalralix.dds2.greed.gui.util.spinners.AmountJSpinner;
import com.dalralix.dds2.greed.gui.util.spinners.AmountSpinnerComboBox;
import com.dalralix.dds2.greed.gui.util.spinners.SlippageJSpinner;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.ui.components.button.CommonButton;
import com.dalralix.ui.components.combobox.CommonComboBox;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableCheckBox;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.SwingConstants;

/**
 * Form of a conditional order: side, amount, an optional entry condition and price (without one
 * the order is a market order), optional stop loss and take profit prices and slippage. Submit
 * hands the order group it builds to the {@link SubmitActionListener}.
 * <p>
 * The entry conditions are those of the order editor: for a sell "SD_B_E" (limit: bid at or above
 * the price), "SD_B_L" and "SD_A_L" (stops: bid or ask at or below it); for a buy "SD_A_E" (limit:
 * ask at or below the price), "SD_A_G" and "SD_B_G" (stops: ask or bid at or above it).
 */
public class ConditionalOrderEntryPanel extends TransparentPanel {

    private static final long serialVersionUID = -3706359853318436311L;

    /**
     * Replaced by setInstrument. createOrderGroup and the market price lookup read whatever it
     * holds when they run.
     */
    private Instrument instrument;
    /**
     * When set, this overrides the side combo box in getSelectedSide.
     */
    private OrderSide fixedSide;

    private final CommonComboBox<OrderSide> sideComboBox = new CommonComboBox<OrderSide>(new OrderSide[] {OrderSide.BUY, OrderSide.SELL});
    private final LotAmountLabel amountLabel = new LotAmountLabel();
    private final AmountSpinnerComboBox amountSpinnerComboBox;
    private final JLocalizableCheckBox entryCheckBox = new JLocalizableCheckBox("check.entry");
    private final CommonComboBox<String> entryConditionComboBox = new CommonComboBox<String>();
    private final PriceSpinner entryPriceField = new PriceSpinner(new PriceSpinnerModel());
    private final JLocalizableCheckBox stopLossCheckBox = new JLocalizableCheckBox("check.stop.loss");
    private final PriceSpinner stopLossField = new PriceSpinner(new PriceSpinnerModel());
    private final JLocalizableCheckBox takeProfitCheckBox = new JLocalizableCheckBox("check.take.profit");
    private final PriceSpinner takeProfitField = new PriceSpinner(new PriceSpinnerModel());
    private final JLocalizableCheckBox slippageCheckBox = new JLocalizableCheckBox("check.slippage");
    private final SlippageJSpinner slippageSpinner;
    private final CommonButton submitButton = new CommonButton("button.submit", CommonButton.ButtonType.GREEN);
    private final CommonButton cancelButton = new CommonButton("button.cancel", CommonButton.ButtonType.RED);
    private final JComponent conditionalPart = new TransparentPanel(new GridBagLayout());

    /**
     * When false, the condition list holds only the limit condition of the side.
     */
    private boolean stopOrdersVisible = true;
    private boolean defaultStopConditionLabels;
    /**
     * Set only by lockEntryPriceAndStopDirection and never cleared here. It keeps the entry
     * condition and price disabled and stops clearEverything from resetting them.
     */
    private boolean entryLocked;
    private SubmitActionListener submitActionListener;
    private ActionListener cancelActionListener;

    public ConditionalOrderEntryPanel(Instrument instrument) {
        this(instrument, null);
    }

    public ConditionalOrderEntryPanel(Instrument instrument, OrderSide side) {
        this(instrument, side, null, true, true);
    }

    /**
     * @param lineName name of the chart line the order comes from (shown as the title), or null
     * @param sideSelectable whether the side may be chosen in the panel when none is given
     * @param amountSelectable whether the amount may be edited
     */
    public ConditionalOrderEntryPanel(Instrument instrument, OrderSide side, String lineName, boolean sideSelectable, boolean amountSelectable) {
        super(new GridBagLayout());
        this.instrument = instrument;
        this.fixedSide = side;
        InstrumentsType type = InstrumentsType.getType(instrument);
        AmountJSpinner amountSpinner = AmountJSpinner.getInstance(instrument, type, true);
        amountSpinner.setHorizontalAlignment(SwingConstants.RIGHT);
        amountSpinnerComboBox = new AmountSpinnerComboBox(amountSpinner);
        amountSpinnerComboBox.setEnabled(amountSelectable);
        slippageSpinner = new SlippageJSpinner(type);
        // The side combo box shows only when no side is given and choosing one is allowed.
        // Otherwise getSelectedSide uses fixedSide, or, when there is none, the hidden combo box's
        // own selection.
        sideComboBox.setVisible(side == null && sideSelectable);
        // The model holds the condition keys so that toStopDirection and the endsWith checks can
        // read them. The renderer only swaps in the localised text.
        entryConditionComboBox.setRenderer(new DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                return super.getListCellRendererComponent(list, getConditionText((String) value), index, isSelected, cellHasFocus);
            }
        });
        // Listeners are attached before the instrument is applied, and clearEverything runs last
        // so the condition list and the enabled states reflect the finished form.
        build(lineName);
        decorate();
        setInstrument(instrument);
        clearEverything();
    }

    private void build(String lineName) {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(1, 2, 1, 2);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        int row = 0;
        if (lineName != null) {
            gbc.gridx = 0;
            gbc.gridy = row++;
            gbc.gridwidth = 2;
            add(new com.dalralix.ui.components.label.CommonLabel(lineName), gbc);
            gbc.gridwidth = 1;
        }
        // The first row puts side, lot label and amount in columns 0 to 2. The conditional rows go
        // into a nested panel so setConditionalOrderVisible can hide them together.
        addRow(this, gbc, row++, sideComboBox, amountLabel, amountSpinnerComboBox);

        GridBagConstraints inner = new GridBagConstraints();
        inner.insets = new Insets(1, 0, 1, 0);
        inner.fill = GridBagConstraints.HORIZONTAL;
        // Rows without a middle component leave column 1 empty, so all the price fields line up in
        // column 2.
        addRow(conditionalPart, inner, 0, entryCheckBox, entryConditionComboBox, entryPriceField);
        addRow(conditionalPart, inner, 1, stopLossCheckBox, null, stopLossField);
        addRow(conditionalPart, inner, 2, takeProfitCheckBox, null, takeProfitField);
        addRow(conditionalPart, inner, 3, slippageCheckBox, null, slippageSpinner);
        gbc.gridx = 0;
        gbc.gridy = row++;
        gbc.gridwidth = 3;
        add(conditionalPart, gbc);

        JComponent buttons = new TransparentPanel(new java.awt.GridLayout(1, 2, 2, 0));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        // Stays hidden until setCancelActionListener is given a listener.
        cancelButton.setVisible(false);
        gbc.gridy = row;
        add(buttons, gbc);
    }

    /**
     * Resets gridwidth and weightx on each row so only the last column takes spare width. The
     * shared constraints object is changed in place, so a caller must set gridx and gridy again
     * afterwards, as build does.
     */
    private static void addRow(JComponent panel, GridBagConstraints gbc, int row, JComponent first, JComponent second, JComponent third) {
        gbc.gridy = row;
        gbc.gridwidth = 1;
        gbc.weightx = 0;
        gbc.gridx = 0;
        panel.add(first, gbc);
        if (second != null) {
            gbc.gridx = 1;
            panel.add(second, gbc);
        }
        gbc.gridx = 2;
        gbc.weightx = 1;
        panel.add(third, gbc);
    }

    private void decorate() {
        // All four boxes share one listener, so any tick recomputes every enabled state and fills
        // any newly ticked empty price.
        ItemListener enabler = new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                updateEnabled();
            }
        };
        entryCheckBox.addItemListener(enabler);
        stopLossCheckBox.addItemListener(enabler);
        takeProfitCheckBox.addItemListener(enabler);
        slippageCheckBox.addItemListener(enabler);
        sideComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                updateEntryConditions();
            }
        });
        submitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Without a submit listener the form is not turned into an order group at all. A
                // null group, caused by a ticked but empty price, is not passed on.
                if (submitActionListener != null) {
                    OrderGroupMessage orderGroup = createOrderGroup();
                    if (orderGroup != null) {
                        submitActionListener.submitButtonPressed(orderGroup);
                    }
                }
            }
        });
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (cancelActionListener != null) {
                    cancelActionListener.actionPerformed(e);
                }
            }
        });
    }

    private void updateEnabled() {
        String condition = (String) entryConditionComboBox.getSelectedItem();
        // Conditions starting with SD_A watch the ask, so an empty entry price starts from the
        // ask, and the others start from the bid. Stop loss and take profit start from the ask for
        // a sell and from the bid for a buy.
        fillMarketPrice(entryCheckBox, entryPriceField, condition != null && condition.startsWith("SD_A"));
        fillMarketPrice(stopLossCheckBox, stopLossField, getSelectedSide() == OrderSide.SELL);
        fillMarketPrice(takeProfitCheckBox, takeProfitField, getSelectedSide() == OrderSide.SELL);
        // A ticked entry stays disabled while entryLocked is set, which keeps the chart's
        // condition and price.
        entryConditionComboBox.setEnabled(entryCheckBox.isSelected() && !entryLocked);
        entryPriceField.setEnabled(entryCheckBox.isSelected() && !entryLocked);
        stopLossField.setEnabled(stopLossCheckBox.isSelected());
        takeProfitField.setEnabled(takeProfitCheckBox.isSelected());
        slippageSpinner.setEnabled(slippageCheckBox.isSelected());
    }

    /**
     * A price that is ticked and empty starts at the market: the ask or the bid of the instrument.
     */
    private void fillMarketPrice(JLocalizableCheckBox checkBox, PriceSpinner field, boolean ask) {
        // The market view is fetched from the shared context on each call. When it is missing, or
        // has no offer or no price, the field stays empty.
        MarketView marketView = (MarketView) GreedContext.get("marketView");
        // Only an empty field is filled, so a price the user typed survives unticking and ticking
        // again.
        if (checkBox.isSelected() && field.getValue() == null && marketView != null) {
            CurrencyOffer offer = marketView.getBestOffer(instrument.toString(), ask ? OfferSide.ASK : OfferSide.BID);
            if (offer != null && offer.getPrice() != null) {
                field.setText(offer.getPrice().toPlainString(), instrument);
            }
        }
    }

    /**
     * The entry conditions the side allows, the limit one first; without stop orders only it.
     */
    private void updateEntryConditions() {
        List<String> conditions = new ArrayList<String>();
        if (getSelectedSide() == OrderSide.SELL) {
            conditions.add("SD_B_E");
            if (stopOrdersVisible) {
                conditions.add("SD_B_L");
                conditions.add("SD_A_L");
            }
        } else {
            conditions.add("SD_A_E");
            if (stopOrdersVisible) {
                conditions.add("SD_A_G");
                conditions.add("SD_B_G");
            }
        }
        // The previous choice is kept if the new list still contains it. Otherwise the new model's
        // first item, the limit condition, becomes selected: switching from buy with SD_A_G to
        // sell gives SD_B_E.
        Object selected = entryConditionComboBox.getSelectedItem();
        entryConditionComboBox.setModel(new DefaultComboBoxModel<String>(conditions.toArray(new String[conditions.size()])));
        if (selected != null && conditions.contains(selected)) {
            entryConditionComboBox.setSelectedItem(selected);
        }
    }

    private String getConditionText(String condition) {
        // Null comes from rendering an empty selection. Otherwise the key is used as is, or for
        // the short form its first three characters are dropped and its underscores removed, so
        // SD_B_E becomes L_BE.
        if (condition == null) {
            return "";
        }
        // The default labels are the full texts of the conditions, the others their short forms.
        return LocalizationManager.getText(defaultStopConditionLabels ? condition : "L_" + condition.substring(3).replace("_", ""));
    }

    /**
     * The stop direction of an entry condition key ("SD_A_E", "SD_B_L", ...).
     */
    public static StopDirection toStopDirection(String condition) {
        // SD_B_G, SD_B_E and any other key fall to GREATER_BID. SD_A_E shares LESS_ASK with SD_A_L
        // and differs from it only by its _E suffix. A null key throws NullPointerException in the
        // string switch.
        switch (condition) {
            case "SD_B_L":
                return StopDirection.LESS_BID;
            case "SD_A_L":
            case "SD_A_E":
                return StopDirection.LESS_ASK;
            case "SD_A_G":
                return StopDirection.GREATER_ASK;
            default:
                return StopDirection.GREATER_BID;
        }
    }

    /**
     * The order group the form describes, or null when a checked price is missing. Amounts are
     * left for the caller to set from {@link #getAmountSpinnerComboBox()}.
     */
    OrderGroupMessage createOrderGroup() {
        OrderSide side = getSelectedSide();
        OrderGroupMessage orderGroup = new OrderGroupMessage();
        orderGroup.setTimestamp(System.currentTimeMillis());
        orderGroup.setInstrument(instrument.toString());
        List<OrderMessageExt> orders = new ArrayList<OrderMessageExt>();

        // The opening order carries the selected side. Without a ticked entry it gets no stop
        // price and stays a market order.
        OrderMessageExt opening = createOrder(orderGroup, OrderDirection.OPEN, side);
        BigDecimal slippage = null;
        if (slippageCheckBox.isSelected() && slippageSpinner.getValue() != null) {
            // Slippage is entered in pips and sent as a price distance: 3 pips with a pip value of
            // 0.0001 gives 0.0003.
            slippage = ((BigDecimal) slippageSpinner.getValue()).multiply(BigDecimal.valueOf(instrument.getPipValue()));
        }
        if (entryCheckBox.isSelected()) {
            BigDecimal entryPrice = entryPriceField.getValue();
            String condition = (String) entryConditionComboBox.getSelectedItem();
            // Returning null abandons the whole group, stop loss and take profit included, so
            // nothing is built until every ticked price is filled.
            if (entryPrice == null || condition == null) {
                return null;
            }
            opening.setPriceStop(entryPrice);
            opening.setStopDirection(toStopDirection(condition));
            // A limit order is told by a zero trailing limit.
            opening.setPriceTrailingLimit(condition.endsWith("_E") ? BigDecimal.ZERO : slippage);
        } else {
            // A market order takes the slippage as its trailing limit, or null when slippage is
            // unticked.
            opening.setPriceTrailingLimit(slippage);
        }
        orders.add(opening);

        // Stop loss and take profit close the position, so they take the opposite side.
        OrderSide closingSide = side == OrderSide.BUY ? OrderSide.SELL : OrderSide.BUY;
        if (stopLossCheckBox.isSelected()) {
            if (stopLossField.getValue() == null) {
                return null;
            }
            OrderMessageExt stopLoss = createOrder(orderGroup, OrderDirection.CLOSE, closingSide);
            stopLoss.setPriceStop(stopLossField.getValue());
            // A buy closes by selling: its stop loss triggers when the bid falls to the price, and
            // its take profit when the bid rises to it. A sell's closing buys watch the ask, in
            // the opposite directions.
            stopLoss.setStopDirection(side == OrderSide.BUY ? StopDirection.LESS_BID : StopDirection.GREATER_ASK);
            orders.add(stopLoss);
        }
        if (takeProfitCheckBox.isSelected()) {
            if (takeProfitField.getValue() == null) {
                return null;
            }
            OrderMessageExt takeProfit = createOrder(orderGroup, OrderDirection.CLOSE, closingSide);
            takeProfit.setPriceStop(takeProfitField.getValue());
            takeProfit.setStopDirection(side == OrderSide.BUY ? StopDirection.GREATER_BID : StopDirection.LESS_ASK);
            orders.add(takeProfit);
        }
        orderGroup.setOrders(orders);
        return orderGroup;
    }

    private OrderMessageExt createOrder(OrderGroupMessage orderGroup, OrderDirection direction, OrderSide side) {
        OrderMessageExt order = new OrderMessageExt();
        order.setOrderGroupId(orderGroup.getOrderGroupId());
        order.setInstrument(instrument.toString());
        order.setDirection(direction);
        order.setSide(side);
        return order;
    }

    public OrderSide getSelectedSide() {
        // A fixed side always wins, so the combo box is read only while no side was given or
        // locked.
        return fixedSide != null ? fixedSide : (OrderSide) sideComboBox.getSelectedItem();
    }

    public void lockOrderSideTo(OrderSide side) {
        fixedSide = side;
        // The combo box is set and disabled too, so it shows the locked side if it is visible. The
        // condition list is rebuilt because it depends on the side.
        sideComboBox.setSelectedItem(side);
        sideComboBox.setEnabled(false);
        updateEntryConditions();
    }

    /**
     * Fixes the entry to the given condition and price, as drawn on a chart.
     */
    public void lockEntryPriceAndStopDirection(StopDirection stopDirection, BigDecimal price, boolean isLimit) {
        // There is no break, so the last matching condition wins, and with no match the previous
        // selection stays. LESS_ASK picks SD_A_L when isLimit is false and SD_A_E when it is true,
        // but SD_A_L is in the list only while stop orders are visible.
        for (int i = 0; i < entryConditionComboBox.getItemCount(); i++) {
            String condition = entryConditionComboBox.getItemAt(i);
            if (toStopDirection(condition) == stopDirection && condition.endsWith("_E") == isLimit) {
                entryConditionComboBox.setSelectedIndex(i);
            }
        }
        if (price != null) {
            entryPriceField.setText(price.toPlainString(), instrument);
        }
        // Ticking the box fires updateEnabled while entryLocked is still false, so it is the
        // explicit call after the flag is set that disables the condition and the price.
        entryCheckBox.setSelected(true);
        entryCheckBox.setEnabled(false);
        entryLocked = true;
        updateEnabled();
    }

    public void setInstrument(Instrument instrument) {
        // A null instrument leaves the current instrument and every field unchanged.
        if (instrument == null) {
            return;
        }
        this.instrument = instrument;
        for (PriceSpinner field : new PriceSpinner[] {entryPriceField, stopLossField, takeProfitField}) {
            field.getModel().setInstrument(instrument);
            // The editors show one digit more than the pip scale: pip scale 4 gives 5 decimals.
            field.getEditor().setPrecision(instrument.getPipScale() + 1);
        }
        amountSpinnerComboBox.changeSelectedInstrument(instrument);
        amountLabel.changeLot(instrument, LotAmountChanger.getAmountUnits(instrument));
        // Each instrument change resets slippage to the stored default of its type, replacing the
        // user's value.
        slippageSpinner.restoreDefaultSlippage(InstrumentsType.getType(instrument));
    }

    /**
     * Unticks entry, stop loss, take profit and slippage and empties their prices.
     */
    public void clearEverything() {
        // A locked entry keeps its tick and price, so the chart-drawn entry survives clearing.
        if (!entryLocked) {
            entryCheckBox.setSelected(false);
            entryPriceField.clear();
        }
        stopLossCheckBox.setSelected(false);
        stopLossField.clear();
        takeProfitCheckBox.setSelected(false);
        takeProfitField.clear();
        slippageCheckBox.setSelected(false);
        // The slippage spinner keeps its value and only its box is unticked. Unticking fires the
        // item listener only for boxes that were ticked, so updateEnabled runs again to cover a
        // form in which nothing changed.
        updateEntryConditions();
        updateEnabled();
    }

    /**
     * Drops the stop loss and take profit lines of the order.
     */
    public void removeAllLines() {
        // The price fields keep their values and become disabled through the item listener, and
        // createOrderGroup then leaves both orders out.
        stopLossCheckBox.setSelected(false);
        takeProfitCheckBox.setSelected(false);
    }

    public void setStopOrdersVisible(boolean visible) {
        // Rebuilding the list at once drops the stop conditions, and a selected stop condition
        // falls back to the limit one.
        stopOrdersVisible = visible;
        updateEntryConditions();
    }

    public void setDefaultStopConditionLabels(boolean defaultLabels) {
        defaultStopConditionLabels = defaultLabels;
        // A repaint is enough because the renderer reads the flag each time it draws and the model
        // keeps the same keys.
        entryConditionComboBox.repaint();
    }

    public void setSlippage() {
        slippageSpinner.restoreDefaultSlippage(InstrumentsType.getType(instrument));
    }

    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    public boolean isEntryChecked() {
        return entryCheckBox.isSelected();
    }

    public void setConditionalOrderVisible(boolean visible) {
        boolean old = conditionalPart.isVisible();
        conditionalPart.setVisible(visible);
        revalidate();
        // Component.firePropertyChange sends nothing when the old and new values are equal, so
        // listeners hear only real changes.
        firePropertyChange("conditionalOrderVisible", old, visible);
    }

    public boolean isConditionalOrderVisible() {
        return conditionalPart.isVisible();
    }

    public void setSubmitActionListener(SubmitActionListener submitActionListener) {
        this.submitActionListener = submitActionListener;
    }

    public void setEntryCheckBoxActonListener(ActionListener listener) {
        // Adds the listener beside any earlier ones; nothing here removes them.
        entryCheckBox.addActionListener(listener);
    }

    /**
     * Shows a cancel button next to submit that runs the given action.
     */
    public void setCancelActionListener(ActionListener cancelActionListener) {
        this.cancelActionListener = cancelActionListener;
        // A null listener hides the button again, and the button's handler then does nothing.
        cancelButton.setVisible(cancelActionListener != null);
    }

    /**
     * Keeps the amount of the other side's panel equal to this one's.
     */
    public void decorateSynchronization(final ConditionalOrderEntryPanel other) {
        // The link runs one way, from this panel to the other, and calling this on both panels
        // links them both ways. The equality check stops the two panels from setting each other
        // back and forth.
        amountSpinnerComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Object value = amountSpinnerComboBox.getValue();
                if (value != null && !value.equals(other.getAmountSpinnerComboBox().getValue())) {
                    other.getAmountSpinnerComboBox().setValue(value);
                }
            }
        });
    }

    public LotAmountLabel getAmountLabel() {
        return amountLabel;
    }

    public AmountSpinnerComboBox getAmountSpinnerComboBox() {
        return amountSpinnerComboBox;
    }
}
