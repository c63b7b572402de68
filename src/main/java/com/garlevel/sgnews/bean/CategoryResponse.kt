/*
 * Reply carrying category lists and several other payloads, on top of ret and msg from
 * BaseResponse.
 */
package com.garlevel.sgnews.bean

class CategoryResponse :BaseResponse(){

    /**
     * Every field starts as null, so readers must null-check each one before use.
     */
    var listCategory        : ArrayList<CategoryBean>?          = null
    var listActiveType      : ArrayList<ActivType>?             = null
    var ad                  : AdvertBean?                       = null
    var listThirdServ       : ArrayList<ThirdServBean>?         = null
    var listMedia           : ArrayList<MediaData>?             = null
    var displayDyNews       : String?                 = null
    var version             : VersionBean?                       = null
    var readDays            : Int?                            = null
}
