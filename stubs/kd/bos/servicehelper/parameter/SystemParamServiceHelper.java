// Stand-in for the kd.bos platform: app parameters, read from the in-memory store.
package kd.bos.servicehelper.parameter;

import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.param.AppParam;
import kd.bos.servicehelper.DataStore;

public class SystemParamServiceHelper {
    /**
     * Stand-in entity whose rows hold one parameter (fields key and value) of an app id (app) for
     * an org id (org) and an org view type (viewtype).
     */
    public static final String APP_PARAM_ENTITY = "stub_appparam";

    public static Object loadAppParameterFromCache(AppParam param, String key) {
        for (DynamicObject row : DataStore.table(APP_PARAM_ENTITY).values()) {
            if (Objects.equals(param.getAppId(), row.get("app")) && Objects.equals(param.getOrgId(), row.get("org"))
                    && Objects.equals(param.getViewType(), row.get("viewtype")) && key.equals(row.get("key"))) {
                return row.get("value");
            }
        }
        return null;
    }
}
