/*
 * Keeps the ticker's instrument holders sorted by name and ties them to daily change tracking.
 * Adding a holder registers its daily high-low listener, and clearing unregisters every listener
 * before emptying the list. All methods except getRowCount synchronize on the collection.
 */
package com.dalralix.dds2.greed.gui.component.ticker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class InstrumentCollection {

	private List<InstrumentHolder> instruments = new ArrayList<InstrumentHolder>();
	private int ROW_COUNT = 0;
	
	synchronized void addInstrumentHolder(final InstrumentHolder instrumentHolder) {
	    instruments.add(instrumentHolder);
	    ROW_COUNT++;
	    // The list is re-sorted on every add, so indexes passed to getInstrumentHolder shift
	    // whenever a new name sorts earlier.
	    Collections.sort(instruments, new InstrumentHolderComparator());
	    DailyChangeUtils.addDailyListener(instrumentHolder);
	}	
	
	/**
	 * Returns null for an out-of-range index instead of throwing.
	 */
	synchronized InstrumentHolder getInstrumentHolder(int index) {
		if (index >= 0 && index < instruments.size()) {
			return instruments.get(index);
		}
		return null;
	}
	
	synchronized void clearInstruments() {
		DailyChangeUtils.removeDailyListener(new ArrayList<>(instruments));
		instruments.clear();
		ROW_COUNT = 0;
	}
	
	synchronized List<InstrumentHolder> getInstruments() {
		return new ArrayList<InstrumentHolder>(instruments);
	}
	
	int getRowCount() {
	    return ROW_COUNT;
	}
	
	private class InstrumentHolderComparator implements Comparator<InstrumentHolder> {
		@Override
		public int compare(InstrumentHolder ih1, InstrumentHolder ih2) {
			return ih1.name.compareTo(ih2.name);
		}
	}
}
