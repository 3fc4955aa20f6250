package com.mobfox.sdk;

/**
 * Stand-in for MobFox's banner listener.
 */
public interface BannerListener {
	void noAdFound();

	void bannerLoadSucceeded();

	void bannerLoadFailed(RequestException e);
}
