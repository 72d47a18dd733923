/*
 * Builds instrument menus on demand. Subclasses react to a menu or popup opening by calling
 * populateMenu with the instruments from getInstruments and the listener from getActionListener,
 * and they empty the container again with removeAllItems when it closes. populateMenu puts a
 * quick-search field first, then one submenu for each group that getCurrenciesSubmenu derives,
 * each marked by a colored strip; stock CFDs are split further by country. Typing in the field
 * hides items that do not match, resizes and repositions the popup, and keeps focus and caret in
 * the field. Subclasses must supply getActionListener and may override getInstruments and
 * createInstrumentItem.
 */
package com.dalralix.dds2.greed.gui.component.tree.listeners;

import com.dalralix.api.instrument.AvailableInstrumentProvider;
import com.dalralix.api.instrument.IFinancialInstrument;
import com.dalralix.api.instrument.IInstrumentGroup;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.resizing.ResizingManager;
import com.dalralix.dds2.greed.util.InstrumentUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.popup.CommonMenu;
import com.dalralix.ui.components.popup.CommonMenuItem;
import com.dalralix.ui.components.popup.ScrollableMenu;
import com.dalralix.ui.components.textfield.CleanableTextField;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableMenu;
import com.dalralix.ui.l10n.components.JLocalizableMenuItem;
import com.dalralix.ui.laf.ResizableIcon;
import com.dalralix.util.ImageFactory;
import com.dalralix.util.OperatingSystemType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.apache.commons.lang3.builder.CompareToBuilder;

/**
 * Currency listener that populates menu/popup-menu with instruments for {@code E} action (event).
 * 
 * @param <E> event object
 */
public abstract class CurrencyEventListener<E extends EventObject> {

    /**
     * Prefix of the text key for a stock country submenu; the lowercased country string is
     * appended to it.
     */
    private static final String INSTRUMENT_COUNTRY_KEY_PREFIX = "instrument.country.";

    /**
     * The source is the JMenu or JPopupMenu that was populated, so emptying it means the next
     * opening rebuilds the search field and every group from fresh data; validate lays out the
     * emptied container.
     */
    protected void removeAllItems(E e) {
        Container source = (Container)e.getSource();// JMenu or JPopupMenu
        source.removeAll();
        source.validate();
    }

    /**
     * Supplies the one listener that populateInstrumentsMenu attaches to every instrument item;
     * the subclasses fetch it again on each opening.
     */
    protected abstract ActionListener getActionListener();

    /**
     * Default instrument source, which subclasses may override to show a different set;
     * getCurrenciesSubmenu groups the result.
     */
    protected IFinancialInstrument[] getInstruments() {
        return InstrumentSubscriptionUtils.getAvailableFinancialInstruments();
    }
    /**
     * Factory hook for a single item; the instrument is not used here, and populateInstrumentsMenu
     * sets text, tooltip and listener afterwards, so an override mainly chooses the item type.
     */
    protected JLocalizableMenuItem createInstrumentItem(IFinancialInstrument instrument){
        return new CommonMenuItem();
    }

    /**
     * Sorts instruments into groups keyed by AgregateCurrencyGroup, whose order fixes the submenu
     * sequence: forex 0, metals 1, commodities 2, indices and stocks 3, crypto 4, with ties broken
     * by name. Each value is a sorted set of instruments, except for stocks, where the value maps
     * country to a set. Instruments that fall into none of these categories are left out.
     */
    private Map<AgregateCurrencyGroup, Object> getCurrenciesSubmenu(
            IFinancialInstrument[] availableInstruments) {

        Map<AgregateCurrencyGroup, Set<IFinancialInstrument>> forexMap = new TreeMap<>();
        Map<AgregateCurrencyGroup, Set<IFinancialInstrument>> metalsMap = new TreeMap<>();
        Map<AgregateCurrencyGroup, Set<IFinancialInstrument>> cfdCommoditiesMap = new TreeMap<>();
        Map<AgregateCurrencyGroup, Set<IFinancialInstrument>> cfdIndicesMap = new TreeMap<>();
        Map<AgregateCurrencyGroup, Map<String, Set<IFinancialInstrument>>> cfdStocksMap = new TreeMap<>();
        Map<AgregateCurrencyGroup, Set<IFinancialInstrument>> cryptoMap = new TreeMap<>();

        for (IFinancialInstrument instrument : availableInstruments) {
            // Forex gets one group per primary currency, so EUR/USD and EUR/JPY share the EUR
            // submenu; the TreeMap finds an equal key through compareTo, which ignores the color.
            if (InstrumentUtils.isForex(instrument)) {
                String primaryCurrency = instrument.getPrimaryCurrency().toString();
                AgregateCurrencyGroup currencyGroup =
                        new AgregateCurrencyGroup(primaryCurrency, 0,
                                UIManager.getColor("InstrumentTypes.Currencies"));
                Set<IFinancialInstrument> currencySet = forexMap.get(currencyGroup);
                if (currencySet == null) {
                    currencySet = new TreeSet<>();
                    forexMap.put(currencyGroup, currencySet);
                }
                currencySet.add(instrument);
            } else if (InstrumentUtils.isMetal(instrument)) {
                IInstrumentGroup group = instrument.getGroup();
                String groupTitle = LocalizationManager.getText(group.getTitleKey());
                AgregateCurrencyGroup metalsGroup =
                        new AgregateCurrencyGroup(groupTitle, 1,
                                UIManager.getColor("InstrumentTypes.Metals"));

                // The metals entry is created from the first metal only; later metals reach it
                // through get with a fresh key, which must have the same localized title and order
                // to find that entry.
                if (metalsMap.isEmpty()) {
                    metalsMap.put(metalsGroup, new TreeSet<IFinancialInstrument>());
                }
                Set<IFinancialInstrument> metalsSet = metalsMap.get(metalsGroup);
                metalsSet.add(instrument);
            } else if (InstrumentUtils.isCfd(instrument)) {
                IInstrumentGroup group = instrument.getGroup();
                String groupTitle = LocalizationManager.getText(group.getTitleKey());
                // Commodities, indices and stocks follow the same first-instrument rule as metals.
                // Indices and stocks share order 3, so those two submenus are ordered by title.
                if (group.isCfdCommodities()) {
                    AgregateCurrencyGroup commoditiesGroup =
                            new AgregateCurrencyGroup(groupTitle, 2, UIManager.getColor("InstrumentTypes.CFD_Commodities"));
                    if (cfdCommoditiesMap.isEmpty()) {
                        cfdCommoditiesMap.put(commoditiesGroup, new TreeSet<IFinancialInstrument>());
                    }
                    Set<IFinancialInstrument> cfdCommoditiesSet = cfdCommoditiesMap.get(commoditiesGroup);
                    cfdCommoditiesSet.add(instrument);
                } else if (group.isCfdIndices()) {
                    AgregateCurrencyGroup indicesGroup =
                            new AgregateCurrencyGroup(groupTitle, 3, UIManager.getColor("InstrumentTypes.CFD_Indices"));
                    if (cfdIndicesMap.isEmpty()) {
                        cfdIndicesMap.put(indicesGroup, new TreeSet<IFinancialInstrument>());
                    }
                    Set<IFinancialInstrument> cfdIndicesSet = cfdIndicesMap.get(indicesGroup);
                    cfdIndicesSet.add(instrument);
                } else if (group.isCfdStocks()) {
                    AgregateCurrencyGroup stocksGroup =
                            new AgregateCurrencyGroup(groupTitle, 3, UIManager.getColor("InstrumentTypes.CFD_Stocks"));
                    if (cfdStocksMap.isEmpty()) {
                        cfdStocksMap.put(stocksGroup, new TreeMap<String, Set<IFinancialInstrument>>());
                    }

                    Map<String, Set<IFinancialInstrument>> cfdCountryMap = cfdStocksMap.get(stocksGroup);
                    if (instrument != null) {
                        String country = instrument.getCountry();
                        // Stocks without a country are left out of the menu; the rest are grouped
                        // by the country string as given, which is lowercased only later when the
                        // submenus are built.
                        if (!ObjectUtils.isNullOrEmpty(country)) {
                            Set<IFinancialInstrument> countrySet = cfdCountryMap.get(country);
                            if (countrySet == null) {
                                countrySet = new TreeSet<>();
                                cfdCountryMap.put(country, countrySet);
                            }
                            countrySet.add(instrument);
                        }
                    }
                }
            } else if (InstrumentUtils.isCrypto(instrument)) {
                IInstrumentGroup group = instrument.getGroup();
                String groupTitle = LocalizationManager.getText(group.getTitleKey());
                AgregateCurrencyGroup cryptoGroup =
                        new AgregateCurrencyGroup(groupTitle, 4,
                                UIManager.getColor("InstrumentTypes.Crypto"));

                if (cryptoMap.isEmpty()) {
                    cryptoMap.put(cryptoGroup, new TreeSet<IFinancialInstrument>());
                }
                Set<IFinancialInstrument> cryptoSet = cryptoMap.get(cryptoGroup);
                cryptoSet.add(instrument);
            }
        }

        // Merged into one TreeMap so that iteration in populateMenu follows compareTo; each value
        // is either a Set or a country Map, and populateMenu tells them apart with instanceof.
        Map<AgregateCurrencyGroup, Object> currenciesSubmenu = new TreeMap<AgregateCurrencyGroup, Object>();
        if (!forexMap.isEmpty()) {
            currenciesSubmenu.putAll(forexMap);
        }
        if (!metalsMap.isEmpty()) {
            currenciesSubmenu.putAll(metalsMap);
        }
        if (!cfdCommoditiesMap.isEmpty()) {
            currenciesSubmenu.putAll(cfdCommoditiesMap);
        }
        if (!cfdIndicesMap.isEmpty()) {
            currenciesSubmenu.putAll(cfdIndicesMap);
        }
        if (!cfdStocksMap.isEmpty()) {
            currenciesSubmenu.putAll(cfdStocksMap);
        }
        if (!cryptoMap.isEmpty()) {
            currenciesSubmenu.putAll(cryptoMap);
        }
        return currenciesSubmenu;
    }

    /**
     * Fills parent, a JMenu or JPopupMenu, and expects it to be empty, because the check at the
     * end treats a single child as the search field alone.
     */
    protected void populateMenu(Container parent, IFinancialInstrument[] instruments,
            ActionListener actionListener) {

        // A JMenu keeps its popup across openings, so this listener clears keyboard focus when
        // that popup closes and then removes itself, leaving one listener per opening instead of
        // adding another each time.
        if (parent instanceof JMenu) {
            final JMenu menu = (JMenu)parent;
            menu.getPopupMenu().addPopupMenuListener(new PopupMenuListener() {

                public void popupMenuWillBecomeVisible(PopupMenuEvent e) {

                }

                public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                    loseFocusAndUnsubscribe();
                }

                public void popupMenuCanceled(PopupMenuEvent e) {
                    loseFocusAndUnsubscribe();
                }

                protected void loseFocusAndUnsubscribe() {
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().clearFocusOwner();
                    menu.getPopupMenu().removePopupMenuListener(this);
                }
            });
        }

        // Search field whose border gets 8 pixels of empty padding on the left and right, around
        // the border built by customBorderCreator.
        final CleanableTextField quickSearchTextField = new CleanableTextField() {
            protected void refreshBorder() {
                Border border = customBorderCreator.createBorder();
                border = BorderFactory.createCompoundBorder(
                        BorderFactory.createEmptyBorder(0, 8, 0, 8), border);
                setBorder(border);
            }
        };
        quickSearchTextField.setPreferredSize(ResizingManager.ComponentSize.SIZE_130X22.getSize());

        quickSearchTextField.setLafPropertyBorderLineColor("CommonMenu.foreground");
        quickSearchTextField.setLafPropertyBorderFocusedColor("CommonMenu.foreground");
        quickSearchTextField.setLafPropertyBackground("CommonMenu.background");
        quickSearchTextField.setLafPropertyForeground("CommonMenu.foreground");
        quickSearchTextField.setLafPropertySelectionBackground("CommonMenu.selectionBackground");
        quickSearchTextField.setLafPropertySelectionForeground("CommonMenu.selectionForeground");
        quickSearchTextField.setLafPropertyCaretColor("CommonMenu.foreground");
        quickSearchTextField.setFilterIcon(new ResizableIcon(
                "filter.png", ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, "CustomIcons.menuGreyShiftPercent"));

        // Added first, so it sits above the groups; adding to a JMenu puts it into that menu's
        // popup, which is why update treats the field's parent as a JPopupMenu.
        parent.add(quickSearchTextField);

        quickSearchTextField.addHierarchyListener(new HierarchyListener() {

            public void hierarchyChanged(HierarchyEvent e) {
                // Focus is requested whenever the field's displayability changes, which happens as
                // the popup is shown, so typing goes straight into the filter.
                if (e.getID() == HierarchyEvent.HIERARCHY_CHANGED
                        &&
                        (e.getChangeFlags() & HierarchyEvent.DISPLAYABILITY_CHANGED) != 0) {
                    quickSearchTextField.requestFocusInWindow();
                }
            }
        });

        quickSearchTextField.getDocument().addDocumentListener(new DocumentListener() {

            // After a removal the caret belongs at the start offset, and after an insertion just
            // past the new text: typing one character at offset 3 gives 3 + 1 = 4.
            public void removeUpdate(DocumentEvent e) {
                update(e.getOffset());
            }

            public void insertUpdate(DocumentEvent e) {
                update(e.getOffset() + e.getLength());
            }

            public void changedUpdate(DocumentEvent e) {
                // Plain text components don't fire these events.
            }

            // Filtering and packing can disturb selection, location and focus, so this method
            // restores each in turn and finally puts the caret back where the edit left it.
            private void update(final int caretPosition) {
                Container parent = quickSearchTextField.getParent();

                // Slashes and dots are dropped and case is folded for both the pattern and the
                // item text, so eur/usd, EURUSD and eur.usd all match the item EUR/USD.
                String pattern = quickSearchTextField.getText().trim();
                pattern = pattern.replaceAll("/", "");
                pattern = pattern.replaceAll("\\.", "");
                pattern = pattern.toLowerCase();

                MenuSelectionManager  msm = MenuSelectionManager.defaultManager();
                MenuElement[] oldPath = msm.getSelectedPath();
                List<MenuElement> newPath = new ArrayList<>();
                // Cuts the selected path just after this popup, which closes any submenu opened
                // inside it before filtering hides or moves its item; if the popup is not on the
                // path, the path stays whole.
                for (MenuElement menuElement : oldPath) {
                    newPath.add(menuElement);
                    if (menuElement == parent) {
                        break;
                    }
                }
                if (newPath.size() != oldPath.length) {
                    msm.setSelectedPath(newPath.toArray(new MenuElement[newPath.size()]));
                }

                applyFilter(parent, pattern);
                // On macOS the enclosing window is packed as well as the popup, so its size
                // follows the filtered content.
                if (OperatingSystemType.MACOSX) {
                    Window window = SwingUtilities.getWindowAncestor(parent);
                    if (window != null) {
                        window.pack();
                    }
                }

                ((JPopupMenu)parent).pack();
                // Packing changes the size, so the popup is placed again: at the CommonMenu's
                // popup origin added to the invoker's screen location, or directly below any other
                // invoker.
                Component invoker = ((JPopupMenu)parent).getInvoker();
                if (invoker instanceof CommonMenu) {
                    Point p = invoker.getLocationOnScreen();
                    Point o = ((CommonMenu)invoker).getPopupMenuOrigin();
                    ((JPopupMenu)parent).setLocation(p.x + o.x, p.y + o.y);
                } else {
                    ((JPopupMenu)parent).show(invoker, 0, invoker.getHeight());
                }

                // Reselects whatever item is now under the mouse pointer, since MouseInfo returns
                // null when there is no pointer device; for a submenu, its popup is appended to
                // the path too, with its size set to 0 by 0.
                PointerInfo pi = MouseInfo.getPointerInfo();
                if (pi != null) {
                    Point p = pi.getLocation();
                    SwingUtilities.convertPointFromScreen(p, parent);

                    Component comp = parent.getComponentAt(p);
                    if (comp != null && comp instanceof MenuElement) {
                        newPath.add((MenuElement)comp);
                        if (comp instanceof JMenu) {
                            newPath.add(((JMenu)comp).getPopupMenu());
                            ((JMenu)comp).getPopupMenu().setSize(new Dimension(0, 0));
                        }
                        msm.setSelectedPath(newPath.toArray(new MenuElement[newPath.size()]));
                    }
                }

                // Focus is requested once the current event has finished, and the caret is set one
                // event later still, after anything the focus request queues; setCaretPosition
                // throws IllegalArgumentException for a position beyond the text, and that case is
                // ignored.
                EventQueue.invokeLater(new Runnable() {

                    public void run() {
                        quickSearchTextField.requestFocusInWindow();
                        EventQueue.invokeLater(new Runnable() {
                            public void run() {
                                try {
                                    quickSearchTextField.setCaretPosition(caretPosition);
                                } catch (IllegalArgumentException exc) {
                                }
                            }
                        });
                    }
                });
            }

            // Shows or hides each JMenuItem under parent and recurses into each JMenu, returning
            // true when at least one item stays visible; a submenu left with no visible item is
            // hidden itself. JMenu is tested first because it is also a JMenuItem, and components
            // of other types are left untouched.
            private boolean applyFilter(Container parent, String pattern) {
                boolean visible = false;

                Component[] comps = (parent instanceof JMenu) ? ((JMenu)parent).getMenuComponents() : parent.getComponents();
                for (Component comp : comps) {

                    if (comp instanceof JMenu) {
                        boolean v = applyFilter((Container)comp, pattern); // recursion
                        ((JMenu)comp).setVisible(v);
                        visible = visible || v;

                    } else if (comp instanceof JMenuItem) {

                        String textOrig = ((JMenuItem)comp).getText();
                        String text = textOrig.replaceAll("/", "");
                        text = text.replaceAll("\\.", "");
                        text = text.toLowerCase();

                        boolean groupMatches = false;
                        // Looks up an instrument by the item's original text, so the pattern can
                        // also match its group description, normalized the same way; items with no
                        // instrument of that name are matched on text and tooltip only.
                        IFinancialInstrument financialInstrument = AvailableInstrumentProvider.INSTANCE.getFinancialInstrument(textOrig);
                        if (financialInstrument != null && financialInstrument.getGroup().getDescription() != null) {
                            String description = financialInstrument.getGroup().getDescription();
                            description = description.replaceAll("/", "");
                            description = description.replaceAll("\\.", "");
                            description = description.toLowerCase();
                            groupMatches =  description.contains(pattern);
                        }
                        // An item stays visible when the pattern is empty or is found in its
                        // normalized text, its lowercased tooltip or its group description.
                        boolean v = pattern.isEmpty()
                                || text.contains(pattern)
                                || ((JMenuItem)comp).getToolTipText() != null &&
                                        ((JMenuItem)comp).getToolTipText().toLowerCase().contains(pattern)
                                || groupMatches;
                        ((JMenuItem)comp).setVisible(v);
                        visible = visible || v;
                    }
                }
                return visible;
            }
        });

        // The strip scales with the zoom ratio: at 1.5 it is round(7.5) = 8 pixels wide and
        // round(31.5) = 32 high.
        IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
        float ratio = themeManager.getCurrentZoomMode().getRatio();
        int iconWidth = Math.round(5 * ratio);
        int iconHeight = Math.round(21 * ratio);

        Map<AgregateCurrencyGroup, Object> currenciesSubmenu = getCurrenciesSubmenu(instruments);
        for (Map.Entry<AgregateCurrencyGroup, Object> currencyGroupEntry : currenciesSubmenu.entrySet()) {
            final AgregateCurrencyGroup currencyGroup = currencyGroupEntry.getKey();
            Object value = currencyGroupEntry.getValue();
            JLocalizableMenu subMenu = null;
            // A Set value becomes a scrollable submenu of instruments; a Map value, which only
            // stocks produce, becomes a submenu holding one scrollable submenu per country.
            if (value instanceof Set) {
                subMenu = new ScrollableMenu();
                subMenu.setTranslatedText(currencyGroup.name);
                Set<IFinancialInstrument> instrumentSet = ObjectUtils.cast(value);
                populateInstrumentsMenu(actionListener, subMenu, instrumentSet);

            } else if (value instanceof Map) {
                subMenu = new CommonMenu();
                subMenu.setTranslatedText(currencyGroup.name);
                Map<String, Set<IFinancialInstrument>> countryMap = ObjectUtils.cast(value);
                for (Map.Entry<String, Set<IFinancialInstrument>> entry : countryMap.entrySet()) {
                    String country = entry.getKey().toLowerCase();
                    Set<IFinancialInstrument> instrumentSet = entry.getValue();

                    // The lowercased country names both the flag resource and the text key: DE
                    // gives flags/menu_flag_de.png and instrument.country.de.
                    String iconName = "flags/menu_flag_" + country + ".png";
                    Icon icon = ImageFactory.getResizedIcon(iconName, ImageFactory.ImageType.STATIC, null,
                            ImageFactory.PREV_DEFAULT_IMAGE_RATIO);

                    JLocalizableMenu countryMenuItem = new ScrollableMenu();
                    String countryKey = INSTRUMENT_COUNTRY_KEY_PREFIX + country;
                    countryMenuItem.setText(countryKey);
                    countryMenuItem.setIcon(icon);
                    populateInstrumentsMenu(actionListener, countryMenuItem, instrumentSet);

                    subMenu.add(countryMenuItem);
                }
            }

            // Marker icon that reports zero width, so no room is reserved beside the text, and
            // paints a strip in the group's color at x 0 of the menu, ignoring the given x.
            subMenu.setIcon(new Icon() {
                @Override
                public int getIconWidth() {
                    return 0;
                }
                @Override
                public int getIconHeight() {
                    return iconHeight;
                }
                @Override
                public void paintIcon(Component c, Graphics g, int x, int y) {
                    Color oldColor = g.getColor();

                    g.setColor(currencyGroup.color);
                    g.fillRect(0, y, iconWidth, iconHeight);

                    g.setColor(oldColor);
                }
            });

            parent.add(subMenu);
        }

        // Only the search field was added, so no group exists; a JMenu keeps its children in its
        // popup, hence getMenuComponentCount for it instead of getComponentCount.
        if (((parent instanceof JMenu) && (((JMenu)parent).getMenuComponentCount() <= 1)) ||
            (!(parent instanceof JMenu) && (parent.getComponentCount() <= 1))) {
            JMenuItem noInstrAvailable = new CommonMenuItem("item.empty.list");
            noInstrAvailable.setEnabled(false);
            parent.add(noInstrAvailable);
        }
    }

    /**
     * Every item shares the one action listener, and the tooltip carries the instrument
     * description that applyFilter also searches.
     */
    private void populateInstrumentsMenu(ActionListener actionListener,
            JLocalizableMenu subMenu, Set<IFinancialInstrument> instrumentSet) {
        for (IFinancialInstrument instrument : instrumentSet) {

            JLocalizableMenuItem instrumentItem = createInstrumentItem(instrument);
            instrumentItem.setTranslatedText(instrument.getName());
            instrumentItem.setToolTipText(instrument.getDescription());

            subMenu.add(instrumentItem);
            instrumentItem.addActionListener(actionListener);
        }
    }

    /**
     * Key type for the group map; ordering and equality use order and name, while color is carried
     * only for painting the strip.
     */
    private static class AgregateCurrencyGroup implements Comparable<AgregateCurrencyGroup> {
        private String name;
        private int order;
        private Color color;

        public AgregateCurrencyGroup(String name, int order, Color color) {
            this.name = name;
            this.order = order;
            this.color = color;
        }

        /**
         * Compares order first, so a group with a lower order always sorts ahead whatever the
         * names, then compares names in natural String order.
         */
        @Override
        public int compareTo(AgregateCurrencyGroup o) {
            return new CompareToBuilder()
                .append(this.order, o.order)
                .append(this.name, o.name)
                .toComparison();
        }

        /**
         * Uses name and order only, consistent with compareTo, so two groups that differ only in
         * color count as the same key.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((name == null) ? 0 : name.hashCode());
            result = prime * result + order;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            AgregateCurrencyGroup other = (AgregateCurrencyGroup)obj;
            if (name == null) {
                if (other.name != null) {
                    return false;
                }
            } else if (!name.equals(other.name)) {
                return false;
            }
            if (order != other.order) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return name;
        }

    }
    
}
