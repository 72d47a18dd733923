/*
 * Defines string keys naming fonts, colors, insets and similar visual properties, one public
 * static final String per key, in a final class that cannot be subclassed. Each value is a dotted
 * name whose first part groups the key by area: menus, editor, custom icons, tree, labels,
 * borders, panels, buttons, check boxes, radio buttons, combo boxes, text and password fields,
 * spinners, scroll bars, tabbed panes, tables, lists, instrument types and font names. The
 * constant names follow the same grouping. Constant names and values are not always spelled alike,
 * so code matching keys as strings must use the value, not the constant name.
 */
package com.dalralix.ui.laf;

/**
 * Common UI Property Constants
 */
public final class LAFPropertyConstants {
    /**
     * Menu keys share the CommonMenu prefix, except MENU_DISABLED_FOREGROUND, whose value sits
     * under CommonMenuItem; building menu keys from the prefix would miss it.
     */
    public static final String MENU_FONT = "CommonMenu.font";
    public static final String MENU_BACKGROUND = "CommonMenu.background";
    public static final String MENU_FOREGROUND = "CommonMenu.foreground";
    public static final String MENU_NAME_BACKGROUND = "CommonMenu.nameBackground";
    public static final String MENU_NAME_FOREGROUND = "CommonMenu.nameForeground";
    public static final String MENU_MAIN_TOOLBAR_FOREGROUND = "CommonMenu.mainMenuToolbarForeground";
    public static final String MENU_SELECTION_BACKGROUND = "CommonMenu.selectionBackground";
    public static final String MENU_SELECTION_FOREGROUND = "CommonMenu.selectionForeground";
    public static final String MENU_DISABLED_FOREGROUND = "CommonMenuItem.disabledForeground";
    public static final String MENU_SEPARATOR = "CommonMenu.separator";

    /**
     * Editor values use short BG/FG suffixes where the constant names do too, but
     * EDITOR_MATCHED_BRACKET_BORDER_COLOR maps to Editor.matchedBracketBorder, without a Color
     * ending.
     */
    public static final String EDITOR_FONT = "Editor.font";
    public static final String EDITOR_BACKGROUND = "Editor.background";
    public static final String EDITOR_SELECTION_BACKGROUND = "Editor.selectionBackground";
    public static final String EDITOR_LINE_NUMBERS_FG = "Editor.lineNumbersFG";
    public static final String EDITOR_LEFT_CONTROL_PANEL_BG = "Editor.leftControlPanelBG";
    public static final String EDITOR_SELECTED_LINE_BG = "Editor.selectedLineBG";
    public static final String EDITOR_MARK_OCCURRENCES_BG = "Editor.markOccurrencesBG";
    public static final String EDITOR_MATCHED_BRACKET_BORDER_COLOR = "Editor.matchedBracketBorder";
    /**
     * One key per syntax category. The constant names end in _COLOR, while the values carry only
     * the category, so EDITOR_SYNTAX_KEYWORD_COLOR is Editor.syntaxKeyword.
     */
    public static final String EDITOR_SYNTAX_DEFAULT_COLOR = "Editor.syntaxDefault";
    public static final String EDITOR_SYNTAX_IDENTIFIER_COLOR = "Editor.syntaxIdentifier";
    public static final String EDITOR_SYNTAX_ANNOTATION_COLOR = "Editor.syntaxAnnotation";
    public static final String EDITOR_SYNTAX_LITERAL_STR_COLOR = "Editor.syntaxLiteralString";
    public static final String EDITOR_SYNTAX_LITERAL_NUM_COLOR = "Editor.syntaxLiteralNum";
    public static final String EDITOR_SYNTAX_KEYWORD_COLOR = "Editor.syntaxKeyword";
    public static final String EDITOR_SYNTAX_JAVADOC_COLOR = "Editor.syntaxJavadoc";
    public static final String EDITOR_SYNTAX_COMMENT_COLOR = "Editor.syntaxComment";
    /**
     * The grey-shift values end in Percent and the non-grey one in Abs, suffixes the constant
     * names leave out. These keys sit in the editor block but use their own CustomIcons prefix.
     */
    public static final String CUSTOM_ICON_DEFAULT_GREYSHIFT = "CustomIcons.defaultGreyShiftPercent";
    public static final String CUSTOM_ICON_DEFAULT_NONGREYSHIFT = "CustomIcons.defaultNonGreyShiftAbs";
    public static final String CUSTOM_ICON_MENU_GREY_SHIFT = "CustomIcons.menuGreyShiftPercent";
    public static final String CUSTOM_ICON_DISABLED_GREY_SHIFT = "CustomIcons.disabledGreyShiftPercent";
    /**
     * The two hover keys differ only in the Menu suffix: CustomIcons.hover against
     * CustomIcons.hoverMenu.
     */
    public static final String CUSTOM_ICON_HOVER_COLOR = "CustomIcons.hover";
    public static final String CUSTOM_ICON_HOVER_MENU_COLOR = "CustomIcons.hoverMenu";
    public static final String CUSTOM_ICON_LOADING = "CustomIcons.loading";
    
    /**
     * The tree has a single key, for its background.
     */
    public static final String TREE_BACKGROUND = "CommonTree.background";
    
    /**
     * Font and color keys for labels share CommonLabel. The bold heading fonts shorten to fontH3B
     * and fontH4B in their values.
     */
    public static final String LABEL_FONT = "CommonLabel.font";
    public static final String LABEL_CJKV_FONT = "CommonLabel.cjkvFont";
    public static final String LABEL_FONT_H3_BOLD = "CommonLabel.fontH3B";
    public static final String LABEL_FONT_H4_BOLD = "CommonLabel.fontH4B";
    public static final String LABEL_FONT_PLACE_BID_OFFER = "CommonLabel.fontPlaceBidOffer";
    public static final String LABEL_FONT_MARKET_DEPTH_TOTALS = "CommonLabel.fontMarketDepthTotals";
    public static final String LABEL_FONT_PLATFORM_TIME = "CommonLabel.fontPlatformTime";
    public static final String LABEL_FONT_SENTIMENT_POPUP = "CommonLabel.fontSentimentPopup";
    /**
     * Some of these constant names end in _COLOR and some do not, while every value ends in
     * Foreground or Background.
     */
    public static final String LABEL_DEFAULT_FOREGROUND_COLOR = "CommonLabel.defaultForeground";
    public static final String LABEL_DISABLED_FOREGROUND = "CommonLabel.disabledForeground";
    public static final String LABEL_LIGHT_FOREGROUND_COLOR = "CommonLabel.lightForeground";
    public static final String LABEL_HYPERLINK_FOREGROUND = "CommonLabel.hyperlinkForeground";
    public static final String LABEL_RED_FOREGROUND = "CommonLabel.redForeground";
    public static final String LABEL_SPREAD_BACKGROUND_COLOR = "CommonLabel.spreadBackground";
    
    /**
     * Border keys all sit under CommonBorder. BORDER_DIALOG alone has no Color ending in its
     * value.
     */
    public static final String BORDER_OUTER_COLOR = "CommonBorder.outerColor";
    public static final String BORDER_INNER_COLOR = "CommonBorder.innerColor";
    public static final String BORDER_LINE_COLOR = "CommonBorder.lineColor";
    public static final String BORDER_FOCUSED_COLOR = "CommonBorder.focusedColor";
    public static final String BORDER_ERROR_COLOR = "CommonBorder.errorColor";
    public static final String BORDER_DIALOG = "CommonBorder.dialog";
    
    /**
     * The numbered panel backgrounds count on from the plain one: background, background2,
     * background3, background4.
     */
    public static final String PANEL_TOOLBAR = "CommonPanel.toolbar";
    public static final String PANEL_BACKGROUND_COLOR = "CommonPanel.background";
    public static final String PANEL_BACKGROUND_COLOR_2 = "CommonPanel.background2";
    public static final String PANEL_BACKGROUND_COLOR_3 = "CommonPanel.background3";
    public static final String PANEL_BACKGROUND_COLOR_4 = "CommonPanel.background4";
    /**
     * Tooltip colors are panel keys with BG/FG suffixes, not a separate tooltip prefix.
     */
    public static final String PANEL_TOOLTIP_BG = "CommonPanel.tooltipBG";
    public static final String PANEL_TOOLTIP_FG = "CommonPanel.tooltipFG";
    /**
     * The curtain key sits under CommonPanel as modalDialogCurtain.
     */
    public static final String PANEL_MODAL_DIALOG_CURTAIN = "CommonPanel.modalDialogCurtain";
    public static final String PANEL_FOREGROUND_COLOR = "CommonPanel.foreground";
    
    /**
     * Button values mostly end in BG or FG. The two border keys spell out Light and Dark, and the
     * focus key ends in Color.
     */
    public static final String BUTTON_FONT = "CommonButton.font";
    public static final String BUTTON_BORDER_LIGHT = "CommonButton.borderLight";
    public static final String BUTTON_BORDER_DARK = "CommonButton.borderDark";
    public static final String BUTTON_FOCUSED_BORDER_COLOR = "CommonButton.focusedBorderColor";
    public static final String BUTTON_TOOLBAR_BG = "CommonButton.toolbarBG";
    public static final String BUTTON_TOOLBAR_DISABLED_BG = "CommonButton.toolbarDisabledBG";
    public static final String BUTTON_TOOLBAR_HOVER_BG = "CommonButton.toolbarHoverBG";
    public static final String BUTTON_TOOLBAR_PRESSED_BG = "CommonButton.toolbarPressedBG";
    public static final String BUTTON_TOOLBAR_TOGGLE_SELECTED_BG = "CommonButton.toolbarToggleSelectedBG";
    public static final String BUTTON_TOOLBAR_FG = "CommonButton.toolbarFG";
    /**
     * Each colored variant pairs a BG key with a HoverBG key: green, red and blue, besides the
     * default pair.
     */
    public static final String BUTTON_DEFAULT_BG = "CommonButton.defaultBG";
    public static final String BUTTON_DEFAULT_HOVER_BG = "CommonButton.defaultHoverBG";
    public static final String BUTTON_GREEN_BG = "CommonButton.greenBG";
    public static final String BUTTON_GREEN_HOVER_BG = "CommonButton.greenHoverBG";
    public static final String BUTTON_RED_BG = "CommonButton.redBG";
    public static final String BUTTON_RED_HOVER_BG = "CommonButton.redHoverBG";
    public static final String BUTTON_BLUE_BG = "CommonButton.blueBG";
    public static final String BUTTON_BLUE_HOVER_BG = "CommonButton.blueHoverBG";
    public static final String BUTTON_DEFAULT_DISABLED_BG = "CommonButton.defaultDisabledBG";
    public static final String BUTTON_DEFAULT_FG = "CommonButton.defaultFG";
    public static final String BUTTON_DEFAULT_DISABLED_FG = "CommonButton.defaultDisabledFG";
    public static final String BUTTON_DEFAULT_HOVER_FG = "CommonButton.defaultHoverFG";
    /**
     * The no-border values spell out noBorderButton, which the constant names shorten to NOBORDER.
     */
    public static final String BUTTON_NOBORDER_HOVER_FG = "CommonButton.noBorderButtonHoverFG";
    public static final String BUTTON_NOBORDER_FG = "CommonButton.noBorderButtonFG";
    
    /**
     * Check-box keys sit under CommonCheckBox.
     */
    public static final String CHECKBOX_FONT = "CommonCheckBox.font";
    public static final String CHECKBOX_INSETS = "CommonCheckBox.insets";
    public static final String CHECKBOX_FOREGROUND = "CommonCheckBox.foreground";
    public static final String CHECKBOX_FOCUS_COLOR = "CommonCheckBox.focusColor";
    /**
     * Unlike every other constant here, this is a prefix ending in a dot, not a full key, and it
     * lacks the Common part used by the other check-box keys; a name must be appended to make a
     * key.
     */
    public static final String CHECKBOX_PROPERTY_PREFIX = "CheckBox.";
    
    /**
     * Radio buttons repeat the check-box font, insets and foreground keys under their own prefix.
     */
    public static final String RADIOBUTTON_FONT = "CommonRadioButton.font";
    public static final String RADIOBUTTON_INSETS = "CommonRadioButton.insets";
    public static final String RADIOBUTTON_FOREGROUND = "CommonRadioButton.foreground";
    
    /**
     * The two editor keys cover the editable part of the combo box, apart from its background and
     * list keys below.
     */
    public static final String COMBOBOX_EDITOR_BACKGROUND = "CommonComboBox.editorBackground"; 
    public static final String COMBOBOX_EDITOR_FOREGROUND = "CommonComboBox.editorForeground"; 
    public static final String COMBOBOX_BACKGROUND = "CommonComboBox.background";
    public static final String COMBOBOX_DISABLED_BACKGROUND = "CommonComboBox.disabledBackground";
    public static final String COMBOBOX_DISABLED_FOREGROUND = "CommonComboBox.disabledForeground";
    public static final String COMBOBOX_LIST_FOREGROUND = "CommonComboBox.listForeground";
    public static final String COMBOBOX_LIST_SELECTION_FG = "CommonComboBox.listSelectionForeground";
    public static final String COMBOBOX_LIST_SELECTION_BG = "CommonComboBox.listSelectionBackground";
    public static final String COMBOBOX_FONT = "CommonComboBox.font";
    /**
     * Three currency combo fonts: big, small and italic, all values ending in CurrencyComboFont.
     */
    public static final String COMBOBOX_BIG_CURRENCY_FONT = "CommonComboBox.bigCurrencyComboFont";
    public static final String COMBOBOX_SMALL_CURRENCY_FONT = "CommonComboBox.smallCurrencyComboFont";
    public static final String COMBOBOX_ITALIC_CURRENCY_FONT = "CommonComboBox.italicCurrencyComboFont";
    /**
     * This key uses the FilteredComboBox prefix, not CommonComboBox.
     */
    public static final String COMBOBOX_LIST_FILTER_HIGHLIGHT = "FilteredComboBox.listFilterHighlight";
    
    /**
     * Text-field keys cover normal, disabled and selection states plus the caret color, all under
     * CommonTextField.
     */
    public static final String TEXTFIELD_FONT = "CommonTextField.font";
    public static final String TEXTFIELD_BACKGROUND = "CommonTextField.background";
    public static final String TEXTFIELD_DISABLED_BACKGROUND = "CommonTextField.disabledBackground";
    public static final String TEXTFIELD_FOREGROUND = "CommonTextField.foreground";
    public static final String TEXTFIELD_DISABLED_FOREGROUND = "CommonTextField.disabledForeground";
    public static final String TEXTFIELD_CARET_COLOR = "CommonTextField.caretColor";
    public static final String TEXTFIELD_SELECTION_BACKGROUND = "CommonTextField.selectionBackground";
    public static final String TEXTFIELD_SELECTION_FOREGROUND = "CommonTextField.selectionForeground";
    
    /**
     * Password fields repeat the background, foreground and selection keys under their own prefix,
     * as keys separate from the text-field ones.
     */
    public static final String PASSWORD_FIELD_BACKGROUND = "CommonPasswordField.background";
    public static final String PASSWORD_FIELD_FOREGROUND = "CommonPasswordField.foreground";
    public static final String PASSWORD_FIELD_SELECTION_BACKGROUND = "CommonPasswordField.selectionBackground";
    public static final String PASSWORD_FIELD_SELECTION_FOREGROUND = "CommonPasswordField.selectionForeground";
    
    /**
     * Spinner keys sit under CommonSpinner, including one background for invalid content.
     */
    public static final String SPINNER_FONT = "CommonSpinner.font";
    public static final String SPINNER_BACKGROUND = "CommonSpinner.background";
    public static final String SPINNER_FOREGROUND = "CommonSpinner.foreground";
    public static final String SPINNER_SELECTION_FOREGROUND = "CommonSpinner.selectionForeground";
    public static final String SPINNER_INVALID_CONTENT_BACKGROUND = "CommonSpinner.invalidContentBackground";
    
    /**
     * Scroll-bar keys cover only the thumb: background, foreground and disabled color.
     */
    public static final String SCROLLBAR_THUMB_BACKGROUND = "CommonScrollBar.thumbBackground";
    public static final String SCROLLBAR_THUMB_FOREGROUND = "CommonScrollBar.thumbForeground";
    public static final String SCROLLBAR_THUMB_DISABLED_COLOR = "CommonScrollBar.thumbDisabledColor";
    
    /**
     * The outer tab border keys are numbered 2 and 3 only.
     */
    public static final String TABBEDPANE_BACKGROUND = "CommonTabbedPane.background";
    public static final String TABBEDPANE_FOREGROUND = "CommonTabbedPane.foreground";
    public static final String TABBEDPANE_UNSELECTED_BACKGROUND = "CommonTabbedPane.unselectedBackground";
    public static final String TABBEDPANE_TAB_OUTER_BORDER_2 = "CommonTabbedPane.tabOuterBorder2";
    public static final String TABBEDPANE_TAB_OUTER_BORDER_3 = "CommonTabbedPane.tabOuterBorder3";
    
    /**
     * Row, state and color keys for tables share CommonTable. Green and red each have a second
     * background key ending in 2.
     */
    public static final String TABLE_PLAIN_BACKGROUND = "CommonTable.plainBackground";
    public static final String TABLE_EVEN_ROW_BACKGROUND = "CommonTable.evenRowBackground";
    public static final String TABLE_ODD_ROW_BACKGROUND = "CommonTable.oddRowBackground";
    public static final String TABLE_FOREGROUND = "CommonTable.foreground";
    public static final String TABLE_GREEN_BACKGROUND = "CommonTable.greenBackground";
    public static final String TABLE_GREEN_BACKGROUND2 = "CommonTable.greenBackground2";
    public static final String TABLE_GREEN_FOREGROUND = "CommonTable.greenForeground";
    public static final String TABLE_YELLOW_FOREGROUND = "CommonTable.yellowForeground";
    public static final String TABLE_YELLOW_BACKGROUND = "CommonTable.yellowBackground";
    public static final String TABLE_RED_BACKGROUND = "CommonTable.redBackground";
    public static final String TABLE_RED_BACKGROUND2 = "CommonTable.redBackground2";
    public static final String TABLE_RED_FOREGROUND = "CommonTable.redForeground";
    public static final String TABLE_BLUE_FOREGROUND = "CommonTable.blueForeground";
    public static final String TABLE_HIGHLIGHTED_BACKGROUND = "CommonTable.highlightedBackground";
    public static final String TABLE_EDITABLE_BACKGROUND = "CommonTable.editableBackground";
    /**
     * Keys for particular tables use their own prefixes: MessagesTable, OrdersTable and
     * InstrumentTable, not CommonTable.
     */
    public static final String MESSAGES_TABLE_NOTIFICATION_BG = "MessagesTable.notificationBackground";
    public static final String ORDERS_TABLE_HIGHLIGHTED_BG = "OrdersTable.highlightedBackground";
    public static final String ORDERS_TABLE_INACTIVE_ORDER_FG = "OrdersTable.inactiveOrderFG";
    /**
     * Blocked and restricted instruments each pair a background key with a foreground key.
     */
    public static final String INSTRUMENT_TABLE_BLOCKED_BG = "InstrumentTable.blockedBackground";
    public static final String INSTRUMENT_TABLE_BLOCKED_FG = "InstrumentTable.blockedForeground";
    public static final String INSTRUMENT_TABLE_RESTRICTED_BG = "InstrumentTable.restrictedBackground";
    public static final String INSTRUMENT_TABLE_RESTRICTED_FG = "InstrumentTable.restrictedForeground";
    /**
     * Selection, grid and header gradient keys return to the CommonTable prefix.
     */
    public static final String TABLE_SELECTION_BACKGROUND = "CommonTable.selectionBackground";
    public static final String TABLE_SELECTION_FOREGROUND = "CommonTable.selectionForeground";
    public static final String TABLE_GRID_COLOR = "CommonTable.gridColor";
    public static final String TABLE_HEADER_GRADIENT_TOP = "CommonTable.headerGradientTop";
    public static final String TABLE_HEADER_GRADIENT_BOTTOM = "CommonTable.headerGradientBottom";
    /**
     * Two table fonts: the regular one and fontSmall.
     */
    public static final String TABLE_FONT = "CommonTable.font";
    public static final String TABLE_FONT_SMALL = "CommonTable.fontSmall";
    
    /**
     * Lists have a single key, for their font.
     */
    public static final String LIST_FONT = "CommonList.font";
    
    /**
     * Each value ends in an instrument category name. The CFD categories keep their underscores,
     * as in InstrumentTypes.CFD_Stocks.
     */
    public static final String INSTRUMENT_TYPE_CURRENCIES_COLOR = "InstrumentTypes.Currencies";
    public static final String INSTRUMENT_TYPE_METALS_COLOR = "InstrumentTypes.Metals";
    public static final String INSTRUMENT_TYPE_CFD_COMMODITIES_COLOR = "InstrumentTypes.CFD_Commodities";
    public static final String INSTRUMENT_TYPE_CFD_INDICES_COLOR = "InstrumentTypes.CFD_Indices";
    public static final String INSTRUMENT_TYPE_CFD_STOCKS_COLOR = "InstrumentTypes.CFD_Stocks";
    public static final String INSTRUMENT_TYPE_CRYPTO_COLOR = "InstrumentTypes.Crypto";
    /**
     * Font-name keys use the FontName prefix; their constant names start with FONT_NAME rather
     * than ending in _FONT like the font keys above.
     */
    public static final String FONT_NAME_JAPANESE = "FontName.Japanese";
    public static final String FONT_NAME_CJKV = "FontName.CJKV";
    
}
