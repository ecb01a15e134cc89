// Stand-in for Minecraft's LocalPlayer: the client's copy of a server player, in a client-side level.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
	public LocalPlayer(String name, UUID uuid) {
		super(new Level() {
		}, name);
		this.uuid = uuid;
	}
}
