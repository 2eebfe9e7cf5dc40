/*
 * Data binding variable ids for this module; only the reserved id 0 exists.
 */
package com.valralix.base;

@SuppressWarnings("all")
public class BR {
    public static final int _all = 0;
}
