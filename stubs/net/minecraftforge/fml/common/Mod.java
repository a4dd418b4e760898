package net.minecraftforge.fml.common;

/**
 * Stand-in for Forge's @Mod annotation: names the mod id of a mod's main class.
 */
public @interface Mod {
	String value();
}
