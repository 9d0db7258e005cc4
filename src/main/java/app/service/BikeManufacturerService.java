/*
 * Reads bike manufacturers from a repository, either on the calling thread or through a Play
 * Services Task. The async method calls the same synchronous getManufacturers, but on an
 * AsyncTaskExecutor.
 */
package app.service;

import at.dalvinix.model.BikeManufacturerModel;

import app.net.AsyncTaskExecutor;
import app.model.BikeManufacturerRepository;

import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.Callable;

import org.slf4j.LoggerFactory;

public class BikeManufacturerService {
    private static final org.slf4j.Logger logger = LoggerFactory.getLogger(BikeManufacturerService.class);
    private final BikeManufacturerRepository repository;

    @javax.inject.Inject()
    public BikeManufacturerService(@org.jetbrains.annotations.NotNull()
    BikeManufacturerRepository repository, @org.jetbrains.annotations.NotNull()
    BikeModelService bikeModelService) {
        super();
        this.repository = repository;
    }

    @org.jetbrains.annotations.Nullable()
    public BikeManufacturerModel getManufacturer(@org.jetbrains.annotations.Nullable()
    java.lang.Long manufacturerId) {
        // A null id is handed to the repository unchanged, and the result may be null when nothing
        // matches.
        return repository.findById(manufacturerId);
    }

    @org.jetbrains.annotations.NotNull()
    public java.util.List<BikeManufacturerModel> getManufacturers() {
        return repository.findAll();
    }

    @org.jetbrains.annotations.NotNull()
    public com.google.android.gms.tasks.Task<java.util.List<BikeManufacturerModel>> getManufacturersAsync() {
        // Tasks.call runs the callable on the given executor and completes the returned Task with
        // its result, or fails it with any exception the repository throws.
        return Tasks.call(new AsyncTaskExecutor(), new Callable<List<BikeManufacturerModel>>() {
            @Override
            public List<BikeManufacturerModel> call() {
                return BikeManufacturerService.this.getManufacturers();
            }
        });
    }
}
