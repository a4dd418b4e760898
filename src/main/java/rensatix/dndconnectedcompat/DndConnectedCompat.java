/*
 * Declares the mod entry point under MOD_ID and carries no logic.
 */
package rensatix.dndconnectedcompat;

import net.minecraftforge.fml.common.Mod;

@Mod(DndConnectedCompat.MOD_ID)
public class DndConnectedCompat {
	public static final String MOD_ID = "dndconnectedcompat";
}
