/*
 * Loads the bundled city data once in the background and turns address ids into a readable place
 * name. initCityInfo fills the static province field from raw JSON on a new thread. getString
 * reads that field and returns an empty string until loading has finished.
 */
package com.zenvitia.habit.util;

import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.AddressInfoBean;
import com.zenvitia.habit.bean.ProviceData;
import com.zenvitia.habit.picker.City;
import com.zenvitia.habit.picker.County;
import com.zenvitia.habit.picker.Province;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Constants {

  public static ProviceData province;


  public static void initCityInfo() {
    // Returns at once when the data is already loaded. Callers get no signal when the thread
    // finishes, and getString returns "" until then.
    if (province==null){
      new Thread(new Runnable() {
        @Override
        public void run() {
          StringBuilder stringBuilder=new StringBuilder();
          try {
            InputStream in = HabitApplication.getAppContext().getResources().openRawResource(R.raw.city);

            InputStreamReader reader = new InputStreamReader(in);
            BufferedReader br = new BufferedReader(reader);
            String tempString = null;
            while ((tempString = br.readLine()) != null) {
              stringBuilder.append(tempString);
            }
            reader.close();
            br.close();
          }
          catch (Exception e) {
            e.printStackTrace();
          }
          // Parsing runs even after a read failure, on whatever text was collected.
          Gson gson = new Gson();
          province = gson.fromJson(stringBuilder.toString(), ProviceData.class);
        }
      }).start();
    }
  }

  public static String getString(AddressInfoBean addressInfoBean) {
    if (province!=null){
      // In the loop header, province still names the static field, because the loop variable's
      // scope starts in the body.
      for (Province province : province.getData()) {
        if (province.getAREA_ID().equals(addressInfoBean.getPROVINCE_ID())){
          // Returns on the first matching province with as much as it found. That is the province
          // name alone if the city is missing, or province plus city if the county is missing.
          String address=""+province.getAREA_NAME();
          for (City city : province.getCities()) {
            if (city.getAREA_ID().equals(addressInfoBean.getCITY_ID())){
              address+=city.getAREA_NAME();
              for (County county : city.getArea()) {
                if (county.getAREA_ID().equals(addressInfoBean.getAREA_ID())){
                  address+=county.getAREA_NAME();
                  return address;
                }
              }
              return address;
            }
          }
          return address;
        }

      }
    }
    return "";
  }
}
