package com.dalralix.charts.dialogs.indicators;

import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.api.indicators.LevelInfo;
import com.dalralix.api.indicators.OutputParameterInfo;
import com.dalralix.charts.chartbuilder.IDataManagerAndIndicatorsContainer;
import com.dalralix.charts.dialogs.indicators.listener.IndicatorChangeListener;
import com.dalralix.dds2.greed.agent.strategy.StratUtils;
import com.dalralix.dds2.greed.gui.ChartProperties;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

/**
 * Edits a working copy of an indicator's levels. Every change made through this model is written
 * back to the indicator wrapper as a sorted, cloned list and reported to the change listener.
 */
class IndicatorLevelsTableModel extends AbstractTableModel {

    /**
     * Table column indexes, used in getValueAt(), setValueAt() and other methods.
     */
    static final int COLUMN_LABEL_IDX = 0;
    static final int COLUMN_VALUE_IDX = 1;
    static final int COLUMN_COLOR_IDX = 2;
    static final int COLUMN_STYLE_IDX = 3;
    static final int COLUMN_WIDTH_IDX = 4;
    static final int COLUMN_TRANSPARENCY_IDX = 5;
    static final int COLUMN_ADD_REMOVE_IDX = 6;

    /**
     * The percentage of the price range added above and below it; 100 means each side grows by the
     * full range.
     */
    private static final int PRICE_PERCENT_RESERVE = 100;


    private final IDataManagerAndIndicatorsContainer indicatorsContainer;
    private final IndicatorChangeListener indicatorChangeListener;
    private IndicatorWrapper indicatorWrapper;
    private List<LevelInfo> levels;
    /**
     * All bounds stay 0 until an indicator is set.
     */
    private double valueMinimum = 0; // min/max value values depends on the indicator graph height
    private double valueMaximum = 0;
    private double stepSize = 0;
    private int scale = 0;



    /**
     * Creates model.
     * @param indicatorsContainer       indicators container.
     * @param indicatorChangeListener   indicator change listeners.
     */
    public IndicatorLevelsTableModel(IDataManagerAndIndicatorsContainer indicatorsContainer, IndicatorChangeListener indicatorChangeListener) {
        this.indicatorsContainer = indicatorsContainer;
        this.indicatorChangeListener = indicatorChangeListener;
    }

    /**
     * Sets indicator to work with.
     * @param indicatorWrapper              indicator wrapper.
     */
    public void setIndicator(IndicatorWrapper indicatorWrapper) {
        this.indicatorWrapper = indicatorWrapper;
        if (indicatorWrapper != null) {
            // clone of the indicator levels
            levels = new ArrayList();
            for (LevelInfo levelInfo : indicatorWrapper.getLevelInfoList()) {
                levels.add(levelInfo.clone());
            }
            Collections.sort(levels);
        } else {
            levels = null;
        }
        // Bounds are evaluated after levels is assigned, because sub-window bounds widen to
        // include the levels.
        evaluateValueBounds();
        fireTableDataChanged();
    }

    /**
     * Adds new level to indicator.
     * Has no effect if no indicator has been defined yet.
     */
    public void addLevel() {
        if (indicatorWrapper == null) {
            return;
        }
        // Bounds are recomputed first because the container's price range can change between
        // additions.
        evaluateValueBounds();
        LevelInfo levelInfo = new LevelInfo(getNextLevelValue());
        levelInfo.setLabel("");
        // New levels are appended unsorted. The list is sorted only in setIndicator; getLevels
        // returns a sorted copy.
        levels.add(levelInfo);
        fireTableDataChanged();
        fireIndicatorChanged();
    }

    /**
     * Removes the level with the given index.
     * Has no effect if no indicator has been defined yet.
     * @param rowIndex          index of row to remove.
     */
    public void removeLevel(int rowIndex) {
        if (indicatorWrapper == null) {
            return;
        }
        // rowIndex must be a valid list index; otherwise List.remove throws
        // IndexOutOfBoundsException. levels is non-null here because setIndicator sets it whenever
        // the wrapper is non-null.
        levels.remove(rowIndex);
        fireTableDataChanged();
        fireIndicatorChanged();
    }

    /**
     * Returns current level values.
     * @return              current level values.
     */
    public List<LevelInfo> getLevels() {
        if (levels == null) {
            return null;
        }
        // Callers receive sorted clones and may change them without affecting the table.
        List<LevelInfo> levelsCopy = new ArrayList();
        for (LevelInfo levelInfo : levels) {
            levelsCopy.add(levelInfo.clone());
        }
        Collections.sort(levelsCopy);
        return levelsCopy;
    }

    /**
     * Returns first found level with the same value as another level if exists
     * .
     * @param validationLevels              levels to validate.
     * @return                              first level value with similar value to another level or null if there is none of such.
     */
    public Double getIdenticalLevelValue(List<LevelInfo> validationLevels) {
        if (validationLevels == null || validationLevels.isEmpty()) {
            return null;
        }

        Set<Double> uniqueValues = new HashSet();
        for (LevelInfo levelInfo : validationLevels) {
            // Comparison uses Double.equals, so only exactly equal values match: 30.0 twice
            // returns 30.0, while 30.0 and 30.0001 return null. Only the given list is checked,
            // not this model's levels.
            if (uniqueValues.contains(levelInfo.getValue())) {
                return levelInfo.getValue();
            }
            uniqueValues.add(levelInfo.getValue());
        }

        return null;
    }

    /**
     * Evaluate the possible value bounds for the indicator.
     */
    private void evaluateValueBounds() {
        if (indicatorWrapper == null) {
            valueMinimum = 0;
            valueMaximum = 0;
            stepSize = 0;
            scale = 0;
        } else if (indicatorWrapper.shouldBeShownOnSubWin()) {
            // for sub-window indicator evaluate the possible intervals as current indicator height
            valueMaximum = normalizeDouble(indicatorsContainer.getMaxPriceFor(indicatorWrapper.getId()));
            valueMinimum = normalizeDouble(indicatorsContainer.getMinPriceFor(indicatorWrapper.getId()));
            stepSize = 0;
            scale = 0;
            double temp = valueMaximum;
            // temp keeps the original maximum so the swap still works when the container returns
            // the two values reversed.
            valueMaximum = Math.max(valueMaximum, valueMinimum); // the container gives no guarantee about min/max order
            valueMinimum = Math.min(temp, valueMinimum);
            double priceInterval = Math.abs(valueMaximum - valueMinimum); // now we can be sure that max >= min
            double percent = priceInterval / 100;
            // Finds the fewest decimals at which one percent of the range still rounds to
            // non-zero. For the range 1.2245..1.2345 the percent is 0.0001, which first survives
            // rounding at four decimals, so stepSize becomes 0.0001 and scale ends at 5 before the
            // decrement below.
            while (stepSize == 0 && scale <= 10) {
                double modifier = Math.pow(10, scale++);
                stepSize = Math.round(percent*modifier) / modifier;
            }
            // A zero range, which also occurs when both prices were NaN or infinite, leaves
            // stepSize at 0 after the loop; it then falls back to 0.001 with scale 10. A step
            // above 1 is capped at 1: a range of 500 gives a percent of 5 and a step of 1.
            if (stepSize == 0) {
                stepSize = 0.001;
            } else if (stepSize > 1) {
                stepSize = 1;
            }
            // The loop increments scale once past the decimals that produced the step; this undoes
            // that.
            if (scale > 0) {
                scale--;
            }
            // Widens each side by the whole range (100 percent) and rounds to the step's decimals,
            // so 1.2245..1.2345 becomes 1.2145..1.2445.
            valueMaximum = new BigDecimal(valueMaximum + PRICE_PERCENT_RESERVE*percent).setScale(scale, BigDecimal.ROUND_HALF_EVEN).doubleValue();
            valueMinimum = new BigDecimal(valueMinimum - PRICE_PERCENT_RESERVE*percent).setScale(scale, BigDecimal.ROUND_HALF_EVEN).doubleValue();
            stepSize = new BigDecimal(stepSize).setScale(scale, BigDecimal.ROUND_HALF_EVEN).doubleValue();


            // extends the max/min value range with the intervals chosen by user
            if (levels != null && !levels.isEmpty()) {
                for (LevelInfo levelInfo : levels) {
                    if (levelInfo.getValue() > valueMaximum) {
                        valueMaximum = levelInfo.getValue();
                    }
                    if (levelInfo.getValue() < valueMinimum) {
                        valueMinimum = levelInfo.getValue();
                    }
                }
            }
        } else {
            // for main window indicators use the predefined level bounds and step
            valueMinimum = ChartProperties.MIN_LEVEL_VALUE;
            valueMaximum = ChartProperties.MAX_LEVEL_VALUE;
            stepSize = ChartProperties.LEVEL_STEP_SIZE;
            scale = 0;
        }
    }

    /**
     * Returns next default level value.
     * @return                  next default level value.
     */
    private Double getNextLevelValue() {
        double nextLevelValue = valueMinimum; // default level value

        if (ObjectUtils.isNullOrEmpty(levels)) {
            // if there is no levels, we define new level in the center of our bounds
            nextLevelValue = StratUtils.round((valueMaximum + valueMinimum) / 2, scale);
        } else {
            double currentValue = levels.get(levels.size() - 1).getValue();
            // The next value follows the last row, not the largest value; a last value of 70 gives
            // 70 + stepSize * NEXT_LEVEL_INCREMENT. The result is not limited to valueMaximum.
            nextLevelValue = currentValue + stepSize * ChartProperties.NEXT_LEVEL_INCREMENT;
        }
        return nextLevelValue;
    }

    /**
     * Normalizes the given value to represent "normal" double.
     * @param value             some value.
     * @return                  normalized value.
     */
    private double normalizeDouble(double value) {
        // NaN and infinite prices count as 0.
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            value = 0;
        }
        return value;
    }


    /**
     * Returns minimum acceptable value for level.
     * @return          minimum acceptable value for level.
     */
    public double getValueMinimum() {
        return valueMinimum;
    }

    /**
     * Returns maximum acceptable value for level.
     * @return          maximum acceptable value for level.
     */
    public double getValueMaximum() {
        return valueMaximum;
    }

    /**
     * Returns step size for value spinner editor.
     * @return          step size for value spinner editor.
     */
    public double getStepSize() {
        return stepSize;
    }

    /**
     * Returns data scale.
     * @return          data scale.
     */
    public int getScale() {
        return scale;
    }


    /**
     * Notify model that indicator parameters has been changed and thus this has to be applied to existing indicator.
     */
    private void fireIndicatorChanged() {
        // Needs a non-null wrapper. Callers reach this only after checking the wrapper or levels,
        // which setIndicator sets or clears together.
        indicatorWrapper.setLevelInfoList(getLevels());
        indicatorChangeListener.indicatorChanged(IndicatorChangeListener.ParameterType.LEVEL);
    }




    // -------------------------- implementation of parent's abstract methods --------------------
    /**
     * Returns the number of columns in the model.
     * @return              the number of columns in the model.
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    @Override
    public int getColumnCount() {
        // Must match the number of COLUMN_*_IDX constants and the cases in the switches below.
        return 7;
    }

    /**
     * Returns a default name for the column.
     * @param column                a column being queried.
     * @return                      a column name.
     * @see javax.swing.table.TableModel#getColumnName(int)
     */
    @Override
    public String getColumnName(int column) {
        switch (column) {
            case COLUMN_LABEL_IDX:
                return LocalizationManager.getText("label");

            case COLUMN_VALUE_IDX:
                return LocalizationManager.getText("label.caption.level");

            case COLUMN_COLOR_IDX:
                return LocalizationManager.getText("table.column.color");

            case COLUMN_STYLE_IDX:
                return LocalizationManager.getText("table.column.style");

            case COLUMN_WIDTH_IDX:
                return LocalizationManager.getText("table.column.width");

            case COLUMN_TRANSPARENCY_IDX:
                return LocalizationManager.getText("table.column.transparency");

            case COLUMN_ADD_REMOVE_IDX:
                // This column has no title; the table header shows the add icon there instead.
                return null;

            default:
                throw new IllegalArgumentException("Incorrect column index : "+column);
        }
    }

    /**
     * Returns column class description.
     * @param columnIndex           column index.
     * @return                      column class description.
     * @see javax.swing.table.TableModel#getColumnClass(int)
     */
    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case COLUMN_LABEL_IDX:
                return String.class;

            case COLUMN_VALUE_IDX:
                return Double.class;

            case COLUMN_COLOR_IDX:
                return Object.class;

            case COLUMN_STYLE_IDX:
                return Object.class;

            case COLUMN_WIDTH_IDX:
                return Integer.class;

            case COLUMN_TRANSPARENCY_IDX:
                return Float.class;

            case COLUMN_ADD_REMOVE_IDX:
                return String.class;

            default:
                throw new IllegalArgumentException("Incorrect column index : "+columnIndex);
        }
    }

    /**
     * Returns the number of levels.
     * @return      the number of levels, 0 if no indicator is set.
     * @see javax.swing.table.TableModel#getRowCount()
     */
    @Override
    public int getRowCount() {
        if (levels == null) {
            return 0;
        }
        return levels.size();
    }

    /**
     * Returns level parameter value corresponding to the given column.
     * @param rowIndex              row index.
     * @param columnIndex           column index.
     * @return                      selected level parameter value, based on the column index.
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (levels == null) {
            return null;
        }
        LevelInfo levelInfo = levels.get(rowIndex);
        switch (columnIndex) {
            case COLUMN_LABEL_IDX:
                return levelInfo.getLabel();

            case COLUMN_VALUE_IDX:
                return levelInfo.getValue();

            case COLUMN_COLOR_IDX:
                return levelInfo.getColor();

            case COLUMN_STYLE_IDX:
                return levelInfo.getDrawingStyle();

            case COLUMN_WIDTH_IDX:
                return levelInfo.getLineWidth();

            case COLUMN_TRANSPARENCY_IDX:
                return levelInfo.getOpacityAlpha();

            case COLUMN_ADD_REMOVE_IDX:
                return null;

            default:
                throw new IllegalArgumentException("Incorrect column index : "+columnIndex);
        }
    }

    /**
     * Sets the indicator attribute (which corresponds to the one of the indicator table columns).
     * @param value                 attribute value.
     * @param rowIndex              row index.
     * @param columnIndex           column index.
     * @see javax.swing.table.TableModel#setValueAt(Object, int, int)
     */
    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        // Null values and values of an unexpected type change nothing. Any non-null value,
        // however, still reaches fireIndicatorChanged below.
        if (value == null || levels == null) {
            return;
        }

        LevelInfo levelInfo = levels.get(rowIndex);
        switch (columnIndex) {
            case COLUMN_LABEL_IDX:
                if (value instanceof String) {
                    levelInfo.setLabel((String) value);
                }
                break;

            case COLUMN_VALUE_IDX:
                if (value instanceof Double) {
                    levelInfo.setValue((Double) value);
                } else if (value instanceof BigDecimal) {
                    // The value spinner may deliver a BigDecimal, which is stored as a double.
                    levelInfo.setValue(((BigDecimal)value).doubleValue());
                }
                break;

            case COLUMN_COLOR_IDX:
                if (value instanceof Color) {
                    levelInfo.setColor((Color) value);
                }
                break;

            case COLUMN_STYLE_IDX:
                if (value instanceof OutputParameterInfo.DrawingStyle) {
                    levelInfo.setDrawingStyle((OutputParameterInfo.DrawingStyle) value);
                }
                break;

            case COLUMN_WIDTH_IDX:
                if (value instanceof Integer) {
                    levelInfo.setLineWidth((Integer) value);
                } else if (value instanceof BigDecimal) {
                    // BigDecimal widths are truncated, so 2.7 becomes 2.
                    levelInfo.setLineWidth( ((BigDecimal)value).intValue());
                }
                break;

            case COLUMN_TRANSPARENCY_IDX:
                if (value instanceof Float) {
                    levelInfo.setOpacityAlpha((Float) value);
                }
                break;

            case COLUMN_ADD_REMOVE_IDX:
                // handled in IndicatorLevelsTable, nothing to do with the data here
                break;

            default:
                throw new IllegalArgumentException("Incorrect column index : "+columnIndex);
        }
        fireIndicatorChanged();
    }

    /**
     * Checks is the selected cell editable.
     * @param rowIndex                  row index.
     * @param columnIndex               column index.
     * @return                          true if the cell is editable (eq. not "add/remove" button).
     * @see javax.swing.table.TableModel#isCellEditable(int, int)
     */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // all columns are editable except the column with buttons
        return columnIndex != COLUMN_ADD_REMOVE_IDX;
    }
}
