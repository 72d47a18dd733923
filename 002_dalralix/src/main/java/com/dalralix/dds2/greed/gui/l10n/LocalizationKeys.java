package com.dalralix.dds2.greed.gui.l10n;

import com.dalralix.charts.l10n.ChartsLocalizationKeys;

/**
 * Every field here is a public static final String set from a literal, so each one is a
 * compile-time constant. Java copies such values into every class that reads them. If a value
 * changes, those classes must be recompiled, or they keep using the old string. The field name
 * exists only in source; the string value is the identifier that reaches any lookup. Renaming a
 * field leaves lookups unchanged, but editing a value changes which entry is found. Fields
 * inherited from ChartsLocalizationKeys can also be reached through this class. A field added here
 * with the same name as one in ChartsLocalizationKeys hides the parent's field for code that
 * refers to it through LocalizationKeys. Several fields in this class share one value; each such
 * pair is noted where it occurs. Equal constant strings are the same interned object. A map keyed
 * by these strings therefore cannot tell such fields apart, and editing the shared entry affects
 * every field that uses it.
 */
public class LocalizationKeys extends ChartsLocalizationKeys {
    // AuthFrame
    public static final String LOGIN_WINDOW_TITLE = "login.window.title";
    public static final String VIEW_ONLY = "view.only";
    public static final String CONTEST = "contest";
    public static final String FRAME_CLIENT_FORM = "frame.client.form";

    // PositionPanel
    public static final String TIME_KEY = "column.timestamp";
    public static final String ORDER_ID_KEY = "column.order.id";
    public static final String EXT_ID_KEY = "column.ext.id";
    public static final String COLUMN_POSITION_KEY = "column.position";
    public static final String COLUMN_INSTRUMENT_KEY = "column.instrument";
    public static final String COLUMN_SIDE_KEY = "column.side";
    public static final String COLUMN_REQ_AMOUNT_KEY = "column.req.amount";
    public static final String COLUMN_TYPE_KEY = "column.type";
    public static final String COLUMN_PRICE_KEY = "column.price";
    public static final String COLUMN_MAX_SLIPPAGE_KEY = "column.max.slippage";
    public static final String COLUMN_STATE_KEY = "column.state";
    public static final String COLUMN_PROPS_KEY = "column.props";
    public static final String COLUMN_EXP_KEY = "column.exp";
    public static final String COLUMN_DISTANCE = "column.distance";
    public static final String COLUMN_COMMENT = "column.comment";
    public static final String COLUMN_DIRECTION = "column.direction";
    public static final String COLUMN_PL_PIPS = "column.pl.pips";
    public static final String COLUMN_PL = "column.pl";
    public static final String COLUMN_USED_MARGIN = "column.used.margin";
    public static final String COLUMN_OPEN = "column.open";
    public static final String COLUMN_CURRENT = "column.current";
    public static final String COLUMN_STOP_LOSS = "column.stop.loss";
    public static final String COLUMN_TAKE_PROFIT = "column.take.profit";

    // ContestLogFrame
    public static final String COLUMN_LONG_SHORT = "column.long.short";

    // MessagesPanel
    public static final String COLUMN_MESSAGE = "column.message";
    /**
     * This value is column.time. It is separate from TIME_KEY above, whose value is
     * column.timestamp, so the two columns resolve to different entries.
     */
    public static final String COLUMN_TIME = "column.time";

    //MarketView labels
    public static final String COLUMN_VOL = "column.vol";
    public static final String COLUMN_COMMODITY_VOL = "column.commodity.vol";
    public static final String COLUMN_BID = "column.bid";
    public static final String COLUMN_ASK = "column.ask";
    public static final String COLUMN_DAILY_CHG = "column.daily.chg";

    // Ticker table
    public static final String COLUMN_TICKER = "column.ticker";

    // Instrument groups
    public static final String ALL_INSTRUMENTS_CB_ITEM = "instrument.group.type.all";

    // News Table
    public static final String COLUMN_DATE_TIME = "column.date.time";
    public static final String COLUMN_HEADLINE = "column.headline";
    public static final String COLUMN_PUBLISH_DATE = "column.publish.date";
    public static final String COLUMN_HEADER = "column.news.header";
    public static final String COLUMN_EVENT_DATE = "column.event.date";
    public static final String COLUMN_COUNTRY = "column.country";
    public static final String COLUMN_EVENT = "column.event";
    public static final String COLUMN_EVENT_CATEGORY = "column.event.category";
    public static final String COLUMN_PERIOD = "column.period";
    public static final String COLUMN_DESCRIPTION = "column.description";
    public static final String COLUMN_EXPECTED = "column.expected";
    public static final String COLUMN_PREVIOUS = "column.previous";
    public static final String COLUMN_ACTUAL = "column.actual";

    public static final String COLUMN_JDOC_FILE = "column.jdoc.file";
    public static final String COLUMN_JDOC_TEXT = "column.jdoc.text";

    public static final String GENERATE_INDEX = "generate.index";
    public static final String WARNING_NEWS_REQUEST_LIMIT_EXCEEDED = "warning.news.request.limit.exceeded";

    //News search popup items

    public static final String CALENDAR_FILTER_TIME_FRAME_DAY_AHEAD = "calendar.filter.time.frame.day.ahead";
    public static final String CALENDAR_FILTER_TIME_FRAME_WEEK_AHEAD = "calendar.filter.time.frame.week.ahead";

    public static final String FXNEWS_FILTER_TIME_FRAME_ONLINE = "fxnews.filter.time.frame.online";
    /**
     * The last segment of these fxnews values uses underscores, for example last_10_minutes. The
     * combo keys with similar names further down use dots, for example combo.last.10.min. The two
     * families are separate strings, and one cannot stand in for the other.
     */
    public static final String FXNEWS_FILTER_TIME_FRAME_LAST_10_MINUTES = "fxnews.filter.time.frame.last_10_minutes";
    public static final String FXNEWS_FILTER_TIME_FRAME_LAST_30_MINUTES = "fxnews.filter.time.frame.last_30_minutes";
    public static final String FXNEWS_FILTER_TIME_FRAME_LAST_HOUR = "fxnews.filter.time.frame.last_hour";
    public static final String FXNEWS_FILTER_TIME_FRAME_TODAY = "fxnews.filter.time.frame.today";
    public static final String FXNEWS_FILTER_TIME_FRAME_SPECIFIC_DATE = "fxnews.filter.time.frame.specific.date";

    public static final String CALENDAR_FILTER_TYPE_ICC = "calendar.filter.type.icc";
    public static final String CALENDAR_FILTER_TYPE_IEP = "calendar.filter.type.iep";
    public static final String CALENDAR_FILTER_TYPE_IDC = "calendar.filter.type.idc";

    public static final String CALENDAR_FILTER_COUNTRY_ASIA = "calendar.filter.country.asia";
    public static final String CALENDAR_FILTER_COUNTRY_AUSTRALIA_NZ = "calendar.filter.country.australia.nz";
    public static final String CALENDAR_FILTER_COUNTRY_EU_US = "calendar.filter.country.eu.us";
    public static final String CALENDAR_FILTER_COUNTRY_EURO_ZONE = "calendar.filter.country.euro.zone";
    public static final String CALENDAR_FILTER_COUNTRY_G7 = "calendar.filter.country.g7";
    public static final String CALENDAR_FILTER_COUNTRY_G10 = "calendar.filter.country.g10";

    public static final String TITLE_SETUP = "title.setup";
    public static final String LABEL_KEYWORDS = "label.keywords";
    public static final String LABEL_TIMEFRAME = "label.timeframe";
    public static final String LABEL_TYPE = "label.type";
    public static final String LABEL_HOT_NEWS = "label.hot.news";

    public static final String BUTTON_APPLY = "button.apply";
    public static final String BUTTON_RELOAD = "button.reload";
    public static final String BUTTON_ADVANCED = "button.advanced";

    public static final String MARKET_NEWS_FILTER_LANGUAGES_TAB = "market.news.filter.languages.tab";
    public static final String MARKET_NEWS_FILTER_LANGUAGES_DESELECT_ALL = "market.news.filter.languages.deselect.all";
    public static final String MARKET_NEWS_FILTER_LANGUAGES_DESELECT_ALL_WARNING = "market.news.filter.languages.deselect.all.warning";
    public static final String MARKET_NEWS_FILTER_NEWS_SECTOR_TAB = "market.news.filter.news.sector.tab";
    public static final String MARKET_NEWS_FILTER_NEWS_SECTOR_NOFILTER_MSG = "market.news.filter.news.sector.nofilter.msg";

    //menu items
    public static final String MENU_ITEM_VIEW = "menu.item.view";
    public static final String MENU_ITEM_CLEAR = "menu.item.clear";
    public static final String MENU_ITEM_HIDE_WORKSPACE = "menu.item.hide.workspace";
    public static final String MENU_ITEM_SHOW_WORKSPACE = "menu.item.show.workspace";
    public static final String MENU_ITEM_OPEN_WORKSPACE = "menu.item.open.workspace";
    public static final String MENU_ITEM_SAVE_WORKSPACE = "menu.item.save.workspace";
    public static final String MENU_ITEM_SAVE_AS_WORKSPACE = "menu.item.save.as.workspace";
    public static final String MENU_ITEM_CREATE_BACKUP = "menu.item.create.backup";
    public static final String MENU_ITEM_RESTORE_FROM = "menu.item.restore.from";
    public static final String MENU_ITEM_RESTORE_FROM_PARAM = "menu.item.restore.from.param";
    public static final String MENU_ITEM_AUTO_WIDTH = "menu.item.auto.width";
    public static final String MENU_ITEM_DISPLAY_TOTALS_IN_BACKGROUND = "menu.item.display.totals.in.background";

    public static final String TICK_BUTTON_COLOR_MODE = "tick.button.color.mode";
    public static final String TICK_BUTTON_DOWN = "tick.button.down";
    public static final String TICK_BUTTON_SAME = "tick.button.same";
    public static final String TICK_BUTTON_UP = "tick.button.up";
    public static final String TICK_BUTTON_BID = "tick.button.bid";
    public static final String TICK_BUTTON_ASK = "tick.button.ask";
    public static final String TICK_BUTTON_COLORS = "tick.button.colors";

    /* volume keys for Price alerter */
    public static final String ALERTER_VOLUME_VALUE = "alerter.volume.value";
    public static final String ALERTER_VOLUME_SILENT = "alerter.volume.silent";
    public static final String ALERTER_VOLUME_NORMAL = "alerter.volume.normal";
    public static final String ALERTER_VOLUME_LOUD = "alerter.volume.loud";

    public static final String MENU_ITEM_GROUP = "menu.item.group";
    public static final String MENU_ITEM_GROUPING_BY_INSTRUMENT = "menu.item.grouping.by.instrument";
    public static final String MENU_ITEM_GROUPING_BY_PERIOD = "menu.item.grouping.by.period";
    public static final String MENU_ITEM_GROUPING_BY_SIDE = "menu.item.grouping.by.side";

    public static final String MENU_ITEM_UNDOCK_CONTAINER = "menu.item.undock.container";
    public static final String MENU_ITEM_UNDOCK_TABBED_PANE = "menu.item.undock.tabbed.pane";
    public static final String MENU_ITEM_FULL_SCREEN_WIDGET = "menu.item.full.screen.widget";
    public static final String MENU_ITEM_FULL_SCREEN_CONTAINER = "menu.item.full.screen.container";
    public static final String MENU_ITEM_FULL_SCREEN_TABBED_PANE = "menu.item.full.screen.tabbed.pane";
    public static final String MENU_ITEM_EXIT_FULL_SCREEN = "menu.item.exit.full.screen";

    public static final String IS_EMPTY_OR_INVALID_FORMAT = "is.empty.or.invalid.format";
    public static final String MAX_ORDER_PANEL_COUNT_REACHED = "max.order.panel.count.reached";

    public static final String JFOREX_WORKSPACE_FILES = "jforex.workspace.files";
    public static final String JFOREX_WORKSPACE_BACKUP_FILES = "jforex.workspace.backup.files";
    public static final String AIFF_FILES = "aiff.files";
    public static final String AU_FILES = "au.files";
    public static final String WAV_FILES = "wav.files";

    public static final String JFOREX_CHART_TEMPLATE_FILES = "jforex.chart.template.files";

    public static final String SAVE_TEMPLATE_POPUP_MENU_ITEM = "save.template.popup.menu.item";
    public static final String OPEN_TEMPLATE_POPUP_MENU_ITEM = "open.template.popup.menu.item";
    public static final String OPEN_CHART_POPUP_MENU_ITEM = "open.chart.popup.menu.item";
    public static final String CLEAR_RECENT_POPUP_MENU_ITEM = "clear.recent.popup.menu.item";
    public static final String CLONE_CHART_POPUP_MENU_ITEM = "clone.chart.popup.menu.item";

    public static final String IS_CORRUPTED_OR_HAS_WRONG_FORMAT = "is.corrupted.or.has.wrong.format";
    public static final String JFOREX_CHART_TEMPLATE_FILE = "jforex.chart.template.file";

    public static final String OPEN_LAST_CLOSED_MENU_ITEM = "open.last.closed.menu.item";
    public static final String CLOSE_POPUP_MENU_ITEM = "close.popup.menu.item";
    public static final String CLOSE_ALL_POPUP_MENU_ITEM = "close.all.popup.menu.item";
    public static final String CLOSE_OTHERS_POPUP_MENU_ITEM = "close.others.popup.menu.item";
    public static final String UNDOCK_POPUP_MENU_ITEM = "undock.popup.menu.item";
    public static final String ARRANGE_POPUP_MENU_ITEM = "arrange.popup.menu.item";
    public static final String UNTILE_POPUP_MENU_ITEM = "untile.popup.menu.item";
    public static final String ARRANGE_SIZE_MENU_ITEM = "menu.item.arrange.size";
    public static final String TILE_MENU_ITEM = "menu.item.tile";

    public static final String UNDOCKED_FRAME_CLOSE_LABEL1 = "undocked.frame.close.label1";
    public static final String UNDOCKED_FRAME_CLOSE_LABEL2 = "undocked.frame.close.label2";
    public static final String UNDOCKED_FRAME_WONT_CLOSE_LABEL1 = "undocked.frame.wont.close.label1";
    public static final String UNDOCKED_FRAME_WONT_CLOSE_LABEL2 = "undocked.frame.wont.close.label2";
    public static final String UNDOCKED_FRAME_CLOSE_DONT_SHOW = "undocked.frame.close.dont.show";

    // Header Bar
    public static final String HEADER_POSITION_SUMMARY = "header.position.summary";
    public static final String HEADER_EXPOSURE_SUMMARY = "header.exposure.summary";
    public static final String HEADER_POSITION_STRUCTURE = "header.position.structure";
    public static final String HEADER_EXPOSURE_STRUCTURE = "header.exposure.structure";
    public static final String HEADER_ORDERS = "header.orders";
    public static final String HEADER_MESSAGES = "header.messages";
    public static final String HEADER_LOGIN = "header.login";
    public static final String HEADER_INSTR_SELECTOR = "header.instr.selector";
    public static final String HEADER_NEWS_EXPLORER = "header.news.explorer";
    public static final String HEADER_ENTRY = "header.entry";
    public static final String HEADER_S_LOSS = "header.s.loss";
    public static final String HEADER_T_PROFIT = "header.t.profit";
    public static final String HEADER_IFD_STOP = "header.ifd.stop";
    public static final String HEADER_IFD_LIMIT = "header.ifd.limit";
    public static final String HEADER_ORDER_ENTRY = "header.order.entry";
    public static final String HEADER_NEW_ORDER = "header.new.order";
    public static final String HEADER_MARKETD = "header.marketd";
    public static final String HEADER_CURRENCY_SEL = "header.cerrency.selector";
    public static final String HEADER_COND_ORDER = "header.cond.orders";
    public static final String HEADER_MARKETD_THOUSAND = "header.marketd.thousand";
    public static final String HEADER_MARKETD_MIO = "header.marketd.mio";
    public static final String HEADER_IFD_BUY = "header.ifd.buy";
    public static final String HEADER_IFD_SELL = "header.ifd.sell";

    public static final String MENU_ITEM_HIDE = "menu.item.hide";
    public static final String MENU_ITEM_SHOW = "menu.item.show";
    public static final String MENU_ITEM_EDIT_CURRENCIES = "menu.item.edit.currencies";

    // Edit/Delete sell/buy panel
    public static final String HEADER_COND_CLOSE = "header.cond.close";

    //Tab headers titles
    public static final String TAB_POS_SUMMARY = "tab.position.summary";
    public static final String TAB_POSITIONS = "tab.positions";
    public static final String TAB_ORDERS = "tab.orders";
    public static final String TAB_HISTORICAL_TESTER = "tab.historical.tester";
    public static final String TAB_HISTORICAL_DATA_MANAGER = "tab.historical.data.manager";
    public static final String TAB_HISTORICAL_TESTER_MESSAGES = "tab.historical.tester.messages";
    public static final String TAB_MESSAGES = "tab.messages";
    public static final String TAB_MARKET_NEWS = "tab.market.news";
    public static final String TAB_NEWS_SEARCH = "tab.news.search";
    public static final String TAB_DJ_NEWS = "tab.dowjones.news";
    public static final String TAB_DJ_CALENDAR = "tab.dowjones.calendar";
    public static final String TAB_PRICE_ALERTER = "tab.price.alerter";
    public static final String TAB_JSTORE = "tab.jstore";
    public static final String TAB_STRATEGIES = "tab.strategies";
    public static final String TAB_JDOC_SRCH = "tab.jdoc.srch";
    public static final String TAB_EDITOR = "tab.editor";
    public static final String TAB_PLUGINS = "tab.plugins";
    public static final String TAB_REMOTE_STORAGE = "tab.remote.storage";
    public static final String TAB_VIEWER = "tab.viewer";

    // Tab headers titles for trade panel
    public static final String TAB_HEADER_INSTANT_ORDER = "tab.header.instant.order";
    public static final String TAB_HEADER_CONDITIONAL_ORDER = "tab.header.conditional.order";
    public static final String TAB_HEADER_NAVIGATOR = "tab.header.navigator";

    // Combo Boxes
    public static final String COMBO_LAST_10_MIN = "combo.last.10.min";
    public static final String COMBO_LAST_30_MIN = "combo.last.30.min";
    public static final String COMBO_LAST_HOUR = "combo.last.hour";
    public static final String COMBO_TODAY = "combo.today";
    public static final String COMBO_SPECIFIC_DATE = "combo.specific.date";
    public static final String COMBO_ALL_SUBJECTS = "combo.all.subjects";
    public static final String COMBO_FOREIGN_EX_MARKET = "combo.foreign.ex.market.talk";
    public static final String COMBO_CALENDAR = "combo.calendar";
    public static final String COMBO_CENTRAL_BANKS = "combo.central.banks";
    public static final String COMBO_CENTARL_BANK_INV = "combo.cantral.bank.investition";
    public static final String COMBO_CRUDE_OIL = "combo.crude.oil";
    public static final String COMBO_CURRENCY_OPTIONS = "combo.currency.options";
    public static final String COMBO_DJ_FOREX = "combo.dj.forex";
    public static final String COMBO_ECO_INDICATORS = "combo.eco.indicators";
    public static final String COMBO_ECO_NEWS_INT = "combo.eco.news.int";
    public static final String COMBO_G7_FOREX = "combo.g7.forex.wire";
    public static final String COMBO_GOLD_PRICE = "combo.gold.price";
    public static final String COMBO_INTEREST_RATE = "combo.interest.rate.tables";
    public static final String COMBO_INTRADAY_FOREX = "combo.intraday.forex";
    public static final String COMBO_ALL = "combo.all";
    public static final String COMBO_MIN = "combo.min";
    public static final String COMBO_HR = "combo.hr";
    public static final String COMBO_SPREADS = "combo.spreads";
    public static final String COMBO_PERCENTAGE = "combo.percentage";
    /**
     * These values repeat the field name exactly, in upper case with underscores, instead of the
     * dotted lower-case form used by most keys here. The same holds for the L_ constants and DOTS
     * below. Renaming one of these fields does not rename its value. The old string stays in
     * effect until the literal itself is edited.
     */
    public static final String SD_B_G = "SD_B_G";
    public static final String SD_B_L = "SD_B_L";
    public static final String SD_B_E = "SD_B_E";
    public static final String SD_A_G = "SD_A_G";
    public static final String SD_A_L = "SD_A_L";
    public static final String SD_A_E = "SD_A_E";
    public static final String SD_MK = "SD_MK";
    public static final String SD_B_E_MIT = "SD_B_E_MIT";
    public static final String SD_A_E_MIT = "SD_A_E_MIT";

    //radio selector
    public static final String L_BL = "L_BL";
    public static final String L_BG = "L_BG";
    public static final String L_AL = "L_AL";
    public static final String L_AG = "L_AG";
    public static final String L_BE = "L_BE";
    public static final String L_BES = "L_BES";
    public static final String L_AE = "L_AE";
    public static final String L_AES = "L_AES";
    public static final String L_MK = "L_MK";
    public static final String DOTS = "DOTS";
    public static final String SUBSCRIBED_INSTRUMENTS_PARAM = "label.subscribed.instruments.param";
    public static final String UNSUBSCRIBED_INSTRUMENTS_PARAM = "label.unsubscribed.instruments.param";

    //JTable popup items
    public static final String ITEM_SHOW_FULL_STACK = "item.show.full.stack";
    public static final String ITEM_COPY_MESSAGE = "item.copy.message";
    public static final String ITEM_CLEAR_ALL = "item.clear.all";
    public static final String ITEM_CANCEL_ORDER = "item.cancel.order";
    public static final String ITEM_CANCEL_ORDERS = "item.cancel.orders";
    public static final String ITEM_EDIT_ORDER = "item.edit.order";
    public static final String ITEM_CANCEL_SELECTED = "item.cancel.selected";
    public static final String ITEM_GROUP_TO_OCO = "item.group.to.oco";
    public static final String ITEM_UNGROUP_TO_OCO = "item.ungroup.oco";
    public static final String ITEM_UNGROUP_TO_OCO_PARAMS = "item.ungroup.oco.params";
    public static final String ITEM_ADD_STOP_LOSS = "item.add.stop.loss";
    public static final String ITEM_EDIT_STOP_LOSS = "item.edit.stop.loss";
    public static final String ITEM_CANCEL_STOP_LOSS = "item.cancel.stop.loss";
    public static final String ITEM_CANCEL_STOP_LOSS_PARAMS = "item.cancel.stop.loss.params";
    public static final String ITEM_ADD_TAKE_PROFIT = "item.add.take.profit";
    public static final String ITEM_EDIT_TAKE_PROFIT = "item.edit.take.profit";
    public static final String ITEM_CANCEL_TAKE_PROFIT = "item.cancel.take.profit";
    public static final String ITEM_CANCEL_TAKE_PROFIT_PARAMS = "item.cancel.take.profit.params";
    public static final String ITEM_ADD_IFD_STOP = "item.add.ifd.stop";
    public static final String ITEM_EDIT_IFD_STOP = "item.edit.ifd.stop";
    public static final String ITEM_CANCEL_IFD_STOP = "item.cancel.ifd.stop";
    public static final String ITEM_ADD_IFD_LIMIT = "item.add.ifd.limit";
    public static final String ITEM_EDIT_IFD_LIMIT = "item.edit.ifd.limit";
    public static final String ITEM_CANCEL_IFD_LIMIT = "item.cancel.ifd.limit";
    public static final String ITEM_CLOSE_POSITIONS = "item.close.positions";
    public static final String ITEM_CLOSE_SELECTED = "item.close.selected";
    public static final String ITEM_COND_CLOSE = "item.cond.close";
    public static final String ITEM_STOP_LOSS = "item.stop.loss";
    public static final String ITEM_TAKE_PROFIT = "item.take.profit";
    public static final String ITEM_MERGE_SELECTED = "item.merge.selected";
    public static final String ITEM_MERGE_POSITIONS = "item.merge.positions";
    public static final String DISCLAIMER_EXPOSURE_STRUCTURE = "disclaimer.exposure.structure";
    public static final String ITEM_MERGE_POSITION = "item.merge.position";
    public static final String ITEM_CURRENCIES = "item.currencies";

    // BUTTONS NAMES
    public static final String ITEM_SELECTOR = "item.selector";
    public static final String ITEM_TABS = "item.tabs";
    public static final String ITEM_NEW_TAB = "item.new.tab";
    public static final String ITEM_CLOSE_TAB = "item.close.tab";
    public static final String ITEM_RENAME_TAB = "item.rename.tab";
    public static final String ITEM_CLOSE = "item.close";
    public static final String ITEM_RENAME = "item.rename";

    public static final String ITEM_SHOW_ON_CHART = "item.show.on.chert";
    public static final String ITEM_OPEN_CHART_TEMPLATE = "item.open.chart.template";
    public static final String ITEM_SHOW_ORDERS_PANEL = "item.show.orders.panel";
    public static final String ITEM_SHOW_MO = "item.show.market.overview";
    public static final String ITEM_EDIT_CURRENCIES = "item.edit.currencies";

    // instument table
    public static final String INSTRUMENT_TABLE_TOOLTIP = "instrument.table.tooltip";
    public static final String INSTRUMENT_TABLE_HIGH_ASK = "instrument.table.high.ask";
    public static final String INSTRUMENT_TABLE_LOW_BID = "instrument.table.low.bid";
    public static final String INSTRUMENT_TABLE_NET_CHANGE = "instrument.table.net.change";
    public static final String INSTRUMENT_TABLE_DAILY_CHANGE = "instrument.table.daily.change";
    public static final String INSTRUMENT_TABLE_TIMEZONE = "instrument.table.timezone";

    public static final String TICKER_BUTTON_COLOR_MODE_DYNAMIC_1 = "ticker.button.color.mode.dynamic.1";
    public static final String TICKER_BUTTON_COLOR_MODE_DYNAMIC_2 = "ticker.button.color.mode.dynamic.2";
    public static final String TICKER_BUTTON_COLOR_MODE_FIXED_1 = "ticker.button.color.mode.fixed.1";
    public static final String TICKER_BUTTON_COLOR_MODE_FIXED_2 = "ticker.button.color.mode.fixed.2";
    public static final String TICKER_BUTTON_COLOR_MODE_FIXED_3 = "ticker.button.color.mode.fixed.3";
    public static final String TICKER_BUTTON_COLOR_MODE_FIXED_4 = "ticker.button.color.mode.fixed.4";
    public static final String TICKER_BUTTON_COLOR_MODE_ASIAN_FIXED = "ticker.button.color.mode.asian.fixed";
    public static final String TICKER_BUTTON_COLOR_MODE_ASIAN_DYNAMIC= "ticker.button.color.mode.asian.dynamic";

    // order and postion panels
    public static final String BUTTON_SUBMIT_CHANGES = "button.submit.changes";
    public static final String BUTTON_CANCEL = "button.cancel";
    public static final String BUTTON_SUBMIT_ORDERS = "button.submit.orders";
    public static final String BUTTON_SUBMIT_ORDER = "button.submit.order";
    public static final String BUTTON_RESET = "button.reset";
    public static final String BUTTON_SUBMIT = "button.submit";

    // tool bars
    public static final String LABEL_AMOUNT_MIO = "label.amount.mio";
    public static final String BUTTON_PLACE_BID = "button.place.bid";
    public static final String BUTTON_PLACE_OFFER = "button.place.offer";
    public static final String BUTTON_STOP = "button.stop";
    public static final String TOOLTIP_OPEN_CHART = "tooltip.open.chart";

    public static final String BUTTON_OK = "button.ok";
    public static final String BUTTON_REFRESH = "button.refresh";

    public static final String BUTTON_ADD_INSTR = "button.add.instr";
    public static final String BUTTON_ADD_ALL_INSTR = "button.add.all.instr";
    public static final String BUTTON_REMOVE_INSTR = "button.remove.instr";
    public static final String BUTTON_REMOVE_ALL_INSTR = "button.remove.all.instr";
    public static final String BUTTON_VIEW = "button.view";

    //order types
    public static final String ORDER_TYPE_MARKET = "order.type.market";
    public static final String ORDER_TYPE_ENTRY = "order.type.entry";
    public static final String ORDER_TYPE_STOP_LOSS = "order.type.stop.loss";
    public static final String ORDER_TYPE_TAKE_PROFIT = "order.type.take.profit";
    public static final String ORDER_TYPE_BID = "order.type.bid";
    public static final String ORDER_TYPE_OFFER = "order.type.offer";
    /**
     * The value is order.type.loss, not a key ending in mit. Whatever that entry holds is what
     * this constant resolves to. Search for the value rather than the field name when you trace
     * where it is used.
     */
    public static final String ORDER_TYPE_MIT = "order.type.loss";
    public static final String ORDER_TYPE_LIMIT = "order.type.limit";
    public static final String ORDER_TYPE_PART_CLOSE = "order.type.part.close";
    public static final String ORDER_TYPE_IF_DONE_STOP = "order.type.if.done.stop";
    public static final String ORDER_TYPE_IF_DONE_LIMIT = "order.type.if.done.limit";

    // check boxes
    public static final String CHECK_ENTRY = "check.entry";
    public static final String CHECK_SL = "check.stop.loss";
    public static final String CHECK_TAKE_PROFIT = "check.take.profit";
    public static final String CHECK_SLIPPAGE = "check.slippage";
    public static final String LABEL_SIDE = "label.side";
    public static final String CHECK_IFD_STOP = "check.ifd.stop";
    public static final String CHECK_IFD_LIMIT = "check.ifd.limit";
    public static final String CHECK_HOT_NEWS = "check.hot.news";

    //edit
    public static final String LABEL_JFOREX = "label.jforex";
    public static final String LABEL_EXIT_FULL_SCREEN_PARAM = "label.exit.full.screen.param";
    public static final String LABEL_FULL_SCREEN = "label.full.screen";
    public static final String LABEL_EQUITY = "label.equity";
    public static final String LABEL_EXPOSURE_LIMIT = "label.exposure.limit";
    public static final String LABEL_USABLE_MARGIN = "label.usable.margin";
    public static final String LABEL_FREE_LIMIT = "label.free.limit";
    public static final String LABEL_USED_MARGIN = "label.used.margin";
    public static final String LABEL_USED_LIMIT = "label.used.limit";
    public static final String LABEL_UOL = "label.use.of.leverage";
    public static final String CHECK_ONE_CLICK = "check.one.click";
    public static final String LABEL_DETACHED = "label.detached";
    public static final String LABEL_DISCONNECTED = "label.disconnected";
    public static final String LABEL_CONNECTED = "label.connected";
    public static final String LABEL_TOTAL = "label.total";
    public static final String LABEL_PROFIT_LOSS = "label.profit.loss";
    public static final String LABEL_CURRENT_TIME = "label.current.time";
    public static final String LABEL_TRAILING_STEP = "label.trailing.step";
    public static final String LABEL_SLIPPAGE = "label.slippage";
    public static final String LABEL_MIL = "label.mil";
    public static final String LABEL_GMT = "label.gmt";
    public static final String LABEL_ERROR_OK = "label.error.ok";
    public static final String LABEL_ERROR_SELECT_DATE = "label.error.select.date";
    public static final String LABEL_ERROR_VALID_TIME = "label.error.valid.time";
    public static final String LABEL_ERROR_WRONG_AMOUNT = "label.error.wrong.amount";
    public static final String LABEL_ERROR_INVALID_PRICE = "label.error.invalid.price.entered";
    public static final String LABEL_POS_AMOUNT_MIL = "label.pos.amount.mil";
    public static final String LABEL_POS_AMOUNT = "label.pos.amount";
    public static final String LABEL_ERROR_BIG_AMOUNT = "label.error.big.amount";
    public static final String LABEL_ERROR_SMALL_AMOUNT = "label.error.small.amount";
    public static final String LABEL_ERROR_SYSTEM = "label.error.system";
    public static final String LABEL_AVAILABLE_CURR = "label.available.currencies";
    public static final String LABEL_SELECTED_CURR = "label.selected.currencies";
    public static final String LABEL_ACCEPTED = "label.accepted";
    public static final String LAST_FILLED = "last.filled";
    public static final String LABEL_BASE_PERIOD = "label.base.period";
    public static final String LABEL_PR_BASED_PERIODS = "label.price.based.periods";
    public static final String LABEL_T_BASED_PERIODS = "label.time.based.periods";
    public static final String LABEL_VALUE = "label.value";
    // Custom period dialog
    public static final String LABEL_TIME_FRAME = "label.time.frame";

    // Price range dialog
    public static final String PRICE_RANGE_CUSTOM_VALUE = "label.custom.pricerange.value";
    public static final String PRICE_RANGE_POINTS = "label.custom.pricerange.points";
    public static final String LABEL_SWFX_SENTIMENT_POPUP = "label.swfx.sentiment.index";

    //popups
    public static final String FRAME_FULL_STACK = "frame.full.stack.trace";
    public static final String FRAME_COND_CLOSE = "frame.cond.close";
    public static final String FRAME_EDIT_ENTRY = "frame.edit.entry.order";
    public static final String FRAME_EDIT_ORDER = "frame.edit.order";
    public static final String FRAME_BID = "frame.bid";
    public static final String FRAME_OFFER = "frame.offer";
    public static final String FRAME_DETACHED_TITLE = "frame.detached.title";
    public static final String FRAME_MARKET_OVERVIEW = "frame.market.overview";
    public static final String FRAME_CURRENCY_SELECTOR = "frame.currency.selector";
    public static final String FRAME_CHARTS = "frame.charts";


    // radio buttons
    public static final String RADIO_GOOD_FOR = "radio.good.for";
    public static final String RADIO_GOOD_TILL = "radio.good.till";
    /**
     * GTC and IOC are upper case inside these values. A string that differs only in case is a
     * different string.
     */
    public static final String RADIO_GTC = "radio.GTC";
    public static final String RADIO_IOC = "radio.IOC";
    public static final String MAIL_DIALOG_TITLE = "mail.dialog.title";
    public static final String MAIL_MIN_AND_SEC_COUNTDOWN = "mail.first.countdown";
    public static final String MAIL_SECONDS_COUNTDOWN = "mail.second.countdown";

    // what's new info
    public static final String WHATS_NEW_INTRO_LAUNCHED = "whats.new.intro.launched";
    public static final String WHATS_NEW_INTRO_RELEASED = "whats.new.intro.released";

    // ORDERS VALIDATION
    public static final String VALIDATION_PLACE_BID_GREATER = "validation.place.bid.greater";
    public static final String VALIDATION_PLACE_BID_LESS = "validation.place.bid.less";
    public static final String VALIDATION_PLACE_OFFER_LESS = "validation.place.offer.less";
    public static final String VALIDATION_PLACE_OFFER_GREATER = "validation.place.offer.gteater";

    public static final String VALIDATION_SL_GREATER_THAN_BID = "validation.stop.loss.greater.than.bid";
    public static final String VALIDATION_SL_GREATER_THAN_ASK = "validation.stop.loss.greater.than.ask";
    public static final String VALIDATION_SL_GAP_TO_LARGE_BM = "validation.sl.gap.to.large.bm";
    public static final String VALIDATION_SL_GAP_TO_LARGE_AM = "validation.sl.gap.to.large.am";
    public static final String VALIDATION_TP_GREATER_THAN_ASK = "validation.take.profit.greater.than.ask";
    public static final String VALIDATION_TP_GREATER_THAN_BID = "validation.take.profit.greater.than.bid";
    public static final String VALIDATION_TP_GAP_TO_LARGE_BM = "validation.tp.gap.to.large.bm";
    public static final String VALIDATION_TP_GAP_TO_LARGE_AM = "validation.tp.gap.to.large.am";
    public static final String VALIDATION_SL_LESS_THAN_BID = "validation.stop.loss.less.than.bid";
    public static final String VALIDATION_SL_LESS_THAN_ASK = "validation.stop.loss.less.than.ask";
    public static final String VALIDATION_TP_LESS_THAN_BID = "validation.take.profit.less.than.bid";

    public static final String VALIDATION_CL_GREATER_THAN_BID = "validation.close.limit.greater.than.bid";
    public static final String VALIDATION_CL_GREATER_THAN_ASK = "validation.close.limit.greater.than.ask";
    public static final String VALIDATION_CL_LESS_THAN_BID = "validation.close.limit.less.than.bid";
    public static final String VALIDATION_CS_GREATER_THAN_ASK = "validation.close.stop.greater.than.ask";
    public static final String VALIDATION_CS_LESS_THAN_BID = "validation.close.stop.less.than.bid";
    public static final String VALIDATION_CS_LESS_THAN_ASK = "validation.close.stop.less.than.ask";

    public static final String VALIDATION_SL_GREATER_THAN_ENTRY = "validation.stop.loss.greater.than.entry";
    public static final String VALIDATION_TP_GREATER_THAN_ENTRY = "validation.take.profit.greater.than.entry";
    public static final String VALIDATION_CS_GREATER_THAN_ENTRY = "validation.close.stop.greater.than.entry";
    public static final String VALIDATION_CL_GREATER_THAN_ENTRY = "validation.close.limit.greater.than.entry";
    public static final String VALIDATION_SL_LESS_THAN_ENTRY = "validation.stop.loss.less.than.entry";
    public static final String VALIDATION_TP_LESS_THAN_ENTRY = "validation.take.profit.less.than.entry";
    /**
     * The field name says IFDS, but the value belongs to the close.stop family next to the CS
     * constants. No field named VALIDATION_CS_LESS_THAN_ENTRY exists, so this constant carries
     * that value.
     */
    public static final String VALIDATION_IFDS_LESS_THAN_ENTRY = "validation.close.stop.less.than.entry";
    public static final String VALIDATION_CL_LESS_THAN_ENTRY = "validation.close.limit.less.than.entry";
    public static final String VALIDATION_SL_GAP_TO_LARGE_ENTRY = "validation.sl.gap.to.large.entry";
    public static final String VALIDATION_TP_GAP_TO_LARGE_ENTRY = "validation.tp.gap.to.large.entry";

    public static final String VALIDATION_SL_GREATER_THAN_ORDER = "validation.stop.loss.greater.than.order";
    public static final String VALIDATION_TP_GREATER_THAN_ORDER = "validation.take.profit.greater.than.order";
    public static final String VALIDATION_CS_GREATER_THAN_ORDER = "validation.close.stop.greater.than.order";
    public static final String VALIDATION_CL_GREATER_THAN_ORDER = "validation.close.limit.greater.than.order";
    public static final String VALIDATION_SL_LESS_THAN_ORDER = "validation.stop.loss.less.than.order";
    public static final String VALIDATION_TP_LESS_THAN_ORDER = "validation.take.profit.less.than.order";
    public static final String VALIDATION_CL_LESS_THAN_ORDER = "validation.close.limit.less.than.order";
    public static final String VALIDATION_CS_LESS_THAN_ORDER = "validation.close.stop.less.than.order";

    public static final String VALIDATION_ENTY_PLUS_SLIPP_GREATER = "validation.entry.plus.slippage.greater";
    public static final String VALIDATION_ENTY_MINUS_SLIPP_LESS = "validation.entry.minus.slippage.less";

    public static final String VALIDATION_ENTY_GREATER_THAN_MARKET = "validation.entry.greater.than.market";
    public static final String VALIDATION_ENTY_LESS_THAN_MARKET = "validation.entry.less.than.market";
    public static final String VALIDATION_CONTEST_NO_SETTLEMENT_INFO = "validation.contest.no.settlement.info";
    public static final String VALIDATION_LONG_MESSAGE = "validation.long.message";
    public static final String VALIDATION_SHORT_MESSAGE="validation.short.message";
    public static final String VALIDATION_QUESTION = "validation.question";
    public static final String VALIDATION_ONE_INSTRUMENT_MESSAGE = "validation.one.instrument.message";
    public static final String VALIDATION_ENTRY_TP_SL_OFFSET_SMALL = "validation.entry.tp.sl.offset.to.small";

    public static final String VALIDATION_MAX_AMOUNT_REACHED = "validation.max.amount.reached";
    public static final String VALIDATION_MAX_AMOUNT_LIMIT_EXCEEDED = "validation.max.amount.limit.exceeded";

    // PREVIEW
    public static final String PREVIEW_FIRST_LINE = "preview.first.line";
    public static final String PREVIEW_ENTRY_LINE = "preview.entry.line";
    public static final String PREVIEW_SLIPPAGE_LINE = "preview.slippage.line";
    public static final String PREVIEW_STOP_LOSS_LINE = "preview.stop.loss.line";
    public static final String PREVIEW_TAKE_PROFIT_LINE = "preview.take.profit.line";
    /**
     * These values contain upper-case segments such as ASK.EQUALS. Case is part of the string, so
     * an entry written in lower case would not match.
     */
    public static final String PREVIEW_ASK_EQUALS = "preview.ASK.EQUALS";
    public static final String PREVIEW_ASK_GREATER = "preview.ASK.GREATER";
    public static final String PREVIEW_BID_GREATER = "preview.BID.GREATER";
    public static final String PREVIEW_BID_EQUALS = "preview.BID.EQUALS";
    public static final String PREVIEW_ASK_LESS = "preview.ASK.LESS";
    public static final String PREVIEW_BID_LESS = "preview.BID_LESS";
    public static final String PREVIEW_ENTY = "preview.entry";
    public static final String PREVIEW_S_LOSS = "preview.s.loss";
    public static final String PREVIEW_T_PROFIT = "preview.t.profit";
    public static final String PREVIEW_STOP_EDIT_TEMPLATE = "preview.stop.edit.template";
    /**
     * Each unit comes as a pair: a singular key and a plural key, for example contract and
     * contracts, or coin and coins. Nothing in this class picks between them. That choice belongs
     * to the code that reads the pair.
     */
    public static final String PREVIEW_CONTRACT = "preview.contract";
    public static final String PREVIEW_CONTRACTS = "preview.contracts";
    public static final String PREVIEW_OUNCE = "preview.ounce";
    public static final String PREVIEW_OUNCES = "preview.ounces";
    public static final String PREVIEW_MILLION = "preview.million";
    public static final String PREVIEW_THOUSAND = "preview.thousand";
    public static final String PREVIEW_LOT = "preview.lot";
    public static final String PREVIEW_LOTS = "preview.lots";
    public static final String PREVIEW_UNIT = "preview.unit";
    public static final String PREVIEW_UNITS = "preview.units";
    public static final String PREVIEW_COIN = "preview.coin";
    public static final String PREVIEW_COINS = "preview.coins";

    // BUTTONS VALIDATION
    public static final String BUTTON_VALIDATION_SUBMIT_ORDERS = "button.validation.submit.orders";
    public static final String BUTTON_VALIDATION_CANCEL = "button.validation.cancel";
    public static final String BUTTON_VALIDATION_YES = "button.validation.yes";
    public static final String BUTTON_VALIDATION_NO = "button.validation.no";

    // BORDERS
    public static final String BORDER_DETAILS = "border.details";
    public static final String BORDER_INSTRUMENT = "border.instrument";
    public static final String BORDER_ORDERS = "border.orders";
    public static final String BORDER_COUNTRIES = "border.countries";
    public static final String BORDER_EVENT_CATEGORIES = "border.event.categories";
    public static final String BORDER_STOCK_INDICIES = "border.stock.indicies";
    public static final String BORDER_CURRENCIES = "border.currencies";
    public static final String BORDER_MARKET_SECTORS = "border.market.sectors";
    public static final String BORDER_CONTROL = "border.control";

    // TITLES
    public static final String DIALOG_PREVIEW = "dialog.preview";
    public static final String DIALOG_VALIDATION = "dialog.validation";

    //Orders / position panels
    public static final String DIALOG_ORDER_CANCEL_TITLE = "dialog.order.cancel.title";
    public static final String DIALOG_ORDER_EDIT_TITLE = "dialog.order.edit.title";
    public static final String DIALOG_POSITION_CLOSE_TITLE = "dialog.position.close.title";
    public static final String DIALOG_POSITION_CLOSE_DATA = "dialog.position.close.data";
    public static final String DIALOG_ORDER_CANCEL_BORDER = "dialog.order.cancel.border";
    public static final String DIALOG_POSITION_CLOSE_BORDER = "dialog.position.close.border";
    public static final String DIALOG_CUSTOM_TIME_RANGE = "dialog.custom.time.range";


    // not tradable message
    public static final String NOT_TRADABLE_LIVE_MESSAGE = "not.tradable.live.message";
    public static final String NOT_TRADABLE_OTHER_MESSAGE = "not.tradable.other.message";

    //// AUTH FRAME  ////
    public static final String FRAME_LOGIN_TAMPLATE = "frame.login.template";
    public static final String BORDER_AUTH = "rounded.border.auth";
    public static final String LABEL_USERNAME = "label.username";
    public static final String LABEL_PASSWORD = "label.password";
    public static final String LABEL_WHAT_IS_IT = "label.what.is.it";
    public static final String LABEL_USE_SECURE_CODE = "label.use.secure.code";
    public static final String LABEL_SECURE_CODE = "label.secure.code";
    public static final String MENUITEM_COPY = "menuItem.copy";
    public static final String MENUITEM_PASTE = "menuItem.paste";
    public static final String BUTTON_LOGIN = "button.login";
    public static final String BUTTON_WAITING = "button.waiting";
    public static final String BUTTON_EXIT = "button.exit";
    public static final String PROGRESS_BAR_MIN = "progress.bar.min";
    public static final String PROGRESS_BAR_SEC = "progress.bar.sec";
    public static final String PROGRESS_BAR_LEFT = "progress.bar.left";
    public static final String JFOREX_RADIO = "jforex.radio";
    public static final String CLASSIC_RADIO = "classic.radio";

    //Menu items
    public static final String ITEM_ECONOMIC_CALENDAR = "menu.item.economic.calendar";
    public static final String ITEM_HOLIDAYS_CALENDAR = "menu.item.holidays.calendar";
    public static final String ITEM_INTEREST_RATES_CALENDAR = "menu.item.interest.rates.calendar";
    public static final String ITEM_FOREX_CALCULATOR = "menu.item.forex.calculator";
    public static final String ITEM_FXDD_REPORT_VIEWER = "menu.item.fxdd.report.viewer";
    public static final String ITEM_MARGIN_LEVEL_CALCULATOR = "menu.item.margin.level.calculator";
    public static final String ITEM_CHARTS = "menu.item.charts";
    /**
     * This value is menu.item.view, the same value as MENU_ITEM_VIEW in the menu block above. Both
     * fields resolve to one entry, so changing that entry changes both uses.
     */
    public static final String ITEM_VIEW = "menu.item.view";
    public static final String ITEM_VISUAL_JFOREX_VIEW = "menu.item.visual.jforex.view";
    public static final String ITEM_PLATFORM_MANUAL = "menu.item.platform.manual";
    public static final String ITEM_CONTACT_US = "menu.item.contact.us";
    public static final String ITEM_VIDEO_TUTORIAL = "menu.item.video.tutorials";
    public static final String ITEM_FAQ = "menu.item.faq";
    public static final String ITEM_ABOUT = "menu.item.about";
    public static final String ITEM_HELP = "menu.item.help";
    public static final String ITEM_FORUM = "menu.item.forum";
    public static final String ITEM_RELEASE_NOTES = "menu.item.release.notes";
    public static final String ITEM_WHATS_NEW = "menu.item.whats.new";
    public static final String ITEM_CHECK_FOR_UPDATES = "menu.item.check.for.updates";
    public static final String ITEM_CHAT_WITH_BROKER = "menu.item.chat.with.broker";
    public static final String ITEM_MENU_FX_SPIDER = "menu.item.fx.spider";
    public static final String ITEM_JSTORE_BOARD = "menu.item.jstore.board";
    public static final String ITEM_SERVICES = "menu.item.services";
    public static final String ITEM_REPORT_ISSUE = "menu.item.report.issue";
    public static final String ITEM_MARKET_NEWS = "menu.item.market.news";
    public static final String ITEM_MARKET_OVERVIEV = "menu.item.market.overview";
    public static final String ITEM_DAILY_HL= "menu.item.dayly.hl";
    public static final String ITEM_NEWS = "menu.item.news";
    public static final String ITEM_SETTINGS = "menu.item.settins";
    public static final String ITEM_PREFERENCES = "menu.item.preferences";
    public static final String ITEM_PORTFOLIO = "menu.item.portfolio";
    public static final String ITEM_REPORTS = "menu.item.reports";
    public static final String ITEM_ACCOUNT = "menu.item.account";
    public static final String ITEM_RECONNECT = "menu.item.reconnect";
    public static final String ITEM_STANDARD_MODE = "menu.item.standard.mode";
    public static final String ITEM_JFOREX_MODE = "menu.item.jforex.mode";
    public static final String ITEM_RESTORE_STANDARD = "menu.item.restore.standard";
    public static final String ITEM_RESTORE_JFOREX = "menu.item.restore.jforex";
    public static final String ITEM_OPEN_RECENT = "menu.item.open.recent";
    public static final String ITEM_LOGOUT = "menu.item.logout";
    public static final String ITEM_EXIT = "menu.item.exit";
    public static final String ITEM_FILE = "menu.item.file";
    public static final String ITEM_WORKSPACE = "menu.item.workspace";
    public static final String ITEM_LOADING = "menu.item.loading";
    /**
     * The value is menu.item.converters, which does not follow the field name. The value is what
     * gets looked up.
     */
    public static final String ITEM_STARTEGY_EDITOR = "menu.item.converters";
    public static final String ITEM_SCIENTIFIC_CALCULATOR = "menu.item.scientific.calculator";
    /**
     * This value starts with item. rather than menu.item. like its neighbours. A
     * menu.item.stop.loss.level string would be a different key.
     */
    public static final String ITEM_STOP_LOSS_LEVEL = "item.stop.loss.level";
    public static final String ITEM_LANGUAGES = "menu.item.languages";
    public static final String ITEM_THEMES = "menu.item.themes";
    public static final String ITEM_DEFAULT = "menu.item.default";
    public static final String ITEM_DARK = "menu.item.dark";
    public static final String ITEM_ZOOM = "menu.item.zoom";
    /**
     * The value starts with short., not menu.item. It is a separate string from ITEM_LANGUAGES
     * above and does not depend on it.
     */
    public static final String ITEM_SHORT_LANGUAGES = "short.menu.item.languages";
    public static final String ITEM_VISUAL_JFOREX = "menu.item.visual.jforex";
    public static final String ITEM_MENU_VIEW = "menu.view";




    //REPORTS
    public static final String ITEM_REPORT_PORTFOLIO_CLIENT = "portfolio_client";
    /**
     * The report values from ITEM_REPORT_PORTFOLIO_CLIENT down to ITEM_FUNDS_MANAGEMENT are bare
     * words joined by underscores, not dotted keys. The exceptions are
     * ITEM_VIEW_REMOTE_STRATEGY_LOG and ITEM_CURRENCY_EXPOSURE, which use the menu.item. form.
     * Several fields come in pairs, where the _NEW field has its own value, for example
     * annual_report and consolidated_report.
     */
    public static final String ITEM_REPORT_PORTFOLIO_MANAGER = "portfolio_manager";
    public static final String ITEM_REPORT_PORTFOLIO_SELF_KAKAKU = "portfolio_self_kakaku";
    public static final String ITEM_REPORT_PORTFOLIO_SELF_KAKAKU_NEW = "portfolio_statement_jp";
    public static final String ITEM_REPORT_ACCOUNT_SETTINGS = "trader_sll";
    public static final String ITEM_REPORT_ACCOUNT_SETTINGS_NEW = "my_status";
    public static final String ITEM_REPORT_ACCOUNT_TOP_UP = "trader_top_up";
    public static final String ITEM_REPORT_INTRADAY_MANAGER = "intraday_manager";
    public static final String ITEM_REPORT_INTRADAY_MANAGER_NEW = "intraday_report";
    public static final String ITEM_REPORT_INTRADAY_CLIENT = "intraday_client";
    /**
     * This has the same value as ITEM_REPORT_INTRADAY_MANAGER_NEW above, intraday_report. Once the
     * _NEW values are in use, the manager and client variants are the same string and cannot be
     * told apart by value.
     */
    public static final String ITEM_REPORT_INTRADAY_CLIENT_NEW = "intraday_report";
    public static final String ITEM_REPORT_POSITION_MANAGER = "position_manager";
    public static final String ITEM_REPORT_POSITION_MANAGER_NEW = "position_report";
    public static final String ITEM_REPORT_POSITION_CLIENT = "position_client";
    /**
     * This has the same value as ITEM_REPORT_POSITION_MANAGER_NEW above, position_report. The
     * manager and client variants of the _NEW constants share one string.
     */
    public static final String ITEM_REPORT_POSITION_CLIENT_NEW = "position_report";
    public static final String ITEM_REPORT_CONSOLIDATE = "annual_report";
    public static final String ITEM_REPORT_CONSOLIDATE_NEW = "consolidated_report";
    public static final String ITEM_REPORT_SELF_CUST_COMMISSION = "self_cust_traded_volume";
    public static final String ITEM_REPORT_SELF_COMMISSION = "self_traded_volume";
    public static final String ITEM_REPORT_SELF_COMMISSION_NEW = "my_commission";
    public static final String ITEM_PORTFOLIO_SPREAD_COMM = "spread_commission";
    public static final String ITEM_REPORT_DEPOSIT_RECEIPT = "deposit_receipt";
    public static final String ITEM_PORTFOLIO_ACTIVITY_LOG = "activity_log";
    public static final String ITEM_PORTFOLIO_MERG_LOG = "merge_log";
    public static final String ITEM_PORTFOLIO_ACTION_LOG = "action_log_manager";
    public static final String ITEM_PORTFOLIO_TRADE_LOG = "trade_log";
    public static final String ITEM_PORTFOLIO_TRADE_ACTION_LOG = "trader_sll_action_log";
    public static final String ITEM_PORTFOLIO_TRADE_ACTION_LOG_NEW = "action_log";
    /**
     * This value and the one for ITEM_CURRENCY_EXPOSURE below use the dotted menu.item. form,
     * unlike the underscore values around them.
     */
    public static final String ITEM_VIEW_REMOTE_STRATEGY_LOG  = "menu.item.view.remote.strategy.log";
    public static final String ITEM_ROLLOVER_POLICY  = "rollover_policy";
    public static final String ITEM_CLIENT_COMMISSIONS = "client_commissions";
    public static final String ITEM_CURRENCY_EXPOSURE = "menu.item.currency.exposure";
    public static final String ITEM_CLIENT_ACCOUNT_MANAGER  = "client_accounts_manager";
    public static final String ITEM_AUTHORIZED_DEVICES  = "authorized_devices";
    public static final String ITEM_TRADING_ACCOUNTS  = "trading_accounts";
    public static final String ITEM_FUNDS_MANAGEMENT  = "funds_management";


    //Login Menu items
    public static final String ITEM_LOGIN_OPTIONS = "item.login.options";
    public static final String ITEM_LOGIN_CONNECT_SETT = "item.login.connection.settings";
    public static final String ITEM_LOGIN_ABOUT = "item.login.about";

    // news search frame
    public static final String FRAME_NEWS = "frame.news";
    public static final String LABEL_INTERVAL = "label.interval";
    public static final String LABEL_DATE = "label.date";
    public static final String LABEL_SUBJECT = "label.subject";
    public static final String LABEL_KEYWORD = "label.keyword";
    public static final String BUTTON_SEARCH = "button.search";

    // preferences frame
    public static final String TAB_HEADER_GENERAL = "tab.header.general"; // message for Tab header
    public static final String TAB_HEADER_INSTRUMENTS = "tab.header.instruments";
    public static final String TAB_HEADER_CHART = "tab.header.chart";
    public static final String TAB_HEADER_ADVANCED = "tab.header.advanced";
    public static final String TAB_HEADER_HOTKEYS = "tab.header.hotkeys";
    public static final String TAB_HEADER_DISC = "tab.header.disc";
    public static final String TAB_HEADER_WORKSPACE = "tab.header.workspace";
    /**
     * This is a separate key from TAB_HEADER_INSTRUMENTS. Changing the plain tab header entry
     * leaves the with.count variant as it is.
     */
    public static final String TAB_HEADER_INSTRUMENTS_COUNT = "tab.header.instruments.with.count";
    public static final String TAB_HEADER_GENERAL_TOOLTIP = "tab.header.general.tooltip";
    public static final String TAB_HEADER_INSTRUMENTS_TOOLTIP = "tab.header.instruments.tooltip";
    public static final String TAB_HEADER_CHART_TOOLTIP = "tab.header.chart.tooltip";
    public static final String TAB_HEADER_ADVANCED_TOOLTIP = "tab.header.advanced.tooltip";
    public static final String TAB_HEADER_DISC_TOOLTIP = "tab.header.disc.tooltip";
    public static final String TAB_HEADER_WORKSPACE_TOOLTIP = "tab.header.workspace.tooltip";

    public static final String FRAME_PREFERENCES = "frame.preferences";
    public static final String BORDER_PREFERENCES_GENERAL = "border.preferences.general";
    public static final String BORDER_DEFAULTT_VALUES = "border.default.values";
    public static final String BORDER_MAX_VALUES = "border.max.values";
    public static final String LABEL_AMOUNT_MILLIONS = "label.amunt.millions";
    public static final String LABEL_AMOUNT_UNITS = "label.amunt.units";
    public static final String LABEL_AMOUNT_THOUSANDS = "label.amunt.thousands";
    public static final String LABEL_TOTAL_AMOUNT_MILLIONS = "label.total.amount.millions";
    public static final String LABEL_TOTAL_AMOUNT_LOTS = "label.total.amount.lots";
    public static final String LABEL_TOTAL_AMOUNT_THOUSANDS = "label.total.amount.thousands";
    public static final String LABEL_TOTAL_AMOUNT_UNITS = "label.total.amount.units";
    public static final String LABEL_TOTAL_AMOUNT_OUNCES = "label.total.amount.ounces";
    public static final String LABEL_TOTAL_AMOUNT_CONTRACTS = "label.total.amount.contracts";
    public static final String LABEL_TOTAL_AMOUNT_COINS = "label.total.amount.coins";
    public static final String LABEL_AMOUNT_MILLIONS_XAU = "label.amunt.millions.xau";
    public static final String LABEL_AMOUNT_UNITS_XAU = "label.amunt.units.xau";
    public static final String LABEL_AMOUNT_THOUSANDS_XAU = "label.amunt.thousands.xau";
    public static final String LABEL_AMOUNT_MILLIONS_XAG = "label.amunt.millions.xag";
    public static final String LABEL_AMOUNT_UNITS_XAG = "label.amunt.units.xag";
    public static final String LABEL_AMOUNT_THOUSANDS_XAG = "label.amunt.thousands.xag";
    public static final String LABEL_AMOUNT_FX_MILLION = "label.amount.fx.million";
    public static final String LABEL_AMOUNT_FX_THOUSAND = "label.amount.fx.thousand";
    public static final String LABEL_AMOUNT_FX_UNITS = "label.amount.fx.units";
    public static final String LABEL_AMOUNT_FX_LOTS = "label.amount.fx.lots";
    public static final String LABEL_AMOUNT_XAU_THOUSAND = "label.amount.xau.thousand";
    public static final String LABEL_AMOUNT_XAU_OUNCES = "label.amount.xau.ounces";
    public static final String LABEL_AMOUNT_XAG_THOUSAND = "label.amount.xag.thousand";
    public static final String LABEL_AMOUNT_XAG_OUNCES = "label.amount.xag.ounces";
    public static final String LABEL_AMOUNT_CFD_CONTRACTS = "label.amount.cfd.contracts";
    public static final String LABEL_AMOUNT_CRYPTO_COINS = "label.amount.crypto.coins";
    public static final String LABEL_ENTRY_PIPS = "label.entry.pips";
    public static final String LABEL_STOP_LOSS_PIPS = "label.stop.loss.pips";
    public static final String LABEL_TAKE_PROFIT_PIPS = "label.take.profit.pips";
    public static final String LABEL_TRAILING_STEP_PIPS = "label.trailing.step.pips";
    public static final String LABEL_GOOD_FOOR_TIME = "label.good.for.time";
    public static final String LABEL_APPLY_DEFAULT_MAX_SLIPPAGE_TO = "label.apply.default.max.slippage.to";
    public static final String LABEL_APPLY_DEFAULT_SL_TO = "label.apply.default.sl.to";
    public static final String LABEL_APPLY_DEFAULT_TP_TO = "label.apply.default.tp.to";
    public static final String CHECK_ONE_CLICK_TRADING = "check.one.click.trading";
    public static final String CHECK_CHART_TRADING = "check.chart.trading";
    public static final String CHECK_ORDERS_VALIDATION = "check.orders.validation";
    public static final String CHECK_SHOW_ORDERS_NOTIFICATION = "check.show.orders.notification";
    public static final String CHECK_HIGHLIGHT_DISTANCE_CELLS = "check.highlight.distance.cells";
    public static final String CHECK_ONE_DEFAULT_SLIPP = "check.one.default.slipp";
    public static final String CHECK_ONE_DEFAULT_SL = "check.one.default.sl";
    public static final String CHECK_ONE_DEFAULT_TP = "check.one.default.tp";
    public static final String CHECK_FILL_OR_KILL = "check.fill.or.kill";
    public static final String CHECK_DEFAULT_GOOD_FOR = "check.deafault.good.for";
    public static final String CHECK_ONE_CLICK_TRADING_TOOLTIP = "check.one.click.trading.tooltip";
    public static final String CHECK_CHART_TRADING_TOOLTIP = "check.chart.trading.tooltip";
    public static final String CHECK_ORDERS_VALIDATION_TOOLTIP = "check.orders.validation.tooltip";
    public static final String CHECK_SHOW_ORDERS_NOTIFICATION_TOOLTIP = "check.show.orders.notification.tooltip";
    public static final String CHECK_HIGHLIGHT_DISTANCE_CELLS_TOOLTIP = "check.highlight.distance.cells.tooltip";
    public static final String CHECK_ONE_DEFAULT_SLIPP_TOOLTIP = "check.one.default.slipp.tooltip";
    public static final String CHECK_ONE_DEFAULT_SL_TOOLTIP = "check.one.default.sl.tooltip";
    public static final String CHECK_ONE_DEFAULT_TP_TOOLTIP = "check.one.default.tp.tooltip";
    public static final String CHECK_FILL_OR_KILL_TOOLTIP = "check.fill.or.kill.tooltip";
    public static final String CHECK_DEFAULT_GOOD_FOR_TOOLTIP = "check.deafault.good.for.tooltip";
    public static final String CHECK_MARKET_ORDERS = "check.market.orders";
    public static final String CHECK_STOP_ORDERS = "check.stop.orders";
    public static final String CHECK_MIT_ORDERS = "check.mit.orders";
    public static final String CHECK_STOP_LIMIT_MIT_ORDERS = "check.stop.limit.mit.orders";
    public static final String CHECK_PLACE_BID_OFFER_ORDERS = "check.place.bid.offer.orders";
    public static final String BORDER_PREFERENCES_INSTRUMENTS = "border.preferences.instruments";
    public static final String PREFERENCES_INSTRUMENTS_FX = "preferences.instruments.fx";
    public static final String PREFERENCES_INSTRUMENTS_AMOUNT_FX_MILLIONS = "preferences.instruments.amount.fx.millions";
    public static final String PREFERENCES_INSTRUMENTS_AMOUNT_FX_THOUSANDS = "preferences.instruments.amount.fx.thousands";
    public static final String PREFERENCES_INSTRUMENTS_AMOUNT_FX_UNITS = "preferences.instruments.amount.fx.units";
    public static final String PREFERENCES_INSTRUMENTS_AMOUNT_FX_LOTS = "preferences.instruments.amount.fx.lots";
    public static final String PREFERENCES_INSTRUMENTS_XAU = "preferences.instruments.xau";
    public static final String PREFERENCES_INSTRUMENTS_XAG = "preferences.instruments.xag";
    public static final String PREFERENCES_INSTRUMENTS_AMOUNT_METAL_THOUSANDS = "preferences.instruments.amount.metal.thousands";
    /**
     * The field name says OUNCES, but the value ends in metal.units. The value decides the lookup.
     */
    public static final String PREFERENCES_INSTRUMENTS_AMOUNT_METAL_OUNCES = "preferences.instruments.amount.metal.units";
    public static final String PREFERENCES_INSTRUMENTS_CFD = "preferences.instruments.cfd";
    public static final String PREFERENCES_INSTRUMENTS_AMOUNT_CONTRACTS = "preferences.instruments.amount.contracts";
    public static final String PREFERENCES_INSTRUMENTS_CRYPTO = "preferences.instruments.crypto";
    public static final String PREFERENCES_INSTRUMENTS_AMOUNT_COINS = "preferences.instruments.amount.coins";
    public static final String PREFERENCES_INSTRUMENTS_AMOUNT_IN = "preferences.instruments.amount.in";
    public static final String PREFERENCES_INSTRUMENTS_AMOUNT = "preferences.instruments.amount";
    public static final String PREFERENCES_INSTRUMENTS_MAXIMUM_AMOUNT = "preferences.instruments.maximum.amount";
    public static final String PREFERENCES_INSTRUMENTS_SLIPPAGE = "preferences.instruments.slippage";
    public static final String PREFERENCES_INSTRUMENTS_ENTRY = "preferences.instruments.entry";
    public static final String PREFERENCES_INSTRUMENTS_SL = "preferences.instruments.sl";
    public static final String PREFERENCES_INSTRUMENTS_TP = "preferences.instruments.tp";
    public static final String PREFERENCES_INSTRUMENTS_TRAILING_STEP = "preferences.instruments.trailing.step";
    public static final String PREFERENCES_INSTRUMENTS_GOOD_FOR = "preferences.instruments.good.for";
    public static final String PREFERENCES_PERIOD_SETTINGS_RENKO_SESSION_LENGTH = "preferences.periodsettings.renko.sessionlength";
    public static final String PREFERENCES_PERIOD_SETTINGS_RENKO_PRICE_POINT = "preferences.periodsettings.renko.price.point";
    public static final String PREFERENCES_PERIOD_SETTINGS_POINT_OPEN = "preferences.periodsettings.point.open";
    public static final String PREFERENCES_PERIOD_SETTINGS_POINT_LOW = "preferences.periodsettings.point.low";
    public static final String PREFERENCES_PERIOD_SETTINGS_POINT_HIGH = "preferences.periodsettings.point.high";
    public static final String PREFERENCES_PERIOD_SETTINGS_POINT_CLOSE = "preferences.periodsettings.point.close";
    public static final String PREFERENCES_PERIOD_SETTINGS_POINT_HIGH_LOW_2 = "preferences.periodsettings.point.highlow2";
    public static final String PREFERENCES_PERIOD_SETTINGS_POINT_OPEN_CLOSE_2 = "preferences.periodsettings.point.openclose2";
    public static final String PREFERENCES_PERIOD_SETTINGS_TIME_ZONE = "preferences.periodsettings.timezone";
    public static final String PREFERENCES_PERIOD_SETTINGS_INPUT_DATA = "preferences.periodsettings.inputdata";
    public static final String PREFERENCES_PERIOD_SETTINGS_PNF_RANGE_INTERPOLATION_METHOD = "preferences.periodsettings.pnfrange.inerpolation.method";
    /**
     * These PREFERENCES_PERIOD_SETTINGS fields have values that start with custom. and end in
     * calcsettings. They do not share the preferences.periodsettings prefix of the fields above. A
     * search for that prefix will not find them.
     */
    public static final String PREFERENCES_PERIOD_SETTINGS_PERIOD_SETTINGS = "custom.calculation.settings";
    public static final String PREFERENCES_PERIOD_SETTINGS_TICK_BAR_CALC_SETTINGS = "custom.tickbars.calcsettings";
    public static final String PREFERENCES_PERIOD_SETTINGS_TICKS_BARS_CALC_SETTINGS = "custom.ticksbars.calcsettings";
    public static final String PREFERENCES_PERIOD_SETTINGS_PNF_RANGE_CALC_SETTINGS = "custom.pnfrange.calcsettings";
    public static final String PREFERENCES_PERIOD_SETTINGS_RANGE_BARS_CALC_SETTINGS = "custom.rangebars.calcsettings";
    public static final String PREFERENCES_PERIOD_SETTINGS_PNF_CALC_SETTINGS = "custom.pnf.calcsettings";
    public static final String PREFERENCES_PERIOD_SETTINGS_RENKO_CALC_SETTINGS = "custom.renko.calcsettings";
    public static final String PREFERENCES_PERIOD_SETTINGS_RENKO_NLINE_BREAK_CALC_SETTINGS = "custom.renkonlinebreak.calcsettings";
    public static final String PREFERENCES_PERIOD_SETTINGS_RENKO_NLINE_BREAK_KAGI_CALC_SETTINGS = "custom.renkonlinebreakkagi.calcsettings";
    public static final String PREFERENCES_PERIOD_SETTINGS_PNF_RANGE_INTERPOLATION_FROM = "preferences.periodsettings.pnfrange.inerpolation.from";
    public static final String PREFERENCES_PERIOD_SETTINGS_PNF_CALC_METHOD = "preferences.periodsettings.pnf.calc.method";
    public static final String PREFERENCES_PERIOD_SETTINGS_PNF_METHOD_CLOSE = "preferences.periodsettings.pnf.method.close";
    public static final String PREFERENCES_PERIOD_SETTINGS_PNF_METHOD_HL = "preferences.periodsettings.pnf.method.hl";
    public static final String PREFERENCES_ADVANCED_SETTINGS_TABNAME_SETTINGS = "preferences.advancedsettings.settings";
    public static final String PREFERENCES_ADVANCED_SETTINGS_TABNAME_PATHS = "preferences.advancedsettings.paths";
    public static final String BORDER_TICK_CANDLES_FILTR = "border.ticks.candles.filtration";
    public static final String BORDER_DAY_START_TIME_SHIFT = "border.day.start";
    public static final String BORDER_DRAWINGS = "border.drawings";
    public static final String BORDER_CHART_OPTION = "border.chart.option";
    public static final String BORDER_DRAWING_SEQUENCE = "border.drawing.sequence";
    public static final String RADIO_FILTER_WEEKEND_CANDLES = "radio.filter.weekend.candles";
    public static final String RADIO_FILTER_FLAT_CANDLES = "radio.filter.flat.candles";
    public static final String RADIO_FILTER_IS_DISABLED = "radio.filter.is.disabled";
    public static final String RADIO_HORIZONTAL = "radio.horizontal";
    public static final String RADIO_VERTICAL = "radio.vertical";
    public static final String RADIO_GRID_STATIC = "radio.grid.static";
    public static final String RADIO_GRID_PIP = "radio.grid.pip";
    public static final String RADIO_THROUGHOUT_THE_CHART = "radio.throughout.the.chart";
    public static final String RADIO_FROM_LAST_PRICE = "radio.from.last.price";
    public static final String RADIO_DAILYFILTER_SUNDAY_IN_MONDAY = "radio.dailyfilter.sunday.in.monday";
    public static final String RADIO_DAILYFILTER_NO_FILTER = "radio.dailyfilter.no.filter";
    public static final String RADIO_DAILYFILTER_SKIP_SUNDAY = "radio.dailyfilter.skip.sunday";
    public static final String LABEL_GRID_SIZE_PX = "label.gridsize.px";
    public static final String LABEL_LINE_CONSTRUCTION_METHOD = "label.line.construction.method";
    public static final String CHECK_SHOW_POSITIONS_LABELS = "check.show.positions.labels";
    public static final String CHECK_SHOW_OHLC = "check.show.OHLC";
    public static final String CHECK_SHOW_CANDLE_CANVAS = "check.show.candle.canvas";
    public static final String CHECK_HIDE_BODY_FOR_NULL_BRICKS = "check.hide.body.for.null.bricks";
    public static final String CHECK_HIDE_TRADING_OBJECT_LABELS_ON_MOUSE_OUT = "check.hide.trading.object.labels.on.mouse.out";
    public static final String CHECK_DRAWINGS_RANDOM_COLOR = "check.drawings.random.color";
    public static final String CHECK_SNAP_DRAWINGS_TO_PRICE = "check.snap.drawings.to.price";
    public static final String CHECK_SNAP_DRAWINGS_TO_TIME = "check.snap.drawings.to.time";
    public static final String LABEL_BEST_PRICE_LINE = "label.best.price.line";
    public static final String LABEL_GRID = "label.grid";
    public static final String ITEM_AUTO = "item.auto";
    public static final String ITEM_MULTIPLE_OF = "item.multiple.of";
    public static final String DRAWING_SEQUENCE_VALUE_GRID = "drawing.sequence.value.grid";
    public static final String DRAWING_SEQUENCE_VALUE_PERIOD_SEPARATORS = "drawing.sequence.value.period.separators";
    public static final String DRAWING_SEQUENCE_VALUE_CANDLES = "drawing.sequence.value.candles";
    public static final String DRAWING_SEQUENCE_VALUE_INDICATORS = "drawing.sequence.value.indicators";
    public static final String DRAWING_SEQUENCE_VALUE_DRAWINGS = "drawing.sequence.value.drawings";
    public static final String DRAWING_SEQUENCE_VALUE_ORDERS = "drawing.sequence.value.orders";
    public static final String BUTTON_DELETE_CACHE = "button.delete.cache";
    public static final String LABEL_LOCAL_CACHE_PATH = "label.local.cache.path";
    public static final String LABEL_STARTEGIES_PATH = "label.strategies.path";
    public static final String LABEL_CHART_TEMPLATE_PATH = "label.chart.template.path";
    public static final String LABEL_CHARTSHOTS_PATH = "label.chartshots.path";
    public static final String LABEL_INDICATORS_PATH = "label.indicators.path";
    public static final String LABEL_WORKSPACE_SETTINGS_PATH = "label.workspacesettings.path";
    public static final String LABEL_MONOSPACED_FONT = "label.monospaced.font";
    public static final String LABEL_SHOW_MEMORY = "label.show.memory";
    public static final String LABEL_STOP_STRATEGY_ON_EXCEPTION = "label.stop.strategy.on.exception";
    public static final String LABEL_FORCE_RECONNECTS = "label.force.reconnects";
    public static final String LABEL_REQUIRE_RESTART = "label.require.restart";
    public static final String LABEL_REQUIRE_CLOSE_ALL = "label.requireclose.all";
    public static final String LABEL_DELETE_CACHE = "label.delete.cache";
    public static final String LABEL_DELETE_SETTINGS = "label.delete.settings";
    public static final String LABEL_PRICE_UPDATE_QUEUE_PROCESSING_MECHANISM = "label.price.update.queue.processing.mechanism";
    public static final String LABEL_SKIP_OLD_TICKS = "label.skip.old.ticks";
    public static final String LABEL_PROCESS_ALL_TICKS = "label.process.all.ticks";
    public static final String LABEL_DELETE_CACHE_FILES = "label.delete.cache.files";
    public static final String LABEL_REQUIRE_CLOSE_ALL_ON_DELETE_CACHE = "label.requireclose.all.ondeletecache";
    public static final String ENABLE_WORKSPACE_AUTO_SAVING = "label.enable.workspace.auto.saving";
    public static final String BORDER_WORKSPACE_OPTIONS = "border.workspace.options";
    public static final String LABEL_AUTO_SAVE_PERIOD = "label.auto.save.period";
    public static final String ENABLE_WORKSPACE_SAVE_ON_EXIT = "label.enable.workspace.save.on.exit";
    public static final String SHOW_WEBINAR_NOTIFICATIONS = "label.workspace.show.webinar.notifications";
    public static final String SHOW_WARNING_UNDOCKED_FRAME_CLOSING = "label.workspace.show.warning.undocked.frame.closing";
    public static final String RESTORE_UNDOCKED_FRAMES = "label.workspace.restore.undocked.frames";
    /**
     * The field name says JSTORE, but the value ends in backup.to.jcloud. The value is what counts
     * for any lookup.
     */
    public static final String BACKUP_TO_JSTORE = "label.workspace.backup.to.jcloud";
    public static final String BORDER_DISCLAIMER_OPTIONS = "border.disclaimer.options";
    public static final String DISCLAIMER_OPTIONS_STRATEGIES = "disclaimer.options.strategies";
    public static final String DISCLAIMER_OPTIONS_REMOTE_STRATEGIES = "disclaimer.options.remote.strategies";
    public static final String DISCLAIMER_OPTIONS_TESTER = "disclaimer.options.tester";
    public static final String DISCLAIMER_OPTIONS_ANNOTATIONS = "disclaimer.options.annotations";
    public static final String DISCLAIMER_OPTIONS_EU_VERSION = "disclaimer.options.eu.version";
    public static final String DISCLAIMER_OPTIONS_INSTRUMENTS = "disclaimer.options.instruments";
    public static final String DISCLAIMER_OPTIONS_PATTER_WIDGET = "disclaimer.options.pattern.widget";
    public static final String DISCLAIMER_OPTIONS_PLUGINS = "disclaimer.options.plugins";
    public static final String DIALOG_TITLE = "dialog.title";
    public static final String CHECK_DELETE_CACHE_FILES = "check.delete.cache.files";
    public static final String CHECK_DELETE_SETTINGS = "check.delete.settings";
    public static final String BUTTON_CONTINUE = "button.continue";
    public static final String LABEL_WAITING_FOR_DATA = "label.waiting.for.data";
    public static final String WARNING_NO_RESPONSE_ON_ORDER = "warning.no.response.on.order";
    public static final String WARNING_NO_RESPONSE_ON_OPEN_ORDER = "warning.no.response.on.open.order";
    public static final String WARNING_NO_RESPONSE_ON_MERGE = "warning.no.response.on.merge";
    public static final String WARNING_OPEN_ORDER = "warning.open.order";
    public static final String WARNING_POSITION_ID = "warning.position.id";
    public static final String WARNING_ORDER_CANCELLING = "warning.order.cancelling";
    public static final String WARNING_LOCAL_TIME_CHANGED = "warning.local.time.changed";
    public static final String DISCLAIMER_BUTTON_AGREE = "disclaimer.button.agree";
    public static final String DISCLAIMER_BUTTON_NOT_AGREE = "disclaimer.button.not.agree";
    public static final String DISCLAIMER_BUTTON_CLOSE = "disclaimer.button.close";
    public static final String DISCLAIMER_CHECKBOX_MESSAGE = "disclaimer.checbox.message";
    public static final String DISCLAIMER_MESSAGE_HEADER = "disclaimer.message.header";

    public static final String ORDER_NO_LIQUIDITY = "order.no.liquidity";

    public static final String MESSAGE_POSITION_ALREADY_CLOSED = "message.position.already.closed";

    //    **************DISCLAIMER MESSAGES******************
    public static final String DISCLAIMER_TESTER_MESSAGE = "disclaimer.tester.message";
    public static final String DISCLAIMER_TESTER_MESSAGE_HEADER = "disclaimer.tester.message.header";
    public static final String DISCLAIMER_TESTER_WINDOW_TITLE = "disclaimer.tester.window.title";
    public static final String DISCLAIMER_TESTER_NOTIF_MESSAGE = "disclaimer.tester.notif.message";
    public static final String DISCLAIMER_TESTER_REV_VERSION = "disclaimer.tester.revision.version";
    public static final String DISCLAIMER_TESTER_STOP_DISC_NOTIF_MSG = "disclaimer.tester.stop.disc.notif.msg";
    public static final String DISCLAIMER_STRATEGIES_MESSAGE = "disclaimer.strategies.message";
    public static final String DISCLAIMER_STRATEGIES_TITLE = "disclaimer.strategies.window.title";
    public static final String DISCLAIMER_STRATEGIES_MSG_HEADER = "disclaimer.strategies.message.header";
    public static final String DISCLAIMER_STRATEGIES_REV_VERSION = "disclaimer.strategies.revision.version";
    public static final String DISCLAIMER_STRATEGIES_CHECKBOX_MSG = "disclaimer.strategies.checkbox.msg";
    public static final String DISCLAIMER_STRATEGIES_NOTIF_MESSAGE = "disclaimer.strategies.notif.message";
    public static final String DISCLAIMER_STRATEGIES_STOP_DISC_NOTIF_MSG = "disclaimer.strategies.stop.disc.notif.msg";
    public static final String DISCLAIMER_REMOTE_STRATEGIES_MESSAGE = "disclaimer.remote.strategies.message";
    public static final String DISCLAIMER_REMOTE_STRATEGIES_MESSAGE_MT_FXDD_JPN = "disclaimer.remote.strategies.message.fxdd.japanese";
    public static final String DISCLAIMER_REMOTE_STRATEGIES_MSG_HEADER = "disclaimer.remote.strategies.message.header";
    public static final String DISCLAIMER_REMOTE_STRATEGIES_TITLE = "disclaimer.remote.strategies.window.title";
    public static final String DISCLAIMER_REMOTE_STRATEGIES_CHECKBOX_MSG = "disclaimer.remote.strategies.checkbox.msg";
    public static final String DISCLAIMER_REMOTE_STRATEGIES_NOTIF_MESSAGE = "disclaimer.remote.strategies.notif.message";
    public static final String DISCLAIMER_REMOTE_STRATEGIES_REV_VERSION = "disclaimer.remote.strategies.revision.version";
    public static final String DISCLAIMER_REMOTE_STRATEGIES_STOP_DISC_NOTIF_MSG = "disclaimer.remote.strategies.stop.disc.notif.msg";
    public static final String DISCLAIMER_ANNOTATION_MESSAGE = "disclaimer.annotation.message";
    public static final String DISCLAIMER_ANNOTATION_MESSAGE_HEADER = "disclaimer.annotation.message.header";
    public static final String DISCLAIMER_ANNOTATION_WINDOW_TITLE = "disclaimer.annotation.window.title";
    public static final String DISCLAIMER_ANNOTATION_NOTIF_MESSAGE = "disclaimer.annotation.notif.message";
    public static final String DISCLAIMER_ANNOTATION_REV_VERSION = "disclaimer.annotation.revision.version";
    public static final String DISCLAIMER_ANNOTATION_STOP_DISC_NOTIF_MSG = "disclaimer.annotation.stop.disc.notif.msg";
    public static final String DISCLAIMER_EU_LIVE_MESSAGE = "disclaimer.eu.live.message";
    public static final String DISCLAIMER_EU_LIVE_MESSAGE_HEADER = "disclaimer.eu.live.message.header";
    public static final String DISCLAIMER_EU_LIVE_WINDOW_TITLE = "disclaimer.eu.live.window.title";
    public static final String DISCLAIMER_EU_LIVE_NOTIF_MESSAGE = "disclaimer.eu.live.notif.message";
    public static final String DISCLAIMER_EU_LIVE_REV_VERSION = "disclaimer.eu.live.revision.version";
    public static final String DISCLAIMER_INSTRUMENTS_MESSAGE = "disclaimer.instruments.message";
    public static final String DISCLAIMER_INSTRUMENTS_WL_MESSAGE = "disclaimer.instruments.wl.message";
    public static final String DISCLAIMER_INSTRUMENTS_MSG_HEADER = "disclaimer.instruments.message.header";
    public static final String DISCLAIMER_INSTRUMENTS_TITLE = "disclaimer.instruments.window.title";
    public static final String DISCLAIMER_INSTRUMENTS_CHECKBOX_MSG = "disclaimer.instruments.checkbox.msg";
    public static final String DISCLAIMER_INSTRUMENTS_NOTIF_MESSAGE = "disclaimer.instruments.notif.message";
    public static final String DISCLAIMER_INSTRUMENTS_REV_VERSION = "disclaimer.instruments.revision.version";
    public static final String DISCLAIMER_INSTRUMENTS_STOP_DISC_NOTIF_MSG = "disclaimer.instruments.stop.disc.notif.msg";

    public static final String DISCLAIMER_PWIDGET_MESSAGE = "disclaimer.pwidget.message";
    public static final String DISCLAIMER_PWIDGET_MESSAGE_HEADER = "disclaimer.pwidget.message.header";
    public static final String DISCLAIMER_PWIDGET_TITLE = "disclaimer.pwidget.window.title";
    public static final String DISCLAIMER_PWIDGET_CHECKBOX_MSG = "disclaimer.pwidget.checkbox.msg";
    public static final String DISCLAIMER_PWIDGET_NOTIF_MESSAGE = "disclaimer.pwidget.notif.message";
    public static final String DISCLAIMER_PWIDGET_REV_VERSION = "disclaimer.pwidget.revision.version";
    public static final String DISCLAIMER_PWIDGET_STOP_DISC_NOTIF_MSG = "disclaimer.pwidget.stop.disc.notif.msg";
    public static final String DISCLAIMER_PWIDGET_PARAM1 = "disclaimer.pwidget.message.param1";
    public static final String DISCLAIMER_PWIDGET_PARAM2 = "disclaimer.pwidget.message.param2";

    public static final String DISCLAIMER_PLUGINS_MESSAGE = "disclaimer.plugins.message";
    public static final String DISCLAIMER_PLUGINS_TITLE = "disclaimer.plugin.window.title";
    public static final String DISCLAIMER_PLUGIN_NOTIF_MESSAGE = "disclaimer.plugins.notif.message";

    //JOption pane messages
    public static final String JOPTION_PANE_COMUNICATION_ERROR = "joption.pane.comunication.error";
    public static final String JOPTION_PANE_MESSAGE = "joption.pane.message";

    public static final String JOPTION_PANE_AND_DAY_SHOULD_BE = "joption.pane.end.day.should.be.after.start.day";
    public static final String JOPTION_PANE_WRONG = "joption.pane.wrong";
    public static final String JOPTION_PANE_WRONG_RANGE = "joption.pane.wrong.range";
    public static final String JOPTION_PANE_WANT_QUIT = "joption.pane.want.quit";
    public static final String JOPTION_PANE_NOT_AVAILABLE = "joption.pane.not.available";
    public static final String JOPTION_PANE_CANNOT_OPEN = "joption.pane.cannot.open";
    public static final String JOPTION_PANE_CANNOT_SAVE = "joption.pane.cannot.save";
    public static final String JOPTION_PANE_ERROR = "joption.pane.error";
    public static final String JOPTION_PANE_CURRENCY_LIST_NOT = "joption.pane.currency.list.cannot.be.empty";
    public static final String JOPTION_PANE_REPORT_NOT_AVAILABLE = "joption.pane.report.not.available";
    public static final String JOPTION_PANE_CHAT_NOT_AVAILABLE = "joption.pane.chat.not.available";
    public static final String JOPTION_PANE_CANCEL_PENDING_ORDER = "joption.pane.cancel.pending.orders";
    public static final String JOPTION_PANE_ENGINE_BUILD = "joption.pane.engine.build";
    public static final String JOPTION_PANE_CALENDAR_NOT_AVAILABLE = "joption.pane.calendar.not.available ";
    public static final String JOPTION_PANE_REQUEST_NOT_AVAILABLE = "joption.pane.request.not.available";
    public static final String JOPTION_PANE_SERVICE_NOT_AVAILABLE = "joption.pane.service.not.available";
    public static final String JOPTION_PANE_NO_REPORT_AVAILABLE = "joption.pane.no.report.available";
    public static final String JOPTION_PANE_INCORRECT_FROM_TO_DATE = "joption.pane.incorrect.from.to.date";
    public static final String JOPTION_PANE_HISTORICAL_TESTER = "joption.pane.historical.tester";
    public static final String JOPTION_PANE_OPEN_STRATEGY_FOR_TEST = "joption.pane.open.strategy.for.testing";
    public static final String JOPTION_PANE_MUST_SELECT_STRATEGY = "joption.pane.strategy.must.be.selected";
    public static final String JOPTION_PANE_STRATEGY_NOT_EDITABLE = "joption.pane.strategy.is.not.editable";
    public static final String JOPTION_PANE_CANNOT_COMPILE_STR = "joption.pane.cannot.compile.strategy";
    public static final String JOPTION_PANE_HISTORY_TESTER_BUSY = "joption.pane.histor.tester.still.busy";
    public static final String JOPTION_PANE_WORK_IN_PROGRESS = "joption.pane.work.in.progress";
    public static final String JOPTION_PANE_AT_LEAST_ONE_CURRENCY = "joption.pane.at.least.one.currency";
    public static final String JOPTION_PANE_INSTR_CANNOT_BE_DELETED = "joption.pane.instrument.cannot.be.deleted";
    public static final String JOPTION_PANE_INSTRUMENTS_CANNOT_BE_DELETED_OPTION = "joption.pane.instruments.cannot.be.deleted.option";
    public static final String JOPTION_PANE_INSTRUMENTS_CANNOT_BE_DELETED_OPTION2 = "joption.pane.instruments.cannot.be.deleted.option2";
    public static final String JOPTION_PANE_INSTRUMENT_CANNOT_BE_DELETED_OPTION = "joption.pane.instrument.cannot.be.deleted.option";
    public static final String JOPTION_PANE_OPEN_CHARTS_FOR_CURR = "joption.pane.open.charts.for.currency";
    public static final String JOPTION_PANE_OPEN_CHART_FOR_CURR_OPTION = "joption.pane.open.chart.for.currency.option";
    public static final String JOPTION_PANE_DELETE_STRATEGY_LOCAL_COPY = "joption.pane.delete.strategy.local.copy";
    public static final String JOPTION_PANE_RUNNING_STRATEGIES_FOR_CURR = "joption.pane.running.strategies.for.currency";
    public static final String JOPTION_PANE_CONFIRMATION = "joption.pane.confirmation";
    public static final String JOPTION_PANE_VER = "joption.pane.ver.";
    public static final String JOPTION_PANE_CAN_NOT_LOAD_DATA = "joption.pane.can.not.load.data";
    public static final String JOPTION_PANE_INCORRECT_INSTRUMENT = "joption.pane.incorrect.instrument";
    public static final String JOPTION_PANE_OVERWRITE = "joption.pane.overwrite.question";
    public static final String JOPTION_PANE_CAN_NOT_GET_PARAMETERS = "joption.pane.cannot.get.strategy.parameters";
    public static final String JOPTION_PANE_ERROR_START_REMOTE_STRATEGY = "joption.pane.error.starting.remote.strategy";
    public static final String JOPTION_PANE_ERROR_START_PROTECTED_STRATEGY = "joption.pane.error.starting.protected.strategy";
    public static final String JOPTION_PANE_ERROR_STOP_REMOTE_STRATEGY = "joption.pane.error.stop.remote.strategy";
    public static final String JOPTION_PANE_ERROR_STOP_CONFIRM_DELETE_STRATEGY = "joption.pane.error.stop.confirm.delete.strategy";
    public static final String JOPTION_PANE_ERROR_NOT_SUPPORT_LOCAL_MODE = "joption.pane.error.local.mode.not.supported";
    public static final String JOPTION_PANE_TIMEOUT_STARTING_STRATEGY = "joption.pane.timeout.starting.remote.strategy";
    public static final String JOPTION_PANE_MAX_REQUEST_SIZE_EXCEEDED = "joption.pane.max.request.size.exceeded";

    public static final String JOPTION_PANE_JFOREX_STATEGY_SERVER_NO_ACTIVE_SLOTS = "joption.pane.jforex.strategy.server.no.active.slots";
    public static final String JOPTION_PANE_JFOREX_STRATEGY_SERVER_DOWN = "joption.pane.jforex.strategy.server.down";
    public static final String JOPTION_PANE_ERROR_REMOTE_FULL_ACCESS = "joption.pane.error.remote.full.access";
    public static final String JOPTION_PANE_NEW_PLATFORM_MESSAGE = "joption.pane.new.client.available.message";
    public static final String JOPTION_PANE_NEW_PLATFORM_TITLE = "joption.pane.new.client.available.title";
    public static final String JOPTION_PANE_LATEST_PLATFORM = "joption.pane.lastest.version";
    public static final String JOPTION_PANE_LATEST_PLATFORM_ERROR = "joption.pane.latest.version.error";
    public static final String JOPTION_PANE_WANT_SAVE = "joption.pane.want.save";
    public static final String JOPTION_PANE_WANT_SAVE_TITLE = "joption.pane.want.save.title";
    public static final String JOPTION_VIEW_MODE_MESSAGE = "joption.pane.view.mode.message";
    public static final String JOPTION_CONTEST_MODE_MESSAGE = "joption.pane.contest.mode.message";
    public static final String JOPTION_PANE_CONFORM_FILE_CNT = "joption.pane.conform.file.cnt";
    public static final String JOPTION_PANE_CONFORM_FILE_CNT_TITLE = "joption.pane.conform.file.cnt.title";
    public static final String JOPTION_PANE_CONFIRM_WRONG_STRATEGY_SAVE = "joption.pane.confirm.save.not.runnable.strategy";
    public static final String JOPTION_PANE_MESSAGE_INAVLID_FILE_NAME = "joption.pane.message.invalid.file.name";
    public static final String JOPTION_PANE_CONFORM_FILE_AUTO_CORRECTION = "joption.pane.conform.file.auto.correction";
    public static final String JOPTION_PANE_CONFORM_FILE_AUTO_CORRECTION_TITLE = "joption.pane.conform.file.auto.correction.title";
    public static final String JOPTION_PANE_ERROR_REQUESTING_REMOTE_STRATEY_PARAMS = "joption.pane.error.requesting.remote.strategy.params";
    public static final String JOPTION_PANE_ERROR_SEND_REMOTE_STRATEY_PARAMS = "joption.pane.error.send.remote.strategy.params";

    public static final String JOPTION_PANE_CONFIRMATION_MESSAGE_ON_JSTORE_STRATEGY_DETACHED =
            "joption.pane.confirmation.message.on.jstore.strategy.detached";
    public static final String JOPTION_PANE_INFO_VIEWER_CLOSED = "joption.pane.info.viewer.closed";

    // for errors on input data in panels
    public static final String SHOW_HELP_STRING = "show.help.string";
    public static final String OUT_OF_SYNC_MESSAGE = "out.of.sync.message";
    // empty field
    public static final String EMPTY_FIELD_MESSAGE = "empty.field.message";

    // field formatting messages
    public static final String MAXIMUM_NUMBER = "maximum.number";
    /**
     * MAX_NUMBER and MAXIMUM_NUMBER above hold different values, max.number and maximum.number.
     * They are two separate entries, not aliases. The same applies to MIN_NUMBER and
     * MINIMUM_NUMBER below.
     */
    public static final String MAX_NUMBER = "max.number";
    public static final String ROUND_05_PIP_ERROR = "round.05.pip.error";
    public static final String MINIMUM_01_MIO = "minimum.0.1.mio";
    public static final String MINIMUM_00000001_MIO = "minimum.0.000001.mio";
    public static final String MINIMUM_NUMBER = "minimum.number";
    /**
     * Like the MAX pair, min.number and minimum.number are two distinct strings.
     */
    public static final String MIN_NUMBER = "min.number";
    public static final String NOT_A_NUMBER = "not.a.number";
    public static final String INCORRECT_NUMBER = "incorrect.number";
    public static final String PRECISION_TO_LARGE = "precision.to.large";
    public static final String TARDE_RESTRICTED = "trade.restricted";

    // order execution panel messages
    public static final String OEP_WRONG_AMOUNT = "oep.wrong.amount";
    public static final String OEP_NO_INSTR = "oep.no.instr";
    public static final String OEP_NO_AMOUNT = "oep.no.amount";
    public static final String OEP_CHOOCE_ENTRY_COND = "oep.chooce.entry.condition";
    public static final String OEP_AMOUNT_2_SMALL = "oep.amount.2.small";
    public static final String OEP_CORRECT_FOLLOWING_ERRORS = "oep.correct.following.errors";

    public static final String RECONNECT_ACTION_REASON_USER = "reconnect.action.reason.user";
    public static final String RECONNECT_ACTION_REASON_PLATFORM = "reconnect.action.reason.platform";

	/*------------------- BUTTONS IN FORMS */
    //instant order
    public static final String ITEM_SHOW_PLACE_BID_OFFER = "item.show.place.bid.offer";
    public static final String ITEM_SHOW_SENTIMENT_INDEX = "item.show.sentiment.index";
    public static final String ITEM_PRICE_BUTTONS_COLORS = "item.price.buttons.colors";
    public static final String ITEM_SHOW_MD_LEVELS = "item.show.md.levels";
    public static final String ITEM_SHOW_TOTALS_ONLY = "item.show.totals.only";
    public static final String ITEM_SHOW_MAX_SLIPPAGE = "item.show.max.slippage";

    //conditional close button
    public static final String BUTTON_SHOW_CONDITIONAL_ORDER = "button.show.conditional.order";
    public static final String BUTTON_HIDE_CONDITIONAL_ORDER = "button.hide.conditional.order";

    //market depth
    public static final String BUTTON_SHOW_MARKET_DEPTH = "button.show.market.depth";
    public static final String BUTTON_HIDE_MARKET_DEPTH = "button.hide.market.depth";

	/*------------------- INSTRUMENTS TABLE */

    public static final String QUOTER_ASK = "quoter.ask";
    public static final String QUOTER_BID = "quoter.bid";
    public static final String QUOTER_BUY = "quoter.buy";
    public static final String QUOTER_SELL = "quoter.sell";
    public static final String QUOTER_NA = "quoter.na";

    public static final String QUOTER_SELL_PARAM = "quoter.sell.param";
    public static final String QUOTER_BUY_PARAM = "quoter.buy.param";

    //tree nodes names
    public static final String TREE_NODE_CHARTS = "tree.node.charts";
    public static final String TREE_NODE_STRATEGIES = "tree.node.strategies";
    public static final String TREE_NODE_STRATEGY_EXAMPLES = "tree.node.strategy.examples";
    public static final String TREE_NODE_VF_STRATEGIES = "tree.node.vf.strategies";
    public static final String TREE_NODE_CUSTOM_STRATEGIES = "tree.node.custom.strategies";
    public static final String TREE_NODE_CURRENCIES = "tree.node.currencies";
    public static final String TREE_NODE_INDICATORS = "tree.node.indicators";
    public static final String TREE_NODE_COMMON_INDICATORS = "tree.node.common.indicators";
    public static final String TREE_NODE_CUSTOM_INDICATORS = "tree.node.custom.indicators";
    public static final String TREE_NODE_RECENT_INDICATORS = "tree.node.recent.indicators";
    public static final String TREE_NODE_PLUGINS = "tree.node.plugins";
    public static final String TREE_NODE_CHART_TEMPLATES  = "tree.node.chart.templates";
    public static final String TREE_NODE_COMMON_CHART_TEMPLATES  = "tree.node.common.chart.templates";
    public static final String TREE_NODE_CUSTOM_CHART_TEMPLATES   = "tree.node.custom.chart.templates";
    public static final String TREE_NODE_RECENT_CHART_TEMPLATES   = "tree.node.recent.chart.templates";

    //workspace layout
    public static final String TOOLTIP_LINK_WITH_OTHER_PANELS = "tooltip.link.with.other.panels";
    public static final String TREE_BORDER_WORKSPACE  = "tree.border.workspace";

    //workspace items
    public static final String ADD_CURRENCY_LABEL = "item.add.currency";
    public static final String SUBSCRIBE_CURRENCY_LABEL = "item.subscribe.currency";
    public static final String ADD_ALL_CURRENCYS_LABEL = "item.add.currency.all";
    public static final String ADD_ALL_TO_MARKET_LABEL = "item.add.all.to.market";
    public static final String REMOVE_ALL_CURRENCYS_LABEL = "item.remove.currency.all";
    public static final String CLOSE_CURRENCY_LABEL = "item.close.currency";
    public static final String ADD_CHART_LABEL = "item.add.chart";

    //sorting menu button
    public static final String SORTING_LABEL="item.sorting";
    public static final String DEFAULT_SORTING_LABEL="item.default.sorting";
    public static final String CUSTOM_SORTING_LABEL="item.custom.sorting";

    //indicators list items
    public static final String ADD_EMPTY_LIST_LABEL = "item.empty.list";
    public static final String COLLAPSE_WORKSPACE_LABEL = "item.collapse";
    public static final String COLLAPSE_ALL_SUBLEVELS_LABEL = "item.collapse.all.sublevels";
    public static final String EXPAND_WORKSPACE_LABEL = "item.expand";
    public static final String EXPAND_ALL_SUBLEVELS_LABEL = "item.expand.all.sublevels";

    public static final String ADD_INDICATOR_LABEL = "item.add.indicator";
    public static final String ADD_IND_TO_CHART_LABEL = "item.add.ind.to.chart";
    public static final String LAST_USED_INDICATOR_LABEL = "item.last.used.indicator";
    public static final String CUSTOM_INDICATOR_LABEL = "item.custom.indicator";
    public static final String CLEAR_INDICATOR_LABEL = "item.clear.indicator";
    public static final String MORE_INDICATORS_LABEL = "item.more";

    public static final String EDIT_INDICATOR_LABEL = "item.edit.indicator";
    public static final String CLONE_INDICATOR_LABEL = "item.clone.indicator";
    public static final String COPY_INDICATOR_LABEL = "item.copy.indicator";
    public static final String PASTE_INDICATOR_LABEL = "item.paste.indicator";
    public static final String REMOVE_SELECTED_LABEL = "item.remove.selected";
    public static final String DELETE_INDICATOR_LABEL = "item.remove.indicator";

    //strategies
    public static final String DELETE_CHART = "item.close.chart";
    public static final String CLEAR_CHART = "item.clear.chart";
    public static final String CLEAR_ALL_LABEL = "item.close.all";
    public static final String ADD_TASK_LABEL = "item.new.strategy";
    public static final String OPEN_TASK_LABEL = "item.open.strategy";
    public static final String ADD_CUST_IND_LABEL = "item.new.indicator";
    public static final String OPEN_CUST_IND_LABEL = "item.open.indicator";
    public static final String ADD_CONVERTER_LABEL = "item.new.converter";
    public static final String REMOVE_TASK_LABEL = "item.remove";
    public static final String REMOVE_ALL_TASK_LABEL = "item.remove.all";
    public static final String PARAMETERS_TASK_LABEL = "item.parameters";
    public static final String EDIT_TASK_LABEL = "item.edit";
    public static final String TEST_LABEL = "item.test";
    public static final String RUN_LABEL = "item.run";
    public static final String RUN_REMOTELY_LABEL = "item.run.remotely";
    public static final String STOP_LABEL = "item.stop";
    public static final String STOP_ALL_LABEL = "item.stop.all";
    public static final String CHANGE_PERIOD_LABEL = "item.change.period";
    public static final String ADD_INSTRUMENT_LABEL = "item.add.instrument";
    public static final String CHANGE_INSTRUMENT_LABEL = "item.change.instrument";

    public static final String COMPILE_LABEL = "item.compile";

    //Tile modes
    public static final String TILE_ORDERED_LABEL = "item.tile.ordered";
    public static final String TILE_HORIZONTAL_LABEL = "item.tile.horizontal";
    public static final String TILE_VERTICAL_LABEL = "item.tile.vertical";
    public static final String TILE_CUSTOM_LABEL = "item.custom.mode";

    //templates
    public static final String RECENT_TEMPLATES_LABEL = "item.recent.templates";

    //charts
    public static final String CONTROL_LABEL = "item.control";
    public static final String CONTROL_PANEL_LABEL = "item.control.panel";
    public static final String REFRESH_LIST_LABEL = "item.refresh";

    //common
    public static final String TAB_TITLE_TEMPLATE = "tab.title.tamplate";

    // CURRENCY ANALYZER TITLE
    public static final String LABEL_CURRENCY_EXPOSURE = "label.currency.exposure";

    //charts toolbar
    public static final String CUSTOM_RANGE_TOOLTIP = "tooltip.custom.range";
    public static final String  AUTOSHIFT_TOOLTIP= "tooltip.auto.shift";
    public static final String  VERTICAL_SHIFT_TOOLTIP= "tooltip.vertical";
    public static final String  ZOOM_IN_TOOLTIP= "tooltip.zoom.in";
    public static final String  ZOOM_OUT_TOOLTIP= "tooltip.zoom.out";
    public static final String  ZOOM_TOAREA_TOOLTIP= "zoom.area.tooltip";
    public static final String  SWITCH_CURSOR_TOOLTIP= "tooltip.switch.cursor";
    public static final String  PRICE_MARKER_TOOLTIP= "tooltip.price.marker";
    public static final String  TIME_MARKER_TOOLTIP= "tooltip.time.marker";
    public static final String  INDICATORS_BUTTON_TOOLTIP= "tooltip.indicators";
    public static final String SAVE_CHART_AS_IMAGE = "tooltip.save.chart.as.image";
    public static final String  DRAWINGS_BUTTON_TOOLTIP= "tooltip.drawings";
    public static final String  PATTERNS_BUTTON_TOOLTIP="tooltip.patterns";
    public static final String  TEMPLATES_BUTTON_TOOLTIP= "tooltip.templates";
    public static final String  OHLC_BUTTON_TOOLTIP= "tooltip.ohlc";
    public static final String  RETRACEMENTS_BUTTON_TOOLTIP= "tooltip.retracements";
    public static final String STOP_ALL_STRATEGIES_TOOLTIP = "tooltip.stop.all.str";
    public static final String ADD_INSTRUMENT_BUTTON_TOOLTIP = "tooltip.add.instrument";
    /**
     * The modifier order final static here means the same in Java as static final. These fields
     * are constants exactly like the rest.
     */
    public final static String ADD_SECONDARY_INSTRUMENT_LABEL = "item.add.secondary.instrument";
    public final static String  THEMES_TOOLTIP= "tooltip.themes";

    //instruments panel tooltips
    public static final String TOOLTIP_SUBSCRIBE_FOR_INSTRUMENT = "tooltip.subscribe.instrument";

    public static final String TOOLTIP_OVERLAY_INSTRUMENT = "tooltip.overlay.instrument";

    // combo box tooltip
    public static final String INSTANT_ORDER_TOOLTIP="instant.order.tooltip";



    public static final String  ITEM_DOCK_UNDOCK = "item.dock.udock";
    public static final String  ITEM_SET_TITLE_MODE = "item.set.tile.mode";

    public static final String  ITEM_SET_PIN_UNPIN = "item.pin.unpin";

    //data loading panel

    public static final String BORDER_DATA_LOADING = "border.data.loading";
    public static final String LABEL_INTERPOLATION = "label.interpolation";
    public static final String LABEL_NO_INTERPOLATION = "label.no.interpolation";
    public static final String LABEL_INSTRUMENT = "label.instrument";
    public static final String LABEL_PERIOD = "label.period";
    public static final String LABEL_RANGE = "label.range";
    public static final String LABEL_FROM = "label.from";
    public static final String LABEL_TO = "label.to";
    public static final String LABEL_INSTR_SEL_TEMPLATE = "label.instr.selected.template";
    public static final String BUTTON_GET_DATA = "button.get.data";
    public static final String BUTTON_SAVE_DATA = "button.save.data";

    public static final String DIALOG_SELECT_RANGE = "dialog.select.range";

    // save data dialog
    public static final String DIALOG_SAVE_DATA_TITLE = "dialog.save.data.title";
    public static final String DIALOG_SAVE_DATA_INSTRUMENT_COLUMN = "dialog.save.data.instrument";
    public static final String DIALOG_SAVE_DATA_INSTRUMENT_FILE = "dialog.save.data.file.name";
    public static final String DIALOG_SAVE_DATA_LBL_DIRECTORY = "dialog.save.data.label.directory";
    public static final String DIALOG_SAVE_DATA_BTN_SAVE_SELECTED = "dialog.save.data.button.save";
    public static final String DIALOG_SAVE_DATA_BTN_CANCEL = "dialog.save.data.button.cancel";
    public static final String DIALOG_SAVE_DATA_BTN_SELECT_ALL = "dialog.save.data.button.select.all";
    public static final String DIALOG_SAVE_DATA_BTN_SELECT_NONE = "dialog.save.data.button.select.none";
    public static final String DIALOG_SAVE_DATA_FOLDER_NOT_EXIST = "dialog.save.data.folder.not.exist";
    public static final String DIALOG_SAVE_DATA_NOT_A_FOLDER = "dialog.save.data.not.a.folder";
    public static final String DIALOG_SAVE_DATA_FILE_NAME_ABSENT = "dialog.save.data.file.name.absent";
    public static final String DIALOG_SAVE_DATA_CONFIRM_OVERWRITE = "dialog.save.data.confirm.overwrite";

    // folder chooser dialog
    public static final String FOLDER_CHOOSER_TITLE = "dialog.save.data.folder.chooser.title";
    public static final String FOLDER_CHOOSER_BTN_SELECT = "dialog.save.data.folder.chooser.select";

    //tester header widget
    public static final String BORDER_HISTORICAL_TESTING = "border.historical.testing";
    public static final String COMBO_STRATEGY_TOOLTIP = "combo.strategy.tooltip";
    public static final String BUTTON_EDIT = "button.edit";
    /**
     * The value is open.button.text, which does not follow the button. prefix used by the fields
     * around it.
     */
    public static final String BUTTON_OPEN = "open.button.text";
    public static final String BUTTON_ACCOUNT = "button.account";


    //account settings dialog
    public static final String DIALOG_TESTER_ACCOUNT = "dialog.tester.account";
    /**
     * These two values start with tester., not dialog. like DIALOG_TESTER_ACCOUNT and
     * DIALOG_TESTER_SETTINGS.
     */
    public static final String DIALOG_TESTER_VM_SETTINGS = "tester.visual.mode.settings";
    public static final String DIALOG_TESTER_GENERAL_SETTINGS = "tester.general.settings";
    public static final String DIALOG_TESTER_SETTINGS = "dialog.tester.settings";

    public static final String BUTTON_REPORT = "button.report";
    public static final String BUTTON_EVENT_LOG = "button.event.log";
    public static final String BUTTON_PROCESSING_STATS = "button.processing.stats";
    public static final String BUTTON_TESTER_OPTIMIZATION = "button.tester.optimization";
    public static final String BUTTON_VISUAL_MODE = "button.visual.mode";
    public static final String BUTTON_CUT_FLAT_TICKS = "button.cut.flat.ticks";
    /**
     * This has the same value as PARAMETERS_TABLE_COLUMN_BALANCE, button.show.balance. The same is
     * true of BUTTON_SHOW_EQUITY and BUTTON_SHOW_PROFIT_LOSS and their matching column fields.
     * Changing one of these entries changes the button text and the table column header together.
     */
    public static final String BUTTON_SHOW_BALANCE = "button.show.balance";
    public static final String BUTTON_SHOW_EQUITY = "button.show.equity";
    public static final String BUTTON_MESSAGES = "button.messages";
    public static final String BUTTON_SHOW_PROFIT_LOSS = "button.show.profit.loss";
    public static final String BUTTON_START = "button.start";
    public static final String BUTTON_SAVE_OPTION_APPEND = "button.save.option.append";
    public static final String BUTTON_SAVE_OPTION_OVERWRITE = "button.save.option.overwrite";
    public static final String BUTTON_SELECT_ALL = "button.select.all";
    public static final String BUTTON_SELECT_NONE = "button.select.none";

    // warning dialog in Positions (Orders) panel
    public static final String BUTTON_ORDER_CANCEL = "button.order.cancel";
    public static final String BUTTON_POSITION_CLOSE = "button.position.close";


    // instrument selector panel
    public static final String TITLE_INSTRUMENT_SELECTOR = "title.instrument.selector";

    // labels and check boxes in account panel
    public static final String CHECK_BOX_INTERPOLATED_DATA_SAVING = "check.interpolated.data";
    public static final String LABEL_INTERPOLATED_DATA_SAVING_DESCRIPTION = "label.interpolated.data.saving.description";
    public static final String LABEL_STRATEGY = "label.strategy";
    public static final String LABEL_INITIAL_DEPOSIT = "label.initial.deposit";
    public static final String LABEL_CURRENCY = "label.currency";
    public static final String LABEL_LEVERAGE = "label.leverage";
    public static final String LABEL_MC = "label.MC";
    public static final String LABEL_COMMISSIONS = "label.commissions";
    public static final String LABEL_OVERNIGHTS = "label.overnights";
    public static final String LABEL_MC_EQUITY = "label.mc.equity";

    public static final String LABEL_SAVE_MESSAGES_TO_FILE = "label.save.messages.to.file";
    public static final String LABEL_APPEND_OVERWRITE_CONFIRMATION = "label.append.overwrite.confirmation";

    public static final String JOPTION_PANE_INVAILD_FILE_NAME = "joption.pane.invalid.file.name";
    public static final String JOPTION_PANE_INVALID_DIR = "joption.pane.invalid.dir";
    public static final String JOPTION_PANE_ERROR_SAVING_MESSAGES = "joption.pane.error.saving.messages";
    public static final String BORDER_TESTING_CONTROL = "border.testing.control";
    public static final String LABEL_TEST_SPEED = "label.test.speed";
    public static final String LABEL_MAX = "label.max";
    public static final String LABEL_MIN = "label.min";
    public static final String LABEL_SPEED = "label.speed";
    public static final String SLIDER_TOOLTIP_SPEED = "slider.tooltip.speed";

    public static final String BUTTON_RUN = "button.run";
    public static final String BUTTON_RESUME = "button.resume";
    public static final String BUTTON_PAUSE = "button.pause";
    public static final String BUTTON_NEXT_TICK_BAR = "button.next.tick.bar";

    //events popup menu items
    public static final String CLONE_HISTORICAL_TESTER_PANEL = "clone.tester.popup.menu.item";

    // Historical Tester
    public static final String OPTIMIZER_TABLE_COLUMN_PASS = "tester.optimizer.table.column.pass";
    public static final String OPTIMIZER_TABLE_COLUMN_EQUITY = "tester.optimizer.table.column.equity";
    public static final String OPTIMIZER_TABLE_COLUMN_PROFIT_LOSS = "tester.optimizer.table.column.profit.loss";
    public static final String OPTIMIZER_TABLE_COLUMN_BALANCE = "tester.optimizer.table.column.balance";
    public static final String OPTIMIZER_TABLE_COLUMN_TOTAL_TRADES = "tester.optimizer.table.column.total.trades";
    public static final String OPTIMIZER_TABLE_COLUMN_PROFIT_FACTOR = "tester.optimizer.table.column.profit.factor";
    public static final String OPTIMIZER_TABLE_COLUMN_PARAMETERS = "tester.optimizer.table.column.parameters";
    public static final String OPTIMIZER_DIALOG_TITLE = "optimizer.dialog.title";
    public static final String OPTIMIZER_DIALOG_LIST_BUTTON_ADD = "optimizer.dialog.list.button.add";
    public static final String OPTIMIZER_DIALOG_LIST_BUTTON_REMOVE = "optimizer.dialog.list.button.remove";
    public static final String OPTIMIZER_LABEL_TO = "optimizer.label.to";
    public static final String OPTIMIZER_LABEL_DESCRIPTION_OVERNIGHTS = "optimizer.label.description.overnights";
    public static final String OPTIMIZER_LABEL_DESCRIPTION_COMMISSIONS = "optimizer.label.description.commissions";
    public static final String OPTIMIZER_LABEL_STEP = "optimizer.label.step";
    public static final String OPTIMIZER_LABEL_BALANCE_DROP_DOWN = "optimizer.label.balance.drop.down";
    public static final String OPTIMIZER_TEMPLATE_NUMBER_OF_SELECTED = "optimizer.label.template.number.of.selected";
    public static final String OPTIMIZER_TEMPLATE_NUMBER_COMBINATIONS = "optimizer.label.template.number.of.combinations";
    public static final String OPTIMIZER_FILE_NOT_SELECTED = "optimizer.file.not.selected";
    public static final String OPTIMIZER_LABEL_BATCH_SIZE = "optimizer.label.batch.size";
    public static final String OPTIMIZER_TOOLTIP_BATCH_SIZE = "optimizer.tooltip.batch.size";

    public static final String OPTIMIZER_DIALOG_ELEMENTS_TITLE = "optimizer.dialog.select.elements.title";
    public static final String OPTIMIZER_DIALOG_ELEMENTS_VALUE_COLUMN = "optimizer.dialog.select.elements.column.value";

    public static final String OPTIMIZER_DIALOG_TITLE_ERROR = "optimizer.dialog.title.error";
    public static final String OPTIMIZER_ERROR_TEMPLATE_INVALID_NUMBER_OF_COMBINATIONS = "optimizer.dialog.error.template.invalid.number.of.combinations";
    public static final String OPTIMIZER_ERROR_TEMPLATE_INVALID_FIELD = "optimizer.dialog.error.template.invalid.field";
    public static final String OPTIMIZER_ERROR_TEMPLATE_INVALID_INTEGER = "optimizer.dialog.error.template.not.valid.integer.value";
    public static final String OPTIMIZER_ERROR_TEMPLATE_INVALID_NUMERIC = "optimizer.dialog.error.template.not.valid.numeric.value";
    public static final String OPTIMIZER_ERROR_TEMPLATE_INVALID_DATE = "optimizer.dialog.error.template.not.valid.date.value";
    public static final String OPTIMIZER_ERROR_TEXT_MUST_BE_ENTERED = "optimizer.dialog.error.text.value.must.be.entered";
    public static final String OPTIMIZER_ERROR_VALUE_MUST_BE_SELECTED = "optimizer.dialog.error.value.must.be.selected";
    public static final String OPTIMIZER_ERROR_VALUE_IS_REQUIRED = "optimizer.dialog.error.value.is.required";
    public static final String OPTIMIZER_ERROR_VALUE_RANGE_IS_REQUIRED = "optimizer.dialog.error.value.range.is.required";
    public static final String OPTIMIZER_ERROR_FILE_MUST_BE_SELECTED = "optimizer.dialog.error.file.must.be.selected";
    public static final String OPTIMIZER_ERROR_FILE_MUST_BE_ENTERED = "optimizer.dialog.error.file.name.must.be.specified";
    public static final String OPTIMIZER_ERROR_DATE_MUST_BE_SELECTED = "optimizer.dialog.error.date.must.be.selected";
    public static final String OPTIMIZER_ERROR_FIRST_VALUE_MUST_BE_SELECTED = "optimizer.dialog.error.first.value.must.be.selected";
    public static final String OPTIMIZER_ERROR_TEMPLATE_CANNOT_OPEN_REPORT = "optimizer.dialog.error.template.cannot.open.report";
    public static final String OPTIMIZER_ERROR_INCORRECT_CUSTOM_PERIOD = "optimizer.dialog.error.incorrect.custom.period";

    public static final String OPTIMIZER_ITEM_SHOW_REPORT = "optimizer.item.show.report";
    public static final String OPTIMIZER_ITEM_SET_INPUT_PARAMETERS = "optimizer.item.set.input.parameters";
    public static final String OPTIMIZER_ITEM_COPY = "optimizer.item.copy";
    public static final String OPTIMIZER_ITEM_COPY_ALL = "optimizer.item.copy.all";

    //Overnights Panel
    public static final String TITLE_OVERNIGHTS  = "title.overnights";
    public static final String CHECK_INSTITUTIONAL  = "check.institutional";
    public static final String CHECK_REGULAR_RATES  = "check.regular.rates";
    public static final String BORDER_OVERNIGHT_POLICY  = "border.overnight.policy";

    //Comissions Panel
    public static final String TITLE_COMMISSIONS  = "title.commissions";
    public static final String CHECK_DEPOSIT_CUSTODIAN_OR_GUARANTEE  = "check.deposit.custodian.or.guarantee";
    public static final String CHECK_DEPOSIT_DALRALIX  = "check.deposit.dalralix";

    public static final String BORDER_DEPOSIT_COMMISSIONS  = "border.deposit.commissions";
    public static final String BORDER_EQUITY_COMMISSIONS  = "border.equity.commissions";
    public static final String BORDER_TURNOVER_COMMISSIONS  = "border.turnover.commissions";

    public static final String COMMISSIONS_MILLION = "commissions.million";
    public static final String COMMISSIONS_BILLION = "commissions.billion";
    public static final String COMMISSIONS_MILLION_JPY = "commissions.million.jpy";
    public static final String COMMISSIONS_BILLION_JPY = "commissions.billion.jpy";

    //Dialog script editor

    //document toolbar
    public static final String SAVE_TOOLTIP="SAVE_TOOLTIP";
    /**
     * Like SAVE_TOOLTIP above, these values repeat the field name in upper case. Renaming a field
     * here does not rename its value.
     */
    public static final String SAVE_AS_TOOLTIP="SAVE_AS_TOOLTIP";
    public static final String COMPILE_TOOLTIP="COMPILE_TOOLTIP";
    public static final String FIND_TOOLTIP="FIND_TOOLTIP";
    public static final String REPLACE_TOOLTIP="REPLACE_TOOLTIP";
    public static final String CLOSE_TOOLTIP="CLOSE_TOOLTIP";

    //editor toolbar
    public static final String NEW_TOOLTIP = "tooltip.new";
    public static final String OPEN_TOOLTIP = "tooltip.open";
    public static final String TRANSLATE_TOOLTIP = "tooltip.translate";
    public static final String ENVIRONMENT_TOOLTIP = "tooltip.environment";

    public static final String ORGANIZE_IMPORTS_TOOLTIP = "tooltip.organize.imports";
    public static final String JAVADOC_HELP_TOOLTIP = "tooltip.javadoc.help";
    public static final String JAVADOC_SRCH_TOOLTIP = "tooltip.javadoc.srch";
    public static final String JAVADOC_BACK_TOOLTIP = "tooltip.javadoc.back";
    public static final String JAVADOC_FORW_TOOLTIP = "tooltip.javadoc.forw";
    public static final String JAVADOC_CLOSE_TOOLTIP = "tooltip.javadoc.close";
    public static final String COPY_TO_TOOLTIP = "tooltip.copy.to";

    public static final String ENVIRONMENT = "label.environment";
    /**
     * This value is label.java. It is separate from LABEL_JFOREX, whose value is label.jforex.
     */
    public static final String JFOREX = "label.java";
    public static final String MT4 = "label.mt4";
    public static final String MT5 = "label.mt5";
    public static final String C = "label.c";
    public static final String DOT_NET = "label.dot.net";

    public static final String LABEL_NEW_STRATEGY = "label.new.strategy";
    public static final String LABEL_NEW_INDICATOR = "label.new.indicator";

    public static final String WRONG_CLASS_NAME_ERROR = "wrong.class.name.error";
    public static final String FILE_EXISTS_ERROR = "file.exists.error";
    public static final String RENAME_FILE_ERROR = "rename.file.error";

    public static final String OBFUSCATE_TOOLTIP = "tooltip.obfuscate";
    public static final String OBFUSCATE_LABEL = "label.obfuscate";

    public static final String UNDO_TOOLTIP = "tooltip.undo";
    public static final String REDO_TOOLTIP = "tooltip.redo";

    public static final String WAUTH_AUTH_FAILED = "wauth.auth.failed";

    public static final String WAUTH_BAD_URL = "wauth.bad.url";
    public static final String WAUTH_INIT_ERROR = "wauth.init.error";
    public static final String WAUTH_CONNECTION_ERROR = "wauth.connection.error";
    public static final String WAUTH_INVALID_VERSION = "wauth.invalid.version";

    public static final String PIN_ABOUT_FRAME_TITLE = "pin.about.frame.title";
    public static final String PIN_ABOUT_FRAME_TOP_TEXT = "pin.about.frame.top.text";
    public static final String PIN_ABOUT_FRAME_BOTTOM_TEXT = "pin.about.frame.bottom.text";
    public static final String PIN_ABOUT_FRAME_VIDEO_TUTORIAL  = "pin.about.frame.video.tutorial";

    //order panel
    public static final String RADIO_LOT_MILLIONS = "radio.lot.millions";
    public static final String RADIO_LOT_THOUSANDS = "radio.lot.thousands";
    public static final String RADIO_LOT_UNITS = "radio.lot.units";
    public static final String BORDER_LOT_AMOUNT = "border.lot.amount";

    public static final String TAB_HEADER_PERIOD="tab.header.custom.period";
    public static final String TAB_HEADER_PERIOD_TOOLTIP="tab.header.custom.period.tooltip";
    public static final String CUSTOM_PERIOD_SELECTION="custom.period.selection";
    public static final String AT_LEAST_ONE_PERIOD_HAS_TO_BE_SELECTED="at.least.one.period.has.to.be.selected";
    public static final String CHOOSE_ANOTHER_NAME="choose.another.name";
    public static final String COMBO_ADD_NEW_CHART="combo.add.new.chart";

    public static final String SECUTITY_CERTIFICATE_TEXT="secutity.certificate.text";
    public static final String SECURITY_CERTIFICATE_WARNING="security.certificate.warning";

    //Trade IT FRAME
    public static final String RADIO_FUNDAMENT_AND_NEWS="radio.fundament.and.news";
    public static final String RADIO_TECHNICAL_AND_TRENDS="radio.technical.and.trends";
    public static final String RADIO_PERSONAL_VIEW="radio.personal.view";
    public static final String BORDER_COMMENT="border.comment";
    public static final String VALIDATION_MESS_EMPTY_COMMENT="validation.message.empty.comment";
    public static final String VAL_MESS_LARGE_COMMENT="validation.message.large.comment";
    public static final String VALIDATION_MESS_QUOTED_COMMENT="validation.message.quoted.comment";
    public static final String TITLE_CONFIRMATION="title.confirmation";
    /**
     * These values follow the validation.contest.min form, not the field names. The field names
     * say 2_SMALL, but the values end in min.entry, min.sl and min.tp.
     */
    public static final String VALIDATION_MESS_ENTRY_2_SMALL="validation.contest.min.entry";
    public static final String VALIDATION_MESS_SL_2_SMALL="validation.contest.min.sl";
    public static final String VALIDATION_MESS_TP_2_SMALL="validation.contest.min.tp";

    //Analyst Contest Report
    public static final String ANALYST_CONTEST_COMMENT_FORECAST="analyst.contest.comment.forecast";
    public static final String ANALYST_CONTEST_COMMENT_CLOSE="analyst.contest.comment.close.reason";
    public static final String ANALYST_CONTEST_SEND_IMAGE="analyst.contest.send.image";
    public static final String VALIDATION_CONTEST_SL_ONE_DIRECTION="validation.contest.sl.one.direction";
    public static final String VALIDATION_CONTEST_TP_ONE_DIRECTION="validation.contest.tp.one.direction";
    public static final String VALIDATION_CONTEST_SL_MIN_OFFSET="validation.contest.sl.min.offset";
    public static final String VALIDATION_CONTEST_TP_MIN_OFFSET="validation.contest.tp.min.offset";
    public static final String VALIDATION_CONTEST_TP_MIN_OFFSET_CURRENT="validation.contest.tp.min.offset.current";
    public static final String VALIDATION_CONTEST_SL_MIN_OFFSET_CURRENT="validation.contest.sl.min.offset.current";
    public static final String WARNING_BAD_ACCOUNT_TYPE="warning.bad.account.type";

    public static final String WARNING_BAD_CONTEST_ACCOUNT_TYPE="warning.bad.contest.account.type";

    public static final String TITLE_WARNING="title.warning";

    public static final String MENU_ITEM_KAKAKU_FX="menu.item.kakaku.fx";
    public static final String MENU_ITEM_KAKAKU_KCHAT="menu.item.kchat";
    /**
     * The value is the bare word password, with no prefix. That differs from the menu.item. values
     * beside it.
     */
    public static final String MENU_ITEM_PWD_CHANGE="password";

    public static final String MENU_ITEM_KAKAKU_EC_CAL="menu.item.kakaku.economic.calendar";
    public static final String MENU_ITEM_KAKAKU_FC_CAL="menu.item.forecast.calendar";
    public static final String NOT_TRADABLE_KAKAKU_MSG="not.tradable.kakaku.message";


    public static final String MENU_ITEM_CREATE_DEMO_ACCOUNT="menu.item.create.demo.account";
    public static final String MENU_ITEM_CREATE_LIVE_ACCOUNT="menu.item.create.live.account";


//NOTIFICATION ABOUT PRICE ALERT
    public static final String PRICE_ALERT_NOTIFICATION      = "price.alert.notification";
    public static final String PRICE_ALERT_COLUMN_COMPLETED_AT  = "price.alert.column.completed.at";
    public static final String PRICE_ALERT_COLUMN_CONDITION     = "price.alert.column.condition";
    public static final String PRICE_ALERT_COLUMN_PRICE         = "price.alert.column.price";
    public static final String PRICE_ALERT_COLUMN_EVENT         = "price.alert.column.event";
    public static final String PRICE_ALERT_COLUMN_STATUS        = "price.alert.column.status";
    public static final String PRICE_ALERT_COLUMN_DISTANCE      = "price.alert.column.distance";

    public static final String PRICE_ALERT_BUTTON_ADD      = "price.alert.button.add";
    public static final String PRICE_ALERT_BUTTON_DELETE      = "price.alert.button.delete";
    public static final String ALERT_BUTTON_TOOLTIP_ADD          = "alert.button.tooltip.add";
    public static final String ALERT_BUTTON_TOOLTIP_DELETE       = "alert.button.tooltip.delete";
    public static final String ALERT_BUTTON_TOOLTIP_SETTINGS     = "alert.button.tooltip.settings";
    public static final String PRICE_ALERT_TITLE  = "price.alert.title";
    public static final String ALERT_COLUMN_CLOSE_TOOLTIP       = "alert.column.close.tooltip";

    //PRICE ALERT DIALOGS
    public static final String TITLE_ALERTER_SETTINGS       = "title.alerter.settings";
    public static final String LABEL_ALERT_EVENT            = "label.alert.event";
    public static final String LABEL_ALERT_SOUND            = "label.alert.sound";
    public static final String LABEL_CUSTOM_SOUND           = "label.custom.sound";

    public static final String PRICE_ALERT_ONCE         = "price.alert.once";
    public static final String PRICE_ALERT_REPEATS      = "price.alert.repeats";
    public static final String PRICE_ALERT_LOOP         = "price.alert.loop";

    //ERROR FOR SOUND PLAYER
    public static final String ERROR_FILE_NOT_FOUND        = "error.file.not.found";
    public static final String ERROR_UNSUPPORTED_AUDIO_FILE = "error.unsupported.audio.file";
    public static final String ERROR_AUDIO_DEVICE_UNAVAILABLE = "error.audio.device.unavailable";

    public static final String LABEL_TICKS_GENERATION_METHOD="label.ticks.generation.method";
    public static final String TOOLTIP_TICKS_GENERATION_METHOD="tooltip.ticks.generation.method";

    //JAVAFX FILECHOOSER
    public static final String FILE_CHOOSER_JFX_TITLE = "FileChooser.JFX.Title";
    public static final String FILE_FILTER_JFX_DESCRIPTION = "FileFilter.JFX.Description";

    // STRATEGY PANEL
    public static final String STRATEGIES_COLUMN_NAME = "strategies.column.name";
    public static final String STRATEGIES_COLUMN_START_DATE = "strategies.column.start.date";
    public static final String STRATEGIES_COLUMN_END_DATE = "strategies.column.end.date";
    public static final String STRATEGIES_COLUMN_DURATION = "strategies.column.duration";
    public static final String STRATEGIES_COLUMN_TYPE = "strategies.column.type";
    public static final String STRATEGIES_COLUMN_PRESET = "strategies.column.preset";
    public static final String STRATEGIES_COLUMN_STATUS = "strategies.column.status";
    public static final String STRATEGIES_COLUMN_COMMENTS = "strategies.column.comments";
    public static final String STRATEGIES_COLUMN_STORAGE = "strategies.column.storage";
    public static final String STRATEGIES_PARAMETERS = "strategies.parameters";

    public static final String STRATEGY_LOCAL_STORAGE = "strategy.local.storage";
    public static final String STRATEGY_JSTORE_STORAGE = "strategy.jstore.storage";
    public static final String STRATEGY_VISUALJFOREX_STORAGE = "strategy.visualjforex.storage";
    public static final String STRATEGY_VISUALJFOREX_SERVICE_UNAVAILABLE = "strategy.visualjforex.service.unavailable";

    // STRATEGY PANEL BUTTONS
    public static final String STRATEGIES_BUTTON_START = "strategies.button.start";
    public static final String STRATEGIES_BUTTON_START_LOCALLY = "strategies.button.start.locally";
    public static final String STRATEGIES_BUTTON_START_REMOTELY = "strategies.button.start.remotely";
    public static final String STRATEGIES_BUTTON_STOP =  "strategies.button.stop";
    public static final String STRATEGIES_BUTTON_STOP_ALL = "strategies.button.stop.all";
    public static final String STRATEGIES_BUTTON_OPEN = "strategies.button.open";
    public static final String STRATEGIES_BUTTON_PARAMETERS = "strategies.button.parameters";
    public static final String STRATEGIES_BUTTON_REMOVE = "strategies.button.remove";
    public static final String STRATEGIES_BUTTON_COMPILE = "strategies.button.compile";
    public static final String STRATEGIES_BUTTON_EDIT = "strategies.button.edit";
    public static final String STRATEGIES_BUTTON_TEST = "strategies.button.test";
    public static final String STRATEGIES_BUTTON_ADD_TO = "strategies.button.add.to";
    public static final String STRATEGIES_BUTTON_COMMENT = "strategies.button.comment";

    // PLUGIN PANEL
    public static final String STRATEGIES_BUTTON_APPLY_CHANGES = "strategies.button.apply.changes";
    public static final String STRATEGIES_BUTTON_SAVE_PRESET = "strategies.button.save.preset";
    public static final String STRATEGIES_BUTTON_REMOVE_PRESET = "strategies.button.remove.preset";
    public static final String STRATEGIES_BUTTON_RESTORE_PRESET = "strategies.button.restore.preset";
    public static final String STRATEGIES_BUTTON_SET_PARAMETERS = "strategies.button.set.parameters";


    public static final String PLUGIN_PACK_TO_JFX = "plugin.pack.to.jfx";


    //STRATEGY PARAMETERS DIALOG
    public static final String STRAT_PARAMS_DIALOG_TITLE = "strategy.parameters.dialog.title";
    public static final String STRAT_PARAMS_DIALOG_BUTTON_RUN = "strategy.parameters.dialog.button.run";
    public static final String STRAT_PARAMS_DIALOG_BUTTON_SET = "strategy.parameters.dialog.button.set";
    public static final String STRAT_PARAMS_DIALOG_BUTTON_CANCEL = "strategy.parameters.dialog.button.cancel";
    public static final String STRAT_PARAMS_DIALOG_BUTTON_COMPILE = "strategy.parameters.dialog.button.compile";
    public static final String STRAT_PARAMS_DIALOG_VALUE = "strategy.parameters.dialog.value";
    public static final String STRAT_PARAMS_DIALOG_VARIABLE = "strategy.parameters.dialog.variable";
    public static final String STRAT_PARAMS_DIALOG_PRESET = "strategy.parameters.dialog.preset";
    public static final String STRAT_PARAMS_DIALOG_CONFIRM = "strategy.parameters.dialog.preset.confirm";
    public static final String STRAT_PARAMS_DIALOG_SETPARAM_MESSAGE = "strategy.parameters.dialog.preset.setparam.message";
    public static final String STRAT_PARAMS_DIALOG_PLUGIN_CHANGED_MESSAGE = "strategy.parameters.dialog.preset.plugin.changed.message";
    public static final String STRAT_PARAMS_DIALOG_PLUGIN_USER_PARAMS = "strategy.parameters.dialog.preset.plugin.user.params";
    public static final String STRAT_PARAMS_DIALOG_PLUGIN_SYSTEM_PARAMS = "strategy.parameters.dialog.preset.plugin.system.params";
    public static final String STRAT_PARAMS_DIALOG_PRESETNAME_EMPTY = "strategy.parameters.dialog.preset.name.empty";
    public static final String STRAT_PARAMS_DIALOG_PRESETNAME_DEFAULT = "strategy.parameters.dialog.preset.name.default";

    //CUSTOM INDICATOR PARAMETERS DIALOG
    public static final String STRAT_CUSTOM_IND_DIALOG_TITLE = "strategy.custom.ind.dialog.title";
    public static final String STRAT_CUSTOM_IND_DIALOG_VALUE = "strategy.custom.ind.dialog.value";
    public static final String STRAT_CUSTOM_IND_DIALOG_VARIABLE = "strategy.custom.ind.dialog.variable";

    //FEED DESCRIPTION DIALOG
    public static final String FEED_DESCR_DIALOG_TITLE = "feed.descr.dialog.title";
    public static final String FEED_DESCR_DIALOG_TYPE_STD_PERIOD = "feed.descr.dialog.type.std.period";
    public static final String FEED_DESCR_DIALOG_TYPE_CUST_PERIOD = "feed.descr.dialog.type.cust.period";
    public static final String FEED_DESCR_DIALOG_TYPE_RANGE = "feed.descr.dialog.type.range";
    public static final String FEED_DESCR_DIALOG_TYPE_RENKO = "feed.descr.dialog.type.renko";
    public static final String FEED_DESCR_DIALOG_TYPE_TICK_BAR = "feed.descr.dialog.type.tick.bar";
    public static final String FEED_DESCR_DIALOG_TYPE_POINT_FIGURE = "feed.descr.dialog.type.point.figure";
    public static final String FEED_DESCR_DIALOG_TYPE_LINE_BREAK = "feed.descr.dialog.type.line.break";
    public static final String FEED_DESCR_DIALOG_TYPE_KAGI = "feed.descr.dialog.type.kagi";
    public static final String FEED_DESCR_DIALOG_TICKS = "feed.descr.dialog.type.ticks";
    public static final String FEED_DESCR_DIALOG_OFFER_SIDE = "feed.descr.dialog.offer.side";
    public static final String FEED_DESCR_DIALOG_FILTER = "feed.descr.dialog.filter";

    public static final String FEED_DESCR_DIALOG_INSTR = "feed.descr.dialog.instr";
    public static final String FEED_DESCR_DIALOG_TYPE = "feed.descr.dialog.type";
    public static final String FEED_DESCR_DIALOG_PERIOD = "feed.descr.dialog.period";
    public static final String FEED_DESCR_DIALOG_UNIT = "feed.descr.dialog.unit";
    public static final String FEED_DESCR_DIALOG_UNIT_COUNT = "feed.descr.dialog.unit.count";
    public static final String FEED_DESCR_DIALOG_RANGE = "feed.descr.dialog.range";
    public static final String FEED_DESCR_DIALOG_RENKO = "feed.descr.dialog.renko";
    public static final String FEED_DESCR_DIALOG_KAGI = "feed.descr.dialog.kagi";
    public static final String FEED_DESCR_DIALOG_TICK_BARS = "feed.descr.dialog.tick.bars";
    public static final String FEED_DESCR_DIALOG_PF_BOX = "feed.descr.dialog.pf.box";
    public static final String FEED_DESCR_DIALOG_PF_REVERSAL = "feed.descr.dialog.pf.reversal";
    public static final String FEED_DESCR_DIALOG_LB_LINES = "feed.descr.dialog.lb.lines";
    public static final String FEED_DESCR_DIALOG_BASE_PERIOD = "feed.descr.dialog.base.period";

    // PARAMETERS TABLE
    public static final String PARAMETERS_TABLE_COLUMN_SELECT = "tester.parameters.table.column.select";
    public static final String PARAMETERS_TABLE_COLUMN_PERIOD = "tester.parameters.table.column.period";
    public static final String PARAMETERS_TABLE_COLUMN_TEMPLATE = "tester.parameters.table.column.template";
    public static final String PARAMETERS_TABLE_COLUMN_CHART = "tester.parameters.table.column.chart";
    public static final String PARAMETERS_TABLE_COLUMN_INSTRUMENT = "tester.parameters.table.column.instrument";
    /**
     * The values of these three fields are the button.show keys of BUTTON_SHOW_EQUITY,
     * BUTTON_SHOW_PROFIT_LOSS and BUTTON_SHOW_BALANCE. Each column header shares its entry with
     * the matching button.
     */
    public static final String PARAMETERS_TABLE_COLUMN_EQUITY = "button.show.equity";
    public static final String PARAMETERS_TABLE_COLUMN_PL = "button.show.profit.loss";
    public static final String PARAMETERS_TABLE_COLUMN_BALANCE = "button.show.balance";

    // HINTS
    public static final String HINT_SELECT_STRATEGY = "tester.hint.select.strategy";
    public static final String HINT_SELECT_TIME_RANGE = "tester.hint.select.time.range";
    public static final String HINT_SELECT_TICK_FILTER = "tester.hint.select.tick.filter";
    public static final String HINT_SELECT_TICK_PERIOD = "tester.hint.select.period";
    public static final String HINT_SELECT_INTERPOLATION_METHOD = "tester.hint.select.interpolation.method";
    public static final String HINT_SELECT_OFFERSIDE = "tester.hint.select.offerside";

    // MESSAGES
    public static final String MESSAGE_SELECT_INSTRUMENTS = "tester.message.select.instruments";
    public static final String MESSAGE_SELECT_DATE_RANGE = "tester.message.select.date.range"   ;
    public static final String MESSAGE_SELECT_TICK_FILTER = "tester.message.select.tick.filter" ;
    public static final String MESSAGE_OVERWRITE_REPORT_FILE = "tester.message.overwrite.report.file" ;
    public static final String MESSAGE_INVALID_REPORT_FILE = "tester.message.invalid.report.file" ;
    public static final String MESSAGE_INVALID_REPORT_FILE_PATH = "tester.message.invalid.report.file.path" ;
    public static final String MESSAGE_SELECT_PERIOD = "tester.message.select.period";
    public static final String MESSAGE_SELECT_OFFERSIDE = "tester.message.select.offerside";
    public static final String MESSAGE_SELECT_INTERPOLATION_METHOD = "tester.message.select.interpolation.method";

    public static final String FILE_BROWSE = "tester.file.browse";
    public static final String SAVE_REPORTS_TO_FILE = "tester.save.reports.to.file" ;
    /**
     * The short field names in this block map to tester.-prefixed values. INSTRUMENTS is
     * tester.instruments, and STANDARD_MODE is tester.standard.mode. These are separate strings
     * from similarly named keys elsewhere, such as ITEM_STANDARD_MODE with
     * menu.item.standard.mode.
     */
    public static final String INSTRUMENTS = "tester.instruments" ;
    public static final String STANDARD_MODE = "tester.standard.mode" ;
    public static final String CUSTOM_PERIOD = "tester.custom.period" ;
    public static final String PRINT_MESSAGES_TO_CONSOLE = "tester.print.messages.to.console" ;
    public static final String SHOW_REPORTS = "tester.show.reports";
    public static final String SHOW_MESSAGES = "tester.show.messages";
    public static final String TICKS_WITH_PRICE_DIFFERENCE_IN_PIPS = "tester.ticks.with.price.difference.in.pips";
    public static final String TICKS_WITH_TIME_INTERVAL = "tester.ticks.with.time.interval";
    public static final String VISUAL_MODE = "tester.visual.mode";
    public static final String OPTIMIZATION = "tester.optimization";
    public static final String PERIOD_TICKS = "tester.combo.period.ticks";

    public static final String TESTER_SETTINGS = "tester.settings";
    public static final String PERIOD_DAY_SUNDAY_IN_MONDAY = "tester.period.day.sunday.in.monday";
    public static final String PERIOD_DAY_SKIP_SUNDAY = "tester.period.day.skip.sunday";
    public static final String TEMPLATE_DEFAULT = "tester.template.default";

    public static final String START_TESTING_DATE_SHOULD_BE = "tester.start.testing.date.should.be";

    // HISTORICAL DATA MANAGER
    public static final String HDM_DATA_TYPE="hdm.data.type";
    public static final String HDM_SELECT_DATA_TYPE="hdm.select.data.type";
    public static final String HDM_VALUE="hdm.value";
    public static final String HDM_SELECT_VALUE="hdm.select.value";
    public static final String HDM_OFFER_SIDE="hdm.offer.side";
    public static final String HDM_SELECT_OFFER_SIDE="hdm.select.offer.side";
    public static final String HDM_DATE_FROM="hdm.date.from";
    public static final String HDM_DATE_TO="hdm.date.to";
    public static final String HDM_FORMAT="hdm.export.format";
    public static final String HDM_EXPORT_DATA_TO="hdm.export.data.to";
    public static final String HDM_DATE_FORMAT="hdm.date.format";
    public static final String HDM_DELIMITER="hdm.delimiter";
    public static final String HDM_DOWNLOADING_STARTED="hdm.downloading.started";
    public static final String HDM_DOWNLOADING_FINISHED="hdm.downloading.finished";
    public static final String HDM_DOWNLOADING_CANCELED="hdm.downloading.canceled";
    public static final String HDM_EXPORT_PROGRESS="hdm.export.progress";
    public static final String HDM_EXCLUDE_WEEKEND_FLATS="hdm.exclude.weekend.flats";
    public static final String HDM_EXCLUDE_FLATS="hdm.exclude.flats";
    public static final String HDM_EXCLUDE_SUNDAYS="hdm.exclude.sundays";
    public static final String HDM_MERGE_SUNDAY_MONDAY="hdm.merge.sunday.monday";
    public static final String HDM_ALL_DATA="hdm.all.data";
    public static final String HDM_ERROR_EQUAL_DATES="hdm.error.message.equal.dates";
    public static final String HDM_ERROR_INVALID_INTERVAL="hdm.error.message.invalid.date.interval";
    public static final String HDM_ERROR_INVALID_INTERVAL_DATAYPE="hdm.error.message.invalid.interval.for.datatype";
    public static final String HDM_INTERPOLATED_FROM="hdm.interpolated.from";
    public static final String HDM_FLATS_FILTER="hdm.flats.filter";
    public static final String HDM_INSTRUMENT_TYPE="hdm.instrument.type";
    public static final String HDM_TIME_RANGE="hdm.time.range";
    public static final String HDM_TIME_RANGE_TODAY="hdm.time.range.today";
    public static final String HDM_TIME_RANGE_CURRENT_WEEK="hdm.time.range.currentweek";
    public static final String HDM_TIME_RANGE_CURRENT_MONTH="hdm.time.range.currentmonth";
    public static final String HDM_TIME_RANGE_CURRENT_YEAR="hdm.time.range.currentyear";
    public static final String HDM_TIME_RANGE_YESTERDAY="hdm.time.range.yesterday";
    public static final String HDM_TIME_RANGE_PREVIOUS_WEEK="hdm.time.range.previousweek";
    public static final String HDM_TIME_RANGE_PREVIOUS_MONTH="hdm.time.range.previousmonth";
    public static final String HDM_TIME_RANGE_PREVIOUS_3_MONTHS="hdm.time.range.previous3months";
    public static final String HDM_TIME_RANGE_PREVIOUS_6_MONTHS="hdm.time.range.previous6months";
    public static final String HDM_TIME_RANGE_PREVIOUS_YEAR="hdm.time.range.previousyear";
    public static final String HDM_TIME_RANGE_CUSTOM="hdm.time.range.custom";
    public static final String HDM_DIALOG_CUSTOM_SETTINGS="hdm.dialog.custom.settings";
    public static final String HDM_DIALOG_EXPORT_SETTINGS="hdm.dialog.export.settings";


    //plugin panel popup
    public static final String ITEM_PLUGIN_ACTIVATE="item.plugin.activate";
    public static final String ITEM_PLUGIN_DEACTIVATE="item.plugin.deactivate";
    public static final String ITEM_PLUGIN_SETTINGS="item.plugin.settings";
    public static final String ITEM_PLUGIN_CREATE_JFX="item.plugin.createjfx";
    public static final String ITEM_PLUGIN_ATTACH="item.plugin.attach";
    public static final String ITEM_PLUGIN_DETACH="item.plugin.detach";
    public static final String ITEM_PLUGIN_ADD="item.plugin.add";
    public static final String ITEM_PLUGIN_OPEN="item.plugin.open";

    //plugins configuration option
    public static final String PLUGINS_ALLOW_AUTO_TRADING="plugins.allow.auto.trading";
    public static final String PLUGINS_AUTO_START="plugins.auto.start";

    //configuration options
    public static final String LABEL_PLUGINS_PATH="label.plugins.path";
    public static final String LABEL_LOGS_PATH="label.logs.path";

    public static final String TOOLTIP_OPEN_IN_FILE_EXPLORER="tooltip.open.in.file.explorer";
    public static final String TOOLTIP_SELECT_FOLDER="tooltip.select.folder";

    //Webinar panel
    public static final String WEBINAR_NOTIFICATION_DIALOG_TITLE="webinar.notification.dialog.title";
    public static final String WEBINAR_NOTIFICATION_DIALOG_DONT_SHOW="webinar.notification.dialog.dont.show";
    public static final String WEBINAR_NOTIFICATION_DIALOG_EXPIRATION="webinar.notification.dialog.expiration";
    public static final String WEBINAR_NOTIFICATION_DIALOG_CLOSE="webinar.notification.dialog.close";

    // amount ranges description NEW
    public static final String AMOUNT_FX_DESCRIPTION_LOT = "amount.fx.description.lot";
    public static final String AMOUNT_FX_DESCRIPTION_LOTS = "amount.fx.description.lots";

    public static final String ORDER_NOTIFICATION_DIALOG_DONT_SHOW="order.notification.dialog.dont.show";
    public static final String ORDER_NOTIFICATION_DIALOG_CLOSE="order.notification.dialog.close";

    //Combo boxes for Selection instruments filtering
    public static final String INSTRUMENT_COUNTRY_AT = "instrument.country.at";
    public static final String INSTRUMENT_COUNTRY_BE = "instrument.country.be";
    public static final String INSTRUMENT_COUNTRY_DK = "instrument.country.dk";
    public static final String INSTRUMENT_COUNTRY_FI = "instrument.country.fi";
    public static final String INSTRUMENT_COUNTRY_FR = "instrument.country.fr";
    public static final String INSTRUMENT_COUNTRY_NL = "instrument.country.nl";
    public static final String INSTRUMENT_COUNTRY_NO = "instrument.country.no";
    public static final String INSTRUMENT_COUNTRY_PT = "instrument.country.pt";
    public static final String INSTRUMENT_COUNTRY_ES = "instrument.country.es";
    public static final String INSTRUMENT_COUNTRY_SE = "instrument.country.se";
    public static final String INSTRUMENT_COUNTRY_CH = "instrument.country.ch";
    public static final String INSTRUMENT_COUNTRY_GB = "instrument.country.gb";
    public static final String INSTRUMENT_COUNTRY_DE = "instrument.country.de";
    public static final String INSTRUMENT_COUNTRY_US = "instrument.country.us";
    public static final String INSTRUMENT_COUNTRY_HK = "instrument.country.hk";
    public static final String INSTRUMENT_COUNTRY_CA = "instrument.country.ca";
    public static final String INSTRUMENT_COUNTRY_SG = "instrument.country.sg";


    // STATUS BAR
    public static final String STATUS_BAR = "status.bar";
    /**
     * These values sit under position.table.status.bar, while STATUS_BAR above is only status.bar.
     * The longer values do not extend the STATUS_BAR string.
     */
    public static final String STATUS_BAR_PL = "position.table.status.bar.pl";
    public static final String STATUS_BAR_POSITIONS_SELECTED = "position.table.status.bar.selected";

    // WINDOW REACHABLE BY HOTKEY
    public static final String HOTKEY_MAIN_MENU = "hotkey.main.menu";
    public static final String HOTKEY_EXIT = "hotkey.exit";
	public static final String HOTKEY_FULLSCREEN_FRAME = "hotkey.fullscreen.frame";
	public static final String HOTKEY_CHANGE_ZOOM = "hotkey.change.zoom";
	public static final String HOTKEY_WORKSPACE = "hotkey.workspace";
	public static final String HOTKEY_CLOSE_WIDGET = "hotkey.close.widget";
	public static final String HOTKEY_FULLSCREEN_WIDGET = "hotkey.fullscreen.widget";
	public static final String HOTKEY_FULLSCREEN_CONTAINER = "hotkey.fullscreen.container";
	public static final String HOTKEY_CHARTS = "hotkey.charts";
	public static final String HOTKEY_GRID = "hotkey.grid";
	public static final String HOTKEY_PERIOD_SEPARATORS = "hotkey.period.separators";
	public static final String HOTKEY_DRAWINGS = "hotkey.drawings";
	public static final String HOTKEY_INDICATORS = "hotkey.indicators";
	public static final String HOTKEY_ALERTS = "hotkey.alerts";
	public static final String HOTKEY_TOOLTIPS = "hotkey.tooltips";
	public static final String HOTKEY_PENDING_ORDERS = "hotkey.pending.orders";
	public static final String HOTKEY_OPEN_POSITIONS = "hotkey.open.positions";
	public static final String HOTKEY_HISTORICAL_ORDERS = "hotkey.historical.orders";
	public static final String HOTKEY_CHART_PRICES = "hotkey.chart.prices";
	public static final String HOTKEY_NEW_ORDER_WIDGET = "hotkey.new.order.widget";
	public static final String HOTKEY_EDITOR = "hotkey.editor";
	public static final String HOTKEY_EDITOR_SAVE = "hotkey.editor.save";
	public static final String HOTKEY_EDITOR_FIND = "hotkey.editor.find";
	public static final String HOTKEY_EDITOR_REPLACE = "hotkey.editor.replace";
	public static final String HOTKEY_EDITOR_ORGANIZE_IMPORTS = "hotkey.editor.organize.imports";
	public static final String HOTKEY_EDITOR_COMPILE = "hotkey.editor.compile";
	public static final String HOTKEY_EDITOR_HELP = "hotkey.editor.help";
}
