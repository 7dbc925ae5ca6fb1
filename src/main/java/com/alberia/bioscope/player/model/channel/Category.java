/*
 * An empty type with no fields or methods, so it carries no data.
 */
package com.alberia.bioscope.player.model.channel;

public class Category {

}
