/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.galtavia.card.assistant.activity;

class EmptyPlaceholder {
}
