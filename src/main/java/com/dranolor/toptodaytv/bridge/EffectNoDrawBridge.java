package com.dranolor.toptodaytv.bridge;

/**
 * The bridge the screens use: the frame of OpenEffectBridge with no extra drawing of its own.
 */
public class EffectNoDrawBridge extends OpenEffectBridge {
}
