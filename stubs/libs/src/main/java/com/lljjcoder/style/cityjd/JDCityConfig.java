// Stand-in for the city picker's com.lljjcoder.style.cityjd.JDCityConfig (liji citypickerview,
// not served here).
package com.lljjcoder.style.cityjd;

public class JDCityConfig {

    /** Which levels the picker offers. */
    public enum ShowType {
        PRO_CITY,
        PRO_CITY_DIS
    }

    private ShowType showType = ShowType.PRO_CITY_DIS;

    private JDCityConfig() {
    }

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public static class Builder {
        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
