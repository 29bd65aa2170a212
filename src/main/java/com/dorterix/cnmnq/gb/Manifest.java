/*
 * Holds the permission name string for the ad SDK, grouped under a nested permission class.
 */
package com.dorterix.cnmnq.gb;

public final class Manifest {
    public static final class permission {
        //给权限一个自己的包名
        public static final String TT_PANGOLIN="com.dorterix.cnmnq.gb.openadsdk.permission.TT_PANGOLIN";
    }
}
