// Stand-in for the kd.bos platform: entity metadata by entity number.
package kd.bos.entity;

public class EntityMetadataCache {

    public static MainEntityType getDataEntityType(String number) {
        return new MainEntityType(number);
    }
}
