/*
 * Paints each cell of a chart data table, formatting Date values with the subclass's date format
 * and choosing the background from the selection, a search pattern or the table default.
 * setPattern compiles the search text once. Each cell paint then checks the whole row against that
 * compiled pattern, so rows match on the text as it is displayed, dates included. Both pattern
 * fields are volatile, letting one thread set the search while another paints.
 */
package com.dalralix.charts.tablebuilder.component.table.renderer;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the cells of a chart's data table: times in the table's date format, and the rows that match
 * the search pattern on a highlighted background.
 */
public abstract class AbstractDataTableBackgroundRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    protected final ChartState chartState;
    private volatile String pattern;
    /**
     * Null when no search is active, which matches treats as no match.
     */
    private volatile Pattern compiledPattern;

    public AbstractDataTableBackgroundRenderer(ChartState chartState) {
        this.chartState = chartState;
    }

    protected abstract SimpleDateFormat getDateFormat();

    public String getPattern() {
        return pattern;
    }

    /**
     * Rows with a cell containing the text (a regular expression, or the plain text when it is not one)
     * are highlighted; null or empty highlights none.
     */
    public void setPattern(String pattern) {
        this.pattern = pattern;
        if (pattern == null || pattern.isEmpty()) {
            compiledPattern = null;
            return;
        }
        try {
            compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        } catch (PatternSyntaxException e) {
            // Text that is not a valid expression is quoted and matched literally, so "1.2(" finds
            // that exact text; both forms ignore case.
            compiledPattern = Pattern.compile(Pattern.quote(pattern), Pattern.CASE_INSENSITIVE);
        }
    }

    protected boolean matches(JTable table, int row) {
        // Read once into a local, so a concurrent setPattern cannot swap the pattern halfway
        // through a row.
        Pattern current = compiledPattern;
        if (current == null) {
            return false;
        }
        for (int column = 0; column < table.getColumnCount(); column++) {
            Object value = table.getValueAt(row, column);
            // Dates are formatted as the cells show them, and a null value becomes the text
            // "null"; find matches any substring, not the whole cell.
            String text = value instanceof Date ? getDateFormat().format((Date) value) : String.valueOf(value);
            if (current.matcher(text).find()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
            int column) {
        Object shown = value instanceof Date ? getDateFormat().format((Date) value) : value;
        Component component = super.getTableCellRendererComponent(table, shown, isSelected, hasFocus, row, column);
        // Selection wins over a search match; rows with neither get the table background set
        // again, since the same renderer component is reused across cells.
        if (isSelected) {
            component.setBackground(table.getSelectionBackground());
        } else if (matches(table, row)) {
            // Without chart state the look-and-feel selection colour is used, otherwise the
            // theme's grid colour made darker.
            component.setBackground(chartState == null ? UIManager.getColor("Table.selectionBackground")
                    : chartState.getTheme().getColor(IChartTheme.ColoredElement.GRID).darker());
        } else {
            component.setBackground(table.getBackground());
        }
        return component;
    }
}
