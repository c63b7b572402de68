// Stand-in for the city picker's com.lljjcoder.bean.CityBean (liji citypickerview, not served
// here): one city of the picked region.
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
