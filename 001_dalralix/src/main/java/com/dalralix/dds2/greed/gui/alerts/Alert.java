/*
 * Holds one price alert for an instrument: a condition, a target price, the live current price, a
 * status and a completion time, plus display state such as selection and handler rectangles. The
 * target price starts from the last tick of the default feed provider, taking the bid or the ask
 * according to the condition. It can then be set directly, or derived from a pip distance against
 * the current price, and getDistance reverses that derivation. Edits to alert data raise the
 * changed flag, which only setChanged clears; the current price, selection and rectangles leave it
 * alone. Distance text uses a shared number format that is assigned only when
 * DistanceFormatter.localizeFormat runs.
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

/**
 * Alert class represents an alert object.
 */
public class Alert {

	private Instrument instrument;
	private Condition condition;
	private BigDecimal price;
	private BigDecimal currentPrice;
	private AlertStatus status;
	private Date completedTime;
	private String comment;
	
	private boolean selected;
	private BigDecimal selectedPrice;
	private boolean changed;	
	private Rectangle handlerRects[];
	
	/**
	 * True after an explicit price or distance, or when the initial price came from a real tick;
	 * getInitialPrice sets it false when no tick exists and it falls back to the pip value.
	 */
	private volatile boolean priceSet;
	
	public static final String FIELD_NA = "N/A";
	
	private static final DistanceFormatter FORMATTER = new DistanceFormatter();
	/**
	 * Shared time-of-day pattern with GMT as its default zone; getCompletedAt formats it through
	 * the platform time zone manager.
	 */
	public static final DateFormat ALERT_DATE_FORMAT = new SimpleDateFormat("HH:mm:ss"){{setTimeZone(TimeZone.getTimeZone("GMT0"));}};
	/**
	 * Null until DistanceFormatter.localizeFormat assigns it, so getFormattedDistance depends on
	 * that call having happened once a distance exists.
	 */
	private static NumberFormat DISTANCE_FORMAT;
	
	public Alert(final Instrument instrument) {
        // The condition must be set before setInstrument, because getInitialPrice reads
        // condition.isBidCondition() to choose bid or ask.
        condition = Condition.values()[0];
		setInstrument(instrument);
		price = BigDecimal.valueOf(getInitialPrice());
		status = AlertStatus.INACTIVE;
		// setInstrument has just raised the flag, so it is cleared to mark a freshly built alert
		// as unedited.
		changed = false;
	}
	
	public Alert(final Instrument instrument,
			final Condition condition, 
			final BigDecimal price,
			final AlertStatus status, 
			final String comment) {
		this.instrument = instrument;
		setCondition(condition);
		setPrice(price);
		setStatus(status);
		this.comment = comment;
		// The setters above all raised the flag, so it is cleared here; setPrice has also marked
		// the price as set.
		changed = false;
	}
	
	public Instrument getInstrument() {
		return instrument;
	}

	public void setInstrument(final Instrument newInstrument) {
		// A null or identical instrument is ignored, which keeps the current price instead of
		// re-reading the feed.
		if (newInstrument != null && newInstrument != instrument) {
			instrument = newInstrument;
			price = BigDecimal.valueOf(getInitialPrice());
			changed = true;
		}
	}

	public Condition getCondition() {
		return condition;
	}

	public void setCondition(Condition condition) {
		this.condition = condition;
		changed = true;
	}

	public BigDecimal getPrice() {
		return price;
	}
	
	public String getFormattedPrice() {
		return getFormattedPrice(price);
	}

	public void setPrice(final BigDecimal price) {
		priceSet = true;
		this.price = price;
		changed = true;
	}

	public BigDecimal getCurrentPrice() {
		return currentPrice;
	}
	
	public void setCurrentPrice(final BigDecimal currentPrice) {
		this.currentPrice = currentPrice;
	}
	
	public String getFormattedCurrentPrice() {
		String result = FIELD_NA;
		// A missing, zero or negative current price counts as unknown and is shown as N/A.
		if (currentPrice != null && currentPrice.compareTo(BigDecimal.ZERO) > 0) {
			result = getFormattedPrice(currentPrice);
		}
		return result;
	}

	/**
	 * Takes the distance in pips. With pip value 0.0001, distance 15 and current price 1.1000, a
	 * BID_LESS or ASK_LESS alert gets price 1.0985 and any other condition gets 1.1015. The call
	 * does nothing when the distance or either price is missing, or when the current price is not
	 * positive.
	 */
	public void setDistance(BigDecimal distance) {
		if (distance != null && price != null && currentPrice != null 
				&& currentPrice.compareTo(BigDecimal.ZERO) > 0) {
			final BigDecimal pipValue = BigDecimal.valueOf(getInstrument().getPipValue());
			distance = distance.multiply(pipValue);
			final Condition condition = getCondition();
			if (ObjectUtils.isEqual(condition, Condition.BID_LESS) 
					|| ObjectUtils.isEqual(condition, Condition.ASK_LESS)) {
				price = currentPrice.subtract(distance);
			} else {
				price = distance.add(currentPrice);
			}
			// A large distance below a small current price would give a negative target, so the
			// price is floored at zero.
			if (price.compareTo(BigDecimal.ZERO) < 0) {
				price = BigDecimal.ZERO;
			}
			// Only a positive distance activates the alert; a zero or negative one leaves the
			// status as it was.
			if (distance.compareTo(BigDecimal.ZERO) > 0) {
				status = AlertStatus.ACTIVE;
			}
			priceSet = true;
			changed = true;
		}
	}
	
	/**
	 * Inverse of setDistance: with price 1.0985, current 1.1000 and a BID_LESS condition, the
	 * difference 0.0015 divided by the pip value 0.0001 gives 15. The result keeps the scale of
	 * the difference and rounds half-even. It is negative when the target lies on the other side
	 * of the market, and null when either price is unknown or the current price is not positive.
	 */
	public BigDecimal getDistance() {
		BigDecimal distance = null;
		if (price != null && currentPrice != null  
				&& currentPrice.compareTo(BigDecimal.ZERO) > 0) {
			final BigDecimal pipValue = BigDecimal.valueOf(getInstrument().getPipValue());
			final Condition condition = getCondition();
			if (ObjectUtils.isEqual(condition, Condition.BID_LESS) 
					|| ObjectUtils.isEqual(condition, Condition.ASK_LESS)) {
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
			// The shared format prints at most one fraction digit and no grouping, so 15.37 pips
			// shows as 15.4.
			result = DISTANCE_FORMAT.format(distance.doubleValue());
		}
		return result;
	}
	
	/**
	 * Returns an empty string unless the alert is completed and has a time; otherwise the status
	 * text is filled with a value such as "14:05:09" plus the short platform zone name.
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

	public void setStatus(AlertStatus status) {
		this.status = status;
		changed = true;
	}

	public Date getCompletedTime() {
		return completedTime;
	}

	public void setCompletedTime(final Date time) {
		completedTime = time;
		changed = true;
	}
	
	/**
	 * Stamps the current moment directly, without going through setStatus and setCompletedTime.
	 */
	public void complete(){
		status = AlertStatus.COMPLETED;
		completedTime = new Date();
		changed = true;
	}

	public String toString(){
		return instrument +" "+condition+" "+price;
	}
	
	/**
	 * Re-reads the last tick, so priceSet ends up false whenever no tick is available.
	 */
	public void resetPrice() {
		price = BigDecimal.valueOf(getInitialPrice());
		changed = true;
	}
	
	public boolean isPriceSet() {
		return priceSet;
	}
	
	/**
	 * Needs a non-null instrument and condition. Without a tick it returns the instrument's pip
	 * value, for example 0.0001, as a placeholder price.
	 */
	private double getInitialPrice() {
		final ITick tick = FeedDataProvider.getDefaultInstance().getLastTick(instrument);
		if (tick == null) {
			priceSet = false;
			return instrument.getPipValue();
		}
		priceSet = true;
		return condition.isBidCondition() ? tick.getBid() : tick.getAsk();
	}
	
	private String getFormattedPrice(final BigDecimal price) {
		// The tick scale sets the number of decimals, so 1.1 shows as 1.10000 for an instrument
		// with tick scale 5.
		final int tickScale = instrument.getTickScale();
		final String formattedPrice = FormattedPriceUtil.getPriceFormat(tickScale).format(price);
		return formattedPrice;
	}
	
	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public BigDecimal getSelectedPrice() {
		return selectedPrice;
	}

	public void setSelectedPrice(final BigDecimal selectedPrice) {
		this.selectedPrice = selectedPrice;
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
	
	public void setComment(final String comment) {
		// Raised only when the text really differs, and never cleared here, so an earlier edit
		// stays recorded.
		changed = changed || !ObjectUtils.isEqual(comment, this.comment);
		this.comment = comment;
	}
	
	public void setHandlerRects(final Rectangle rects[]) {
		this.handlerRects = rects;
	}
	
	public Rectangle[] getHandlerRects() {
		return handlerRects;
	}
	
	/**
	 * This class is responsible for the distance format.
	 */
	private static class DistanceFormatter implements INumberFormatLocalizable {
		
		/**
		 * Registers the formatter for locale format updates.
		 */
		public DistanceFormatter() {
			JLocalizableNumberFormatManager.add(this);
		}
		
		/** {@inheritDoc} */
		public void localizeFormat() {
			// Replaces the shared static format as a whole, so every alert picks up the new locale
			// at once.
			DISTANCE_FORMAT = JLocalizableNumberFormatManager.getNumberFormat().getDecimalFormatInstance();
			DISTANCE_FORMAT.setGroupingUsed(false);
			DISTANCE_FORMAT.setMaximumFractionDigits(1);
		}
	}
	
}
