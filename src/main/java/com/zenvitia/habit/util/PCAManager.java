/*
 * Looks up the integer code for a province, city or area name in a JSON asset file. A single
 * lazily created instance serves every lookup and holds no other state.
 */
package com.zenvitia.habit.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 从assets中的省市区json文件查询名称对应的编码
 */
public class PCAManager {

    private static PCAManager instance;

    private PCAManager() {
    }

    public static PCAManager getInstance() {
        if (instance == null) {
            instance = new PCAManager();
        }
        return instance;
    }

    /**
     * type 0, 1 or 2 selects the asset file. The whole file is read into memory in 4 KB chunks and
     * parsed as one JSON object of name keys and code values, then the value of the key that
     * exactly equals name is returned. Example: name "Alpha" with {"Alpha": 42} gives 42. The
     * result is -1 when name is null or empty, when no key matches, or when anything throws, such
     * as a missing file, bad JSON or a non-integer value.
     */
    public int getPCACode(Context context, int type, String name) {
        InputStream pcaStream = null;
        ByteArrayOutputStream pcaStreamOutput = null;
        try {
            String fileName = "";
            //type==0 传入的是省份名称,type==1 传入的是市级名称,type==2 传入的是区级名称
            if (type == 0) {
                fileName = "province.json";
            } else if (type == 1) {
                fileName = "city.json";
            } else if (type == 2) {
                fileName = "area.json";
            }
            pcaStream = context.getAssets().open(fileName);
            pcaStreamOutput = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 * 4];
            int n;
            while ((n = pcaStream.read(buffer)) != -1) {
                pcaStreamOutput.write(buffer, 0, n);
            }
            String jsonString = new String(pcaStreamOutput.toByteArray());

            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                Object next = keys.next();
                String key = next.toString();

                if (!TextUtils.isEmpty(name)) {
                    if (name.equals(key)) {
                        return jsonObject.getInt(key);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (pcaStream != null)
                    pcaStream.close();
                if (pcaStreamOutput != null)
                    pcaStreamOutput.close();
            } catch (Exception e1) {
            }
        }
        return -1;
    }
}
