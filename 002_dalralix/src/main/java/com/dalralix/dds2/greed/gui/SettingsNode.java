package com.dalralix.dds2.greed.gui;

/**
 * Nodes and keys of the workspace settings. The node constants name children of the workspace's
 * client node (see {@link com.dalralix.dds2.greed.gui.settings.PreferenceUtils#getNode(SettingsNode)}),
 * the others are keys inside such nodes.
 */
public enum SettingsNode {
    WORKSPACE_SETTINGS("workspaceSettings"),
    WORKSPACE_FILE_VERSION("workspaceFileVersion"),
    WORKSPACE_TICK_BUTTONS_COLOR_MODE("tickButtonsColorMode"),
    WORKSPACE_RETURN_UNDOCKED_FRAMES("returnUndockedFrames"),
    FRAME_SETTINGS("frameSettings"),
    FRAME_CONTAINER_TYPE_KEY("containerType"),
    FRAME_X("x"),
    FRAME_Y("y"),
    FRAME_WIDTH("width"),
    FRAME_HEIGHT("height"),
    FRAME_EXTENDED_STATE("extendedState"),
    FRAME_FULLSCREEN_ON("fullScreenOn"),
    FRAME_DISPOSE_ON_FULLSCREEN_EXIT("disposeOnFullScreenExit"),
    DOCKING_SECTION("docking"),
    WIDGET_SECTION("widgets"),
    BOTTOM_FRAMES("bottomFrames"),
    BOTTOM_FRAMES_PREF("bottomFramesPref"),
    TABLE_SETTINGS("tableSettings"),
    CHARTS("charts"),
    STRATEGY_TEST("strategyTest"),
    INSTRUMENTS_PANEL("instrumentsPanel"),
    NAVIGATOR_PANEL("navigatorPanel"),
    ORDER_ENTRY_PANEL("orderEntryPanel"),
    ORDER_ENTRY_PANEL_TYPE("mainOrderEntryPanel", "orderEntryWidget"),
    ORDER_ENTRY_PANEL_STATE("orderEntryPanelState"),
    CONDITIONAL_ORDER_EXPANDED("conditionalOrderExpanded"),
    MARKET_DEPTH_EXPANDED("marketDepthExpanded"),
    PLACE_BID_OFFER_EXPANDED("placeBidOfferExpanded"),
    SENTIMENT_INDEX_PANEL_VISIBLE("sentimentIndexPanelVisible"),
    MD_ROWS_COUNT("marketDepthRowsCount"),
    DISPLAY_TOTALS_IN_BACKGROUND("displayTotalsInBackground");

    private final String[] tagTitles;

    SettingsNode(String... tagTitles) {
        this.tagTitles = tagTitles;
    }

    public String getTagTitle() {
        return tagTitles[0];
    }

    /**
     * The titles of a node that has one child per kind (ORDER_ENTRY_PANEL_TYPE: the main panel's
     * and the widgets').
     */
    public String[] getTagTitlesArray() {
        return tagTitles.clone();
    }
}
