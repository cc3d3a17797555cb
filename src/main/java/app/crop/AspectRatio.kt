package app.crop

/**
 * Specifies the x and y values for an aspect ratio
 */
data class AspectRatio(val aspectX: Int = 0, val aspectY: Int = 0)
