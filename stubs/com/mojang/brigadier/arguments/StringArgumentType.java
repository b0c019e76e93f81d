// Stand-in for Brigadier's StringArgumentType: the word form only.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class StringArgumentType {
    private StringArgumentType() {
    }

    /** Letters, digits and _ - . + only, as Brigadier reads an unquoted string. */
    public static ArgumentType<String> word() {
        return word -> {
            if (!word.matches("[0-9A-Za-z_\\-.+]+")) throw new CommandSyntaxException("Invalid word '" + word + "'");
            return word;
        };
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }
}
