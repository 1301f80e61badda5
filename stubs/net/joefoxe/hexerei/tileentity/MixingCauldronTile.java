// Stands in for Hexerei's mixing cauldron with the mixin merged in.
package net.joefoxe.hexerei.tileentity;

import de.solvolor.hexable.mixin.MixingCauldronTileMixin;
import net.minecraft.core.BlockPos;

public class MixingCauldronTile extends MixingCauldronTileMixin {

    private final BlockPos pos;

    public MixingCauldronTile(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos;
    }
}
