/*
 * Applies a per-tick penalty to each player whose dspVmuertes, read from the mod's player
 * capability, is above zero. Up to 7 it only caps the two values read through m_36324_(), and the
 * caps tighten as the count rises. Above 7 it also zeroes one of them and caps the other at 6, and
 * it runs dspVcontador as a countdown that summons a tagged vex and sends message b each time it
 * reaches zero. Separately, it counts dspVcooldown down by one per tick, the cooldown armed by
 * PlayerdeathrecoverProcedure. Every write goes through ifPresent and syncPlayerVariables, so a
 * player without the capability is only read using fresh PlayerVariables defaults and is never
 * changed.
 */
package net.mcreator.deathstackingpenalties.procedures;

import javax.annotation.Nullable;

import net.mcreator.deathstackingpenalties.network.DeathStackingPenaltiesModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class OntickProcedure {
	/**
	 * Only the END phase is handled, so the caps and both countdowns advance once per player tick.
	 * The player's own position is passed as x and z.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_20185_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point without an event: it passes null, and the body never reads the event.
	 */
	public static void execute(double x, double z, Entity entity) {
		execute(null, x, z, entity);
	}

	private static void execute(@Nullable Event event, double x, double z, Entity entity) {
		if (entity == null)
			return;
		// Base delay for the next summon, which is later multiplied by 20 to give ticks. It is
		// only set in the summon branch.
		double randomvalor = 0;
		// The capability is looked up again on every read. When it is missing, each read sees a
		// fresh PlayerVariables, so the branches follow that object's defaults.
		if ((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes > 0) {
			if ((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes <= 7) {
				// Caps the value read by m_38722_() at max(0, (4 - count) * 5): a count of 1
				// allows 15, a count of 3 allows 5, and 4 or more allows 0. Math.min never raises
				// the current value.
				if (entity instanceof Player _player)
					_player.m_36324_().m_38717_((float) Math.min(
							(entity instanceof Player _plr ? _plr.m_36324_().m_38722_() : 0),
							Math.max(0, (4 - (entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes) * 5)));
				// Same pattern with a limit of max(0, (10 - count) * 2): count 1 allows 18, count
				// 4 allows 12 and count 7 allows 6, and the int cast truncates the result.
				if (entity instanceof Player _player)
					_player.m_36324_().m_38705_((int) Math.min((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0),
							Math.max(0, (10 - (entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes) * 2)));
			} else {
				// Above 7, the first value is forced to 0 and the second is capped at 6, the same
				// limit a count of 7 gives.
				if (entity instanceof Player _player)
					_player.m_36324_().m_38717_(0f);
				if (entity instanceof Player _player)
					_player.m_36324_().m_38705_(Math.min((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0), 6));
				// dspVcontador is only counted down in this branch, so it stands still while the
				// count is 7 or less. The death handler resets it to 1200, which delays the first
				// summon after each death.
				if ((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVcontador > 0) {
					{
						double _setval = (entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVcontador - 1;
						entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.dspVcontador = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					// The counter stays at zero and is re-checked every tick until m_6084_() is
					// true, so a summon waits for that condition instead of being skipped.
					if (entity.m_6084_()) {
						// Base delay is floor(240 / (count - 3)). The count is above 7 here, so
						// the divisor is above 4 and never zero: count 8 gives 48, and count 13
						// gives 24.
						randomvalor = Math.floor(240 / ((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes - 3));
						{
							// Next delay in ticks is 20 times the base plus a random integer from
							// 0 up to four times the base. For count 8 that is 20 * (48 + 0..192),
							// about 960 to 4800 ticks.
							double _setval = 20
									* (randomvalor + Mth.m_216271_(RandomSource.m_216327_(), 0, (int) (4 * randomvalor)));
							entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.dspVcontador = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// summon a vex tagged with this player's UUID below the player's position
						if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
							// dspType is a random integer from 8 up to min(13, count), and
							// dspGrade is count - 8, both written as floats. Count 8 gives type 8
							// and grade 0; count 10 gives a type from 8 to 10 and grade 2.
							Entity _ent = entity;
							// The vex is placed at the player's x and z, one below the level's
							// floor (y -65 in the overworld). dspSummonedBy stores this player's
							// UUID so the death handler can find it.
							entity.m_20194_().m_129892_()
									.m_230957_(
											new CommandSourceStack(CommandSource.f_80164_,
													_ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _lvl
															? _lvl
															: null,
													4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
											"execute as @s run summon minecraft:vex " + x + " " + (_ent.m_9236_().m_141937_() - 1) + " " + z + " {PersistenceRequired:1b, Silent:1b, ActiveEffects:[{Id:14,Duration:20,ShowParticles:0b}],Attributes:[{Name:\"generic.attack_damage\",Base:0.1f},{Name:\"generic.attack_knockback\",Base:10.0f},{Name:\"generic.max_health\",Base:"
													+ "1"
													+ "f},{Name:\"generic.follow_range\", Base:100.0f}],ForgeData: {dspSummonedBy: \""
													+ entity.m_20149_() + "\", dspType: "
													+ Mth.m_216271_(RandomSource.m_216327_(), 8,
															(int) Math.min(
																	13, (entity
																			.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																			.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes))
													+ "f, dspGrade:" + ((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes - 8)
													+ "f}" + "}");
						}
						// Sent once per summon, right after the new delay has been stored.
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(
									Component.m_237113_(Component.m_237115_("death_stacking_penalties.message.b").getString()), false);
					}
				}
			}
		}
		// Runs every tick whatever the count, so the recovery cooldown drains even after the count
		// is back to 0. PlayerdeathrecoverProcedure only allows a new roll once this reaches
		// exactly 0.
		if ((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVcooldown > 0) {
			{
				double _setval = (entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVcooldown - 1;
				entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dspVcooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
