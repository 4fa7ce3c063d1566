/*
 * Interface with no methods; SdkManager declares a private field of this type.
 */
package com.lanbero.gamesdk.common;

public interface Loader {
}
