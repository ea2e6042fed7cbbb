package com.EvmeNex.BigHead3;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
