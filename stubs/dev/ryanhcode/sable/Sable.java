// Stands in for Sable's helper.
package dev.ryanhcode.sable;

import dev.ryanhcode.sable.sublevel.SubLevel;

import java.util.HashMap;

public class Sable {

    public static final Sable HELPER = new Sable();

    public final HashMap<Object, SubLevel> subLevels = new HashMap<>();

    public SubLevel getContaining(Object blockEntity) {
        return subLevels.get(blockEntity);
    }
}
