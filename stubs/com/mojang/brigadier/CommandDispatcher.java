package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Brigadier's command dispatcher: a tree of literals, each of which may run a command. */
public class CommandDispatcher<S> {

    private final Map<String, LiteralArgumentBuilder<S>> roots = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.put(command.literal, command);
    }

    /** Follows the input's words down the tree and runs the command of the last one. */
    public int execute(String input, S source) {
        String[] words = input.trim().split(" +");
        LiteralArgumentBuilder<S> node = roots.get(words[0]);
        for (int i = 1; node != null && i < words.length; i++) {
            node = node.children.get(words[i]);
        }
        if (node == null) throw new IllegalArgumentException("Unknown command: /" + input);
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: /" + input);
        return node.command.run(new CommandContext<>());
    }
}
