package app.adapter

/**
 * One row of a sectioned list: the row's data and the view type the adapter inflates for it
 * (TourListViewModel gives tours type 1 and day headers type 2).
 */
data class ListItem<T>(val data: T, val viewType: Int)
