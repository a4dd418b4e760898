package com.hlysine.create_connected.compat;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModList;

/** Stand-in for Create Connected's enum of optional mods. */
public enum Mods {
	DREAMS_DESIRES("dndesires");

	private final String id;

	Mods(String id) {
		this.id = id;
	}

	public String id() {
		return id;
	}

	public boolean isLoaded() {
		// Stub ModList reports no mod loaded until ModList.of sets ids, unlike Forge's real list.
		return ModList.get().isLoaded(id);
	}

	public ResourceLocation rl(String path) {
		return new ResourceLocation(id, path);
	}
}
