/*
 * Mixin accessor interface exposing `class_572`'s head, hat, body, arm and leg fields by field
 * name. Code can cast a `class_572` instance to this interface to read those parts directly.
 */
package bat.emotecraftxeastnpc.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_572.class)
public interface BipedEntityModelAccessor {
    @Accessor("head")
    class_630 emotecraftxeastnpc$getHead();

    @Accessor("hat")
    class_630 emotecraftxeastnpc$getHat();

    @Accessor("body")
    class_630 emotecraftxeastnpc$getBody();

    @Accessor("rightArm")
    class_630 emotecraftxeastnpc$getRightArm();

    @Accessor("leftArm")
    class_630 emotecraftxeastnpc$getLeftArm();

    @Accessor("rightLeg")
    class_630 emotecraftxeastnpc$getRightLeg();

    @Accessor("leftLeg")
    class_630 emotecraftxeastnpc$getLeftLeg();
}
