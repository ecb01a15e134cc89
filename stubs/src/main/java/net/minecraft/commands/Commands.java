// Stand-in for Minecraft's Commands: the dispatcher mods register on; the game's own commands are recorded, not carried out.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class Commands {
	public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
		return new RequiredArgumentBuilder<>(name, type);
	}

	public int m_230957_(CommandSourceStack source, String command) {
		String line = command.startsWith("/") ? command.substring(1) : command;
		System.out.println("[" + source.name + "] /" + line);
		if (dispatcher.root.stream().noneMatch(node -> node.literal.equals(line.split(" ")[0]))) {
			source.server.commandsRun.add(source.name + ": " + line);
			return 0;
		}
		// Errors are printed to standard output here; the game reports them to the command's
		// source instead.
		try {
			return dispatcher.execute(line, source);
		} catch (CommandSyntaxException e) {
			System.out.println("[" + source.name + "] error: " + e.getMessage());
			return 0;
		}
	}
}
