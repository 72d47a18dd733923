/*
 * Lets a model move a set of indexes to a target index and report custom sorting.
 */
package com.dalralix.ui.components.table;

public interface Reorderable {
    
    void reorder(int[] indexesToMove, int whereToMoveIndex);
    boolean isCustomSort();

}
