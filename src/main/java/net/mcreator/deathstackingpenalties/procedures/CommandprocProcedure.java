/*
 * Applies an action to each entity matched by the name selector, choosing it from the operation
 * value. Changes are stored in the entity's player-variables capability, and player targets get a
 * reply for most actions.
 */
package net.mcreator.deathstackingpenalties.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.deathstackingpenalties.network.DeathStackingPenaltiesModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CommandprocProcedure {
	// operation >= 0 sets the death level, -1 shows it, -2 resets the cooldown, -3 resets the counter
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			// The selector is resolved once. Each matched entity then goes through the same tests,
			// and every branch reads the operation argument again instead of keeping it.
			for (Entity entityiterator : EntityArgument.m_91461_(arguments, "name")) {
				// Any non-negative value takes this branch, so 0 sets the level to 0. A negative
				// value must equal -1, -2 or -3 exactly, so -0.5 or -4 do nothing.
				if (DoubleArgumentType.getDouble(arguments, "operation") >= 0) {
					{
						// The stored level is floored, so 3.7 stores 3. The reply floors the value
						// again and prints it as a double, "3.0".
						double _setval = Math.floor(DoubleArgumentType.getDouble(arguments, "operation"));
						// ifPresent skips an entity that lacks the capability without any message.
						// syncPlayerVariables runs right after each write.
						entityiterator.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).ifPresent(capability -> {
									capability.dspVmuertes = _setval;
									capability.syncPlayerVariables(entityiterator);
								});
					}
					// Replies go only to Player targets that pass the level check, so other
					// entities can be changed without any message.
					if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(
								("Death level set to " + Math.floor(DoubleArgumentType.getDouble(arguments, "operation")))),
								false);
				} else if (DoubleArgumentType.getDouble(arguments, "operation") == -1) {
					// An entity without the capability reads as a new PlayerVariables, so it
					// reports that object's default level instead of failing.
					if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
						_player
								.m_5661_(Component
										.m_237113_(("Actual level is " + (entityiterator
												.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY,
														null)
												.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes)),
										false);
				} else if (DoubleArgumentType.getDouble(arguments, "operation") == -2) {
					{
						double _setval = 0;
						entityiterator.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).ifPresent(capability -> {
									capability.dspVcooldown = _setval;
									capability.syncPlayerVariables(entityiterator);
								});
					}
					if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Cooldown reset"), false);
				} else if (DoubleArgumentType.getDouble(arguments, "operation") == -3) {
					{
						// Unlike the other writes, resetting dspVcontador sends no reply.
						double _setval = 0;
						entityiterator.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).ifPresent(capability -> {
									capability.dspVcontador = _setval;
									capability.syncPlayerVariables(entityiterator);
								});
					}
				}
			}
		} catch (CommandSyntaxException e) {
			// A bad selector is printed to the log and sent back to the sender as a failure.
			e.printStackTrace();
			arguments.getSource().m_81352_(Component.m_237113_(e.getMessage()));
		}
	}
}
