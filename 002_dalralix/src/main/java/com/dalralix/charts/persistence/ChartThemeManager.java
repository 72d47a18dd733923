/*
 * Keeps the registry of chart color themes: seven built-in themes defined below, a working list of
 * clones of them plus user-defined themes, the currently selected theme, and weakly held listeners
 * told about additions, edits and deletions. A single lazily created instance picks its starting
 * theme from the application's appearance theme (light or dark) and from UIContext.isAsian(). The
 * built-in originals stay in DEFAULTS while THEMES holds clones, and add, modify and remove ignore
 * any name that matches a built-in one, case-insensitively. Selecting a theme by name falls back
 * to the default theme name when the name is unknown. Selections made through the public
 * setTheme(String), and any such fallback, are written to the settings storage once one has been
 * supplied.
 */
package com.dalralix.charts.persistence;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.chart.IChartTheme.ColoredElement;
import com.dalralix.api.chart.IChartTheme.Predefined;
import com.dalralix.api.chart.IChartTheme.StrokeElement;
import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.IAppearanceThemesSettingsStorage;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.swing.UIContext;

import java.awt.BasicStroke;
import java.awt.Color;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ChartThemeManager implements IChartThemeManager {
    
    /**
     * Created on the first getInstance call and then reused. The default theme name is captured
     * only at that moment, so a later switch of the application's appearance theme does not change
     * it unless setDefaultThemeName is called.
     */
    private static IChartThemeManager instance;

    public static IChartThemeManager getInstance() {
        if (instance == null) {
            instance = new ChartThemeManager(getDefaultChartThemeName());
        }
        
        return instance;
    }

    // common stroke for all themes
    final static BasicStroke solidStroke = new BasicStroke();
    /**
     * Dash patterns shared by every theme below, each with width 1, cap 0 and join 2
     * (BasicStroke.CAP_BUTT and JOIN_BEVEL). With dash {2} the line is drawn 2 units on and 2 off;
     * with {1, 2} it is 1 on and 2 off, so the dotted pattern repeats every 3 units instead of
     * every 4. solidStroke is the default BasicStroke, and all seven themes use it for the grid.
     */
    final static BasicStroke fineDashedStroke = new BasicStroke(1, 0, 2, 0, new float[]{2}, 0);
    final static BasicStroke dotedStroke = new BasicStroke(1, 0, 2, 0, new float[]{1, 2}, 0);
    
    /**
     * Built-in originals, filled once by initDefaults. THEMES is filled with clones of these, both
     * in the constructor and in restoreDefaultThemes, so edits made to the working copies leave
     * these objects untouched.
     */
    private final List<IChartTheme> DEFAULTS = new ArrayList<IChartTheme>();
    /**
     * Working list of selectable themes: clones of the defaults in initDefaults order, followed by
     * custom themes in insertion order. Name lookups over it are case-insensitive and return the
     * first match.
     */
    private final List<IChartTheme> THEMES = new ArrayList<IChartTheme>();
    /**
     * Maps each Predefined constant to its theme's name. getTheme(Predefined) resolves that name
     * against THEMES, so it returns the working clone rather than the original in DEFAULTS.
     */
    private final Map<Predefined, String> defaultsMap = new HashMap<Predefined, String>();
    /**
     * Null until setSystemSettingsStorage is called. setTheme(String, boolean) checks for null
     * before saving; setLastUsedTheme dereferences it directly.
     */
    private IAppearanceThemesSettingsStorage settingsStorage;
    /**
     * Listeners are held through WeakReference, so the manager does not keep a listener alive. A
     * caller must hold its own strong reference, or the listener may be collected and silently
     * stop receiving events.
     */
    private final List<WeakReference<IChartThemeChangeListener>> listeners = new ArrayList<WeakReference<IChartThemeChangeListener>>();
    /**
     * This initial value is overwritten in the constructor by the name passed in, before
     * setDefaultTheme reads it.
     */
    private String defaultThemeName = Predefined.getDefault().getName();
    
    /**
     * Refers to an element of THEMES. It stays null if the default theme name matches no theme at
     * construction.
     */
    private IChartTheme currentTheme;
    
    /**
     * All instance field initializers, including the seven theme definitions further down, run
     * before this body, so initDefaults sees them already built. Each clone goes through
     * setTheme(IChartTheme). THEMES starts empty, so the clones take the add branch, and their
     * added events reach nobody because no listener can have been registered yet.
     */
    private ChartThemeManager(String defaultThemeName) {
        initDefaults();
        for (IChartTheme theme : DEFAULTS)
            setTheme(theme.clone());
        
        // The default name must be set before setDefaultTheme runs. setDefaultTheme selects that
        // name without saving it, and no storage exists at this point anyway.
        setDefaultThemeName(defaultThemeName);
        setDefaultTheme();
    }
    
    // detect defaults for current theme of whole terminal
    public static String getDefaultChartThemeName() {
        // Without an appearance theme manager the light default is used. A platform theme other
        // than LIGHT or DARK also falls back to light, through the switch's default branch.
        IAppearanceThemeManager appThemeManager = UICoreServiceProvider.getAppearanceThemeManager();
        if (appThemeManager == null) {
            return getDefaultLightTheme().getName();
        }
        IAppearanceThemeManager.AppearanceTheme platformTheme = appThemeManager.getCurrentTheme();

        switch (platformTheme) {
            case LIGHT:
                return getDefaultLightTheme().getName();
            case DARK:
                return getDefaultDarkTheme().getName();
            default:
                return getDefaultLightTheme().getName();
        }
    }

    /**
     * The dark and light defaults each have two variants, chosen by UIContext.isAsian(). When it
     * returns true, the blue-red theme is used; otherwise this method returns BLUE_WHITE_ON_BLACK
     * and getDefaultLightTheme returns RED_GREEN_ON_WHITE.
     */
    public static Predefined getDefaultDarkTheme() {
        if (UIContext.isAsian())
            return Predefined.BLUE_RED_ON_BLACK;
        else
            return Predefined.BLUE_WHITE_ON_BLACK;
    }
    
    public static Predefined getDefaultLightTheme() {
        if (UIContext.isAsian())
            return Predefined.BLUE_RED_ON_WHITE;
        else
            return Predefined.RED_GREEN_ON_WHITE;
    }
    
    /**
     * The comparison is case-sensitive, unlike the manager's own name lookups, and themeName must
     * be non-null. Both dark built-ins count.
     */
    public static boolean isDefaultDark(String themeName) {
        return themeName.equals(Predefined.BLUE_RED_ON_BLACK.getName())
                || themeName.equals(Predefined.BLUE_WHITE_ON_BLACK.getName());
    }
    
    /**
     * Only these three names return true. BLUE_BLACK_ON_GRAY and GREEN_RED_ON_GRAY return false,
     * as do both dark names. The comparison is case-sensitive and themeName must be non-null.
     */
    public static boolean isDefaultLight(String themeName) {
        return themeName.equals(Predefined.RED_GREEN_ON_WHITE.getName())
                || themeName.equals(Predefined.BLUE_BLACK_ON_WHITE.getName())
                || themeName.equals(Predefined.BLUE_RED_ON_WHITE.getName());
    }
    
    // ========================
    //  ChartThemeManager impl
    // ========================
    
    
    @Override
    public void setSystemSettingsStorage(IAppearanceThemesSettingsStorage settingsStorage) {
        // Only stores the reference. Nothing is loaded or saved until setLastUsedTheme or a saving
        // setTheme call.
        this.settingsStorage = settingsStorage;
    }
    
    /**
     * Takes effect on the next setDefaultTheme, on a fallback in setTheme, or when the current
     * theme is removed. The current theme is not changed here.
     */
    @Override
    public void setDefaultThemeName(String defaultThemeName) {
        this.defaultThemeName = defaultThemeName;
    }
    
    /**
     * Selects the default theme without writing it as the last used one.
     */
    @Override
    public void setDefaultTheme() {
        setTheme(defaultThemeName, false);
    }
    
    /**
     * Requires a storage to have been set through setSystemSettingsStorage. The loaded name is
     * selected without being saved again. If it matches no theme, for example because that custom
     * theme was deleted, setTheme(String, boolean) falls back to the default name, and that
     * fallback is saved.
     */
    @Override
    public void setLastUsedTheme() {
        setTheme(settingsStorage.loadLastUsedChartTheme(), false);
    }
    
    @Override
    public IChartTheme getTheme() {
        return currentTheme;
    }

    /**
     * Linear, case-insensitive scan that returns the first match or null. A null name also yields
     * null, because equalsIgnoreCase(null) is false.
     */
    @Override
    public IChartTheme getTheme(String themeName) {
        for (IChartTheme theme : THEMES)
            if (theme.getName().equalsIgnoreCase(themeName))
                return theme;
        return null;
    }
    
    /**
     * A constant not registered in initDefaults maps to null, and getTheme(String) then returns
     * null.
     */
    @Override
    public IChartTheme getTheme(Predefined predefinedTheme) {
        return getTheme(defaultsMap.get(predefinedTheme));
    }

    /**
     * Adds or replaces by name. A new name is appended and announced. An existing name goes to
     * modify, which ignores built-in names, so after construction passing a theme named like a
     * default changes nothing.
     */
    @Override
    public void setTheme(IChartTheme theme) {
        if (!isExist(theme.getName())) {
            THEMES.add(theme);
            fireThemeAdded(theme);
        } else {
            modify(theme);
        }
    }
    
    /**
     * Public selection records the choice as the last used theme whenever a storage is set.
     */
    @Override
    public void setTheme(String name) {
        setTheme(name, true);
    }
    
    /**
     * Example: with default "X", setTheme("y", true) finds no "y" and calls setTheme("X", true),
     * which selects and saves X. The equals check stops the recursion when the default itself is
     * unknown; in that case currentTheme keeps its old value and nothing is saved. The saved
     * string is the name as passed, not the theme's own spelling.
     */
    private void setTheme(String name, boolean save) {
        for (IChartTheme theme : THEMES) {
            if (theme.getName().equalsIgnoreCase(name)) {
                currentTheme = theme;
                if (save && settingsStorage != null)
                    settingsStorage.saveLastUsedChartTheme(name);
                return;
            }
        }
        
        // Compared case-sensitively. A default name that differs only in letter case from an
        // unmatched name therefore causes one more identical failed lookup before the recursion
        // stops.
        if (!defaultThemeName.equals(name))
            setTheme(defaultThemeName, true);
    }
    
    /**
     * Rejects built-in names (trimmed, in any case). Unlike setTheme(IChartTheme), it does not
     * check whether a custom theme with the same name is already present, so two calls with one
     * name leave two entries, and lookups return the first.
     */
    @Override
    public void add(IChartTheme theme) {
        if (!isDefault(theme.getName())) {
            THEMES.add(theme);
            fireThemeAdded(theme);
        }
    }
    
    /**
     * Replaces the theme whose name matches, case-insensitively, at the same index, so list order
     * is kept. The name must already be present; otherwise getTheme returns null, indexOf gives
     * -1, and THEMES.set throws IndexOutOfBoundsException. currentTheme is not reassigned, so if
     * the replaced theme was current it still refers to the previous object.
     */
    @Override
    public void modify(IChartTheme modifiedTheme) {
        if (!isDefault(modifiedTheme.getName())) {
            IChartTheme actualTheme = getTheme(modifiedTheme.getName());
            int index = THEMES.indexOf(actualTheme);
            THEMES.set(index, modifiedTheme);
            fireThemeModified(modifiedTheme);
        }
    }
    
    /**
     * Built-in names are ignored. If the theme being removed is the current one, the default is
     * selected and saved first, so currentTheme moves off the theme before it leaves the list.
     */
    @Override
    public void remove(String themeName) {
        if (!isDefault(themeName))
            for (IChartTheme theme : THEMES) {
                if (theme.getName().equalsIgnoreCase(themeName)) {
                    // switch to the default theme if the current one is being removed
                    if (currentTheme.getName().equalsIgnoreCase(themeName))
                        setTheme(defaultThemeName, true);
                    // Removing inside a for-each loop works here only because of the break right
                    // after it. Another step of the loop's iterator would detect the modification
                    // and throw ConcurrentModificationException.
                    THEMES.remove(theme);
                    // Listeners receive the removed object itself, in a one-element list.
                    fireThemeDeleted(Collections.singletonList(theme));
                    break;
                }
            }
    }
    
    /**
     * Drops every theme, custom ones included, and rebuilds THEMES from fresh clones of DEFAULTS,
     * so edits to the built-in clones are undone as well.
     */
    @Override
    public void restoreDefaultThemes() {
        Iterator<IChartTheme> iter = THEMES.iterator();
        List<IChartTheme> deleted = new ArrayList<IChartTheme>();
        while (iter.hasNext()) {
            // DEFAULTS.contains relies on IChartTheme equality. Any theme it matches is left out
            // of the deletion event; the rest are collected and reported together.
            IChartTheme theme = iter.next();
            
            // inform about removing custom themes only
            if (!DEFAULTS.contains(theme))
                deleted.add(theme);
            
            // Removal goes through the iterator, so the list can shrink during the loop without
            // ConcurrentModificationException.
            iter.remove();
        }
        
        // The new clones are not announced with chartThemeAdded. Listeners learn only about the
        // deleted themes, in a single event.
        for (IChartTheme theme : DEFAULTS)
            THEMES.add(theme.clone());
        
        // send message about deleted
        if (!deleted.isEmpty())
            fireThemeDeleted(deleted);
        
        // The previous current theme object is no longer in THEMES, so the default is selected
        // again from the new clones, without being saved as the last used theme.
        setDefaultTheme();
    }
    
    @Override
    public List<IChartTheme> getThemes() {
        // Read-only view: callers cannot change THEMES through it, but they do see later changes
        // made by the manager.
        return Collections.unmodifiableList(THEMES);
    }
    
    @Override
    public List<IChartTheme> getDefaultThemes() {
        // Returns the original built-in objects, not the clones held in THEMES.
        return Collections.unmodifiableList(DEFAULTS);
    }
    
    @Override
    public boolean isDefault(String themeName) {
        // themeName must be non-null. It is trimmed and compared ignoring case, so " Name "
        // matches a built-in named "name"; the built-in names themselves are not trimmed.
        for (IChartTheme theme : DEFAULTS)
            if (theme.getName().equalsIgnoreCase(themeName.trim()))
                return true;
        
        return false;
    }
    
    @Override
    public boolean isExist(String themeName) {
        // Uses the same case-insensitive match as getTheme(String) but, unlike isDefault, does not
        // trim. "X " is therefore not found for a theme named "X".
        for (IChartTheme theme : THEMES)
            if (theme.getName().equalsIgnoreCase(themeName))
                return true;
        
        return false;
    }
    
    // ==========
    // init defaults
    // ==========
    
    private void initDefaults() {
        // This order fixes the order of THEMES after construction and after restoreDefaultThemes,
        // because both clone DEFAULTS in sequence.
        DEFAULTS.add(redGreenOnWhite);
        DEFAULTS.add(blueBlackOnGrey);
        DEFAULTS.add(blueBlackOnWhite);
        DEFAULTS.add(blueWhiteOnBlack);
        DEFAULTS.add(greenRedOnGrey);
        DEFAULTS.add(blueRedOnWhite);
        DEFAULTS.add(blueRedOnBlack);
        // Each Predefined constant maps to the name of the theme built from that same constant,
        // which is what lets getTheme(Predefined) work by name.
        defaultsMap.put(Predefined.RED_GREEN_ON_WHITE, redGreenOnWhite.getName());
        defaultsMap.put(Predefined.BLUE_BLACK_ON_GRAY, blueBlackOnGrey.getName());
        defaultsMap.put(Predefined.BLUE_BLACK_ON_WHITE, blueBlackOnWhite.getName());
        defaultsMap.put(Predefined.BLUE_WHITE_ON_BLACK, blueWhiteOnBlack.getName());
        defaultsMap.put(Predefined.GREEN_RED_ON_GRAY, greenRedOnGrey.getName());
        defaultsMap.put(Predefined.BLUE_RED_ON_WHITE, blueRedOnWhite.getName());
        defaultsMap.put(Predefined.BLUE_RED_ON_BLACK, blueRedOnBlack.getName());
    }
    
    // -------------------
    // default light theme
    // -------------------
    
    private IChartTheme redGreenOnWhite = new ChartTheme(Predefined.RED_GREEN_ON_WHITE.getName()) {
        {
            // Each theme is an anonymous ChartTheme subclass whose instance initializer fills in
            // colors and strokes when the field is initialized. This theme and greenRedOnGrey
            // differ only in AXIS_LABEL_BACKGROUND_BID, GRID and BACKGROUND. Both use the fine
            // dashed stroke for all three tracking and order line strokes.
            setColor(ColoredElement.DEFAULT, Color.decode("0x404040"));
            setColor(ColoredElement.AREA, Color.decode("0x7092be"));
            setColor(ColoredElement.BID, Color.decode("0x779e2e"));
            setColor(ColoredElement.NEUTRAL_BAR, Color.decode("0x5f5f5f"));
            setColor(ColoredElement.AXIS_LABEL_BACKGROUND_BID, Color.decode("0xa20000"));
            setColor(ColoredElement.PERIOD_SEPARATORS, Color.decode("0x666666"));
            setColor(ColoredElement.CANDLE_BEAR_BORDER, Color.decode("0xa20000"));
            // AXIS_PANEL_BACKGROUND and AXIS_PANEL_FOREGROUND are set to null in all seven themes.
            // How a null color is handled depends on ChartTheme and its readers.
            setColor(ColoredElement.AXIS_PANEL_BACKGROUND, null);
            setColor(ColoredElement.ORDER_TRACKING_LINE, Color.decode("0x5f5f5f"));
            setColor(ColoredElement.LAST_CANDLE_TRACKING_LINE, Color.decode("0x808080"));
            setColor(ColoredElement.INDICATOR_LAST_VALUE_TRACKING_COLOR, Color.decode("0x808080"));
            setColor(ColoredElement.AXIS_PANEL_FOREGROUND, null);
            setColor(ColoredElement.OUTLINE, Color.decode("0xe1e1e1"));
            setColor(ColoredElement.CANDLE_BULL, Color.decode("0x779e2e"));
            setColor(ColoredElement.GRID, Color.decode("0xf9f9f9"));
            setColor(ColoredElement.BAR_UP, Color.decode("0x779e2e"));
            setColor(ColoredElement.ASK, Color.decode("0xa20000"));
            setColor(ColoredElement.AXIS_LABEL_FOREGROUND, Color.decode("0xdadada"));
            setColor(ColoredElement.HT_EQUITY, Color.decode("0x5f5f5f"));
            setColor(ColoredElement.ORDER_OPEN_BUY, Color.decode("0x779e2e"));
            setColor(ColoredElement.ORDER_SHORT_POSITION_TRACKING_LINE, Color.decode("0xa20000"));
            setColor(ColoredElement.HT_BALANCE, Color.decode("0x5f5f5f"));
            setColor(ColoredElement.META, Color.decode("0x404040"));
            setColor(ColoredElement.LINE_UP, Color.decode("0x5f5f5f"));
            setColor(ColoredElement.BACKGROUND, Color.decode("0xffffff"));
            setColor(ColoredElement.LINE_DOWN, Color.decode("0x5f5f5f"));
            setColor(ColoredElement.ORDER_OPEN_SELL, Color.decode("0xa20000"));
            setColor(ColoredElement.AXIS_LABEL_BACKGROUND, Color.decode("0x5f5f5f"));
            setColor(ColoredElement.DRAWING, Color.decode("0x5f5f5f"));
            setColor(ColoredElement.ALERT, Color.decode("0x9b7f1b"));
            setColor(ColoredElement.ORDER_CLOSE_BUY, Color.decode("0x5f5f5f"));
            setColor(ColoredElement.BAR_DOWN, Color.decode("0xa20000"));
            setColor(ColoredElement.ORDER_LONG_POSITION_TRACKING_LINE, Color.decode("0x779e2e"));
            setColor(ColoredElement.ORDER_MERGING_LINE, Color.decode("0x7092be"));
            setColor(ColoredElement.AXIS_LABEL_BACKGROUND_ASK, Color.decode("0x779e2e"));
            setColor(ColoredElement.ORDER_CLOSE_SELL, Color.decode("0x5f5f5f"));
            setColor(ColoredElement.CANDLE_BEAR, Color.decode("0xa20000"));
            setColor(ColoredElement.CANDLE_BULL_BORDER, Color.decode("0x779e2e"));
            setColor(ColoredElement.HT_PROFIT_LOSS, Color.decode("0x5f5f5f"));
            setColor(ColoredElement.OHLC_BACKGROUND, Color.decode("0xc0c0c0"));
            setColor(ColoredElement.DOJI_CANDLE, Color.decode("0x5f5f5f"));
			setColor(ColoredElement.YIN, Color.decode("0xa20000"));
			setColor(ColoredElement.YANG, Color.decode("0x000000"));
			setColor(ColoredElement.SECOND_INSTRUMENT, Color.decode("0xff0000"));
			setColor(ColoredElement.THIRD_INSTRUMENT, Color.decode("0x0000ff"));
			setColor(ColoredElement.FOURTH_INSTRUMENT, Color.decode("0x009b00"));
			setColor(ColoredElement.FIFTH_INSTRUMENT, Color.decode("0x00cccc"));
			
			// The grid is solid in every theme, so only the remaining three strokes vary in line
			// style from one theme to another.
			setStroke(StrokeElement.GRID_STROKE, solidStroke);
			setStroke(StrokeElement.LAST_CANDLE_TRACKING_LINE_STROKE, fineDashedStroke);
			setStroke(StrokeElement.INDICATOR_LAST_VALUE_TRACKING_STROKE, fineDashedStroke);
			setStroke(StrokeElement.ORDER_LINES_STROKE, fineDashedStroke);
        }
    };
    
    /**
     * Holds the same values as blueBlackOnWhite apart from GRID and BACKGROUND. Neither default
     * getter returns this theme, and isDefaultLight does not count it.
     */
    private IChartTheme blueBlackOnGrey = new ChartTheme(Predefined.BLUE_BLACK_ON_GRAY.getName()) {
        {
        	setColor(ColoredElement.DEFAULT,  Color.decode("0x404040"));
        	setColor(ColoredElement.AREA,  Color.decode("0x7092be"));
        	setColor(ColoredElement.BID,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.NEUTRAL_BAR,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.AXIS_LABEL_BACKGROUND_BID,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.PERIOD_SEPARATORS,  Color.decode("0x666666"));
        	setColor(ColoredElement.CANDLE_BEAR_BORDER,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.AXIS_PANEL_BACKGROUND, (null));
        	setColor(ColoredElement.ORDER_TRACKING_LINE,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.LAST_CANDLE_TRACKING_LINE,  Color.decode("0x808080"));
        	setColor(ColoredElement.INDICATOR_LAST_VALUE_TRACKING_COLOR,  Color.decode("0x808080"));
        	setColor(ColoredElement.AXIS_PANEL_FOREGROUND, (null));
        	setColor(ColoredElement.OUTLINE,  Color.decode("0xe1e1e1"));
        	setColor(ColoredElement.CANDLE_BULL,  Color.decode("0x7092be"));
        	setColor(ColoredElement.GRID,  Color.decode("0xf5f5f5"));
        	setColor(ColoredElement.BAR_UP,  Color.decode("0x7092be"));
        	setColor(ColoredElement.ASK,  Color.decode("0x7092be"));
        	setColor(ColoredElement.AXIS_LABEL_FOREGROUND,  Color.decode("0xdadada"));
        	setColor(ColoredElement.HT_EQUITY,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.ORDER_OPEN_BUY,  Color.decode("0x779e2e"));
        	setColor(ColoredElement.ORDER_SHORT_POSITION_TRACKING_LINE,  Color.decode("0xa20000"));
        	setColor(ColoredElement.HT_BALANCE,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.META,  Color.decode("0x404040"));
        	setColor(ColoredElement.LINE_UP,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.BACKGROUND,  Color.decode("0xf0f0f0"));
        	setColor(ColoredElement.LINE_DOWN,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.ORDER_OPEN_SELL,  Color.decode("0xa20000"));
        	setColor(ColoredElement.AXIS_LABEL_BACKGROUND,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.DRAWING,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.ALERT,  Color.decode("0x9b7f1b"));
        	setColor(ColoredElement.ORDER_CLOSE_BUY,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.BAR_DOWN,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.ORDER_LONG_POSITION_TRACKING_LINE,  Color.decode("0x779e2e"));
        	setColor(ColoredElement.ORDER_MERGING_LINE,  Color.decode("0x7092be"));
        	setColor(ColoredElement.AXIS_LABEL_BACKGROUND_ASK,  Color.decode("0x7092be"));
        	setColor(ColoredElement.ORDER_CLOSE_SELL,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.CANDLE_BEAR,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.CANDLE_BULL_BORDER,  Color.decode("0x7092be"));
        	setColor(ColoredElement.HT_PROFIT_LOSS,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.OHLC_BACKGROUND,  Color.decode("0xc0c0c0"));
        	setColor(ColoredElement.DOJI_CANDLE,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.YIN,  Color.decode("0x7092be"));
        	setColor(ColoredElement.YANG,  Color.decode("0x000000"));
        	setColor(ColoredElement.SECOND_INSTRUMENT,  Color.decode("0xff0000"));
        	setColor(ColoredElement.THIRD_INSTRUMENT,  Color.decode("0x0000ff"));
        	setColor(ColoredElement.FOURTH_INSTRUMENT,  Color.decode("0x009b00"));
        	setColor(ColoredElement.FIFTH_INSTRUMENT,  Color.decode("0x00cccc"));
            
        	setStroke(StrokeElement.GRID_STROKE, solidStroke);
        	setStroke(StrokeElement.LAST_CANDLE_TRACKING_LINE_STROKE, dotedStroke);
        	setStroke(StrokeElement.INDICATOR_LAST_VALUE_TRACKING_STROKE, dotedStroke);
        	// The dotted stroke is used for all three line strokes, as in blueBlackOnWhite and
        	// blueWhiteOnBlack.
        	setStroke(StrokeElement.ORDER_LINES_STROKE, dotedStroke);
        }
    };
    
    /**
     * Returned by neither default getter, but isDefaultLight counts it as a light default.
     */
    private IChartTheme blueBlackOnWhite = new ChartTheme(Predefined.BLUE_BLACK_ON_WHITE.getName()) {
        {
        	setColor(ColoredElement.DEFAULT,  Color.decode("0x404040"));
        	setColor(ColoredElement.AREA,  Color.decode("0x7092be"));
        	setColor(ColoredElement.BID,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.NEUTRAL_BAR,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.AXIS_LABEL_BACKGROUND_BID,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.PERIOD_SEPARATORS,  Color.decode("0x666666"));
        	setColor(ColoredElement.CANDLE_BEAR_BORDER,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.AXIS_PANEL_BACKGROUND, (null));
        	setColor(ColoredElement.ORDER_TRACKING_LINE,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.LAST_CANDLE_TRACKING_LINE,  Color.decode("0x808080"));
        	setColor(ColoredElement.INDICATOR_LAST_VALUE_TRACKING_COLOR,  Color.decode("0x808080"));
        	setColor(ColoredElement.AXIS_PANEL_FOREGROUND, (null));
        	setColor(ColoredElement.OUTLINE,  Color.decode("0xe1e1e1"));
        	setColor(ColoredElement.CANDLE_BULL,  Color.decode("0x7092be"));
        	setColor(ColoredElement.GRID,  Color.decode("0xf9f9f9"));
        	setColor(ColoredElement.BAR_UP,  Color.decode("0x7092be"));
        	setColor(ColoredElement.ASK,  Color.decode("0x7092be"));
        	setColor(ColoredElement.AXIS_LABEL_FOREGROUND,  Color.decode("0xdadada"));
        	setColor(ColoredElement.HT_EQUITY,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.ORDER_OPEN_BUY,  Color.decode("0x779e2e"));
        	setColor(ColoredElement.ORDER_SHORT_POSITION_TRACKING_LINE,  Color.decode("0xa20000"));
        	setColor(ColoredElement.HT_BALANCE,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.META,  Color.decode("0x404040"));
        	setColor(ColoredElement.LINE_UP,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.BACKGROUND,  Color.decode("0xffffff"));
        	setColor(ColoredElement.LINE_DOWN,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.ORDER_OPEN_SELL,  Color.decode("0xa20000"));
        	setColor(ColoredElement.AXIS_LABEL_BACKGROUND,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.DRAWING,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.ALERT,  Color.decode("0x9b7f1b"));
        	setColor(ColoredElement.ORDER_CLOSE_BUY,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.BAR_DOWN,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.ORDER_LONG_POSITION_TRACKING_LINE,  Color.decode("0x779e2e"));
        	setColor(ColoredElement.ORDER_MERGING_LINE,  Color.decode("0x7092be"));
        	setColor(ColoredElement.AXIS_LABEL_BACKGROUND_ASK,  Color.decode("0x7092be"));
        	setColor(ColoredElement.ORDER_CLOSE_SELL,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.CANDLE_BEAR,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.CANDLE_BULL_BORDER,  Color.decode("0x7092be"));
        	setColor(ColoredElement.HT_PROFIT_LOSS,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.OHLC_BACKGROUND,  Color.decode("0xc0c0c0"));
        	setColor(ColoredElement.DOJI_CANDLE,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.YIN,  Color.decode("0x7092be"));
        	setColor(ColoredElement.YANG,  Color.decode("0x000000"));
        	setColor(ColoredElement.SECOND_INSTRUMENT,  Color.decode("0xff0000"));
        	setColor(ColoredElement.THIRD_INSTRUMENT,  Color.decode("0x0000ff"));
        	setColor(ColoredElement.FOURTH_INSTRUMENT,  Color.decode("0x009b00"));
        	setColor(ColoredElement.FIFTH_INSTRUMENT,  Color.decode("0x00cccc"));
            
        	setStroke(StrokeElement.GRID_STROKE, solidStroke);
        	setStroke(StrokeElement.LAST_CANDLE_TRACKING_LINE_STROKE, dotedStroke);
        	setStroke(StrokeElement.INDICATOR_LAST_VALUE_TRACKING_STROKE, dotedStroke);
        	setStroke(StrokeElement.ORDER_LINES_STROKE, dotedStroke);
        }
    };
    
    // -------------------
    // default dark theme
    // -------------------
    
    private IChartTheme blueWhiteOnBlack = new ChartTheme(Predefined.BLUE_WHITE_ON_BLACK.getName()) {
        {
			// Dark default when UIContext.isAsian() is false. Its background, grid, outline and
			// order-close colors are shared with blueRedOnBlack.
			setColor(ColoredElement.DEFAULT,  Color.decode("0xc0c0c0"));
	    	setColor(ColoredElement.AREA,  Color.decode("0x7092be"));
	    	setColor(ColoredElement.BID,  Color.decode("0xdadada"));
	    	setColor(ColoredElement.NEUTRAL_BAR,  Color.decode("0xdadada"));
	    	setColor(ColoredElement.AXIS_LABEL_BACKGROUND_BID,  Color.decode("0x7092be"));
	    	setColor(ColoredElement.PERIOD_SEPARATORS,  Color.decode("0x666666"));
	    	setColor(ColoredElement.CANDLE_BEAR_BORDER,  Color.decode("0xdadada"));
	    	setColor(ColoredElement.AXIS_PANEL_BACKGROUND, (null));
	    	setColor(ColoredElement.LAST_CANDLE_TRACKING_LINE,  Color.decode("0x808080"));
	    	setColor(ColoredElement.INDICATOR_LAST_VALUE_TRACKING_COLOR,  Color.decode("0x808080"));
	    	setColor(ColoredElement.AXIS_PANEL_FOREGROUND, (null));
	    	setColor(ColoredElement.OUTLINE,  Color.decode("0x666666"));
	    	setColor(ColoredElement.CANDLE_BULL,  Color.decode("0x7092be"));
	    	setColor(ColoredElement.GRID,  Color.decode("0x3e3d3d"));
	    	setColor(ColoredElement.BAR_UP,  Color.decode("0xdadada"));
	    	setColor(ColoredElement.ASK,  Color.decode("0x7092be"));
	    	setColor(ColoredElement.AXIS_LABEL_FOREGROUND,  Color.decode("0xdadada"));
	    	setColor(ColoredElement.HT_EQUITY,  Color.decode("0x7092be"));
	    	setColor(ColoredElement.ORDER_OPEN_BUY,  Color.decode("0x779e2e"));
	    	setColor(ColoredElement.ORDER_SHORT_POSITION_TRACKING_LINE,  Color.decode("0xff3333"));
	    	setColor(ColoredElement.HT_BALANCE,  Color.decode("0xdadada"));
	    	setColor(ColoredElement.LINE_UP,  Color.decode("0x7092be"));
	    	setColor(ColoredElement.BACKGROUND,  Color.decode("0x363636"));
	    	setColor(ColoredElement.LINE_DOWN,  Color.decode("0x7092be"));
	    	setColor(ColoredElement.ORDER_OPEN_SELL,  Color.decode("0xff3333"));
	    	setColor(ColoredElement.AXIS_LABEL_BACKGROUND,  Color.decode("0x5f5f5f"));
	    	setColor(ColoredElement.ORDER_CLOSE_BUY,  Color.decode("0x969696"));
	    	setColor(ColoredElement.BAR_DOWN,  Color.decode("0x7092be"));
	    	setColor(ColoredElement.ORDER_LONG_POSITION_TRACKING_LINE,  Color.decode("0x779e2e"));
	    	setColor(ColoredElement.ORDER_MERGING_LINE,  Color.decode("0x7092be"));
	    	setColor(ColoredElement.AXIS_LABEL_BACKGROUND_ASK,  Color.decode("0x7092be"));
	    	setColor(ColoredElement.ORDER_CLOSE_SELL,  Color.decode("0x969696"));
	    	setColor(ColoredElement.CANDLE_BEAR,  Color.decode("0xdadada"));
	    	setColor(ColoredElement.CANDLE_BULL_BORDER,  Color.decode("0x7092be"));
	    	setColor(ColoredElement.HT_PROFIT_LOSS,  Color.decode("0x7092be"));
	    	setColor(ColoredElement.OHLC_BACKGROUND,  Color.decode("0x666666"));
	    	setColor(ColoredElement.DOJI_CANDLE,  Color.decode("0xdadada"));
	    	setColor(ColoredElement.YIN,  Color.decode("0x7092be"));
	    	setColor(ColoredElement.YANG,  Color.decode("0xdadada"));
	    	setColor(ColoredElement.SECOND_INSTRUMENT,  Color.decode("0xff3200"));
	    	setColor(ColoredElement.THIRD_INSTRUMENT,  Color.decode("0x00c8ff"));
	    	setColor(ColoredElement.FOURTH_INSTRUMENT,  Color.decode("0x00c800"));
	    	setColor(ColoredElement.FIFTH_INSTRUMENT,  Color.decode("0xffff00"));
            
        	setStroke(StrokeElement.GRID_STROKE, solidStroke);
        	setStroke(StrokeElement.LAST_CANDLE_TRACKING_LINE_STROKE, dotedStroke);
        	setStroke(StrokeElement.INDICATOR_LAST_VALUE_TRACKING_STROKE, dotedStroke);
        	setStroke(StrokeElement.ORDER_LINES_STROKE, dotedStroke);
        }
    };
    
    // --------------------
    // green-red on grey theme
    // --------------------
    
    private IChartTheme greenRedOnGrey = new ChartTheme(Predefined.GREEN_RED_ON_GRAY.getName()) {
        {
			// Neither default getter returns this theme, and neither isDefaultDark nor
			// isDefaultLight counts it.
			setColor(ColoredElement.DEFAULT, Color.decode("0x404040"));
			setColor(ColoredElement.AREA, Color.decode("0x7092be"));
			setColor(ColoredElement.BID, Color.decode("0x779e2e"));
			setColor(ColoredElement.NEUTRAL_BAR, Color.decode("0x5f5f5f"));
			setColor(ColoredElement.AXIS_LABEL_BACKGROUND_BID, Color.decode("0x5f5f5f"));
			setColor(ColoredElement.PERIOD_SEPARATORS, Color.decode("0x666666"));
			setColor(ColoredElement.CANDLE_BEAR_BORDER, Color.decode("0xa20000"));
			setColor(ColoredElement.AXIS_PANEL_BACKGROUND, (null));
			setColor(ColoredElement.ORDER_TRACKING_LINE, Color.decode("0x5f5f5f"));
			setColor(ColoredElement.LAST_CANDLE_TRACKING_LINE, Color.decode("0x808080"));
			setColor(ColoredElement.INDICATOR_LAST_VALUE_TRACKING_COLOR, Color.decode("0x808080"));
			setColor(ColoredElement.AXIS_PANEL_FOREGROUND, (null));
			setColor(ColoredElement.OUTLINE, Color.decode("0xe1e1e1"));
			setColor(ColoredElement.CANDLE_BULL, Color.decode("0x779e2e"));
			setColor(ColoredElement.GRID, Color.decode("0xf5f5f5"));
			setColor(ColoredElement.BAR_UP, Color.decode("0x779e2e"));
			setColor(ColoredElement.ASK, Color.decode("0xa20000"));
			setColor(ColoredElement.AXIS_LABEL_FOREGROUND, Color.decode("0xdadada"));
			setColor(ColoredElement.HT_EQUITY, Color.decode("0x5f5f5f"));
			setColor(ColoredElement.ORDER_OPEN_BUY, Color.decode("0x779e2e"));
			setColor(ColoredElement.ORDER_SHORT_POSITION_TRACKING_LINE, Color.decode("0xa20000"));
			setColor(ColoredElement.HT_BALANCE, Color.decode("0x5f5f5f"));
			setColor(ColoredElement.META, Color.decode("0x404040"));
			setColor(ColoredElement.LINE_UP, Color.decode("0x5f5f5f"));
			setColor(ColoredElement.BACKGROUND, Color.decode("0xf0f0f0"));
			setColor(ColoredElement.LINE_DOWN, Color.decode("0x5f5f5f"));
			setColor(ColoredElement.ORDER_OPEN_SELL, Color.decode("0xa20000"));
			setColor(ColoredElement.AXIS_LABEL_BACKGROUND, Color.decode("0x5f5f5f"));
			setColor(ColoredElement.DRAWING, Color.decode("0x5f5f5f"));
			setColor(ColoredElement.ALERT, Color.decode("0x9b7f1b"));
			setColor(ColoredElement.ORDER_CLOSE_BUY, Color.decode("0x5f5f5f"));
			setColor(ColoredElement.BAR_DOWN, Color.decode("0xa20000"));
			setColor(ColoredElement.ORDER_LONG_POSITION_TRACKING_LINE, Color.decode("0x779e2e"));
			setColor(ColoredElement.ORDER_MERGING_LINE, Color.decode("0x7092be"));
			setColor(ColoredElement.AXIS_LABEL_BACKGROUND_ASK, Color.decode("0x779e2e"));
			setColor(ColoredElement.ORDER_CLOSE_SELL, Color.decode("0x5f5f5f"));
			setColor(ColoredElement.CANDLE_BEAR, Color.decode("0xa20000"));
			setColor(ColoredElement.CANDLE_BULL_BORDER, Color.decode("0x779e2e"));
			setColor(ColoredElement.HT_PROFIT_LOSS, Color.decode("0x5f5f5f"));
			setColor(ColoredElement.OHLC_BACKGROUND, Color.decode("0xc0c0c0"));
			setColor(ColoredElement.DOJI_CANDLE, Color.decode("0x5f5f5f"));
			setColor(ColoredElement.YIN, Color.decode("0xa20000"));
			setColor(ColoredElement.YANG, Color.decode("0x000000"));
			setColor(ColoredElement.SECOND_INSTRUMENT, Color.decode("0xff0000"));
			setColor(ColoredElement.THIRD_INSTRUMENT, Color.decode("0x0000ff"));
			setColor(ColoredElement.FOURTH_INSTRUMENT, Color.decode("0x009b00"));
			setColor(ColoredElement.FIFTH_INSTRUMENT, Color.decode("0x00cccc"));
            
			setStroke(StrokeElement.GRID_STROKE, solidStroke);
			setStroke(StrokeElement.LAST_CANDLE_TRACKING_LINE_STROKE, fineDashedStroke);
			setStroke(StrokeElement.INDICATOR_LAST_VALUE_TRACKING_STROKE, fineDashedStroke);
			setStroke(StrokeElement.ORDER_LINES_STROKE, fineDashedStroke);
        }
    };
    
    /**
     * Light default when UIContext.isAsian() is true. This theme and blueRedOnBlack are the two
     * that also set LAST_OPPOSITE_CANDLE_TRACKING_LINE. Both mix strokes: dotted for the tracking
     * lines and fine dashed for order lines.
     */
    private IChartTheme blueRedOnWhite = new ChartTheme(Predefined.BLUE_RED_ON_WHITE.getName()) {
        {
        	setColor(ColoredElement.DEFAULT,  Color.decode("0x404040"));
        	setColor(ColoredElement.DOJI_CANDLE,  Color.decode("0x7092be"));
        	setColor(ColoredElement.CANDLE_BEAR_BORDER,  Color.decode("0x7092be"));
        	setColor(ColoredElement.FIFTH_INSTRUMENT,  Color.decode("0x00cccc"));
        	setColor(ColoredElement.ORDER_SHORT_POSITION_TRACKING_LINE,  Color.decode("0xa20000"));
        	setColor(ColoredElement.LINE_UP,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.AREA,  Color.decode("0x7092be"));
        	setColor(ColoredElement.CANDLE_BULL_BORDER,  Color.decode("0xff0000"));
        	setColor(ColoredElement.CANDLE_BULL,  Color.decode("0xff0000"));
        	setColor(ColoredElement.ORDER_LONG_POSITION_TRACKING_LINE,  Color.decode("0x779e2e"));
        	setColor(ColoredElement.ORDER_CLOSE_SELL,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.ORDER_OPEN_SELL,  Color.decode("0xa20000"));
        	setColor(ColoredElement.BAR_DOWN,  Color.decode("0x7092be"));
        	setColor(ColoredElement.BACKGROUND,  Color.decode("0xffffff"));
        	setColor(ColoredElement.DRAWING,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.ALERT,  Color.decode("0x9b7f1b"));
        	setColor(ColoredElement.ORDER_OPEN_BUY,  Color.decode("0x779e2e"));
        	setColor(ColoredElement.THIRD_INSTRUMENT,  Color.decode("0x0000ff"));
        	setColor(ColoredElement.HT_EQUITY,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.HT_BALANCE,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.AXIS_PANEL_FOREGROUND, (null));
        	setColor(ColoredElement.BAR_UP,  Color.decode("0xff0000"));
        	setColor(ColoredElement.CANDLE_BEAR,  Color.decode("0x7092be"));
        	setColor(ColoredElement.YIN,  Color.decode("0x7092be"));
        	setColor(ColoredElement.NEUTRAL_BAR,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.SECOND_INSTRUMENT,  Color.decode("0xff0000"));
        	setColor(ColoredElement.LINE_DOWN,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.PERIOD_SEPARATORS,  Color.decode("0x666666"));
        	setColor(ColoredElement.LAST_CANDLE_TRACKING_LINE,  Color.decode("0x808080"));
        	setColor(ColoredElement.LAST_OPPOSITE_CANDLE_TRACKING_LINE,  Color.decode("0x808080"));
        	setColor(ColoredElement.AXIS_LABEL_BACKGROUND,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.ASK,  Color.decode("0xff0000"));
        	setColor(ColoredElement.AXIS_LABEL_BACKGROUND_BID,  Color.decode("0x7092be"));
        	setColor(ColoredElement.ORDER_TRACKING_LINE,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.BID,  Color.decode("0x7092be"));
        	setColor(ColoredElement.HT_PROFIT_LOSS,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.AXIS_LABEL_BACKGROUND_ASK,  Color.decode("0xff0000"));
        	setColor(ColoredElement.AXIS_LABEL_FOREGROUND,  Color.decode("0xdadada"));
        	setColor(ColoredElement.OHLC_BACKGROUND,  Color.decode("0xc0c0c0"));
        	setColor(ColoredElement.GRID,  Color.decode("0xf9f9f9"));
        	setColor(ColoredElement.YANG,  Color.decode("0xff0000"));
        	setColor(ColoredElement.FOURTH_INSTRUMENT,  Color.decode("0x009b00"));
        	setColor(ColoredElement.INDICATOR_LAST_VALUE_TRACKING_COLOR,  Color.decode("0x808080"));
        	setColor(ColoredElement.ORDER_CLOSE_BUY,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.AXIS_PANEL_BACKGROUND, (null));
        	setColor(ColoredElement.OUTLINE,  Color.decode("0xe1e1e1"));
        	setColor(ColoredElement.ORDER_MERGING_LINE,  Color.decode("0x7092be"));
            
        	setStroke(StrokeElement.GRID_STROKE, solidStroke);
        	setStroke(StrokeElement.LAST_CANDLE_TRACKING_LINE_STROKE, dotedStroke);
        	setStroke(StrokeElement.INDICATOR_LAST_VALUE_TRACKING_STROKE, dotedStroke);
        	setStroke(StrokeElement.ORDER_LINES_STROKE, fineDashedStroke);
        }
    };
    
    /**
     * Dark default when UIContext.isAsian() is true. Its candle, bar, bid and ask colors match
     * blueRedOnWhite, while background, grid, outline and the order-close colors match
     * blueWhiteOnBlack.
     */
    private IChartTheme blueRedOnBlack = new ChartTheme(Predefined.BLUE_RED_ON_BLACK.getName()) {
        {
        	setColor(ColoredElement.DEFAULT,  Color.decode("0xc0c0c0"));
        	setColor(ColoredElement.DOJI_CANDLE,  Color.decode("0xdadada"));
        	setColor(ColoredElement.CANDLE_BEAR_BORDER,  Color.decode("0x7092be"));
        	setColor(ColoredElement.FIFTH_INSTRUMENT,  Color.decode("0xffff00"));
        	setColor(ColoredElement.ORDER_SHORT_POSITION_TRACKING_LINE,  Color.decode("0xff3333"));
        	setColor(ColoredElement.LINE_UP,  Color.decode("0x7092be"));
        	setColor(ColoredElement.AREA,  Color.decode("0x7092be"));
        	setColor(ColoredElement.CANDLE_BULL_BORDER,  Color.decode("0xff0000"));
        	setColor(ColoredElement.CANDLE_BULL,  Color.decode("0xff0000"));
        	setColor(ColoredElement.ORDER_LONG_POSITION_TRACKING_LINE,  Color.decode("0x779e2e"));
        	setColor(ColoredElement.ORDER_OPEN_SELL,  Color.decode("0xff3333"));
        	setColor(ColoredElement.BAR_DOWN,  Color.decode("0x7092be"));
        	setColor(ColoredElement.BACKGROUND,  Color.decode("0x363636"));
        	setColor(ColoredElement.ORDER_OPEN_BUY,  Color.decode("0x779e2e"));
        	setColor(ColoredElement.THIRD_INSTRUMENT,  Color.decode("0x00c8ff"));
        	setColor(ColoredElement.HT_EQUITY,  Color.decode("0x7092be"));
        	setColor(ColoredElement.HT_BALANCE,  Color.decode("0xdadada"));
        	setColor(ColoredElement.AXIS_PANEL_FOREGROUND, (null));
        	setColor(ColoredElement.BAR_UP,  Color.decode("0xff0000"));
        	setColor(ColoredElement.CANDLE_BEAR,  Color.decode("0x7092be"));
        	setColor(ColoredElement.YIN,  Color.decode("0x7092be"));
        	setColor(ColoredElement.NEUTRAL_BAR,  Color.decode("0xdadada"));
        	setColor(ColoredElement.SECOND_INSTRUMENT,  Color.decode("0xff3200"));
        	setColor(ColoredElement.LINE_DOWN,  Color.decode("0x7092be"));
        	setColor(ColoredElement.PERIOD_SEPARATORS,  Color.decode("0x666666"));
        	setColor(ColoredElement.LAST_CANDLE_TRACKING_LINE,  Color.decode("0x808080"));
        	setColor(ColoredElement.LAST_OPPOSITE_CANDLE_TRACKING_LINE,  Color.decode("0x808080"));
        	setColor(ColoredElement.AXIS_LABEL_BACKGROUND,  Color.decode("0x5f5f5f"));
        	setColor(ColoredElement.ASK,  Color.decode("0xff0000"));
        	setColor(ColoredElement.AXIS_LABEL_BACKGROUND_BID,  Color.decode("0x7092be"));
        	setColor(ColoredElement.BID,  Color.decode("0x7092be"));
        	setColor(ColoredElement.HT_PROFIT_LOSS,  Color.decode("0x7092be"));
        	setColor(ColoredElement.AXIS_LABEL_BACKGROUND_ASK,  Color.decode("0xff0000"));
        	setColor(ColoredElement.AXIS_LABEL_FOREGROUND,  Color.decode("0xdadada"));
        	setColor(ColoredElement.OHLC_BACKGROUND,  Color.decode("0x666666"));
        	setColor(ColoredElement.GRID,  Color.decode("0x3e3d3d"));
        	setColor(ColoredElement.YANG,  Color.decode("0xff0000"));
        	setColor(ColoredElement.FOURTH_INSTRUMENT,  Color.decode("0x00c800"));
        	setColor(ColoredElement.INDICATOR_LAST_VALUE_TRACKING_COLOR,  Color.decode("0x808080"));
        	setColor(ColoredElement.AXIS_PANEL_BACKGROUND, (null));
        	setColor(ColoredElement.OUTLINE,  Color.decode("0x666666"));
        	setColor(ColoredElement.ORDER_MERGING_LINE,  Color.decode("0x7092be"));
        	setColor(ColoredElement.ORDER_CLOSE_SELL,  Color.decode("0x969696"));
        	setColor(ColoredElement.ORDER_CLOSE_BUY,  Color.decode("0x969696"));
            
        	setStroke(StrokeElement.GRID_STROKE, solidStroke);
        	setStroke(StrokeElement.LAST_CANDLE_TRACKING_LINE_STROKE, dotedStroke);
        	setStroke(StrokeElement.INDICATOR_LAST_VALUE_TRACKING_STROKE, dotedStroke);
        	setStroke(StrokeElement.ORDER_LINES_STROKE, fineDashedStroke);
        }
    };
    
    // ===================
    //     Listeners
    // ===================
    
    
    @Override
    public void addChangeListener(IChartThemeChangeListener listener) {
        // Each call adds a new entry, so registering the same listener twice makes it receive
        // every event twice until it is removed.
        listeners.add(new WeakReference<IChartThemeChangeListener>(listener));
    }

    /**
     * Matches by identity and also prunes references whose listener has been collected. This is
     * the only place where cleared references leave the list.
     */
    @Override
    public void removeChangeListener(IChartThemeChangeListener listener) {
        Iterator<WeakReference<IChartThemeChangeListener>> iter = listeners.iterator();
        while (iter.hasNext()) {
            IChartThemeChangeListener l= iter.next().get();
            if (l == null || l == listener)
                iter.remove();
        }
    }

    /**
     * Cleared references are skipped here rather than removed. The loop iterates listeners
     * directly, so callbacks must not add or remove listeners; a change to the list during the
     * loop makes its next step throw ConcurrentModificationException.
     */
    private void fireThemeAdded(IChartTheme theme) {
        for (WeakReference<IChartThemeChangeListener> ref : listeners)
            if (ref.get() != null)
                ref.get().chartThemeAdded(theme);
    }

    /**
     * Called with one theme from remove and with the whole batch of custom themes from
     * restoreDefaultThemes.
     */
    private void fireThemeDeleted(List<IChartTheme> themes) {
        for (WeakReference<IChartThemeChangeListener> ref : listeners)
            if (ref.get() != null)
                ref.get().chartThemeDeleted(themes);
    }

    /**
     * Sent after the replacement is already in THEMES, so listeners that look the theme up by name
     * get the new object.
     */
    private void fireThemeModified(IChartTheme theme) {
        for (WeakReference<IChartThemeChangeListener> ref : listeners)
            if (ref.get() != null)
                ref.get().chartThemeModified(theme);
    }

}
