/*
 * Empty package-private class; it declares no fields or methods.
 */
package com.lanbero.gamesdk.common.action;

class ActionStub {
}
