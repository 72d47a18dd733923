/*
 * Backs the MQL global-variable calls with a GlobalVariablesStore that holds name=value lines in a
 * file under the controller's files directory. The file is named globalMql5 when isMql5() is true
 * and global otherwise. Values go in as String.valueOf text and come back parsed as doubles. Each
 * store call locks the file on its own, so compound calls here run as separate steps.
 */
package com.dalralix.connector.library.modules.global.variables;

import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.connector.library.modules.MqlModule;
import com.dalralix.converter.helpers.ref.ReferenceDouble;
import com.dalralix.converter.lib.TimeWrapperMql;
import com.dalralix.converter.lib.helpers.CommonHelpers;
import com.dalralix.converter.lib.interfaces.IGlobalVariables;

import java.io.File;

public class GlobalVariables extends MqlModule implements IGlobalVariables {

    private final GlobalVariablesStore store;

    public GlobalVariables(ConnectorController connectorController) {
        super(connectorController);
        String globalFileName = isMql5() ? "globalMql5" : "global";
        String lockFile = new File(connectorController.getFilesDir() + File.separator + globalFileName).getAbsolutePath();
        store = new GlobalVariablesStore(lockFile);

    }

    @Override
    public boolean GlobalVariableCheck(String name) {
        return store.get(name) != null;
    }

    @Override
    public TimeWrapperMql GlobalVariableTime(String name) {
        onConnectorWarning("GlobalVariableTime is not supported");
        return null;
    }

    @Override
    public boolean GlobalVariableDel(String name) {
        store.remove(name);
        return true;
    }

    @Override
    public double GlobalVariableGet(String name) {
        String string = store.get(name);
        // A missing name reads as 0, the same as a variable set to 0; GlobalVariableCheck tells
        // the two apart.
        return string == null ? 0 : Double.parseDouble(string);
    }

    @Override
    public boolean GlobalVariableGet(String name, ReferenceDouble double_var) {
        boolean res = false;
        String string = store.get(name);

        // double_var is written only when the name exists; otherwise it keeps its old value and
        // false is returned.
        if (string != null) {
            Double double_ = Double.valueOf(string);
            double_var.set(double_);
            res = true;
        }
        return res;
    }

    @Override
    public String GlobalVariableName(int index) {
        // Indexes the names in sorted order, not insertion order, and an index at or past the
        // total gives null.
        return store.getKey(index);
    }

    @Override
    public TimeWrapperMql GlobalVariableSet(String name, double value) {
        store.put(name, String.valueOf(value));
        // The time returned is the clock at the moment of the set, not a value read back from the
        // store.
        int timeMql = CommonHelpers.getTimeMql(System.currentTimeMillis());
        return new TimeWrapperMql(timeMql);
    }

    @Override
    public void GlobalVariablesFlush() {
        onConnectorWarning("GlobalVariablesFlush is not supported");
    }

    @Override
    public boolean GlobalVariableTemp(String name) {
        onConnectorWarning("GlobalVariablesFlush is not supported");
        return false;
    }

    @Override
    public boolean GlobalVariableSetOnCondition(String name, double value, double check_value) {
        boolean res = false;
        double globalVariableGet = GlobalVariableGet(name);
        // The comparison is exact. A value set as 0.1 is stored as its String.valueOf text and
        // parses back to the same double, so check_value 0.1 matches. A missing name reads as 0,
        // so check_value 0 also creates it.
        if (globalVariableGet == check_value) {
            GlobalVariableSet(name, value);
            res = true;
        }

        return res;
    }

    @Override
    public int GlobalVariablesDeleteAll() {
        return GlobalVariablesDeleteAll(null);
    }

    @Override
    public int GlobalVariablesDeleteAll(String prefix_name) {
        return GlobalVariablesDeleteAll(prefix_name, new TimeWrapperMql(0));
    }

    @Override
    public int GlobalVariablesDeleteAll(String prefix_name, TimeWrapperMql limit_data) {
        int count = 0;
        // Any nonzero limit_data deletes nothing and returns 0 after a warning; only 0 means
        // delete.
        if (limit_data.getTime() != 0) {
            onConnectorWarning("GlobalVariableTime is not supported");
        } else {
            if (prefix_name != null) {
                count = store.removeByPrefix(prefix_name);
            } else {
                count = store.clear();
            }
        }

        return count;
    }

    @Override
    public int GlobalVariablesTotal() {
        return store.size();
    }
}
