/*
 * Schedules per-habit reminders in three places that must stay in step: a JPush local notification
 * keyed by the bean's notification id, a LocationNotificationBean row in HabitApplication.localDB
 * keyed by user id and user habit id, and a daily repeating AlarmManager broadcast to
 * AlarmReceiver. addHabitTip drives all three, calling addLocationNotification first and then
 * findHabitNotification to choose between update and save. removeLocationNotificationByUserHabitId
 * uses the same lookup to drop the row and the JPush notification. Callers reach these methods
 * through the lazily created getInstance singleton.
 */
package com.zenvitia.habit.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.bean.JpushExtraBean;
import com.zenvitia.habit.bean.LocationNotificationBean;
import com.zenvitia.habit.widget.AlarmReceiver;
import com.google.gson.Gson;

import java.util.List;

public class LocationNotificationManager {

    private static LocationNotificationManager instance;

    private LocationNotificationManager(){

    }

    /**
     * Synchronized so two threads calling at once cannot each see null and build separate
     * instances.
     */
    public static synchronized LocationNotificationManager getInstance(){
    	
        if(instance == null){
            instance = new LocationNotificationManager();
        }

        return instance;
    }

    public void addLocationNotification(Context context, LocationNotificationBean locationNotificationBean){
        if(locationNotificationBean == null){
            return;
        }

        // Removing the same id first means a re-added reminder replaces the earlier one rather
        // than showing twice.
        JPushInterface.removeLocalNotification(context,locationNotificationBean.getNotificationId());
        JPushLocalNotification ln =new  JPushLocalNotification();
        ln.setBuilderId(0);
        ln.setTitle("习惯培养提醒");
        ln.setContent("您的《"+locationNotificationBean.getHabitName()+"》习惯需要培养了，赶紧去培养吧");
        ln.setNotificationId(locationNotificationBean.getNotificationId());
        ln.setBroadcastTime(locationNotificationBean.getNotificationTime());
        JpushExtraBean jpushExtraBean = new JpushExtraBean();
        // The extras JSON carries the user habit id as the message content, with fixed type values
        // of "0".
        jpushExtraBean.setMessageContent(locationNotificationBean.getUserHabitId());
        jpushExtraBean.setMessageType("0");
        jpushExtraBean.setContentType("0");
        ln.setExtras(new Gson().toJson(jpushExtraBean));
        JPushInterface.addLocalNotification(context.getApplicationContext(),ln);
    }

    public void removeLocationNotificationByUserHabitId(Context context, String userHabitId){
        // Looks up the row for the current AppConstant.USER_ID; if none exists, nothing is deleted
        // or removed.
        LocationNotificationBean habitNotification = findHabitNotification(context, AppConstant.USER_ID, userHabitId);
        if(habitNotification != null){
        	HabitApplication.localDB.delete(habitNotification);
            JPushInterface.removeLocalNotification(context, habitNotification.getNotificationId());
        }
    }

    public LocationNotificationBean findHabitNotification(Context context, String userId, String userHabitId){
    	// Returns the first matching row, or null when the query gives null or an empty list; both
    	// values go through escapeSql before being placed inside the quotes.
    	List<LocationNotificationBean> findAllByWhere = HabitApplication.localDB.findAllByWhere(LocationNotificationBean.class, "userId = '"+escapeSql(userId)+"'"+" and userHabitId = '"+escapeSql(userHabitId)+"'");
		if (findAllByWhere!=null&&findAllByWhere.size()>0) {
			return findAllByWhere.get(0);
		}
		
		return null;
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        // A null value yields null, which the concatenation turns into the text null, so the query
        // then matches the literal string 'null'.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 添加习惯提醒
     */
    public void addHabitTip(Context context, LocationNotificationBean locationNotificationBean){
        if(locationNotificationBean == null){
            return;
        }
        try {
            // Runs before the database write, so if that write throws, the JPush notification
            // stays scheduled without a stored row.
            addLocationNotification(context,locationNotificationBean);

            LocationNotificationBean habitNotification = getInstance().findHabitNotification(context, AppConstant.USER_ID, locationNotificationBean.getUserHabitId());
            if (habitNotification != null) {
				// An existing row keeps its other fields; only the notification time is copied
				// from the new bean.
				habitNotification.setNotificationTime(locationNotificationBean.getNotificationTime());
				HabitApplication.localDB.update(habitNotification);
			}else {
				HabitApplication.localDB.save(locationNotificationBean);
			}
            Intent intent = new Intent(context, AlarmReceiver.class);
            intent.putExtra("DATA", locationNotificationBean.getUserHabitId());
            intent.putExtra("DATA_EXTRA1", locationNotificationBean.getUserId());
            
            // One request code per habit, so a new time replaces the habit's alarm instead of adding one.
            PendingIntent sender = PendingIntent.getBroadcast(context, String.valueOf(locationNotificationBean.getUserHabitId()).hashCode(), intent, 
                    PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);


            // First fires at the bean's notification time and then every INTERVAL_DAY; a time
            // already in the past fires at once.
            am.setRepeating(AlarmManager.RTC_WAKEUP, locationNotificationBean.getNotificationTime(),  AlarmManager.INTERVAL_DAY, sender); 
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
