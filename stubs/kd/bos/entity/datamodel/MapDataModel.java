// Stand-in for the kd.bos platform: a data model over a map, as the host hands one to a plug-in.
package kd.bos.entity.datamodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapDataModel implements IDataModel {
    private final Map<String, Object> values = new HashMap<>();
    private final List<String> changeEvents = new ArrayList<>();
    private boolean initializing;
    private boolean dataChanged;

    @Override
    public void beginInit() {
        initializing = true;
    }

    @Override
    public void endInit() {
        initializing = false;
    }

    @Override
    public void setValue(String name, Object value) {
        setValue(name, value, -1);
    }

    /**
     * Outside beginInit/endInit a set fires a property-changed event, recorded here as "name#row"
     * ("name" on the header), and marks the data changed.
     */
    @Override
    public void setValue(String name, Object value, int rowIndex) {
        String key = key(name, rowIndex);
        values.put(key, value);
        if (!initializing) {
            changeEvents.add(key);
            dataChanged = true;
        }
    }

    public Object getValue(String name) {
        return getValue(name, -1);
    }

    public Object getValue(String name, int rowIndex) {
        return values.get(key(name, rowIndex));
    }

    private static String key(String name, int rowIndex) {
        return rowIndex < 0 ? name : name + "#" + rowIndex;
    }

    public List<String> getChangeEvents() {
        return changeEvents;
    }

    @Override
    public boolean getDataChanged() {
        return dataChanged;
    }

    @Override
    public void setDataChanged(boolean dataChanged) {
        this.dataChanged = dataChanged;
    }
}
