// Stand-in for the kd.bos platform: the saved objects, kept in memory per entity number.
package kd.bos.servicehelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;

public class DataStore {
    private static final AtomicLong IDS = new AtomicLong(100000L);
    private static final Map<String, Map<Object, DynamicObject>> TABLES = new ConcurrentHashMap<>();

    /**
     * The stored objects of one entity, by id, in the order they were stored.
     */
    public static Map<Object, DynamicObject> table(String entity) {
        return TABLES.computeIfAbsent(entity, k -> new LinkedHashMap<>());
    }

    /**
     * Stores an object under its entity, giving it a new Long id where it has none.
     */
    public static DynamicObject put(DynamicObject object) {
        if (object.getPkValue() == null) {
            object.set("id", IDS.incrementAndGet());
        }
        table(object.getDataEntityType().getName()).put(object.getPkValue(), object);
        return object;
    }

    /**
     * Builds an object of the entity from field and value pairs and stores it, as the host does.
     */
    public static DynamicObject put(String entity, Object... fieldsAndValues) {
        DynamicObject object = new DynamicObject(EntityMetadataCache.getDataEntityType(entity));
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            object.set((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return put(object);
    }
}
