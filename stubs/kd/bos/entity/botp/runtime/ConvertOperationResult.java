// Stand-in for the kd.bos platform: the outcome of a push, with its unsaved target objects.
package kd.bos.entity.botp.runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.operate.result.OperationResult;

/**
 * Holds a push's per-bill reports and its unsaved targets. Loading the targets only hands them to
 * the loader and returns a copy of the list.
 */
public class ConvertOperationResult extends OperationResult {
    private final List<SourceBillReport> billReports = new ArrayList<>();
    private final List<DynamicObject> targets = new ArrayList<>();

    public List<SourceBillReport> getBillReports() {
        return billReports;
    }

    public List<DynamicObject> getTargets() {
        return targets;
    }

    public List<DynamicObject> loadTargetDataObjects(BiConsumer<Object[], MainEntityType> loader, MainEntityType type) {
        loader.accept(targets.toArray(), type);
        return new ArrayList<>(targets);
    }
}
