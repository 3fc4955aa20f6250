package com.valronor.sniperriflescoloringtablet;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
