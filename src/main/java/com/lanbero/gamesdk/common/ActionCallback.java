/*
 * Declares an empty callback interface with no methods to implement.
 */
package com.lanbero.gamesdk.common;

public interface ActionCallback {
}
