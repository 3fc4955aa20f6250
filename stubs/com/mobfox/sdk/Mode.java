package com.mobfox.sdk;

/**
 * Stand-in for MobFox's request mode.
 */
public enum Mode {
	LIVE
}
