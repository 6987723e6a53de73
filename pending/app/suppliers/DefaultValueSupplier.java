package app.suppliers;

import kotlin.jvm.functions.Function0;

import app.maps.compose.MapComposeFactory;

/**
 * Supplies the value created by {@link MapComposeFactory#create()}.
 */
public final class DefaultValueSupplier implements Function0 {

  @Override
  public final Object invoke() {
    // Calls the factory on every invoke; nothing is cached.
    return MapComposeFactory.create();
  }
}
