/*
 * Keeps a per-service list of observers for subclasses to notify, as the friends service does with
 * each RefreshObserver after a refresh.
 */
package at.dalvinix.dal.sync;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ObservableSyncService<T extends SyncServiceObserver> {

  private final Logger logger = LoggerFactory.getLogger(ObservableSyncService.class);
  private final List<T> observers = new ArrayList<>();


  @NotNull
  public final List<T> getObservers() {
    // Returns the backing list itself, so changes made through it change the registrations.
    return this.observers;
  }

  public final void registerObserver(@NotNull T syncServiceObserver) {
    logger.trace("Register syncServiceObserver");
    // Registering the same observer twice, by equals, keeps a single entry.
    if (!this.observers.contains(syncServiceObserver)) {
      this.observers.add(syncServiceObserver);
    }
  }
}
