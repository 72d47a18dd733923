/*
 * Declares nothing but string constants: every member is a public static final String set from a
 * literal, with no methods and no state to share. The values are mostly lowercase dotted texts,
 * grouped by a shared leading segment such as "button.", "label.", "chooser.", "sts." or
 * "preferences.general.tz.". Because each field is a compile-time constant, the Java compiler
 * copies its text into every class that reads it, so a changed value reaches those classes only
 * after they are recompiled. The field name is not always a faithful spelling of its value, so any
 * other file that must hold the same text has to copy the value exactly.
 */
package com.dalralix.ui.l10n;

/**
 * All fields are static, so callers read them through the class name. No constructor is declared,
 * so Java supplies a public no-argument one, but an instance carries no data of its own. The class
 * is not final, so a subclass field with the same name would hide one of these rather than replace
 * it for code that names this class.
 */
public class CommonLocalizationKeys {

    /**
     * These two values are capitalized and have no dots, unlike almost every other value here.
     * Java string comparison is case-sensitive, so "ask" or "ASK" would not equal ASK. They are
     * also separate from PRICE_ALERT_CONDITION_ASK and PRICE_ALERT_CONDITION_BID further down,
     * which use dotted lowercase values.
     */
    public static final String ASK = "Ask";
    public static final String BID = "Bid";
    /**
     * Shares the "dialog." first segment with CACHE_ERROR_NO_SPACE and CACHE_ERROR_NO_ACCESS,
     * which sit under the deeper "dialog.cacheerror." prefix.
     */
    public static final String DIALOG_TICKETS = "dialog.tickets";

    /**
     * These two values keep mixed-case segments ("FileChooser", "JFX", "Title"), so an
     * all-lowercase copy of the text would not be equal to them.
     */
    public static final String FILE_CHOOSER_JFX_TITLE = "FileChooser.JFX.Title";
    public static final String FILE_FILTER_JFX_DESCRIPTION = "FileFilter.JFX.Description";

    /**
     * Its value is "button.default", with the same "button." prefix as the long button group
     * below, even though it is declared among the custom-colors keys.
     */
    public static final String BUTTON_DEFAULT = "button.default";
    /**
     * Written "final static" rather than "static final". Java treats the two modifier orders the
     * same. The value differs from TITLE_CUSTOM_COLORS only in the first segment ("label." against
     * "title."), so the two are distinct strings.
     */
    public final static String LABEL_CUSTOM_COLORS = "label.custom.colors";
    public static final String TITLE_CUSTOM_COLORS = "title.custom.colors";
    /**
     * The field name starts with EDIT, but the value starts with "label.", so the value shares its
     * first segment with LABEL_CUSTOM_COLORS, not with any "edit." text.
     */
    public static final String EDIT_CUSTOM_COLORS = "label.edit.custom.colors";

    /**
     * Each value here is "menu.item.lang." followed by one word. That word is not always the field
     * suffix in lowercase: ITEM_LANG_ENG gives "english" and ITEM_LANG_PERSIAN gives "farsi". Copy
     * the value, not a spelling made up from the name.
     */
    public static final String ITEM_LANG_BULGARIAN = "menu.item.lang.bulgarian";
    public static final String ITEM_LANG_ENG = "menu.item.lang.english";
    public static final String ITEM_LANG_GERMAN = "menu.item.lang.german";
    public static final String ITEM_LANG_HUNGARIAN = "menu.item.lang.hungarian";
    public static final String ITEM_LANG_FRENCH = "menu.item.lang.french";
    public static final String ITEM_LANG_RUSSIAN = "menu.item.lang.russian";
    public static final String ITEM_LANG_ROMANIAN = "menu.item.lang.romanian";
    public static final String ITEM_LANG_CHINA = "menu.item.lang.china";
    public static final String ITEM_LANG_SPAINISH = "menu.item.lang.spanish";
    public static final String ITEM_LANG_ITALIAN = "menu.item.lang.italian";
    public static final String ITEM_LANG_JAPANESE = "menu.item.lang.japanese";
    public static final String ITEM_LANG_ARABIC = "menu.item.lang.arabic";
    public static final String ITEM_LANG_PERSIAN = "menu.item.lang.farsi";
    public static final String ITEM_LANG_PORTUGUESE = "menu.item.lang.portuguese";
    public static final String ITEM_LANG_POLISH = "menu.item.lang.polish";
    public static final String ITEM_LANG_CZECH = "menu.item.lang.czech";
    public static final String ITEM_LANG_TURKISH = "menu.item.lang.turkish";
    public static final String ITEM_LANG_GEORGIAN = "menu.item.lang.georgian";
    public static final String ITEM_LANG_AZERBAIJAN = "menu.item.lang.azerbaijan";

    /**
     * Each of the 19 short variants is "short." placed in front of the value of the ITEM_LANG
     * constant with the same suffix. For example, ITEM_LANG_PERSIAN "menu.item.lang.farsi" becomes
     * "short.menu.item.lang.farsi". The two groups list Russian and Romanian in a different order,
     * which does not affect any value.
     */
    public static final String ITEM_SHORT_LANG_BULGARIAN = "short.menu.item.lang.bulgarian";
    public static final String ITEM_SHORT_LANG_ENG = "short.menu.item.lang.english";
    public static final String ITEM_SHORT_LANG_GERMAN = "short.menu.item.lang.german";
    public static final String ITEM_SHORT_LANG_HUNGARIAN = "short.menu.item.lang.hungarian";
    public static final String ITEM_SHORT_LANG_FRENCH = "short.menu.item.lang.french";
    public static final String ITEM_SHORT_LANG_ROMANIAN = "short.menu.item.lang.romanian";
    public static final String ITEM_SHORT_LANG_RUSSIAN = "short.menu.item.lang.russian";
    public static final String ITEM_SHORT_LANG_CHINA = "short.menu.item.lang.china";
    public static final String ITEM_SHORT_LANG_SPAINISH = "short.menu.item.lang.spanish";
    public static final String ITEM_SHORT_LANG_ITALIAN = "short.menu.item.lang.italian";
    public static final String ITEM_SHORT_LANG_JAPANESE = "short.menu.item.lang.japanese";
    public static final String ITEM_SHORT_LANG_ARABIC  = "short.menu.item.lang.arabic";
    public static final String ITEM_SHORT_LANG_PERSIAN  = "short.menu.item.lang.farsi";
    public static final String ITEM_SHORT_LANG_PORTUGUESE  = "short.menu.item.lang.portuguese";
    public static final String ITEM_SHORT_LANG_POLISH  = "short.menu.item.lang.polish";
    public static final String ITEM_SHORT_LANG_CZECH = "short.menu.item.lang.czech";
    public static final String ITEM_SHORT_LANG_TURKISH = "short.menu.item.lang.turkish";
    public static final String ITEM_SHORT_LANG_GEORGIAN = "short.menu.item.lang.georgian";
    public static final String ITEM_SHORT_LANG_AZERBAIJAN = "short.menu.item.lang.azerbaijan";

    /**
     * These plural period values all sit under "custom.period.". Singular forms exist further down
     * only for SEC, WEEK and MONTH. There are none for minutes, hours or days, so code that needs
     * a singular form for those units has no constant here to use.
     */
    public static final String CUSTOM_PERIOD_SECS = "custom.period.secs";
    public static final String CUSTOM_PERIOD_MINS = "custom.period.mins";
    public static final String CUSTOM_PERIOD_HOURS = "custom.period.hours";
    public static final String CUSTOM_PERIOD_DAYS = "custom.period.days";
    public static final String CUSTOM_PERIOD_WEEKS = "custom.period.weeks";
    public static final String CUSTOM_PERIOD_MONTHS = "custom.period.months";
    /**
     * The singular and plural forms differ only by the final "s" in both name and value
     * ("price.range.pip" against "price.range.pips"). Unlike LINE_BREAK and KAGI, they carry no
     * "period." prefix.
     */
    public static final String PRICE_RANGE_PIP = "price.range.pip";
    public static final String PRICE_RANGE_PIPS = "price.range.pips";
    public static final String POINT_AND_FIGURE = "point.and.figure";
    /**
     * "trade.bar" is also the leading text of TICK_BAR_TICK and TICK_BAR_TICKS. A check that a key
     * starts with "trade.bar" would therefore match all three.
     */
    public static final String TRADE_BAR = "trade.bar";
    /**
     * The field name says TICK_BAR, but the value begins "trade.bar.", the same as TRADE_BAR, not
     * "tick.bar.".
     */
    public static final String TICK_BAR_TICK = "trade.bar.tick";
    public static final String TICK_BAR_TICKS = "trade.bar.ticks";

    /**
     * The singular counterparts of CUSTOM_PERIOD_SECS, CUSTOM_PERIOD_WEEKS and
     * CUSTOM_PERIOD_MONTHS. Each value is the plural value without its final "s", for example
     * "custom.period.week" against "custom.period.weeks".
     */
    public static final String CUSTOM_PERIOD_SEC = "custom.period.sec";
    public static final String CUSTOM_PERIOD_WEEK = "custom.period.week";
    public static final String CUSTOM_PERIOD_MONTH = "custom.period.month";
    public static final String CUSTOM_PERIOD_INFINITY = "custom.period.infinity";
    /**
     * Both lookback values sit under "custom.period." even though LINE_BREAK itself is
     * "period.line.break". The two families share no leading segment beyond what the text spells
     * out.
     */
    public static final String LINE_BREAK_LOOKBACK_LINES = "custom.period.linebreaklookback.lines";
    public static final String LINE_BREAK_LOOKBACK_LINE = "custom.period.linebreaklookback.line";
    public static final String LINE_BREAK = "period.line.break";
    public static final String KAGI = "period.kagi";
    public static final String CUSTOM_PERIOD_ADD_MORE = "custom.period.add.more";
    /**
     * Regular and median differ only in the last segment of "renko.type.". Their short forms
     * further down move under "period." instead.
     */
    public static final String RENKO_TYPE_REGULAR = "renko.type.regular";
    public static final String RENKO_TYPE_MEDIAN = "renko.type.median";
    /**
     * There is no full-length "period.ticks" value in this class. The nearest long forms are
     * TICK_BAR_TICK and TICK_BAR_TICKS under "trade.bar.".
     */
    public static final String TICKS_SHORT= "period.ticks.short";
    /**
     * For the "custom.period." plurals the short value is the long value with ".short" appended.
     * For example, CUSTOM_PERIOD_SECS "custom.period.secs" becomes "custom.period.secs.short", and
     * the same holds for minutes, hours, days, weeks and months.
     */
    public static final String CUSTOM_PERIOD_SECS_SHORT = "custom.period.secs.short";
    public static final String CUSTOM_PERIOD_MINS_SHORT = "custom.period.mins.short";
    public static final String CUSTOM_PERIOD_HOURS_SHORT = "custom.period.hours.short";
    public static final String CUSTOM_PERIOD_DAYS_SHORT = "custom.period.days.short";
    public static final String CUSTOM_PERIOD_WEEKS_SHORT = "custom.period.weeks.short";
    public static final String CUSTOM_PERIOD_MONTHS_SHORT = "custom.period.months.short";
    /**
     * From here on, the short value is not just the long value plus ".short". "period." is put in
     * front when the long value lacks it, and then ".short" is appended. So PRICE_RANGE_PIPS
     * "price.range.pips" becomes "period.price.range.pips.short", while KAGI "period.kagi" only
     * gains the suffix.
     */
    public static final String PRICE_RANGE_PIPS_SHORT = "period.price.range.pips.short";
    public static final String POINT_AND_FIGURE_SHORT = "period.point.and.figure.short";
    /**
     * Follows the rule above: TICK_BAR_TICKS "trade.bar.ticks" becomes
     * "period.trade.bar.ticks.short". The short value keeps "trade.bar", not the "tick" wording of
     * the field name.
     */
    public static final String TICK_BAR_TICKS_SHORT = "period.trade.bar.ticks.short";
    public static final String RENKO_TYPE_REGULAR_SHORT = "period.renko.type.regular.short";
    public static final String RENKO_TYPE_MEDIAN_SHORT = "period.renko.type.median.short";
    public static final String LINE_BREAK_SHORT = "period.line.break.short";
    public static final String KAGI_SHORT = "period.kagi.short";

    // Custom chooser
    public static final String CHOOSER_FILE_NAME = "chooser.file.name";
    public static final String CHOOSER_KEY = "chooser.key";
    public static final String CHOOSER_DESCRIPTION = "chooser.description";
    public static final String CHOOSER_SHARING_WRONG_KEY = "chooser.sharing.wrong.key";
    /**
     * The name says UNLOCKED_SUCCESS but the value reads "chooser.sharing.unlock.success". It
     * shares the "chooser.sharing." prefix with CHOOSER_SHARING_WRONG_KEY.
     */
    public static final String CHOOSER_SHARING_UNLOCKED_SUCCESS = "chooser.sharing.unlock.success";

    /**
     * Four of these choices have an ".ext" sibling whose value is the base value plus ".ext":
     * local, remote, public and vjfx. CHOOSER_COMPUTER and CHOOSER_JSTORE have no such sibling.
     */
    public static final String CHOOSER_COMPUTER = "chooser.computer";
    public static final String CHOOSER_JSTORE = "chooser.jstore";
    public static final String CHOOSER_LOCAL = "chooser.local";
    public static final String CHOOSER_LOCAL_EXT = "chooser.local.ext";
    public static final String CHOOSER_REMOTE = "chooser.remote";
    public static final String CHOOSER_REMOTE_EXT = "chooser.remote.ext";
    public static final String CHOOSER_PUBLIC = "chooser.public";
    public static final String CHOOSER_PUBLIC_EXT = "chooser.public.ext";
    public static final String CHOOSER_VJFX = "chooser.vjfx";
    public static final String CHOOSER_VJFX_EXT = "chooser.vjfx.ext";

    public static final String CHOOSER_DATE_MODIFIED = "chooser.date.modified";
    public static final String CHOOSER_IS_SHARED = "chooser.is.shared";

    /**
     * These are separate from BUTTON_SAVE ("button.save.data") and SAVE_BUTTON_TEXT
     * ("save.button.text"). Three distinct save texts exist, and they are not interchangeable in
     * any equality check.
     */
    public static final String CHOOSER_OPEN = "chooser.open";
    public static final String CHOOSER_SAVE = "chooser.save";
    /**
     * Most button values start with "button.", but not all do. Read each value rather than
     * assuming the name maps to "button." plus the suffix in lowercase.
     */
    public static final String BUTTON_SHARE = "button.share";
    public static final String BUTTON_OK = "button.ok";
    /**
     * The field is named BUTTON_MORE but its value is "label.more", which places it under the
     * "label." prefix with the LABEL_* group.
     */
    public static final String BUTTON_MORE = "label.more";
    /**
     * The value adds a ".data" segment that the name does not have: "button.save.data".
     */
    public static final String BUTTON_SAVE = "button.save.data";
    public static final String BUTTON_CANCEL = "button.cancel";
    public static final String BUTTON_REFRESH = "button.refresh";
    public static final String BUTTON_KEYS = "button.keys";
    /**
     * This value and BUTTON_DELETE use the shorter "btn." first segment. A search or prefix match
     * on "button." will not find them.
     */
    public static final String BUTTON_NEW_FOLDER = "btn.new.folder";
    /**
     * "btn.delete" does not begin the same way as BUTTON_DELETE_FOLDER ("button.delete.folder") or
     * BUTTON_DELETE_FILE ("button.delete.file"). So the delete values share no common prefix.
     */
    public static final String BUTTON_DELETE = "btn.delete";
    public static final String BUTTON_DOWNLOAD = "button.download";
    public static final String BUTTON_UPLOAD_FILE = "button.upload.file";
    public static final String BUTTON_UPLOAD_VERSION = "button.upload.version";
    public static final String BUTTON_DELETE_FOLDER = "button.delete.folder";
    public static final String BUTTON_EDIT = "button.edit";
    public static final String BUTTON_EDIT_FOLDER = "button.edit.folder";
    public static final String BUTTON_EDIT_FILE = "button.edit.file";
    public static final String BUTTON_EDIT_VERSION = "button.edit.version";
    /**
     * "button.add.version" and BUTTON_ADD_NEW_VERSION "button.add.new.version" are distinct
     * strings, as are BUTTON_EDIT_VERSION and BUTTON_UPLOAD_VERSION.
     */
    public static final String BUTTON_ADD_VERSION = "button.add.version";
    public static final String BUTTON_ADD_FILE = "button.add.file";
    public static final String BUTTON_REMOVE = "button.remove";
    public static final String BUTTON_ADD_FOLDER = "buttton.add.folder";
    public static final String BUTTON_RESET = "buttton.reset";
    public static final String BUTTON_LOAD_VERSIONS = "button.load.versions";
    public static final String BUTTON_ALWAYS_SHOW_VERSIONS = "button.always.show.versions";
    public static final String BUTTON_SUBMIT = "button.submit";
    public static final String BUTTON_ATTACH = "button.attach";
    public static final String BUTTON_ADVANCED = "button.advanced";
    public static final String BUTTON_ADD_PERMISSION = "button.add.permission";
    public static final String BUTTON_DELETE_PERMISSION = "button.delete.permission";
    public static final String BUTTON_EDIT_PERMISSION = "button.edit.permission";
    public static final String BUTTON_DISPLAY_PERMISSION_HASH_KEY = "button.display.permission.hash.key";
    public static final String BUTTON_REWRITE = "button.rewrite";
    public static final String BUTTON_ADD_NEW_VERSION = "button.add.new.version";
    public static final String BUTTON_SAVE_NEW_REMOTE_FILE = "button.save.new.remote.file";
    public static final String BUTTON_SAVE_NEW_REMOTE_VERSION = "button.save.new.remote.version";
    /**
     * The value spells "click.board" as two segments, so a search for "clipboard" finds
     * KEY_COPY_CLIPBOARD and SAVE_TO_CLIPBOARD but not this one.
     */
    public static final String BUTTON_COPY_TO_CLICK_BOARD = "button.copy.to.click.board";
    public static final String BUTTON_DELETE_VERSION = "button.delete.version";
    public static final String BUTTON_DOWNLOAD_VERSION = "button.download.version";
    public static final String BUTTON_DELETE_FILE = "button.delete.file";
    public static final String BUTTON_DOWNLOAD_FILE_LAST_VERSION = "button.download.file.last.version";
    public static final String BUTTON_FIND_NEXT = "button.find.next";
    public static final String BUTTON_REPLACE = "button.replace";
    public static final String BUTTON_REPLACE_ALL = "button.replace.all";
    public static final String BUTTON_CLOSE = "button.close";
    public static final String BUTTON_CLOSE_ALL = "button.close.all";
    public static final String BUTTON_SEARCH = "button.search";
    public static final String BUTTON_UPGRADE = "button.upgrade";
    public static final String BUTTON_SELECT_ALL = "button.select.all";

    public static final String CHOOSER_LIST_FAILED = "chooser.list.failed";
    public static final String CHOOSER_FILE_ALREADY_EXIST = "chooser.file.already.exist";
    public static final String CHOOSER_KEY_ALREADY_EXIST = "chooser.file.already.exist";

    /**
     * The title value is the message value with ".title" appended: "key.copy.clipboard" becomes
     * "key.copy.clipboard.title".
     */
    public static final String KEY_COPY_CLIPBOARD = "key.copy.clipboard";
    public static final String KEY_COPY_CLIPBOARD_TITLE = "key.copy.clipboard.title";

    public static final String NO_KEYS = "no.keys";

    /**
     * Again "final static", the same as "static final" in Java. Both cache error values share the
     * "dialog.cacheerror." prefix and differ only in the last segment.
     */
    public final static String CACHE_ERROR_NO_SPACE = "dialog.cacheerror.nospace";
    public final static String CACHE_ERROR_NO_ACCESS = "dialog.cacheerror.noaccess";

    /**
     * Every value in this group is the field name in lowercase with underscores turned into dots.
     * For example, YES_OPTION gives "yes.option" and ERROR_TITLE gives "error.title".
     */
    public static final String YES_OPTION = "yes.option";
    public static final String NO_OPTION = "no.option";
    public static final String OK_OPTION = "ok.option";
    public static final String CONFIRMATION_TITLE = "confirmation.title";
    public static final String INFORMATION_TITLE = "information.title";
    public static final String WARNING_TITLE = "warning.title";
    public static final String ERROR_TITLE = "error.title";

    /**
     * The name shortens to STRAT_PARAMS, but the values spell out "strategy.parameters.dialog.".
     * The three buttons add ".button.run", ".button.set" and ".button.cancel", so this cancel
     * value is distinct from BUTTON_CANCEL "button.cancel" and CANCEL_BUTTON_TEXT
     * "cancel.button.text".
     */
    public static final String STRAT_PARAMS_DIALOG_TITLE = "strategy.parameters.dialog.title";
    public static final String STRAT_PARAMS_DIALOG_BUTTON_RUN = "strategy.parameters.dialog.button.run";
    public static final String STRAT_PARAMS_DIALOG_BUTTON_SET = "strategy.parameters.dialog.button.set";
    public static final String STRAT_PARAMS_DIALOG_BUTTON_CANCEL = "strategy.parameters.dialog.button.cancel";

    /**
     * Most LABEL_ fields map to "label." plus the suffix in lowercase with dots, such as
     * LABEL_FILE_NAME to "label.file.name". Exceptions exist, so check the value before relying on
     * the pattern.
     */
    public static final String LABEL_ERROR_PROPERTY_IS_EMPTY = "label.error.property.is.empty";
    public static final String LABEL_DESCRIPTION = "label.description";
    public static final String LABEL_LAST_MODIFIED = "label.last.modified";
    public static final String LABEL_FILE = "label.file";
    public static final String LABEL_FOLDER = "label.folder";
    public static final String LABEL_TYPE = "label.type";
    public static final String LABEL_FILE_NAME = "label.file.name";
    public static final String LABEL_USER_FOLDER = "label.user.folder";
    public static final String LABEL_SYSTEM_FOLDER = "label.system.folder";
    public static final String LABEL_SUBFOLDERS = "label.subfolders";
    public static final String LABEL_FOLDERS = "label.folders";
    public static final String LABEL_FILES = "label.files";
    public static final String LABEL_PROJECTS = "label.projects";
    public static final String LABEL_PROJECT = "label.project";
    public static final String LABEL_PERMISSIONS = "label.permissions";
    public static final String LABEL_PUBLISHER = "label.publisher";
    public static final String LABEL_RFA = "label.rfa";
    public static final String LABEL_LAST_VERSION = "label.last.version";
    public static final String LABEL_PLATFORM = "label.platform";
    public static final String LABEL_EXECUTION = "label.execution";
    public static final String LABEL_STATUS = "label.status";
    /**
     * The name ends in STATUS_DATE but the value ends in "status.changed". The value starts with
     * the same text as LABEL_STATUS ("label.status"), so the two share a prefix.
     */
    public static final String LABEL_STATUS_DATE = "label.status.changed";
    public static final String LABEL_COMMENT = "label.comment";
    public static final String LABEL_PERMISSION = "label.permission";
    public static final String LABEL_VERSION_CREATED = "label.version.created";
    public static final String LABEL_ACCESS = "label.access";
    public static final String LABEL_MODE = "label.mode";
    public static final String LABEL_PERIOD_OF_VALIDITY = "label.period.of.validity";
    public static final String LABEL_SIMULTANEOUS_REMOTE_SESSIONS_LIMIT = "label.simultaneous.remote.sessions.limit";
    public static final String LABEL_DATE_RANGE = "label.date.range";
    public static final String LABEL_VALIDITY_PERIOD = "label.validity.period";
    public static final String LABEL_CONTENT_DISTRIBUTION_TYPE = "label.content.distribution.type";
    public static final String LABEL_CONTENT_ACCESS_TYPE = "label.content.access.type";
    public static final String LABEL_ACCOUNT_FACILITY_OF_ACCESS= "label.account.facility.of.access";
    public static final String LABEL_CONTENT_EXECUTION_MODE = "label.content.execution.mode";
    public static final String LABEL_SESSION = "label.session";
    public static final String LABEL_SESSION_COUNT = "label.session.count";
    public static final String LABEL_SESSIONS_LIMIT = "label.sessions.limit";
    public static final String LABEL_SELECT_ACTION_FOR = "label.select.action.for";

    public static final String LABEL_ADD_TO_INDICATORS = "label.add.to.indicators";
    public static final String LABEL_ADD_TO_STRATEGIES = "label.add.to.strategies";

    public static final String LABEL_LINKED = "label.linked";
    public static final String LABEL_DISTRIBUTION = "label.distribution";
    public static final String LABEL_KEY_HINT_PRICE = "label.key.hint.price";
    public static final String LABEL_HINT_OPTIONAL = "label.hint.optional";

    /**
     * The seven content-type values share the prefix "label.remote.file.content.type.". Indicator
     * and strategy each have a "binary" and a "source" form. "…type.workspace" is also the leading
     * text of the WORKSPACE_TEMPLATE value.
     */
    public static final String LABEL_REMOTE_FILE_CONTENT_TYPE_INDICATOR_BINARY = "label.remote.file.content.type.indicator.binary";
    public static final String LABEL_REMOTE_FILE_CONTENT_TYPE_INDICATOR_SOURCE = "label.remote.file.content.type.indicator.source";
    public static final String LABEL_REMOTE_FILE_CONTENT_TYPE_STRATEGY_BINARY = "label.remote.file.content.type.strategy.binary";
    public static final String LABEL_REMOTE_FILE_CONTENT_TYPE_STRATEGY_SOURCE = "label.remote.file.content.type.strategy.source";
    public static final String LABEL_REMOTE_FILE_CONTENT_TYPE_TEMPLATE = "label.remote.file.content.type.template";
    public static final String LABEL_REMOTE_FILE_CONTENT_TYPE_WORKSPACE = "label.remote.file.content.type.workspace";
    public static final String LABEL_REMOTE_FILE_CONTENT_TYPE_WORKSPACE_TEMPLATE = "label.remote.file.content.type.workspace.template";

    /**
     * The name says ERROR_MESSAGE but the value starts with "error.msg.", as do
     * ERROR_MSG_NAME_IS_ABSENT and the next two. INFO_MESSAGE_REMOTE_FILE_IS_ADDED_BY_KEY likewise
     * uses "info.msg.".
     */
    public static final String ERROR_MESSAGE_SELECTED_FILE_HAS_WRONG_TYPE ="error.msg.selected.file.has.wrong.type";
    public static final String ERROR_MSG_NAME_IS_ABSENT ="error.msg.name.is.absent";
    public static final String ERROR_MESSAGE_NO_REMOTE_FILE_FOR_KEY ="error.msg.no.remote.file.for.key";
    public static final String ERROR_MESSAGE_CAN_REWRITE_THE_LAS_VERSION_ONLY ="error.msg.can.rewrite.the.last.version.only";
    public static final String INFO_MESSAGE_REMOTE_FILE_IS_ADDED_BY_KEY ="info.msg.remote.file.is.added.by.key";
    /**
     * This value and the next one start with "error.message.", not "error.msg.". So the error
     * texts here do not all share one prefix.
     */
    public static final String ERROR_MESSAGE_CAN_NOT_DOWNLOAD_REMOTE_FILE_NOT_IMPLEMENTED_YET ="error.message.can.not.download.remote.file.not.implemented.yet";
    public static final String ERROR_MESSAGE_UNABLE_TO_CONNECT_TO_JSTORE_NO_COMMUNITY_USER_IS_FOUND ="error.message.unable.to.connect.to.jstore.no.community.user.is.found";

    /**
     * Each column value is "column." plus the field suffix in lowercase. For example,
     * COLUMN_VERSIONS gives "column.versions", which differs from COLUMN_VERSION only by the final
     * "s".
     */
    public static final String COLUMN_ID = "column.id";
    public static final String COLUMN_NAME = "column.name";
    public static final String COLUMN_SIZE = "column.size";
    public static final String COLUMN_TITLE = "column.title";
    public static final String COLUMN_DESCRIPTION = "column.description";
    public static final String COLUMN_MODIFIED = "column.modified";
    public static final String COLUMN_CREATED = "column.created";
    public static final String COLUMN_VERSION = "column.version";
    public static final String COLUMN_VERSIONS = "column.versions";
    public static final String COLUMN_NUMBER = "column.number";
    public static final String COLUMN_STATUS = "column.status";

    /**
     * Each value in this block is the field name in lowercase with underscores turned into dots.
     * For example, CANCEL_BUTTON_TOOL_TIP_TEXT gives "cancel.button.tool.tip.text". The order of
     * the words differs from the "button.*" values above.
     */
    public static final String CANCEL_BUTTON_TEXT = "cancel.button.text";
    public static final String CANCEL_BUTTON_TOOL_TIP_TEXT = "cancel.button.tool.tip.text";
    public static final String OPEN_BUTTON_TEXT = "open.button.text";
    public static final String OPEN_BUTTON_TOOL_TIP_TEXT = "open.button.tool.tip.text";
    public static final String SAVE_BUTTON_TEXT = "save.button.text";
    public static final String SAVE_BUTTON_TOOL_TIP_TEXT = "save.button.tool.tip.text";
    public static final String FILE_NAME_LABEL_TEXT = "file.name.label.text";
    public static final String FILES_OF_TYPE_LABEL_TEXT = "files.of.type.label.text";
    public static final String SAVE_IN_LABEL_TEXT = "save.in.label.text";
    public static final String LOOK_IN_LABEL_TEXT = "look.in.label.text";
    public static final String UP_FOLDER_TOOL_TIP_TEXT = "up.folder.tool.tip.text";
    public static final String HOME_FOLDER_TOOL_TIP_TEXT = "home.folder.tool.tip.text";
    public static final String NEW_FOLDER_TOOL_TIP_TEXT = "new.folder.tool.tip.text";
    public static final String DETAILS_VIEW_BUTTON_TOOL_TIP_TEXT = "details.view.button.tool.tip.text";
    public static final String LIST_VIEW_BUTTON_TOOL_TIP_TEXT = "list.view.button.tool.tip.text";

    public static final String PNG_IMAGES = "png.images";
    public static final String CSV_FILES = "csv.files";

    /**
     * Shares the "joption.pane." prefix with JOPTION_PANE_JFOREX_STATEGY_SERVER_NO_FREE_SLOTS
     * further down.
     */
    public static final String JOPTION_PANE_CAN_NOT_SAVE_DATA = "joption.pane.can.not.save.data";

    public static final String SAVE_TO_CLIPBOARD = "save.to.clipboard";
    public static final String SAVE_AS_FILE = "save.as.file";
    public static final String PRINT = "print";

    /**
     * These are two separate values with no shared prefix. Nothing in this class joins them into
     * one text.
     */
    public static final String ALREADY_EXISTS = "already.exists";
    public static final String DO_YOU_WANT_TO_REPLACE_IT = "do.you.want.to.replace.it";


    /**
     * The name says VALIDATION_MESSAGE but the value starts with "validation.msg.". The words
     * after that do not always match the name: this value reads
     * "new.version.and.root.have.different.names".
     */
    public static final String VALIDATION_MESSAGE_NEW_VERSION_AND_THE_ROOT_HAVE_DIFFERENT_NAMES = "validation.msg.new.version.and.root.have.different.names";
    public static final String VALIDATION_MESSAGE_NAME_MUST_BE_FILLED = "validation.msg.name.must.be.filled";
    public static final String VALIDATION_MESSAGE_DATE_RANGE_FROM_LATER_THAN_TO = "validation.msg.date.range.from.later.than.to";
    /**
     * The ARE_YOU_SURE values carry no "validation." prefix. Each one is the field name in
     * lowercase with dots, for example "are.you.sure.you.want.to.delete.key".
     */
    public static final String ARE_YOU_SURE_YOU_WANT_TO_DELETE_FOLDER = "are.you.sure.you.want.to.delete.folder";
    public static final String ARE_YOU_SURE_YOU_WANT_TO_DELETE_KEY = "are.you.sure.you.want.to.delete.key";
    public static final String ARE_YOU_SURE_YOU_WANT_TO_DELETE_VERSION = "are.you.sure.you.want.to.delete.version";
    public static final String ARE_YOU_SURE_YOU_WANT_TO_DELETE_FILE = "are.you.sure.you.want.to.delete.file";
    public static final String ARE_YOU_SURE_YOU_WANT_TO_DETACH_FILE = "are.you.sure.you.want.to.detach.file";
    public static final String ARE_YOU_SURE_YOU_WANT_TO_REWRITE_EXISTING_VERSION = "are.you.sure.you.want.to.rewrite.existing.version";
    public static final String VALIDATION_MESSAGE_SESSION_COUNT_MUST_BE_POSITIVE = "validation.msg.session.count.must.be.positive";
    public static final String VALIDATION_MESSAGE_UNPARSEABLE_DATE_RANGE_FROM = "validation.msg.unparseable.date.range.from";
    public static final String VALIDATION_MESSAGE_UNPARSEABLE_DATE_RANGE_TO = "validation.msg.unparseable.date.range.to";
    public static final String VALIDATION_MESSAGE_PLATFORM_IS_NOT_SELECTED = "validation.msg.platform.is.not.selected";
    public static final String VALIDATION_MESSAGE_FIELD_MAX_LENGTH_EXCEEDED = "validation.msg.field.max.length.exceeded";
    public static final String VALIDATION_MESSAGE_PRICE_HAS_UNREADABLE_FORMAT = "validation.msg.price.has.unreadable.format";
    public static final String VALIDATION_MESSAGE_PRICE_HAS_TO_BE_POSITIVE = "validation.msg.price.has.to.be.positive";
    public static final String VALIDATION_MESSAGE_PRICE_MUST_BE_FILLED = "validation.msg.price.must.be.filled";

    /**
     * These are three distinct status values under "jstore.key.status.": accepted, declined and
     * in.queue.
     */
    public static final String JSTORE_KEY_STATUS_ACCEPTED = "jstore.key.status.accepted";
    public static final String JSTORE_KEY_STATUS_DECLINED = "jstore.key.status.declined";
    public static final String JSTORE_KEY_STATUS_IN_QUEUE = "jstore.key.status.in.queue";

    /**
     * Execution place has two values, local and remote. Execution platform has four distinct
     * values: demo, live, any and both. All of them sit under "jstore.key.execution.".
     */
    public static final String JSTORE_KEY_EXECUTION_PLACE_LOCAL = "jstore.key.execution.place.local";
    public static final String JSTORE_KEY_EXECUTION_PLACE_REMOTE = "jstore.key.execution.place.remote";
    public static final String JSTORE_KEY_EXECUTION_PLATFORM_DEMO = "jstore.key.execution.platform.demo";
    public static final String JSTORE_KEY_EXECUTION_PLATFORM_LIVE = "jstore.key.execution.platform.live";
    public static final String JSTORE_KEY_EXECUTION_PLATFORM_ANY= "jstore.key.execution.platform.any";
    public static final String JSTORE_KEY_EXECUTION_PLATFORM_BOTH= "jstore.key.execution.platform.both";
    /**
     * Key type has two values, private and public. They are distinct from
     * JSTORE_TOOL_TIP_PRIVATE_ACCESS and JSTORE_TOOL_TIP_PUBLIC_ACCESS, which sit under
     * "jstore.tool.tip.".
     */
    public static final String JSTORE_KEY_TYPE_PRIVATE = "jstore.key.type.private";
    public static final String JSTORE_KEY_TYPE_PUBLIC = "jstore.key.type.public";

    public static final String JSTORE_STOCK_FOLDER_DESCRIPTION = "jstore.stock.folder.description";
    public static final String JSTORE_KEY_HASH = "jstore.key.hash";

    public static final String JSTORE_SAVE_REMOTE_FILE_TO_LOCAL_DRIVE = "jstore.save.remote.file.to.local.drive";

    /**
     * Distribution has two values, free and trial. The matching tooltip values further down
     * reverse the word order ("free.distribution").
     */
    public static final String JSTORE_KEY_DISTRIBUTION_FREE = "jstore.key.distribution.free";
    public static final String JSTORE_KEY_DISTRIBUTION_TRIAL = "jstore.key.distribution.trial";

    /**
     * Every STS_ value starts with "sts.", and its second segment is most often key, content or
     * folder. Names and values do not always match word for word: STS_KEY_CANT_EXE_PUBLIC_KEY maps
     * to "sts.key.cant.exec.public.key". Copy values rather than building them from names.
     */
    public static final String STS_KEY_CONT_VERS_ID_DOSNT_MATCH = "sts.key.cont.vers.id.doesn.match";
    public static final String STS_KEY_IS_NOT_REGISTERED = "sts.key.is.not.registered";
    public static final String STS_CONTENT_IS_USED = "sts.content.is.used";
    public static final String STS_KEY_ONLY_FOR_OTHERS = "sts.key.only.for.others";
    public static final String STS_USER_ALREADY_HAS_KEY = "sts.user.already.has.key";
    public static final String STS_KEY_CANT_EXE_PUBLIC_KEY = "sts.key.cant.exec.public.key";
    public static final String STS_NOT_OWNER = "sts.not.owner";
    public static final String STS_KEY_IS_NOT_ACCEPTED = "sts.key.is.not.accepted";
    public static final String STS_FOLDER_READ_ONLY = "sts.folder.read.only";
    public static final String STS_FOLDER_DOESNT_EXIST = "sts.folder.doesnt.exist";
    public static final String STS_CONTENT_VERSION_DOESNT_EXIST = "sts.content.version.doesnt.exist";
    public static final String STS_KEY_WRONG_MODE = "sts.key.wrong.mode";
    public static final String STS_CONTENT_WRONG_USER = "sts.content.wrong.user";
    public static final String STS_CONTENT_VERSION_UNDER_KEY = "sts.content.version.under.key";
    public static final String STS_USER_DOESNT_EXIST = "sts.user.doesnt.exist";
    public static final String STS_CONTENT_DOESNT_EXIST = "sts.content.doesnt.exist";
    public static final String STS_FOLDER_NAME_EXISTS = "sts.folder.name.exists";
    public static final String STS_KEY_DOESNT_EXIST = "sts.key.doesnt.exist";
    public static final String STS_KEY_WRONG_PLATFORM = "sts.key.wrong.platform";
    public static final String STS_KEY_WRONG_DATE = "sts.key.wrong.date";
    public static final String STS_KEY_WRONG_TRADER = "sts.key.wrong.trader";
    /**
     * The name ends in EXISTS, but the value ends in "doesnt.exist", the same ending as
     * STS_KEY_DOESNT_EXIST. The two values still differ because this one has the ".hash" segment.
     */
    public static final String STS_KEY_HASH_DOESNT_EXISTS = "sts.key.hash.doesnt.exist";
    public static final String STS_CONTENT_VERSION_NOT_LAST = "sts.content.version.is.not.last";
    public static final String STS_CONTENT_WRONG_FILENAME = "sts.content.wrong.filename";
    public static final String STS_KEY_WRONG_CONTENT = "sts.key.wrong.content";
    public static final String STS_CONTENT_VERSION_LAST = "sts.conent.version.last";
    public static final String STS_CONTENT_UNDER_KEY = "sts.content.under.key";
    public static final String STS_SESSIONS_COUNT_FOR_STRATEGY_EXCEEDED = "sts.sessions.count.for.strategy.exceeded";
    /**
     * "empty.filename" and "still.empty.filename" are separate values under
     * "sts.content.version.". One is not the leading text of the other.
     */
    public static final String STS_CONTENT_VERSION_EMPTY_FILENAME = "sts.content.version.empty.filename";
    public static final String STS_CONTENT_VERSION_STILL_EMPTY_FILENAME = "sts.content.version.still.empty.filename";
    public static final String STS_CONTENT_VERSION_FILENAMES_DO_NOT_MATCH = "sts.content.version.filenames.do.not.match";
    public static final String STS_CONTENT_VERSION_SAME_FILENAME = "sts.content.version.same.filename";
    public static final String STS_CONTENT_VERSION_USER_VERSION_DUPL = "sts.content.version.user.version.dupl";
    public static final String STS_USER_EXCEEDED_QUOTA = "sts.user.exceeded.quota";
    public static final String STS_KEY_NAME_DUPL = "sts.key.name.dupl";
    public static final String STS_FOLDER_TOO_MANY_SUBFOLDERS = "sts.folder.too.many.subfolders";
    public static final String STS_CONTENT_TOO_MANY_IN_FOLDER = "sts.content.too.many.in.folder";
    public static final String STS_CONTENT_TOO_MANY_VERSIONS = "sts.content.too.many.versions";
    /**
     * Both delete-folder values share the prefix "sts.del.folder.with." and differ only in the
     * last segment, subfolders or content.
     */
    public static final String STS_DEL_FOLDER_WITH_SUBFOLDERS = "sts.del.folder.with.subfolders";
    public static final String STS_DEL_FOLDER_WITH_CONTENT = "sts.del.folder.with.content";

    public static final String TAB_PERIOD_TEMPLATE = "tabs.period.tamplate";

    /**
     * All tooltip values here share the prefix "jstore.tool.tip.". The words after it do not
     * always follow the field name's order.
     */
    public static final String JSTORE_TOOL_TIP_ACCESS_KEY_NAME = "jstore.tool.tip.access.key.name";
    public static final String JSTORE_TOOL_TIP_ACCESS_KEY_DESCRIPTION = "jstore.tool.tip.access.key.description";
    public static final String JSTORE_TOOL_TIP_ACCESS_KEY_VALIDITY_PERIOD = "jstore.tool.tip.access.key.validity.period";
    public static final String JSTORE_TOOL_TIP_PRIVATE_ACCESS = "jstore.tool.tip.private.access";
    public static final String JSTORE_TOOL_TIP_PUBLIC_ACCESS = "jstore.tool.tip.public.access";
    public static final String JSTORE_TOOL_TIP_LOCAL_EXECUTION = "jstore.tool.tip.local.execution";
    public static final String JSTORE_TOOL_TIP_REMOTE_EXECUTION = "jstore.tool.tip.remote.execution";
    /**
     * The field name says DISTRIBUTION_FREE, but the value reads "free.distribution". The trial
     * tooltip below has the same reversed order.
     */
    public static final String JSTORE_TOOL_TIP_DISTRIBUTION_FREE = "jstore.tool.tip.free.distribution";
    public static final String JSTORE_TOOL_TIP_DISTRIBUTION_TRIAL = "jstore.tool.tip.trial.distribution";
    public static final String JSTORE_TOOL_TIP_SESSIONS_LIMIT = "jstore.tool.tip.sessions.limit";
    public static final String JSTORE_TOOL_TIP_ACCOUNT_FACILITY_OF_ACCESS= "jstore.tool.tip.account.facility.of.access";
    public static final String JSTORE_TOOL_TIP_ADD_PERMISSION_TO = "jstore.tool.tip.add.permission.to";
    public static final String JSTORE_LABEL_REMOTE_KEY_NAME = "jstore.label.remote.key.name";
    /**
     * The name contains NAME_DESCRIPTION, but the value drops "name":
     * "jstore.label.remote.key.description". So it differs from JSTORE_LABEL_REMOTE_KEY_NAME only
     * in the last segment.
     */
    public static final String JSTORE_LABEL_REMOTE_KEY_NAME_DESCRIPTION = "jstore.label.remote.key.description";

    /**
     * The singular and plural differ by the final "s" ("strategies.label.day" against
     * "strategies.label.days").
     */
    public static final String STRATEGIES_LABEL_DAY = "strategies.label.day";
    public static final String STRATEGIES_LABEL_DAYS = "strategies.label.days";
    public static final String JOPTION_PANE_JFOREX_STATEGY_SERVER_NO_FREE_SLOTS = "joption.pane.jforex.strategy.server.no.free.slots";

    /**
     * The field is named just NUMBER_FORMAT, but its value sits under "preferences.general.", the
     * same prefix as the time-zone values.
     */
    public static final String NUMBER_FORMAT = "preferences.general.number.format";
    /**
     * "preferences.general.tz" is the leading text of PREFERENCES_GENERAL_TZ_COMMENT and of every
     * offset value below. A prefix match on it selects all of them, not just this one.
     */
    public static final String PREFERENCES_GENERAL_TZ = "preferences.general.tz";
    public static final String PREFERENCES_GENERAL_TZ_COMMENT = "preferences.general.tz.comment";

    /**
     * Each offset value is "preferences.general.tz.utc." followed by the field suffix in
     * lowercase, with underscores becoming dots. For example, PLUS14 gives "…utc.plus14" and
     * PLUS13DT gives "…utc.plus13dt". The fields are grouped from PLUS14 down to MINUS12, an order
     * that has no effect on their values.
     */
    public static final String PREFERENCES_GENERAL_TZ_PLUS14 = "preferences.general.tz.utc.plus14";
    public static final String PREFERENCES_GENERAL_TZ_PLUS13 = "preferences.general.tz.utc.plus13";
    public static final String PREFERENCES_GENERAL_TZ_PLUS13DT = "preferences.general.tz.utc.plus13dt";
    public static final String PREFERENCES_GENERAL_TZ_PLUS12 = "preferences.general.tz.utc.plus12";
    public static final String PREFERENCES_GENERAL_TZ_PLUS12DT = "preferences.general.tz.utc.plus12dt";
    public static final String PREFERENCES_GENERAL_TZ_PLUS11 = "preferences.general.tz.utc.plus11";
    public static final String PREFERENCES_GENERAL_TZ_PLUS10 = "preferences.general.tz.utc.plus10";
    public static final String PREFERENCES_GENERAL_TZ_PLUS10DT = "preferences.general.tz.utc.plus10dt";
    public static final String PREFERENCES_GENERAL_TZ_PLUS9DT = "preferences.general.tz.utc.plus9dt";
    public static final String PREFERENCES_GENERAL_TZ_PLUS9 = "preferences.general.tz.utc.plus9";
    public static final String PREFERENCES_GENERAL_TZ_PLUS8 = "preferences.general.tz.utc.plus8";
    public static final String PREFERENCES_GENERAL_TZ_PLUS7 = "preferences.general.tz.utc.plus7";
    /**
     * "…utc.plus6.omst" and PREFERENCES_GENERAL_TZ_PLUS6 "…utc.plus6" are distinct values. The
     * plain one is the leading text of the other, so a prefix match on the plain value also
     * catches this one. The YEKT and MSK entries pair with PLUS5 and PLUS3 in the same way.
     */
    public static final String PREFERENCES_GENERAL_TZ_PLUS6_OMST = "preferences.general.tz.utc.plus6.omst";
    public static final String PREFERENCES_GENERAL_TZ_PLUS6 = "preferences.general.tz.utc.plus6";
    /**
     * The underscore in PLUS5_30 becomes a dot, giving "preferences.general.tz.utc.plus5.30".
     */
    public static final String PREFERENCES_GENERAL_TZ_PLUS5_30 = "preferences.general.tz.utc.plus5.30";
    public static final String PREFERENCES_GENERAL_TZ_PLUS5 = "preferences.general.tz.utc.plus5";
    public static final String PREFERENCES_GENERAL_TZ_PLUS5_YEKT = "preferences.general.tz.utc.plus5.yekt";
    public static final String PREFERENCES_GENERAL_TZ_PLUS4DT = "preferences.general.tz.utc.plus4dt";
    public static final String PREFERENCES_GENERAL_TZ_PLUS4 = "preferences.general.tz.utc.plus4";
    public static final String PREFERENCES_GENERAL_TZ_PLUS3DT = "preferences.general.tz.utc.plus3dt";
    public static final String PREFERENCES_GENERAL_TZ_PLUS3 = "preferences.general.tz.utc.plus3";
    public static final String PREFERENCES_GENERAL_TZ_PLUS3_MSK = "preferences.general.tz.utc.plus3.msk";

    public static final String PREFERENCES_GENERAL_TZ_PLUS2DT = "preferences.general.tz.utc.plus2dt";
    public static final String PREFERENCES_GENERAL_TZ_PLUS2 = "preferences.general.tz.utc.plus2";
    public static final String PREFERENCES_GENERAL_TZ_PLUS1DT = "preferences.general.tz.utc.plus1dt";
    public static final String PREFERENCES_GENERAL_TZ_PLUS1 = "preferences.general.tz.utc.plus1";
    /**
     * "…utc.dt" and PREFERENCES_GENERAL_TZ_UTC "…tz.utc" differ by one segment. The UTC value is
     * the leading text of every offset value in this block, including this one.
     */
    public static final String PREFERENCES_GENERAL_TZ_DT = "preferences.general.tz.utc.dt";
    public static final String PREFERENCES_GENERAL_TZ_UTC = "preferences.general.tz.utc";

    /**
     * The negative offsets follow the same rule with "minus" in place of "plus". For example,
     * MINUS5DT gives "preferences.general.tz.utc.minus5dt" and MINUS12 gives "…utc.minus12".
     */
    public static final String PREFERENCES_GENERAL_TZ_MINUS1 = "preferences.general.tz.utc.minus1";
    public static final String PREFERENCES_GENERAL_TZ_MINUS1DT = "preferences.general.tz.utc.minus1dt";
    public static final String PREFERENCES_GENERAL_TZ_MINUS2 = "preferences.general.tz.utc.minus2";
    public static final String PREFERENCES_GENERAL_TZ_MINUS3 = "preferences.general.tz.utc.minus3";
    public static final String PREFERENCES_GENERAL_TZ_MINUS3DT = "preferences.general.tz.utc.minus3dt";
    public static final String PREFERENCES_GENERAL_TZ_MINUS4 = "preferences.general.tz.utc.minus4";
    public static final String PREFERENCES_GENERAL_TZ_MINUS4DT = "preferences.general.tz.utc.minus4dt";
    public static final String PREFERENCES_GENERAL_TZ_MINUS5DT = "preferences.general.tz.utc.minus5dt";
    public static final String PREFERENCES_GENERAL_TZ_MINUS5 = "preferences.general.tz.utc.minus5";
    public static final String PREFERENCES_GENERAL_TZ_MINUS6DT = "preferences.general.tz.utc.minus6dt";
    public static final String PREFERENCES_GENERAL_TZ_MINUS6 = "preferences.general.tz.utc.minus6";
    public static final String PREFERENCES_GENERAL_TZ_MINUS7DT = "preferences.general.tz.utc.minus7dt";
    public static final String PREFERENCES_GENERAL_TZ_MINUS7 = "preferences.general.tz.utc.minus7";
    public static final String PREFERENCES_GENERAL_TZ_MINUS8 = "preferences.general.tz.utc.minus8";
    public static final String PREFERENCES_GENERAL_TZ_MINUS8DT = "preferences.general.tz.utc.minus8dt";
    public static final String PREFERENCES_GENERAL_TZ_MINUS9DT = "preferences.general.tz.utc.minus9dt";
    public static final String PREFERENCES_GENERAL_TZ_MINUS9 = "preferences.general.tz.utc.minus9";
    public static final String PREFERENCES_GENERAL_TZ_MINUS10 = "preferences.general.tz.utc.minus10";
    public static final String PREFERENCES_GENERAL_TZ_MINUS10DT = "preferences.general.tz.utc.minus10dt";
    public static final String PREFERENCES_GENERAL_TZ_MINUS11 = "preferences.general.tz.utc.minus11";
    public static final String PREFERENCES_GENERAL_TZ_MINUS12 = "preferences.general.tz.utc.minus12";

    /**
     * The color-chooser values share the prefix "label.colorchooser.". Swatches, preview and
     * recent differ only in the last segment.
     */
    public static final String COLOR_CHOOSER_SWATCHES = "label.colorchooser.swatches";
    public static final String COLOR_CHOOSER_PREVIEW = "label.colorchooser.preview";
    public static final String COLOR_CHOOSER_RECENT = "label.colorchooser.recent";

    /**
     * Hue, saturation, value and lightness sit beside red, green and blue. Transparency and alpha
     * are two distinct values, even though both appear in this one group.
     */
    public static final String COLOR_CHOOSER_HUE = "label.colorchooser.hue";
    public static final String COLOR_CHOOSER_SATURATION = "label.colorchooser.saturation";
    public static final String COLOR_CHOOSER_VALUE = "label.colorchooser.value";
    public static final String COLOR_CHOOSER_TRANSPARENCY = "label.colorchooser.transparency";
    public static final String COLOR_CHOOSER_LIGHTNESS = "label.colorchooser.lightness";
    public static final String COLOR_CHOOSER_RED = "label.colorchooser.red";
    public static final String COLOR_CHOOSER_GREEN = "label.colorchooser.green";
    public static final String COLOR_CHOOSER_BLUE = "label.colorchooser.blue";
    public static final String COLOR_CHOOSER_ALPHA = "label.colorchooser.alpha";

    public static final String COLOR_CHOOSER_COLOR_CODE = "label.colorchooser.color.code";

    /**
     * Cyan, magenta, yellow and black are the four CMYK components. They share the
     * "label.colorchooser." prefix with the channels above, and blue and black are distinct
     * values.
     */
    public static final String COLOR_CHOOSER_CYAN = "label.colorchooser.cyan";
    public static final String COLOR_CHOOSER_MAGENTA = "label.colorchooser.magenta";
    public static final String COLOR_CHOOSER_YELLOW = "label.colorchooser.yellow";
    public static final String COLOR_CHOOSER_BLACK = "label.colorchooser.black";

    /**
     * The three status values share "price.alert.status.". "price.alert.sound" is the leading text
     * of PRICE_ALERT_SOUND_AND_POPUP, so a prefix match on it catches both.
     */
    public static final String PRICE_ALERT_STATUS_ACTIVE = "price.alert.status.active";
    public static final String PRICE_ALERT_STATUS_INACTIVE = "price.alert.status.inactive";
    public static final String PRICE_ALERT_STATUS_COMPLETED = "price.alert.status.completed";
    public static final String PRICE_ALERT_SOUND_AND_POPUP = "price.alert.sound.and.popup";
    public static final String PRICE_ALERT_SOUND = "price.alert.sound";
    /**
     * These conditions use dotted lowercase values, so they never equal the capitalized ASK
     * ("Ask") and BID ("Bid") at the top of the class.
     */
    public static final String PRICE_ALERT_CONDITION_ASK = "price.alert.condition.ask";
    public static final String PRICE_ALERT_CONDITION_BID = "price.alert.condition.bid";

    /**
     * All four tooltip values share the prefix "tooltip.". Three of them end in ".colon", matching
     * the COLON in their names; TOOLTIP_INVALID_VALUE does not.
     */
    public static final String TOOLTIP_MIN_COLON = "tooltip.min.colon";
    public static final String TOOLTIP_MAX_COLON = "tooltip.max.colon";
    public static final String TOOLTIP_INVALID_VALUE = "tooltip.invalid.value";
    public static final String TOOLTIP_LAST_VALID_COLON = "tooltip.last.valid.colon";

}
