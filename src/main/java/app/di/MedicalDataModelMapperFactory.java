/*
 * Supplies a MedicalDataModelMapper that AppModule.provideMedicalDataModelMapper builds from three
 * tag mappers: allergy, drug and special. get() passes the stored providers to provide, which
 * resolves each once and forwards the values to proxyProvide. The module returns the mapper, and a
 * null result raises NullPointerException. Nothing built is kept between calls.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import at.dalvinix.model.mapper.AllergyTagModelMapper;
import at.dalvinix.model.mapper.DrugTagModelMapper;
import at.dalvinix.model.mapper.MedicalDataModelMapper;
import at.dalvinix.model.mapper.SpecialTagModelMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MedicalDataModelMapperFactory implements Factory<MedicalDataModelMapper> {
  private final AppModule component;

  private final Provider<AllergyTagModelMapper> allergyTagModelMapper;

  private final Provider<DrugTagModelMapper> drugTagModelMapper;

  private final Provider<SpecialTagModelMapper> specialTagModelMapper;

  /**
   * Only stores the module and the three providers; no tag mapper is resolved until get() or
   * provide runs.
   */
  public MedicalDataModelMapperFactory(AppModule component,
      Provider<AllergyTagModelMapper> allergyTagModelMapper,
      Provider<DrugTagModelMapper> drugTagModelMapper,
      Provider<SpecialTagModelMapper> specialTagModelMapper) {
    this.component = component;
    this.allergyTagModelMapper = allergyTagModelMapper;
    this.drugTagModelMapper = drugTagModelMapper;
    this.specialTagModelMapper = specialTagModelMapper;
  }

  public static MedicalDataModelMapperFactory create(AppModule component,
      Provider<AllergyTagModelMapper> allergyTagModelMapper,
      Provider<DrugTagModelMapper> drugTagModelMapper,
      Provider<SpecialTagModelMapper> specialTagModelMapper) {
    return new MedicalDataModelMapperFactory(component, allergyTagModelMapper, drugTagModelMapper, specialTagModelMapper);
  }

  public static MedicalDataModelMapper provide(AppModule component,
      Provider<AllergyTagModelMapper> allergyTagModelMapper,
      Provider<DrugTagModelMapper> drugTagModelMapper,
      Provider<SpecialTagModelMapper> specialTagModelMapper) {
    // Resolves the allergy, then drug, then special tag mapper. If the drug provider throws, the
    // special one and the module are never reached.
    return proxyProvide(component, allergyTagModelMapper.get(), drugTagModelMapper.get(), specialTagModelMapper.get());
  }

  public static MedicalDataModelMapper proxyProvide(AppModule instance,
      AllergyTagModelMapper allergyTagModelMapper, DrugTagModelMapper drugTagModelMapper,
      SpecialTagModelMapper specialTagModelMapper) {
    // The three tag mappers go to the module as resolved; only the returned mapper is null-checked
    // here.
    return checkNotNull(instance.provideMedicalDataModelMapper(allergyTagModelMapper, drugTagModelMapper, specialTagModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MedicalDataModelMapper get() {
    return provide(component, allergyTagModelMapper, drugTagModelMapper, specialTagModelMapper);
  }
}
