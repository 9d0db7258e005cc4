/*
 * Base for two-way converters: subclasses supply map and unmap for single objects, and the
 * collection overloads apply them to each element in order.
 */
package at.dalvinix.model.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseModelMapper<TModel, TEntity> {
	public abstract TEntity map(TModel value);

	public abstract TModel unmap(TEntity value);

	public List<TEntity> map(Collection<TModel> models) {
		List<TEntity> list = new ArrayList<>();
		for (TModel value : models) {
			TEntity mapValue = map(value);
			// Here map drops null results, while unmap keeps them, so a mapped list can be shorter
			// than its input.
			if (mapValue != null) {
				list.add(mapValue);
			}
		}
		return list;
	}

	public List<TModel> unmap(Collection<TEntity> models) {
		List<TModel> list = new ArrayList<>();
		for (TEntity value : models) {
			list.add(unmap(value));
		}
		return list;
	}
}
