/*
 * Returns the bike models of one manufacturer by passing the id straight to the repository.
 */
package app.service;

import at.dalvinix.model.BikeModelModel;

import app.model.BikeModelRepository;

public class BikeModelService {
    private final BikeModelRepository repository;

    @javax.inject.Inject()
    public BikeModelService(@org.jetbrains.annotations.NotNull()
    BikeModelRepository repository) {
        super();
        this.repository = repository;
    }

    @org.jetbrains.annotations.NotNull()
    public java.util.List<BikeModelModel> getBikeModels(long manufacturerId) {
        return repository.findByManufacturerId(manufacturerId);
    }
}
