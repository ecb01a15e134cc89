// Stand-in for Minecraft's server: one level, its players, the commands it runs and its ticks, with the events the game posts.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
	public final ServerLevel level = new ServerLevel(this);
	/** The game's own commands, as "source: command", which the stand-in records instead of carrying out. */
	public final List<String> commandsRun = new ArrayList<>();
	private final Commands commands = new Commands();

	public MinecraftServer() {
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.dispatcher));
	}

	public Commands m_129892_() {
		return commands;
	}

	public ServerPlayer addPlayer(String name, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(level, name);
		player.setPos(x, y, z);
		Minecraft.m_91087_().f_91074_ = new LocalPlayer(name, player.uuid);
		level.addFreshEntity(player);
		return player;
	}

	public ServerPlayer respawn(ServerPlayer original) {
		ServerPlayer player = new ServerPlayer(level, original.name);
		player.uuid = original.uuid;
		// The new player is always placed at 0, 64, 0, whereas the game puts a respawned player at
		// its spawn point.
		player.setPos(0, 64, 0);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, original, true));
		level.entities.remove(original);
		level.addFreshEntity(player);
		return player;
	}

	public void tick() {
		// Only events are posted in a tick here; the game also ticks its levels and entities
		// between the START and END server events.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (Player player : level.m_6907_()) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(CommandSource.f_80164_, new Vec3(0, 0, 0), new Vec2(0, 0), level, 4, "Server", Component.m_237113_("Server"), this, null);
	}
}
