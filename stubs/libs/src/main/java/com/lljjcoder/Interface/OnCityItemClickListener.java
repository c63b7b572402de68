// Stand-in for the city picker's com.lljjcoder.Interface.OnCityItemClickListener (liji
// citypickerview, not served here).
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public abstract class OnCityItemClickListener {
    /** A region was picked; {@code district} is null when the picker shows no districts. */
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    /** The picker was closed without a pick. */
    public void onCancel() {
    }
}
