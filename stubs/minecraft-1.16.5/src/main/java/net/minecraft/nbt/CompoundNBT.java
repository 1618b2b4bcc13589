// Stand-in for the game's tag compound: only what this project calls, kept in a map.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT {
	private final Map<String, Boolean> values = new HashMap<>();

	public boolean func_74767_n(String key) {
		return values.getOrDefault(key, false);
	}

	public void func_74757_a(String key, boolean value) {
		values.put(key, value);
	}
}
