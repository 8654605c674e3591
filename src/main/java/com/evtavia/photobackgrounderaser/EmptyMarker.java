/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.evtavia.photobackgrounderaser;

 class EmptyMarker {
}
