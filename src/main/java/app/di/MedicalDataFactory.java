/*
 * Builds a MedicalDataRepository from four mappers by passing them to
 * AppModule.provideMedicalDataRepository. One mapper handles the medical data itself, and one each
 * handles allergy, special and drug tags. Each get call resolves the four providers in that order
 * and calls the module again. Its product matches the MedicalDataRepository provider that
 * ContextRepositoryFactory takes for building a MedicalDataService.
 */
package app.di;

import at.dalvinix.model.mapper.AllergyTagModelMapper;
import at.dalvinix.model.mapper.DrugTagModelMapper;
import at.dalvinix.model.mapper.MedicalDataModelMapper;
import at.dalvinix.model.mapper.SpecialTagModelMapper;
import app.model.MedicalDataRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class MedicalDataFactory implements Factory<MedicalDataRepository> {
  private final AppModule module;

  /**
   * Supplies the MedicalDataModelMapper, the first of the four module arguments.
   */
  private final Provider<MedicalDataModelMapper> medicalDataMapperProvider;

  private final Provider<AllergyTagModelMapper> allergyTagMapperProvider;

  /**
   * Supplies the SpecialTagModelMapper, passed third between the allergy and drug tag mappers.
   */
  private final Provider<SpecialTagModelMapper> specialTagMapperProvider;

  private final Provider<DrugTagModelMapper> drugTagMapperProvider;

  /**
   * The constructor only stores the providers, and none is asked for a value until get or
   * proxyProvide runs. The mappers therefore need not exist when this factory is built.
   */
  public MedicalDataFactory(AppModule module,
      Provider<MedicalDataModelMapper> medicalDataMapperProvider,
      Provider<AllergyTagModelMapper> allergyTagMapperProvider,
      Provider<SpecialTagModelMapper> specialTagMapperProvider,
      Provider<DrugTagModelMapper> drugTagMapperProvider) {
    this.module = module;
    this.medicalDataMapperProvider = medicalDataMapperProvider;
    this.allergyTagMapperProvider = allergyTagMapperProvider;
    this.specialTagMapperProvider = specialTagMapperProvider;
    this.drugTagMapperProvider = drugTagMapperProvider;
  }

  public static MedicalDataFactory create(AppModule module,
      Provider<MedicalDataModelMapper> medicalDataMapperProvider,
      Provider<AllergyTagModelMapper> allergyTagMapperProvider,
      Provider<SpecialTagModelMapper> specialTagMapperProvider,
      Provider<DrugTagModelMapper> drugTagMapperProvider) {
    return new MedicalDataFactory(module, medicalDataMapperProvider, allergyTagMapperProvider, specialTagMapperProvider, drugTagMapperProvider);
  }

  /**
   * Proxies {@link AppModule#provideMedicalDataRepository(MedicalDataModelMapper, AllergyTagModelMapper, SpecialTagModelMapper, DrugTagModelMapper)}.
   */
  public static MedicalDataRepository proxyProvide(AppModule module,
      Provider<MedicalDataModelMapper> medicalDataMapperProvider,
      Provider<AllergyTagModelMapper> allergyTagMapperProvider,
      Provider<SpecialTagModelMapper> specialTagMapperProvider,
      Provider<DrugTagModelMapper> drugTagMapperProvider) {
    // The four provider types differ, so the compiler rejects any mix-up in this argument list.
    // The order here is the order in which the providers are asked.
    return provideInstance(module, medicalDataMapperProvider.get(), allergyTagMapperProvider.get(), specialTagMapperProvider.get(), drugTagMapperProvider.get());
  }

  /**
   * Proxies {@link AppModule#provideMedicalDataRepository(MedicalDataModelMapper, AllergyTagModelMapper, SpecialTagModelMapper, DrugTagModelMapper)}.
   */
  public static MedicalDataRepository provideInstance(AppModule module,
      MedicalDataModelMapper medicalDataModelMapper, AllergyTagModelMapper allergyTagModelMapper,
      SpecialTagModelMapper specialTagModelMapper, DrugTagModelMapper drugTagModelMapper) {
    // A null repository from the module becomes a NullPointerException with this message.
    return checkNotNull(module.provideMedicalDataRepository(medicalDataModelMapper, allergyTagModelMapper, specialTagModelMapper, drugTagModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MedicalDataRepository get() {
    return proxyProvide(module, medicalDataMapperProvider, allergyTagMapperProvider, specialTagMapperProvider, drugTagMapperProvider);
  }
}
