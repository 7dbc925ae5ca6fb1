/*
 * Empty interface with no members, so it carries no constants or methods.
 */
package com.alberia.bioscope.telco;

public interface TelcoTag {

}
