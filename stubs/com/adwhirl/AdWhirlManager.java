package com.adwhirl;

/**
 * Stand-in for AdWhirl's configuration manager: it fetches no configuration, so none expires.
 */
public class AdWhirlManager {
	public static void setConfigExpireTimeout(long timeout) {
	}
}
