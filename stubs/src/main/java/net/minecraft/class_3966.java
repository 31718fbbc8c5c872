// Stand-in for Minecraft 1.20.1's EntityHitResult (class_3966).
package net.minecraft;

public class class_3966 extends class_239 {
    private final class_1297 entity;

    public class_3966(class_1297 entity) {
        this(entity, entity.method_19538());
    }

    public class_3966(class_1297 entity, class_243 pos) {
        super(pos);
        this.entity = entity;
    }

    public class_1297 method_17782() { // getEntity
        return entity;
    }

    @Override
    public class_239.class_240 method_17783() { // getType
        return class_239.class_240.field_1331;
    }
}
