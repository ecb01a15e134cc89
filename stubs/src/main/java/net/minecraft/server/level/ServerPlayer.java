// Stand-in for Minecraft's ServerPlayer: a player on the server, not an operator.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);

	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
	}

	public CommandSourceStack createCommandSourceStack() {
		// Permission level fixed at 0; the game uses the player's operator level.
		return new CommandSourceStack(CommandSource.f_80164_, m_20182_(), m_20155_(), (ServerLevel) level, 0, name, m_5446_(), m_20194_(), this);
	}
}
