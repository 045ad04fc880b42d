// Stand-in for the kd.bos platform: the org tree, read from the in-memory store.
package kd.bos.servicehelper.org;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.org.model.OrgTreeParam;
import kd.bos.servicehelper.DataStore;

public class OrgUnitServiceHelper {
    /**
     * Stand-in entity whose rows place an org id (field org) under its parent org id (parent) in
     * an org view id (view), enabled or not (enable, a Boolean).
     */
    public static final String ORG_STRUCTURE_ENTITY = "stub_orgstructure";

    public static List<Map<String, Object>> getTreeChildrenMap(OrgTreeParam param) {
        List<Map<String, Object>> children = new ArrayList<>();
        for (DynamicObject row : DataStore.table(ORG_STRUCTURE_ENTITY).values()) {
            if (Objects.equals(param.getOrgViewId(), row.get("view")) && Objects.equals(param.getId(), row.get("parent"))
                    && (param.isIncludeDisable() || Boolean.TRUE.equals(row.get("enable")))) {
                Map<String, Object> child = new HashMap<>();
                child.put("id", ((Number) row.get("org")).longValue());
                children.add(child);
            }
        }
        return children;
    }
}
