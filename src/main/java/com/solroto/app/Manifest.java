/*
 * Holds the name of the custom C2D_MESSAGE permission as a constant that code can reference.
 */
package com.solroto.app;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.solroto.app.permission.C2D_MESSAGE";
  }
}
