// Stand-in for the kd.bos platform: pushes stored source bills into new target objects.
package kd.bos.servicehelper.botp;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.botp.runtime.SourceBillReport;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.servicehelper.DataStore;

/**
 * A missing source bill adds a failed report and an error, which makes the whole result
 * unsuccessful. Bills that are found still yield targets, and no conversion rule is looked up.
 */
public class ConvertServiceHelper {

    /**
     * The stand-in's conversion rule: each target is an unsaved copy of its source's fields, less
     * id and billstatus.
     */
    public static ConvertOperationResult push(PushArgs args) {
        ConvertOperationResult result = new ConvertOperationResult();
        for (ListSelectedRow row : args.getSelectedRows()) {
            Object pk = row.getPrimaryKeyValue();
            DynamicObject source = DataStore.table(args.getSourceEntityNumber()).get(pk);
            if (source == null) {
                String failMessage = "Source bill " + pk + " of " + args.getSourceEntityNumber() + " is not found.";
                result.getBillReports().add(new SourceBillReport(failMessage));
                result.addError(failMessage);
                continue;
            }
            DynamicObject target = new DynamicObject(EntityMetadataCache.getDataEntityType(args.getTargetEntityNumber()));
            target.getValues().putAll(source.getValues());
            target.getValues().remove("id");
            target.getValues().remove("billstatus");
            result.getTargets().add(target);
            result.getBillReports().add(new SourceBillReport(null));
        }
        result.setMessage(result.isSuccess() ? "Pushed." : "Push failed.");
        return result;
    }
}
