/*
 * Groups four TickButtonColor entries for one side of a color mode: one for down, two for same
 * (sameDown and sameUp) and one for up. TickButtonColorMode pairs a _BID set with an _ASK set, and
 * the popup preview reads them in this order under the down, flat and up icons.
 */
package com.dalralix.dds2.greed.gui.component.quoter;

/**
 * In the dynamic modes 1, 4 and 8, the bid and ask sets hold identical colors, so only the slot
 * changes the color, not the side. In every fixed mode, the two sides differ.
 */
public enum TickButtonColorSet {

    //Dynamic #1
    MODE_1_BID(TickButtonColor.RED, TickButtonColor.YELLOW, TickButtonColor.YELLOW, TickButtonColor.GREEN),
    MODE_1_ASK(TickButtonColor.RED, TickButtonColor.YELLOW, TickButtonColor.YELLOW, TickButtonColor.GREEN),

    //Fixed #1
    MODE_2_BID(TickButtonColor.RED, TickButtonColor.RED, TickButtonColor.RED, TickButtonColor.RED),
    MODE_2_ASK(TickButtonColor.GREEN, TickButtonColor.GREEN, TickButtonColor.GREEN, TickButtonColor.GREEN),
    
    //Fixed #2
    MODE_3_BID(TickButtonColor.LIGHT_RED, TickButtonColor.LIGHT_RED, TickButtonColor.LIGHT_RED, TickButtonColor.RED),
    /**
     * Fixed #2 still varies within a side: down and both same slots use the light shade, and only
     * up uses the full RED or GREEN.
     */
    MODE_3_ASK(TickButtonColor.LIGHT_GREEN, TickButtonColor.LIGHT_GREEN, TickButtonColor.LIGHT_GREEN, TickButtonColor.GREEN),
    
    //Dynamic #2
    MODE_4_BID(TickButtonColor.RED, TickButtonColor.LIGHT_RED, TickButtonColor.LIGHT_GREEN, TickButtonColor.GREEN),
    MODE_4_ASK(TickButtonColor.RED, TickButtonColor.LIGHT_RED, TickButtonColor.LIGHT_GREEN, TickButtonColor.GREEN),
    
    //Fixed #3
    MODE_5_BID(TickButtonColor.PALE_RED, TickButtonColor.PALE_RED, TickButtonColor.PALE_RED, TickButtonColor.PALE_RED),
    MODE_5_ASK(TickButtonColor.PALE_GREEN, TickButtonColor.PALE_GREEN, TickButtonColor.PALE_GREEN, TickButtonColor.PALE_GREEN),

    //Fixed #4
    MODE_6_BID(TickButtonColor.DDS2_RED1, TickButtonColor.DDS2_RED2, TickButtonColor.DDS2_RED2, TickButtonColor.DDS2_RED3),
    MODE_6_ASK(TickButtonColor.DDS2_GREEN1, TickButtonColor.DDS2_GREEN2, TickButtonColor.DDS2_GREEN2, TickButtonColor.DDS2_GREEN3),

    //Asian Fixed
    MODE_7_BID(TickButtonColor.ASIAN_BLUE, TickButtonColor.ASIAN_BLUE, TickButtonColor.ASIAN_BLUE, TickButtonColor.ASIAN_BLUE),
    MODE_7_ASK(TickButtonColor.RED, TickButtonColor.RED, TickButtonColor.RED, TickButtonColor.RED),

    //Asian Dynamic
    MODE_8_BID(TickButtonColor.ASIAN_BLUE, TickButtonColor.ASIAN_BLUE, TickButtonColor.RED, TickButtonColor.RED),
    MODE_8_ASK(TickButtonColor.ASIAN_BLUE, TickButtonColor.ASIAN_BLUE, TickButtonColor.RED, TickButtonColor.RED);

    /**
     * Constructor arguments must follow the order down, sameDown, sameUp, up. Swapping two of them
     * silently swaps those colors on the buttons and in the preview.
     */
    private TickButtonColor downColor;
    private TickButtonColor sameDownColor;
    private TickButtonColor sameUpColor;
    private TickButtonColor upColor;

    private TickButtonColorSet(TickButtonColor downColor, TickButtonColor sameDownColor, TickButtonColor sameUpColor, TickButtonColor upColor) {
        this.downColor = downColor;
        this.sameDownColor = sameDownColor;
        this.sameUpColor = sameUpColor;
        this.upColor = upColor;
    }

    public TickButtonColor getDownColor() {
        return downColor;
    }

    public TickButtonColor getSameDownColor() {
        return sameDownColor;
    }

    public TickButtonColor getSameUpColor() {
        return sameUpColor;
    }

    public TickButtonColor getUpColor() {
        return upColor;
    }

    /**
     * Check whether is "Fix #3" mode or not
     * 
     * @return true if it is mode #5, false otherwise
     */
    public boolean isMode5() {
        // Matches either side of mode 5 by constant identity; no other mode is checked.
        return this.equals(MODE_5_ASK) || this.equals(MODE_5_BID);
    }

}
