package cache;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

/**
 * Decides which loaded data and decoded resources go to the disk cache.
 *
 * Available strategies:
 * {@link #ALL}
 * {@link #AUTOMATIC}
 * {@link #DATA}
 * {@link #NONE}
 */
public abstract class DiskCacheStrategy {

  /**
   * Caches remote source data and resources that were not loaded from the resource disk cache
   * or the memory cache.
   */
  public static final DiskCacheStrategy ALL =
      new DiskCacheStrategy() {
        @Override
        public boolean canCacheFromSource(DataSource source) {
          // Only remotely fetched data is worth storing; local data can be reread from its source.
          return source == DataSource.REMOTE;
        }

        @Override
        public boolean canCacheEncoded(
            boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodedCacheKey) {
          // Skips resources that already came from a cache, avoiding rewriting the same entry.
          return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean isDataCacheable() {
          return true;
        }

        @Override
        public boolean isResourceCacheable() {
          return true;
        }
      };

  /** Caches nothing. */
  public static final DiskCacheStrategy NONE =
      new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable() {
          return false;
        }

        @Override
        public boolean isResourceCacheable() {
          return false;
        }

        @Override
        public boolean canCacheFromSource(DataSource source) {
          return false;
        }

        @Override
        public boolean canCacheEncoded(
            boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodedCacheKey) {
          return false;
        }
      };

  /**
   * Caches source data that was not loaded from the data disk cache or the memory cache;
   * never caches decoded resources.
   */
  public static final DiskCacheStrategy DATA =
      new DiskCacheStrategy() {
        @Override
        public boolean canCacheFromSource(DataSource source) {
          // Stores data from any source except the caches it would duplicate, including local and
          // remote data.
          return source != DataSource.DATA_DISK_CACHE && source != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean isDataCacheable() {
          return true;
        }

        @Override
        public boolean isResourceCacheable() {
          return false;
        }

        @Override
        public boolean canCacheEncoded(
            boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodedCacheKey) {
          return false;
        }
      };

  /**
   * Caches remote source data, and transformed resources decoded from local data or from
   * data cached under an alternate key.
   */
  public static final DiskCacheStrategy AUTOMATIC;

  static {
    // Resource-only strategy; it is created but not kept in a field.
    new DiskCacheStrategy() {
        @Override
        public boolean canCacheFromSource(DataSource source) {
          return false;
        }

        @Override
        public boolean isDataCacheable() {
          return false;
        }

        @Override
        public boolean isResourceCacheable() {
          return true;
        }

        @Override
        public boolean canCacheEncoded(
            boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodedCacheKey) {
          return dataSource != DataSource.RESOURCE_DISK_CACHE
              && dataSource != DataSource.MEMORY_CACHE;
        }
      };

    AUTOMATIC =
      new DiskCacheStrategy() {
        @Override
        public boolean canCacheFromSource(DataSource source) {
          // Source data is written to disk only for remote loads, matching ALL.
          return source == DataSource.REMOTE;
        }

        @Override
        public boolean canCacheEncoded(
            boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodedCacheKey) {
          // A decoded resource is stored only if it was transformed, and only when it came from
          // local data or from cached data read under an alternate key; an untransformed decode is
          // never written.
          return ((isFromAlternateCacheKey && dataSource == DataSource.DATA_DISK_CACHE)
                  || (dataSource == DataSource.LOCAL))
              && encodedCacheKey == EncodeStrategy.TRANSFORMED;
        }

        @Override
        public boolean isDataCacheable() {
          return true;
        }

        @Override
        public boolean isResourceCacheable() {
          return true;
        }
      };
  }

  /** Returns {@code true} if data loaded from the given source may be written to the disk cache. */
  public abstract boolean canCacheFromSource(DataSource source);

  /** Returns {@code true} if a decoded resource with the given origin and encode strategy may be cached. */
  public abstract boolean canCacheEncoded(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodedCacheKey);

  /** Returns {@code true} if source data is cacheable under this strategy. */
  public abstract boolean isDataCacheable();

  /** Returns {@code true} if decoded resources are cacheable under this strategy. */
  public abstract boolean isResourceCacheable();
}
