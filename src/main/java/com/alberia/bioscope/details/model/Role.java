package com.alberia.bioscope.details.model;

/**
 * Role of a cast-and-crew entry. The app keeps it as Gson reads it and reads no member of it.
 */
public class Role {
}
