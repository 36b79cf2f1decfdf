/*
 * Declares one custom permission name as a compile-time string constant, nested under permission.
 */
package com.lanveza.shooting.target.master.vivo;

public final class Manifest {
  public static final class permission {
    /**
     * Adjacent literals join at compile time, so this is a single constant.
     */
    public static final String TT_PANGOLIN = "com.lanveza.shooting.target.master.vivo.openadsdk.permission"
        + ".TT_PANGOLIN";
  }
}
