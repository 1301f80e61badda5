// Stands in for Minecraft's axis-aligned box.
package net.minecraft.world.phys;

import org.joml.primitives.AABBd;

public class AABB extends AABBd {

    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        // This stub keeps the corners as given, unlike Minecraft's AABB, which stores the smaller
        // and larger of each pair.
        super(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public AABB move(double x, double y, double z) {
        return new AABB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }
}
