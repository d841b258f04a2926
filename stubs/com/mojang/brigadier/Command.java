package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

/** Stand-in for Brigadier's command: what a literal runs. */
@FunctionalInterface
public interface Command<S> {
    int run(CommandContext<S> context);
}
