package net.minecraft.tags;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

/** Stand-in for Minecraft's TagLoader, under its runtime member names. */
public class TagLoader<T> {
	private final String f_13449_;

	public TagLoader(String directory) {
		this.f_13449_ = directory;
	}

	/**
	 * Copies listTags as is; Minecraft's parses each JSON tag file.
	 */
	public Map<ResourceLocation, List<EntryWithSource>> m_144495_(ResourceManager resourceManager) {
		return new HashMap<>(resourceManager.listTags(f_13449_));
	}

	public record EntryWithSource(TagEntry entry, String source) {
	}
}
