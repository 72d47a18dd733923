/*
 * Saves chart themes to Java Preferences and loads them back. Each theme is a child node named
 * after the theme, holding color, font and stroke subnodes obtained from MainPreferenceNodes.
 * Colors are hex strings, fonts are serialized byte arrays, and strokes are a width float plus a
 * serialized dash array. save and saveTheme share createThemeNode and differ only in the parent
 * node and in flushing; loadThemes walks the child names under the same parent and rebuilds each
 * through loadTheme. Failures on a single element are logged and skipped, so a theme can load
 * partially.
 */
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.persistence.ChartTheme;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ThemePreferences {
    private static Logger LOGGER = LoggerFactory.getLogger(ThemePreferences.class);

    /**
     * Deletes every saved theme under the main themes node, together with the "Selected" key that
     * restoreSelectedTheme reads there; a store failure is only logged.
     */
    void removeAllThemes() {
        try {
            MainPreferenceNodes.getThemesNode().removeNode();
        } catch (BackingStoreException ex) {
            LOGGER.warn("Unable to remove themes node : " + ex.getMessage(), ex);
        }
    }

    /**
     * Writes under the main themes node and flushes only this theme's subtree.
     */
    void save(IChartTheme theme) {
        Preferences themesNode = MainPreferenceNodes.getThemesNode();
        Preferences themeNode = createThemeNode(theme, themesNode);
        PreferenceUtils.flush(themeNode);
    }

    /**
     * Writes under a "Themes" child of the given node and does not flush; loadThemes(parentNode)
     * reads from the same place.
     */
    void saveTheme(IChartTheme theme, Preferences parentNode) {
        Preferences themesRootNode = parentNode.node("Themes");
        createThemeNode(theme, themesRootNode);
    }

    /**
     * Values go into any existing node of the same name, so keys not written this time keep their
     * old values. A theme without a DEFAULT color is not stored: its node is removed, possibly
     * after earlier colors were written into it, and the removed node is returned.
     */
    private static Preferences createThemeNode(IChartTheme theme, Preferences themesRootNode) {
        Preferences themeNode = themesRootNode.node(theme.getName());

        Preferences colorsNode = MainPreferenceNodes.getThemeColorsNode(themeNode);
        for (IChartTheme.ColoredElement chartElement : IChartTheme.ColoredElement.values()) {
            Color color = theme.getColor(chartElement);
            // Null colors other than DEFAULT leave no key, so loadTheme does not set that element.
            if (color == null) {
                if (chartElement == IChartTheme.ColoredElement.DEFAULT) {
                    try {
                        themeNode.removeNode();
                    } catch (BackingStoreException ignored) {
                    }
                    return (themeNode);
                }
            } else {
                // For opaque colors, alpha is masked off, and OR-ing 0x1000000 forces seven hex
                // digits, so substring(1) gives zero-padded RRGGBB. For example, blue 0xFF0000FF
                // becomes 0x10000FF, then "10000ff", then "0000ff". Translucent colors are stored
                // as zero-padded AARRGGBB.
                colorsNode.put(chartElement.name(), color.getAlpha() == 255
                        ? Integer.toHexString(color.getRGB() & 0x00FFFFFF | 0x1000000).substring(1)
                        : String.format("%08x", color.getRGB()));
            }
        }

        Preferences fontsNode = MainPreferenceNodes.getThemeFontsNode(themeNode);
        for (IChartTheme.TextElement textElement : IChartTheme.TextElement.values()) {
            try {
                // A font that cannot be serialized is logged and skipped; the remaining fonts and
                // the strokes are still written.
                fontsNode.putByteArray(textElement.name(), PreferenceUtils.object2Bytes(theme.getFont(textElement)));
            } catch (Exception ex) {
                LOGGER.warn("Unable to store font for " + textElement.name() + "@" + theme.getName() + " : " + ex.getMessage(), ex);
            }
        }

        Preferences strokesNode = MainPreferenceNodes.getThemeStrokesNode(themeNode);
        for (IChartTheme.StrokeElement strokeElement : IChartTheme.StrokeElement.values()) {
            Preferences strokeNode = strokesNode.node(strokeElement.name());
            // Only width and dash array are stored per stroke element; the loader takes cap, join,
            // miter limit and dash phase from BASIC_STROKE.
            strokeNode.putFloat("StrokeWidth", theme.getStroke(strokeElement).getLineWidth());
            strokeNode.putByteArray("StrokeDash", PreferenceUtils.object2Bytes(theme.getStroke(strokeElement).getDashArray()));
        }
        return (themeNode);
    }

    /**
     * Returns null when no theme name is stored under "Selected".
     */
    static String restoreSelectedTheme() {
        return (MainPreferenceNodes.getThemesNode().get("Selected", null));
    }

    List<IChartTheme> loadThemes(Preferences parentNode) {
        List<IChartTheme> themes = new ArrayList<IChartTheme>();

        // A null parent means the main themes node used by save(); otherwise it is the "Themes"
        // child that saveTheme() writes.
        Preferences themesNode = (parentNode == null) ? MainPreferenceNodes.getThemesNode() :
                parentNode.node("Themes");
        String themeName;

        try {
            for (String child : themesNode.childrenNames()) {
                themeName = child;
                IChartTheme theme = loadTheme(themeName, themesNode);
                if (theme != null) {
                    themes.add(theme);
                }
            }
        } catch (Exception ex) {
            // An exception from childrenNames() or inside the loop ends loading; themes built
            // before it are still returned.
            LOGGER.warn("Unable to load themes : " + ex.getClass().getName()
                    + " "
                    + ex.getMessage(), ex);
        }

        return (themes);
    }

    /**
     * Builds a ChartTheme from one node. It returns null if anything outside the per-element
     * handlers throws, and loadThemes then leaves that theme out.
     */
    private IChartTheme loadTheme(String themeName, Preferences themesRootNode) {
        try {
            ChartTheme theme = new ChartTheme(themeName);
            Preferences colorsNode;
            Preferences fontsNode;
            Preferences strokesNode;

            Preferences themeNode = themesRootNode.node(themeName);

            colorsNode = MainPreferenceNodes.getThemeColorsNode(themeNode);
            for (String chartElement : colorsNode.keys()) {
                // comes in AARRGGBB format when alpha is not opaque and in RRGGBB format otherwise
                String colorStr = colorsNode.get(chartElement, "000000");
                Color color;
                // Eight digits carry alpha. They go through Long.parseLong because a value with
                // the top bit set overflows Integer.parseInt. For example, "800000ff" parses to
                // 0x800000FF, its int cast is negative, and Color(int, true) reads 0x80 as alpha.
                // Shorter strings go through Color.decode and come out opaque.
                if (colorStr.length() == 8) {
                    color = new Color((int) Long.parseLong(colorStr, 16), true);
                } else {
                    color = Color.decode("0x" + colorStr);
                }
                try {
                    // Keys that match no ColoredElement constant are ignored.
                    theme.setColor(IChartTheme.ColoredElement.valueOf(chartElement), color);
                } catch (IllegalArgumentException ex) {
                    // swallow
                }
            }

            fontsNode = MainPreferenceNodes.getThemeFontsNode(themeNode);
            for (String textElement : fontsNode.keys()) {
                try {
                    theme.setFont(IChartTheme.TextElement.valueOf(textElement),
                                  (Font) PreferenceUtils.bytesToObject(fontsNode.getByteArray(textElement, null)));
                } catch (Exception ex) {
                    LOGGER.warn("Unable to load font for " + textElement + "@" + themeName + " : " + ex.getMessage(), ex);
                }
            }

            strokesNode = MainPreferenceNodes.getThemeStrokesNode(themeNode);
            // Iterates the enum rather than the stored keys, so every stroke element is set.
            // node() creates a missing subnode, and absent keys fall back to BASIC_STROKE's width
            // and dash array.
            for (IChartTheme.StrokeElement strokeElement : IChartTheme.StrokeElement.values()) {
                try {
                    Preferences strokeNode = strokesNode.node(strokeElement.name());
                    float strokeWidth = strokeNode.getFloat("StrokeWidth", IChartTheme.StrokeElement.BASIC_STROKE.getLineWidth());
                    float[] dash = (float[]) PreferenceUtils.bytesToObject(strokeNode.getByteArray("StrokeDash",
                            PreferenceUtils.object2Bytes(IChartTheme.StrokeElement.BASIC_STROKE.getDashArray())));

                    theme.setStroke(strokeElement, new BasicStroke(strokeWidth,
                            IChartTheme.StrokeElement.BASIC_STROKE.getEndCap(),
                            IChartTheme.StrokeElement.BASIC_STROKE.getLineJoin(),
                            IChartTheme.StrokeElement.BASIC_STROKE.getMiterLimit(),
                            dash,
                            IChartTheme.StrokeElement.BASIC_STROKE.getDashPhase()));
                } catch (Exception ex) {
                    LOGGER.warn("Unable to load stroke for " + strokeElement + "@" + themeName + " : " + ex.getMessage(), ex);
                }
            }
            return (theme);
        } catch (Exception ex) {
            LOGGER.warn("Unable to load theme [" + themeName + "] : " + ex.getMessage(), ex);
            return (null);
        }
    }
}
