// Stand-in for Fabric API's ClientCommandManager, and for its chat hook that runs a typed client command.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.*;

public final class ClientCommandManager {
    private static CommandDispatcher<FabricClientCommandSource> dispatcher;

    private ClientCommandManager() {
    }

    public static ArgumentBuilder<FabricClientCommandSource> literal(String name) {
        return new ArgumentBuilder<>(name, null);
    }

    public static <T> ArgumentBuilder<FabricClientCommandSource> argument(String name, ArgumentType<T> type) {
        return new ArgumentBuilder<>(name, type);
    }

    /** The commands are registered on the first one typed; a syntax error goes to the chat. */
    public static void execute(String command) {
        if (dispatcher == null) {
            dispatcher = new CommandDispatcher<>();
            ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
        }
        FabricClientCommandSource source = new FabricClientCommandSource();
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.sendError(class_2561.method_43470(e.getMessage()));
        }
    }
}
