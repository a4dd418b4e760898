/*
 * Checks that, once launch has applied the mod's mixins, Mods.DREAMS_DESIRES answers to create_dd
 * instead of its declared dndesires, and that block tag loading appends create_connected fan
 * catalysts to create_dd's catalyst tags while item tags pass through unchanged.
 */
package rensatix.dndconnectedcompat;

import static org.junit.Assert.*;

import java.util.*;

import com.hlysine.create_connected.compat.Mods;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagEntry;
import net.minecraft.tags.TagLoader;
import net.minecraft.tags.TagLoader.EntryWithSource;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.BeforeClass;
import org.junit.Test;

public class DndConnectedCompatTest {
	@BeforeClass
	public static void launch() {
		// Mixins must be in place before Mods or TagLoader first load, since transform leaves
		// redefined classes alone.
		StandInLauncher.launch();
	}

	@Test
	public void dreamsDesiresAnswersUnderNewId() {
		ModList.of(Set.of("create_dd"));
		assertEquals("create_dd", Mods.DREAMS_DESIRES.id());
		assertTrue(Mods.DREAMS_DESIRES.isLoaded());
		assertEquals(new ResourceLocation("create_dd", "block"), Mods.DREAMS_DESIRES.rl("block"));
		// isLoaded now follows create_dd, so the old id alone reports false.
		ModList.of(Set.of("dndesires"));
		assertFalse(Mods.DREAMS_DESIRES.isLoaded());
	}

	@Test
	public void fanCatalystsJoinOnlyBlockTags() {
		ResourceLocation freezing = new ResourceLocation("create_dd", "fan_processing_catalysts/freezing");
		EntryWithSource ice = new EntryWithSource(TagEntry.m_215925_(new ResourceLocation("minecraft", "ice")), "datapack");
		ResourceManager datapack = directory -> Map.of(freezing, List.of(ice));
		// The datapack's ice entry stays first, and seething, absent from the datapack, is created
		// holding only its catalyst.
		assertEquals(Map.of(freezing, List.of(ice, catalyst("fan_freezing_catalyst")),
				new ResourceLocation("create_dd", "fan_processing_catalysts/seething"), List.of(catalyst("fan_seething_catalyst"))),
				new TagLoader<>("tags/blocks").m_144495_(datapack));
		assertEquals(datapack.listTags("tags/items"), new TagLoader<>("tags/items").m_144495_(datapack));
	}

	private static EntryWithSource catalyst(String block) {
		return new EntryWithSource(TagEntry.m_215925_(new ResourceLocation("create_connected", block)), "dndconnectedcompat");
	}
}
