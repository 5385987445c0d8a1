// Fabric Loader stand-in: the Mixin library's service: class bytes from the class path, classes through the game's class loader.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

public class MixinDienst extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    public String getName() { return "Fabric stand-in"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

    public InputStream getResourceAsStream(String name) {
        return MixinDienst.class.getClassLoader().getResourceAsStream(name);
    }

    @Override
    public void offer(IMixinInternal teil) {
        if (teil instanceof IMixinTransformerFactory fabrik) Mischer.fabrik = fabrik;
        super.offer(teil);
    }

    @Override
    public void wire(MixinEnvironment.Phase anfang, IConsumer<MixinEnvironment.Phase> weiter) {
        super.wire(anfang, weiter);
        Mischer.phase = weiter;
    }

    @Override
    protected ILogger createLogger(String name) {
        return new LoggerAdapterConsole(name);
    }

    public URL[] getClassPath() { return new URL[0]; }

    public Class<?> findClass(String name) throws ClassNotFoundException {
        return findClass(name, true);
    }

    public Class<?> findClass(String name, boolean anlegen) throws ClassNotFoundException {
        return Class.forName(name, anlegen, Mischer.spiel);
    }

    public Class<?> findAgentClass(String name, boolean anlegen) throws ClassNotFoundException {
        return findClass(name, anlegen);
    }

    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true, 0);
    }

    public ClassNode getClassNode(String name, boolean umwandeln) throws ClassNotFoundException, IOException {
        return getClassNode(name, umwandeln, 0);
    }

    /** Liest die Bytes der Klasse vom Klassenpfad. */
    public ClassNode getClassNode(String name, boolean umwandeln, int art) throws ClassNotFoundException, IOException {
        // The flag umwandeln is ignored: the bytes always come unchanged from the class path,
        // although in Mixin's provider interface the flag asks for the class after the platform's
        // transformers have run.
        try (InputStream ein = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (ein == null) throw new ClassNotFoundException(name);
            ClassNode knoten = new ClassNode();
            new ClassReader(ein).accept(knoten, art);
            return knoten;
        }
    }
}
