/* Stand-in for the image-select library (not served): only the members this app calls. */
package org.lym.image.select.imageloader;

/**
 * Accepted by {@code setImageLoader}. The pictures are chosen in the system's own gallery or
 * camera screen, so this picker has no thumbnails of its own to load.
 */
public class GlideImageLoader {
}
