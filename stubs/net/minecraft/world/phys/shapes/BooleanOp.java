// Stands in for Minecraft's shape operation.
package net.minecraft.world.phys.shapes;

public enum BooleanOp {
    /**
     * Only AND exists here; Minecraft's BooleanOp has other operations too.
     */
    AND
}
