package com.alberia.bioscope.home.model;

/**
 * One content section of the home data. It has the same shape as the featured section (title,
 * slug, id and its contents), so it reuses that model.
 */
public class ContentSelector extends Featured {
}
