/*
 * allRowData is the full store and the only list the mutators touch. Each change rebuilds the
 * visible rows from it through applyFilter and hands them to setData, so the shown rows are never
 * edited directly. Inserting, removing, clearing and setting a pattern each trigger a full pass
 * over all rows.
 */
package com.dalralix.dds2.greed.gui.component.dowjones;

import com.dalralix.api.INewsMessage;
import com.dalralix.dds2.greed.gui.l10n.components.JLocalizableAnnotatedTableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every message received (allRowData, one per id: a message with a known id replaces the
 * older one) and shows those whose header or content holds the search pattern, ignoring case.
 */
public class DJNewsTableModelFilter<ColumnBean extends Enum<ColumnBean> & IColumn<Info>, Info extends INewsMessage>
        extends JLocalizableAnnotatedTableModel<ColumnBean, Info> {

    private static final long serialVersionUID = 1L;

    protected final List<Info> allRowData = new ArrayList<Info>();

    protected DJNewsTable<ColumnBean, Info> table;

    private String pattern;

    public DJNewsTableModelFilter(Class<ColumnBean> columnBeanClass, Class<Info> infoClass) {
        super(columnBeanClass, infoClass);
    }

    public void setTable(DJNewsTable<ColumnBean, Info> table) {
        this.table = table;
    }

    public DJNewsTable<ColumnBean, Info> getTable() {
        return table;
    }

    public void insert(Info info) {
        // Linear search by id: a known id is replaced in place and keeps its position, while a new
        // one goes at the end.
        int index = indexOf(info.getId());
        if (index >= 0) {
            allRowData.set(index, info);
        } else {
            allRowData.add(info);
        }
        applyFilter();
    }

    public void remove(String id) {
        int index = indexOf(id);
        // An unknown id changes nothing and skips the refilter.
        if (index >= 0) {
            allRowData.remove(index);
            applyFilter();
        }
    }

    public void clearAll() {
        allRowData.clear();
        applyFilter();
    }

    public void setPattern(String pattern) {
        // A null or blank pattern becomes null, which matches every row.
        this.pattern = pattern == null || pattern.trim().isEmpty() ? null : pattern.trim().toLowerCase();
        applyFilter();
    }

    protected boolean matches(Info info) {
        return pattern == null || contains(info.getHeader()) || contains(info.getContent());
    }

    private boolean contains(String text) {
        // A null header or content never matches; a row passes when either field holds the
        // pattern.
        return text != null && text.toLowerCase().contains(pattern);
    }

    private int indexOf(String id) {
        for (int i = 0; i < allRowData.size(); i++) {
            String rowId = allRowData.get(i).getId();
            // Null ids count as equal, so messages without an id replace one another.
            if (rowId == null ? id == null : rowId.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private void applyFilter() {
        // A new list on each pass, so setData never receives the store itself.
        List<Info> shown = new ArrayList<Info>();
        for (Info info : allRowData) {
            if (matches(info)) {
                shown.add(info);
            }
        }
        setData(shown);
    }
}
