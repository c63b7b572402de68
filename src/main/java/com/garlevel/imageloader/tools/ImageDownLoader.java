package com.garlevel.imageloader.tools;

/** Type of an unused field in ItemPicFragment; the pictures there are loaded by BitmapUtil and FileUtils. */
public class ImageDownLoader {
}
