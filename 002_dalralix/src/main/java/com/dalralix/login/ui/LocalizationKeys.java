/*
 * Holds the resource-bundle keys for the login dialog's texts as string constants, grouped by
 * area: memory and proxy preferences, menus and themes, captcha and update status, language names,
 * buttons, labels and the remember-me disclaimer. Panels hand these keys to localizable
 * components, as MessagesPanel does with HEADER_MESSAGES for its border and NewFooterPanel does
 * with OPEN_DEMO and OPEN_LIVE for its links. Those components receive only the string value,
 * never the constant name, so a bundle entry must carry the value exactly as written, including
 * its dots, underscores and any trailing dot.
 */
package com.dalralix.login.ui;

/**
 * Every field is a public static final String set from a literal, so each is a compile-time
 * constant that Java copies into the classes that use it; after changing a value, those classes
 * must be recompiled as well or they keep showing the old key.
 */
public class LocalizationKeys {

    /**
     * Memory-preference keys share the prefix preferences.memory.; the restart notice sits under
     * that prefix too, so in a properties file it groups with the heap-size options rather than
     * with the other platform. keys.
     */
    final public static String PLATFORM_RESTART_MEMORY_SETTINGS_CHANGED           = "preferences.memory.platform.restart.memory.settings.changed"; 
    final public static String USE_SYSTEM_MAX_HEAP_SIZE                           = "preferences.memory.use.system.max.heap.size";
    final public static String USE_CUSTOM_MAX_HEAP_SIZE                           = "preferences.memory.use.custom.max.heap.size";
    final public static String MAX_JAVA_HEAP                                      = "preferences.memory.max.java.heap";
    final public static String SHOW_JAVA_HEAP_SIZE                                = "preferences.memory.show.java.heap.size";
    /**
     * Proxy keys share preferences.proxy.; host and port are plain dotted segments, while user
     * name, password and authentication use underscores inside their last segment, as in
     * preferences.proxy.user_name, and must be written that way in the bundle.
     */
    final public static String USE_SYSTEM_PROXY                                   = "preferences.proxy.use.system.proxy";
    final public static String USE_PROXY_SERVER                                   = "preferences.proxy.use.proxy.server";
    final public static String PROXY_HOST                                         = "preferences.proxy.host";
    final public static String PROXY_PORT                                         = "preferences.proxy.port";
    final public static String PREFERENCES_PROXY_USER_NAME                        = "preferences.proxy.user_name";
    final public static String PREFERENCES_PROXY_PASSWORD                         = "preferences.proxy.password";
    final public static String PREFERENCES_PROXY_PROXY_AUTHENTICATION             = "preferences.proxy.proxy_authentication";
    /**
     * This value is preferences.autologin, a separate entry from the bare autologin key held by
     * AUTOLOGIN further down, so the two can carry different texts.
     */
    final public static String PREFERENCES_AUTOLOGIN                              = "preferences.autologin";
    /**
     * Section captions for the settings dialog, each a direct child of preferences. with settings
     * as its last segment.
     */
    final public static String MEMORY_SETTINGS_CAPTION                            = "preferences.memory.settings";
    final public static String NETWORK_SETTINGS_CAPTION                           = "preferences.network.settings";
    final public static String VISUAL_SETTINGS_CAPTION                            = "preferences.visual.settings";
    final public static String LOGIN_SETTINGS_CAPTION                             = "preferences.login.settings";
    final public static String LOGIN_DIALOG_RETRY_UPDATE                          = "login.dialog.retry.update";
    /**
     * Although the constant name starts with LOGIN_DIALOG, its value lives under preferences., in
     * the same family as the captions above, not under login.dialog. like its neighbours.
     */
    final public static String LOGIN_DIALOG_ADVANCED_SETTINGS                     = "preferences.advancedsettings.settings";
    final public static String LOGIN_DIALOG_REGISTER_NEW_DEMO                     = "login.dialog.register.new.demo";
    /**
     * The theme entries leave the word theme out of their values: the default theme is
     * menu.item.default and the dark one menu.item.dark.
     */
    final public static String MENU_ITEM_THEMES                                   = "menu.item.themes";
    final public static String MENU_ITEM_DEFAULT_THEME                            = "menu.item.default";
    final public static String MENU_ITEM_DARK_THEME                               = "menu.item.dark";
    final public static String MENU_ITEM_ZOOM                                     = "menu.item.zoom";
    final public static String WAITING_FOR_CAPTCHA                                = "platform.waiting.for.captcha";
    /**
     * The cannot-be-received and received captcha keys both end in a dot, so an entry named
     * platform.captcha.received without it would not match; CAPTCHA_HAS_EXPIRED also drops the
     * platform. prefix the other captcha keys use.
     */
    final public static String CAPTCHA_CANNOT_BE_RECEIVED                         = "platform.captcha.cannot.be.received.";
    final public static String CAPTCHA_RECEIVED                                   = "platform.captcha.received.";
    final public static String CAPTCHA_HAS_EXPIRED                                = "captcha.has.expired";
    
    /**
     * Full language names for the language menu, one key per language; all nineteen values follow
     * the pattern menu.item.lang. plus the language.
     */
    final public static String ITEM_LANG_BULGARIAN                                = "menu.item.lang.bulgarian";
    final public static String ITEM_LANG_ENG                                      = "menu.item.lang.english";
    final public static String ITEM_LANG_GERMAN                                   = "menu.item.lang.german";
    final public static String ITEM_LANG_HUNGARIAN                                = "menu.item.lang.hungarian";
    final public static String ITEM_LANG_FRENCH                                   = "menu.item.lang.french";
    final public static String ITEM_LANG_RUSSIAN                                  = "menu.item.lang.russian";
    final public static String ITEM_LANG_CHINA                                    = "menu.item.lang.china";
    final public static String ITEM_LANG_SPAINISH                                 = "menu.item.lang.spanish";
    final public static String ITEM_LANG_ITALIAN                                  = "menu.item.lang.italian";
    final public static String ITEM_LANG_JAPANESE                                 = "menu.item.lang.japanese";
    final public static String ITEM_LANG_ARABIC                                   = "menu.item.lang.arabic";
    final public static String ITEM_LANG_PORTUGUESE                               = "menu.item.lang.portuguese";
    final public static String ITEM_LANG_POLISH                                   = "menu.item.lang.polish";
    final public static String ITEM_LANG_CZECH                                    = "menu.item.lang.czech";
    final public static String ITEM_LANG_TURKISH                                  = "menu.item.lang.turkish";
    final public static String ITEM_LANG_GEORGIAN                                 = "menu.item.lang.georgian";
    final public static String ITEM_LANG_AZERBAIJAN                               = "menu.item.lang.azerbaijan";
    final public static String ITEM_LANG_ROMANIAN                                 = "menu.item.lang.romanian";
    final public static String ITEM_LANG_FARSI                                    = "menu.item.lang.farsi";

    /**
     * Short forms of the same nineteen languages: each value is the matching full key with short.
     * put in front, so menu.item.lang.german becomes short.menu.item.lang.german.
     */
    final public static String ITEM_SHORT_LANG_BULGARIAN                          = "short.menu.item.lang.bulgarian";
    final public static String ITEM_SHORT_LANG_ENG                                = "short.menu.item.lang.english";
    final public static String ITEM_SHORT_LANG_GERMAN                             = "short.menu.item.lang.german";
    final public static String ITEM_SHORT_LANG_HUNGARIAN                          = "short.menu.item.lang.hungarian";
    final public static String ITEM_SHORT_LANG_FRENCH                             = "short.menu.item.lang.french";
    final public static String ITEM_SHORT_LANG_RUSSIAN                            = "short.menu.item.lang.russian";
    final public static String ITEM_SHORT_LANG_CHINA                              = "short.menu.item.lang.china";
    final public static String ITEM_SHORT_LANG_SPAINISH                           = "short.menu.item.lang.spanish";
    final public static String ITEM_SHORT_LANG_ITALIAN                            = "short.menu.item.lang.italian";
    final public static String ITEM_SHORT_LANG_JAPANESE                           = "short.menu.item.lang.japanese";
    final public static String ITEM_SHORT_LANG_ARABIC                             = "short.menu.item.lang.arabic";
    final public static String ITEM_SHORT_LANG_PORTUGUESE                         = "short.menu.item.lang.portuguese";
    final public static String ITEM_SHORT_LANG_POLISH                             = "short.menu.item.lang.polish";
    final public static String ITEM_SHORT_LANG_CZECH                              = "short.menu.item.lang.czech";
    final public static String ITEM_SHORT_LANG_TURKISH                            = "short.menu.item.lang.turkish";
    final public static String ITEM_SHORT_LANG_GEORGIAN                           = "short.menu.item.lang.georgian";
    final public static String ITEM_SHORT_LANG_AZERBAIJAN                         = "short.menu.item.lang.azerbaijan";
    final public static String ITEM_SHORT_LANG_ROMANIAN                           = "short.menu.item.lang.romanian";
    final public static String ITEM_SHORT_LANG_FARSI                              = "short.menu.item.lang.farsi";
    
    /**
     * Texts for the about frame, all under the pin.about.frame. prefix: title, top and bottom text
     * and the tutorial link.
     */
    final public static String PIN_ABOUT_FRAME_TITLE                              = "pin.about.frame.title";
    final public static String PIN_ABOUT_FRAME_TOP_TEXT                           = "pin.about.frame.top.text";
    final public static String PIN_ABOUT_FRAME_BOTTOM_TEXT                        = "pin.about.frame.bottom.text";
    final public static String PIN_ABOUT_FRAME_VIDEO_TUTORIAL                     = "pin.about.frame.video.tutorial";
    /**
     * Short heading for the language menu itself; it shares the short.menu.item. prefix but is not
     * one of the per-language keys above.
     */
    final public static String ITEM_SHORT_LANGUAGES                               = "short.menu.item.languages";
    final public static String LABEL_USERNAME                                     = "label.username";
    final public static String LABEL_PASSWORD                                     = "label.password";
    final public static String LABEL_WHAT_IS_IT                                   = "label.what.is.it";
    final public static String LABEL_USE_SECURE_CODE                              = "label.use.secure.code";
    final public static String LABEL_SECURE_CODE                                  = "label.secure.code";
    /**
     * Caption key for a rounded border, the same kind of key MessagesPanel gives its
     * JLocalizableRoundedBorder through HEADER_MESSAGES.
     */
    final public static String BORDER_AUTH                                        = "rounded.border.auth";
    final public static String PLATFORM_ENVIRONMENT                               = "platform.environment";
    final public static String LABEL_RELOAD_CAPTCHA                               = "label.reload.captcha";
    final public static String LABEL_VERSION                                      = "label.version";
    
    final public static String BUTTON_LOGIN                                       = "button.login";
    final public static String BUTTON_CANCEL                                      = "button.cancel";
    final public static String BUTTON_RESET                                      = "button.reset";
    final public static String BUTTON_OK                                          = "button.ok";
    final public static String BUTTON_EXIT                                        = "button.exit";
    final public static String BUTTON_WAITING                                       = "button.waiting";
    /**
     * Caption of the messages box; MessagesPanel sets it as its border's text key and calls
     * performLocalization before installing the border.
     */
    final public static String HEADER_MESSAGES                                    = "header.messages";
    final public static String JFOREX_RADIO                                       = "jforex.radio";
    final public static String CLASSIC_RADIO                                       = "classic.radio";
    
    final public static String REMEMBER_ME = "remember.me";
    
    /**
     * Link texts used by NewFooterPanel: OPEN_DEMO labels the link that opens the demo
     * registration page and OPEN_LIVE the link to the live account page.
     */
    final public static String OPEN_DEMO = "open.demo";
    final public static String OPEN_LIVE = "open.live";
    
    
    /**
     * FORGOTTEN and AUTOLOGIN are single-word keys with no group prefix at all.
     */
    final public static String FORGOTTEN                                       = "forgotten";
    final public static String AUTOLOGIN                               = "autologin";
    
    /**
     * Not a bundle key but a String.format pattern that joins two strings with a colon and a
     * space; for example String.format(MODULE_STATE, "Updates", "done") yields Updates: done.
     */
    final public static String MODULE_STATE                                        = "%s: %s";
    
    /**
     * Update status keys all sit under platform.; each step of the check, download and install
     * sequence has its own entry, including separate failure texts for checking and for
     * downloading.
     */
    final public static String CHECK_UPDATES                                      = "platform.checking.for.updates";
    final public static String CHECK_UPDATES_FAILD                                = "platform.checking.has.failed";
    final public static String DOWNLOAD_UPDATES                                   = "platform.downloading.updates";
    final public static String DOWNLOAD_UPDATES_FAILED                            = "platform.download.has.failed";
    final public static String NO_UPDATES                                         = "platform.no.updates.found";
    final public static String START_UPDATE                                       = "platform.updating.started";
    final public static String UPDATE_CANCELLED                                   = "platform.updating.cancelled";
    /**
     * START_UPDATE and START_UPDATING are distinct entries, platform.updating.started and
     * platform.starting.to.update, so each needs its own text in the bundle.
     */
    final public static String START_UPDATING                                         = "platform.starting.to.update";
    final public static String UPDATING_COMPLETED                                 = "platform.updating.completed";
    final public static String UNABLE_TO_UPDATE                                   = "platform.unable.to.update";
    final public static String UPDATE_FAILED                                      = "platform.update.failed";

    final public static String PLATFORM_IS_NOT_COMPATIBLE                         = "platform.is.not.compatible";
    final public static String CANNOT_INITIALIZE_PLATFORM                         = "platform.cannot.be.initialized";
    final public static String PROCEED                                            = "proceed";

    /**
     * The single-instance message lives under platform.update.failed., so it sorts next to
     * UPDATE_FAILED although the constant name does not say so.
     */
    final public static String SINGLE_INSTANCE_MESSAGE                            = "platform.update.failed.due.other.instance";

    /**
     * This value is register.new.demo, a different entry from LOGIN_DIALOG_REGISTER_NEW_DEMO,
     * whose value is login.dialog.register.new.demo.
     */
    final public static String REGISTER_NEW_DEMO                          = "register.new.demo";

    final public static String AUTHORIZATION_CANCELED = "authorization.canceled";
    final public static String AUTHORIZATION_CANCEL_PROGRESS = "authorization.cancel.progress";
    final public static String VERSION_CANNOT_BE_VERIFIED                         = "version.cannot.be.verified";
    /**
     * This value uses underscores only, secure_code_is_not_needed, unlike the dotted keys around
     * it.
     */
    final public static String SECURE_CODE_IS_NOT_NEEDED                          = "secure_code_is_not_needed";
    
    /**
     * Remember-me disclaimer keys share disclaimer.; the dialog header reuses the full
     * disclaimer.remember.me value and appends .window.title to it.
     */
    final public static String DISCLAIMER_REMEMBER_ME = "disclaimer.remember.me";
    final public static String DISCLAIMER_DIALOG_HEADER = "disclaimer.remember.me.window.title";
    final public static String DISCLAIMER_BUTTON_AGREE = "disclaimer.button.agree";
    final public static String DISCLAIMER_BUTTON_NOT_AGREE = "disclaimer.button.not.agree";
    final public static String DISCLAIMER_BUTTON_CLOSE = "disclaimer.button.close";
    final public static String DISCLAIMER_CHECKBOX_MESSAGE = "disclaimer.checbox.message";
    final public static String DISCLAIMER_MESSAGE_HEADER                = "disclaimer.message.header";

    final public static String JF2_WARNING_MESSAGE = "jf2.warning.message";
    
}
