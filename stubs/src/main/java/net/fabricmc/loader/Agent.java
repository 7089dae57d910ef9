// Stands in for Fabric Loader's mixin part: applies the configs each fabric.mod.json names.
package net.fabricmc.loader;

import java.io.*;
import java.lang.instrument.*;
import java.security.ProtectionDomain;
import java.util.*;

import com.google.gson.JsonParser;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Agent extends MixinServiceAbstract
        implements ClassFileTransformer, IClassBytecodeProvider, IGlobalPropertyService {

    private static IMixinTransformer transformer;
    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        // Set before the configs are added, or their client lists are skipped.
        MixinEnvironment.getDefaultEnvironment().setSide(Side.CLIENT);
        for (var mod : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            // Each mixins entry is read as a plain string here; Fabric Loader also accepts objects
            // naming a config and an environment.
            new JsonParser().parse(new InputStreamReader(mod.openStream())).getAsJsonObject()
                    .getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        }
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        for (Phase phase : new Phase[] {Phase.INIT, Phase.DEFAULT}) gotoPhase.invoke(null, phase);
        transformer = ((Agent) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        instrumentation.addTransformer(new Agent());
    }

    public byte[] transform(ClassLoader loader, String name, Class<?> c, ProtectionDomain d, byte[] bytes) {
        // Only classes under net/minecraft and com/mojang are transformed here, while Fabric
        // Loader applies mixins to the classes its own class loader loads.
        if (!name.matches("(net/minecraft|com/mojang)/.*")) return null;
        try {
            return transformer.transformClassBytes(null, name.replace('/', '.'), bytes);
        } catch (Throwable t) {
            // The JVM drops what this throws; a failed mixin stops the game, so the run.
            t.printStackTrace();
            Runtime.getRuntime().halt(1);
            return null;
        }
    }

    public String getName() { return "panellib"; }
    public boolean isValid() { return true; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    // Not asked for by this mod's configs.
    public IClassProvider getClassProvider() { return null; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean run) throws IOException { return getClassNode(name, run, 0); }

    public ClassNode getClassNode(String name, boolean run, int flags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(name).accept(node, flags);
        return node;
    }

    private record Key(String name) implements IPropertyKey {
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public String getPropertyString(IPropertyKey key, String fallback) { return getProperty(key, fallback); }

    public <T> T getProperty(IPropertyKey key, T fallback) {
        return (T) properties.getOrDefault(key, fallback);
    }
}
