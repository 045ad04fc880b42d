// Stand-in for the kd.bos platform: an in-memory cache per app, whose entries time out.
package kd.bos.entity.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppCache {
    private static final Map<String, AppCache> CACHES = new ConcurrentHashMap<>();
    /** Each entry holds its value and the time, in milliseconds, it times out. */
    private final Map<String, Object[]> entries = new ConcurrentHashMap<>();

    public static AppCache get(String appNumber) {
        return CACHES.computeIfAbsent(appNumber, k -> new AppCache());
    }

    public <T> T get(String key, Class<T> type) {
        Object[] entry = entries.get(key);
        if (entry == null || (Long) entry[1] < System.currentTimeMillis()) {
            return null;
        }
        return type.cast(entry[0]);
    }

    public void put(String key, Object value, int timeoutSeconds) {
        entries.put(key, new Object[]{value, System.currentTimeMillis() + timeoutSeconds * 1000L});
    }
}
