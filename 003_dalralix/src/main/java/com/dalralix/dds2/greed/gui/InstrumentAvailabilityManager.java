/*
 * Decides which instruments the client may show and trade, through one lazily created shared
 * instance holding a white list of instrument names. The list starts empty and is filled by
 * updateWhiteList from the context's supported instruments. isAllowed and isAllowToTrade both read
 * that list, and the second also reads the market view's live tradability state. Static helpers
 * flag a fixed set of exotic pairs, but only on live accounts.
 */
package com.dalralix.dds2.greed.gui;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.types.TradabilityState;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstrumentAvailabilityManager {

	private static final Logger LOGGER = LoggerFactory.getLogger(InstrumentAvailabilityManager.class);

	/** Instruments treated as exotic on live accounts. */
	private static final Instrument[] exoticInstr = { Instrument.USDTRY, Instrument.EURTRY, Instrument.EURPLN,
			Instrument.USDPLN, Instrument.USDRUB, Instrument.EURRUB, Instrument.EURBRL, Instrument.USDBRL };

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static InstrumentAvailabilityManager instance;
	/**
	 * While empty, isAllowed does not restrict by name, but isAllowToTrade still rejects any
	 * instrument that has no market state.
	 */
	private Set<String> whiteList;

	private InstrumentAvailabilityManager() {
		init();
	}

	public static InstrumentAvailabilityManager getInstance() {
		if (instance == null) {
			instance = new InstrumentAvailabilityManager();
		}
		return instance;
	}

	private void init() {
		whiteList = new TreeSet<>();
	}

	public boolean isAllowed(Instrument instrument) {
		return isAllowed(instrument.toString());
	}

	/**
	 * An instrument passes only if its name resolves to an Instrument, it is not a commodity on a
	 * contest account, and the white list is empty or contains that exact name.
	 */
	public boolean isAllowed(String instrument) {
		return Instrument.fromString(instrument) != null
				&& !(LotAmountChanger.isCommodity(Instrument.fromString(instrument)) && GreedContext.isContest())
				&& (getWhiteList().isEmpty() || getWhiteList().contains(instrument));
	}

	public boolean isAllowToTrade(String instrument) {
		// The market view comes from GreedContext under the key "marketView", and its state may be
		// null for an instrument it has no message for.
		InstrumentStatusUpdateMessage instrumentState = ((MarketView) GreedContext.get("marketView"))
				.getInstrumentState(instrument);
		// With no state message the instrument must be named in the white list. With a message,
		// the state must be TRADING_ALLOWED. So an empty white list plus no state gives false.
		return isAllowed(instrument) && (instrumentState != null || getWhiteList().contains(instrument))
				&& (instrumentState == null || instrumentState.getState() == TradabilityState.TRADING_ALLOWED);
	}

	public Set<String> getWhiteList() {
		return whiteList;
	}

	/**
	 * Names are only added here, never removed, so entries from an earlier call stay in the set.
	 */
	public void updateWhiteList() {
		Set<String> supportedInstrumnts = GreedContext.getSupportedInstrument();
		// On null the error is logged and the white list keeps its current contents.
		if (supportedInstrumnts == null) {
			LOGGER.error("Instrument white list is not defined.");
			return;
		}
		// The checks run in order, and the first one that matches skips the name. On a deliverable
		// XAU account only the XAUUSD name is kept.
		for (String instr : supportedInstrumnts) {
			if (Instrument.fromString(instr) == null) {
				LOGGER.warn("Instrument " + instr + " is not defined for JForex");
				continue;
			} else if (GreedContext.isContest() && LotAmountChanger.isCommodity(Instrument.fromString(instr))) {
				LOGGER.warn("Instrument " + instr + " removed. Not allowed for contest users");
				continue;
			} else if (GreedContext.isDeliverableXAU() && !Instrument.XAUUSD.equals(Instrument.fromString(instr))) {
				LOGGER.warn("Instrument " + instr + " removed. Not allowed for deliverable XAU accounts");
				continue;
			}
			whiteList.add(instr);
		}
	}

	/**
	 * @return true if instruments set contains any exotic instrument
	 */
	public static boolean conatinsExoticInstrument(Set<?> instruments) {
		// Outside live accounts, or for a null set, the result is false without looking at the
		// elements.
		if (instruments != null && GreedContext.isLive()) {
			List<Instrument> instrList = Arrays.asList(exoticInstr);
			for (Object instr : instruments) {
				if (instr instanceof String) {
					instr = Instrument.fromString((String) instr);
				} else if (!(instr instanceof Instrument)) {
					// An element that is neither a String nor an Instrument ends the scan with
					// false, even if a later element is exotic.
					return false;
				}
				if (instrList.contains(instr)) {
					return true;
				}
			}
		}
		return false;
	}

	public static boolean isExoticInstrument(Instrument instrument) {
		return instrument != null && GreedContext.isLive() && Arrays.asList(exoticInstr).contains(instrument);
	}

}
