/*
 * Base for two-point tools that draw a list of levels placed by fractions of the distance between
 * their points. Levels start as null and are filled from getDefaults on first read, so a subclass
 * can change the defaults and setDefaultSettings can restore them. Subclasses draw into the shared
 * path and level line list, and intersects tests that path. The levels, their visibility and the
 * per-option display flags are written to and read back from a preferences node, the levels under
 * a child node with a count and indexed keys.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;
import com.dalralix.api.drawings.ILeveledChartObject.LevelsDisplayOption;

import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.prefs.Preferences;

/**
 * A two point tool drawn at levels between (or beyond) its points, e.g. Fibonacci levels. Each level is
 * {label, value (fraction of the distance between the points), colour or null}.
 */
public abstract class AbstractTwoPointExtLevelsChartObject extends AbstractStickablePointsChartObject implements IRetracementLevels {

    /**
     * Null until set, loaded or asked for, which gives the default levels.
     */
    private List<Object[]> levels;
    /**
     * Shapes of the level lines from the last drawing; transient, so they are rebuilt by drawing
     * and never saved.
     */
    private transient List<Shape> lines;
    private transient GeneralPath path;
    /**
     * Stored inverted so the default false means levels are shown.
     */
    private boolean levelsHidden;
    private boolean showDistance;
    /**
     * Made when first needed: loadPreferences runs in the super constructor, before field initializers.
     */
    private Set<LevelsDisplayOption> hiddenLevelsDisplayOptions;

    public AbstractTwoPointExtLevelsChartObject(String key, IChart.Type type) {
        super(key, type);
    }

    /**
     * currentPoint is set to 2, the point count, since both points are given.
     */
    public AbstractTwoPointExtLevelsChartObject(String key, IChart.Type type, long time1, double price1, long time2, double price2) {
        super(key, type);
        times[0] = time1;
        prices[0] = price1;
        times[1] = time2;
        prices[1] = price2;
        currentPoint = 2;
    }

    /**
     * Each level array is cloned, so editing the copy's list or arrays leaves the source
     * untouched; reading source.getLevels() gives the source its defaults if it had none.
     */
    protected AbstractTwoPointExtLevelsChartObject(AbstractTwoPointExtLevelsChartObject source) {
        super(source);
        this.levels = new ArrayList<Object[]>();
        for (Object[] level : source.getLevels()) {
            this.levels.add(level.clone());
        }
        this.levelsHidden = source.levelsHidden;
        this.showDistance = source.showDistance;
        getHiddenLevelsDisplayOptions().addAll(source.getHiddenLevelsDisplayOptions());
    }

    /**
     * Whether the level lines show what the option names (their labels, their values...).
     */
    public boolean getLevelsDisplayOption(LevelsDisplayOption option) {
        // An option is shown unless it is in the hidden set; an unsupported option is never shown.
        return isLevelsDisplayOptionSupported(option) && !getHiddenLevelsDisplayOptions().contains(option);
    }

    private Set<LevelsDisplayOption> getHiddenLevelsDisplayOptions() {
        if (hiddenLevelsDisplayOptions == null) {
            hiddenLevelsDisplayOptions = EnumSet.noneOf(LevelsDisplayOption.class);
        }
        return hiddenLevelsDisplayOptions;
    }

    public void setLevelsDisplayOption(LevelsDisplayOption option, boolean shown) {
        if (shown) {
            getHiddenLevelsDisplayOptions().remove(option);
        } else {
            getHiddenLevelsDisplayOptions().add(option);
        }
    }

    /**
     * Subclasses override this to turn options off; the save loop still writes every option, as
     * false when unsupported.
     */
    public boolean isLevelsDisplayOptionSupported(LevelsDisplayOption option) {
        return true;
    }

    /**
     * Whether the distance between the two points is labelled also when the drawing is not edited.
     */
    public boolean isDistanceShown() {
        return showDistance;
    }

    public void setShowDistance(boolean showDistance) {
        this.showDistance = showDistance;
    }

    public AbstractTwoPointExtLevelsChartObject(IChart.Type type, Preferences chartObjectNode) {
        super(type, chartObjectNode);
    }

    /**
     * Levels of a new tool: {label, value, colour or null}.
     */
    public List<Object[]> getDefaults() {
        // Labels are the percentage as text, e.g. 0.5 gives "50.0", and the colour slot is null.
        List<Object[]> defaults = new ArrayList<Object[]>();
        for (double value : new double[] {0, 0.236, 0.382, 0.5, 0.618, 1}) {
            defaults.add(new Object[] {String.valueOf(value * 100), value, null});
        }
        return defaults;
    }

    @Override
    public void setDefaultSettings() {
        super.setDefaultSettings();
        // Dropping the list makes the next getLevels rebuild the defaults.
        levels = null;
    }

    /**
     * Returns the live list, so callers such as addLevel change the tool's levels directly.
     */
    public List<Object[]> getLevels() {
        if (levels == null) {
            levels = getDefaults();
        }
        return levels;
    }

    /**
     * Keeps the given list itself; null makes the next read fall back to the defaults.
     */
    public void setLevels(List<Object[]> levels) {
        this.levels = levels;
    }

    public void addLevel(String label, double value, Color color) {
        getLevels().add(new Object[] {label, value, color});
    }

    /**
     * The level lines of the last drawing, for hit testing.
     */
    protected List<Shape> getLines() {
        if (lines == null) {
            lines = new ArrayList<Shape>();
        }
        return lines;
    }

    /**
     * Outline drawn by subclasses; intersects tests against it.
     */
    protected GeneralPath getPath() {
        if (path == null) {
            path = new GeneralPath();
        }
        return path;
    }

    public boolean areLevelsShown() {
        return !levelsHidden;
    }

    public void setLevelsShown(boolean levelsShown) {
        this.levelsHidden = !levelsShown;
    }

    @Override
    public int getPointsCount() {
        return 2;
    }

    @Override
    public boolean intersects(java.awt.Point point, com.dalralix.charts.mappers.IMapper mapper, int range) {
        // Tests the level path rather than the base class's drawing path, with a square of side 2
        // * range centred on the point.
        return !isHidden() && com.dalralix.charts.utils.GraphicHelper.intersects(getPath(),
                new java.awt.geom.Rectangle2D.Float(point.x - range, point.y - range, 2 * range, 2 * range));
    }

    @Override
    public void savePreferences(Preferences chartObjectNode, boolean onlyCommon) {
        super.savePreferences(chartObjectNode, onlyCommon);
        // Flags are saved as shown rather than hidden, matching the true default used when
        // loading.
        chartObjectNode.putBoolean(ChartObjectPreferencesKeys.SHOW_LEVELS, areLevelsShown());
        for (LevelsDisplayOption option : LevelsDisplayOption.values()) {
            chartObjectNode.putBoolean(ChartObjectPreferencesKeys.LEVEL_DISPLAY_OPTION + option.name(), getLevelsDisplayOption(option));
        }
        Preferences levelsNode = chartObjectNode.node(ChartObjectPreferencesKeys.LEVELS);
        levelsNode.putInt("count", getLevels().size());
        for (int i = 0; i < getLevels().size(); i++) {
            Object[] level = getLevels().get(i);
            levelsNode.put(ChartObjectPreferencesKeys.LEVEL_LABEL + i, String.valueOf(level[0]));
            // Level values must be Double here, as getDefaults and addLevel store them; labels are
            // saved as text and colours only when set.
            levelsNode.putDouble(ChartObjectPreferencesKeys.LEVEL_VALUE + i, (Double) level[1]);
            if (level[2] != null) {
                levelsNode.putInt(ChartObjectPreferencesKeys.LEVEL_COLOR + i, ((Color) level[2]).getRGB());
            }
        }
    }

    @Override
    public void loadPreferences(Preferences chartObjectNode, boolean onlyCommon) {
        super.loadPreferences(chartObjectNode, onlyCommon);
        // Missing keys read as true, so a node without them shows the levels and every option.
        levelsHidden = !chartObjectNode.getBoolean(ChartObjectPreferencesKeys.SHOW_LEVELS, true);
        for (LevelsDisplayOption option : LevelsDisplayOption.values()) {
            setLevelsDisplayOption(option, chartObjectNode.getBoolean(ChartObjectPreferencesKeys.LEVEL_DISPLAY_OPTION + option.name(), true));
        }
        Preferences levelsNode = chartObjectNode.node(ChartObjectPreferencesKeys.LEVELS);
        // Without a saved count the levels are left as they were, which for a new object means
        // defaults on first read; a count of 0 gives an empty list.
        int count = levelsNode.getInt("count", -1);
        if (count >= 0) {
            levels = new ArrayList<Object[]>();
            for (int i = 0; i < count; i++) {
                // Integer.MIN_VALUE marks a level saved without a colour, which loads back as
                // null.
                int rgb = levelsNode.getInt(ChartObjectPreferencesKeys.LEVEL_COLOR + i, Integer.MIN_VALUE);
                levels.add(new Object[] {levelsNode.get(ChartObjectPreferencesKeys.LEVEL_LABEL + i, ""),
                        levelsNode.getDouble(ChartObjectPreferencesKeys.LEVEL_VALUE + i, 0), rgb == Integer.MIN_VALUE ? null : new Color(rgb)});
            }
        }
    }
}
