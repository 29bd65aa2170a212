package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's constants: the scenes that a video ad is shown in.
 */
public final class TTAdConstant {
    /**
     * The real enum lists many more scenes than these two.
     */
    public enum RitScenes {
        GAME_GIFT_BONUS,
        CUSTOMIZE_SCENES
    }

    private TTAdConstant() {
    }
}
