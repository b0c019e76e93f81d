// Stand-in for Fabric API's FabricClientCommandSource: messages go to the client's chat.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.*;

public class FabricClientCommandSource {
    public void sendFeedback(class_2561 message) {
        getClient().chat.add(message.getString());
    }

    public void sendError(class_2561 message) {
        getClient().chat.add("[error] " + message.getString());
    }

    public class_310 getClient() {
        return class_310.method_1551();
    }
}
