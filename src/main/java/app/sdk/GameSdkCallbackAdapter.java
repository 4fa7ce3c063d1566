/*
 * InitCallback with no members of its own, handed to initialize by SdkHelper.init.
 */
package app.sdk;

import com.lanbero.gamesdk.common.InitCallback;

class GameSdkCallbackAdapter implements InitCallback {
}
