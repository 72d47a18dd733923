/*
 * Lists the docking areas a widget or tree can belong to, each paired with a fixed title string.
 */
package com.dalralix.dds2.greed.gui.docking;

public enum ContainerType {

    TOP("TopContainer"),
    BOTTOM("BottomContainer"),
    LEFT("LeftContainer"),
    MARKET_OVERVIEW("MarketOverview");

    private String title;

    ContainerType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

}
