package com.alberia.bioscope.player.model.channel;

/**
 * The "_embedded" part of a programme-guide answer. The app reads no member of it.
 */
public class EmbeddedEPG {
}
