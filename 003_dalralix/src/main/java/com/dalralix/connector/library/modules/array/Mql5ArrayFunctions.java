/*
 * Maps the MQL5 array functions onto the common helpers in AbstractArrayFunctions, passing zero
 * for every count, start and direction the MQL5 signatures leave out. ArrayResize swaps the
 * resized array into the caller's ReferenceArray.
 */
package com.dalralix.connector.library.modules.array;

import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.converter.helpers.ref.ReferenceArray;
import com.dalralix.converter.lib.interfaces.mql5.IMql5ArrayFunctions;

import java.lang.reflect.Array;

public class Mql5ArrayFunctions extends AbstractArrayFunctions implements IMql5ArrayFunctions {

    public Mql5ArrayFunctions(ConnectorController controller) {
        super(controller);
    }

    @Override
    public int ArrayBsearch(Object array, Object value) {
        return ArrayBsearchCommon(array, value, 0, 0, 0);
    }

    @Override
    public void ArrayInitialize(Object array, double value) {
        ArrayInitializeCommon(array, value);
    }

    @Override
    public int ArraySort(Object array) {
        return ArraySortCommon(array, 0, 0, 0);
    }

    @Override
    public int ArrayResize(ReferenceArray array, int new_size) {
        return ArrayResize(array, new_size, 0);
    }
    
    @Override
    public int ArrayResize(ReferenceArray array, int new_size, int reserve_size) {
        Object current = array.get();
        Object filled = ArrayResize(current, new_size);
        if (filled == null) {
            return -1;
        } 
        array.set(filled);
        return Array.getLength(filled);
    }

}
