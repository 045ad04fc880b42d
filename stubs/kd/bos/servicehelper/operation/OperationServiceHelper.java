// Stand-in for the kd.bos platform: runs submit (status A to B) and audit (B to C) on stored bills.
package kd.bos.servicehelper.operation;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.servicehelper.DataStore;

public class OperationServiceHelper {
    private static final Map<String, String[]> STATUS_MOVES = new HashMap<>();

    static {
        STATUS_MOVES.put("submit", new String[]{"A", "B"});
        STATUS_MOVES.put("audit", new String[]{"B", "C"});
    }

    /**
     * Moves every bill on, or none of them when one is missing, in another status or the key is
     * unknown.
     */
    public static OperationResult executeOperate(String operateKey, String entity, Object[] pks, OperateOption option) {
        OperationResult result = new OperationResult();
        String[] move = STATUS_MOVES.get(operateKey);
        Map<Object, DynamicObject> table = DataStore.table(entity);
        for (Object pk : pks) {
            DynamicObject bill = table.get(pk);
            if (move == null || bill == null || !move[0].equals(bill.get("billstatus"))) {
                result.addError("Bill " + pk + " can't " + operateKey + ".");
            }
        }
        if (result.isSuccess()) {
            for (Object pk : pks) {
                table.get(pk).set("billstatus", move[1]);
                result.getSuccessPkIds().add(pk);
            }
        }
        result.setMessage(result.isSuccess() ? "Done." : "Refused.");
        return result;
    }
}
