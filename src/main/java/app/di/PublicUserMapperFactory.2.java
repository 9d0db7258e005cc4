package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.mapper2.PublicUserMapper;
import dagger.internal.Factory;

public final class PublicUserMapperFactory implements Factory<PublicUserMapper> {
  private final AppModule component;

  public PublicUserMapperFactory(AppModule component) {
    this.component = component;
  }

  public static PublicUserMapperFactory create(AppModule component) {
    return new PublicUserMapperFactory(component);
  }

  public static PublicUserMapper provide(AppModule component) {
    return proxyProvide(component);
  }

  public static PublicUserMapper proxyProvide(AppModule instance) {
    return checkNotNull(instance.providePublicUserMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublicUserMapper get() {
    return provide(component);
  }
}
