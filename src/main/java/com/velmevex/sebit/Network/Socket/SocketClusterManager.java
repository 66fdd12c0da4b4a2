/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.velmevex.sebit.Network.Socket;

public class SocketClusterManager {
}
