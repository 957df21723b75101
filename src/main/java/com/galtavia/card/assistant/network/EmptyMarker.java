/*
 * Package-private class that declares no fields, constructors or methods.
 */
package com.galtavia.card.assistant.network;

class EmptyMarker {
}
