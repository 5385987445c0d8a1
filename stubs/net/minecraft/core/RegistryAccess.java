// Stand-in for Minecraft's RegistryAccess: looks up registry entries by key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    public <T> RegistryAccess lookupOrThrow(ResourceKey<T> register) {
        return this;
    }

    /** Der Eintrag ist hier sein Schluessel. */
    public <T> ResourceKey<T> getOrThrow(ResourceKey<T> eintrag) {
        return eintrag;
    }
}
