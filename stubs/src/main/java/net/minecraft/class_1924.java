// Stand-in for Minecraft 1.20.1's EntityView (class_1924).
package net.minecraft;

public interface class_1924 {
    default java.util.List method_18456() { throw new UnsupportedOperationException("stand-in: getPlayers"); } // getPlayers
    default class_1657 method_18470(java.util.UUID arg0) { throw new UnsupportedOperationException("stand-in: getPlayerByUuid"); } // getPlayerByUuid
    default class_1309 method_21726(Class arg0, class_4051 arg1, class_1309 arg2, double arg3, double arg4, double arg5, class_238 arg6) { throw new UnsupportedOperationException("stand-in: getClosestEntity"); } // getClosestEntity
    default java.util.List method_8333(class_1297 arg0, class_238 arg1, java.util.function.Predicate arg2) { throw new UnsupportedOperationException("stand-in: getOtherEntities"); } // getOtherEntities
    default java.util.List method_8335(class_1297 arg0, class_238 arg1) { throw new UnsupportedOperationException("stand-in: getOtherEntities"); } // getOtherEntities
    default java.util.List method_8390(Class arg0, class_238 arg1, java.util.function.Predicate arg2) { throw new UnsupportedOperationException("stand-in: getEntitiesByClass"); } // getEntitiesByClass
}
