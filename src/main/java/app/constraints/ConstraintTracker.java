/*
 * Keeps one shared value of type T and tells registered listeners when it changes. Tracking starts
 * when the first listener is added and stops when the last one leaves; subclasses supply the
 * initial value and the start and stop work. setState records changes and posts them to listeners
 * on the main thread, and every listener or state change goes through one lock.
 */
package app.constraints;

import android.content.Context;

import app.concurrent.TaskExecutor;
import app.logging.Logger;
import app.work.ConstraintListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class ConstraintTracker<T> {
   protected final Context appContext;
   T state;
   private final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();
   private static final String TAG = Logger.createTag("ConstraintTracker");
   protected final TaskExecutor taskExecutor;
   private final Object lock = new Object();

   ConstraintTracker(Context context, TaskExecutor taskExecutor) {
      this.appContext = context.getApplicationContext();
      this.taskExecutor = taskExecutor;
   }

   public void addListener(ConstraintListener<T> listener) {
      synchronized(this.lock) {
         // A duplicate listener is ignored and gets no callback.
         if (this.listeners.add(listener)) {
            if (this.listeners.size() == 1) {
               this.state = this.initialState();
               Logger.get().debug(TAG, String.format("%s: initial state = %s", this.getClass().getSimpleName(), this.state));
               this.startTracking();
            }

            // Each new listener receives the current state at once, on the caller's thread.
            listener.onConstraintChanged(this.state);
         }

      }
   }

   public void removeListener(ConstraintListener<T> listener) {
      synchronized(this.lock) {
         if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
            this.stopTracking();
         }

      }
   }

   public abstract T initialState();

   public abstract void startTracking();

   public abstract void stopTracking();

   public void setState(T newState) {
      synchronized(this.lock) {
         // Same reference or equal values, such as true followed by true, send nothing.
         if (this.state != newState && (this.state == null || !this.state.equals(newState))) {
            this.state = newState;
            // The snapshot is taken under the lock, so later add or remove calls don't affect this
            // delivery.
            final List<ConstraintListener<T>> listenersCopy = new ArrayList<>(this.listeners);
            this.taskExecutor.getMainThreadExecutor().execute(new Runnable() {
               @Override
               public void run() {
                  for (ConstraintListener<T> listener : listenersCopy) {
                     // Reads the field when the task runs, so a later setState before then
                     // delivers the newer value.
                     listener.onConstraintChanged(ConstraintTracker.this.state);
                  }

               }
            });
         }

      }
   }
}
