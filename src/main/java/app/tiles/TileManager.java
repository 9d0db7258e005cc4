/*
 * Keeps in memory the geofences for the tiles around the latest location. Each update computes the
 * tile keys near the location and loads tiles that are new from files named tiles/<key>.json.
 * Loaded fences are filtered by country code and labeled with their tile key. Fences of tiles that
 * are no longer near are dropped by that label. The same GeofenceManager is returned every time
 * and changes in place, and update is synchronized so calls do not interleave.
 */
package app.tiles;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

import geofence.FenceFilter;
import geofence.Geofence;
import geofence.GeofenceLoader;
import geofence.GeofenceManager;
import logging.Logger2;

public class TileManager {

	private static final Logger2 log = Logger2.getInstance();
	private static final String TAG = TileManager.class.getSimpleName();

	private final Context context;
	private final TileFilter filter;

	/**
	 * Loads the geofences of a tile
	 */
	private final GeofenceLoader loader = new GeofenceLoader();

	/**
	 * The calculator is kept only for the GeofenceManager it owns; the keys themselves come from
	 * the static tileKeysFor.
	 */
	private final TileKeys keyCalculator = new TileKeys();

	/*
	 * Current Tiles
	 */
	private final Set<String> loadedKeys = new HashSet<String>();

	/**
	 * All loaded fences
	 */
	private  final GeofenceManager tiles = keyCalculator.getTiles();

	public TileManager(final Context context, final String[] countryCodes) {
		this.context = context;
		this.filter = new TileFilter(countryCodes);
	}

	public synchronized final GeofenceManager update(final Location location) {

		// A null location yields no keys, so every loaded tile is removed.
		Set<String> actual = TileKeys.tileKeysFor(location);
		Set<String> add = new HashSet<String>(actual);
		// For example, moving from loaded {A, B} to actual {B, C} gives add {C} and remove {A},
		// leaving loadedKeys as {B, C}.
		add.removeAll(loadedKeys); //+
		Set<String> remove = new HashSet<String>(loadedKeys);
		remove.removeAll(actual); //-
		if (log.getLevel() <= Log.INFO) {
			log.info(TAG, actual + " = " + loadedKeys + " + " + add + " - " + remove);
		}
		// loadedKeys changes before any loading. A tile whose file fails to load still counts as
		// loaded and is not tried again until it leaves the area and later returns.
		loadedKeys.addAll(add);
		loadedKeys.removeAll(remove);

		if (!add.isEmpty() || !remove.isEmpty()) {
			long start = System.currentTimeMillis();
			// load
			for (final String key : add) {
				try {
					// Each fence is labeled with its tile key because removal later finds fences
					// only by that label.
					final List<Geofence> fences = filter.filter(loader.loadGeofences(String.format("tiles/%s.json", key), context));
					for (final Geofence fence : fences) {
						// map tile_label to geofence
						fence.setLabel(key);
					}
					tiles.addFences(fences);
				} catch (final IOException e) {
					log.info(TAG, "Tried to load empty file " + key);
				} catch (final JSONException e) {
					log.error(TAG, "Failed to read file " + key, e);
				}
			}

			// unload
			for (final String key : remove) {
				tiles.removeFences(new TileIdPredicate(key));
			}

			// The warning fires when nothing at all is in memory after the update, for example
			// when every nearby tile was empty or filtered out.
			int size = tiles.getAllFences().size();
			if (size == 0) {
				log.warn(TAG, "No elements loaded!");
			}
			if (log.getLevel() <= Log.INFO) {
				log.info(TAG, "Elements in memory: " + size);
				log.info(TAG, "Update took " + (System.currentTimeMillis() - start) + " ms");
			}

		}

		return tiles;
	}

	/**
	 * Matches fences whose label equals the given tile key, which is the label set on them when
	 * their tile was loaded.
	 */
	private static final class TileIdPredicate extends FenceFilter {

		private final String tileId;

		public TileIdPredicate(final String tileId) {
			this.tileId = tileId;
		}

		@Override
		public final boolean accept(final Object object) {
			final Geofence fenceContainer = (Geofence) object;
			return tileId.equals(fenceContainer.getLabel());
		}
	}
}
