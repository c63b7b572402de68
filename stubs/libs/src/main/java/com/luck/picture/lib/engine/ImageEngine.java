// Stand-in for PictureSelector's com.luck.picture.lib.engine.ImageEngine (library not served
// here). The stand-in picker shows no gallery grid, so it never asks the engine to load anything;
// the interface only types setImageEngine's argument.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
