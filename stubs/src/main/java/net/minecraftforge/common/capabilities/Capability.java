// Stand-in for Forge's Capability: a capability type, answered by entities once it is registered.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	boolean registered;

	public boolean isRegistered() {
		return registered;
	}
}
