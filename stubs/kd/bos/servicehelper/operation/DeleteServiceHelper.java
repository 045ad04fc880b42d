// Stand-in for the kd.bos platform: deletes bills from the in-memory store.
package kd.bos.servicehelper.operation;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.servicehelper.DataStore;

public class DeleteServiceHelper {

    public static void delete(MainEntityType type, Object[] pks) {
        Map<Object, DynamicObject> table = DataStore.table(type.getName());
        for (Object pk : pks) {
            table.remove(pk);
        }
    }
}
