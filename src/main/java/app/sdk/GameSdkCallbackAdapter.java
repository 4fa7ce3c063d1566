package app.sdk;

import com.lanbero.gamesdk.common.b_2;

/**
 * Adds no members. init passes an instance of it to the SDK.
 */
class GameSdkCallbackAdapter implements b_2 {
}
