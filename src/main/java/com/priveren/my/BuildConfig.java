package com.priveren.my;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
