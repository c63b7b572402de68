// Stand-in for the city picker's com.lljjcoder.bean.ProvinceBean (liji citypickerview, not served
// here): one province of the picked region.
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
