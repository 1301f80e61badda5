/*
 * Tests the mixin's entity-inside proxy, called through reflection, for an item near a cauldron's
 * brew region, with the cauldron either alone or inside a rotated sub-level. One list of numbers
 * builds the tile, the optional sub-level, the item and both shapes, and the test and main both
 * use it.
 */
package de.solvolor.hexable.mixin;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.companion.math.Pose3d;
import dev.ryanhcode.sable.sublevel.SubLevel;

import net.joefoxe.hexerei.tileentity.MixingCauldronTile;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.junit.Test;

import java.lang.reflect.Method;
import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MixingCauldronTileMixinTest {

    /**
     * Takes item x, y, z, then block x, y, z, then optionally sub-level x, y, z and yaw in
     * degrees. Any count above six needs all ten numbers, or reading n[9] throws.
     */
    static boolean entityInside(double... n) throws Exception {
        // The cast truncates toward zero, so block coordinates should be whole numbers.
        BlockPos pos = new BlockPos((int) n[3], (int) n[4], (int) n[5]);
        MixingCauldronTile tile = new MixingCauldronTile(pos);
        if (n.length > 6) {
            Quaterniond turn = new Quaterniond().rotateY(Math.toRadians(n[9]));
            Sable.HELPER.subLevels.put(tile, new SubLevel(new Pose3d(new Vector3d(n[6], n[7], n[8]), turn)));
        }
        Entity item = new Entity(new AABB(n[0] - 0.1, n[1] - 0.1, n[2] - 0.1, n[0] + 0.1, n[1] + 0.1, n[2] + 0.1));
        // Shifts the item into block-local space, matching the brew box. At (100.5, 64.2, 100.5)
        // in block (100, 64, 100) it spans 0.4–0.6, 0.1–0.3, 0.4–0.6, which meets the brew's
        // 0.1875–0.25 height.
        VoxelShape entityShape = Shapes.create(item.getBoundingBox().move(-pos.getX(), -pos.getY(), -pos.getZ()));
        VoxelShape brew = Shapes.create(new AABB(0.125, 0.1875, 0.125, 0.875, 0.25, 0.875));
        Method proxy = MixingCauldronTileMixin.class.getDeclaredMethod("hexable$entityInsideProxy",
                VoxelShape.class, VoxelShape.class, BooleanOp.class, Entity.class);
        proxy.setAccessible(true);
        return (boolean) proxy.invoke(tile, entityShape, brew, BooleanOp.AND, item);
    }

    @Test
    public void itemFallsIntoTheBrewOnAndOffASubLevel() throws Exception {
        // The pose's inverse maps world (10.5, 64.2, -200.5) to (100.5, 64.2, 100.5), over the
        // brew. The second case's point maps to (-200.5, 64.2, 190.5), far away.
        assertTrue(entityInside(10.5, 64.2, -200.5, 100, 64, 100, -90, 0, -100, 90));
        assertFalse(entityInside(100.5, 64.2, 100.5, 100, 64, 100, -90, 0, -100, 90));
        assertTrue(entityInside(100.5, 64.2, 100.5, 100, 64, 100));
    }

    public static void main(String[] args) throws Exception {
        double[] n = Arrays.stream(args).mapToDouble(Double::parseDouble).toArray();
        System.out.println(entityInside(n) ? "in the brew" : "not in the brew");
    }
}
