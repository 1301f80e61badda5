// Stands in for Sable's sub-level.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.companion.math.Pose3d;

public record SubLevel(Pose3d logicalPose) {
}
