package app.binding;

/**
 * A list adapter that data binding hands its items to: BindingAdapters passes the bound list of a
 * RecyclerView to the adapter set on it.
 */
public interface ItemListReceiver<T> {

    /**
     * Receives the whole bound value in one call, not single items.
     */
    void setItems(T data);
}
