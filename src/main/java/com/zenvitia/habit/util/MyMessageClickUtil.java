/*
 * Turns a push message's extra payload into a screen to open. handleMessage reads the message type
 * and hands the bean to one numbered handler. That handler reads the content type and starts an
 * activity, passing the message content or description as an extra. Every comparison puts the
 * constant first, so a null type or content type matches no branch and opens nothing. Before
 * navigating, some handlers also change shared state: they set MainActivity.currentPage or
 * AppConstant.CLASS_ID, finish the calling context as an Activity, register push tags, or post an
 * event on the default EventBus.
 */
package com.zenvitia.habit.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenvitia.habit.MainActivity;
import com.zenvitia.habit.add.activity.clas.ClassDongtaiDetailActivity;
import com.zenvitia.habit.bean.EventChangeClassDataBean;
import com.zenvitia.habit.bean.JpushExtraBean;
import com.zenvitia.habit.ui.CampaignActivity;
import com.zenvitia.habit.ui.ChallActivity;
import com.zenvitia.habit.ui.CircleDeatilActivity;
import com.zenvitia.habit.ui.CircleSuggestActivity;
import com.zenvitia.habit.ui.HabitKnowledgeActivity;
import com.zenvitia.habit.ui.HabitSpecialActivity;
import com.zenvitia.habit.ui.HabitVideoActivity;
import com.zenvitia.habit.ui.RemarkActivity;
import com.zenvitia.habit.ui.ReplyFeedBackActivity;
import com.zenvitia.habit.ui.ShopDetailActivity;
import com.zenvitia.habit.ui.WebViewContentActivity;
import com.zenvitia.habit.ui.banji.HDDetailActivity;
import com.zenvitia.habit.ui.kaoqin.KaoqinDetailActicity;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class MyMessageClickUtil {
	
	/**
	 * Type 0 messages open nothing and leave the current screen as it is.
	 */
	public static void handleMessage0(Context context,JpushExtraBean bean){
	}
	
	public static void handleMessage1(Context context,JpushExtraBean bean){
		// Content type 1 and any unlisted value do nothing; 2 and 3 both show the message content
		// in the web view under the same title, differing only in the type extra, 0 for content
		// type 2 and 1 for content type 3.
		if(!"1".equals(bean.getContentType())){
			if("2".equals(bean.getContentType())){
				Intent intent = new Intent(context,WebViewContentActivity.class);
				intent.putExtra("type", 0);
				intent.putExtra("title", "系统通知");
				intent.putExtra("data", bean.getMessageContent());
				context.startActivity(intent);
				
			}else if("3".equals(bean.getContentType())){
				Intent intent = new Intent(context,WebViewContentActivity.class);
				intent.putExtra("type", 1);
				intent.putExtra("title", "系统通知");
				intent.putExtra("data", bean.getMessageContent());
				context.startActivity(intent);
			}
		}
	}
	
	public static void handleMessage2(Context context,JpushExtraBean bean){
		// Content types 2 and 3 show the content in the web view; 4 to 13 open detail screens with
		// the message content as the id extra that screen takes; 1 and any other value open
		// nothing.
		if(!"1".equals(bean.getContentType())){
			
			if("2".equals(bean.getContentType())){
				Intent intent = new Intent(context,WebViewContentActivity.class);
				intent.putExtra("title", "今日推荐");
				intent.putExtra("type", 0);
				intent.putExtra("data", bean.getMessageContent());
				context.startActivity(intent);
			}else if("3".equals(bean.getContentType())){
				Intent intent = new Intent(context,WebViewContentActivity.class);
				intent.putExtra("type", 1);
				intent.putExtra("title", "今日推荐");
				intent.putExtra("data", bean.getMessageContent());
				context.startActivity(intent);
			}else if("4".equals(bean.getContentType())){
				Intent intent = new Intent(context,CircleDeatilActivity.class);
				intent.putExtra("circleid", bean.getMessageContent());
				context.startActivity(intent);
			}else if("5".equals(bean.getContentType())){
				Intent intent = new Intent(context,CampaignActivity.class);
				intent.putExtra("activity_id", bean.getMessageContent());
				context.startActivity(intent);
			}else if("6".equals(bean.getContentType())){
				// HabitKnowledgeActivity serves content types 6, 9 and 11, told apart only by the
				// type extra 1, 4 or 6, while 10 and 12 both open the same shop detail.
				Intent intent=new Intent(context,HabitKnowledgeActivity.class);
				intent.putExtra("type", 1);
				intent.putExtra("faxian_id", bean.getMessageContent());
				context.startActivity(intent);
			}else if("7".equals(bean.getContentType())){
				Intent intent=new Intent(context,HabitVideoActivity.class);
				intent.putExtra("faxian_id", bean.getMessageContent());
				context.startActivity(intent);
			}else if("8".equals(bean.getContentType())){
				Intent intent=new Intent(context,HabitSpecialActivity.class);
				intent.putExtra("faxian_id", bean.getMessageContent());
				context.startActivity(intent);
			}else if("9".equals(bean.getContentType())){
				Intent intent=new Intent(context,HabitKnowledgeActivity.class);
				intent.putExtra("type", 4);
				intent.putExtra("faxian_id", bean.getMessageContent());
				context.startActivity(intent);
			}else if("10".equals(bean.getContentType())){
				Intent intent=new Intent(context,ShopDetailActivity.class);
				intent.putExtra("shpo_productid", bean.getMessageContent());
				context.startActivity(intent);
			}else if("11".equals(bean.getContentType())){
				Intent intent=new Intent(context,HabitKnowledgeActivity.class);
				intent.putExtra("type", 6);
				intent.putExtra("faxian_id", bean.getMessageContent());
				context.startActivity(intent);
			}else if("12".equals(bean.getContentType())){
				Intent intent = new Intent(context,ShopDetailActivity.class);
				intent.putExtra("shpo_productid",bean.getMessageContent());
				context.startActivity(intent);
			}else if("13".equals(bean.getContentType())){
				Intent intent=new Intent(context,ChallActivity.class);
				intent.putExtra("activity_id", bean.getMessageContent());
				context.startActivity(intent);
			}
		}
	}
	
	public static void handleMessage3(Context context,JpushExtraBean bean){
		// Opens the web view whatever the content type, with type 1 and an empty title.
		Intent intent = new Intent(context,WebViewContentActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("title", "");
		intent.putExtra("data", bean.getMessageContent());
		context.startActivity(intent);
	}
	
	public static void handleMessage4(Context context,JpushExtraBean bean){
		if("1".equals(bean.getContentType())){
			// Writes shared static state before the start call: the class id goes into
			// AppConstant.CLASS_ID and page 2 into MainActivity.currentPage.
			AppConstant.CLASS_ID = bean.getMessageContent();
			Intent intent=new Intent(context,MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			MainActivity.currentPage=2;
			context.startActivity(intent);
			Set<String>tags= new HashSet<String>();
			// The id and the literal tag "class" are added together, and only when the id is
			// non-empty; with an empty id the set stays empty and addTags receives no tags.
			if (!TextUtils.isEmpty(AppConstant.CLASS_ID)) {
				tags.add(AppConstant.CLASS_ID);
				tags.add("class");
			}
			((Activity)context).finish();
			// Runs after the context has been cast to Activity and finished, so this path requires
			// the caller to pass an Activity.
			JPushInterface.addTags(context, 100, tags);// 设置标签
		}else if("2".equals(bean.getContentType())){
			
		}else if("3".equals(bean.getContentType())){
			// Content type 3 opens the circle detail for the id in the message content; content
			// type 2 is matched but does nothing.
			Intent intent=new Intent(context,CircleDeatilActivity.class);
			intent.putExtra("circleid", bean.getMessageContent());
			context.startActivity(intent);
		}
		
	}

	public static void handleMessage5(Context context,JpushExtraBean bean){
		Intent intent = new Intent(context,CircleSuggestActivity.class);
		// Unlike most handlers, this passes the message description rather than the content as
		// message_id, whatever the content type.
		intent.putExtra("message_id", bean.getMessageDesc());
		context.startActivity(intent);
	}
	//反馈回复提醒
	public static void handleMessage6(Context context,JpushExtraBean bean){
		// Also forwards getMessageDesc as message_id and ignores the content type.
		Intent intent = new Intent(context,ReplyFeedBackActivity.class);
		intent.putExtra("message_id", bean.getMessageDesc());
		context.startActivity(intent);
	}
	
	//中奖通知
	public static void handleMessage7(Context context,JpushExtraBean bean){
		// Content type 1 opens the circle detail in a new task; content type 2 wraps the content
		// in an 18px span, so the content reaches the web view as HTML markup.
		if("1".equals(bean.getContentType())){
			Intent intent = new Intent(context,CircleDeatilActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("circleid", bean.getMessageContent());
			context.startActivity(intent);
		}else if("2".equals(bean.getContentType())){
			Intent intent = new Intent(context,WebViewContentActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("title", "奖品通知");
			intent.putExtra("data", "<span style='font-size: 18px;'>"+bean.getMessageContent()+"</span>");
			context.startActivity(intent);
		}
	}
	
	public static void handleMessage8(Context context,JpushExtraBean bean){ 
		// Sends no title extra, where handleMessage3 sends an empty one, and ignores the content
		// type.
		Intent intent = new Intent(context,WebViewContentActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("data", "<span style='font-size: 18px;'>"+bean.getMessageContent()+"</span>");
		context.startActivity(intent);
	}
	
	public static void handleMessage9(Context context,JpushExtraBean bean){
		// Content type 1 opens the campaign screen and 2 the challenge screen, both with the
		// content as activity_id.
		if("1".equals(bean.getContentType())){
			Intent intent = new Intent(context,CampaignActivity.class);
			intent.putExtra("activity_id", bean.getMessageContent());
			context.startActivity(intent);
		}else if("2".equals(bean.getContentType())){
			Intent intent=new Intent(context,ChallActivity.class);
			intent.putExtra("activity_id", bean.getMessageContent());
			context.startActivity(intent);
		}
	}
	
	//班级动态评论
	public static void handleMessage10(Context context,JpushExtraBean bean){
		if("1".equals(bean.getContentType())){
			Intent intent=new Intent(context,ClassDongtaiDetailActivity.class);
			intent.putExtra("dongtaiid", bean.getMessageContent());
			context.startActivity(intent);
		}
		// Posted for every content type, even when no screen opens, so any subscriber to
		// EventChangeClassDataBean is notified each time this message type is handled.
		EventBus.getDefault().post(new EventChangeClassDataBean());
	}
	//备注通知
	public static void handleMessage11(Context context,JpushExtraBean bean){
		if("1".equals(bean.getContentType())){
			// Starts the remark screen with no extras, so the message content is not used.
			Intent intent=new Intent(context,RemarkActivity.class);
			context.startActivity(intent);
		}
	}

	/**
	 * Type 12 messages are accepted but open nothing.
	 */
	public static void handleMessage12(Context context,JpushExtraBean bean){
			
	}

	public static void handleMessage14(Context context,JpushExtraBean bean){
		if("1".equals(bean.getContentType())){
			// Reopens MainActivity in a new task with type 3 and type1 1 after setting currentPage
			// to 2, then finishes the caller, which must be an Activity for the cast to succeed.
			Intent intent=new Intent(context,MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("type", 3);
			intent.putExtra("type1", 1);
			MainActivity.currentPage=2;
			context.startActivity(intent);
			((Activity)context).finish();
		}
	}	
	//活动通知
	public static void handleMessage15(Context context,JpushExtraBean bean){
		if("1".equals(bean.getContentType())){
			// The content is passed as hdID to the detail screen.
			Intent intent=new Intent(context,HDDetailActivity.class);
			intent.putExtra("hdID", bean.getMessageContent());
			context.startActivity(intent);
		}
	}

	/**
	 * Same as handleMessage14: content type 1 builds the same intent and makes the same static
	 * change.
	 */
	public static void handleMessage16(Context context,JpushExtraBean bean){
		if("1".equals(bean.getContentType())){
			Intent intent=new Intent(context,MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("type", 3);
			intent.putExtra("type1", 1);
			MainActivity.currentPage=2;
			context.startActivity(intent);
			((Activity)context).finish();
		}
	}
	//签到公告消息
	public static void handleMessage17(Context context,JpushExtraBean bean){
		if("1".equals(bean.getContentType())){
			Intent intent=new Intent(context,KaoqinDetailActicity.class);
			// The message content is forwarded as the time extra unchanged, with no parsing here.
			String time=bean.getMessageContent();
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("time", time);
			context.startActivity(intent);
		}
	}

	/**
	 * Dispatches message types "0" to "17" on the caller's thread; "13" is matched but handled by
	 * nothing, and an unknown or null type falls through with no effect.
	 */
	public static void handleMessage(Context context,JpushExtraBean bean){
		String type=bean.getMessageType();
		if("0".equals(type)){
			handleMessage0(context,bean);
		}else if("1".equals(type)){
			handleMessage1(context,bean);
		}else if("2".equals(type)){
			handleMessage2(context,bean);
		}else if("3".equals(type)){
			handleMessage3(context,bean);
		}else if("4".equals(type)){
			handleMessage4(context,bean);
		}else if("5".equals(type)){
			handleMessage5(context,bean);
		}else if("6".equals(type)){
			handleMessage6(context,bean);
		}else if("7".equals(type)){
			handleMessage7(context,bean);
		}else if("8".equals(type)){
			handleMessage8(context,bean);
		}else if("9".equals(type)){
			handleMessage9(context,bean);
		}else if("10".equals(type)){
			handleMessage10(context,bean);
		}else if("11".equals(type)){
			handleMessage11(context,bean);
		}else if("12".equals(type)){
			handleMessage12(context,bean);
		}else if("13".equals(type)){
			
		}else if("14".equals(type)){
			handleMessage14(context,bean);
		}else if("15".equals(type)){
			handleMessage15(context,bean);
		}else if("16".equals(type)){
			handleMessage16(context,bean);
		}else if("17".equals(type)){
			handleMessage17(context, bean);
		}
	}

}
