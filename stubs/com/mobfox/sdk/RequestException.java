package com.mobfox.sdk;

/**
 * Stand-in for MobFox's load error.
 */
public class RequestException extends Exception {
}
