/*
 * Unlike Forge, which applies mixins in ModLauncher's transforming class loader and constructs
 * @Mod classes itself, launch installs a Java agent that runs Mixin on each class as the JVM first
 * loads it, then calls the mod's constructor; it must run before any mixin target loads.
 */
package net.minecraftforge.fml.loading;

import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.*;

import com.hlysine.create_connected.compat.Mods;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.tags.TagLoader;
import net.minecraftforge.fml.ModList;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import rensatix.dndconnectedcompat.DndConnectedCompat;

/**
 * Stand-in for Forge's loader and its Mixin service: applies the mod's mixins as classes load, then constructs the mod.
 */
public class StandInLauncher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService,
		ClassFileTransformer {
	private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
	private static IMixinTransformer transformer;

	public static void main(String[] args) {
		launch();
		ModList.of(Set.of(args));
		Mods mod = Mods.DREAMS_DESIRES;
		System.out.println("block tags: " + new TagLoader<>("tags/blocks").m_144495_(directory -> Map.of())
				+ "\n" + mod.id() + " loaded " + mod.isLoaded() + ", " + mod.rl("block"));
	}

	public static void launch() {
		MixinBootstrap.init();
		Mixins.addConfiguration("dndconnectedcompat.mixins.json");
		transformer = ((StandInLauncher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		ByteBuddyAgent.install().addTransformer(new StandInLauncher());
		new DndConnectedCompat();
	}

	@Override
	public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		return redefined != null ? null : transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
	}

	@Override
	public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
	@Override
	public String getName() { return "StandInLauncher"; }
	@Override
	public boolean isValid() { return true; }
	@Override
	public IClassProvider getClassProvider() { return null; }
	@Override
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	@Override
	public ITransformerProvider getTransformerProvider() { return null; }
	@Override
	public IClassTracker getClassTracker() { return null; }
	@Override
	public IMixinAuditTrail getAuditTrail() { return null; }
	@Override
	public Collection<String> getPlatformAgents() { return List.of(); }
	@Override
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	@Override
	public InputStream getResourceAsStream(String name) { return getClass().getClassLoader().getResourceAsStream(name); }
	@Override
	public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
	@Override
	public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, readerFlags);
			return node;
		}
	}

	@Override
	public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }
	@Override
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	@Override
	public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
	@Override
	public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
	@Override
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
}
