/*
 * Stand-in for the image model of the TV video-platform SDK (com.velreren.video.sdk, not available
 * here). The QYTV models only create an empty one in getImage(); no field of it is read.
 */
package com.velreren.video.sdk.image;

public class Image {
}
