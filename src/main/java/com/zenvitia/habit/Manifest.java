package com.zenvitia.habit;

public final class Manifest {
    /**
     * The string's package prefix is not com.zenvitia.habit; it is used exactly as written.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.zenvitia.habitnet.permission.JPUSH_MESSAGE";
    }
}
