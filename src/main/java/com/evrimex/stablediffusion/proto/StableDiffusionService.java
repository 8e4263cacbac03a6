/*
 * Static holder whose registerAllExtensions adds nothing to the given registry.
 */
package com.evrimex.stablediffusion.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class StableDiffusionService {
  private StableDiffusionService() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
