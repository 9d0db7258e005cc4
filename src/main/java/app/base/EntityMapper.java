package app.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Converts between a local model and its API DTO, one at a time or as whole lists. The DTO-to-model
 * direction is named toEntity by some mappers and toModel by others: each mapper overrides one of
 * the two and both names reach it.
 */
public abstract class EntityMapper<M, D> {

    @NotNull
    public abstract D toDto(@NotNull M model);

    @NotNull
    public M toEntity(@NotNull D dto) {
        // toEntity and toModel call each other. A subclass must override at least one, or either
        // call recurses until the stack overflows.
        return toModel(dto);
    }

    @NotNull
    public M toModel(@NotNull D dto) {
        return toEntity(dto);
    }

    @NotNull
    public List<D> toDtos(@NotNull Collection<? extends M> models) {
        // Presized to the input and kept in its order; an empty input gives an empty list.
        List<D> list = new ArrayList<>(models.size());
        for (M model : models) {
            list.add(toDto(model));
        }
        return list;
    }

    @NotNull
    public List<D> toDtoList(@NotNull Collection<? extends M> models) {
        // toDtoList, toEntities and toEntityList are other names for the two list conversions.
        return toDtos(models);
    }

    @NotNull
    public List<M> toModels(@NotNull Collection<? extends D> dtos) {
        List<M> list = new ArrayList<>(dtos.size());
        for (D dto : dtos) {
            list.add(toModel(dto));
        }
        return list;
    }

    @NotNull
    public List<M> toEntities(@NotNull Collection<? extends D> dtos) {
        return toModels(dtos);
    }

    @NotNull
    public List<M> toEntityList(@NotNull Collection<? extends D> dtos) {
        return toModels(dtos);
    }
}
