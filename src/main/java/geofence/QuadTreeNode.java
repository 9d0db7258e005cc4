/*
 * Recursive region tree over a latitude/longitude rectangle that stores each fence in the deepest
 * node whose rectangle holds its whole bounding box. A leaf keeps up to maxFences fences, with no
 * limit at maxDepth. The insertion that finds a leaf full first pushes its fences into lazily
 * created quadrant children, and fences straddling a midline stay in the parent. Searches prune by
 * node rectangle, and removeFences drops emptied leaves.
 */
package geofence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A quad tree node storing geofences by their bounding boxes. To find the region where a geoFence
 * is located use {@link GeofenceManager}.
 */
public final class QuadTreeNode {

	private final List<Geofence> fences;
	private final GeoPoint minCorner;
	private final GeoPoint maxCorner;
	private final double midLng;
	private final double midLat;
	private final int maxDepth;
	private final int maxFences;
	private final QuadTreeNode[] children;
	/**
	 * This node's rectangle as a closed five-vertex fence, so findNearest can call distanceTo on
	 * it; that distance is 0 for points inside the rectangle.
	 */
	private final Geofence boundary;

	QuadTreeNode(GeoPoint minCorner, GeoPoint maxCorner, int maxDepth, int maxFences) {
		this.fences = new LinkedList<Geofence>();
		this.children = new QuadTreeNode[4];
		this.minCorner = minCorner;
		this.maxCorner = maxCorner;
		this.maxDepth = maxDepth;
		// These are the split lines for the children: index 0 is south-west, 1 south-east, 2
		// north-east and 3 north-west.
		this.midLat = (minCorner.getLatitude() + maxCorner.getLatitude()) / 2;
		this.midLng = (minCorner.getLongitude() + maxCorner.getLongitude()) / 2;
		this.maxFences = maxFences;

		GeoPoint minNorth = new GeoPoint(minCorner.getLatitude(), minCorner.getLongitude());
		GeoPoint minEast = new GeoPoint(minCorner.getLatitude(), maxCorner.getLongitude());
		GeoPoint maxEast = new GeoPoint(maxCorner.getLatitude(), maxCorner.getLongitude());
		GeoPoint maxest = new GeoPoint(maxCorner.getLatitude(), minCorner.getLongitude());

		List<GeoPoint> vertices = new ArrayList<GeoPoint>(5);
		vertices.add(minNorth);
		vertices.add(minEast);
		vertices.add(maxEast);
		vertices.add(maxest);
		vertices.add(new GeoPoint(minCorner.getLatitude(), minCorner.getLongitude()));

		this.boundary = new Geofence(vertices, "nodeRepresentation", "NodeRepresentationCountry");
	}

	private QuadTreeNode createSouthEast() {
		return new QuadTreeNode(new GeoPoint(minCorner.getLatitude(), midLng), new GeoPoint(midLat, maxCorner.getLongitude()), maxDepth, maxFences);
	}

	private QuadTreeNode createNorthEast() {
		return new QuadTreeNode(new GeoPoint(midLat, midLng), new GeoPoint(maxCorner.getLatitude(), maxCorner.getLongitude()), maxDepth, maxFences);
	}

	/**
	 * Tries each quadrant in index order; a missing child is built only for the attempt and
	 * dropped again if the fence does not fit, so insertion creates no empty child.
	 */
	private boolean insertIntoChild(Geofence geoFence, int depth) {
		for (int i = 0; i < children.length; i++) {
			if (children[i] == null) {
				switch (i) {
					case 0: {
						children[i] = createSouthWest();
						break;
					}
					case 1: {
						children[i] = createSouthEast();
						break;
					}
					case 2: {
						children[i] = createNorthEast();
						break;
					}
					case 3: {
						children[i] = createNorthWest();
					}
				}
				if (children[i].insertFence(geoFence, depth + 1)) {
					return true;
				} else {
					children[i] = null;
				}

			} else {
				if (children[i].insertFence(geoFence, depth + 1)) {
					return true;
				}
			}
		}
		return false;
	}

	private QuadTreeNode createNorthWest() {
		return new QuadTreeNode(new GeoPoint(midLat, minCorner.getLongitude()), new GeoPoint(maxCorner.getLatitude(), midLng), maxDepth, maxFences);
	}

	private QuadTreeNode createSouthWest() {
		return new QuadTreeNode(new GeoPoint(minCorner.getLatitude(), minCorner.getLongitude()), new GeoPoint(midLat, midLng), maxDepth, maxFences);
	}

	/**
	 * Branch-and-bound search: updates bestFence in place from this node's fences, then descends
	 * only into children whose rectangle is no farther than the current best, which is 0 for a
	 * rectangle containing the point.
	 */
	final FenceDistance findNearest(FenceDistance bestFence, GeoPoint latLng) {
		Iterator iterator = fences.iterator();
		while (iterator.hasNext()) {
			Geofence geofence = (Geofence) iterator.next();
			double dist = geofence.distanceTo(latLng);
			if (dist < bestFence.getDistance()) {
				bestFence.setFence(geofence);
				bestFence.setDistance(dist);
			}
		}

		for (QuadTreeNode child : children) {
			if (child != null) {
				double dist = child.boundary.distanceTo(latLng);
				if (dist <= bestFence.getDistance()) {
					bestFence = child.findNearest(bestFence, latLng);
				}
			}
		}

		return bestFence;

	}

	/**
	 * Returns the first fence containing the point: points outside the rectangle stop at once,
	 * then this node's fences are checked, then the children in index order.
	 */
	final Geofence findContaining(GeoPoint point) {
		if (!point.isInBounds(this.minCorner, this.maxCorner)) {
			return null;
		}

		for (Geofence geofence : fences) {
			if (geofence.contains(point)) {
				return geofence;
			}
		}

		for (QuadTreeNode child : children) {
			if (child != null) {
				Geofence result = child.findContaining(point);
				if (result != null) {
					return result;
				}
			}
		}

		return null;
	}

	public final void collectFences(List<Geofence> fences) {
		fences.addAll(this.fences);
		for (QuadTreeNode child : children) {
			if (child != null) {
				child.collectFences(fences);
			}
		}
	}

	public final void removeFences(FenceFilter<Geofence> filter) {
		for (Iterator<Geofence> iter = fences.iterator(); iter.hasNext(); ) {
			if (filter.accept(iter.next())) {
				iter.remove();
			}
		}

		for (int i = 0; i < children.length; i++) {
			if (children[i] != null) {
				children[i].removeFences(filter);
				// Post-order pruning: a child left with no fences and no children is discarded
				// after its own subtree has been cleaned.
				if (children[i].fences.isEmpty() && allChildrenAreNull(children[i])) {
					children[i] = null;
				}
			}
		}
	}

	/**
	 * Returns false only when the fence's bounding box leaves this rectangle; every accepted fence
	 * is stored somewhere in this subtree.
	 */
	final boolean insertFence(Geofence geoFence, int depth) {
		if (!geoFence.isBoundedBy(minCorner, maxCorner)) {
			return false;
		} else {
			// At maxDepth the node stores fences without any capacity limit.
			boolean noChildren = depth >= maxDepth;

			if (noChildren) {
				fences.add(geoFence);
				return true;
			} else {
				boolean allChildrenAreNull = allChildrenAreNull();
				if (allChildrenAreNull) {
					// A leaf under capacity keeps the fence. With maxFences 12, for example, the
					// 13th fence makes the first 12 move to children where they fit, and the rest
					// stay here.
					if (!(fences.size() >= maxFences)) {
						fences.add(geoFence);
						return true;
					} else {
						Iterator iterator = fences.iterator();
						while (iterator.hasNext()) {
							boolean freeChild = insertIntoChild((Geofence) iterator.next(), depth);
							if (freeChild) {
								iterator.remove();
							}
						}
					}
				}
				// Once children exist, a new fence always tries them first, so this node only
				// gains fences too large for any quadrant.
				boolean inserted = insertIntoChild(geoFence, depth);
				if (!inserted) {
					//the fence fits into no child node so we add the fence to this one
					fences.add(geoFence);
					return true;
				}
				return true;
			}
		}
	}

	private boolean allChildrenAreNull() {
		return allChildrenAreNull(this);
	}

	private boolean allChildrenAreNull(QuadTreeNode node) {
		for (QuadTreeNode child : node.children) {
			if (child != null) {
				return false;
			}
		}
		return true;
	}

}
