/*
 * Pairs a bid TickButtonColorSet with an ask TickButtonColorSet under a numeric id and a
 * localization key. toString turns the key into display text, and isAsian and isFixed classify a
 * mode by its id rather than by the constant itself.
 */
package com.dalralix.dds2.greed.gui.component.quoter;

import com.dalralix.ui.l10n.LocalizationManager;

/**
 * TickButtonColorMode enum defines set of tick buttons colors for bid/ask prices.
 */
public enum TickButtonColorMode {

    /**
     * Ids run 1 to 8 in declaration order. isAsian and isFixed test these numbers, so changing an
     * id changes both answers.
     */
    MODE_1(1, TickButtonColorSet.MODE_1_BID, TickButtonColorSet.MODE_1_ASK, "ticker.button.color.mode.dynamic.1"),
    MODE_2(2, TickButtonColorSet.MODE_2_BID, TickButtonColorSet.MODE_2_ASK, "ticker.button.color.mode.fixed.1"),
    MODE_3(3, TickButtonColorSet.MODE_3_BID, TickButtonColorSet.MODE_3_ASK, "ticker.button.color.mode.fixed.2"),
    MODE_4(4, TickButtonColorSet.MODE_4_BID, TickButtonColorSet.MODE_4_ASK, "ticker.button.color.mode.dynamic.2"),
    MODE_5(5, TickButtonColorSet.MODE_5_BID, TickButtonColorSet.MODE_5_ASK, "ticker.button.color.mode.fixed.3"),
    MODE_6(6, TickButtonColorSet.MODE_6_BID, TickButtonColorSet.MODE_6_ASK, "ticker.button.color.mode.fixed.4"),
    MODE_7(7, TickButtonColorSet.MODE_7_BID, TickButtonColorSet.MODE_7_ASK, "ticker.button.color.mode.asian.fixed"),
    MODE_8(8, TickButtonColorSet.MODE_8_BID, TickButtonColorSet.MODE_8_ASK, "ticker.button.color.mode.asian.dynamic");

    private int id;
    private TickButtonColorSet bidColorSet;
    private TickButtonColorSet askColorSet;
    private String key;

    private TickButtonColorMode(int id, TickButtonColorSet bidColorSet, TickButtonColorSet askColorSet, String key) {
        this.id = id;
        this.bidColorSet = bidColorSet;
        this.askColorSet = askColorSet;
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public TickButtonColorSet getAsk() {
        return askColorSet;
    }

    public TickButtonColorSet getBid() {
        return bidColorSet;
    }

    /**
     * Returns the localized text, so any Swing component that renders the mode through toString
     * shows the translated label instead of the constant name.
     */
    @Override
    public String toString() {
        return LocalizationManager.getText(key);
    }

    public String getKey() {
        return key;
    }

    public boolean isAsian() {
        return (id == 7 || id == 8);
    }

    /**
     * Returns true for ids 2, 3, 5, 6 and 7. Ids 1, 4 and 8 fall to default and count as not
     * fixed, which matches the word dynamic in their keys.
     */
    public boolean isFixed() {
        switch (id) {
        case 2:
        case 3:
        case 5:
        case 6:
        case 7:
            return true;
        default:
            return false;
        }
    }
}
