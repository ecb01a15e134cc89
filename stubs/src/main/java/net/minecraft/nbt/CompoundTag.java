// Stand-in for Minecraft's CompoundTag: named numbers and strings, 0 or "" when absent.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;

public class CompoundTag implements Tag, Serializable {
	private final HashMap<String, Object> tags = new HashMap<>();

	/**
	 * Only a value stored as a double is read here; the game's getter also converts other numeric
	 * tags.
	 */
	public double m_128459_(String key) {
		return tags.get(key) instanceof Double value ? value : 0;
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof String value ? value : "";
	}

	public void m_128347_(String key, double value) {
		tags.put(key, value);
	}

	public void m_128359_(String key, String value) {
		tags.put(key, value);
	}
}
