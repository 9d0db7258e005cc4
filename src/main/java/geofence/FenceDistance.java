/*
 * Mutable pairing of a geofence with its distance to a point; QuadTreeNode.findNearest overwrites
 * both fields in place whenever it finds a closer fence.
 */
package geofence;

/**
 * GeoFence distance measure
 */
public final class FenceDistance {

	private Geofence fence;
	private double distance;

	FenceDistance(Geofence fence, double distance) {
		this.fence = fence;
		this.distance = distance;
	}

	public final Geofence getFence() {
		return fence;
	}

	public final void setDistance(double distance) {
		this.distance = distance;
	}

	public final void setFence(Geofence fence) {
		this.fence = fence;
	}

	public final double getDistance() {
		return distance;
	}

}
