/*
 * Replaces the shape-overlap test in the cauldron tile's entity-contact handling so that entities
 * touch the brew correctly when the cauldron sits on a sub-level. If no sub-level contains the
 * tile, the original test runs unchanged. Otherwise the entity's world bounding box is mapped
 * corner by corner through the inverse of the sub-level's logical pose. The mapped corners form an
 * axis-aligned local box, which is made block-relative and tested against the brew shape.
 */
package de.solvolor.hexable.mixin;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.companion.math.Pose3d;
import dev.ryanhcode.sable.companion.math.Pose3dc;
import dev.ryanhcode.sable.sublevel.SubLevel;

import net.joefoxe.hexerei.tileentity.MixingCauldronTile;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Vector3d;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * With remap off, the method and target descriptors below are matched exactly as written.
 */
@Mixin(value = MixingCauldronTile.class, remap = false)
public abstract class MixingCauldronTileMixin {

    // On a sub-level, the entity's world box is moved into the cauldron's local space before the overlap test.
    @Redirect(
            method = "entityInside(Lnet/minecraft/world/entity/Entity;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/phys/shapes/Shapes;joinIsNotEmpty(Lnet/minecraft/world/phys/shapes/VoxelShape;Lnet/minecraft/world/phys/shapes/VoxelShape;Lnet/minecraft/world/phys/shapes/BooleanOp;)Z"
            )
    )
    private boolean hexable$entityInsideProxy(VoxelShape entityShape, VoxelShape brew, BooleanOp op, Entity entity) {
        MixingCauldronTile tile = (MixingCauldronTile) (Object) this;

        SubLevel subLevel = Sable.HELPER.getContaining(tile);
        if (subLevel == null) {
            return Shapes.joinIsNotEmpty(entityShape, brew, op);
        }

        Pose3d pose = subLevel.logicalPose();
        AABB worldAabb = entity.getBoundingBox();
        AABB localAabb = hexable$toLocalBox(pose, worldAabb);

        BlockPos pos = tile.getPos();
        // The brew shape is block-relative, so the block position is subtracted: a tile at x 10
        // turns a local min x of 10.2 into 0.2. On this path the original entityShape argument is
        // not used.
        VoxelShape localEntityShape = Shapes.create(localAabb.move(-pos.getX(), -pos.getY(), -pos.getZ()));

        return Shapes.joinIsNotEmpty(localEntityShape, brew, op);
    }

    private static AABB hexable$toLocalBox(Pose3dc pose, AABB box) {
        // Starting at plus and minus infinity lets the first corner set all six bounds. The order
        // (min x, y, z, then max x, y, z) matches the AABB constructor below.
        double[] bounds = new double[]{
                Double.POSITIVE_INFINITY,
                Double.POSITIVE_INFINITY,
                Double.POSITIVE_INFINITY,
                Double.NEGATIVE_INFINITY,
                Double.NEGATIVE_INFINITY,
                Double.NEGATIVE_INFINITY
        };

        // Under rotation any of the eight corners can be an extreme, so all are mapped. The result
        // encloses the rotated box and can be larger than it.
        hexable$includeLocalCorner(pose, bounds, box.minX, box.minY, box.minZ);
        hexable$includeLocalCorner(pose, bounds, box.minX, box.minY, box.maxZ);
        hexable$includeLocalCorner(pose, bounds, box.minX, box.maxY, box.minZ);
        hexable$includeLocalCorner(pose, bounds, box.minX, box.maxY, box.maxZ);
        hexable$includeLocalCorner(pose, bounds, box.maxX, box.minY, box.minZ);
        hexable$includeLocalCorner(pose, bounds, box.maxX, box.minY, box.maxZ);
        hexable$includeLocalCorner(pose, bounds, box.maxX, box.maxY, box.minZ);
        hexable$includeLocalCorner(pose, bounds, box.maxX, box.maxY, box.maxZ);

        return new AABB(bounds[0], bounds[1], bounds[2], bounds[3], bounds[4], bounds[5]);
    }

    private static void hexable$includeLocalCorner(Pose3dc pose, double[] bounds, double x, double y, double z) {
        // The inverse transform maps world coordinates into the sub-level's local frame.
        Vector3d local = pose.transformPositionInverse(new Vector3d(x, y, z));
        bounds[0] = Math.min(bounds[0], local.x);
        bounds[1] = Math.min(bounds[1], local.y);
        bounds[2] = Math.min(bounds[2], local.z);
        bounds[3] = Math.max(bounds[3], local.x);
        bounds[4] = Math.max(bounds[4], local.y);
        bounds[5] = Math.max(bounds[5], local.z);
    }
}
