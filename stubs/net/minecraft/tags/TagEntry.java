package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's TagEntry: an entry naming one id. */
public record TagEntry(ResourceLocation id) {
	public static TagEntry m_215925_(ResourceLocation id) {
		return new TagEntry(id);
	}
}
