package com.dalralix.dds2.greed.gui.component.strategy.tab.table;

import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.ui.l10n.LocalizationManager;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The strategies of the strategies panel, one row each: name, start, end, duration, where it runs,
 * the preset it was started with, its state and the server's comments.
 */
public class StrategiesTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    public static final int COLUMN_NAME = 0;
    public static final int COLUMN_START_DATE = 1;
    public static final int COLUMN_END_DATE = 2;
    public static final int COLUMN_DURATION = 3;
    public static final int COLUMN_TYPE = 4;
    public static final int COLUMN_PRESET = 5;
    public static final int COLUMN_STATUS = 6;
    public static final int COLUMN_COMMENTS = 7;

    private static final String[] COLUMN_KEYS = {
        "strategies.column.name", "strategies.column.start.date", "strategies.column.end.date",
        "strategies.column.duration", "strategies.column.type", "strategies.column.preset",
        "strategies.column.status", "strategies.column.comments"
    };

    private final List<StrategyNewBean> strategies = new ArrayList<StrategyNewBean>();

    @Override
    public int getRowCount() {
        return strategies.size();
    }

    @Override
    public int getColumnCount() {
        return COLUMN_KEYS.length;
    }

    @Override
    public String getColumnName(int column) {
        return LocalizationManager.getText(COLUMN_KEYS[column]);
    }

    @Override
    public Object getValueAt(int row, int column) {
        StrategyNewBean bean = strategies.get(row);
        switch (column) {
            case COLUMN_NAME:
                return bean.getName();
            case COLUMN_START_DATE:
                return bean.getStartTime();
            case COLUMN_END_DATE:
                return bean.getEndTime();
            case COLUMN_DURATION:
                return bean.getDurationTime();
            case COLUMN_TYPE:
                return bean.getType();
            case COLUMN_PRESET:
                return bean.getRunningPresetName();
            case COLUMN_STATUS:
                return bean.getStatus();
            case COLUMN_COMMENTS:
                return bean.getComments();
            default:
                throw new IndexOutOfBoundsException("No column " + column);
        }
    }

    /**
     * Adds the strategy as the last row unless it is already shown; returns its row.
     */
    public int addStrategy(StrategyNewBean bean) {
        int row = strategies.indexOf(bean);
        if (row < 0) {
            strategies.add(bean);
            row = strategies.size() - 1;
            fireTableRowsInserted(row, row);
        }
        return row;
    }

    public void removeStrategy(StrategyNewBean bean) {
        int row = strategies.indexOf(bean);
        if (row >= 0) {
            strategies.remove(row);
            fireTableRowsDeleted(row, row);
        }
    }

    /**
     * Tells the table that the strategy's row shows new values.
     */
    public void strategyChanged(StrategyNewBean bean) {
        int row = strategies.indexOf(bean);
        if (row >= 0) {
            fireTableRowsUpdated(row, row);
        }
    }

    public StrategyNewBean getStrategy(int row) {
        return strategies.get(row);
    }

    /**
     * The strategy with the id (its panel id), or null.
     */
    public StrategyNewBean getStrategyById(int id) {
        for (StrategyNewBean bean : strategies) {
            if (bean.getId() != null && bean.getId() == id) {
                return bean;
            }
        }
        return null;
    }

    /**
     * The strategy the server runs under the process id, or null.
     */
    public StrategyNewBean getStrategyByRemoteProcessId(String pid) {
        for (StrategyNewBean bean : strategies) {
            if (pid != null && pid.equals(bean.getRemoteProcessId())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * The strategy whose run was requested under the request id, or null.
     */
    public StrategyNewBean getStrategyByRemoteRequestId(String requestId) {
        for (StrategyNewBean bean : strategies) {
            if (requestId != null && requestId.equals(bean.getRemoteRequestId())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * A copy of the rows.
     */
    public List<StrategyNewBean> getStrategies() {
        return new ArrayList<StrategyNewBean>(strategies);
    }
}
