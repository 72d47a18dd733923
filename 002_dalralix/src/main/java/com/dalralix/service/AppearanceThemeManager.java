/*
 * Holds the current theme and zoom and turns them into Swing defaults. loadTheme parses the theme
 * XML, and put writes each entry into UIManager, keeping font entries as the 100 % base fonts.
 * getFont derives zoomed fonts lazily from those bases and caches them, while getCachedFont shares
 * one Font per name, style and size. A theme or zoom change first updates this state and then has
 * fire tell the observers on the event thread. The font maps and current values are guarded by
 * this object's lock, and the observer set by its own.
 */
package com.dalralix.service;

import com.dalralix.login.ui.laf.LAFXMLConstants;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.util.ImageFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.InsetsUIResource;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads a theme file (rc/themes/light.xml, rc/themes/dark.xml, or a file the user picks) into
 * the UIManager defaults, scales the theme's fonts by the zoom ratio, and tells the registered
 * observers when either changes. A settings storage, once given, supplies the stored theme and
 * zoom and keeps every later change.
 */
public class AppearanceThemeManager implements IAppearanceThemeManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(AppearanceThemeManager.class);

    /**
     * Built-in themes are class-path resources in this folder, named by the lower-cased enum
     * constant.
     */
    private static final String THEMES_FOLDER = "rc/themes/";
    private static final Font DEFAULT_FONT = new Font(Font.DIALOG, Font.PLAIN, 12);

    /**
     * Starting values; the constructor loads the light theme so UIManager holds its entries before
     * any storage is set.
     */
    private AppearanceTheme currentTheme = AppearanceTheme.LIGHT;
    private ZoomMode currentZoomMode = ZoomMode.STANDARD;
    private IAppearanceThemesSettingsStorage settingsStorage;

    /** The theme's fonts at 100 %. */
    private final Map<String, Font> baseFonts = new HashMap<String, Font>();
    /**
     * Zoomed fonts by property key, filled lazily by getFont and emptied whenever the base fonts
     * or the zoom change.
     */
    private final Map<String, Font> zoomedFonts = new HashMap<String, Font>();
    /**
     * Fonts by a "name|style|size" key. This map is never cleared, so equal requests return the
     * same object across theme and zoom changes.
     */
    private final Map<String, Font> cachedFonts = new HashMap<String, Font>();
    /**
     * Weak keys mean that registering does not keep an observer alive; an observer with no other
     * reference drops out of the set on its own.
     */
    private final Set<IAppearanceThemeObservable> observables = Collections.newSetFromMap(new WeakHashMap<IAppearanceThemeObservable, Boolean>());

    public AppearanceThemeManager() {
        // Nothing is fired here, since no observer can have registered yet.
        loadTheme(currentTheme, null);
    }

    /**
     * Takes the stored theme and zoom, and stores each later change there.
     */
    public void setSettingsStorage(IAppearanceThemesSettingsStorage settingsStorage) {
        // The storage is detached while its stored values are applied, so applying them does not
        // write the same values straight back.
        this.settingsStorage = null;
        try {
            String themeNameOrPath = settingsStorage.loadAppearanceThemeNameOrPath();
            if (themeNameOrPath != null) {
                boolean named = false;
                // The name is checked against every constant instead of calling valueOf alone,
                // which would throw for a path; a value that names no constant is taken as a
                // custom theme file path.
                for (AppearanceTheme theme : AppearanceTheme.values()) {
                    named |= theme.name().equals(themeNameOrPath);
                }
                if (named) {
                    changeAppearanceTheme(AppearanceTheme.valueOf(themeNameOrPath), null);
                } else {
                    changeAppearanceTheme(AppearanceTheme.CUSTOM, themeNameOrPath);
                }
            }
            ZoomMode zoomMode = settingsStorage.loadZoomMode();
            if (zoomMode != null) {
                changeZoomMode(zoomMode);
            }
        } catch (RuntimeException e) {
            // A failing storage read or theme change is logged, and the storage is still attached
            // below.
            LOGGER.error(e.getMessage(), e);
        }
        this.settingsStorage = settingsStorage;
    }

    @Override
    public synchronized AppearanceTheme getCurrentTheme() {
        return currentTheme;
    }

    @Override
    public synchronized ZoomMode getCurrentZoomMode() {
        return currentZoomMode;
    }

    @Override
    public void changeAppearanceTheme(AppearanceTheme appearanceTheme, String customThemePath) {
        // A theme that fails to load changes nothing: there is no storage write and no
        // notification.
        if (!loadTheme(appearanceTheme, customThemePath)) {
            return;
        }
        if (settingsStorage != null) {
            // Custom themes are stored by their file path and built-in ones by constant name, the
            // two forms setSettingsStorage reads back.
            settingsStorage.putAppearanceThemeNameOrPath(appearanceTheme == AppearanceTheme.CUSTOM ? customThemePath : appearanceTheme.name());
        }
        // The theme brings its own fonts, which the observers take at the current zoom; they lay
        // themselves out again with them, a tabbed pane its tabs too.
        fire(true, true);
    }

    @Override
    public void changeZoomMode(ZoomMode zoomMode) {
        synchronized (this) {
            // The zoom and the emptied cache change together under the lock, so getFont never
            // pairs the new ratio with fonts zoomed at the old one.
            currentZoomMode = zoomMode;
            zoomedFonts.clear();
        }
        if (settingsStorage != null) {
            settingsStorage.putZoomMode(zoomMode);
        }
        // Only zoom is reapplied, because the theme's colors and other entries are unchanged.
        fire(false, true);
    }

    @Override
    public void changeFontMode(int steps) {
        ZoomMode[] zoomModes = ZoomMode.values();
        // Moves the given number of steps along the enum order, clamped to both ends. For example,
        // ordinal 1 with steps -3 gives index 0, and at the last mode any positive step keeps the
        // same index.
        int index = Math.max(0, Math.min(zoomModes.length - 1, getCurrentZoomMode().ordinal() + steps));
        // A mode left unchanged by clamping causes no store and no notification.
        if (zoomModes[index] != getCurrentZoomMode()) {
            changeZoomMode(zoomModes[index]);
        }
    }

    @Override
    public synchronized Font getFont(String lafPropertyFont) {
        // Lookup order: the zoomed cache, then the theme's base font, then whatever UIManager
        // holds under the key, and finally plain 12-point Dialog.
        Font font = zoomedFonts.get(lafPropertyFont);
        if (font == null) {
            Font base = baseFonts.get(lafPropertyFont);
            if (base == null) {
                base = UIManager.getFont(lafPropertyFont);
            }
            if (base == null) {
                base = DEFAULT_FONT;
            }
            // The size is the base size times the zoom ratio, rounded, so a 12-point base at a
            // ratio of 1.25 becomes 15.
            font = getCachedFont(base.getName(), base.getStyle(), Math.round(base.getSize() * currentZoomMode.getRatio()));
            zoomedFonts.put(lafPropertyFont, font);
        }
        return font;
    }

    @Override
    public synchronized Font getCachedFont(String name, int style, int size) {
        // For example, a bold 15-point Dialog font has the key "Dialog|1|15", since Font.BOLD is
        // 1.
        String key = name + '|' + style + '|' + size;
        Font font = cachedFonts.get(key);
        if (font == null) {
            // FontUIResource marks the font as coming from the look and feel, so UI delegates may
            // replace it while fonts set directly on a component stay.
            font = new FontUIResource(name, style, size);
            cachedFonts.put(key, font);
        }
        return font;
    }

    @Override
    public void addAppearanceThemeChangeListener(IAppearanceThemeObservable observable) {
        synchronized (observables) {
            observables.add(observable);
        }
    }

    @Override
    public void processContainerRecursively(Container container, boolean applyTheme, boolean applyZoom) {
        // The container is applied before its children, depth first; children that are not
        // Containers are skipped.
        if (container instanceof IAppearanceThemeObservable) {
            apply((IAppearanceThemeObservable) container, applyTheme, applyZoom);
        }
        for (Component component : container.getComponents()) {
            if (component instanceof Container) {
                processContainerRecursively((Container) component, applyTheme, applyZoom);
            }
        }
    }

    /**
     * Tells the registered observers and every observing component of the open windows, each
     * once. A registered component is told with the observing components it holds, as a window
     * is: a panel kept while its tab is closed is in no window then.
     */
    private void fire(boolean applyTheme, boolean applyZoom) {
        // Wrapped in a Runnable so components are touched only on the event dispatch thread. From
        // any other thread, notification runs later and this method returns at once.
        Runnable notifier = () -> {
            // An identity set, so an observer reached both through registration and through a
            // window is told only once, whatever its equals does.
            Set<IAppearanceThemeObservable> told = Collections.newSetFromMap(new IdentityHashMap<IAppearanceThemeObservable, Boolean>());
            List<IAppearanceThemeObservable> copy;
            synchronized (observables) {
                // Copied under the lock, so observers registering during notification do not
                // disturb the loop.
                copy = new ArrayList<IAppearanceThemeObservable>(observables);
            }
            for (IAppearanceThemeObservable observable : copy) {
                // A registered component has its whole subtree told, not just itself.
                if (observable instanceof Component) {
                    tellTree((Component) observable, applyTheme, applyZoom, told);
                } else if (told.add(observable)) {
                    apply(observable, applyTheme, applyZoom);
                }
            }
            // Next comes every open window's tree, and the told set skips whatever was handled
            // above.
            for (Window window : Window.getWindows()) {
                tellTree(window, applyTheme, applyZoom, told);
                // Revalidating and repainting after telling lets layouts pick up the new fonts and
                // insets.
                window.revalidate();
                window.repaint();
            }
        };
        if (SwingUtilities.isEventDispatchThread()) {
            notifier.run();
        } else {
            SwingUtilities.invokeLater(notifier);
        }
    }

    private void tellTree(Component component, boolean applyTheme, boolean applyZoom, Set<IAppearanceThemeObservable> told) {
        // told.add is false for an observer already told, which is then skipped, though its
        // children are still walked.
        if (component instanceof IAppearanceThemeObservable && told.add((IAppearanceThemeObservable) component)) {
            apply((IAppearanceThemeObservable) component, applyTheme, applyZoom);
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                tellTree(child, applyTheme, applyZoom, told);
            }
        }
        // A menu's items lie in its popup, which is in no window while the menu is closed.
        if (component instanceof JMenu) {
            tellTree(((JMenu) component).getPopupMenu(), applyTheme, applyZoom, told);
        }
    }

    private static void apply(IAppearanceThemeObservable observable, boolean applyTheme, boolean applyZoom) {
        // Theme is applied before zoom, so zoom works on the new theme. An exception from one
        // observer is logged and does not stop the others.
        try {
            if (applyTheme) {
                observable.applyNewTheme();
            }
            if (applyZoom) {
                observable.applyZoomMode();
            }
        } catch (RuntimeException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Returns false, keeping the current theme, when the theme file cannot be read.
     */
    private boolean loadTheme(AppearanceTheme appearanceTheme, String customThemePath) {
        try {
            Document document;
            if (appearanceTheme == AppearanceTheme.CUSTOM) {
                document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(customThemePath));
            } else {
                // For example, DARK becomes rc/themes/dark.xml.
                String resource = THEMES_FOLDER + appearanceTheme.name().toLowerCase() + ".xml";
                try (InputStream in = AppearanceThemeManager.class.getClassLoader().getResourceAsStream(resource)) {
                    if (in == null) {
                        // A missing resource ends up in the catch below, which returns false.
                        throw new IllegalStateException("The theme is missing: " + resource);
                    }
                    document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
                }
            }
            Map<String, Font> fonts = new HashMap<String, Font>();
            // Only the root's direct element children are read; text and comment nodes between
            // them are skipped.
            for (Node node = document.getDocumentElement().getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node instanceof Element) {
                    put((Element) node, fonts);
                }
            }
            // The theme, the base fonts and the emptied zoom cache change together, so getFont
            // never sees a mix of old and new values.
            synchronized (this) {
                currentTheme = appearanceTheme;
                baseFonts.clear();
                baseFonts.putAll(fonts);
                zoomedFonts.clear();
            }
            return true;
        } catch (Exception e) {
            LOGGER.error("Cannot load the " + appearanceTheme + " theme", e);
            return false;
        }
    }

    /**
     * One theme entry into the UIManager defaults. A font entry without a size names a font
     * family, which is stored as a string.
     */
    private static void put(Element element, Map<String, Font> fonts) {
        String name = element.getAttribute(LAFXMLConstants.ATTRIBUTE_NAME);
        String value = element.getAttribute(LAFXMLConstants.ATTRIBUTE_VALUE);
        switch (element.getTagName()) {
        case LAFXMLConstants.NODE_COLOR:
            // The value is "#" and hex digits. "#336699" (length 7) gives an opaque color, while
            // "#80336699" (length 9) turns alpha on, with 0x80 as the alpha. Parsing as a long
            // first accepts values above 0x7FFFFFFF before the cast to int.
            UIManager.put(name, new ColorUIResource(new Color((int) Long.parseLong(value.substring(1), 16), value.length() > 7)));
            break;
        case LAFXMLConstants.NODE_BOOLEAN:
            UIManager.put(name, Boolean.valueOf(value));
            break;
        case LAFXMLConstants.NODE_INT:
            UIManager.put(name, Integer.valueOf(value));
            break;
        case LAFXMLConstants.NODE_INSETS:
            // InsetsUIResource takes top, left, bottom, right, the same order as the attributes
            // read here.
            UIManager.put(name, new InsetsUIResource(
                    Integer.parseInt(element.getAttribute(LAFXMLConstants.ATTRIBUTE_TOP)),
                    Integer.parseInt(element.getAttribute(LAFXMLConstants.ATTRIBUTE_LEFT)),
                    Integer.parseInt(element.getAttribute(LAFXMLConstants.ATTRIBUTE_BOTTOM)),
                    Integer.parseInt(element.getAttribute(LAFXMLConstants.ATTRIBUTE_RIGHT))));
            break;
        case LAFXMLConstants.NODE_FONT:
            String size = element.getAttribute(LAFXMLConstants.ATTRIBUTE_SIZE);
            if (size.isEmpty()) {
                // Without a size the value is a family name stored as a string, so it is never
                // zoomed.
                UIManager.put(name, value);
            } else {
                String style = element.getAttribute(LAFXMLConstants.ATTRIBUTE_STYLE);
                // Any other style, or none, gives plain.
                int fontStyle = "bold".equalsIgnoreCase(style) ? Font.BOLD : "italic".equalsIgnoreCase(style) ? Font.ITALIC : Font.PLAIN;
                // An empty family falls back to Dialog. The font goes both into the base map for
                // zooming and into UIManager.
                Font font = new FontUIResource(value.isEmpty() ? Font.DIALOG : value, fontStyle, Integer.parseInt(size));
                fonts.put(name, font);
                UIManager.put(name, font);
            }
            break;
        case LAFXMLConstants.NODE_ICON:
            UIManager.put(name, new ImageIcon(ImageFactory.getImage(value)));
            break;
        case LAFXMLConstants.NODE_UI:
            // Maps a UI class ID to the name of its delegate class, which is the form UIManager
            // uses to look up component UIs.
            UIManager.put(element.getAttribute(LAFXMLConstants.ATTRIBUTE_ID), element.getAttribute(LAFXMLConstants.ATTRIBUTE_CLASS));
            break;
        default:
            // Unknown tags are ignored.
            break;
        }
    }
}
