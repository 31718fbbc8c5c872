package com.calmera;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Pose constants for the Hydralisk phalanx — the crest greatshield and the hydralisk
 * spear braced together.
 *
 * Arm angles are in radians, prop rotations in degrees.
 */
@Environment(EnvType.CLIENT)
public final class PhalanxPose {
    /**
     * Holds constants only and is never instantiated.
     */
    private PhalanxPose() {}

    // ----------------------------------------------------------------
    // ARMS
    // ----------------------------------------------------------------
    public static final float LEFT_ARM_PITCH  = -1.06814f;
    /**
     * These are radians: this yaw is about 28 degrees, and LEFT_ARM_PITCH -1.06814 is about -61.2
     * degrees.
     */
    public static final float LEFT_ARM_YAW    =  0.48957f;
    public static final float LEFT_ARM_ROLL   =  0.21607f;

    /**
     * The right arm's pitch of -1.13848 is about -65.2 degrees, and its yaw of -0.87476 is about
     * -50.1 degrees.
     */
    public static final float RIGHT_ARM_PITCH = -1.13848f;
    public static final float RIGHT_ARM_YAW   = -0.87476f;
    public static final float RIGHT_ARM_ROLL  = -0.40335f;

    // ----------------------------------------------------------------
    // SHIELD — held shield prop transform
    // ----------------------------------------------------------------
    public static final double SHIELD_TRANS_X = -0.2;
    public static final double SHIELD_TRANS_Y =  0.0;
    public static final double SHIELD_TRANS_Z = -0.2;
    /**
     * The prop rotations are in degrees, unlike the arm angles above. Giving one set in the
     * other's unit misplaces the pose.
     */
    public static final float  SHIELD_ROT_X  = -41.0f;  // degrees
    public static final float  SHIELD_ROT_Y  =  21.0f;  // degrees
    public static final float  SHIELD_ROT_Z  =  19.0f;  // degrees

    // ----------------------------------------------------------------
    // SPEAR — held spear prop transform
    // ----------------------------------------------------------------
    public static final double SPEAR_TRANS_X  =  0.0;
    public static final double SPEAR_TRANS_Y  =  0.0;
    public static final double SPEAR_TRANS_Z  =  0.14;
    public static final float  SPEAR_ROT_X   =  10.0f; // degrees
    public static final float  SPEAR_ROT_Y   =  26.0f;   // degrees
    public static final float  SPEAR_ROT_Z   = -88.0f;   // degrees
}
