/*
 * Entry point that Forge builds once: it registers itself for server tick events, registers the
 * one player-variables sync message on the mod's channel, and keeps a delayed-work queue. Callers
 * add a Runnable with queueServerWork. The END phase of each server tick counts every entry down
 * by one, then runs the entries that reached zero and removes them.
 */
package net.mcreator.deathstackingpenalties;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.deathstackingpenalties.network.DeathStackingPenaltiesModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(DeathStackingPenaltiesMod.MODID)
public class DeathStackingPenaltiesMod {
	public static final String MODID = "death_stacking_penalties";

	public DeathStackingPenaltiesMod() {
		MinecraftForge.EVENT_BUS.register(this);
		// Message id 0: buffer encodes an outgoing message, the buffer constructor decodes an
		// incoming one, and handler applies it on the receiving side.
		PACKET_HANDLER.registerMessage(0, DeathStackingPenaltiesModVariables.PlayerVariablesSyncMessage.class,
				DeathStackingPenaltiesModVariables.PlayerVariablesSyncMessage::buffer, DeathStackingPenaltiesModVariables.PlayerVariablesSyncMessage::new,
				DeathStackingPenaltiesModVariables.PlayerVariablesSyncMessage::handler);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both checks compare the peer's version with "1", so the two sides only connect when they
	 * report the same string.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	/**
	 * The concurrent queue lets work be added while tick is iterating it, without a
	 * ConcurrentModificationException.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * tick counts END phases: 1 runs at the end of the next server tick and 3 at the end of the
	 * third; 0 or below is decremented past zero and never runs.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Due entries run only after the whole count-down pass, so work queued by a running
			// action is left in the queue and first counted down on the next tick.
			actions.forEach(e -> e.getKey().run());
			workQueue.removeAll(actions);
		}
	}
}
