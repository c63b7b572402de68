// Stand-in for PictureSelector's com.luck.picture.lib.engine.CropFileEngine (library not served
// here). The stand-in picker has no crop step, so it never calls the engine; the interface only
// types setCropEngine's argument.
package com.luck.picture.lib.engine;

public interface CropFileEngine {
}
