/*
 * Supplies the price editor for stop-loss and take-profit cells of the positions table, built on a
 * price spinner. When editing starts it shows the order's existing stop price. If there is none,
 * it suggests a price from the current best bid (long) or ask (other sides), moved by the pip
 * offsets saved in client settings. Enter commits the typed text and stops editing, while focus
 * loss and the table's own stop requests cancel, so a value reaches the table only through
 * stopAndCommitCellEditing. Mouse editing starts only on a double click.
 */
package com.dalralix.dds2.greed.gui.component.positions;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.component.PriceAmountTextField;
import com.dalralix.dds2.greed.gui.component.PriceSpinner;
import com.dalralix.dds2.greed.gui.component.PriceSpinnerModel;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds2.greed.util.OrderUtils;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds3.transport.msg.types.PositionSide;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.transport.common.model.type.Position;
import com.dalralix.ui.components.table.CommonTableBean;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.EventObject;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StopLossTakeProfitPriceEditor extends AbstractCellEditor implements TableCellEditor {
    private static final long serialVersionUID = -5914757789089376644L;

    private static final Logger LOGGER = LoggerFactory.getLogger(StopLossTakeProfitPriceEditor.class);

    /**
     * A single spinner is reused for every edited cell, and getTableCellEditorComponent refills it
     * each time.
     */
    protected final PriceSpinner priceField = new PriceSpinner(new PriceSpinnerModel());

    protected final ClientSettingsStorage storage;
    protected final MarketView marketView;

    public StopLossTakeProfitPriceEditor() {
        priceField.setValidationEnabled(false);

        final PriceAmountTextField textField = priceField.getEditor();
        textField.setHorizontalAlignment(SwingConstants.RIGHT);
        // An action event on the text field commits the typed value and ends editing.
        textField.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                stopAndCommitCellEditing();
            }
        });
        // Leaving the field without committing discards the typed price.
        textField.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent e) {
                cancelCellEditing();
            }
        });

        // Enter is also bound in the focused key maps of both the text field and the spinner, so
        // the commit runs whichever of the two has focus.
        InputMap inputMap = textField.getInputMap(JComponent.WHEN_FOCUSED);
        ActionMap actionMap = textField.getActionMap();

        String enterKey = KeyEvent.getKeyText(KeyEvent.VK_ENTER);
        AbstractAction action = new AbstractAction() {

            private static final long serialVersionUID = 848039234233264214L;

            @Override
            public void actionPerformed(ActionEvent e) {
                stopAndCommitCellEditing();
            }
        };

        actionMap.put(enterKey, action);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), enterKey);

        inputMap = priceField.getInputMap(JComponent.WHEN_FOCUSED);
        actionMap = priceField.getActionMap();

        actionMap.put(enterKey, action);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), enterKey);

        // Settings storage and market view are fetched once from the shared context and kept for
        // computing suggested prices.
        storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        marketView = (MarketView) GreedContext.get("marketView");

        // Registers the spinner as a listener so it follows appearance theme changes.
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(priceField);
    }

    /**
     * Loads the cell's price into the spinner and returns the spinner as the editor; the table
     * passed in must be a PositionsTable.
     */
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        PositionsTableModel model = PositionsTable.class.cast(table).getModel();
        // View indexes are converted to model indexes so the right position and column are used
        // after sorting or column moves.
        row = table.convertRowIndexToModel(row);
        column = table.convertColumnIndexToModel(column);
        Position position = model.getPosition(row);

        String instrumentName = position.getInstrument();
        BigDecimal stopPrice = null;

        // Cells may wrap their order in a CommonTableBean, so the raw value is unwrapped first.
        if (value instanceof CommonTableBean) {
            value = CommonTableBean.class.cast(value).getValue();
        }

        // With an empty instrument name no price is derived and the field shows 0.
        if (!ObjectUtils.isNullOrEmpty(instrumentName)) {
            OrderMessageExt order = OrderMessageExt.class.cast(value);

            if (order != null) {
                stopPrice = order.getPriceStop();
            }

            // With no stop price on the order, a default is computed as base price plus pip value
            // times a signed offset. For a long take-profit with bid 1.1000, pip 0.0001 and stored
            // offset 20, this gives 1.1000 + 0.0020 = 1.102.
            if (stopPrice == null) {
                BigDecimal pipShift = new BigDecimal(0);
                PositionSide side = position.getPositionSide();
                InstrumentsType instrumentsType = InstrumentsType.getType(position.getInstrument());
                Instrument instrument = Instrument.fromString(instrumentName);
                BigDecimal pipValue = BigDecimal.valueOf(instrument.getPipValue()).stripTrailingZeros();

                // Long positions multiply the stop-loss offset by OrderUtils.NEGATIVE_ONE and use
                // the take-profit offset as stored. Other sides swap which of the two is
                // multiplied.
                if (ObjectUtils.isEqual(PositionSide.LONG, side)) {
                    CurrencyOffer bestBid = marketView.getBestOffer(instrumentName, OfferSide.BID);
                    // Without a best offer the base falls back to zero, so the suggestion is just
                    // the pip shift.
                    BigDecimal bestBidPrice = bestBid != null ? bestBid.getPrice() : BigDecimal.ZERO;
                    stopPrice = bestBidPrice;

                    // For any other column pipShift stays 0 and the suggestion is the bare market
                    // price.
                    if (column == PositionsTableModel.COLUMN_STOP_LOSS) {
                        pipShift = OrderUtils.NEGATIVE_ONE.multiply(storage.restoreStopLossOffset(instrumentsType));
                    } else if (column == PositionsTableModel.COLUMN_TAKE_PROFIT) {
                        pipShift = storage.restoreTakeProfitOffset(instrumentsType);
                    }
                } else {
                    CurrencyOffer bestAsk = marketView.getBestOffer(instrumentName, OfferSide.ASK);
                    BigDecimal bestAskPrice = bestAsk != null ? bestAsk.getPrice() : BigDecimal.ZERO;
                    stopPrice = bestAskPrice;

                    if (column == PositionsTableModel.COLUMN_STOP_LOSS) {
                        pipShift = storage.restoreStopLossOffset(instrumentsType);
                    } else if (column == PositionsTableModel.COLUMN_TAKE_PROFIT) {
                        pipShift = OrderUtils.NEGATIVE_ONE.multiply(storage.restoreTakeProfitOffset(instrumentsType));
                    }
                }

                // stripTrailingZeros drops padding, so the text reads 1.102 rather than 1.10200.
                stopPrice = stopPrice.add(pipValue.multiply(pipShift)).stripTrailingZeros();
            }
        }

        // Null or negative prices are replaced by 0 before display.
        if (stopPrice != null && stopPrice.compareTo(BigDecimal.ZERO) >= 0) {
            priceField.setText(stopPrice.toPlainString(), Instrument.fromString(position.getInstrument()));
        } else {
            priceField.setText(BigDecimal.ZERO.toPlainString(), Instrument.fromString(position.getInstrument()));
        }

        return priceField;
    }

    @Override
    public boolean isCellEditable(EventObject anEvent) {
        boolean result = super.isCellEditable(anEvent);

        // Non-mouse starts pass through unchanged; mouse starts need at least two clicks.
        if (result && (anEvent instanceof MouseEvent)) {
            result &= MouseEvent.class.cast(anEvent).getClickCount() >= 2;
        }

        return result;
    }

    /**
     * Returns the spinner value, which reflects typed text only after the editor has been
     * committed.
     */
    @Override
    public Object getCellEditorValue() {
        return priceField.getValue();
    }

    /**
     * Pushes the typed text into the spinner value, then stops. A parse failure is logged, and
     * editing continues. The editor field is committed itself: the spinner's commitEdit reaches
     * only a default editor.
     */
    public boolean stopAndCommitCellEditing() {
        try {
            priceField.getEditor().commitEdit();
        } catch (ParseException e) {
            LOGGER.warn("Unable to commit position price spinner");
            // Returning false keeps the editor open with the unparsed text.
            return false;
        }
        // Only this path reaches AbstractCellEditor's stop, which tells listeners the edit
        // finished with a value.
        return super.stopCellEditing();
    }

    /**
     * Stop requests from the table, such as clicking another cell, cancel instead of committing,
     * yet report success so the table carries on.
     */
    @Override
    public boolean stopCellEditing() {
        super.cancelCellEditing();
        return true;
    }

}
