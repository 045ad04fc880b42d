// Stand-in for the kd.bos platform: loads what data objects refer to.
package kd.bos.data;

import kd.bos.entity.MainEntityType;

public class BusinessDataReader {

    /**
     * The stand-in's objects already hold what they refer to, so there is nothing to load.
     */
    public static void loadRefence(Object[] objects, MainEntityType type) {
    }
}
