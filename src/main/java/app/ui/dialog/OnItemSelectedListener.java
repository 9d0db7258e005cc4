/*
 * Callback receiving the item a searchable list dialog selected and its position.
 */
package app.ui.dialog;

public interface OnItemSelectedListener<T> {
    void onItemSelected(T item, int position);
}
