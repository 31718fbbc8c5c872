// Stand-in for Minecraft 1.20.1's EntityLike (class_5568).
package net.minecraft;

public interface class_5568 {
    default class_2338 method_24515() { throw new UnsupportedOperationException("stand-in: getBlockPos"); } // getBlockPos
    default int method_5628() { throw new UnsupportedOperationException("stand-in: getId"); } // getId
    default java.util.UUID method_5667() { throw new UnsupportedOperationException("stand-in: getUuid"); } // getUuid
    default class_238 method_5829() { throw new UnsupportedOperationException("stand-in: getBoundingBox"); } // getBoundingBox
}
