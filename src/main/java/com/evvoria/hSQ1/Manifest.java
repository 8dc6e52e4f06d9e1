package com.evvoria.hSQ1;

/**
 * Permission name constants, each prefixed with the package com.evvoria.hSQ1.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.evvoria.hSQ1.permission.C2D_MESSAGE";
        public static final String PushHandlerActivity="com.evvoria.hSQ1.permission.PushHandlerActivity";
    }
}
