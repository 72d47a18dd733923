/*
 * Puts an AlerterPanel in a bottom-docked widget and stores its table layout in Properties. save
 * writes a columns entry holding, for each column in view order, its identifier and eight width
 * values, plus a sortKeys entry of identifier and sort order pairs, then lets the panel add its
 * own data. load reads the same entries back, applies the widths, reorders the columns to the
 * saved order and puts columns missing from the saved text back at their built-in positions. It
 * then fixes the check and close column widths and restores sorting. Both methods hand the
 * properties to the superclass first and to the panel last.
 */
package com.dalralix.dds2.greed.gui.component.widget.alerter;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.component.alerter.AlerterPanel;
import com.dalralix.dds2.greed.gui.component.alerter.AlerterTable;
import com.dalralix.dds2.greed.gui.component.alerter.AlerterTableModel;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.ui.components.table.CommonTableColumn;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.TableColumn;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Widget with Alerter Panel
 * 
 */
public class AlerterWidget extends AbstractWidget {
    private static final Logger LOGGER = LoggerFactory.getLogger(AlerterWidget.class);
    
    /**
     * COLON separates the fields inside one column or sort entry and SEMICOLON ends each entry, so
     * a column identifier must contain neither character or load will split it wrongly.
     */
    public static final String COLON = ":";
    public static final String SEMICOLON = ";";
    
    private static final String COLUMNS = "columns";
    private static final String SORT_KEYS = "sortKeys";
    
    /**
     * Created once per widget and shared by save, load and dispose; the table inside this panel is
     * what gets stored and restored.
     */
    private AlerterPanel mainPanel = new AlerterPanel();

    public AlerterWidget(Integer panelId) {
        super(panelId, "tab.price.alerter");

        setContentPanel(mainPanel);
        containerType = ContainerType.BOTTOM;
        // Fired last, once the content panel and container type have been set.
        GreedContext.getWidgetEventManager().fireWidgetCreatedEvent(this);
    }

    /**
     *
     * @see com.dalralix.dds2.greed.gui.component.widget.AbstractWidget#dispose()
     */
    @Override
    public void dispose() {
    	// The panel is cleared before its table is disposed, and the superclass is disposed after
    	// both.
    	mainPanel.clear();
    	mainPanel.getTable().dispose();
        super.dispose();
    }

    public AlerterPanel getMainPanel() {
        return mainPanel;
    }
	
    /**
     * 
     * @see com.dalralix.dds2.greed.gui.component.widget.AbstractWidget#save(java.util.Properties)
     */
    @Override
    public void save(Properties properties) {
        super.save(properties);
        AlerterTable table = getMainPanel().getTable();
        
        // Each column adds
        // 'id:width:min:max:preferred:cachedWidth:cachedMin:cachedMax:cachedPreferred;' in current
        // view order, e.g. 'Price:80:15:2147483647:80:75:0:2147483647:75;', and load uses that
        // order as the order to restore.
        StringBuilder sb = new StringBuilder();
        Enumeration<TableColumn> columns = table.getColumnModel().getColumns();
        List<Object> identifiers = new ArrayList<Object>();
        while(columns.hasMoreElements()){
            CommonTableColumn column = (CommonTableColumn)columns.nextElement();
            Object identifier = column.getIdentifier();
            // A null or repeated identifier stops the save with IllegalStateException, because
            // load finds each column by its identifier and could not tell two such columns apart.
            if (identifier != null && !identifiers.contains(identifier)) {
                identifiers.add(identifier);
            } else {
                throw new IllegalStateException("");
            }

            sb.append(identifier.toString());
            sb.append(COLON);
            sb.append(column.getWidth());
            sb.append(COLON);
            sb.append(column.getMinWidth());
            sb.append(COLON);
            sb.append(column.getMaxWidth());
            sb.append(COLON);
            sb.append(column.getPreferredWidth());
            sb.append(COLON);

            sb.append(column.getCachedWidth());
            sb.append(COLON);
            sb.append(column.getCachedMinWidth());
            sb.append(COLON);
            sb.append(column.getCachedMaxWidth());
            sb.append(COLON);
            sb.append(column.getCachedPreferredWidth());
            sb.append(SEMICOLON);
        }
        
        properties.put(COLUMNS, sb.toString());
        
        // With no sort keys, no sortKeys entry is written and only the panel's own data is added
        // before returning.
        List<? extends RowSorter.SortKey> sortKeys = table.getRowSorter().getSortKeys();
        if (sortKeys == null || sortKeys.isEmpty()) {
            mainPanel.save(properties);
            return;
        }
        
        sb = new StringBuilder();
        
        for (RowSorter.SortKey key : sortKeys) {
            int index = key.getColumn();
            // Sort keys hold model indices; converting to a view index finds the displayed column,
            // so its identifier is stored rather than a position that may change.
            index = table.convertColumnIndexToView(index);
            CommonTableColumn column = (CommonTableColumn) table.getColumnModel().getColumn(index);
            
            sb.append(column.getIdentifier());
            sb.append(COLON);
            sb.append(key.getSortOrder().toString());
            sb.append(SEMICOLON);
        }
        
        properties.put(SORT_KEYS, sb.toString());
        
        mainPanel.save(properties);
    }

    /**
     * 
     * @see com.dalralix.dds2.greed.gui.component.widget.AbstractWidget#load(java.util.Properties)
     */
    @Override
    public void load(Properties properties) {
        super.load(properties);
        AlerterTable table = getMainPanel().getTable();
        
        String columns = properties.getProperty(COLUMNS);
        if (columns != null) {
            // restore columns identifier order
            String[] columnsArr = columns.split(SEMICOLON);
            // The table's order before any move is recorded here, so columns absent from the saved
            // text can be put back at these indices later.
            List<String> originalColumnsOrder = new ArrayList<String>();
            List<String> restoredColumnsOrder = new ArrayList<String>();
            
            for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
            	originalColumnsOrder.add((String)table.getColumnModel().getColumn(i).getIdentifier());
            }
            
            for (String columnSpec : columnsArr) {
                // Each entry needs all nine fields in the order save writes them; the identifier
                // is also kept for the reorder pass below.
                String[] data = columnSpec.split(COLON);
                
                String identifier = data[0];
                restoredColumnsOrder.add(identifier);
                CommonTableColumn column = (CommonTableColumn)table.getColumn(identifier);
                
                int width = Integer.valueOf(data[1]);
                int minWidth = Integer.valueOf(data[2]);
                int maxWidth = Integer.valueOf(data[3]);
                int preferredWidth = Integer.valueOf(data[4]);
                
                int cachedWidth = Integer.valueOf(data[5]);
                int cachedMinWidth = Integer.valueOf(data[6]);
                int cachedMaxWidth = Integer.valueOf(data[7]);
                int cachedPreferredWidth = Integer.valueOf(data[8]);
                
                // replace 0's left in saved values with usable defaults
                if (minWidth == 0 && width != 0) {
                    // Bounds are replaced only when the saved width is nonzero, so a column saved
                    // at width 0 keeps min and max at 0 and stays collapsed.
                    minWidth = 15;
                }
                if (maxWidth == 0 && width != 0) {
                    maxWidth = Integer.MAX_VALUE;
                }
                if (cachedWidth == 0) {
                    cachedWidth = 75;
                }
                if (cachedMaxWidth == 0) {
                    cachedMaxWidth = Integer.MAX_VALUE;
                }
                if (cachedPreferredWidth == 0) {
                    cachedPreferredWidth = cachedWidth;
                }
                // Bounds are set before the preferred width because Swing's TableColumn clamps the
                // preferred width between min and max.
                column.setMinWidth(minWidth);
                column.setMaxWidth(maxWidth);
                column.setPreferredWidth(preferredWidth);
                
                column.setWidth(width);
                
                column.setCachedWidth(cachedWidth);
                column.setCachedMinWidth(cachedMinWidth);
                column.setCachedMaxWidth(cachedMaxWidth);
                column.setCachedPreferredWidth(cachedPreferredWidth);
            }

            // move existing columns to position at proper index
            for (int i = 0; i < restoredColumnsOrder.size(); i++) {
                String columnName = restoredColumnsOrder.get(i);
                // Each column is shifted one step at a time with adjacent moves until it reaches
                // index i; e.g. saved [B, A, C] on current [A, B, C]: at i=0 B is at 1,
                // moveColumn(1, 0) gives [B, A, C], and the later positions already match.
                int columnIndex = table.getColumnModel().getColumnIndex(columnName);
                
                if (columnIndex != i) {
                	// move column on left side (mean lower index number)
                	if (columnIndex > i) {
                		for (int j = columnIndex; j > i; j--) {
                			table.getColumnModel().moveColumn(j, j-1);
                		}
                	} else { // move column on right side (mean greater index number)
                		for (int j = columnIndex; j < i; j++) {
                			table.getColumnModel().moveColumn(j, j+1);
                		}
                	}
                }
            }
            
            // find columns that not exist in setting (it will be new columns)
            for (int i = 0; i < originalColumnsOrder.size(); i++) {
            	// A column not named in the saved text goes back to the index it had before
            	// loading; e.g. original [A, N, B] with saved [B, A] becomes [B, A, N] after the
            	// reorder, then N moves from 2 to 1, giving [B, N, A].
            	String name = originalColumnsOrder.get(i);
            	if (!restoredColumnsOrder.contains(name)) {
            		int columnIndex = table.getColumnModel().getColumnIndex(name);
            		
            		if (columnIndex > i) {
                		for (int j = columnIndex; j > i; j--) {
                			table.getColumnModel().moveColumn(j, j-1);
                		}
                	} else { // move column on right side (mean greater index number)
                		for (int j = columnIndex; j < i; j++) {
                			table.getColumnModel().moveColumn(j, j+1);
                		}
                	}
            	}
            }
        } 
        
        // fixed width for select column
        int index = AlerterTableModel.COLUMN_CHECK;
        // COLUMN_CHECK is a model index, so it is converted to the view index after the reorder;
        // setting min, max and preferred all to 40 locks the width.
        index = table.convertColumnIndexToView(index);
        table.getColumnModel().getColumn(index).setPreferredWidth(40);
        table.getColumnModel().getColumn(index).setMaxWidth(40);
        table.getColumnModel().getColumn(index).setMinWidth(40);
        
        // fixed width for close column, kept hidden when its width was 0
        index = AlerterTableModel.COLUMN_CLOSE;
        index = table.convertColumnIndexToView(index);
        // The width is read before the fixed bounds are applied, because a min width of 24 would
        // raise a zero width and lose the hidden state.
        boolean shouldHide = table.getColumnModel().getColumn(index).getWidth() == 0;
        table.getColumnModel().getColumn(index).setPreferredWidth(24);
        table.getColumnModel().getColumn(index).setMaxWidth(24);
        table.getColumnModel().getColumn(index).setMinWidth(24);
        if (shouldHide) {
        	((CommonTableColumn)table.getColumnModel().getColumn(index)).hide();
        }
        
        // restore order key
        String sortKeys = properties.getProperty(SORT_KEYS);
        // Entries whose identifier yields a negative index are skipped; the rest are turned back
        // into model indices, which RowSorter keys use, and applied in saved order.
        if (sortKeys != null) {
            String[] sortKeysArr = sortKeys.split(SEMICOLON);
            List<RowSorter.SortKey> result = new ArrayList<RowSorter.SortKey>();

            for (String s : sortKeysArr) {
                String[] data = s.split(COLON);
                index = table.getColumnModel().getColumnIndex(data[0]);
                String sortType = data[1];
                // SortOrder.valueOf parses the enum name that save wrote through toString, such as
                // ASCENDING.
                SortOrder sortOrder = SortOrder.valueOf(sortType);
                
                if (index > -1) {
                    index = table.convertColumnIndexToModel(index);
                    RowSorter.SortKey sortKey = new RowSorter.SortKey(index, sortOrder);
                    result.add(sortKey);
                }
            }
            
            table.getRowSorter().setSortKeys(result);
        }
        
        // The panel restores its own data only after the table layout is in place.
        mainPanel.load(properties);
    }
}
