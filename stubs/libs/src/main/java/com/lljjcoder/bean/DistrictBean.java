// Stand-in for the city picker's com.lljjcoder.bean.DistrictBean (liji citypickerview, not served
// here): one district of the picked region.
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
