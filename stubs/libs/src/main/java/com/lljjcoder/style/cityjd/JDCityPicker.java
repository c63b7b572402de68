// Stand-in for the city picker's com.lljjcoder.style.cityjd.JDCityPicker (liji citypickerview,
// not served here). It ships a small region list (a few cities and districts of five provinces)
// and showCityPicker() shows it as a plain dialog list, one "province city district" row per
// district (or "province city" rows with ShowType.PRO_CITY). A tapped row is reported through
// onSelected; closing the dialog otherwise reports onCancel.
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class JDCityPicker {
    /** Rows of {province, city, comma-separated districts}. */
    private static final String[][] REGIONS = {
            {"北京市", "北京市", "东城区,西城区,朝阳区,海淀区,石景山区"},
            {"河北省", "石家庄市", "长安区,桥西区,新华区"},
            {"河北省", "唐山市", "路南区,路北区,曹妃甸区,迁安市"},
            {"河北省", "张家口市", "桥东区,宣化区"},
            {"山西省", "太原市", "小店区,迎泽区,杏花岭区"},
            {"山西省", "长治市", "潞州区,上党区"},
            {"贵州省", "贵阳市", "南明区,云岩区,花溪区"},
            {"贵州省", "六盘水市", "钟山区,水城区"},
            {"吉林省", "长春市", "南关区,朝阳区,绿园区"},
            {"吉林省", "通化市", "东昌区,二道江区"},
    };

    private Context context;
    private JDCityConfig config = new JDCityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        boolean districts = config.getShowType() == JDCityConfig.ShowType.PRO_CITY_DIS;
        List<String[]> picks = new ArrayList<>();
        for (String[] region : REGIONS) {
            if (!districts) {
                picks.add(new String[]{region[0], region[1], null});
                continue;
            }
            for (String district : region[2].split(",")) {
                picks.add(new String[]{region[0], region[1], district});
            }
        }
        String[] rows = new String[picks.size()];
        for (int i = 0; i < rows.length; i++) {
            String[] p = picks.get(i);
            rows[i] = p[0] + " " + p[1] + (p[2] == null ? "" : " " + p[2]);
        }
        final boolean[] picked = {false};
        new AlertDialog.Builder(context)
                .setItems(rows, (dialog, which) -> {
                    picked[0] = true;
                    String[] p = picks.get(which);
                    if (listener != null) {
                        listener.onSelected(new ProvinceBean(p[0]), new CityBean(p[1]),
                                p[2] == null ? null : new DistrictBean(p[2]));
                    }
                })
                .setOnDismissListener(dialog -> {
                    if (!picked[0] && listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
