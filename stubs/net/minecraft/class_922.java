// Stand-in for Minecraft's LivingEntityRenderer (class_922): the transforms and the model pose of a frame, nothing drawn.
package net.minecraft;

public class class_922<T extends class_1309, M extends class_583<T>> {
    private final M model;

    public class_922(M model) {
        this.model = model;
    }

    public M method_4038() {
        return model;
    }

    /** setupTransforms: the vanilla turn to the body yaw. */
    protected void method_4058(T entity, class_4587 matrices, float animationProgress, float bodyYaw, float tickDelta, float scale) {
        matrices.method_22907(class_7833.field_40716.rotation((180.0F - bodyYaw) * (float) (Math.PI / 180)));
    }

    /** render, as far as it moves the matrices and poses the model. */
    public void method_4054(T entity, float tickDelta, class_4587 matrices) {
        float animationProgress = entity.field_6012 + tickDelta;
        method_4058(entity, matrices, animationProgress, entity.field_6283, tickDelta, 1.0F);
        // Limbs get 0 and the yaws skip the tickDelta interpolation that Minecraft does.
        model.method_2819(entity, 0.0F, 0.0F, animationProgress, entity.field_6241 - entity.field_6283, entity.field_5965);
    }
}
