/*
 * Reacts to each entity joining a level and, for a vex whose persistent data holds a positive
 * dspType, links it to an owner by the UUID string stored in dspSummonedBy. If no listed entity
 * has that UUID, the nearest player in range is made the owner. With an owner, the vex targets it,
 * may get a new attack damage, and one tick later is moved to the owner's height with a hop and a
 * sound. With no owner, the dspBuscarObj value is either set to 100 or, once it reads -1, the vex
 * is killed by command.
 */
package net.mcreator.deathstackingpenalties.procedures;

import java.util.ArrayList;
import java.util.Comparator;

import javax.annotation.Nullable;

import net.mcreator.deathstackingpenalties.DeathStackingPenaltiesMod;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class SummonedvexProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		// Uses the joining entity's own x and z, so every later range query and the teleport
		// centre on where the vex appeared.
		execute(event, event.getLevel(), event.getEntity().m_20185_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event; it passes null as the event, which the body never
	 * reads.
	 */
	public static void execute(LevelAccessor world, double x, double z, Entity entity) {
		execute(null, world, x, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double z, Entity entity) {
		if (entity == null)
			return;
		boolean summEncontrado = false;
		if (entity instanceof Vex) {
			// A missing NBT number reads as 0, so vexes without a dspType tag return here.
			if (!((entity.getPersistentData().m_128459_("dspType")) > 0)) {
				return;
			}
			summEncontrado = false;
			// Iterates a copy of the list, so the loop does not rely on the list staying
			// unchanged; several matches just set the flag again.
			for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
				if (((entity.getPersistentData().m_128461_("dspSummonedBy")).equals((entityiterator.m_20149_())))) {
					summEncontrado = true;
				}
			}
			// Summoner not online: adopt the nearest player within range as the new owner
			if (!summEncontrado) {
				// The nearest-player query runs twice, once to test for null and once to read the
				// UUID; both search a box 200 wide on each axis and sort by squared distance to
				// the vex.
				if ((world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, entity.m_20186_(), z), 200, 200, 200), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, entity.m_20186_(), z))).findFirst().orElse(null)) != null) {
					entity.getPersistentData()
							.m_128359_(
									"dspSummonedBy",
									(world
											.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, entity.m_20186_(), z), 200, 200, 200), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, entity.m_20186_(), z)))
											.findFirst().orElse(null))
													.m_20149_());
					summEncontrado = true;
				}
			}
			if (summEncontrado) {
				for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
					if (((entity.getPersistentData().m_128461_("dspSummonedBy")).equals((entityiterator.m_20149_())))) {
						if (entity instanceof Mob _entity) {
							if (entityiterator instanceof LivingEntity _ent) {
								// Makes the owner the vex's target.
								_entity.m_6710_(_ent);
							}
						}
						// The damage setup and teleport run only when dspBuscarObj is 0; a vex
						// that still holds a countdown such as 100 is only retargeted here, then
						// reset to 0 after the loop.
						if ((entity.getPersistentData().m_128459_("dspBuscarObj")) == 0) {
							if ((entity.getPersistentData().m_128459_("dspType")) == 8) {
								{
									Entity _ent = entity;
									// For dspType 8, base attack damage becomes (1 + dspGrade) /
									// 2, so grade 3 gives 2.0; the command runs server side at
									// permission level 4 as the vex itself.
									if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
										_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
												_ent.m_9236_() instanceof ServerLevel _lvl ? _lvl : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
												("attribute @s minecraft:generic.attack_damage base set " + (((1 + ((entity.getPersistentData().m_128459_("dspGrade"))))) / 2.0)));
								}
							}
							// Deferred by one tick; the task keeps the vex's spawn x and z but
							// reads the owner's y only when it runs.
							DeathStackingPenaltiesMod.queueServerWork(1, () -> {
								{
									Entity _ent = entity;
									_ent.m_6021_(x, entityiterator.m_20186_(), z);
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_(x, entityiterator.m_20186_(), z, _ent.m_146908_(), _ent.m_146909_());
								}
								// Gives the vex a small upward push after the move.
								entity.m_20256_(new Vec3(0, 0.3, 0));
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										// On the server the cave sound plays for nearby players at
										// volume 0.66 and pitch 6; the client branch plays it only
										// locally.
										_level.m_5594_(null, BlockPos.m_274561_(x, entityiterator.m_20186_(), z),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.cave")), SoundSource.NEUTRAL, (float) 0.66, (float) 6);
									} else {
										_level.m_7785_(x, entityiterator.m_20186_(), z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.cave")), SoundSource.NEUTRAL, (float) 0.66, (float) 6, false);
									}
								}
							});
						}
					}
				}
				// Clears the countdown once an owner is confirmed.
				entity.getPersistentData().m_128347_("dspBuscarObj", 0);
			} else {
				// No owner found: start the search countdown, or despawn once it has run out
				if ((entity.getPersistentData().m_128459_("dspBuscarObj")) == 0) {
					// Starts the countdown at 100; this handler never lowers it.
					entity.getPersistentData().m_128347_("dspBuscarObj", 100);
				} else if ((entity.getPersistentData().m_128459_("dspBuscarObj")) == -1) {
					{
						Entity _ent = entity;
						// At -1 the vex removes itself with kill @s, on the server only.
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _lvl ? _lvl : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
											_ent.m_9236_().m_7654_(), _ent),
									"kill @s");
					}
				}
			}
		}
	}
}
