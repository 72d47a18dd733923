/*
 * Formats a price to one digit beyond the instrument's pip scale and renders it as HTML with its
 * last character in a smaller font. A PriceBean with a null or zero price shows N/A. Preformatted
 * strings and market depth values go through the same split, and empty ones blank the cell.
 */
package com.dalralix.dds2.greed.gui.component.table;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.component.marketdepth.MarketDepthTableBean;
import com.dalralix.dds2.greed.util.FormattedPriceUtil;
import com.dalralix.dds2.greed.util.ObjectUtils;

import java.math.BigDecimal;
import java.text.MessageFormat;

import javax.swing.SwingConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Renderer for price in {@link CommonTable}. Renders as last pip price as smaller character.
 * It uses java.text.MessageFormat in renderer and sets html code to be able to format.
 *   
 */
public class PriceRenderer extends AbstractPriceRenderer {
	private static final Logger LOGGER = LoggerFactory.getLogger(PriceRenderer.class);
	private static final String NA = "N/A";
	private static final String TEXT_TEMPLATE = "<html>{0}<span style=\"font-size:{1}px\">{2}</span></html>";

	@Override
	protected void setValue(Object object) {
		String value = null;
		if (object instanceof PriceBean) {
			PriceBean priceBean = PriceBean.class.cast(object);
			BigDecimal price = priceBean.price;
			if (price == null || BigDecimal.ZERO.compareTo(price) == 0) {
				setText(NA);
				setHorizontalAlignment(SwingConstants.RIGHT);
				return;
			} else {
				final Instrument instrument = priceBean.instrument;
				// Pip scale 4 gives a tick scale of 5, so the extra last digit is the one drawn
				// small.
				final int tickScale = instrument.getPipScale() + 1;
				value = FormattedPriceUtil.getPriceFormat(tickScale).format(price);
			}
		} else if (object instanceof String) {
			value = (String) object;
			if (ObjectUtils.isNullOrEmpty(value)) {
				setText("");
				return;
			}
		} else if (object instanceof MarketDepthTableBean) {
			value = ((MarketDepthTableBean)object).getFormattedValue();
			if (ObjectUtils.isNullOrEmpty(value)) {
				setText("");
				return;
			}
		} else {
			// Any other value type returns without changing the text or alignment.
			return;
		}

		// For "1.23456" the main part is "1.2345" and the small part is "6".
		String pipValue = value.substring(value.length() - 1, value.length());
		// A 12-point font gives round(12 / 1.8333) = 7 px for the last character.
		final int smallFontSize = Math.round(getFont().getSize() / 1.8333F);
		
		try {
			setText(MessageFormat.format(TEXT_TEMPLATE, value.substring(0, value.length() - 1), smallFontSize, pipValue)); //NOSONAR
		} catch (Exception ex) {
			LOGGER.error("Rendering error", ex); //NOSONAR
			setText(NA);
		}

		setHorizontalAlignment(SwingConstants.RIGHT);
	}
	
	public static class PriceBean implements Comparable<PriceBean> {
		private BigDecimal price;
		private Instrument instrument;
		
		public PriceBean(BigDecimal price, Instrument instrument) {
			this.price = price;
			this.instrument = instrument;
		}

		@Override
		public int compareTo(PriceBean o) {
			// Orders by price only; the instrument is ignored.
			return ObjectUtils.compare(price, o.price);
		}
		
		@Override
		public String toString() {
			// Follows setValue's rule: a null or zero price gives N/A, otherwise the unformatted
			// plain price.
			return price != null && BigDecimal.ZERO.compareTo(price) != 0 ? price.toPlainString() : NA;
		}
	}
}
