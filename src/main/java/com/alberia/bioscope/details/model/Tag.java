package com.alberia.bioscope.details.model;

/**
 * A tag of a content. The app keeps the list as Gson reads it and reads no member of it.
 */
public class Tag {
}
