package com.dalralix.ui.l10n;

import com.dalralix.ui.components.IconNames;

import java.awt.ComponentOrientation;
import java.awt.Font;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Looks up the texts of the current language in the rc/languages/messages bundles and keeps the
 * registered components in that language. A language file may hold only part of the keys: the
 * rest come from the English base file. A key found nowhere is shown as the key itself.
 */
public class LocalizationManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(LocalizationManager.class);

    private static final String BUNDLE_NAME = "rc/languages/messages";

    public enum Language {
        ENGLISH(Locale.ENGLISH, "english", IconNames.FLAG_GB),
        BULGARIAN(new Locale("bg"), "bulgarian", IconNames.FLAG_BG),
        GERMAN(Locale.GERMAN, "german", IconNames.FLAG_DE),
        HUNGARIAN(new Locale("hu"), "hungarian", IconNames.FLAG_HU),
        FRENCH(Locale.FRENCH, "french", IconNames.FLAG_FR),
        RUSSIAN(new Locale("ru"), "russian", IconNames.FLAG_RU),
        ROMANIAN(new Locale("ro"), "romanian", IconNames.FLAG_RO),
        CHINESE(Locale.CHINESE, "china", IconNames.FLAG_CN),
        SPANISH(new Locale("es"), "spanish", IconNames.FLAG_ES),
        ITALIAN(Locale.ITALIAN, "italian", IconNames.FLAG_IT),
        JAPANESE(Locale.JAPANESE, "japanese", IconNames.FLAG_JP),
        ARABIC(new Locale("ar"), "arabic", IconNames.FLAG_AR),
        PERSIAN(new Locale("fa"), "farsi", IconNames.FLAG_FA),
        PORTUGUESE(new Locale("pt"), "portuguese", IconNames.FLAG_PT),
        POLISH(new Locale("pl"), "polish", IconNames.FLAG_PL),
        CZECH(new Locale("cs"), "czech", IconNames.FLAG_CZ),
        TURKISH(new Locale("tr"), "turkish", IconNames.FLAG_TR),
        GEORGIAN(new Locale("ka"), "georgian", IconNames.FLAG_KA),
        AZERBAIJANI(new Locale("az"), "azerbaijan", IconNames.FLAG_AZ);

        public final Locale locale;
        /** Key of the language's full name, for example menu.item.lang.english. */
        public final String key;
        /** Key of the language's short name, for example short.menu.item.lang.english. */
        public final String shortKey;
        private final String iconName;

        Language(Locale locale, String name, String iconName) {
            this.locale = locale;
            this.key = "menu.item.lang." + name;
            this.shortKey = "short.menu.item.lang." + name;
            this.iconName = iconName;
        }

        public String getIconName() {
            return iconName;
        }

        public static Language fromLocale(Locale locale) {
            if (locale != null) {
                for (Language language : values()) {
                    if (language.locale.getLanguage().equals(locale.getLanguage())) {
                        return language;
                    }
                }
            }
            return null;
        }
    }

    private static volatile Language language = Language.ENGLISH;

    private static final Set<ILocalizable> LOCALIZABLES = Collections.newSetFromMap(new WeakHashMap<ILocalizable, Boolean>());

    protected LocalizationManager() {
    }

    public static Language getLanguage() {
        return language;
    }

    public static Locale getSelectedLocale() {
        return language.locale;
    }

    /**
     * Switches every text to the given language. The default locale follows, so right-to-left
     * languages lay out new components mirrored. The registered components are localized on the
     * event dispatch thread.
     */
    public static void changeLanguage(Language newLanguage) {
        if (newLanguage == null) {
            return;
        }
        language = newLanguage;
        Locale.setDefault(newLanguage.locale);
        JComponent.setDefaultLocale(newLanguage.locale);
        LOGGER.info("Language changed to " + newLanguage);
        if (SwingUtilities.isEventDispatchThread()) {
            localizeAll();
        } else {
            SwingUtilities.invokeLater(LocalizationManager::localizeAll);
        }
    }

    private static void localizeAll() {
        List<ILocalizable> localizables;
        synchronized (LOCALIZABLES) {
            localizables = new ArrayList<ILocalizable>(LOCALIZABLES);
        }
        for (ILocalizable localizable : localizables) {
            try {
                localizable.localize();
            } catch (RuntimeException e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
    }

    public static boolean isRightToLeft() {
        return !ComponentOrientation.getOrientation(language.locale).isLeftToRight();
    }

    /**
     * Registers the component and localizes it at once. It is held weakly, so it needs no removal
     * once it is gone.
     */
    public static void addLocalizable(ILocalizable localizable) {
        simplyAddLocalizable(localizable);
        localizable.localize();
    }

    /**
     * Registers the component without localizing it now.
     */
    public static void simplyAddLocalizable(ILocalizable localizable) {
        synchronized (LOCALIZABLES) {
            LOCALIZABLES.add(localizable);
        }
    }

    public static void removeLocalizable(ILocalizable localizable) {
        synchronized (LOCALIZABLES) {
            LOCALIZABLES.remove(localizable);
        }
    }

    public static boolean containsKey(String key) {
        return key != null && getBundle(language).containsKey(key);
    }

    public static String getText(String key) {
        return getTextForLang(language, key);
    }

    public static String getTextForLang(Language lang, String key) {
        if (key == null) {
            return null;
        }
        try {
            return getBundle(lang).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    public static String getTextWithArguments(String key, Object... args) {
        return getTextForLangWithArgs(language, key, args);
    }

    public static String getTextForLangWithArgs(Language lang, String key, Object... args) {
        String text = getTextForLang(lang, key);
        if (text == null || args == null || args.length == 0) {
            return text;
        }
        return new MessageFormat(text.replace("'", "''"), lang.locale).format(args);
    }

    /**
     * The arguments are keys themselves and are translated before they are put into the text.
     */
    public static String getTextWithArgumentKeys(String key, Object... argKeys) {
        return getTextForLangWithArgKeys(language, key, argKeys);
    }

    public static String getTextForLangWithArgKeys(Language lang, String key, Object... argKeys) {
        Object[] args = null;
        if (argKeys != null) {
            args = new Object[argKeys.length];
            for (int i = 0; i < argKeys.length; i++) {
                args[i] = argKeys[i] == null ? null : getTextForLang(lang, String.valueOf(argKeys[i]));
            }
        }
        return getTextForLangWithArgs(lang, key, args);
    }

    /**
     * A font that shows the current language's script, at the given size. The theme may name the
     * font family under FontName.Default, and FontName.Japanese or FontName.CJKV for those scripts.
     */
    public static Font getDefaultFont(int size) {
        String fontName = null;
        if (language == Language.JAPANESE) {
            fontName = UIManager.getString("FontName.Japanese");
        } else if (language == Language.CHINESE || language == Language.GEORGIAN || language == Language.ARABIC
                || language == Language.PERSIAN) {
            fontName = UIManager.getString("FontName.CJKV");
        }
        if (fontName == null) {
            fontName = UIManager.getString("FontName.Default");
        }
        return new Font(fontName == null ? Font.DIALOG : fontName, Font.PLAIN, size);
    }

    private static ResourceBundle getBundle(Language lang) {
        return ResourceBundle.getBundle(BUNDLE_NAME, lang.locale, ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
    }
}
