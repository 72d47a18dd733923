/*
 * Maps the constants of an enum to table columns and a list of row objects to rows. The
 * constructor reads each constant's field annotation and looks up a static value getter once, by
 * reflection. getValueAt then calls that getter for each cell, passing the column constant and the
 * row. setData, addAll and clear change the row list, and each fires the matching table event so
 * attached views refresh.
 */
package com.dalralix.ui.components.table;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * A table model whose columns are the constants of an enum annotated with ColumnDescriptor, and
 * whose rows are Info objects. A cell's value comes from the enum's static method marked
 * ColumnDescriptor.ValueGetter, which takes the column and the row.
 */
public class AnnotatedTableModel<ColumnBean extends Enum<ColumnBean>, Info> extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    /**
     * Column index i is the enum constant at declaration position i, and descriptors[i] holds that
     * constant's annotation, so the two arrays always line up.
     */
    private final ColumnBean[] columns;
    private final ColumnDescriptor[] descriptors;
    private final Method valueGetter;
    private List<Info> data = new ArrayList<Info>();

    public AnnotatedTableModel(Class<ColumnBean> columnBeanClass, Class<Info> infoClass) {
        columns = columnBeanClass.getEnumConstants();
        descriptors = new ColumnDescriptor[columns.length];
        for (int i = 0; i < columns.length; i++) {
            try {
                // Each enum constant is a public static field named by name(), so getField finds
                // it; a constant without the annotation leaves a null entry.
                descriptors[i] = columnBeanClass.getField(columns[i].name()).getAnnotation(ColumnDescriptor.class);
            } catch (NoSuchFieldException e) {
                throw new IllegalStateException(e);
            }
        }
        Method getter = null;
        // getMethods includes inherited public methods; if several match, the last one seen wins.
        for (Method method : columnBeanClass.getMethods()) {
            if (method.isAnnotationPresent(ColumnDescriptor.ValueGetter.class) && Modifier.isStatic(method.getModifiers())) {
                getter = method;
            }
        }
        // With no getter found, getValueAt returns the whole row object for every column.
        valueGetter = getter;
    }

    public ColumnDescriptor getColumnDescriptor(int columnIndex) {
        return descriptors[columnIndex];
    }

    public Info get(int rowIndex) {
        return data.get(rowIndex);
    }

    public void setData(List<Info> data) {
        // Copying decouples the model from the caller's list, so later appends work even on an
        // unmodifiable input.
        this.data = new ArrayList<Info>(data);
        fireTableDataChanged();
    }

    /**
     * Appends the rows.
     */
    @SuppressWarnings("unchecked")
    public void addAll(Info... rows) {
        addAll(Arrays.asList(rows));
    }

    /**
     * Appends the rows.
     */
    public void addAll(List<Info> rows) {
        // Without this return, appending nothing to 3 rows would fire an insert of rows 3 to 2.
        if (rows.isEmpty()) {
            return;
        }
        int first = data.size();
        data.addAll(rows);
        // With 3 rows and 2 appended, first is 3 and the event covers rows 3 to 4.
        fireTableRowsInserted(first, data.size() - 1);
    }

    /**
     * Removes all rows.
     */
    public void clear() {
        data.clear();
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return data.size();
    }

    @Override
    public int getColumnCount() {
        return columns.length;
    }

    @Override
    public String getColumnName(int columnIndex) {
        return descriptors[columnIndex].title();
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return descriptors[columnIndex].contentClass();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (valueGetter == null) {
            return data.get(rowIndex);
        }
        try {
            // The getter receives the column constant first and the row second; exceptions thrown
            // inside it arrive wrapped and are rethrown unchecked.
            return valueGetter.invoke(null, columns[columnIndex], data.get(rowIndex));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
