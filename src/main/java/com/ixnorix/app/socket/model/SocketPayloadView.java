/*
 * Declares an empty model type with no fields or methods.
 */
package com.ixnorix.app.socket.model;

public class SocketPayloadView {

}
