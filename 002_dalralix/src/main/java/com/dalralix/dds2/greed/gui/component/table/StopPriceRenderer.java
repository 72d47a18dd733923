/*
 * Renders an order's stop or limit price as HTML, with the last price digits in a smaller font,
 * and adds the stop direction, the slippage-limited price or the market slippage in pips, and the
 * trailing step. Each instance registers itself for localization, and localizeFormat replaces the
 * static slippage and step formatters shared by all instances. setValue builds two texts side by
 * side: HTML for display and a plain version. The plain version is written back into a
 * CommonTableBean via setStringValue.
 */
package com.dalralix.dds2.greed.gui.component.table;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.ui.components.table.CommonTableBean;
import com.dalralix.ui.l10n.format.INumberFormatLocalizable;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.awt.Component;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stop price renderer.
 */
public class StopPriceRenderer extends AbstractPriceRenderer implements INumberFormatLocalizable {

    private static final Logger LOGGER = LoggerFactory.getLogger(StopPriceRenderer.class);
    protected static final String SLIPPAGE_FORMATTER_PATTERN = "#,##0.0";
    protected static final String TRAILING_STEP_FORMATTER_PATTERN = "0.0000";
    /**
     * Default-locale formatters, replaced on each localizeFormat call; the change affects every
     * instance.
     */
    protected static DecimalFormat SLIPPAGE_FORMATTER = new DecimalFormat(SLIPPAGE_FORMATTER_PATTERN);
    protected static DecimalFormat TRAILING_STEP_FORMATTER = new DecimalFormat(TRAILING_STEP_FORMATTER_PATTERN);
    private static final String OPEN_HTML_TAG = "<html>";
    private static final String CLOSE_HTML_TAG = "</html>";
    private static final String OPEN_SCOPE = " (";
    private static final String CLOSE_SCOPE = " )";
    private static final String STEP = " step ";
    private static final String AT_MARKET = "@MKT";
    private static final String LIMIT = " LIMIT ";
    private static final String PPS = " pps";
    private static final String TEMPLATE_WHITE = "{0}{1}<font size=-2>{2}</font>";
    
    public StopPriceRenderer() {
        JLocalizableNumberFormatManager.add(this);
    }

    
    @Override
    public void setValue(Object value) {
        // Clears the text and icon left over from the cell this reused renderer drew last.
        clearCell();
        setHorizontalAlignment(SwingConstants.RIGHT);

        if (null == value) {
            return;
        }
        OrderMessage order = null;
        // A bean holding a String is shown as is; any other value in the bean must be an
        // OrderMessage.
        if (value instanceof CommonTableBean) {
            CommonTableBean bean = (CommonTableBean) value;

            if (bean.getValue() instanceof String) {
                setText((String) bean.getValue());
                return;
            }
            order = (OrderMessage) ((CommonTableBean) value).getValue();
        } else if (value instanceof OrderMessage) {
            order = (OrderMessage) value;
        }
        
        if (order != null) {
            BigDecimal stopPrice = order.getPriceStop();
            StringBuilder result = new StringBuilder();
            StringBuilder stringResult = new StringBuilder();
            // append Price 
            if (stopPrice == null && order.isPlaceOffer()) { // limit order
                result.append(getWrappedPrice(order.getPriceClient(), order.getInstrument()).toString());
                stringResult.append(order.getPriceClient().toString());
            } else {
                // append Stop Direction 
                if (null != order.getStopDirection() && null != stopPrice) {
                    String stopDir = getStopDirection(order);
                    result.append(stopDir);
                    result.append(getWrappedPrice(stopPrice, order.getInstrument()));
                    stringResult.append(stopDir);
                    // The plain text rounds half-even to one digit past the pip scale, so with pip
                    // scale 4, 1.234567 becomes 1.23457.
                    stringResult.append(stopPrice.setScale(Instrument.fromString(order.getInstrument()).getPipScale() + 1, RoundingMode.HALF_EVEN).toString());
                    // for Slippage value
                    if (!"".equalsIgnoreCase(stopDir) && null != order.getPriceTrailingLimit()) {
                        BigDecimal slippage = order.getPriceTrailingLimit();
                        if (OrderSide.SELL == order.getSide()) {
                            slippage = slippage.negate();
                        }
                        BigDecimal priceSlippSUM = order.getPriceStop().add(slippage);
                        result.append(OPEN_SCOPE).append(getWrappedPrice(priceSlippSUM, order.getInstrument())).append(CLOSE_SCOPE);
                        stringResult.append(OPEN_SCOPE).append(priceSlippSUM.toString()).append(CLOSE_SCOPE);
                    }
                } else { // append AT_MARKET
                    result.append(AT_MARKET);
                    stringResult.append(AT_MARKET);
                    // Limit 0.0015 on a pip value of 0.0001 shows " ( LIMIT 15.0 pps )".
                    if (null != order.getPriceTrailingLimit()) { // for Slippage value
                        result.append(OPEN_SCOPE).append(LIMIT).append(SLIPPAGE_FORMATTER.format(getSllipage(order))).append(PPS).append(CLOSE_SCOPE);
                        stringResult.append(OPEN_SCOPE).append(LIMIT).append(SLIPPAGE_FORMATTER.format(getSllipage(order))).append(PPS)
                                .append(CLOSE_SCOPE); 
                    }
                }
                // append Trailing limits Step value
                if (null != order.getPriceLimit()) {
                    result.append(OPEN_SCOPE).append(STEP)
                            .append(TRAILING_STEP_FORMATTER.format(order.getPriceLimit()))
                            .append(CLOSE_SCOPE);
                    stringResult.append(OPEN_SCOPE).append(STEP)
                            .append(TRAILING_STEP_FORMATTER.format(order.getPriceLimit()))
                            .append(CLOSE_SCOPE);
                }
            }                       
            wrapHtml(result);
            setText(result.toString());
            if (value instanceof CommonTableBean) {
                ((CommonTableBean) value).setStringValue(stringResult.toString());
            }
        }
    }

    
    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row,
        final int column) {

        // Foreground is set on every call, since one label draws all cells and setValue sets no
        // color.
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (isSelected) {
            label.setForeground(table.getSelectionForeground());
        } else {
            label.setForeground(table.getForeground());
        }
        return label;
    }

    
    /**
     * Calculate slippage value in pips.
     */
    private BigDecimal getSllipage(OrderMessage order) {
        // The quotient keeps the trailing limit's scale and rounds half-even, so 0.0015 / 0.0001
        // gives 15.0000.
        return order.getPriceTrailingLimit().divide(
            BigDecimal.valueOf(Instrument.fromString(order.getInstrument()).getPipValue()),
            RoundingMode.HALF_EVEN);
    }

    
    /**
     * Retrieves the stop direction label of the order.
     */
    private String getStopDirection(OrderMessage order) {
        // With a zero trailing limit, a BUY with LESS_ASK or a SELL with GREATER_BID gets the
        // label for a null direction; every other order gets its own direction's label.
        if (null != order.getPriceTrailingLimit() && 0 == order.getPriceTrailingLimit().compareTo(
            BigDecimal.ZERO)
            && ((StopDirection.LESS_ASK.equals(order.getStopDirection()) && OrderSide.BUY.equals(
                order.getSide())) || (StopDirection.GREATER_BID.equals(order.getStopDirection()) && OrderSide.SELL
                .equals(order.getSide())))) {
            return GuiUtilsAndConstants.getStopDirectionString(null);
        }
        return GuiUtilsAndConstants.getStopDirectionString(order.getStopDirection());
    }

    
    /**
     * Returns the HTML fragment for the display text only; the plain text formats prices
     * separately.
     */
    private StringBuffer getWrappedPrice(BigDecimal priceValue, String instrument) {
        try {
            // Only parts 0, 1 and 3 are used, and part 3 is drawn smaller. On failure this logs,
            // clears the cell and returns the plain price text.
            String[] parts = GuiUtilsAndConstants.splitPriceForRendering(priceValue, Instrument.fromString(instrument).getPipScale());
            return new StringBuffer(MessageFormat.format(TEMPLATE_WHITE, parts[0], parts[1], parts[3]));
        } catch (Exception e) {
            clearCell();
            LOGGER.error(e.getMessage(), e);
        }
        return new StringBuffer(String.valueOf(priceValue));
    }

    
    @Override
    public void setText(String text) {
        super.setText(text);
    }

    private void clearCell() {
        // Resets the text through the base setValue with null and removes any icon.
        super.setValue(null);
        setIcon(null);
    }

    
    /**
     * The leading html tag makes the Swing label render the font tags instead of printing them.
     */
    private static void wrapHtml(StringBuilder script) {
        if (null != script) {
            script.insert(0, "<html>").append("</html>");
        }
    }

	@Override
	public void localizeFormat() {
		SLIPPAGE_FORMATTER = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
		SLIPPAGE_FORMATTER.applyPattern(SLIPPAGE_FORMATTER_PATTERN);
		TRAILING_STEP_FORMATTER = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
		TRAILING_STEP_FORMATTER.applyPattern(TRAILING_STEP_FORMATTER_PATTERN);		
	}
}
