package net.minecraft.server.packs.resources;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagLoader;

/** Stand-in for Minecraft's ResourceManager: the data packs' tag entries under a directory. */
public interface ResourceManager {
	Map<ResourceLocation, List<TagLoader.EntryWithSource>> listTags(String directory);
}
