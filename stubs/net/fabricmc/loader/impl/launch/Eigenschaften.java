// Fabric Loader stand-in: the Mixin library's global properties, kept in a map.
package net.fabricmc.loader.impl.launch;

import java.util.HashMap;
import java.util.Map;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

public class Eigenschaften implements IGlobalPropertyService {
    private record Schluessel(String name) implements IPropertyKey {}

    private final Map<IPropertyKey, Object> werte = new HashMap<>();

    public IPropertyKey resolveKey(String name) { return new Schluessel(name); }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey schluessel) { return (T) werte.get(schluessel); }

    public void setProperty(IPropertyKey schluessel, Object wert) { werte.put(schluessel, wert); }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey schluessel, T vorgabe) { return (T) werte.getOrDefault(schluessel, vorgabe); }

    /**
     * An unset key with a null default gives the string "null" here; Fabric's service returns
     * null.
     */
    public String getPropertyString(IPropertyKey schluessel, String vorgabe) {
        return String.valueOf(werte.getOrDefault(schluessel, vorgabe));
    }
}
