/*
 * Gives Architectury injectables the fixed platform name "forge" from getCurrentTarget, without
 * any detection at runtime.
 */
package architectury_inject_create_dd_compat_mixin_common_7caba944de314703bc8557f0525a6922_a3bf2ea096c4a50c42c8f7377da02dd398ba9e4a4118abbc402cdc514fd2498fDnDConnectedCompatcommon1001201commondevjar;

/**
 * Platform-detection class for architectury injectables
 */
public final class PlatformMethods {
	public static String getCurrentTarget() {
		return "forge";
	}
}
