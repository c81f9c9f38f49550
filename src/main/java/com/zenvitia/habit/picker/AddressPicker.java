/*
 * Keeps the selection of three linked wheels as three indexes and rebuilds each lower wheel's
 * items from them. addWheels creates the wheels with names built from the current indexes and
 * attaches listeners that reset the lower indexes to 0 when a higher wheel changes. onSubmit reads
 * the same indexes back into Province, City and County objects. cities() and counties() derive the
 * lower lists from the indexes, and return empty lists for an out-of-range index or a missing
 * child list.
 */
package com.zenvitia.habit.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Province / city / county picker over the res/raw/city.json tree. Turning the province wheel
 * refills the city and county wheels, turning the city wheel refills the county wheel.
 */
public class AddressPicker extends WheelPicker {

    private final List<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private OnLinkageListener onLinkageListener;
    /**
     * They start at 0, so the first province, its first city and that city's first county are
     * selected when the wheels are built.
     */
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    /**
     * Kept as fields because the province and city listeners refill them after addWheels returns.
     */
    private WheelView cityWheel;
    private WheelView countyWheel;

    public AddressPicker(Activity activity, List<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    /** Hides the province wheel; the cities of the first province are offered. */
    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    /** Hides the county wheel; the listener then gets a null county. */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnLinkageListener(OnLinkageListener onLinkageListener) {
        this.onLinkageListener = onLinkageListener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        WheelView provinceWheel = newWheel();
        cityWheel = newWheel();
        countyWheel = newWheel();
        List<String> names = new ArrayList<>();
        for (Province province : provinces) {
            names.add(province.getAREA_NAME());
        }
        provinceWheel.setItems(names, provinceIndex);
        cityWheel.setItems(cityNames(), cityIndex);
        countyWheel.setItems(countyNames(), countyIndex);
        provinceWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int index) {
                provinceIndex = index;
                // The lower indexes are reset before refilling, because cityNames() and
                // countyNames() read them. For example, with cityIndex 4 and a switch to a
                // province with 2 cities, a stale index would find no city and give an empty
                // county list.
                cityIndex = 0;
                countyIndex = 0;
                cityWheel.setItems(cityNames(), 0);
                countyWheel.setItems(countyNames(), 0);
            }
        });
        cityWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int index) {
                cityIndex = index;
                countyIndex = 0;
                countyWheel.setItems(countyNames(), 0);
            }
        });
        countyWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int index) {
                countyIndex = index;
            }
        });
        // A hidden wheel is GONE, so it takes no width and the visible wheels share the row
        // equally by their weight of 1.
        provinceWheel.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        countyWheel.setVisibility(hideCounty ? View.GONE : View.VISIBLE);
        row.addView(provinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(cityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(countyWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    protected void onSubmit() {
        // Nothing is reported when the province list is empty or the chosen province has no
        // cities. A county that is hidden or absent reaches the listener as null.
        Province province = provinceIndex < provinces.size() ? provinces.get(provinceIndex) : null;
        City city = item(cities(), cityIndex);
        County county = hideCounty ? null : item(counties(), countyIndex);
        if (onLinkageListener != null && province != null && city != null) {
            onLinkageListener.onAddressPicked(province, city, county);
        }
    }

    private List<City> cities() {
        if (provinceIndex >= provinces.size() || provinces.get(provinceIndex).getCities() == null) {
            return Collections.emptyList();
        }
        return provinces.get(provinceIndex).getCities();
    }

    private List<County> counties() {
        City city = item(cities(), cityIndex);
        // A null county list from the JSON counts as empty.
        return city == null || city.getArea() == null ? Collections.<County>emptyList() : city.getArea();
    }

    private List<String> cityNames() {
        List<String> names = new ArrayList<>();
        for (City city : cities()) {
            names.add(city.getAREA_NAME());
        }
        return names;
    }

    private List<String> countyNames() {
        List<String> names = new ArrayList<>();
        for (County county : counties()) {
            names.add(county.getAREA_NAME());
        }
        return names;
    }

    private static <T> T item(List<T> list, int index) {
        // A bounds-checked lookup that returns null instead of throwing; for example, index 3 in a
        // list of 3 items gives null.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
