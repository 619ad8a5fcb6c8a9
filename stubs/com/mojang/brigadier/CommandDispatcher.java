// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;

public class CommandDispatcher<S> extends HashMap<String, LiteralArgumentBuilder<S>> {
    public void register(LiteralArgumentBuilder<S> command) {
        put(command.name(), command);
    }

    /**
     * Takes the whole input as one literal name and parses nothing. An unknown name makes get
     * return null and throws NullPointerException, where Brigadier throws CommandSyntaxException.
     */
    public int execute(String input, S source) {
        return get(input).command().applyAsInt(new CommandContext<>(source));
    }
}
