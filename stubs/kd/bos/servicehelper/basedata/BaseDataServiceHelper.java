// Stand-in for the kd.bos platform: base-data control strategies, read from the in-memory store.
package kd.bos.servicehelper.basedata;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.DataStore;

public class BaseDataServiceHelper {
    /**
     * Stand-in entity whose rows hold a base-data entity number (field entity), an org id (org)
     * and that entity's control strategy for the org (ctrlstrategy).
     */
    public static final String CTRL_STRATEGY_ENTITY = "stub_ctrlstrategy";

    public static String getBdCtrlStrgy(String entity, String orgId) {
        for (DynamicObject row : DataStore.table(CTRL_STRATEGY_ENTITY).values()) {
            if (entity.equals(row.get("entity")) && orgId.equals(String.valueOf(row.get("org")))) {
                return (String) row.get("ctrlstrategy");
            }
        }
        return null;
    }
}
