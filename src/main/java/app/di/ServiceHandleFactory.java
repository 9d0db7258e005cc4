/*
 * Supplies a FileCompressor from AppModule.provideFileCompressor, which takes no arguments. get()
 * goes through provideInstance to proxyProvideServiceHandle, which throws a NullPointerException
 * if the module returns null. No compressor is held, so each get() calls the module again.
 */
package app.di;

import app.util2.FileCompressor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceHandleFactory implements Factory<FileCompressor> {
  private final AppModule module;

  public ServiceHandleFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FileCompressor get() {
    return provideInstance(module);
  }

  public static ServiceHandleFactory create(AppModule module) {
    return new ServiceHandleFactory(module);
  }

  public static FileCompressor provideInstance(AppModule instance) {
    return proxyProvideServiceHandle(instance);
  }

  public static FileCompressor proxyProvideServiceHandle(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideFileCompressor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
