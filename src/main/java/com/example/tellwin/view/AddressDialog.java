/*
 * Builds a bottom-sheet picker of three cascading wheels for province, city and area, filled from
 * a raw JSON resource. The resource is read once into an array of provinces, each with a name and
 * a city array; each city has a name and an area array of plain strings. Changing the province
 * refills cities and resets to the first city, which refills areas; changing the city refills
 * areas only. Confirm reports the three names and indexes to the listener and closes the dialog;
 * cancel only closes it.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cncoderx.wheelview.Wheel3DView;
import com.example.tellwin.R;
import com.example.tellwin.base.BaseDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级选择框，数据来自 res/raw/address_data.json
 */
public class AddressDialog extends BaseDialog {

    private TextView cancelTv;
    private TextView confrimBtn;
    private Wheel3DView provinceWheelView;
    private Wheel3DView cityWheelView;
    private Wheel3DView areaWheelView;

    /**
     * Set only by initData; on a read or parse failure it becomes an empty array, so the lookups
     * below get empty arrays instead of a null array.
     */
    private JSONArray provinces;
    /**
     * May stay null; confirm then just closes the dialog.
     */
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelect(String province, String city, String area, int provinceIndex, int cityIndex, int areaIndex);
    }

    public AddressDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address);
        // Full width and content height at the bottom edge make the dialog sit along the bottom of
        // the screen.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置弹出动画
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // initData needs the wheel views that initView looks up, and the change listeners in
        // initEvent are attached only after the first fill.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        cancelTv = findViewById(R.id.cancel_tv);
        confrimBtn = findViewById(R.id.confrim_btn);
        provinceWheelView = findViewById(R.id.province_wheel_view);
        cityWheelView = findViewById(R.id.city_wheel_view);
        areaWheelView = findViewById(R.id.area_wheel_view);
    }

    private void initData() {
        // The stream is closed by try-with-resources; the whole file is collected before UTF-8
        // decoding, so a multi-byte character split across two 4096-byte reads still decodes
        // correctly.
        try (InputStream in = getContext().getResources().openRawResource(R.raw.address_data)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            provinces = new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            provinces = new JSONArray();
        }
        // Province names keep the order of the JSON array, so a wheel index equals the array index
        // used by getCities.
        List<CharSequence> provinceNames = new ArrayList<>();
        for (int i = 0; i < provinces.length(); i++) {
            provinceNames.add(provinces.optJSONObject(i).optString("name"));
        }
        provinceWheelView.setEntries(provinceNames);
        provinceWheelView.setCurrentIndex(0);
        // Opening state is the first province, its first city and that city's first area; with an
        // empty array all three wheels get empty lists.
        setCities(0);
    }

    private void initEvent() {
        cancelTv.setOnClickListener(view -> dismiss());
        //省变化时刷新市和区，市变化时刷新区
        provinceWheelView.setOnWheelChangedListener((view, oldIndex, newIndex) -> setCities(newIndex));
        // The city listener receives only the city index, so the province index is read from the
        // province wheel.
        cityWheelView.setOnWheelChangedListener((view, oldIndex, newIndex) ->
                setAreas(provinceWheelView.getCurrentIndex(), newIndex));
        confrimBtn.setOnClickListener(view -> {
            CharSequence province = provinceWheelView.getCurrentItem();
            CharSequence city = cityWheelView.getCurrentItem();
            CharSequence area = areaWheelView.getCurrentItem();
            // Nothing is reported when any wheel has no current item, but the dialog is dismissed
            // either way.
            if (onSelectListener != null && province != null && city != null && area != null) {
                onSelectListener.onSelect(province.toString(), city.toString(), area.toString(),
                        provinceWheelView.getCurrentIndex(), cityWheelView.getCurrentIndex(),
                        areaWheelView.getCurrentIndex());
            }
            dismiss();
        });
    }

    /**
     * An out-of-range index makes optJSONObject return null, which becomes an empty city array.
     */
    private JSONArray getCities(int provinceIndex) {
        JSONObject province = provinces.optJSONObject(provinceIndex);
        return province == null ? new JSONArray() : province.optJSONArray("city");
    }

    private void setCities(int provinceIndex) {
        JSONArray cities = getCities(provinceIndex);
        List<CharSequence> cityNames = new ArrayList<>();
        for (int i = 0; i < cities.length(); i++) {
            cityNames.add(cities.optJSONObject(i).optString("name"));
        }
        cityWheelView.setEntries(cityNames);
        cityWheelView.setCurrentIndex(0);
        setAreas(provinceIndex, 0);
    }

    private void setAreas(int provinceIndex, int cityIndex) {
        // An empty city list or out-of-range city index gives a null city and then an empty area
        // list.
        JSONObject city = getCities(provinceIndex).optJSONObject(cityIndex);
        JSONArray areas = city == null ? new JSONArray() : city.optJSONArray("area");
        List<CharSequence> areaNames = new ArrayList<>();
        for (int i = 0; i < areas.length(); i++) {
            // Areas are plain strings, unlike provinces and cities, which are objects read through
            // their "name" field.
            areaNames.add(areas.optString(i));
        }
        areaWheelView.setEntries(areaNames);
        areaWheelView.setCurrentIndex(0);
    }
}
