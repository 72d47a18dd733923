/*
 * A table column that can be collapsed to zero width and brought back: hide caches the four width
 * limits and zeroes them, restore writes the cached values back. The cached setters turn 0, a
 * hidden column's size, into the TableColumn defaults of 75, 15 and Integer.MAX_VALUE.
 */
package com.dalralix.ui.components.table;

import javax.swing.table.TableColumn;

public class CommonTableColumn extends TableColumn {

    protected int cachedWidth = -1;
    protected int cachedMaxWidth = -1;
    protected int cachedMinWidth = -1;
    protected int cachedPreferredWidth = -1;
    public CommonTableColumn(final int modelIndex) {
        super(modelIndex);
        // Caching at construction lets restore work even before any hide.
        cachedWidth = getWidth();
        cachedMaxWidth = getMaxWidth();
        cachedMinWidth = getMinWidth();
        cachedPreferredWidth = getPreferredWidth();
    }


    public void hide(){
        // Hiding an already hidden column would cache zeros here.
        cachedWidth = getWidth();
        cachedMaxWidth = getMaxWidth();
        cachedMinWidth = getMinWidth();
        cachedPreferredWidth = getPreferredWidth();
        setWidth(0);
        setMinWidth(0);
        setMaxWidth(0);
        setPreferredWidth(0);
    }

    public void restore(){
        // Max width goes first because TableColumn clamps width and preferred width to the current
        // limits, which hide left at 0.
        setMaxWidth(cachedMaxWidth);
        setWidth(cachedWidth);
        setMinWidth(cachedMinWidth);
        setPreferredWidth(cachedPreferredWidth);
    }



    public int getCachedWidth() {
        return cachedWidth;
    }

    public void setCachedWidth(int cachedWidth) {
        if(cachedWidth == 0){
            cachedWidth = 75;
        }
        this.cachedWidth = cachedWidth;
    }

    public int getCachedMinWidth() {
        return cachedMinWidth;
    }

    public void setCachedMinWidth(int cachedMinWidth) {
        if(cachedMinWidth == 0){
            cachedMinWidth = 15;
        }

        this.cachedMinWidth = cachedMinWidth;
    }

    public int getCachedMaxWidth() {
        return cachedMaxWidth;
    }

    public void setCachedMaxWidth(int cachedMaxWidth) {
        if(cachedMaxWidth == 0){
            cachedMaxWidth = Integer.MAX_VALUE;
        }

        this.cachedMaxWidth = cachedMaxWidth;
    }

    public int getCachedPreferredWidth() {
        return cachedPreferredWidth;
    }

    public void setCachedPreferredWidth(int cachedPreferredWidth) {
        if(cachedPreferredWidth == 0){
            cachedPreferredWidth = 75;
        }
        this.cachedPreferredWidth = cachedPreferredWidth;
    }

}
