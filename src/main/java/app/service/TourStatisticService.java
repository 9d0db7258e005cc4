/*
 * Read-only access to tour statistics: it looks one up by its remote tour id or lists all of them,
 * passing each call straight to the repository.
 */
package app.service;

public final class TourStatisticService {
    @org.jetbrains.annotations.NotNull()
    private final app.model.TourStatisticRepository repository;

    public TourStatisticService(@org.jetbrains.annotations.NotNull()
    app.model.TourStatisticRepository repository) {
        super();
        this.repository = repository;
    }

    @org.jetbrains.annotations.Nullable()
    public final at.dalvinix.model.TourStatisticModel findTourStatistic(@org.jetbrains.annotations.Nullable()
    java.lang.String tourId) {
        // The lookup uses the remote id, passes a null id through unchanged, and may return null
        // when nothing matches.
        return repository.findByRemoteId(tourId);
    }

    @org.jetbrains.annotations.NotNull()
    public final java.util.List<at.dalvinix.model.TourStatisticModel> listTourStatistics() {
        return repository.findAll();
    }
}
