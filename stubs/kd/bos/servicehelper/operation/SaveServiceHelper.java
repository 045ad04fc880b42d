// Stand-in for the kd.bos platform: saves bills into the in-memory store.
package kd.bos.servicehelper.operation;

import java.util.Map;
import java.util.Objects;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.servicehelper.DataStore;

public class SaveServiceHelper {

    /**
     * Stores the bills, new ones with a new id and status A. A billno already held by another
     * stored bill of the entity refuses the whole save, and nothing is stored.
     */
    public static OperationResult saveOperate(String entity, DynamicObject[] objects, OperateOption option) {
        OperationResult result = new OperationResult();
        Map<Object, DynamicObject> table = DataStore.table(entity);
        for (DynamicObject object : objects) {
            Object billno = object.get("billno");
            boolean taken = billno != null && table.values().stream().anyMatch(stored ->
                    billno.equals(stored.get("billno")) && !Objects.equals(stored.getPkValue(), object.getPkValue()));
            if (taken) {
                result.addError("billno " + billno + " is already used in " + entity + ".");
            }
        }
        if (!result.isSuccess()) {
            result.setMessage("Save refused.");
            return result;
        }
        for (DynamicObject object : objects) {
            if (object.get("billstatus") == null) {
                object.set("billstatus", "A");
            }
            result.getSuccessPkIds().add(DataStore.put(object).getPkValue());
        }
        result.setMessage("Saved.");
        return result;
    }

    public static void update(DynamicObject[] objects) {
        for (DynamicObject object : objects) {
            DataStore.put(object);
        }
    }
}
