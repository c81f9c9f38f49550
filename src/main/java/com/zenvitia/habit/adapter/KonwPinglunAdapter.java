/*
 * Shows the comments under a detail item, each with its decoded text and nickname, grade, time,
 * like count, heart icon and avatar. Tapping the like count first checks for a login through
 * AppConstant.USER_ID and shows the login tips dialog when there is none. For a comment not yet
 * liked, it sends a like request; on success it plays a "+1" animation, may show a points dialog,
 * sets the comment's ISLIKE and count, and rebinds the list. Both dialogs cast the context to
 * AppCompatActivity, so the adapter needs an activity context.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.FaxianDetailBean;
import com.zenvitia.habit.fragment.NoChildFragment;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.DialogUtil;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.TextUtil;
import com.wx.goodview.GoodView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class KonwPinglunAdapter extends RecyclerView.Adapter<KonwPinglunAdapter.ViewHolder> {
    private Context ctx;
    List<FaxianDetailBean.COMMENTLISTBean> commentall;
    private PinglunDz pinglunDz;

    public KonwPinglunAdapter(Context ctx, List<FaxianDetailBean.COMMENTLISTBean> commentall, PinglunDz pinglunDz) {
        this.ctx = ctx;
        this.commentall = commentall;
        this.pinglunDz = pinglunDz;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(ctx).inflate(R.layout.know_pinglun_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FaxianDetailBean.COMMENTLISTBean commentlistBean = commentall.get(position);
//        留言详情
        holder.tv_dt_content.setText(TextUtil.URLdncode(commentlistBean.getFIND_COMMENT_VALUE()));
//        等级
        holder.tv_lv.setText(commentlistBean.getUSER_GRADE());
//        用户名
        holder.tv_nick_name_dt.setText(TextUtil.URLdncode(commentlistBean.getUSER_NICKNAME()));
//        评论时间
        holder.tv_time.setText(commentlistBean.getFIND_COMMENT_TIME());
//        获取赞
        if ("1".equals(commentlistBean.getISLIKE())) {
            //点赞
            Drawable drawable = ContextCompat.getDrawable(ctx, R.drawable.ic_class_comment_xin_checked);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without them the heart would have empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_dianzan.setCompoundDrawables(drawable, null, null, null);
        } else {
            //未点赞
            Drawable drawable = ContextCompat.getDrawable(ctx, R.drawable.ic_class_comment_xin_default);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_dianzan.setCompoundDrawables(drawable, null, null, null);
        }
//                点赞数
        holder.tv_dianzan.setText(commentlistBean.getFIND_COMMENT_LIKE());
//        用户头像
        GlideUtils.loadingImgDefalteTypeErrorNoAnim(ctx, commentlistBean.getUSER_HEADPHOTO(), holder.civ_head, R.drawable.icon_defalt_head);
        //点赞
        holder.tv_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                判断是否登录登录
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {
                    openLoginTipsDialog(ctx);
                } else {
                    // A comment already marked "1" ignores further taps, so the request is sent
                    // only while it is unliked on this client.
                    if (!"1".equals(commentlistBean.getISLIKE())) {
                        // The position captured at bind time is the index that the success
                        // callback updates.
                        DianZanPingLun(commentlistBean.getFIND_COMMENT_ID(), holder.tv_dianzan, position);
                    }
                }

            }
        });
//        判断身份
        if ("2".equals(commentlistBean.getUSER_TYPE())) {
//            老师
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(ctx, commentlistBean.getUSER_HEADPHOTO(), holder.civ_head, R.drawable.teacher_touxiang_moren);

        } else if ("1".equals(commentlistBean.getUSER_TYPE())) {
//            学生
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(ctx, commentlistBean.getUSER_HEADPHOTO(), holder.civ_head, R.drawable.icon_defalt_head);

        } else {
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(ctx, commentlistBean.getUSER_HEADPHOTO(), holder.civ_head, R.drawable.icon_defalt_head);
        }

    }
    private void openLoginTipsDialog(Context context) {
        NoChildFragment noChildFragment = new NoChildFragment();
        // The context is cast to AppCompatActivity to reach its fragment manager; any other
        // context type throws ClassCastException here.
        noChildFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "loginTips");
    }
    @Override
    public int getItemCount() {
        return commentall.size();
    }

    /**
     * Caches the comment row's text views and round avatar, found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_nick_name_dt;
        private final TextView tv_lv;
        private TextView tv_dianzan;
        private final TextView tv_time;
        private final TextView tv_dt_content;
        private final CircleImageView civ_head;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tv_nick_name_dt = (TextView) itemView.findViewById(R.id.tv_nick_name_dt);
            this.tv_lv = (TextView) itemView.findViewById(R.id.tv_lv);
            this.tv_dianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
            this.tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            this.tv_dianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
            this.tv_dt_content = (TextView) itemView.findViewById(R.id.tv_dt_content);
            this.civ_head = (CircleImageView) itemView.findViewById(R.id.civ_head);
        }
    }

    //    点赞
    private void DianZanPingLun(String FIND_COMMENT_ID, final View view, final int position) {
        Api retrofit = RetrofitManager.getInstance();
        // The request carries USER_ID and FIND_COMMENT_ID and is passed through
        // RSAHandler.handleRSA before it is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("USER_ID", AppConstant.USER_ID);
        params.put("FIND_COMMENT_ID", FIND_COMMENT_ID);
        retrofit.FaxianPingLunDz(RSAHandler.handleRSA(params)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                GoodView goodView = new GoodView(ctx);
                // The floating "+1" is drawn in appColor at size 13 over the tapped view.
                goodView.setTextInfo("+1", ctx.getResources().getColor(R.color.appColor), 13);
                goodView.show(view);
                // The points dialog appears only when the response body carries a non-empty
                // integral value.
                if (!TextUtils.isEmpty(response.body().getIntegral())) {
                    DialogUtil.showJF(response.body().getIntegral(), ((AppCompatActivity) ctx).getSupportFragmentManager());
                }
                commentall.get(position).setISLIKE("1");
                // The count is stored as a string and is incremented locally rather than reloaded.
                // For example, "12" becomes "13"; a non-numeric count throws
                // NumberFormatException.
                int i = Integer.parseInt(commentall.get(position).getFIND_COMMENT_LIKE()) + 1;
                commentall.get(position).setFIND_COMMENT_LIKE("" + i);
                // Rebinding every row shows the checked heart and the new count at once.
                notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                // On failure the local state is unchanged and the message is shown in a short
                // toast.
                Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();

            }
        });
    }

    public interface PinglunDz {
        void onPinglunDz();
    }


}
