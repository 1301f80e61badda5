// Stands in for Sable's read-only pose.
package dev.ryanhcode.sable.companion.math;

import org.joml.Vector3d;

public interface Pose3dc {

    Vector3d transformPositionInverse(Vector3d world);
}
