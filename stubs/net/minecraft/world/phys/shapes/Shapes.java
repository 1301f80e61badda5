// Stands in for Minecraft's shape helpers.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class Shapes {

    public static VoxelShape create(AABB box) {
        return new VoxelShape(box);
    }

    public static boolean joinIsNotEmpty(VoxelShape a, VoxelShape b, BooleanOp op) {
        // The operation is ignored here and only box overlap is tested, unlike Minecraft, which
        // joins the shapes by the given operation.
        return a.box().intersectsAABB(b.box());
    }
}
