package app.network;

import app.livedata.SingleLiveEvent;

/**
 * A one-shot event (error, refresh, close, purchase result) for the screen that observes it; see
 * SingleLiveEvent.
 */
public class ErrorLiveEvent<T> extends SingleLiveEvent<T> {
}
