// Stand-in for the kd.bos platform: an entity's metadata, its number and display name.
package kd.bos.entity;

import kd.bos.dataentity.entity.LocaleString;

public class MainEntityType {
    private final String name;

    public MainEntityType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * No display names are kept here, so the entity number stands for it.
     */
    public LocaleString getDisplayName() {
        return new LocaleString(name);
    }
}
