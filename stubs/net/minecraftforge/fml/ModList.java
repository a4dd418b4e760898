package net.minecraftforge.fml;

import java.util.Set;

/** Stand-in for Forge's ModList: the loaded mod ids, empty until set. */
public class ModList {
	private static ModList current = new ModList(Set.of());
	private final Set<String> modIds;

	private ModList(Set<String> modIds) {
		this.modIds = modIds;
	}

	public static ModList of(Set<String> modIds) {
		return current = new ModList(modIds);
	}

	public static ModList get() {
		return current;
	}

	public boolean isLoaded(String modId) {
		return modIds.contains(modId);
	}
}
