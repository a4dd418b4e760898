package net.minecraftforge.fml.common;

/** Stand-in for Forge's @Mod annotation. */
public @interface Mod {
	String value();
}
