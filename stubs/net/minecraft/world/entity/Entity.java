// Stands in for Minecraft's entity.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public record Entity(AABB getBoundingBox) {
}
