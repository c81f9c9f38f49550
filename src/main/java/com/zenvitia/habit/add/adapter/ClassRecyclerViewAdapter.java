/*
 * Binds class-feed dynamics into item_class_dynamic rows. Each row's layout is chosen first by
 * HTYPE ("2"/"3" list rows, "4" official, "5" share) and then by HABIT_DEVELOP_FILETYPE ("1"
 * picture grid, "2" video cover). setComments fills two shared lists of HIDs, one for likes and
 * one for comments. convert reads them to enable or disable the like and comment counters, and
 * onclickDetail passes both to the detail screen. A like updates the bean, the like list and the
 * counter on screen before the request is sent.
 */
package com.zenvitia.habit.add.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.CirclePicListAdapter;
import com.zenvitia.habit.add.activity.clas.ClassDongtaiDetailActivity;
import com.zenvitia.habit.add.bean.ClassLikeCommentBean;
import com.zenvitia.habit.add.bean.clas.ClassIndexBean.DEVELOPLISTBean;
import com.zenvitia.habit.add.net.RSAHandler;
import com.zenvitia.habit.add.net.RetrofitManager;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.fragment.ShareDialogFragment;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.ui.ActivityShareActivity;
import com.zenvitia.habit.ui.GuanFangDynamicActivity;
import com.zenvitia.habit.ui.MyOrOtherPageActivity;
import com.zenvitia.habit.ui.TeacherPersonActivity;
import com.zenvitia.habit.ui.VideoSmallPlayActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.DialogUtil;
import com.zenvitia.habit.util.GlideUtils;
import com.wx.goodview.GoodView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * mType plays no part in binding; it is only forwarded to the detail screen as the "type" extra.
 */
public class ClassRecyclerViewAdapter extends MyAdapter<DEVELOPLISTBean> {
    public static final  int    TYPE_CLASS     = 1;
    public static final  int    TYPE_CIRCLE_ALL     = 2;
    public static final  int    TYPE_CIRCLE_ITEM     = 3;
    public static final  int    TYPE_MY     = 4;
    public static final  int    TYPE_OFFICAL     = 4;
    /**
     * HIDs of dynamics the user has commented on; a row's comment counter is disabled when its HID
     * is listed.
     */
    private List<String> commentlist=new ArrayList<>();
    /**
     * HIDs of liked dynamics, filled by setComments and extended by dianzan so a row liked in this
     * session stays disabled when it is rebound.
     */
    private List<String> likelist=new ArrayList<>();
  private final  Context mContext;
  private  int mType;
  public  ClassRecyclerViewAdapter(Context context, int type,@Nullable List<DEVELOPLISTBean> data) {
    super(R.layout.item_class_dynamic,data);
    mContext=context;
      mType=type;
  }


  /**
   * Replaces the contents rather than the list objects, so the same ArrayList instances keep
   * reaching detail intents. Nothing here notifies the adapter, so rows already bound change only
   * when they are rebound.
   */
  public void setComments(ClassLikeCommentBean data){
      commentlist.clear();
      commentlist.addAll(data.getCOMMENTLIST());
      likelist.clear();
      likelist.addAll(data.getLIKELIST());
  }
  @SuppressLint("ClickableViewAccessibility")
  @Override
  protected void convert(MyViewHolder holder, DEVELOPLISTBean item) {
      String htype = item.getHTYPE();
      // indexOf returns the first equal element's index, or -1 if the item is not in the data.
      int position = getData().indexOf(item);
      boolean isBangdan="2".equals(htype)||"3".equals(htype);
      boolean isOfficial="4".equals(htype);
      boolean isShare="5".equals(htype);
      // Tapping anywhere on the row opens the detail screen.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              onclickDetail(isBangdan,isShare,item,position);
          }
      });

      ImageView ivHead = holder.getIV(R.id.iv_head);
      holder.getTV(R.id.tv_nick_name).setText(item.getUSER_NICKNAME());
      String comeText = "来自: " + (TextUtils.isEmpty(item.getUSER_ADDRESS()) ? "火星" : item.getUSER_ADDRESS());
      holder.getTV(R.id.tv_come).setText(comeText);

      // USER_TYPE "1" gets the student default avatar and no teacher badge. Any other type gets a
      // badge: the admin icon for "3" and the teacher icon otherwise.
      if ("1".equals(item.getUSER_TYPE())) {
          GlideUtils.loadingImgCircle(mContext, item.getUSER_HEADPHOTO(), ivHead, R.drawable.ic_student_default);
        // In list rows the avatar acts like the row itself and opens the detail screen.
        if (isBangdan) {//传递班单标识为true
            DisPlayUtils.setViewGone(holder.getIV(R.id.iv_teacher_logo));
            DisPlayUtils.setViewGone(holder.getTV(R.id.tv_lv_logo));
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclickDetail(isBangdan,isShare,item,position);
                }
            });
        } else if(isOfficial) {
            DisPlayUtils.setViewGone(holder.getIV(R.id.iv_teacher_logo));
            DisPlayUtils.setViewGone(holder.getTV(R.id.tv_lv_logo));
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent gotoGuanFang = new Intent(mContext, GuanFangDynamicActivity.class);
                    mContext.startActivity(gotoGuanFang);
                }
            });
        }else{
            // Other student rows show the grade label, and the avatar opens that user's profile.
            DisPlayUtils.setViewGone(holder.getIV(R.id.iv_teacher_logo));
            DisPlayUtils.setViewVisible(holder.getTV(R.id.tv_lv_logo));
            holder.getTV(R.id.tv_lv_logo).setText(item.getUSER_GRADE());
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext,MyOrOtherPageActivity.class).putExtra("userid",item.getUSER_ID()));
                }
            });
          }
      } else {
          if ("3".equals(item.getUSER_TYPE())) {
              holder.getIV(R.id.iv_teacher_logo).setImageResource(R.drawable.banji_admin_tubiao);
          } else
              holder.getIV(R.id.iv_teacher_logo).setImageResource(R.drawable.banji_laoshi_tubiao);
          GlideUtils.loadingImgCircle(mContext, item.getUSER_HEADPHOTO(), ivHead, R.drawable.ic_teacher_default);
          DisPlayUtils.setViewVisible(holder.getIV(R.id.iv_teacher_logo));
          DisPlayUtils.setViewGone(holder.getTV(R.id.tv_lv_logo));
          ivHead.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {

                  mContext.startActivity(new Intent(mContext,TeacherPersonActivity.class).putExtra("userid",item.getUSER_ID()));
              }
          });
      }
      TextView tv_share = holder.getTV(R.id.tv_share);
      String activityTitle = item.getDEVELOP_ACTIVITY_TITLE();
      String shareUrl = item.getSHARE_URL();
      // The share button shows only on the logged-in user's own items that have both an activity
      // title and a share URL.
      if(AppConstant.USER_ID!=null&&AppConstant.USER_ID.equals(item.getUSER_ID())&&!TextUtils.isEmpty(activityTitle)&&!TextUtils.isEmpty(shareUrl)){
          DisPlayUtils.setViewVisible(tv_share);
          tv_share.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  showShareDialog(mContext,activityTitle,item.getHABIT_DEVELOP_SHARE(),shareUrl);

              }
          });
      }else{
          DisPlayUtils.setViewGone(tv_share);
      }

      // The topic title, wrapped in '#', is hidden for list rows and when it is empty.
      if (!TextUtils.isEmpty(item.getHABIT_DEVELOP_TITLE())&&!isBangdan) {
          DisPlayUtils.setViewVisible(holder.getView(R.id.ll_class_item_dynamic_title));
          holder.getTV(R.id.tv_item_title).setText("#" + item.getHABIT_DEVELOP_TITLE() + "#");

      } else {
          DisPlayUtils.setViewGone(holder.getView(R.id.ll_class_item_dynamic_title));
      }

      String habit_DEVELOP_SHARE = item.getHABIT_DEVELOP_SHARE();
      if (!TextUtils.isEmpty(habit_DEVELOP_SHARE)&&!isBangdan) {
          DisPlayUtils.setViewVisible(holder.getView(R.id.ll_class_item_dynamic_content));
          TextView tvContent = holder.getTV(R.id.tv_content);
          if(TextUtils.isEmpty(activityTitle)){
              tvContent.setText(habit_DEVELOP_SHARE);
          }else{
              // The activity title is prefixed as "#title#" and coloured. For example, title "Run"
              // gives "#Run#" at indices 0–5, and the span end 5 is the title length 3 plus 2 for
              // the hash signs.
              SpannableStringBuilder builder=new SpannableStringBuilder("#"+activityTitle+"#"+habit_DEVELOP_SHARE);
              ForegroundColorSpan span=new ForegroundColorSpan(mContext.getResources().getColor(R.color.appColor));
              builder.setSpan(span,0,activityTitle.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
              tvContent.setText(builder);

          }
          // The line count is known only after layout, so it is checked just before drawing. The
          // listener removes itself so it runs once per bind. Returning false cancels this drawing
          // pass, so the "open detail" label's new visibility is applied before the row is first
          // drawn. The label shows only beyond 6 lines.
          tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
              @Override
              public boolean onPreDraw() {
                  tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                  if(tvContent.getLineCount()>6){
                      DisPlayUtils.setViewVisible(holder.getTV(R.id.tv_open_detail));
                  }else{
                      DisPlayUtils.setViewGone(holder.getTV(R.id.tv_open_detail));
                  }

                  return false;
              }
          });
      } else {
          DisPlayUtils.setViewGone(holder.getView(R.id.ll_class_item_dynamic_content));
      }
      // Share rows show their share text in the title view instead of the content block and drop
      // the title background. Other rows restore the check-in frame, which a share row bound
      // earlier to this holder may have cleared.
      if ("5".equals(htype)) {
          DisPlayUtils.setViewGone(holder.getView(R.id.ll_class_item_dynamic_content));
          DisPlayUtils.setViewVisible(holder.getTV(R.id.tv_item_title));
          holder.getTV(R.id.tv_item_title).setText(item.getHABIT_DEVELOP_SHARE());
          holder.getView(R.id.ll_class_item_dynamic_title).setBackground(null);
      } else {
          Drawable background = holder.getTV(R.id.tv_item_title).getBackground();
          Drawable checkin = ContextCompat.getDrawable(mContext, R.drawable.ic_student_class_xiguanwanchengkuang);
          if (background != checkin) {
              holder.getView(R.id.ll_class_item_dynamic_title).setBackground(checkin);
          }
      }
      String habit_DEVELOP_FILETYPE = item.getHABIT_DEVELOP_FILETYPE();
      RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_item_class_pic);
      // Any ACTION_UP on the nested list opens the detail screen. Returning false leaves the touch
      // to the RecyclerView, so its own scrolling and child clicks still work.
      recyclerView.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View view, MotionEvent motionEvent) {
              if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                  onclickDetail(isBangdan,isShare,item,position);

              }
              return false;
          }
      });
      RelativeLayout videoLayout = (RelativeLayout) holder.getView(R.id.rl_item_class_video);
      String hid = item.getHID();
    // Share rows reuse the nested list with a one-item ClassShareAdapter; a new adapter and layout
    // manager are created on every bind.
    if(isShare){
        DisPlayUtils.setViewVisible(recyclerView);
        DisPlayUtils.setViewGone(videoLayout);
        List<DEVELOPLISTBean> data=new ArrayList<>();
        data.add(item);
        ClassShareAdapter  shareAdapter=new ClassShareAdapter(mContext,data);
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(shareAdapter);
        // Nested scrolling is turned off so the nested list does not scroll inside the outer feed.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
    }else if (isBangdan) {//班单
          DisPlayUtils.setViewVisible(recyclerView);
          DisPlayUtils.setViewGone(videoLayout);
          // List rows hand the item's LIST, HTYPE and HID to ClassBangdanAdapter, with a listener
          // that opens the same detail screen as the row.
          ClassBangdanAdapter class1BangdanAdapter = new ClassBangdanAdapter(mContext,item.getLIST(),htype,hid,new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  onclickDetail(isBangdan,isShare,item,position);
              }
          });
          LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
          recyclerView.setLayoutManager(linearLayoutManager);
          recyclerView.setAdapter(class1BangdanAdapter);
          recyclerView.setNestedScrollingEnabled(false);
          recyclerView.setFocusableInTouchMode(false);
          recyclerView.requestFocus();
      } else if("1".equals(habit_DEVELOP_FILETYPE)) {//图片
          DisPlayUtils.setViewVisible(recyclerView);
          DisPlayUtils.setViewGone(videoLayout);
          List<String> datas = item.getHABIT_DEVELOP_URL();
         if (datas != null&&datas.size() != 0) {
             CirclePicListAdapter  picListAdapter=new CirclePicListAdapter(mContext,datas,3);
             // One or two images use 2 columns, and three or more use 3. For example, 4 images
             // give a 3-column grid with rows of 3 and 1.
             recyclerView.setLayoutManager(new GridLayoutManager(mContext,datas.size()<=2?2:3));
             recyclerView.setAdapter(picListAdapter);
             recyclerView.setNestedScrollingEnabled(false);
             recyclerView.setFocusableInTouchMode(false);
             recyclerView.requestFocus();
         }else{
             DisPlayUtils.setViewGone(recyclerView);
             DisPlayUtils.setViewGone(videoLayout);
         }
      } else if("2".equals(habit_DEVELOP_FILETYPE)) {
          DisPlayUtils.setViewGone(recyclerView);
          DisPlayUtils.setViewVisible(videoLayout);
          // Each URL ending in ".mp4" becomes the video and each other URL becomes the cover, the
          // last match of each kind winning. For example, [a.jpg, b.mp4] gives cover a.jpg and
          // video b.mp4. A kind with no match stays "".
          List<String> urls = item.getHABIT_DEVELOP_URL();
          String videoPath="";
          String picPath="";
          for(int i=0;i<urls.size();i++){
              String st = urls.get(i);
              if(st.endsWith(".mp4")){
                  videoPath=st;
              }else
                  picPath=st;

          }
          // Final copies so the click listener below can capture them.
          final String finalVideoPath = videoPath;
          final String finalPicPath = picPath;
          ImageView ivVideo=holder.getIV(R.id.iv_item_class_video);
          RelativeLayout.LayoutParams rl= (RelativeLayout.LayoutParams) ivVideo.getLayoutParams();
          // VIDEOTYPE "1" makes the cover full width and "2" fixes it at 165dp. Any other value
          // leaves the width the view already has.
          if("1".equals(item.getHABIT_DEVELOP_VIDEOTYPE()))
              rl.width=ViewGroup.LayoutParams.MATCH_PARENT;
          else if("2".equals(item.getHABIT_DEVELOP_VIDEOTYPE()))
              rl.width=DisPlayUtils.dp2px(165);

          ivVideo.setLayoutParams(rl);
          // The cover goes through add.util's GlideUtils, not the util GlideUtils imported above.
          com.zenvitia.habit.add.util.GlideUtils.intoRound(mContext,picPath,ivVideo,4,R.drawable.ic_default_bg);
          videoLayout.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // The player receives both paths plus VIDEOTYPE as "screenType".
                  Intent intent=new Intent(mContext, VideoSmallPlayActivity.class);
                  intent.putExtra("videoUrl",finalVideoPath);
                  intent.putExtra("imgUrl",finalPicPath);
                  intent.putExtra("screenType",item.getHABIT_DEVELOP_VIDEOTYPE());
                  mContext.startActivity(intent);

              }
          });
      }else {
          DisPlayUtils.setViewGone(recyclerView);
          DisPlayUtils.setViewGone(videoLayout);
      }

      // Time and counts come from the bean as strings and are shown unchanged.
      holder.getTV(R.id.tv_time).setText(item.getHABIT_RECORD_TIME());
      holder.getTV(R.id.tv_dianzan).setText(item.getHABIT_DEVELOP_LIKE());
      holder.getTV(R.id.tv_liuyan).setText(item.getHABIT_DEVELOP_COMMENT());
      // A like counter whose HID is already liked is disabled, and a disabled TextView does not
      // deliver clicks. Any other counter is enabled and given a listener that likes the item.
      if(likelist!=null&&likelist.contains(hid)){
          holder.getTV(R.id.tv_dianzan).setEnabled(false);
      }else {
          holder.getTV(R.id.tv_dianzan).setEnabled(true);
          holder.getTV(R.id.tv_dianzan).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  dianzan(mContext,item,likelist,holder.getTV(R.id.tv_dianzan));

              }
          });
      }
      // The comment counter only has its enabled state set here; it gets no click listener.
      if(commentlist!=null&&commentlist.contains(hid)){
          holder.getTV(R.id.tv_liuyan).setEnabled(false);
      }else {
          holder.getTV(R.id.tv_liuyan).setEnabled(true);
      }
  }

    /**
     * The "position" extra is recomputed with indexOf when tapped, so it is the bean's current
     * index in the data. The casts to ArrayList hold because both fields are created as
     * ArrayLists.
     */
    private void onclickDetail(boolean isBangdan,boolean isShare,DEVELOPLISTBean bean,int position){
        Intent intent = new Intent(mContext, ClassDongtaiDetailActivity.class);
        intent.putExtra("DATA",bean);
        intent.putExtra("position",getData().indexOf(bean));
        intent.putExtra("type",mType);
        intent.putExtra("dongtaiid",bean.getHID());
        intent.putStringArrayListExtra("DATA_EXTRA1", (ArrayList<String>) likelist);
        intent.putStringArrayListExtra("DATA_EXTRA2", (ArrayList<String>) commentlist);
        mContext.startActivity(intent);
    }


    /**
     * The list passed in as commentlist is likelist when called from convert. The UI updates at
     * once: a "+1" animation plays, the HID is added, and the like count goes up. For example,
     * "12" becomes "13" in both the bean and the text. The counter is also disabled. Only after
     * that is the request sent. HABIT_DEVELOP_LIKE must be a decimal integer string, or parseInt
     * throws before any request is made.
     */
    private  void dianzan(Context context, DEVELOPLISTBean bean, List<String> commentlist, final TextView textview){
        GoodView goodView=new GoodView(context);
        goodView.setTextInfo("+1",context.getResources().getColor(R.color.appColor),13);
        goodView. show(textview);

        commentlist.add(bean.getHID());
        int dianzan=Integer.parseInt(bean.getHABIT_DEVELOP_LIKE())+1;
        bean.setHABIT_DEVELOP_LIKE(dianzan+"");
        textview.setText(dianzan+"");
        textview.setEnabled(false);

        // USER_ID and the dynamic's HID go through RSAHandler.handleRSA before the DianZan call.
        Map<String, Object> hashMap = RetrofitManager.getHashMap();

        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("HABIT_DEVELOP_ID",bean.getHID());
        RetrofitManager.getInstance().DianZan(RSAHandler.handleRSA(hashMap)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> response) {
                // A non-empty integral in the response shows the points dialog. This cast requires
                // mContext to be an AppCompatActivity.
                if(!TextUtils.isEmpty(response.getIntegral()))
                    DialogUtil.showJF(response.getIntegral(),((AppCompatActivity)mContext).getSupportFragmentManager());
            }
            // A failure leaves the local count, list and disabled state as already updated.
            @Override
            public void onFail(String errString) {

            }
        });
    }
    /**
     * The dialog reports which share type was picked. The share screen then opens with that type,
     * the title, the URL, and the content prefixed with the current user's name. The dialog is
     * shown only when the context is an AppCompatActivity; with any other context nothing appears.
     */
    public static void showShareDialog(Context mContext, String activityName, String shareContent, String url) {
        final ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        shareDialogFragment.setIjson(new ShareDialogFragment.IJoin() {
            @Override
            public void onclick(int type) {
                String activityTitle = activityName;
                String content = AppConstant.USER_NAME + "：" + shareContent;
                mContext.startActivity(new Intent(mContext, ActivityShareActivity.class).putExtra("type", type).putExtra("title", activityTitle).putExtra("content", content).putExtra("url", url));
                shareDialogFragment.dismiss();
            }
        });
        if (mContext instanceof AppCompatActivity) {
            shareDialogFragment.show((((AppCompatActivity) mContext)).getSupportFragmentManager(), "ShareDialogFragment");
        }
    }
}
