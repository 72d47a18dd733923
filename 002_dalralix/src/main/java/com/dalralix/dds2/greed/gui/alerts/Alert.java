/*
 * Holds one price alert's instrument, condition, target price, latest market price, status and
 * comment, and converts between the target price and a distance in pips from the market price. The
 * target price is seeded from the last tick (bid or ask, as the condition requires) or, with no
 * tick, from the pip value. The `priceSet` flag records which of those happened. Setters raise
 * `changed` so an owner can detect edits and clear it with `setChanged`. Display helpers format
 * prices, distances and completion time, falling back to "N/A" or an empty string when data is
 * missing.
 */
package com.dalralix.dds2.greed.gui.alerts;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.dds2.greed.util.FormattedPriceUtil;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds2.greed.util.PlatformTimeZoneManager;
import com.dalralix.dds2.greed.util.PlatformTimeZoneUtils;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.format.INumberFormatLocalizable;
import com.dalralix.ui.l10n.format.JLocalizableNumberFormatManager;

import java.awt.Rectangle;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Alert {
	private Instrument instrument;
	private Condition condition;
	private BigDecimal price;
	private BigDecimal currentPrice;
	private AlertStatus status;
	/**
	 * Set by `complete()` or `setCompletedTime`, and read only for COMPLETED alerts.
	 */
	private Date completedTime;
	private String comment;
	private boolean selected;
	private boolean changed;
	/**
	 * Stored and returned as given, with no copy.
	 */
	private Rectangle[] handlerRects;

	public static final String FIELD_NA = "N/A";

	/**
	 * False only while the price is the pip-value fallback from `getInitialPrice`. A tick-based,
	 * user-set or distance-derived price sets it true.
	 */
	private volatile boolean priceSet;

	/**
	 * Built when the class is loaded so its constructor registers it for localization.
	 * Registration is the only code shown that assigns `DISTANCE_FORMAT`.
	 */
	private static final DistanceFormatter FORMATTER = new DistanceFormatter();

	/**
	 * Formats as hours:minutes:seconds with a GMT0 zone baked in. `getCompletedAt` passes it
	 * through `PlatformTimeZoneManager` rather than formatting it directly.
	 */
	public static final DateFormat ALERT_DATE_FORMAT = new SimpleDateFormat("HH:mm:ss") {{
		setTimeZone(TimeZone.getTimeZone("GMT0"));
	}};

	private static NumberFormat DISTANCE_FORMAT;

	/**
	 * `condition` must be set before `setInstrument`, because `getInitialPrice` reads
	 * `condition.isBidCondition()`. Both the instrument and the price are assigned, then `changed`
	 * is reset so a fresh alert does not count as edited.
	 */
	public Alert(final Instrument instrument) {
		this.condition = Condition.values()[0];
		this.setInstrument(instrument);
		this.price = BigDecimal.valueOf(getInitialPrice());
		this.status = AlertStatus.INACTIVE;
		this.changed = false;
	}

	/**
	 * Goes through the setters, so `priceSet` ends up true even for a null price. `changed` is
	 * then cleared.
	 */
	public Alert(final Instrument instrument, Condition condition,
	             BigDecimal price, AlertStatus status, String comment) {
		this.instrument = instrument;
		this.setCondition(condition);
		this.setPrice(price);
		this.setStatus(status);
		this.comment = comment;
		this.changed = false;
	}

	public Instrument getInstrument() {
		return instrument;
	}

	/**
	 * A null or identical instrument is ignored. Otherwise the price is re-seeded from the new
	 * instrument's market, which also updates `priceSet`.
	 */
	public void setInstrument(final Instrument newInstrument) {
		if (newInstrument != null && newInstrument != instrument) {
			instrument = newInstrument;
			price = BigDecimal.valueOf(getInitialPrice());
			changed = true;
		}
	}

	public Condition getCondition() {
		return condition;
	}

	public void setCondition(final Condition condition) {
		this.condition = condition;
		this.changed = true;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public String getFormattedPrice() {
		return getFormattedPrice(price);
	}

	public void setPrice(final BigDecimal price) {
		this.priceSet = true;
		this.price = price;
		this.changed = true;
	}

	public BigDecimal getCurrentPrice() {
		return currentPrice;
	}

	public void setCurrentPrice(final BigDecimal currentPrice) {
		this.currentPrice = currentPrice;
	}

	/**
	 * Non-positive or missing market prices show as "N/A".
	 */
	public String getFormattedCurrentPrice() {
		String result = FIELD_NA;
		if (currentPrice != null && currentPrice.compareTo(BigDecimal.ZERO) > 0) {
			result = getFormattedPrice(currentPrice);
		}
		return result;
	}

	/**
	 * `distance` is in pips and is converted to price units by multiplying by the pip value. For
	 * example, with pip 0.0001, distance 20 and current price 1.1000, BID_LESS/ASK_LESS give
	 * 1.0980, and any other condition gives 1.1020. Nothing happens unless `distance`, `price` and
	 * a positive `currentPrice` are all present.
	 */
	public void setDistance(BigDecimal distance) {
		if (distance != null && price != null && currentPrice != null && currentPrice.compareTo(BigDecimal.ZERO) > 0) {
			final BigDecimal pipValue = BigDecimal.valueOf(getInstrument().getPipValue());

			distance = distance.multiply(pipValue);

			final Condition condition = getCondition();
			if (ObjectUtils.isEqual(condition, Condition.BID_LESS) || ObjectUtils.isEqual(condition, Condition.ASK_LESS)) {
				price = currentPrice.subtract(distance);
			} else {
				price = distance.add(currentPrice);
			}
			// Keeps a large downward distance from producing a negative target price.
			if (price.compareTo(BigDecimal.ZERO) < 0) {
				price = BigDecimal.ZERO;
			}

			// Only a positive distance activates the alert; zero or negative leaves the status as
			// it was.
			if (distance.compareTo(BigDecimal.ZERO) > 0) {
				status = AlertStatus.ACTIVE;
			}

			priceSet = true;
			changed = true;
		}
	}

	/**
	 * Inverse of `setDistance`. The price gap is measured in the direction the condition watches,
	 * so a target on the wrong side gives a negative value. It is then divided by the pip value,
	 * keeping the gap's scale: (1.1020 − 1.1000) / 0.0001 = 20.0000. Returns null when `price` or
	 * a positive `currentPrice` is missing.
	 */
	public BigDecimal getDistance() {
		BigDecimal distance = null;
		final Condition condition;
		final BigDecimal pipValue;
		if (price != null && currentPrice != null && currentPrice.compareTo(BigDecimal.ZERO) > 0) {
			pipValue = BigDecimal.valueOf(getInstrument().getPipValue());
			condition = getCondition();
			if (ObjectUtils.isEqual(condition, Condition.BID_LESS) || ObjectUtils.isEqual(condition, Condition.ASK_LESS)) {
				distance = currentPrice.subtract(price);
			} else {
				distance = price.subtract(currentPrice);
			}
			distance = distance.divide(pipValue, RoundingMode.HALF_EVEN);
		}
		return distance;
	}

	public String getFormattedDistance() {
		String result = FIELD_NA;
		final BigDecimal distance = getDistance();
		if (distance != null) {
			// Uses the localized format with no grouping and at most one fraction digit, so 12.34
			// pips shows as 12.3.
			result = DISTANCE_FORMAT.format(distance.doubleValue());
		}
		return result;
	}

	/**
	 * Empty unless the alert is COMPLETED and has a time. The status's localization text receives
	 * the time and the short platform zone name as one argument.
	 */
	public String getCompletedAt() {
		String text = "";
		if (status == AlertStatus.COMPLETED && getCompletedTime() != null) {
			final String completedTime = PlatformTimeZoneManager.formatByPlatformTimeZone(ALERT_DATE_FORMAT, getCompletedTime());
			final String timeZone = PlatformTimeZoneUtils.getShortTimeZoneName(PlatformTimeZoneManager.getTimeZone());
			final String argument = completedTime + " " + timeZone;
			text = LocalizationManager.getTextWithArguments(status.getLocalizationKey(), argument);
		}
		return text;
	}

	public AlertStatus getStatus() {
		return status;
	}

	public void setStatus(final AlertStatus status) {
		this.status = status;
		this.changed = true;
	}

	public Date getCompletedTime() {
		return completedTime;
	}

	public void setCompletedTime(final Date time) {
		this.completedTime = time;
		this.changed = true;
	}

	/**
	 * Stamps the current time, unlike `setStatus`, which leaves `completedTime` untouched.
	 */
	public void complete() {
		this.status = AlertStatus.COMPLETED;
		this.completedTime = new Date();
		this.changed = true;
	}

	@Override
	public String toString() {
		return instrument + " " + condition + " " + price;
	}

	public void resetPrice() {
		this.price = BigDecimal.valueOf(getInitialPrice());
		this.changed = true;
	}

	public boolean isPriceSet() {
		return priceSet;
	}

	/**
	 * Also sets `priceSet` as a side effect: false when no tick exists and the pip value is
	 * returned as a placeholder price.
	 */
	private double getInitialPrice() {
		final ITick tick = FeedDataProvider.getDefaultInstance().getLastTick(instrument);
		if (tick == null) {
			priceSet = false;
			return instrument.getPipValue();
		} else {
			priceSet = true;
			if (condition.isBidCondition()) {
				return tick.getBid();
			} else {
				return tick.getAsk();
			}
		}
	}

	/**
	 * Shows one digit beyond the pip scale. A pip scale of 4 gives five decimals.
	 */
	private String getFormattedPrice(BigDecimal price) {
		final int tickScale = instrument.getPipScale() + 1;
		final String formattedPrice = FormattedPriceUtil.getPriceFormat(tickScale).format(price);
		return formattedPrice;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isChanged() {
		return changed;
	}

	public void setChanged(final boolean changed) {
		this.changed = changed;
	}

	public String getComment() {
		return comment;
	}

	/**
	 * Raises `changed` only if the comment really differs, and never clears an existing `changed`.
	 */
	public void setComment(final String comment) {
		this.changed = this.changed || !ObjectUtils.isEqual(comment, this.comment);
		this.comment = comment;
	}

	public void setHandlerRects(final Rectangle[] rects) {
		this.handlerRects = rects;
	}

	public Rectangle[] getHandlerRects() {
		return handlerRects;
	}

	private static class DistanceFormatter implements INumberFormatLocalizable {

		public DistanceFormatter() {
			JLocalizableNumberFormatManager.add(this);
		}

		/**
		 * Called through `JLocalizableNumberFormatManager`. It replaces the shared static format,
		 * which every Alert uses.
		 */
		public void localizeFormat() {
			DISTANCE_FORMAT = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
			DISTANCE_FORMAT.setGroupingUsed(false);
			DISTANCE_FORMAT.setMaximumFractionDigits(1);
		}
	}
}
