/*
 * Mixin accessor interface exposing `class_591`'s jacket, sleeve and pants fields by field name,
 * for code that casts a `class_591` to it. `BipedEntityModelMixin` itself returns early for
 * `class_591` models.
 */
package bat.emotecraftxeastnpc.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_591;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_591.class)
public interface PlayerEntityModelAccessor {
    @Accessor("jacket")
    class_630 emotecraftxeastnpc$getJacket();

    @Accessor("leftSleeve")
    class_630 emotecraftxeastnpc$getLeftSleeve();

    @Accessor("rightSleeve")
    class_630 emotecraftxeastnpc$getRightSleeve();

    @Accessor("leftPants")
    class_630 emotecraftxeastnpc$getLeftPants();

    @Accessor("rightPants")
    class_630 emotecraftxeastnpc$getRightPants();
}
