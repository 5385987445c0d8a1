/*
 * Holds the mod ID used in resource identifiers, such as the Stufen save-data key, and a shared
 * logger; start only logs readiness.
 */
package de.briravo.toolarts;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

/**
 * Gemeinsame Konstanten und Start des Mods.
 */
public final class ToolArts {

    public static final String MODID = "toolarts";
    public static final Logger LOGGER = LogUtils.getLogger();

    private ToolArts() {}

    public static void start() {
        LOGGER.info("Tool Arts ready.");
    }
}
