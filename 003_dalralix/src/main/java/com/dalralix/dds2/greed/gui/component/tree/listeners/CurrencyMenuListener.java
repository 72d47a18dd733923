/*
 * Builds instrument menus on demand. Each time a JMenu opens, its items are made from the list
 * returned by getInstruments, and each time it closes or is cancelled they are all removed.
 * Subclasses supply the instrument list and the action run on a click. Instruments are grouped
 * into submenus by primary currency, and CFDs share one group.
 */
package com.dalralix.dds2.greed.gui.component.tree.listeners;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableMenuItem;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.dds2.greed.util.InstrumentUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds3.transport.msg.types.TradabilityState;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public abstract class CurrencyMenuListener implements MenuListener {

    /**
     * menuSelected sets this to the menu being opened. populateMenu adds items to it, so it must
     * be set first.
     */
    protected JMenu parentMenu;

    public void menuCanceled(MenuEvent e) {
        removeAllItems(e);
    }

    public void menuDeselected(MenuEvent e) {
        removeAllItems(e);
    }

    public void menuSelected(MenuEvent e) {
        // Events from a source that is not a JMenu are ignored and leave parentMenu unchanged.
        if (!(e.getSource() instanceof JMenu)) return;

        parentMenu = (JMenu) e.getSource();
        populateMenu();
    }

    /**
     * Because items are removed on close, the next open rebuilds them from a fresh instrument
     * list.
     */
    private void removeAllItems(MenuEvent e) {
        JMenu source = (JMenu)e.getSource();
        source.removeAll();
        source.validate();
    }

    protected abstract ActionListener getActionListener();

    protected Instrument[] getInstruments () {
        return ((ClientFormLayoutManager)GreedContext.get("layoutManager"))
        .getWorkspaceHelper().getAvailableInstrumentsAsArray();
    }

    private Map<String, List<Instrument>> getCurrencysSubmenu(Instrument availableInstruments[]) {
        List<Instrument> cdfSubcol = null;
        // Keys are ordered by String.compareTo, except that "CFD" as the first argument compares
        // greater than any other key.
        Map<String, List<Instrument>> currencysSubmenu = new TreeMap<String, List<Instrument>>(new Comparator<String>(){        	
            public int compare(String o1, String o2) {
            	if (ObjectUtils.isEqual("CFD", o1)) {
					if (ObjectUtils.isEqual("CFD", o2)) {
	            		return 0;
	            	} else {
		            	return 1;
	            	}	    	
	            }
	        	return o1.compareTo(o2);
            }        	
        });

        // Example: non-CFD instruments with primary currencies EUR, EUR and USD, plus two CFDs,
        // give the keys EUR (two instruments), USD (one) and CFD (two). The CFD key is added only
        // if at least one CFD exists.
        for (Instrument instrument : availableInstruments) {
        	if (InstrumentUtils.isCfd(instrument)) {
        		if (cdfSubcol == null) {
        			cdfSubcol = new ArrayList<Instrument>();
        		}
        		cdfSubcol.add(instrument);
        	} else {
				String firstCurrency = instrument.getPrimaryJFCurrency().toString();
                if (currencysSubmenu.containsKey(firstCurrency)) {
                    currencysSubmenu.get(firstCurrency).add(instrument);
                } else {
                    List<Instrument> currSubcol = new ArrayList<Instrument>();
                    currSubcol.add(instrument);
                    currencysSubmenu.put(firstCurrency, currSubcol);
                }
			}
        }
        if (cdfSubcol != null) {
        	currencysSubmenu.put("CFD", cdfSubcol);
        }
        
        return currencysSubmenu;
    }

    private void populateMenu() {
        Map<String, List<Instrument>> currencysSubmenu = getCurrencysSubmenu(getInstruments());
        for (String cur : currencysSubmenu.keySet()) {
            JMenu subMenu = new JMenu(cur);
            for (Instrument instrument : currencysSubmenu.get(cur)) {
            	JMenuItem instrumentItem = new JMenuItem(instrument.toString());
            	// Instruments in the TRADING_TEMPORARY_BLOCKED state are shown grey and italic,
            	// but they stay clickable because the action listener is added regardless.
            	if (GreedContext.getMarketView().getInstrumentState(instrument.toString()).getState() == TradabilityState.TRADING_TEMPORARY_BLOCKED) {
            		instrumentItem.setForeground(Color.GRAY);
            		instrumentItem.setFont(new Font(instrumentItem.getFont().getName(), Font.ITALIC, instrumentItem.getFont().getSize()));
            	}
            	// Commodities go straight onto the parent menu instead of into their currency
            	// submenu.
            	if(LotAmountChanger.isCommodity(instrument)){
            		parentMenu.add(instrumentItem);
            	}else{
            		subMenu.add(instrumentItem);
            	}
                instrumentItem.addActionListener(getActionListener());
            }

            // A currency group that holds XAGUSD or XAUUSD is not added as a submenu at all. Its
            // members appear only if they were placed on the parent menu directly.
            if (!(currencysSubmenu.get(cur).contains(Instrument.XAGUSD) || currencysSubmenu.get(cur).contains(Instrument.XAUUSD) ))
            	parentMenu.add(subMenu);
        }
        // The count includes the items added directly, so the disabled placeholder appears only
        // when nothing at all was added.
        if (parentMenu.getItemCount() < 1) {
            JLocalizableMenuItem noInstrAvailable = new JLocalizableMenuItem("item.empty.list");
            noInstrAvailable.setEnabled(false);
            parentMenu.add(noInstrAvailable);
        }
    }
}
