package com.biz.oversea.baselib.utils.photo

import com.luck.picture.lib.engine.CropFileEngine

/**
 * The picker's crop step; picked images are used uncropped.
 */
class ImageFileCropEngine : CropFileEngine
