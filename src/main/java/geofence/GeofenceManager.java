package geofence;

import java.util.LinkedList;
import java.util.List;

/**
 * A class, managing multiple Geofence Objects aka a region.
 * Use the GeofenceManager to find a Geofence aka region from a list of GeoFences.
 */
public final class GeofenceManager {
    //defines the max amount of deep layers each leafe does have
    private static final int maxDepth = 11;
    //defines the amount of fences per leafe in the deepest layer
    private static final int maxFences = 12;

    private Geofence defaultFence = null;
    private final QuadTreeNode root;

    private FenceDistance cachedNearest;
    private Geofence cachedFence;

    public GeofenceManager() {
        // Root box spans latitude 35 to 66 and longitude -10 to 30; a fence not fully inside it is
        // never stored, because the root rejects the insert.
        root = new QuadTreeNode(new GeoPoint(35.0f, -10.0f), new GeoPoint(66.0f, 30.0f), maxDepth, maxFences);
    }

    final public List<Geofence> getAllFences() {
        List<Geofence> result = new LinkedList<>();
        root.collectFences(result);
        return result;
    }


    /**
     * Returns the region point is located at or null, if none is found
     */
    public final Geofence findFence(GeoPoint point) {
        //try the cached fence first
        if (cachedFence != null && cachedFence.contains(point)) {
            return cachedFence;
        }

        //search the quadTree from its root
        cachedFence = root.findContaining(point);
        return cachedFence;
    }

    /**
     * Add a list of geoFences to the tree
     * @param geoFences a list of region bound objects
     */
    public final void addFences(List<Geofence> geoFences) {
        for (Geofence geofence : geoFences) {
            root.insertFence(geofence, 0);
        }
        if (!geoFences.isEmpty()) {
            // The first fence of the latest non-empty batch seeds nearest searches until a filter
            // removes it from the tree.
            defaultFence = geoFences.get(0);
        }
    }

    /**
     * remove the geofences accepted by a filter
     * @param filter  Every fence the filter accepts is removed
     */
    public final void removeFences(FenceFilter<Geofence> filter) {
        root.removeFences(filter);
        cachedFence = null;
        cachedNearest = null;
        if (defaultFence != null && filter.accept(defaultFence)) {
            List<Geofence> left = getAllFences();
            defaultFence = left.isEmpty() ? null : left.get(0);
        }
    }

    /**
     * Function tries to find the nearest geoFence of a GeoPoint. If no fence was cached and no default
     * fence exists, null will get returned.
     * @param point The geoPoint contains latitude and longitude of the current location
     * @return An GeoFence object nested in a FenceDistance object.
     */
    public final FenceDistance findNearest(GeoPoint point) {
        //compare the fence to find the nearest distance to the cached one
        if (cachedNearest == null && defaultFence != null) {
            cachedNearest = new FenceDistance(defaultFence, defaultFence.distanceTo(point));
        }
        if (cachedNearest != null) {
            cachedNearest.setDistance(cachedNearest.getFence().distanceTo(point));
            cachedNearest = root.findNearest(cachedNearest, point);
        }

        return cachedNearest;
    }

}
