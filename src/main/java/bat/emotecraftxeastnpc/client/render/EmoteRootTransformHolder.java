/*
 * Implemented by `BipedEntityModelMixin` so other code can reach a model's root transform by
 * casting.
 */
package bat.emotecraftxeastnpc.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface EmoteRootTransformHolder {
    EmoteRootTransform emotecraftxeastnpc$getRootTransform();
}
