// Stand-in for the ActivityRouter library (com.github.mzule.activityrouter), which no registry
// serves: how a route's query parameters become intent extras. Parameters are strings unless
// named as int, boolean, double or float; transfer renames a parameter to another extra key.
package com.github.mzule.activityrouter.router;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ExtraTypes {
    private Map<String, String> transfer;
    private List<String> intExtra = Collections.emptyList();
    private List<String> booleanExtra = Collections.emptyList();
    private List<String> doubleExtra = Collections.emptyList();
    private List<String> floatExtra = Collections.emptyList();

    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    public void setIntExtra(String[] names) {
        intExtra = Arrays.asList(names);
    }

    public void setBooleanExtra(String[] names) {
        booleanExtra = Arrays.asList(names);
    }

    public void setDoubleExtra(String[] names) {
        doubleExtra = Arrays.asList(names);
    }

    public void setFloatExtra(String[] names) {
        floatExtra = Arrays.asList(names);
    }

    /** The extra key for a query parameter. */
    String keyOf(String name) {
        String key = transfer == null ? null : transfer.get(name);
        return key == null ? name : key;
    }

    /** The parameter's value as its declared type: Integer, Boolean, Double, Float or the String. */
    Object valueOf(String name, String value) {
        if (intExtra.contains(name)) {
            return Integer.parseInt(value);
        } else if (booleanExtra.contains(name)) {
            return Boolean.parseBoolean(value);
        } else if (doubleExtra.contains(name)) {
            return Double.parseDouble(value);
        } else if (floatExtra.contains(name)) {
            return Float.parseFloat(value);
        }
        return value;
    }
}
