// Stands in for Sable's pose: a position and an orientation.
package dev.ryanhcode.sable.companion.math;

import org.joml.Quaterniond;
import org.joml.Vector3d;

public record Pose3d(Vector3d position, Quaterniond orientation) implements Pose3dc {

    public Vector3d transformPositionInverse(Vector3d world) {
        return orientation.transformInverse(world.sub(position));
    }
}
