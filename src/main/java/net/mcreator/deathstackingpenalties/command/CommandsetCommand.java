/*
 * Registers the deathstackpenalties command when commands are registered. It takes an entity
 * selector named name and a double named operation, and passes the whole command context to
 * CommandprocProcedure.execute, which reads both arguments itself.
 */
package net.mcreator.deathstackingpenalties.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.mcreator.deathstackingpenalties.procedures.CommandprocProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CommandsetCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Brigadier checks the requires predicate against each command source, and a source that
		// fails it cannot run the command. The only executes sits under operation, so the command
		// works only when both name and operation are given.
		event.getDispatcher().register(Commands.m_82127_("deathstackpenalties").requires(s -> s.m_6761_(4))
				.then(Commands.m_82129_("name", EntityArgument.m_91470_())
						.then(Commands.m_82129_("operation", DoubleArgumentType.doubleArg()).executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();
							// Only the context is passed, so the selector is resolved inside the
							// procedure, which reports a bad selector back to the sender.
							CommandprocProcedure.execute(arguments);
							// The command always returns 0 as its result, even when the operation
							// matches no case.
							return 0;
						}))));
	}
}
