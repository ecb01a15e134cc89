// Stand-in for Brigadier's CommandDispatcher: walks the registered nodes word by word and runs the last one's command.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	public final List<LiteralArgumentBuilder<S>> root = new ArrayList<>();

	public void register(LiteralArgumentBuilder<S> command) {
		root.add(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		CommandContext<S> context = new CommandContext<>(source);
		List<? extends ArgumentBuilder<S, ?>> children = root;
		ArgumentBuilder<S, ?> node = null;
		for (String word : input.trim().split(" +")) {
			node = null;
			// Unlike Brigadier, which weighs every child that accepts the word, this stub takes
			// the first accepting child and never backtracks.
			for (ArgumentBuilder<S, ?> child : children)
				if (child.requirement.test(source) && child.parse(word, context)) {
					node = child;
					break;
				}
			if (node == null)
				break;
			children = node.arguments;
		}
		if (node == null || node.command == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.command.run(context);
	}
}
